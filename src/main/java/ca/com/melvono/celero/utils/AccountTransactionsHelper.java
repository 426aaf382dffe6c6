/*
 * Maps transaction codes to drawable resource ids for list icons. A short String code such as
 * "DEP" selects an account-activity icon, and an int operation type selects an operation icon.
 * Both lookups fall back to a fixed default instead of failing when the code is unknown.
 * isTransactionCheque tests the same "CWTH" code that gets the cheque icon.
 */
package ca.com.melvono.celero.utils;

import android.widget.ImageView;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

public class AccountTransactionsHelper {


    /*
    Method to change accounts transaction icon image based in type code
     */
    public static void changeIconImageByTransationTypeCode(ImageView iconView, String typeCode) {
        // Delegates the lookup, so the view always receives some drawable, including the default
        // for unknown codes.
        iconView.setImageResource(geDrawableByTransationTypeCode(typeCode));
    }


    /*
    Method to get accounts transaction drawable resource id based in type code
     */
    public static int geDrawableByTransationTypeCode(String typeCode) {
        // Default returned for any code not listed below, for example "XFR".
        int drawableResId = R.drawable.ic_transfer_own_accounts;
        // A switch on a String throws NullPointerException when typeCode is null, so callers must
        // pass a non-null code.
        switch (typeCode) {
            case "DEP":
                drawableResId = R.drawable.tr_activity_deposits;
                break;
            case "WTH":
                drawableResId = R.drawable.tr_activity_widthrawals;
                break;
            case "BPMT":
                drawableResId = R.drawable.tr_pay_bills_list;
                break;
            case "CWTH":
                // "CWTH" is also the code that isTransactionCheque recognises.
                drawableResId = R.drawable.tr_cheque_deposits;
                break;
            default:
                break;
        }
        return drawableResId;
    }

