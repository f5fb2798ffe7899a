package adapters;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.dtos.NewspaperDto;

import repositories.DiarioRepository;

/**
 * A newspaper result: the remote entry and, when its host is already stored, the local Diario.
 */
public class NewspaperItem {

    /**
     * Set by the inject call in the constructor.
     */
    public DiarioRepository diarioService;

    public final NewspaperDto newspaper;
    /** The stored newspaper with the same host, or null when it is not stored. */
    public final Diario diario;

    public NewspaperItem(NewspaperDto newspaper, Diario diario) {
        // Injection needs the application instance, so items can only be built once the app is
        // running.
        DiariosApplication.getInstance().getAppComponent().inject(this);
        this.newspaper = newspaper;
        this.diario = diario;
    }
}
