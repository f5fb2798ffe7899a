package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.tachanfil.diariosuruguayos.R;

/**
 * The app's WebView: a plain WebView that can also show the app's own error page.
 */
public class DiariosWebView extends WebView {

    public DiariosWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces what is shown with a short page telling that the page could not be loaded.
     */
    public void showErrorPage() {
        final String html = "<html><body style=\"text-align:center;padding-top:40%;font-family:sans-serif\"><h3>"
                + getContext().getString(R.string.webview_error_title) + "</h3><p>"
                + getContext().getString(R.string.webview_error_message) + "</p></body></html>";
        // With no base URL the page has no origin of its own. The strings come from resources, so
        // they follow the current locale.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
