/*
 * Same shape as Link but a separate type, so the two cannot be passed in place of each other.
 */
package com.obledor.android.core.model.network.objects.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A link of an open-banking resource.
 */
public class ObjLink implements Serializable {

    private static final long serialVersionUID = 3497972057944476139L;

    /**
     * The lowercase "href" key is kept as received, without checking it.
     */
    @SerializedName("href")
    private String href;

    public ObjLink(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}
