/*
 * Maps favourite and operation type ids to the page each one opens, a localized type label and a
 * default icon drawable, and applies those icons to image views. The useFavourite overloads all
 * end in the map-taking version, which looks up a page through getFavouritePage and asks the given
 * activity to open it with the favourite packed into a PageData. The image setters first look for
 * an image that comes with the data: a Base64 string on a favourite, or an extended property entry
 * on an operation. If there is none, they fall back to getOperationDefaultIconResId, keyed by the
 * type or transaction id. The two operation setters can also blur the image or load it
 * asynchronously through the Glide helper.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertyList;
import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import textutils.StringUtils2;

public class FavouriteOperationsUtils {

    /**
     * Returns the page that a favourite of this type opens, or null when the type is null or has
     * no case. Callers treat null as "do nothing". For example, a type equal to ADD_PAYEE_ID has
     * no case here and yields null, so useFavourite does not navigate.
     */
    private static ApplicationPageTag getFavouritePage(Integer type) {
        // This guard is needed because a switch on a null Integer unboxes it and throws.
        if (type == null) return null;
        ApplicationPageTag retTag;

        switch (type) {
            case CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID:
            case CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID:
            case CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID:
            // The literal id 4 opens the same transfer funds page as the three transfer constants
            // above.
            case 4:
                retTag = ApplicationPageTag.GOTO_TRANSFER_FUNDS;
                break;
            case CeleroConstants.TransactionIDs.PAY_BILLS_ID:
                retTag = ApplicationPageTag.GOTO_PAY_BILLS;
                break;

            case CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID:
                retTag = ApplicationPageTag.GOTO_E_TRANSFERS_REQUEST;
                break;

            case CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY:
                retTag = ApplicationPageTag.GOTO_ETRANSFERS_SEND_MONEY;
                break;
            default:
                retTag = null;
                break;
        }

        return retTag;
    }

    /**
     * Looks up a localized label for a transaction type id. resId starts as the generic
     * edit_favorite_operation_type_unknown string, so an id with no case returns that label. Id 0
     * maps to a separate resource, integrated_position_unknown.
     */
    public static String getTransactionIdTypeName(Context context, int id) {
        Resources resources = context.getResources();
        int resId = R.string.edit_favorite_operation_type_unknown;
        switch (id) {
            case 0:
                resId = R.string.integrated_position_unknown;
                break;
            case 3:
                resId = R.string.favorite_type_utility_payment;
                break;
            case 4:
                resId = R.string.favorite_type_own_account_transfer;
                break;
            case 5:
                resId = R.string.favorite_type_same_bank_account_transfer;
                break;
            case 6:
                resId = R.string.favorite_type_other_bank_transfer;
                break;

            case CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID:
                resId = R.string.favorite_type_intra_transfers;
                break;
            case CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID:
                resId = R.string.favorite_type_inter_transfers;
                break;
            case CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID:
                resId = R.string.favorite_type_schedule_transfers;
                break;

            case CeleroConstants.TransactionIDs.PAY_BILLS_ID:
                resId = R.string.favorite_type_pay_bills;
                break;
            case 354:
                resId = R.string.favorite_type_card_account_payment;
                break;
            case CeleroConstants.TransactionIDs.ADD_PAYEE_ID:
                resId = R.string.favorite_type_add_payee;
                break;
            case CeleroConstants.TransactionIDs.DELETE_PAYEE_ID:
                resId = R.string.favorite_type_delete_payee;
                break;
            case CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_ID:
                resId = R.string.favorite_type_update_contact;
                break;
            case 32:
                resId = R.string.favorite_type_change_contact;
                break;
            case 21:
                resId = R.string.favorite_type_change_card_acount_limit;
                break;
            case 29:
                resId = R.string.favorite_type_change_card_option;
                break;
            case 279:
                resId = R.string.favorite_type_cheques_request;
                break;
            case 39:
                resId = R.string.favorite_type_cheque_cancelation;
                break;
            // Both ids share one label. They must stay distinct values, because duplicate case
            // labels do not compile.
            case 2064:
            case CeleroConstants.TransactionIDs.CHANGE_PASS_ID:
                resId = R.string.favorite_type_change_access_code;
                break;
            case 144:
                resId = R.string.favorite_type_end_term_deposit;
                break;
            case 248:
                resId = R.string.favorite_type_saving_create;
                break;
            case 168:
                resId = R.string.favorite_type_recharges;
                break;
            case 378:
                resId = R.string.favorite_type_transfer_cancelation;
                break;
            case 163:
                resId = R.string.favorite_type_parameterized_payments;
                break;
            case 137:
                resId = R.string.favorite_type_dli_payment;
                break;
            case 426:
                resId = R.string.favorite_type_request_exchange;
                break;
            case 974:
                resId = R.string.favorite_type_phone_bill_payment;
                break;
            case 1108:
                resId = R.string.favorite_type_multiple_transfer;
                break;
            case 1621:
                resId = R.string.favorite_type_ps2_transfer;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY:
                resId = R.string.favorite_type_send_money;
                break;
            case CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID:
                resId = R.string.favorite_type_request_money;
                break;

        }
        // There is a single lookup, after the switch has fixed resId, so context must be non-null
        // on every path.
        return resources.getString(resId);
    }


    /**
     * Returns a drawable resource id for an operation type. When favourite is non-null, its type
     * replaces operationId. Every call inside this class passes null, so there the id argument
     * decides. Ids with no case fall to tr_other, and id 0 returns tr_other explicitly. Many ids
     * share an icon: 3 and 163 both give tr_payment_configurable, 32 and 974 both give the phone
     * top-up icon, and all the debit card management ids give manage_cards.
     */
    public static int getOperationDefaultIconResId(Favourite favourite, int operationId, boolean isCreditOnly, boolean isDebitOnly) {
        int finalOperationId = operationId;

        if (favourite != null) {
            // getType() is unboxed into an int here, so a favourite passed in must carry a
            // non-null type.
            finalOperationId = favourite.getType();
        }
        switch (finalOperationId) {
            case 4:
            case CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID:
                return R.drawable.ic_transfer_own_accounts;

            case 5:
                return R.drawable.tr_transfer_same_bank;
            case CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID:
                return R.drawable.tr_transfer_other_bank;
            case CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID:
                return R.drawable.tr_transfer_scheduled;

            case 1108:
                return R.drawable.corp_tr_transfer_multiple;
            case 6:
                return R.drawable.tr_transfer_other_bank;
            case 3:
            case 163:
                return R.drawable.tr_payment_configurable;
            case 168:
                return R.drawable.tr_payment_utility_topup;
            case CeleroConstants.TransactionIDs.PAY_BILLS_ID:
                return R.drawable.tr_immeddiate_pay_bill;
            case 137:
                return R.drawable.tr_payment_state;

            case 354:
                return R.drawable.tr_card_pay;

            case CeleroConstants.TransactionIDs.ADD_PAYEE_ID:
                return R.drawable.tr_payee_add;
            case CeleroConstants.TransactionIDs.DELETE_PAYEE_TRANSACTION_ID:
            case CeleroConstants.TransactionIDs.DELETE_IMMEDIATE_PAYMENT_ID:
            case CeleroConstants.TransactionIDs.DELETE_PAYEE_ID:
                return R.drawable.tr_payement_delete;
            case CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_SB_ID:
            case CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_ID:
                return R.drawable.change_contact;
            case 21:
                return R.drawable.tr_card_limit;
            case 29:
                return R.drawable.tr_card_payment_option;
            case 279:
                return R.drawable.tr_cheques_request;
            case 39:
                return R.drawable.tr_cheques_cancel;
            case 2064:
            case CeleroConstants.TransactionIDs.CHANGE_PASS_ID:
                return R.drawable.access_code;
            case 144:
                return R.drawable.tr_term_deposit_withdrawal;
            case 209:
                return R.drawable.tr_term_deposit_increase;
            case 248:
                return R.drawable.tr_term_deposit_apply;
            case 32:
                return R.drawable.tr_payment_phone_topup;
            case 378:
                return R.drawable.tr_transfer_scheduled_cancel;
            case 50:
                return R.drawable.tr_loan_calculation;
            case 0:
                return R.drawable.tr_other;
            case 974:
                return R.drawable.tr_payment_phone_topup;
            case 56:
                return R.drawable.tr_transfer_international;
            case 1621:
                return R.drawable.corp_tr_transfer_ps2;
            case 512:
                return R.drawable.tr_settings_notification;
            case 3073:
                return R.drawable.tr_lock_devices;
            case 3074:
                return R.drawable.tr_unlock_devices;
            case CeleroConstants.TransactionIDs.MDC_CHEQUE_DEPOSIT:
            case CeleroConstants.TransactionIDs.MDC_CHEQUE_DEPOSIT_COMPLETED:
                return R.drawable.tr_cheques_capture;
            case 12:
            case CeleroConstants.TransactionIDs.CANCEL_SCHEDULE_TRANSFERS_ID:
                return R.drawable.tr_transfer_scheduled_cancel;
            case 15:
                return R.drawable.tr_user_create;
            case 2079:
                return R.drawable.tr_user_edit;
            case 639:
                return R.drawable.tr_other_login;
            case CeleroConstants.TransactionIDs.RENAME_ACCOUNT_ID:
                return R.drawable.tr_account_rename;
            case CeleroConstants.TransactionIDs.OPEN_CHECKING_ACCOUNT:
                return R.drawable.tr_account_list;
            case CeleroConstants.TransactionIDs.ADD_DELEGATE_ID:
                return R.drawable.tr_sbusiness_create_delegate;
            case CeleroConstants.TransactionIDs.OPEN_TERM_DEPOSIT_ACCOUNT:
                return R.drawable.ic_open_term_deposit;
            case CeleroConstants.TransactionIDs.OPEN_SAVING_ACCOUNT:
                return R.drawable.ic_open_savings;
            case CeleroConstants.TransactionIDs.OPEN_TERM_DEPOSIT_RRSP_ACCOUNT:
                return R.drawable.ic_open_retirement;
            case CeleroConstants.TransactionIDs.OPEN_TERM_DEPOSIT_TFSA_ACCOUNT:
                return R.drawable.ic_open_investments;
            case 1000076:
                return R.drawable.tr_sbusiness_add_profile;
            case CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_PROFILE:
                return R.drawable.tr_etransfers_manage_profile;
            case CeleroConstants.TransactionIDs.EDIT_DELEGATE_ID:
                return R.drawable.tr_sbusiness_edit_delegate;
            case 1000069:
                return R.drawable.tr_etransfers_decline;
            case 1000062:
                return R.drawable.ic_etransfer_send;
            case CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY:
                return R.drawable.ic_etransfer_send;
            case CeleroConstants.TransactionIDs.ETRANSFERS_EDIT_CONTACT_ID:
                return R.drawable.etransfers_edit_contact;
            case 1000075:
            case CeleroConstants.TransactionIDs.ETRANSFERS_ACCEPT_INCOMING:
                return R.drawable.tr_etransfers_accept;
            case CeleroConstants.TransactionIDs.EDIT_AUTO_DEPOSIT_REGISTRATION_ID:
                return R.drawable.tr_etransfer_edit_ad;
            case CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID:
                return R.drawable.ic_etransfer_receive;
            case CeleroConstants.TransactionIDs.ADD_AUTO_DEPOSIT_REGISTRATION_ID:
                return R.drawable.tr_etransfer_add_ad;
            case 1000071:
                return R.drawable.ic_etransfer_send;
            case CeleroConstants.TransactionIDs.ETRANSFERS_ADD_CONTACT_ID:
                return R.drawable.etransfers_add_contact;
            case 1000078:
                return R.drawable.tr_sbusiness_remove_profile;
            case CeleroConstants.TransactionIDs.CRA_PAYMENT_REMOVE_ACCOUNT_ID:
                return R.drawable.tr_cra_remove_account;

            case 3023:
            case 3024:
                return R.drawable.ic_bulk_approval;

            case 1000090:
            case CeleroConstants.TransactionIDs.CRA_FILE_ID:
            case CeleroConstants.TransactionIDs.CRA_FILE_REMIT_ID:
                return R.drawable.tr_cra_file_remit;
            case CeleroConstants.TransactionIDs.CRA_FILE_ONLY_ID:
                return R.drawable.tr_cra_file_only;
            case CeleroConstants.TransactionIDs.CRA_PAYMENT_ADD_ACCOUNT_ID:
                return R.drawable.tr_cra_add_account;
            case CeleroConstants.TransactionIDs.CRA_DIRECT_DEPOSIT_EXECUTION:
                return R.drawable.tr_cra_deposit;

            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_GET_CARD_SETTINGS:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_ATM_CARD_LOCK:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_CARD_LIMIT:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_CARD_NICKNAME:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_CONTACTLESS_PAYMENT_CARD_LOCK:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_CONTACTLESS_SMARTCARD_CARD_LOCK:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_FULL_CARD_LOCK:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_IATM_CARD_LOCK:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_IPOS_CARD_LOCK:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_MERCHANT_CARD_LOCK:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_POS_CARD_LOCK:
            case CeleroConstants.TransactionIDs.MANAGE_DEBIT_CARDS_SET_PROVINCES_CARD_LOCK:
                return R.drawable.manage_cards;

            case CeleroConstants.TransactionIDs.ALERTS_SECURITY_ID:
            case 2084:
            case 2083:
                return R.drawable.tr_settings_notification;
            default:
                return R.drawable.tr_other;
        }
    }

    /**
     * Navigates through whichever activity is currently on top. If that activity is not a
     * NewBaseActivity, or there is none, instanceof is false and the call does nothing.
     */
    protected static void goToPage(ApplicationPageTag applicationPage, Object bean, Class beanType, PageData data) {
        if (MobileApplicationClass.getInstance().getTopActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) MobileApplicationClass.getInstance().getTopActivity()).goToFragment(applicationPage, bean, beanType, data);
        }
    }

    /**
     * Delegates with an empty amount, so the page data map gets no amountToTransfer entry.
     */
    public static void useFavourite(Favourite favourite, NewBaseActivity activity) {
        useFavourite(favourite, activity, "");

    }

    /**
     * Wraps the favourite and the extra values into PageData and opens the page for the
     * favourite's type. Nothing happens when the type has no page or the activity is null. The
     * favourite itself must be non-null, because its type is read before those checks.
     */
    public static void useFavourite(Favourite favourite, NewBaseActivity activity, HashMap<String, Object> map) {
        PageData pageData = new PageData(null, favourite, null, null, map);
        ApplicationPageTag applicationPage = getFavouritePage(favourite.getType());

        if (applicationPage != null && activity != null) {
            activity.goToFragment(applicationPage, null, null, pageData);
        }
    }

    /**
     * Only a non-empty amount is stored under amountToTransfer. An empty amount leaves the map
     * empty, and the page still opens.
     */
    public static void useFavourite(Favourite favourite, NewBaseActivity activity, String amount) {
        HashMap<String, Object> map = new HashMap<>();
        if (StringUtils2.isNotEmpty(amount)) {
            map.put("amountToTransfer", amount);
        }
        useFavourite(favourite, activity, map);

    }

    /**
     * Shows a favourite's icon. A non-empty Base64 image string takes priority and is decoded into
     * a bitmap drawable. Otherwise the icon comes from the favourite's type. Example: no image and
     * type 168 shows tr_payment_utility_topup. A null favourite keeps id 0, which maps to
     * tr_other.
     */
    public static void setFavouriteImage(ImageView operationImage, Context context, Favourite favouriteInput, boolean isCreditOnly, boolean isDebitOnly) {
        int defaultIconResId = 0;
        if (favouriteInput != null) {
            if (!TextUtils.isEmpty(favouriteInput.getImage())) {
                operationImage.setImageDrawable(new BitmapDrawable(context.getResources(), UnitConverterClass.base64toBitmap(favouriteInput.getImage())));
                return;
            }
            // A null type returns early, leaving the view's current image untouched instead of
            // showing the generic icon.
            if (favouriteInput.getType() == null) return;
            defaultIconResId = favouriteInput.getType();
        }

        // Passing null as the favourite makes getOperationDefaultIconResId use defaultIconResId as
        // the key.
        operationImage.setImageResource(getOperationDefaultIconResId(null, defaultIconResId, isCreditOnly, isDebitOnly));
    }

    /**
     * Same steps as the Favourite overload, applied to the FavouriteInput model.
     */
    public static void setFavouriteImage(ImageView operationImage, Context context, FavouriteInput favouriteInput, boolean isCreditOnly, boolean isDebitOnly) {
        int defaultIconResId = 0;

        if (favouriteInput != null) {
            if (!TextUtils.isEmpty(favouriteInput.getImage())) {
                operationImage.setImageDrawable(new BitmapDrawable(context.getResources(), UnitConverterClass.base64toBitmap(favouriteInput.getImage())));
                return;
            }
            if (favouriteInput.getType() == null) return;
            defaultIconResId = favouriteInput.getType();
        }
        operationImage.setImageResource(getOperationDefaultIconResId(null, defaultIconResId, isCreditOnly, isDebitOnly));
    }

    /**
     * Picks an operation's icon from its transaction id alone, with no check for an image carried
     * by the operation. A null id leaves the view unchanged, and a null operation gets the id 0
     * icon, tr_other.
     */
    public static void setPendingOperationImage(ImageView operationImage, Context context, Operation operation, boolean isCreditOnly, boolean isDebitOnly) {
        int defaultIconResId = 0;

        if (operation != null) {
            if (operation.getTransactionId() == null) return;
            defaultIconResId = operation.getTransactionId();
        }
        operationImage.setImageResource(FavouriteOperationsUtils.getOperationDefaultIconResId(null, defaultIconResId, isCreditOnly, isDebitOnly));
    }

    /**
     * Shows a blurred icon for an operation. With no extended properties, the default icon for the
     * transaction id is decoded and blurred at the end. Otherwise the entries are scanned in
     * order. The first entry with property id 1 and an image supplies a Base64 bitmap that is
     * blurred at the end. An entry with id 2 and an image is loaded through Glide and blurred by
     * Blurry at radius 5. Every other entry scanned before those sets the blurred default icon
     * right away.
     */
    public static void setBluredOperationImage(ImageView operationImage, Context context, Operation operation) {
        if (operationImage == null || context == null || operation == null) return;

        List<ExtendedPropertyList> extendedPropertyLists = operation.getExtendedPropertyList();
        Bitmap icon = null;

        if (extendedPropertyLists == null || extendedPropertyLists.isEmpty()) {
            // A null transaction id falls back to the id 0 icon on this path.
            icon = BitmapFactory.decodeResource(context.getResources(), FavouriteOperationsUtils.getOperationDefaultIconResId(null,
                    operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
        } else {
            // True only when an id 1 entry produced the bitmap; without it, the final blur step is
            // skipped.
            boolean iconFound = false;
            for (int i = 0; i < extendedPropertyLists.size(); i++) {
                // An id 1 entry's image string is decoded locally from Base64. It ends the scan,
                // so later entries are ignored.
                if (extendedPropertyLists.get(i) != null && extendedPropertyLists.get(i).getExtendedPropertyId() == 1 && extendedPropertyLists.get(i).getExtendedPropertyImageUrl() != null) {
                    icon = (new BitmapDrawable(context.getResources(), UnitConverterClass.base64toBitmap(extendedPropertyLists.get(i).getExtendedPropertyImageUrl())).getBitmap());
                    iconFound = true;
                    break;
                } else if (extendedPropertyLists.get(i) != null && extendedPropertyLists.get(i).getExtendedPropertyId() == 2 && extendedPropertyLists.get(i).getExtendedPropertyImageUrl() != null) {

                    // The view changes only in the callback, once Glide delivers the bitmap; until
                    // then it keeps whatever an earlier entry set. Returning here skips the final
                    // blur, because icon is still null on this path.
                    EbkGlideHelper.loadBitmapFromResource(extendedPropertyLists.get(i).getExtendedPropertyImageUrl(), bitmap -> Blurry.with(context).radius(5).from(bitmap).into(operationImage));
                    return;
                } else
                    operationImage.setImageBitmap(BlurBuilder.blur(context, BitmapFactory.decodeResource(context.getResources(), FavouriteOperationsUtils.getOperationDefaultIconResId(null,
                            operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false))));
            }
            // No embedded image found: the blurred default icon is already shown
            if (!iconFound) return;
        }
        // Reached only with an icon decoded either in the empty-list branch or from an id 1 entry.
        operationImage.setImageBitmap(BlurBuilder.blur(context, icon));
    }

    /**
     * Same selection as setBluredOperationImage, without blurring. An id 1 entry's Base64 image is
     * set directly. An id 2 entry's image is loaded through Glide. Each other entry scanned before
     * either of those sets the default icon for the transaction id. The first id 1 or id 2 entry
     * stops the scan.
     */
    public static void setOperationImage(ImageView operationImage, Context context, Operation operation) {

        if (operationImage == null || context == null || operation == null) return;

        List<ExtendedPropertyList> extendedPropertyLists = operation.getExtendedPropertyList();

        if (extendedPropertyLists == null || extendedPropertyLists.isEmpty()) {
            // A null transaction id is treated as 0, which gives the generic tr_other icon.
            operationImage.setImageResource(FavouriteOperationsUtils.getOperationDefaultIconResId(null, operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
        } else {
            for (int i = 0; i < extendedPropertyLists.size(); i++) {
                if (extendedPropertyLists.get(i) != null && extendedPropertyLists.get(i).getExtendedPropertyId() == 1 && extendedPropertyLists.get(i).getExtendedPropertyImageUrl() != null) {
                    operationImage.setImageDrawable(new BitmapDrawable(context.getResources(), UnitConverterClass.base64toBitmap(extendedPropertyLists.get(i).getExtendedPropertyImageUrl())));
                    break;
                } else if (extendedPropertyLists.get(i) != null && extendedPropertyLists.get(i).getExtendedPropertyId() == 2 && extendedPropertyLists.get(i).getExtendedPropertyImageUrl() != null) {
                    // The default icon is shown while loading and on failure, and the loaded
                    // bitmap replaces it.
                    EbkGlideHelper.loadBitmapFromResource(extendedPropertyLists.get(i).getExtendedPropertyImageUrl(), new EbkGlideCustomTargetBitmapListener() {
                        @Override
                        public void onLoadingStarted() {
                            operationImage.setImageResource(FavouriteOperationsUtils.getOperationDefaultIconResId(null, operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            operationImage.setImageResource(FavouriteOperationsUtils.getOperationDefaultIconResId(null, operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource) {
                            operationImage.setImageBitmap(resource);
                        }

                        // A cancelled load leaves the view as it is, for example with the default
                        // icon set when loading started.
                        @Override
                        public void onLoadingCancelled(@Nullable Drawable placeholder) {

                        }
                    });
                    // Glide loads asynchronously, so the loop ends here without waiting for any of
                    // the callbacks.
                    break;
                } else
                    operationImage.setImageResource(FavouriteOperationsUtils.getOperationDefaultIconResId(null, operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
            }
        }
    }

}
