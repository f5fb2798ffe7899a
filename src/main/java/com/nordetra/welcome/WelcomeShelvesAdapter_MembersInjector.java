/*
 * Gives WelcomeShelvesAdapter its two repositories by plain assignment to its public fields, one
 * static method per field; they must run before the adapter's constructor reads those fields.
 */
package com.nordetra.welcome;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import repositories.EstanteRepository;
import repositories.NombreRepository;

@DaggerGenerated
@QualifierMetadata
public abstract class WelcomeShelvesAdapter_MembersInjector implements MembersInjector<WelcomeShelvesAdapter> {
    public static void injectNombreEstanteService(WelcomeShelvesAdapter instance, NombreRepository nombreEstanteService) {
        instance.nombreEstanteService = nombreEstanteService;
    }

    public static void injectEstanteService(WelcomeShelvesAdapter instance, EstanteRepository estanteService) {
        instance.estanteService = estanteService;
    }
}
