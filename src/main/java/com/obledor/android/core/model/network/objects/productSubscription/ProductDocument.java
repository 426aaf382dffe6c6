/*
 * An id, file name and content type mapped from capitalised keys; all three are fixed after
 * creation.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A document attached to a product subscription step.
 */
public class ProductDocument implements Serializable {

    private static final long serialVersionUID = -2706506581505005402L;

    /**
     * A boxed Integer, so it is null when "Id" is missing.
     */
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Filename")
    private String filename;
    @SerializedName("ContentType")
    private String contentType;

    /**
     * filename and contentType are adjacent Strings, so passing them in the wrong order compiles.
     */
    public ProductDocument(Integer id, String filename, String contentType) {
        this.id = id;
        this.filename = filename;
        this.contentType = contentType;
    }

    public Integer getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public String getContentType() {
        return contentType;
    }
}
