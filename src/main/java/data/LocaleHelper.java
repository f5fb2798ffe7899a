package data;

import app.helpers.LanguageUtils;

/**
 * The language the breaking-news category names are shown in: the device's.
 */
public class LocaleHelper {

    /**
     * Takes the device language as it is, unlike the share text, which asks for a supported one.
     */
    public String getLanguage() {
        return LanguageUtils.getDeviceLanguage();
    }
}
