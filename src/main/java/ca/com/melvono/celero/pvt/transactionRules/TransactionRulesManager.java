/*
 * Decides which customer products may take part in an operation by reading each product's extended
 * properties (ExternalProductCategory, MajorTypeCode, CanTransact and flags) and the transaction
 * rules held by MobileSessionInformation. Each rule carries a list of transaction ids and
 * source-to-destination category pairs. Source filtering gathers every source category of the
 * rules matching the operation ids and keeps transactable products in those categories.
 * Destination filtering looks up the categories that one source category may send to. Operation id
 * 0, or an empty rule list, turns filtering off, and external transaction ids are turned into rule
 * ids through the configuration items in SessionInformation.
 */
package ca.com.melvono.celero.pvt.transactionRules;

import android.content.Context;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.products.CustomerProductsEnum;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;


import textutils.StringUtils2;

public class TransactionRulesManager {

    /**
     * Category values, compared case-insensitively with a product's ExternalProductCategory, that
     * allow void cheques and fund transfers.
     */
    public static final String CK = "CK";
    public static final String SAV = "SAV";
    /**
     * Value of the ExternalProductCategory property that marks a loan; LOC is likewise compared
     * with the category, not the major type.
     */
    private static final String LOAN_PRODUCT_CATEGORY_KEY = "LOAN";
    /**
     * Extended-property key holding the product's category; every rule's source and destination
     * lists are matched against its value.
     */
    private static final String PRODUCT_CATEGORY_KEY = "ExternalProductCategory";
    private static final String CAN_TRANSACT_KEY = "CanTransact";
    /**
     * Extended-property key whose value is compared with CNS, CML and MTG.
     */
    private static final String MAJOR_TYPE_CODE = "MajorTypeCode";
    private static final String LOC = "LOC";
    private static final String CNS = "CNS";
    private static final String CML = "CML";
    private static final String MTG = "MTG";
    private static final String IS_TFSA = "IsTfsa";
    private static final String IS_RRSP = "IsRrsp";
    /**
     * Operation id that means no specific operation: filterProducts and canProductDoOperation skip
     * the rules for it, and getObleDorTransactionID returns the same value when it finds no
     * mapping.
     */
    private static final int TRANSACTION_DEFAULT_ID = 0;

    /**
     * True only when the product's category is CK or SAV, ignoring case; an absent category yields
     * an empty string and so false.
     */
    public static boolean canDownloadVoidCheque(CustomerProduct customerProduct) {
        String category = getProductCategory(customerProduct);
        return CK.equalsIgnoreCase(category) ||
                SAV.equalsIgnoreCase(category);
    }

