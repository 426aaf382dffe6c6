/*
 * Carries the parameters of a paged digital-documents request: a type, a date range held as two
 * strings, and a page index and size. It also carries the operation id and extended properties,
 * which go to BaseInput. Callers choose one of two constructors depending on whether custom extra
 * headers are supplied, and can change any field later through the setters. Nothing here checks
 * the values, so null, empty or reversed dates and any page numbers reach whoever reads the
 * getters unchanged.
 */
package com.obledor.android.core.model.input.digitalDocuments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class DigitalDocumentsInput extends BaseInput {
    private String type;
    private String dateFrom;
    private String dateTo;
    private Integer pageIndex;
    private Integer pageSize;

    /**
     * Used when no custom extra headers are needed; the parent receives only the operation id and
     * extended properties.
     */
    public DigitalDocumentsInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, String type, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(idOperation, extendedProperties);
        this.type = type;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Assigns the same fields as the shorter constructor, but forwards the custom headers map to
     * the three-argument parent constructor.
     */
    public DigitalDocumentsInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String type, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(idOperation, extendedProperties, customExtraHeaders);
        this.type = type;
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
     * Lists only this class's five fields; the inherited operation id, properties and headers do
     * not appear in the output.
     */
    @Override
    public String toString() {
        return "DigitalDocumentsInput{" +
                "type='" + type + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
