/*
 * Filters lists of customer products into new lists, by visibility, type, currency,
 * extended-property flags and card status. It also reads single values out of a product's extended
 * properties. Extended properties are id/value string pairs, and ids are compared ignoring case
 * throughout. The input lists are only read. Each filter builds a fresh ArrayList in input order,
 * and every filter except getProductsVisible returns an empty list for a null or empty input.
 */
package ca.com.melvono.celero.utils;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import textutils.StringUtils2;

public class ProductUtils {

    public static final String CAD_CURRENCY = "CAD";
    public static final String USD_CURRENCY = "USD";

    /**
     * Extended-property ids that can be passed as limitIdSearch. They are not final, so they can
     * be reassigned at runtime.
     */
    public static String ATM_LIMIT_AMOUNT_ID = "ATMLimitAmount";
    public static String POS_LIMIT_AMOUNT_ID = "POSLimitAmount";

    /**
     * Unlike the other filters there is no null-or-empty guard, so a null list throws here.
     */
    public static ArrayList<CustomerProduct> getProductsVisible(List<CustomerProduct> customerOutput) {
        ArrayList<CustomerProduct> filteredProducts = new ArrayList<>();
        for (CustomerProduct customerProduct : customerOutput) {
            if (customerProduct.getVisible()) {
                filteredProducts.add(customerProduct);
            }
        }
        return filteredProducts;
    }

    /**
     * Keeps a product when its type appears in productTypes. Matching uses List.contains, so equal
     * Integer values match.
     */
    public static ArrayList<CustomerProduct> getProductsByProductType(List<CustomerProduct> customerProducts, ArrayList<Integer> productTypes) {
        ArrayList<CustomerProduct> filteredProducts = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(customerProducts)) {
            for (CustomerProduct customerProduct : customerProducts) {
                if (productTypes.contains(customerProduct.getType())) {
                    filteredProducts.add(customerProduct);
                }
            }
        }
        return filteredProducts;
    }

    /**
     * The comparison ignores case, so a product in "cad" matches CAD_CURRENCY.
     */
    public static ArrayList<CustomerProduct> getProductsByCurrency(List<CustomerProduct> customerProducts, String currency) {
        ArrayList<CustomerProduct> productsByCurrency = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(customerProducts)) {
            for (CustomerProduct customerProduct : customerProducts) {
                if (customerProduct.getCurrency().equalsIgnoreCase(currency)) {
                    productsByCurrency.add(customerProduct);
                }
            }
        }
        return productsByCurrency;
    }

    /**
     * Counts products with an empty id and returns true when at least one id is non-empty. For
     * example, 3 products with 2 empty ids give 3 != 2, which is true. All ids empty gives false.
     */
    public static boolean isNotEmptyListCustomerProducts(List<CustomerProduct> customerProducts) {
        if (CollectionUtils.isNotEmpty(customerProducts)) {
            int length = 0;
            for (CustomerProduct customerProduct : customerProducts) {
                if (StringUtils2.isEmpty(customerProduct.getId())) {
                    length++;
                }
            }
            return customerProducts.size() != length;
        }
        return false;
    }

    /**
     * Boolean.valueOf is true only for "true" in any case, so a null or other value counts as
     * false. The inner loop does not stop at a match, so a product with two matching properties is
     * added twice.
     */
    public static ArrayList<CustomerProduct> getProductsKeyTrue(List<CustomerProduct> customerOutput, String key) {
        ArrayList<CustomerProduct> products = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(customerOutput)) {
            for (CustomerProduct customerProduct : customerOutput) {
                if (CollectionUtils.isEmpty(customerProduct.getExtendedProperties())) continue;
                for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                    if (key.equalsIgnoreCase(extendedPropertie.getiD())
                            && Boolean.valueOf(extendedPropertie.getValue())) {
                        products.add(customerProduct);
                    }
                }
            }
        }
        return products;
    }

    /**
     * Adds the product once per CRA-flag property found, with the same duplicate behaviour as
     * getProductsKeyTrue.
     */
    public static ArrayList<CustomerProduct> filterCraAccounts(List<CustomerProduct> customerOutput) {
        ArrayList<CustomerProduct> filteredCustomerProducts = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(customerOutput)) {
            for (CustomerProduct customerProduct : customerOutput) {
                if (CollectionUtils.isEmpty(customerProduct.getExtendedProperties())) continue;

                for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                    if (isCraAccount(extendedPropertie))
                        filteredCustomerProducts.add(customerProduct);

                }
            }
        }

        return filteredCustomerProducts;
    }

    /**
     * Requires the id to be IsAvailableForCRADirectDeposit and the value to be True, both compared
     * ignoring case. A null property is never a match.
     */
    private static boolean isCraAccount(ExtendedPropertie extendedPropertie){
        if (extendedPropertie == null) return false;

        return ((("IsAvailableForCRADirectDeposit").equalsIgnoreCase(extendedPropertie.getiD())) &&
                ("True").equalsIgnoreCase(extendedPropertie.getValue()));
    }


    /**
     * All three conditions must hold: non-empty extended properties, a type listed in
     * productTypes, and a valid card status.
     */
    public static ArrayList<CustomerProduct> filterCardsInCustomerProducts(List<CustomerProduct> customerProducts, ArrayList<Integer> productTypes) {
        ArrayList<CustomerProduct> cardProducts = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(customerProducts)) {
            for (CustomerProduct customerProduct : customerProducts) {
                if (!CollectionUtils.isEmpty(customerProduct.getExtendedProperties()) && productTypes.contains(customerProduct.getType())
                        && isValidCardStatus(customerProduct.getExtendedProperties())) {
                    cardProducts.add(customerProduct);
                }
            }
        }
        return cardProducts;
    }

    private static boolean isValidCardStatus(List<ExtendedPropertie> extendedProperties) {
        // The id is compared ignoring case, but the status value uses List.contains and is
        // case-sensitive, so "active" does not match. The first qualifying property returns true.
        String[] cardStatusArray = {"Active", "Issued"};
        List<String> cardStatusList = Arrays.asList(cardStatusArray);
        for (ExtendedPropertie extendedPropertie : extendedProperties) {
            if ("CardStatus".equalsIgnoreCase(extendedPropertie.getiD())
                    && cardStatusList.contains(extendedPropertie.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The loop does not stop at the first match, so the last property with the matching id decides
     * the result. For example, "500" followed by "abc" gives 0. A null product or no match also
     * gives 0.
     */
    public static int getLimitAmountFromProduct(CustomerProduct customerProduct, String limitIdSearch) {
        int limitAmount = 0;
        if (customerProduct != null && CollectionUtils.isNotEmpty(customerProduct.getExtendedProperties())) {
            for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                if (extendedPropertie.getiD().equalsIgnoreCase(limitIdSearch)) {
                    try {
                        limitAmount = Integer.parseInt(extendedPropertie.getValue());
                    } catch (NumberFormatException ignored) {
                        // an unparsable value resets the amount and the search goes on
                        limitAmount = 0;
                    }
                }
            }
        }

        return limitAmount;
    }

    /**
     * Always returns a non-null string, empty when the product or its name is missing.
     */
    public static String getNicknameFromProduct(CustomerProduct customerProduct){
        if (customerProduct == null || StringUtils2.isEmpty(customerProduct.getName()))
            return "";
        else
            return customerProduct.getName();
    }

}
