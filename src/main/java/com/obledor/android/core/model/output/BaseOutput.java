/*
 * Base holder for results passed up from the network layer: an error object, a status string,
 * extended properties and the response headers. Each field is a plain reference with a getter and
 * a setter, and nothing is copied. Callers therefore share the stored list and map and can change
 * them.
 */
package com.obledor.android.core.model.output;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Java serialization of this class succeeds only if ErrorObj, ExtendedPropertie and the stored
 * header lists are serializable as well; otherwise writing throws NotSerializableException.
 */
public class BaseOutput implements Serializable {

    private ErrorObj baseError;
    private String baseStatus;
    /**
     * Stays an empty list only under the no-argument constructor, because the full constructor
     * replaces it, possibly with null.
     */
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();
    /**
     * Each header name maps to a list because a header can appear more than once; the no-argument
     * constructor leaves this map null.
     */
    private HashMap<String, List<String>> headers;

    public BaseOutput() {
    }

    public BaseOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers) {
        this.baseError = baseError;
        this.baseStatus = baseStatus;
        this.extendedProperties = extendedProperties;
        this.headers = headers;
    }

    public ErrorObj getBaseError(){
        return baseError;
    }

    public String getBaseStatus(){
        return baseStatus;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    public void setBaseError(ErrorObj baseError) {
        this.baseError = baseError;
    }

    public void setBaseStatus(String baseStatus) {
        this.baseStatus = baseStatus;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setHeaders(HashMap<String, List<String>> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        return "BaseOutput{" +
                "baseError=" + baseError +
                ", baseStatus='" + baseStatus + '\'' +
                ", extendedProperties=" + extendedProperties +
                ", headers=" + headers +
                '}';
    }
}
