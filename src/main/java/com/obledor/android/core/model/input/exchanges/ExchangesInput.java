/*
 * Bundles the four string parameters of an exchanges request, currencyBase, cotationDate,
 * currencyCotation and cotationType, together with the operation id and extended properties passed
 * up to BaseInput. As with the other inputs, one constructor also forwards a custom extra headers
 * map to the parent. Values are stored unchanged and can be replaced later through the setters.
 * Any format rule on the date or currency strings must therefore be enforced by the caller or by
 * whoever reads the getters.
 */
package com.obledor.android.core.model.input.exchanges;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ExchangesInput extends BaseInput {

    private String currencyBase;
    private String cotationDate;
    private String currencyCotation;
    private String cotationType;

    public ExchangesInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, String currencyBase, String cotationDate, String currencyCotation, String cotationType) {
        super(idOperation, extendedProperties);
        this.currencyBase = currencyBase;
        this.cotationDate = cotationDate;
        this.currencyCotation = currencyCotation;
        this.cotationType = cotationType;
    }

    /**
     * Identical to the constructor above, except that customExtraHeaders is passed to the parent's
     * three-argument constructor.
     */
    public ExchangesInput(Integer idOperation, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String currencyBase, String cotationDate, String currencyCotation, String cotationType) {
        super(idOperation, extendedProperties, customExtraHeaders);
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
     * Quotes every field of this class and omits inherited state such as the operation id.
     */
    @Override
    public String toString() {
        return "ExchangesInput{" +
                "currencyBase='" + currencyBase + '\'' +
                ", cotationDate='" + cotationDate + '\'' +
                ", currencyCotation='" + currencyCotation + '\'' +
                ", cotationType='" + cotationType + '\'' +
                '}';
    }
}
