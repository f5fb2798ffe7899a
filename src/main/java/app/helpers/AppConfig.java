package app.helpers;

import android.os.Build;

import config.BuildConfig;

public abstract class AppConfig {

    public static final Long defaultId = 0L;
    /**
     * "h" only when this is a Huawei build and the device maker name contains "huawei"; every
     * other case, including a null maker, yields "a".
     */
    public static final String platform = !BuildConfig.huaweiBuild
            || Build.MANUFACTURER == null
            || !Build.MANUFACTURER.toLowerCase().contains("huawei") ? "a" : "h";
    public static final Boolean isHuawei = platform.equals("h");
    public static final String configUrl = "http://config.example/dinamic/diarios-uru/configV3/" + platform + "/";
    /**
     * The covers URL always sends platform=a, unlike configUrl which uses the resolved platform.
     */
    public static final String coversUrl = "http://covers.example?platform=a" +
            "&country=" + "URU".toLowerCase() + "&version=500";
    public static int textZoomBase = 50;
    public static int fontProportionDefault = 50;
    /** Hides the home banner; stays off (nothing sets it). */
    public static boolean adsRemoved = false;
    /** Turns the breaking-news picture features on whatever the configuration says; stays off. */
    public static boolean forceFeatures = false;
}
