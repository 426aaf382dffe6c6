/*
 * Picks the message shown when no account can be selected. A non-empty product code takes
 * precedence and maps to a product-specific string. Otherwise the transaction code decides. Both
 * branches fall back to the generic no-products string, using the Resources supplied at
 * construction.
 */
package ca.com.melvono.celero.components.productChooser;

import android.content.res.Resources;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;

import textutils.StringUtils2;

/**
 * Dynamic error message while trying to select an account
 */
class HandlerErrorMessageAccounts {
    private Resources resources;

    HandlerErrorMessageAccounts(Resources resources) {
        this.resources = resources;
    }

    /**
     * Any non-empty product wins over the transaction code; for example, product "CK" with
     * ETRANSFER_SEND_MONEY returns the chequing message, not the send-money one. Product matching
     * is exact and case-sensitive, so an unlisted or differently cased code gets the generic
     * message.
     */
    String getErrorMessageForTransaction(int transactionsCode, String product) {
        if (StringUtils2.isNotEmpty(product)) {
            switch (product) {
                case "SAV":
                    return resources.getString(R.string.open_account_no_account_savings);
                case "CK":
                    return resources.getString(R.string.open_account_no_account_chequings);
                case "TFST":
                    return resources.getString(R.string.open_account_no_account_tfst);
                case "RSPT":
                    return resources.getString(R.string.open_account_no_account_rrsp);
                case "TD":
                    return resources.getString(R.string.open_account_no_account_terms);
                default:
                    return resources.getString(R.string.error_no_products_to_display);
            }
        } else {
            // Only ETRANSFER_SEND_MONEY has its own message here; every other transaction code
            // gets the generic one.
            switch (transactionsCode) {
                case TransactionIDs.ETRANSFER_SEND_MONEY:
                    return resources.getString(R.string.product_chooser_no_send_money_accounts);
                default:
                    return resources.getString(R.string.error_no_products_to_display);


            }
        }
    }
}
