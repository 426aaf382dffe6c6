/*
 * Describes an exchange-rate lookup made of a base currency, a quote currency, a quotation date
 * and a quotation type, which Gson serializes into a JSON body under the annotated keys. Extended
 * properties go to RequestObject. The constructor sets the four lookup fields, and setters can
 * change them afterwards. All values are strings passed on without any check.
 */
package com.obledor.android.core.model.network.request.exchanges;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestExchanges extends RequestObject {

    /**
     * Static, so Gson's default settings keep it out of the JSON; only Java serialization reads
     * it.
     */
    private static final long serialVersionUID = 1783998045189056235L;

    /**
     * Currency fields are free strings; nothing here enforces a code format or requires the base
     * and quote currencies to differ.
     */
    @SerializedName("currencyBase")
    private String currencyBase;
    /**
     * The date is not parsed here; its format is whatever the caller builds.
     */
    @SerializedName("cotationDate")
    private String cotationDate;
    @SerializedName("currencyCotation")
    private String currencyCotation;
    @SerializedName("cotationType")
    private String cotationType;

    public RequestExchanges(List<ExtendedPropertie> extendedProperties, String currencyBase, String cotationDate, String currencyCotation, String cotationType) {
        super(extendedProperties);
        this.currencyBase = currencyBase;
        this.cotationDate = cotationDate;
        this.currencyCotation = currencyCotation;
        this.cotationType = cotationType;
    }

    public String getCotationDate() {
        return cotationDate;
    }

    public String getCotationType() {
        return cotationType;
    }

    public String getCurrencyBase() {
        return currencyBase;
    }

    public String getCurrencyCotation() {
        return currencyCotation;
    }

    public void setCotationDate(String cotationDate) {
        this.cotationDate = cotationDate;
    }

    public void setCotationType(String cotationType) {
        this.cotationType = cotationType;
    }

    public void setCurrencyBase(String currencyBase) {
        this.currencyBase = currencyBase;
    }

    public void setCurrencyCotation(String currencyCotation) {
        this.currencyCotation = currencyCotation;
    }

    /**
     * Prints the four lookup fields only; the superclass's extended properties and the static
     * constant are not shown.
     */
    @Override
    public String toString() {
        return "RequestExchanges{" +
                "currencyBase='" + currencyBase + '\'' +
                ", cotationDate='" + cotationDate + '\'' +
                ", currencyCotation='" + currencyCotation + '\'' +
                ", cotationType='" + cotationType + '\'' +
                '}';
    }
}
