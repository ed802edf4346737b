/*
 * Mutable pair of a receipt image URL and an integer id; the constructor takes url first, then id,
 * which is the reverse of the field order.
 */
package eu.garlatra.data.entities;

public final class ImageReceiptsEntity {
    private Integer Id;
    private String Url;

    public ImageReceiptsEntity(String url, Integer id) {
        Url = url;
        Id = id;
    }

    public Integer getId() {
        return this.Id;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setId(Integer id) {
        this.Id = id;
    }

    public void setUrl(String url) {
        this.Url = url;
    }
}
