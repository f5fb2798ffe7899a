package com.nordetra.dtos;

import java.io.Serializable;

/**
 * Country of a catalogue newspaper.
 */
public class CountryDto implements Serializable {
    /**
     * Plain public fields with no checks, so either may be null.
     */
    public String code;
    public String name;
}
