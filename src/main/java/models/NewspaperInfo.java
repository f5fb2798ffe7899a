/*
 * Page details returned for a URL, handed whole to FavoriteMapper, which copies each field into a
 * new favorite. Only the creation time has a setter, so a caller can replace it before the
 * favorite is built.
 */
package models;

/**
 * What the newspaper API knows about a page URL; a favorite is made from it.
 */
public class NewspaperInfo {
    private String image;
    private String title;
    private String logo;
    private String publisher;
    private String brand;
    private String description;
    private String url;
    /**
     * Kept as text; FavoriteMapper passes it on without parsing it.
     */
    private String created;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
