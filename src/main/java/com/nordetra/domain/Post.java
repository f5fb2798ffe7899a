/*
 * Holds one Post row as a mutable bean with a Long id for DomainEntity and seventeen further
 * fields of author, media, source and category data. The only logic is getPublishedDateString,
 * which renders published_date as a UTC timestamp. Everything else is direct field access.
 */
package com.nordetra.domain;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Post implements DomainEntity {

    private Long id;
    /**
     * A primitive long, so it defaults to 0 in the no-arg and id-only constructors rather than
     * null.
     */
    private long category_id;
    private String hash;
    private String message;
    private String title;
    private String description;
    /**
     * getPublishedDateString treats this as milliseconds since the epoch, because Date(long) takes
     * milliseconds.
     */
    private long published_date;
    private String link;
    private String author_color;
    private String author_name;
    private String author_image_url;
    private String author_profile_url;
    private String image_url;
    private String video_url;
    /**
     * An int, so values outside the int range cannot be stored here.
     */
    private int source_id;
    private String extra_data;
    private String source_type_id;
    private String type;

    public Post() {
    }

    /**
     * Builds a new SimpleDateFormat on each call because that class keeps mutable state and is not
     * thread-safe, so no instance is shared. The zone is fixed to UTC, so the output does not
     * change with the JVM default zone. HH is the 24-hour field, so an instant at 15:04:05 UTC
     * prints its time part as 15:04:05. A published_date of 0 prints the epoch instant.
     */
    public String getPublishedDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return dateFormat.format(new Date(published_date));
    }

    /**
     * Sets only id. Every other field keeps its default of null or 0.
     */
    public Post(Long id) {
        this.id = id;
    }

    /**
     * Assigns every argument to the field of the same name. Many neighbouring parameters are
     * Strings, so swapped arguments compile and are stored in the wrong fields.
     */
    public Post(Long id, long category_id, String hash, String message, String title, String description, long published_date, String link, String author_color, String author_name, String author_image_url, String author_profile_url, String image_url, String video_url, int source_id, String extra_data, String source_type_id, String type) {
        this.id = id;
        this.category_id = category_id;
        this.hash = hash;
        this.message = message;
        this.title = title;
        this.description = description;
        this.published_date = published_date;
        this.link = link;
        this.author_color = author_color;
        this.author_name = author_name;
        this.author_image_url = author_image_url;
        this.author_profile_url = author_profile_url;
        this.image_url = image_url;
        this.video_url = video_url;
        this.source_id = source_id;
        this.extra_data = extra_data;
        this.source_type_id = source_type_id;
        this.type = type;
    }

    public String getAuthor_color() {
        return author_color;
    }

    public String getAuthor_image_url() {
        return author_image_url;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAuthor_profile_url() {
        return author_profile_url;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getDescription() {
        return description;
    }

    public String getExtra_data() {
        return extra_data;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public long getPublished_date() {
        return published_date;
    }

    public int getSource_id() {
        return source_id;
    }

    public String getSource_type_id() {
        return source_type_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAuthor_color(String author_color) {
        this.author_color = author_color;
    }

    public void setAuthor_image_url(String author_image_url) {
        this.author_image_url = author_image_url;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setAuthor_profile_url(String author_profile_url) {
        this.author_profile_url = author_profile_url;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtra_data(String extra_data) {
        this.extra_data = extra_data;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Takes milliseconds. A value given in seconds would format as an instant far too early.
     */
    public void setPublished_date(long published_date) {
        this.published_date = published_date;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public void setSource_type_id(String source_type_id) {
        this.source_type_id = source_type_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

}
