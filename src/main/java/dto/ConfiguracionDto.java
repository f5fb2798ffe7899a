/*
 * Carries one configuration row as public fields with no logic; every flag, count and ad unit
 * string is read and written directly.
 */
package dto;

/**
 * One configuration row, with the fields of Configuracion.
 */
public class ConfiguracionDto {
    /**
     * id is a Long and may be null, while the boolean and int fields default to false and 0 when
     * never set, so an unset flag reads as off.
     */
    public Long id;
    public String adDetailHome;
    public boolean adDetailHomeEnabled;
    public String adDetail;
    public boolean adDetailEnabled;
    public String interAdDetailIn;
    public boolean interAdDetailInEnabled;
    public String interAdDetailButton;
    public boolean interAdDetailButtonEnabled;
    public String interAdDetailBack;
    public boolean interAdDetailBackEnabled;
    public String interAdTabs;
    public boolean interAdTabsEnabled;
    public int interAdGap;
    public boolean dlEnabled;
    public boolean adsEnabled;
    public boolean caretaEnabled;
    public boolean portadasEnabled;
    public boolean breakingnewsEnabled;
    public int breakingnewsNativeAdsGap;
    public boolean breakingnewsNativeAdsEnabled;
    public String breakingnewsNativeAds;
    public int termsVersion;
    public String adsWords;
    public int relatedArticleTimeout;
    public boolean remoteSearchEnabled;
    public int consentModalCount;
}