    /**
     * Uses the first property whose id is eTransfer, ignoring case; Boolean.valueOf gives true
     * only for the text true in any case, so a null or other value, or no such property, means
     * false.
     */
    public static boolean canProductDoEtransfers(CustomerProduct customerProduct) {
        if (CollectionUtils.isNotEmpty(customerProduct.getExtendedProperties())) {
            for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                if (extendedPropertie.getiD().equalsIgnoreCase("eTransfer")) {
                    return Boolean.valueOf(extendedPropertie.getValue());
                }
            }
        }
        return false;
    }

    /**
     * A null product always fails, and operation id 0 or an empty rule list always passes.
     * Otherwise the product passes only if its category is a source category of some rule listing
     * the operation id and its CanTransact flag is true.
     */
    public static boolean canProductDoOperation(CustomerProduct customerProduct, int obledorTransaction) {
        if (customerProduct == null) {
            return false;
        }
        if (obledorTransaction == TRANSACTION_DEFAULT_ID || CollectionUtils.isEmpty(MobileSessionInformation.getSingleton().getTransactionRules())) {
            return true;
        } else {
            // Wraps the single product in a list so the list filter can be reused; a non-empty
            // result means it passed.
            List<CustomerProduct> customerProducts = Arrays.asList(customerProduct);
            ArrayList<Integer> transactionRuleIds = new ArrayList<>();
            transactionRuleIds.add(obledorTransaction);
            ArrayList<CustomerProduct> filteredProducts = filterTransactionalProductsByCategory(customerProducts, getSourceCategories(transactionRuleIds));
            return CollectionUtils.isNotEmpty(filteredProducts);
        }
    }

    /**
     * Reads the first CanTransact property, ignoring the key's case; a product without one, or
     * without any properties, cannot transact.
     */
    public static boolean canTransaction(CustomerProduct customerProduct) {
        if (CollectionUtils.isNotEmpty(customerProduct.getExtendedProperties())) {
            for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                if (CAN_TRANSACT_KEY.equalsIgnoreCase(extendedPropertie.getiD())) {
                    return Boolean.valueOf(extendedPropertie.getValue());
                }
            }
        }
        return false;
    }

    /**
     * Same test as canDownloadVoidCheque: category CK or SAV, ignoring case.
     */
    public static boolean canTransferFunds(CustomerProduct customerProduct) {
        String category = getProductCategory(customerProduct);
        return CK.equalsIgnoreCase(category) ||
                SAV.equalsIgnoreCase(category);
    }

    /**
     * Removes in place every product for which canTransaction is false and returns the same list
     * object, so the caller's own list is changed.
     */
    public static ArrayList<CustomerProduct> filterCanTransactProducts(ArrayList<CustomerProduct> productsAvailable) {
        // Removing through the iterator keeps the loop valid; removing from the list directly here
        // would make the iterator throw ConcurrentModificationException.
        for (Iterator<CustomerProduct> iterator = productsAvailable.iterator(); iterator.hasNext(); ) {
            if (!canTransaction(iterator.next())) {
                iterator.remove();
            }
        }
        return productsAvailable;
    }

    /**
     * Keeps, in input order, the products whose category is among the destinations that
     * getDestinationCategories allows for sourceId under ruleId. Products with no extended
     * properties are skipped, and with no matching rule the result is empty. For example, if the
     * rule lets SAV send to CK and LOC, a CK product is kept and a LOAN product is dropped.
     */
    public static ArrayList<CustomerProduct> filterDestinationProducts(ArrayList<CustomerProduct> destinationProducts, String sourceId, int ruleId) {
        ArrayList<CustomerProduct> finalProductsList = new ArrayList<>();

        ArrayList<String> availableDestinationCategories = getDestinationCategories(ruleId, sourceId);

        for (CustomerProduct customerProduct : destinationProducts) {
            if (CollectionUtils.isEmpty(customerProduct.getExtendedProperties())) {
                continue;
            }
            for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                // The key is matched ignoring case, but the category value must match the listed
                // text exactly; break stops a product being added twice when it has several
                // category properties.
                if (extendedPropertie.getiD().equalsIgnoreCase(PRODUCT_CATEGORY_KEY)
                        && availableDestinationCategories.contains(extendedPropertie.getValue())) {
                    finalProductsList.add(customerProduct);
                    break;
                }
            }
        }
        return finalProductsList;
    }

    /**
     * Returns a new empty list when CollectionUtils reports the input empty, and the input list
     * itself when filtering is off. Otherwise it returns a new list of transactable products whose
     * category is a source category of the rules for the operation.
     */
    public static ArrayList<CustomerProduct> filterProducts(ArrayList<CustomerProduct> productsAvailable, int operationID) {
        if (CollectionUtils.isEmpty(productsAvailable)) {
            return new ArrayList<>();
        }

        if (operationID == TRANSACTION_DEFAULT_ID ||
                CollectionUtils.isEmpty(MobileSessionInformation.getSingleton().getTransactionRules())) {
            return productsAvailable;
        } else {
            ArrayList<Integer> transactionRuleIds = new ArrayList<>();
            // Operation 1000000 covers the transactions configured under 1000009 and 1000013
            if (operationID == TransactionIDs.INTER_INTRA_TRANSFERS_ID) {
                // Both external transfer ids go through getObleDorTransactionID, and the
                // intra-transfer result replaces operationID so the shared add below appends it;
                // any other operationID is used unchanged as a rule id.
                transactionRuleIds.add(getObleDorTransactionID(TransactionIDs.INTER_TRANSFERS_ID));
                operationID = getObleDorTransactionID(TransactionIDs.INTRA_TRANSFERS_ID);
            }
            transactionRuleIds.add(operationID);
            productsAvailable = filterTransactionalProductsByCategory(productsAvailable, getSourceCategories(transactionRuleIds));
            return productsAvailable;
        }
    }

    /**
     * Works like filterDestinationProducts but against a caller-supplied category list, and
     * without the CanTransact check that filterTransactionalProductsByCategory applies; products
     * without extended properties are dropped.
     */
    public static ArrayList<CustomerProduct> filterSourceProductsByCategory(ArrayList<CustomerProduct> sourceProducts, ArrayList<String> sourceCategories) {
        boolean isValidProduct;
        ArrayList<CustomerProduct> finalProductsList = new ArrayList<>();

        for (CustomerProduct customerProduct : sourceProducts) {
            isValidProduct = false;
            if (CollectionUtils.isEmpty(customerProduct.getExtendedProperties())) {
                continue;
            }
            for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                if (extendedPropertie.getiD().equalsIgnoreCase(PRODUCT_CATEGORY_KEY)
                        && sourceCategories.contains(extendedPropertie.getValue())) {
                    isValidProduct = true;
                    break;
                }
            }
            if (isValidProduct) {
                finalProductsList.add(customerProduct);
            }
        }

        return finalProductsList;
    }

    /**
     * Keeps products that have both a category in validCategories and a CanTransact value of true;
     * empty input gives a new empty list. category and canTransact are reset for every product so
     * one product's properties never carry over to the next.
     */
    public static ArrayList<CustomerProduct> filterTransactionalProductsByCategory(List<CustomerProduct> productsToFilter, List<String> validCategories) {
        boolean isValidProduct;
        String category = null;
        boolean canTransact = false;
        ArrayList<CustomerProduct> finalProductsList = new ArrayList<>();
        if (CollectionUtils.isEmpty(productsToFilter)) {
            return finalProductsList;
        }
        for (CustomerProduct customerProduct : productsToFilter) {
            isValidProduct = false;
            category = null;
            canTransact = false;
            if (CollectionUtils.isEmpty(customerProduct.getExtendedProperties())) {
                continue;
            }

            for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                // Unlike the other lookups, keys here must match case exactly, and if a key
                // repeats, its last value wins.
                switch (extendedPropertie.getiD()) {
                    case CAN_TRANSACT_KEY:
                        canTransact = Boolean.valueOf(extendedPropertie.getValue());
                        break;
                    case PRODUCT_CATEGORY_KEY:
                        category = extendedPropertie.getValue();
                        break;
                }
            }
            // A product without a category property keeps category null and passes only if
            // validCategories contains null.
            if (validCategories.contains(category) && canTransact) {
                isValidProduct = true;
            }
            if (isValidProduct) {
                finalProductsList.add(customerProduct);
            }
        }

        return finalProductsList;
    }

    /**
     * Maps the product type id through CustomerProductsEnum to a header string resource; any enum
     * value not listed falls to product_list_other.
     */
    public static String getCustomerProductTypeName(int customerProductType, Context context) {
        int stringId;
        switch (CustomerProductsEnum.getCustomerProduct(customerProductType)) {
            case LOAN:
                stringId = R.string.product_list_header_loan_accounts;
                break;
            case TERM_DEPOSIT:
                stringId = R.string.product_list_header_investment_accounts;
                break;
            case CURRENT_ACCOUNT:
                stringId = R.string.product_list_header_current_accounts;
                break;
            case SAVING_ACCOUNT:
                stringId = R.string.product_list_header_saving_accounts;
                break;
            case INSURANCE_ACCOUNT:
                stringId = R.string.product_list_header_tfsa_accounts;
                break;
            case CHEQUEBOOK:
                stringId = R.string.cheques_consult_title;
                break;
            case CREDIT_CARD:
                stringId = R.string.product_list_header_credit_cards;
                break;
            case DEBIT_CARD:
                stringId = R.string.product_list_header_debit_cards;
                break;
            case SECURITIES_ACCOUNT:
                stringId = R.string.product_list_retirement;
                break;
            case PREPAID_CARD:
                stringId = R.string.product_list_prepaid_card;
                break;
            default:
                stringId = R.string.product_list_other;
                break;
        }

        return context.getString(stringId);
    }

    /**
     * Among rules whose id list holds tranceId, returns the destinations of the first target, in
     * rule order, whose source equals sourceCategory ignoring case; later matches are not merged,
     * and no rules or no match gives an empty list. For example, rule R1 (id 5, SAV to CK) before
     * R2 (id 5, SAV to LOC) gives only CK for tranceId 5 and source SAV.
     */
    public static ArrayList<String> getDestinationCategories(int tranceId, String sourceCategory) {
        ArrayList<String> validDestinationCategories = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(MobileSessionInformation.getSingleton().getTransactionRules())) {
            for (TransactionRule transactionRule : MobileSessionInformation.getSingleton().getTransactionRules()) {
                for (Integer ruleTranceID : transactionRule.getObledorTransactionId()) {
                    if (ruleTranceID == tranceId) {
                        for (TransactionRuleSourceTargets t : transactionRule.getTransactionRuleSourceTargets()) {
                            if (t.getSourceProduct().equalsIgnoreCase(sourceCategory)) {
                                validDestinationCategories.addAll(t.getAvailableDestinationProducts());
                                return validDestinationCategories;
                            }
                        }
                    }
                }
            }

        }
        return validDestinationCategories;
    }

    /**
     * Scans SessionInformation's configuration items for the one whose contact transaction id
     * equals externalTranceID and returns its iIDTransaction, or 0 when none matches.
     */
    public static int getObleDorTransactionID(int externalTranceID) {
        for (TransactionConfigurationItem transactionConfigurationItem : SessionInformation.getSingleton().getTransactionConfigurationItems()) {
            if (transactionConfigurationItem.getContactTransactionID() == externalTranceID) {
                return transactionConfigurationItem.getiIDTransaction();
            }
        }
        return 0;
    }

    /**
     * Value of the first ExternalProductCategory property, with the key matched ignoring case, or
     * an empty string when there is none.
     */
    public static String getProductCategory(CustomerProduct customerProduct) {
        for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
            if (extendedPropertie.getiD().equalsIgnoreCase(PRODUCT_CATEGORY_KEY)) {
                return extendedPropertie.getValue();
            }
        }
        return "";
    }

    /**
     * Value of the first MajorTypeCode property, with the key matched ignoring case, or an empty
     * string when absent.
     */
    public static String getProductMajorType(CustomerProduct customerProduct) {
        for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
            if (extendedPropertie.getiD().equalsIgnoreCase(MAJOR_TYPE_CODE)) {
                return extendedPropertie.getValue();
            }
        }
        return "";
    }

    /**
     * Groups products by the type-id order from CustomerProductsEnum.productsIdTypeOrder and keeps
     * input order within each group. A product is added under an ordered type when its type equals
     * it, or under the OTHERS slot when its type is not in the order list at all. For example,
     * with the order [LOAN, SAVING, OTHERS], a product of an unlisted type lands with OTHERS at
     * the end; if OTHERS is absent from the order, such products are left out.
     */
    public static ArrayList<CustomerProduct> getSortProductsByType(ArrayList<CustomerProduct> productsAvailable) {
        ArrayList<CustomerProduct> sortedList = new ArrayList<>();
        List<Integer> productTypeList = CustomerProductsEnum.productsIdTypeOrder();
        for (Integer type : productTypeList) {
            for (CustomerProduct customerProduct : productsAvailable) {
                // The OTHERS slot collects OTHERS products and every product whose type is not in the ordering list
                if (!(Objects.equals(CustomerProductsEnum.OTHERS.getId(), type) && (!productTypeList.contains(customerProduct.getType()) || Objects.equals(customerProduct.getType(), type))) &&
                        !(!Objects.equals(CustomerProductsEnum.OTHERS.getId(), type) && Objects.equals(customerProduct.getType(), type))
                ) {
                    continue;
                }
                sortedList.add(customerProduct);
            }
        }
        return sortedList;
    }

    /**
     * Returns, without duplicates and in target order, the source categories of rule whose
     * destination lists contain destinationCategory, matched exactly and case-sensitively. For
     * example, targets SAV to [CK], CK to [CK, SAV] and SAV to [LOC] give [SAV, CK] for CK.
     */
    public static ArrayList<String> getSourceCategories(TransactionRule rule, String destinationCategory) {
        ArrayList<String> validSourceCategories = new ArrayList<>();
        String sourceCategory = "";
        for (TransactionRuleSourceTargets t : rule.getTransactionRuleSourceTargets()) {
            if (t.getAvailableDestinationProducts().contains(destinationCategory)) {
                sourceCategory = t.getSourceProduct();
                if (!validSourceCategories.contains(sourceCategory)) {
                    validSourceCategories.add(sourceCategory);
                }
            }
        }
        return validSourceCategories;
    }

    /**
     * Collects source categories from every loaded rule whose id list contains any of the given
     * ids. A rule is added once per matching id, so duplicates remain; the callers shown here only
     * test membership.
     */
    private static ArrayList<String> getSourceCategories(ArrayList<Integer> transactionsRulesId) {
        ArrayList<String> validSourceCategories = new ArrayList<>();
        for (TransactionRule transactionRule : MobileSessionInformation.getSingleton().getTransactionRules()) {
            for (Integer ruleTranceID : transactionRule.getObledorTransactionId()) {
                if (transactionsRulesId.contains(ruleTranceID)) {
                    validSourceCategories.addAll(getSourceProductList(transactionRule));
                }
            }
        }
        return validSourceCategories;
    }

    /**
     * Every target's source product for the rule, in order, with duplicates kept.
     */
    private static ArrayList<String> getSourceProductList(TransactionRule transactionRule) {
        ArrayList<String> validSourceCategories = new ArrayList<>();
        for (TransactionRuleSourceTargets t : transactionRule.getTransactionRuleSourceTargets()) {
            validSourceCategories.add(t.getSourceProduct());
        }
        return validSourceCategories;
    }

    /**
     * First loaded rule whose id list holds id, or null when none does.
     */
    public static TransactionRule getTransactionRuleByID(int id) {
        for (TransactionRule transactionRule : MobileSessionInformation.getSingleton().getTransactionRules()) {
            for (Integer ruleTranceID : transactionRule.getObledorTransactionId()) {
                if (ruleTranceID == id) {
                    return transactionRule;
                }
            }
        }
        return null;
    }

    /**
     * True when MajorTypeCode is CNS or CML, ignoring case.
     */
    public static boolean isCnsOrCml(CustomerProduct customerProduct) {
        return CNS.equalsIgnoreCase(getProductMajorType(customerProduct)) ||
                CML.equalsIgnoreCase(getProductMajorType(customerProduct));
    }

    /**
     * Checks the category, not the major type, against LOAN.
     */
    public static boolean isLoan(CustomerProduct customerProduct) {
        return LOAN_PRODUCT_CATEGORY_KEY.equalsIgnoreCase(getProductCategory(customerProduct));
    }

    /**
     * LOC is tested against the category property, while isMtg below uses the major type.
     */
    public static boolean isLoc(CustomerProduct customerProduct) {
        return LOC.equalsIgnoreCase(getProductCategory(customerProduct));
    }

    public static boolean isMtg(CustomerProduct customerProduct) {
        return MTG.equalsIgnoreCase(getProductMajorType(customerProduct));
    }

    /**
     * The first IsRrsp property with a non-empty value decides; empty-valued ones are skipped so a
     * later one can still answer, and no usable property means false.
     */
    public static boolean isRrsp(CustomerProduct customerProduct) {
        for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
            if (IS_RRSP.equalsIgnoreCase(extendedPropertie.getiD()) && StringUtils2.isNotEmpty(extendedPropertie.getValue())) {
                return Boolean.valueOf(extendedPropertie.getValue());
            }
        }
        return false;
    }

    /**
     * Same lookup as isRrsp, for the IsTfsa key.
     */
    public static boolean isTfsa(CustomerProduct customerProduct) {
        for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
            if (IS_TFSA.equalsIgnoreCase(extendedPropertie.getiD()) && StringUtils2.isNotEmpty(extendedPropertie.getValue())) {
                return Boolean.valueOf(extendedPropertie.getValue());
            }
        }
        return false;
    }

}
