/*
 * Holds the name, date and type that identify one digital document to print, alongside the
 * operation id and extended properties handed to BaseInput. The two constructors differ only in
 * whether a custom extra headers map is also forwarded to the parent. Both store the three strings
 * as given, without checking them. All three fields stay mutable through setters, so the object
 * can be built once and adjusted before it is read.
 */
package com.obledor.android.core.model.input.digitalDocuments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PrintDigitalDocumentInput extends BaseInput {
    private String digitalDocumentName;
    private String digitalDocumentDate;
    private String digitalDocumentType;

    public PrintDigitalDocumentInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, String digitalDocumentName, String digitalDocumentDate, String digitalDocumentType) {
        super(idOperation, extendedProperties);
        this.digitalDocumentName = digitalDocumentName;
        this.digitalDocumentDate = digitalDocumentDate;
        this.digitalDocumentType = digitalDocumentType;
    }

    /**
     * Chosen when extra headers must travel with the request; the map goes to the parent
     * constructor, not to a field of this class.
     */
    public PrintDigitalDocumentInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String digitalDocumentName, String digitalDocumentDate, String digitalDocumentType) {
        super(idOperation, extendedProperties, customExtraHeaders);
        this.digitalDocumentName = digitalDocumentName;
        this.digitalDocumentDate = digitalDocumentDate;
        this.digitalDocumentType = digitalDocumentType;
    }

    public String getDigitalDocumentDate() {
        return digitalDocumentDate;
    }

    public String getDigitalDocumentName() {
        return digitalDocumentName;
    }

    public String getDigitalDocumentType() {
        return digitalDocumentType;
    }

    public void setDigitalDocumentDate(String digitalDocumentDate) {
        this.digitalDocumentDate = digitalDocumentDate;
    }

    public void setDigitalDocumentName(String digitalDocumentName) {
        this.digitalDocumentName = digitalDocumentName;
    }

    public void setDigitalDocumentType(String digitalDocumentType) {
        this.digitalDocumentType = digitalDocumentType;
    }

    /**
     * Wraps each document field in single quotes, so a null value prints as 'null'; inherited
     * fields are left out.
     */
    @Override
    public String toString() {
        return "PrintDigitalDocumentInput{" +
                "digitalDocumentName='" + digitalDocumentName + '\'' +
                ", digitalDocumentDate='" + digitalDocumentDate + '\'' +
                ", digitalDocumentType='" + digitalDocumentType + '\'' +
                '}';
    }
}
