/*
 * Gson fills the account list from the CustomerProductList field; the list is null, not empty,
 * when the reply leaves it out.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.List;

/**
 * The accounts a cheque may be deposited to, as getMDCAccounts returns them.
 */
public class CoreProductCollection {

    @SerializedName("CustomerProductList")
    private List<CustomerProduct> customerProductList;

    public List<CustomerProduct> getCustomerProductList() {
        return customerProductList;
    }
}
