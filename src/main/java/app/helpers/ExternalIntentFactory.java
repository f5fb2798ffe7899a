package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents that leave the app: e-mail, share and open in the browser.
 */
public class ExternalIntentFactory {

    /**
     * Returns null when there is no address to write to.
     */
    public Intent createEmailIntent(String to, String subject, String body) {
        if (to == null || to.isEmpty()) {
            return null;
        }
        // The address goes both into the mailto URI and into EXTRA_EMAIL, and the latter must be a
        // String array.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        // A null subject or body is passed through as a null extra.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }

    public Intent createShareIntent(Context context, String message) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // A null title leaves the chooser's heading to the system.
        return Intent.createChooser(intent, null);
    }

    /**
     * Opens the url in whatever app handles it, normally the browser; null for an empty url.
     */
    public Intent createExternalBrowserIntent(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // The url is parsed exactly as given; no scheme is added when one is missing.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
