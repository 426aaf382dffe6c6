/*
 * Gson-mapped pairing of one source product with its list of available destination products.
 * Fields stay null when the JSON omits a key, and the getters are visible only within the package.
 */
package ca.com.melvono.celero.pvt.transactionRules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

class TransactionRuleSourceTargets implements Serializable{

    @SerializedName("AvailableDestinationProducts")
    private List<String> availableDestinationProducts;

    @SerializedName("SourceProduct")
    private String sourceProduct;

    List<String> getAvailableDestinationProducts() {
        return availableDestinationProducts;
    }

    String getSourceProduct() {
        return sourceProduct;
    }
}
