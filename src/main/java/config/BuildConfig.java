package config;

/**
 * The app's build fields: whether this is the Huawei build, and whether it is built to run on an
 * emulator. Both off.
 */
public final class BuildConfig {
    public static final boolean huaweiBuild = false;
    public static final boolean isEmulator = false;
}
