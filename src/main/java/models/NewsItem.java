package models;

/**
 * A breaking-news post as the API sends it (the fields of Post; published_date in epoch ms).
 */
public class NewsItem {
    public long category_id;
    public String hash;
    public String message;
    public String title;
    public String description;
    public long published_date;
    public String link;
    public String author_color;
    public String author_name;
    public String author_image_url;
    public String author_profile_url;
    public String image_url;
    public String video_url;
    /**
     * source_id is an int while source_type_id is a String, so keep each type as the API sends it.
     */
    public int source_id;
    public String extra_data;
    public String source_type_id;
    public String type;
}
