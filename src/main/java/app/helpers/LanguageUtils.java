/*
 * Picks the language code used to read localized data, falling back to "en". Both resolve methods
 * keep the device language only when the name repository holds as many rows for it as for "en".
 * For example, 40 rows for both keeps the device language, while 39 against 40 switches to "en".
 * findSupportedLanguage instead keeps the device language when any stored Idioma matches it.
 */
package app.helpers;

import com.nordetra.domain.Idioma;

import repositories.IdiomaRepository;
import repositories.NombreRepository;

import java.util.List;
import java.util.Locale;

public abstract class LanguageUtils {
    public static String resolveLanguage(final NombreRepository languageRepository) {
        String language = LanguageUtils.getDeviceLanguage();
        if (languageRepository.countByLanguage(language) != languageRepository.countByLanguage("en")) {
            language = "en";
        }
        return language;
    }
    public static String findSupportedLanguage(final IdiomaRepository languageRepository) {
        List<Idioma> idiomas = languageRepository.findAll();
        for (Idioma i : idiomas) {
            // Compares against Locale.getDefault().getLanguage(), which returns a code such as
            // "es", so stored values must use the same form.
            if (LanguageUtils.getDeviceLanguage().equals(i.getIdioma())) {
                return i.getIdioma();
            }
        }
        return "en";
    }
    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }
    public static String resolveLanguageOrDefault(final NombreRepository languageRepository) {
        String language = LanguageUtils.getDeviceLanguage();
        // Same equal-count test as resolveLanguage, so both methods return the same result for the
        // same repository contents.
        if (languageRepository.countByLanguage(language) != languageRepository.countByLanguage("en")) {
            language = "en";
        }
        return language;
    }
}
