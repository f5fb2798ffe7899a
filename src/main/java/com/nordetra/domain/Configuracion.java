/*
 * Carries one set of app settings: ad strings each paired with a boolean Enabled flag, gaps and
 * counts as ints, and feature switches as booleans. Apart from plain accessors, its only logic is
 * two derived getters, getAdsWordsArray and getBreakingnewsNativeAdsIds, which split the stored
 * adsWords and breakingnewsNativeAds strings into several values. The full constructor fills every
 * field by position. The no-arg constructor leaves booleans false, ints 0 and strings null until
 * setters run.
 */
package com.nordetra.domain;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import helpers.StringHelper;

public class Configuracion implements DomainEntity {

    /**
     * The only boxed number, so unlike the int and boolean fields below it can be null; getId
     * returns it for DomainEntity.
     */
    private Long id;
    /**
     * Each ad string from here through interAdTabs is followed by its own boolean Enabled field;
     * the two are set independently, so a flag can be true while its string is null.
     */
    private String adDetailHome;
    private boolean adDetailHomeEnabled;
    private String adDetail;
    private boolean adDetailEnabled;
    private String interAdDetailIn;
    private boolean interAdDetailInEnabled;
    private String interAdDetailButton;
    private boolean interAdDetailButtonEnabled;
    private String interAdDetailBack;
    private boolean interAdDetailBackEnabled;
    private String interAdTabs;
    private boolean interAdTabsEnabled;
    /**
     * Stored as given: nothing in this class checks the range, so zero or negative gaps pass
     * through unchanged.
     */
    private int interAdGap;
    private boolean dlEnabled;
    private boolean adsEnabled;
    private boolean caretaEnabled;
    private boolean portadasEnabled;
    private boolean breakingnewsEnabled;
    /**
     * Like every int field here, this reads 0 when never set, so these accessors cannot tell unset
     * from zero.
     */
    private int breakingnewsNativeAdsGap;
    private boolean breakingnewsNativeAdsEnabled;
    /**
     * Expected to hold ids joined by '|'; getBreakingnewsNativeAdsIds splits it and needs it
     * non-null.
     */
    private String breakingnewsNativeAds;
    private int termsVersion;
    /**
     * Read back by getAdsWordsArray, which treats null and "" alike.
     */
    private String adsWords;
    private int relatedArticleTimeout;
    private boolean remoteSearchEnabled;
    private int consentModalCount;

    public Configuracion() {
    }

    public Configuracion(Long id) {
        this.id = id;
    }

    /**
     * Arguments are matched purely by position, 27 in all, and many neighbours share a type
     * (String then boolean, repeated), so swapping two of them still compiles and stores values in
     * the wrong fields.
     */
    public Configuracion(Long id, String adDetailHome, boolean adDetailHomeEnabled, String adDetail, boolean adDetailEnabled, String interAdDetailIn, boolean interAdDetailInEnabled, String interAdDetailButton, boolean interAdDetailButtonEnabled, String interAdDetailBack, boolean interAdDetailBackEnabled, String interAdTabs, boolean interAdTabsEnabled, int interAdGap, boolean dlEnabled, boolean adsEnabled, boolean caretaEnabled, boolean portadasEnabled, boolean breakingnewsEnabled, int breakingnewsNativeAdsGap, boolean breakingnewsNativeAdsEnabled, String breakingnewsNativeAds, int termsVersion, String adsWords, int relatedArticleTimeout, boolean remoteSearchEnabled, int consentModalCount) {
        this.id = id;
        this.adDetailHome = adDetailHome;
        this.adDetailHomeEnabled = adDetailHomeEnabled;
        this.adDetail = adDetail;
        this.adDetailEnabled = adDetailEnabled;
        this.interAdDetailIn = interAdDetailIn;
        this.interAdDetailInEnabled = interAdDetailInEnabled;
        this.interAdDetailButton = interAdDetailButton;
        this.interAdDetailButtonEnabled = interAdDetailButtonEnabled;
        this.interAdDetailBack = interAdDetailBack;
        this.interAdDetailBackEnabled = interAdDetailBackEnabled;
        this.interAdTabs = interAdTabs;
        this.interAdTabsEnabled = interAdTabsEnabled;
        this.interAdGap = interAdGap;
        this.dlEnabled = dlEnabled;
        this.adsEnabled = adsEnabled;
        this.caretaEnabled = caretaEnabled;
        this.portadasEnabled = portadasEnabled;
        this.breakingnewsEnabled = breakingnewsEnabled;
        this.breakingnewsNativeAdsGap = breakingnewsNativeAdsGap;
        this.breakingnewsNativeAdsEnabled = breakingnewsNativeAdsEnabled;
        this.breakingnewsNativeAds = breakingnewsNativeAds;
        this.termsVersion = termsVersion;
        this.adsWords = adsWords;
        this.relatedArticleTimeout = relatedArticleTimeout;
        this.remoteSearchEnabled = remoteSearchEnabled;
        this.consentModalCount = consentModalCount;
    }

