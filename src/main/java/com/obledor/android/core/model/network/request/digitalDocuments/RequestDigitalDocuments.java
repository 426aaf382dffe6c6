/*
 * Holds the parameters of a paged, date-bounded query for digital documents, and Gson writes it as
 * a JSON request body with each field under the key in its @SerializedName annotation. The
 * extended properties list goes to the RequestObject constructor. The six query fields are set
 * here and can be changed through setters before the object is serialized. Every field is a
 * reference type, so any of them can be null.
 */
package com.obledor.android.core.model.network.request.digitalDocuments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDigitalDocuments extends RequestObject {
    /**
     * Both tag constants are static, so Gson's default exclusion of static fields keeps them out
     * of the serialized body.
     */
    public static final String DOCUMENT_TYPE_NOTES_TAG = "filter_1";
    public static final String DOCUMENT_TYPE_EXTRACTS_TAG = "filter_2";
    /**
     * The JSON carries these exact key strings, capitalisation included, so renaming a Java field
     * leaves its wire name unchanged.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("Entity")
    private String entity;
    @SerializedName("DateFrom")
    private String dateFrom;
    @SerializedName("DateTo")
    private String dateTo;
    /**
     * Both paging fields are boxed Integers rather than ints, so paging can be left null. Under
     * Gson's default settings a null field is dropped from the JSON instead of being sent as zero.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("PageSize")
    private Integer pageSize;

    public RequestDigitalDocuments(List<ExtendedPropertie> extendedProperties, String type, String entity, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(extendedProperties);
        this.type = type;
        this.entity = entity;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getEntity() {
        return entity;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lists every query field for logging; the extended properties held by the superclass are not
     * included.
     */
    @Override
    public String toString() {
        return "RequestDigitalDocuments{" +
                "type='" + type + '\'' +
                ", entity='" + entity + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
