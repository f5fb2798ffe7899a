package app.presenter;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Idioma;

import app.helpers.LanguageUtils;
import repositories.IdiomaRepository;

/**
 * Gives the about screen the language row (texts and links) for the app's language.
 */
public class Presenter {

    public IdiomaRepository idiomaService;

    public Presenter() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public Idioma getIdioma() {
        // Looks up a supported language through the same repository, then returns that language's
        // Idioma row.
        return idiomaService.findByLanguage(LanguageUtils.findSupportedLanguage(idiomaService));
    }
}
