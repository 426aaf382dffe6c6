/*
 * Request body for a transactions document: a title, a numeric type and a nested
 * CoreAccountTransactionsInput, which Gson writes as a JSON object under "input". The extended
 * properties go to RequestObject, and the setters can replace any field before sending.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.CoreAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDocumentTransactionsPdf extends RequestObject {

    @SerializedName("title")
    private String title;

    /**
     * Boxed Integer, so it can be null; with Gson's default settings a null field is left out of
     * the JSON instead of being written as null.
     */
    @SerializedName("type")
    private Integer type;

    /**
     * Stored by reference, so any change the caller makes to this object after construction is
     * carried into the request.
     */
    @SerializedName("input")
    private CoreAccountTransactionsInput input;

    public RequestDocumentTransactionsPdf(List<ExtendedPropertie> extendedPropertie, String title, Integer type, CoreAccountTransactionsInput input) {
        super(extendedPropertie);
        this.title = title;
        this.type = type;
        this.input = input;
    }

    public CoreAccountTransactionsInput getInput() {
        return input;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setInput(CoreAccountTransactionsInput input) {
        this.input = input;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // input is printed through its own toString, and the word null is printed when it is
        // unset.
        return "RequestDocumentTransactionsPdf{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", input=" + input +
                '}';
    }
}
