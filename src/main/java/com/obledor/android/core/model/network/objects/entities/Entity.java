/*
 * Four read-only values mapped from capitalised keys; they are set by the full constructor or by
 * deserialization.
 */
package com.obledor.android.core.model.network.objects.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment entity (company or service that can be paid).
 */
public class Entity implements Serializable {

    private static final long serialVersionUID = 2762517303991213680L;

    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Code")
    private String code;
    @SerializedName("Description")
    private String description;

    /**
     * This constructor leaves all four fields null, so callers must handle null from every getter.
     */
    public Entity() {
    }

    /**
     * Three of the four arguments are adjacent Strings (name, code, description), so a swap
     * compiles silently.
     */
    public Entity(Integer id, String name, String code, String description) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
