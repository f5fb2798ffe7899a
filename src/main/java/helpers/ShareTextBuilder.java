package helpers;

import android.net.Uri;

import com.nordetra.domain.Idioma;

import app.helpers.LanguageUtils;
import repositories.ConfiguracionRepository;
import repositories.IdiomaRepository;

public abstract class ShareTextBuilder {

    /**
     * The language's share template followed by the page url; when deep links are enabled, also a
     * link that opens the page in the app (with the newspaper's codigo when one is given).
     */
    public static String build(String template, String url, String newspaperId,
                               IdiomaRepository idiomaRepository, ConfiguracionRepository configuracionRepository) {
        final StringBuilder message = new StringBuilder();
        // A null template leaves only the url, with no empty first line.
        if (template != null) {
            message.append(template).append("\n");
        }
        message.append(url);
        // Reads the first configuration row; an empty table throws here.
        if (configuracionRepository.findAll().get(0).getDlEnabled()) {
            final Idioma idioma = idiomaRepository.findByLanguage(LanguageUtils.findSupportedLanguage(idiomaRepository));
            // A language without a deep link gets the plain text only.
            if (idioma.getDeepLink() != null) {
                // The language's deep link (e.g. "diarios://abrir") opens VistaDiarioActivity.
                final Uri.Builder link = Uri.parse(idioma.getDeepLink()).buildUpon()
                        .appendQueryParameter("url", url);
                if (newspaperId != null) {
                    link.appendQueryParameter("codigo", newspaperId);
                }
                // For example, template "T", url u and codigo c give "T\nu\n<deepLink>?url=<u
                // encoded>&codigo=c". appendQueryParameter encodes both values.
                message.append("\n").append(link.build().toString());
            }
        }
        return message.toString();
    }
}
