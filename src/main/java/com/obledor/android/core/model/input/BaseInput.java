/*
 * Common request payload that the input classes extend. It holds a component tag, a list of
 * extended properties and optional extra headers. Subclasses pass these up through the two- or
 * three-argument constructor.
 */
package com.obledor.android.core.model.input;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseInput implements Serializable {

    private Integer componentTag;
    /**
     * Starts as an empty list only with the no-argument constructor; the other constructors and
     * the setter store whatever list they are given, null included.
     */
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();
    /**
     * Stays null unless the three-argument constructor or the setter supplies a map.
     */
    private HashMap<String, String> customExtraHeaders;

    public BaseInput() {
    }

    public BaseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties) {
        this.componentTag = componentTag;
        this.extendedProperties = extendedProperties;
    }

    /**
     * The only constructor that sets the extra headers.
     */
    public BaseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders) {
        this.componentTag = componentTag;
        this.extendedProperties = extendedProperties;
        this.customExtraHeaders = customExtraHeaders;
    }

    public Integer getComponentTag() {
        return componentTag;
    }

    public HashMap<String, String> getCustomExtraHeaders() {
        return customExtraHeaders;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setComponentTag(Integer componentTag) {
        this.componentTag = componentTag;
    }

    public void setCustomExtraHeaders(HashMap<String, String> customExtraHeaders) {
        this.customExtraHeaders = customExtraHeaders;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "BaseInput{" +
                "componentTag=" + componentTag +
                ", extendedProperties=" + extendedProperties +
                ", customExtraHeaders=" + customExtraHeaders +
                '}';
    }
}
