/*
 * Base class for the nested "Result" payloads. It owns only the "ExtendedProperties" list, and
 * subclasses hand that list up through the single constructor.
 */
package com.obledor.android.core.model.network.response.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the "Result" payloads: every result may carry extended properties next to its own
 * fields.
 */
public class ResponseResultObject implements Serializable {

    private static final long serialVersionUID = -4400537325532788931L;

    @SerializedName(value = "ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    /**
     * There is no no-argument constructor, so every subclass must call super with a list; null is
     * accepted.
     */
    public ResponseResultObject(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    /**
     * The only mutator here; it replaces the whole list reference rather than merging into it.
     */
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }
}
