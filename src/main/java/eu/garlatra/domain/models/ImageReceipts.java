/*
 * Holds the same url and id pair as ImageReceiptsEntity, but is Serializable and mutable through
 * setters; the constructor takes url before id.
 */
package eu.garlatra.domain.models;

import java.io.Serializable;

/**
 * Image receipts
 */
public final class ImageReceipts implements Serializable {
    private Integer id;
    private String url;

    public ImageReceipts(String url, Integer id) {
        this.url = url;
        this.id = id;
    }

    public Integer getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
