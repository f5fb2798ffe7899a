package config;

/**
 * Build flags that switch off the detail banner and the careta. Both stay off: nothing sets them.
 */
public abstract class AppFlags {
    /**
     * These are not final, so callers read them at run time and they are not folded in as
     * constants.
     */
    public static boolean isTestMode = false;
    public static boolean isPremium = false;
}
