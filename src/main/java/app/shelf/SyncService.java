package app.shelf;

import repositories.EstanteRepository;
import repositories.NombreRepository;

/**
 * Named only by the component (inject(SyncService)); nothing in the app starts it, so it holds
 * just its injected fields.
 */
public class SyncService {

    /**
     * Public and never assigned here, so both stay null until injected.
     */
    public NombreRepository nombreEstanteService;
    public EstanteRepository estanteService;
}
