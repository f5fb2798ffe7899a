package adapters;

import repositories.DiarioRepository;

/**
 * Named only by the DI component (inject(Tab)); nothing in the app creates one. It keeps just the
 * field its injector sets.
 */
public class Tab {
    /**
     * Set only by that injector.
     */
    public DiarioRepository diarioService;
}
