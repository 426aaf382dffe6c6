/*
 * Holds one culture entry as read from server JSON, with Gson binding each field to the key in its
 * SerializedName annotation. Every field is a boxed type or a String, so a key missing from the
 * payload leaves that field null rather than zero or false, and callers must check before
 * unboxing. The class is Serializable without a declared serialVersionUID, so Java derives one
 * from the class shape, and any field change makes earlier serialized instances unreadable.
 */
package com.obledor.android.core.model.network.objects.cultures;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Culture implements Serializable{

    @SerializedName("IdCulture")
    private Integer idCulture;

    @SerializedName("Description")
    private String description;

    @SerializedName("RTLEnabled")
    private Boolean rTLEnabled;

    @SerializedName("Enabled")
    private Boolean enabled;

    @SerializedName("Text")
    private String text;



    public Culture(Integer idCulture, String description, Boolean rTLEnabled, Boolean enabled, String text) {
        this.idCulture = idCulture;
        this.description = description;
        this.rTLEnabled = rTLEnabled;
        this.enabled = enabled;
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getIdCulture() {
        return idCulture;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the value of the RTLEnabled key; it can be null, and using it directly as an if
     * condition would throw NullPointerException on unboxing.
     */
    public Boolean getrTLEnabled() {
        return rTLEnabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdCulture(Integer idCulture) {
        this.idCulture = idCulture;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setrTLEnabled(Boolean rTLEnabled) {
        this.rTLEnabled = rTLEnabled;
    }

    @Override
    public String toString() {
        return "Culture{" +
                "idCulture=" + idCulture +
                ", description='" + description + "'" +
                ", rTLEnabled=" + rTLEnabled +
                ", enabled=" + enabled +
                ", text='" + text + "'" +
                '}';
    }
}
