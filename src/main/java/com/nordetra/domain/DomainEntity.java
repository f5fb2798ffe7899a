package com.nordetra.domain;

import java.io.Serializable;

/**
 * Common type of the stored entities. Serializable, so an entity can travel as an intent extra.
 */
public interface DomainEntity extends Serializable {

    /**
     * May be null until the entity is first inserted and given its row id.
     */
    Long getId();
}