    /**
     * Fulfils DomainEntity's id accessor and may return null.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdDetailHome() {
        return adDetailHome;
    }

    public void setAdDetailHome(String adDetailHome) {
        this.adDetailHome = adDetailHome;
    }

    public boolean getAdDetailHomeEnabled() {
        return adDetailHomeEnabled;
    }

    public void setAdDetailHomeEnabled(boolean adDetailHomeEnabled) {
        this.adDetailHomeEnabled = adDetailHomeEnabled;
    }

    public String getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(String adDetail) {
        this.adDetail = adDetail;
    }

    public boolean getAdDetailEnabled() {
        return adDetailEnabled;
    }

    public void setAdDetailEnabled(boolean adDetailEnabled) {
        this.adDetailEnabled = adDetailEnabled;
    }

    public String getInterAdDetailIn() {
        return interAdDetailIn;
    }

    public void setInterAdDetailIn(String interAdDetailIn) {
        this.interAdDetailIn = interAdDetailIn;
    }

    public boolean getInterAdDetailInEnabled() {
        return interAdDetailInEnabled;
    }

    public void setInterAdDetailInEnabled(boolean interAdDetailInEnabled) {
        this.interAdDetailInEnabled = interAdDetailInEnabled;
    }

    public String getInterAdDetailButton() {
        return interAdDetailButton;
    }

    public void setInterAdDetailButton(String interAdDetailButton) {
        this.interAdDetailButton = interAdDetailButton;
    }

    public boolean getInterAdDetailButtonEnabled() {
        return interAdDetailButtonEnabled;
    }

    public void setInterAdDetailButtonEnabled(boolean interAdDetailButtonEnabled) {
        this.interAdDetailButtonEnabled = interAdDetailButtonEnabled;
    }

    public String getInterAdDetailBack() {
        return interAdDetailBack;
    }

    public void setInterAdDetailBack(String interAdDetailBack) {
        this.interAdDetailBack = interAdDetailBack;
    }

    public boolean getInterAdDetailBackEnabled() {
        return interAdDetailBackEnabled;
    }

    public void setInterAdDetailBackEnabled(boolean interAdDetailBackEnabled) {
        this.interAdDetailBackEnabled = interAdDetailBackEnabled;
    }

    public String getInterAdTabs() {
        return interAdTabs;
    }

    public void setInterAdTabs(String interAdTabs) {
        this.interAdTabs = interAdTabs;
    }

    public boolean getInterAdTabsEnabled() {
        return interAdTabsEnabled;
    }

    public void setInterAdTabsEnabled(boolean interAdTabsEnabled) {
        this.interAdTabsEnabled = interAdTabsEnabled;
    }

    public int getInterAdGap() {
        return interAdGap;
    }

    public void setInterAdGap(int interAdGap) {
        this.interAdGap = interAdGap;
    }

    public boolean getDlEnabled() {
        return dlEnabled;
    }

    public void setDlEnabled(boolean dlEnabled) {
        this.dlEnabled = dlEnabled;
    }

    public boolean getAdsEnabled() {
        return adsEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public boolean getCaretaEnabled() {
        return caretaEnabled;
    }

    public void setCaretaEnabled(boolean caretaEnabled) {
        this.caretaEnabled = caretaEnabled;
    }

    public boolean getPortadasEnabled() {
        return portadasEnabled;
    }

    public void setPortadasEnabled(boolean portadasEnabled) {
        this.portadasEnabled = portadasEnabled;
    }

    public boolean getBreakingnewsEnabled() {
        return breakingnewsEnabled;
    }

    public void setBreakingnewsEnabled(boolean breakingnewsEnabled) {
        this.breakingnewsEnabled = breakingnewsEnabled;
    }

    public int getBreakingnewsNativeAdsGap() {
        return breakingnewsNativeAdsGap;
    }

    public void setBreakingnewsNativeAdsGap(int breakingnewsNativeAdsGap) {
        this.breakingnewsNativeAdsGap = breakingnewsNativeAdsGap;
    }

    public boolean getBreakingnewsNativeAdsEnabled() {
        return breakingnewsNativeAdsEnabled;
    }

    public void setBreakingnewsNativeAdsEnabled(boolean breakingnewsNativeAdsEnabled) {
        this.breakingnewsNativeAdsEnabled = breakingnewsNativeAdsEnabled;
    }

    public String getBreakingnewsNativeAds() {
        return breakingnewsNativeAds;
    }

    public void setBreakingnewsNativeAds(String breakingnewsNativeAds) {
        this.breakingnewsNativeAds = breakingnewsNativeAds;
    }

    public int getTermsVersion() {
        return termsVersion;
    }

    public void setTermsVersion(int termsVersion) {
        this.termsVersion = termsVersion;
    }

    public String getAdsWords() {
        return adsWords;
    }

    public void setAdsWords(String adsWords) {
        this.adsWords = adsWords;
    }

    public int getRelatedArticleTimeout() {
        return relatedArticleTimeout;
    }

    public void setRelatedArticleTimeout(int relatedArticleTimeout) {
        this.relatedArticleTimeout = relatedArticleTimeout;
    }

    public boolean getRemoteSearchEnabled() {
        return remoteSearchEnabled;
    }

    public void setRemoteSearchEnabled(boolean remoteSearchEnabled) {
        this.remoteSearchEnabled = remoteSearchEnabled;
    }
    public int getConsentModalCount()
    {
        return consentModalCount;
    }
    public void setConsentModalCount(int consentModalCount)
    {
        this.consentModalCount = consentModalCount;
    }
    public String[] getAdsWordsArray() {
        String current = this.getAdsWords();
        // Null and the empty string both give a new empty array, so callers can iterate without a
        // null check; only non-empty text reaches StringHelper.split.
        if (current == null || current.equals("")) {
            return new String[] {};
        }
        return StringHelper.split(current);
    }
    public List<String> getBreakingnewsNativeAdsIds(){
        // breakingnewsNativeAds must be non-null here, since calling split on null throws
        // NullPointerException.
        String current = this.getBreakingnewsNativeAds();
        // Pattern.quote makes '|' literal; bare, it is the regex alternation operator and would
        // split between every character. For example, "a|b|c" gives [a, b, c], and "a||b" keeps an
        // empty middle id, giving [a, "", b]. String.split drops trailing empty strings, and ""
        // gives a one-element list holding "". Arrays.asList returns a fixed-size list, so add or
        // remove on it throws UnsupportedOperationException.
        return Arrays.asList(current.split(Pattern.quote("|")));
    }
}
