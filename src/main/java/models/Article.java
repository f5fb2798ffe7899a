package models;

/**
 * A related article: title, URL and its publisher.
 */
public class Article {
    public String title;
    public String url;
    /**
     * The publisher's name and image, nested inside each article.
     */
    public Publisher publisher;

    public static class Publisher {
        public String name;
        public String imageUrl;
    }
}
