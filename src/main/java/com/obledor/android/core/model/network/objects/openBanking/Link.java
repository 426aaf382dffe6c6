/*
 * Holds one "href" value, read-only after construction.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A link of an open-banking resource.
 */
public class Link implements Serializable {

    private static final long serialVersionUID = -2281110496973485729L;

    /**
     * The key is lowercase "href"; the string is kept as sent, not resolved or checked.
     */
    @SerializedName("href")
    private String href;

    public Link(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}
