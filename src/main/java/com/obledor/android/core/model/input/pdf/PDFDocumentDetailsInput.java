/*
 * Carries the details for a PDF document request on top of BaseInput: a list of ObjectDetailValue
 * elements, an operation number, a title and a print id. Both constructors pass the component tag
 * and extended properties to BaseInput, and the second also passes an extras map; then they store
 * the four local values unchanged. Getters and setters read and replace those values, and toString
 * prints only them.
 */
package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PDFDocumentDetailsInput extends BaseInput {

    /**
     * Stored by reference in the constructors and setElements, so later changes the caller makes
     * to the same list show up here, and getElements hands out that same list.
     */
    private ArrayList<ObjectDetailValue> elements;
    private String operationNumber;
    private String title;
    private String printId;

    public PDFDocumentDetailsInput(Integer componentTag,
                                   List<ExtendedPropertie> extendedProperties,
                                   ArrayList<ObjectDetailValue> elements,
                                   String operationNumber,
                                   String title,
                                   String printId) {
        // Uses the BaseInput constructor without extras, so extras keep whatever default BaseInput
        // gives them.
        super(componentTag, extendedProperties);
        this.elements = elements;
        this.operationNumber = operationNumber;
        this.title = title;
        this.printId = printId;
    }

    public PDFDocumentDetailsInput(Integer componentTag,
                                   List<ExtendedPropertie> extendedProperties,
                                   HashMap<String, String> extras,
                                   ArrayList<ObjectDetailValue> elements,
                                   String operationNumber,
                                   String title,
                                   String printId) {
        super(componentTag, extendedProperties, extras);
        this.elements = elements;
        this.operationNumber = operationNumber;
        this.title = title;
        this.printId = printId;
    }

    public ArrayList<ObjectDetailValue> getElements() {
        return elements;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public String getPrintId() {
        return printId;
    }

    public String getTitle() {
        return title;
    }

    public void setElements(ArrayList<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds the elements part from ArrayList's own toString, which calls toString on each
     * ObjectDetailValue; a null list prints as "null" and base class fields are left out.
     */
    @Override
    public String toString() {
        return "PDFDocumentDetailsInput{" +
                "elements=" + elements +
                ", operationNumber='" + operationNumber + '\'' +
                ", title='" + title + '\'' +
                ", printId='" + printId + '\'' +
                '}';
    }
}
