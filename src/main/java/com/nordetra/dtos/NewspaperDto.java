/*
 * Holds one newspaper entry as Gson reads it from JSON, with each field filled from the key in its
 * SerializedName annotation, and implements Serializable. The setters store values as given. The
 * getters for the custom JS flag and the stop words replace a missing value with a default, while
 * the other getters may return null.
 */
package com.nordetra.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewspaperDto implements Serializable {
    @SerializedName("name")
    private String name;
    /**
     * Filled from the "image_url" key, not "image".
     */
    @SerializedName("image_url")
    private String image;
    @SerializedName("url")
    private String url;
    @SerializedName("keywords")
    private String keywords;
    @SerializedName("country")
    private CountryDto country;
    @SerializedName("custom_js_enabled")
    private Boolean customJsEnabled;
    @SerializedName("android_stop_words")
    private String androidStopWords;


    /**
     * A JSON reply without "custom_js_enabled" leaves the field null, and callers then get false
     * instead of null.
     */
    public Boolean getCustomJsEnabled() {
        return customJsEnabled == null ? false : customJsEnabled;
    }


    /**
     * Absent stop words come back as an empty string, so callers need no null check.
     */
    public String getAndroidStopWords() {
        return androidStopWords == null ? "" : androidStopWords;
    }

    public CountryDto getCountry() {
        return country;
    }

    public String getImage() {
        return image;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setAndroidStopWords(String androidStopWords) {
        this.androidStopWords = androidStopWords;
    }

    public void setCountry(CountryDto country) {
        this.country = country;
    }

    public void setCustomJsEnabled(Boolean customJsEnabled) {
        this.customJsEnabled = customJsEnabled;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
