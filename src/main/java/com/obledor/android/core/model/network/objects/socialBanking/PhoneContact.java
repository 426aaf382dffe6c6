/*
 * Java-serializable holder for a phone contact's id, number, name and thumbnail URI string; it has
 * no Gson key annotations, so any JSON mapping uses the field names as they stand.
 */
package com.obledor.android.core.model.network.objects.socialBanking;

import java.io.Serializable;

public class PhoneContact implements Serializable {

    private String id;
    private String number;
    private String name;
    private String photoThumbnailURI;

    /**
     * The no-argument constructor leaves all four fields null so they can be filled later through
     * the setters.
     */
    public PhoneContact(){}

    /**
     * Sets only number and name; id and photoThumbnailURI stay null until set.
     */
    public PhoneContact(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public PhoneContact(String id, String number, String name, String photoThumbnailURI) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.photoThumbnailURI = photoThumbnailURI;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhotoThumbnailURI() {
        return photoThumbnailURI;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhotoThumbnailURI(String photoThumbnailURI) {
        this.photoThumbnailURI = photoThumbnailURI;
    }

    /**
     * Wraps each value in single quotes, so an unset field prints as 'null', e.g. id='null'.
     */
    @Override
    public String toString() {
        return "PhoneContact{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", photoThumbnailURI='" + photoThumbnailURI + '\'' +
                '}';
    }
}