    public static int getOperationDefaultIconResId(Favourite operation, int definedOperationType,
                                                   boolean isMultiLevelEnabled, boolean isMultiplePendingLevel) {
        // Unmatched types keep this value, so type 0 and any unknown type both give tr_other.
        int typeIconRes = R.drawable.tr_other;
        // A non-null operation takes priority, and its own type is used; definedOperationType is
        // used only when operation is null. Example: operation null and definedOperationType 56
        // give tr_transfer_international.
        int operationType = operation != null ? operation.getType().intValue() : definedOperationType;

        // Literal ids and CeleroConstants.TransactionIDs constants share one switch, so every
        // constant must be a compile-time int. Java rejects duplicate labels, so a new constant
        // that equals an existing literal will not compile.
        switch (operationType) {
            case 0:
                typeIconRes = R.drawable.tr_other;
                break;
            // Types 3 and 163 share the configurable-payment icon.
            case 3:
                typeIconRes = R.drawable.tr_payment_configurable;
                break;
            case 4:
                typeIconRes = R.drawable.ic_transfer_own_accounts;
                break;
            case 5:
                typeIconRes = R.drawable.tr_transfer_same_bank;
                break;
            case 6:
                typeIconRes = R.drawable.tr_transfer_other_bank;
                break;
            // Case labels from TransactionIDs are resolved at compile time; changing a constant's
            // value moves which type gets this icon.
            case CeleroConstants.TransactionIDs.RENAME_ACCOUNT_ID:
                typeIconRes = R.drawable.tr_account_rename;
                break;
            // Fall-through: 12 and CANCEL_SCHEDULE_TRANSFERS_ID share the scheduled-cancel icon,
            // which 378 also uses further down.
            case 12:
            case CeleroConstants.TransactionIDs.CANCEL_SCHEDULE_TRANSFERS_ID:
                typeIconRes = R.drawable.tr_transfer_scheduled_cancel;
                break;
            case 15:
                typeIconRes = R.drawable.tr_user_create;
                break;
            // Both delete-payee ids share one icon; DELETE_IMMEDIATE_PAYMENT_ID at the end reuses
            // the same drawable.
            case CeleroConstants.TransactionIDs.DELETE_PAYEE_TRANSACTION_ID:
            case CeleroConstants.TransactionIDs.DELETE_PAYEE_ID:
                typeIconRes = R.drawable.tr_payement_delete;
                break;
            case 21:
                typeIconRes = R.drawable.tr_card_limit;
                break;
            case 29:
                typeIconRes = R.drawable.tr_card_payment_option;
                break;
            // Types 32 and 974 both map to the phone top-up icon.
            case 32:
                typeIconRes = R.drawable.tr_payment_phone_topup;
                break;
            case 39:
                typeIconRes = R.drawable.tr_cheques_cancel;
                break;
            case CeleroConstants.TransactionIDs.MDC_CHEQUE_DEPOSIT:
            case CeleroConstants.TransactionIDs.MDC_CHEQUE_DEPOSIT_COMPLETED:
                typeIconRes = R.drawable.tr_cheques_capture;
                break;
            case 50:
                typeIconRes = R.drawable.tr_loan_calculation;
                break;
            case 56:
                typeIconRes = R.drawable.tr_transfer_international;
                break;
            case 137:
                typeIconRes = R.drawable.tr_payment_state;
                break;
            case 144:
                typeIconRes = R.drawable.tr_term_deposit_withdrawal;
                break;
            case 163:
                typeIconRes = R.drawable.tr_payment_configurable;
                break;
            case 168:
                typeIconRes = R.drawable.tr_payment_utility_topup;
                break;
            case 209:
                typeIconRes = R.drawable.tr_term_deposit_increase;
                break;
            case 248:
                typeIconRes = R.drawable.tr_term_deposit_apply;
                break;
            case 279:
                typeIconRes = R.drawable.tr_cheques_request;
                break;
            case 354:
                typeIconRes = R.drawable.tr_card_pay;
                break;
            case 378:
                typeIconRes = R.drawable.tr_transfer_scheduled_cancel;
                break;
            // 512 gets the same notification icon as 2083, 2084 and ALERTS_SECURITY_ID below.
            case 512:
                typeIconRes = R.drawable.tr_settings_notification;
                break;
            case 639:
                typeIconRes = R.drawable.tr_other_login;
                break;
            case 974:
                typeIconRes = R.drawable.tr_payment_phone_topup;
                break;
            case 1108:
                typeIconRes = R.drawable.corp_tr_transfer_multiple;
                break;
            case 1621:
                typeIconRes = R.drawable.corp_tr_transfer_ps2;
                break;
            // Example: an operation whose type is 2064 returns access_code, the same as
            // CHANGE_PASS_ID.
            case 2064:
            case CeleroConstants.TransactionIDs.CHANGE_PASS_ID:
                typeIconRes = R.drawable.access_code;
                break;
            case 2079:
                typeIconRes = R.drawable.tr_user_edit;
                break;
            case 2083:
            case 2084:
            case CeleroConstants.TransactionIDs.ALERTS_SECURITY_ID:
                typeIconRes = R.drawable.tr_settings_notification;
                break;
            // 3023 and 3024 fall through to one bulk-approval icon.
            case 3023:
            case 3024:
                typeIconRes = R.drawable.ic_bulk_approval;
                break;
            case 3073:
                typeIconRes = R.drawable.tr_lock_devices;
                break;
            case 3074:
                typeIconRes = R.drawable.tr_unlock_devices;
                break;
            case CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID:
                typeIconRes = R.drawable.tr_transfer_other_bank;
                break;
            case CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID:
                typeIconRes = R.drawable.ic_transfer_own_accounts;
                break;
            case CeleroConstants.TransactionIDs.PAY_BILLS_ID:
                typeIconRes = R.drawable.tr_immeddiate_pay_bill;
                break;
            case CeleroConstants.TransactionIDs.ADD_PAYEE_ID:
                typeIconRes = R.drawable.tr_payee_add;
                break;
            case CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_ID:
                typeIconRes = R.drawable.change_contact;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_PROFILE:
                typeIconRes = R.drawable.tr_etransfers_manage_profile;
                break;
            case CeleroConstants.TransactionIDs.ADD_DELEGATE_ID:
                typeIconRes = R.drawable.tr_sbusiness_create_delegate;
                break;
            case CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_SB_ID:
                typeIconRes = R.drawable.change_contact;
                break;
            case CeleroConstants.TransactionIDs.EDIT_DELEGATE_ID:
                typeIconRes = R.drawable.tr_sbusiness_edit_delegate;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFERS_ADD_CONTACT_ID:
                typeIconRes = R.drawable.etransfers_add_contact;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFERS_EDIT_CONTACT_ID:
                typeIconRes = R.drawable.etransfers_edit_contact;
                break;
            case CeleroConstants.TransactionIDs.ADD_AUTO_DEPOSIT_REGISTRATION_ID:
                typeIconRes = R.drawable.tr_etransfer_add_ad;
                break;
            case CeleroConstants.TransactionIDs.EDIT_AUTO_DEPOSIT_REGISTRATION_ID:
                typeIconRes = R.drawable.tr_etransfer_edit_ad;
                break;
            case CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID:
                typeIconRes = R.drawable.ic_etransfer_receive;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY:
                typeIconRes = R.drawable.ic_etransfer_send;
                break;
            // The named constant and literal 1000075 share the accept icon.
            case CeleroConstants.TransactionIDs.ETRANSFERS_ACCEPT_INCOMING:
            case 1000075:
                typeIconRes = R.drawable.tr_etransfers_accept;
                break;
            case 1000076:
                typeIconRes = R.drawable.tr_sbusiness_add_profile;
                break;
            case 1000078:
                typeIconRes = R.drawable.tr_sbusiness_remove_profile;
                break;
            case CeleroConstants.TransactionIDs.CRA_PAYMENT_REMOVE_ACCOUNT_ID:
                typeIconRes = R.drawable.tr_cra_remove_account;
                break;
            case CeleroConstants.TransactionIDs.CRA_PAYMENT_ADD_ACCOUNT_ID:
                typeIconRes = R.drawable.tr_cra_add_account;
                break;
            case CeleroConstants.TransactionIDs.CRA_FILE_ONLY_ID:
                typeIconRes = R.drawable.tr_cra_file_only;
                break;
            case CeleroConstants.TransactionIDs.CRA_FILE_REMIT_ID:
                typeIconRes = R.drawable.tr_cra_file_remit;
                break;
            case CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID:
                typeIconRes = R.drawable.tr_transfer_scheduled;
                break;
            case CeleroConstants.TransactionIDs.DELETE_IMMEDIATE_PAYMENT_ID:
                typeIconRes = R.drawable.tr_payement_delete;
                break;
        }

        // Always returns a valid drawable id; tr_other is the default when no case matched.
        return typeIconRes;
    }

    /**
     * Putting the literal first means a null code returns false instead of throwing, unlike the
     * switch-based lookup above.
     */
    public static boolean isTransactionCheque(String transactionCode) {
        return "CWTH".equals(transactionCode);
    }

}
