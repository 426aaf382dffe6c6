/*
 * Maps numeric operation and transaction ids to default icon drawables and label strings, and
 * paints favourites and operations into ImageViews, plain or through a Blurry blur of radius 5.
 * Every image method falls back to getOperationDefaultIconResId. Each prefers an image carried by
 * the data first: a favourite's base64 image, or an operation's extended property 1 (base64) or 2
 * (loaded through EbkGlideHelper). The blurred variants first turn the icon drawable into a
 * Bitmap, since every Blurry call here is given a Bitmap. useFavourite routes a favourite through
 * goToPage, and both setOperationImage methods read the current top activity from
 * MobileApplicationClass, so they only act while such an activity exists.
 */
package ca.com.melvono.celero.newbase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.UnitConverterClass;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertyList;
import com.obledor.android.core.model.network.objects.operations.Operation;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class FavouriteOperationsHelper {

    /**
     * Resolves an operation id to a drawable resource id with one switch. When a favourite is
     * passed, its type replaces operationType; every call in this class passes null and gives the
     * id directly. Ids with no case get R.drawable.tr_other, the same icon as id 0, so any int
     * yields a usable resource. Example: 426 has a label in getTransactionIdTypeName but no case
     * here, so it draws tr_other.
     */
    public static int getOperationDefaultIconResId(Context context, @Nullable Favourite favourite,
                                            @Nullable int operationType, boolean isDashboardIcon, boolean isFavoritesIcon) {
        int imageRes;
        if (favourite != null) {
            // Example: a favourite of type 5 passed with operationType 4 resolves to
            // tr_transfer_same_bank, not ic_transfer_own_accounts.
            operationType = favourite.getType();
        }

        // Literal ids and TransactionIDs constants share this switch, and Java rejects duplicate
        // case labels at compile time. A constant whose value equals a listed literal will not
        // build until the two cases are merged.
        switch (operationType) {
            case 0:
                imageRes = R.drawable.tr_other;
                break;
            case 3:
                imageRes = R.drawable.tr_payment_configurable;
                break;
            case 4:
                imageRes = R.drawable.ic_transfer_own_accounts;
                break;
            case 5:
                imageRes = R.drawable.tr_transfer_same_bank;
                break;
            case 6:
                imageRes = R.drawable.tr_transfer_other_bank;
                break;
            case CeleroConstants.TransactionIDs.RENAME_ACCOUNT_ID:
                imageRes = R.drawable.tr_account_rename;
                break;
            // Stacked labels share one icon; 378 further down also maps to
            // tr_transfer_scheduled_cancel, so three ids give this drawable.
            case 12:
            case CeleroConstants.TransactionIDs.CANCEL_SCHEDULE_TRANSFERS_ID:
                imageRes = R.drawable.tr_transfer_scheduled_cancel;
                break;
            case 15:
                imageRes = R.drawable.tr_user_create;
                break;
            case CeleroConstants.TransactionIDs.DELETE_PAYEE_TRANSACTION_ID:
            case CeleroConstants.TransactionIDs.DELETE_PAYEE_ID:
                imageRes = R.drawable.tr_payement_delete;
                break;
            case 21:
                imageRes = R.drawable.tr_card_limit;
                break;
            case 29:
                imageRes = R.drawable.tr_card_payment_option;
                break;
            case 32:
                imageRes = R.drawable.tr_payment_phone_topup;
                break;
            case 39:
                imageRes = R.drawable.tr_cheques_cancel;
                break;
            case CeleroConstants.TransactionIDs.MDC_CHEQUE_DEPOSIT:
            case CeleroConstants.TransactionIDs.MDC_CHEQUE_DEPOSIT_COMPLETED:
                imageRes = R.drawable.tr_cheques_capture;
                break;
            case 50:
                imageRes = R.drawable.tr_loan_calculation;
                break;
            case 56:
                imageRes = R.drawable.tr_transfer_international;
                break;
            case 137:
                imageRes = R.drawable.tr_payment_state;
                break;
            case 144:
                imageRes = R.drawable.tr_term_deposit_withdrawal;
                break;
            case 163:
                imageRes = R.drawable.tr_payment_configurable;
                break;
            case 168:
                imageRes = R.drawable.tr_payment_utility_topup;
                break;
            case 209:
                imageRes = R.drawable.tr_term_deposit_increase;
                break;
            case 248:
                imageRes = R.drawable.tr_term_deposit_apply;
                break;
            case 279:
                imageRes = R.drawable.tr_cheques_request;
                break;
            case 354:
                imageRes = R.drawable.tr_card_pay;
                break;
            case 378:
                imageRes = R.drawable.tr_transfer_scheduled_cancel;
                break;
            case 512:
                imageRes = R.drawable.tr_settings_notification;
                break;
            case 639:
                imageRes = R.drawable.tr_other_login;
                break;
            case 974:
                imageRes = R.drawable.tr_payment_phone_topup;
                break;
            case 1108:
                imageRes = R.drawable.corp_tr_transfer_multiple;
                break;
            case 1621:
                imageRes = R.drawable.corp_tr_transfer_ps2;
                break;
            // 2064 and CHANGE_PASS_ID are paired the same way in getTransactionIdTypeName, so icon
            // and label stay in step for both ids.
            case 2064:
            case CeleroConstants.TransactionIDs.CHANGE_PASS_ID:
                imageRes = R.drawable.access_code;
                break;
            case 2079:
                imageRes = R.drawable.tr_user_edit;
                break;
            // This group reuses tr_settings_notification, which 512 above also returns.
            case 2083:
            case 2084:
            case CeleroConstants.TransactionIDs.ALERTS_SECURITY_ID:
                imageRes = R.drawable.tr_settings_notification;
                break;
            case 3023:
            case 3024:
                imageRes = R.drawable.ic_bulk_approval;
                break;
            case 3073:
                imageRes = R.drawable.tr_lock_devices;
                break;
            case 3074:
                imageRes = R.drawable.tr_unlock_devices;
                break;
            case CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID:
                imageRes = R.drawable.tr_transfer_other_bank;
                break;
            case CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID:
                imageRes = R.drawable.ic_transfer_own_accounts;
                break;
            case CeleroConstants.TransactionIDs.PAY_BILLS_ID:
                imageRes = R.drawable.tr_immeddiate_pay_bill;
                break;
            case CeleroConstants.TransactionIDs.ADD_PAYEE_ID:
                imageRes = R.drawable.tr_payee_add;
                break;
            case CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_ID:
                imageRes = R.drawable.change_contact;
                break;
            case CeleroConstants.TransactionIDs.OPEN_CHECKING_ACCOUNT:
                imageRes = R.drawable.tr_account_list;
                break;
            case CeleroConstants.TransactionIDs.OPEN_SAVING_ACCOUNT:
                imageRes = R.drawable.ic_open_savings;
                break;
            case CeleroConstants.TransactionIDs.OPEN_TERM_DEPOSIT_ACCOUNT:
                imageRes = R.drawable.ic_open_term_deposit;
                break;
            case CeleroConstants.TransactionIDs.OPEN_TERM_DEPOSIT_RRSP_ACCOUNT:
                imageRes = R.drawable.ic_open_retirement;
                break;
            case CeleroConstants.TransactionIDs.OPEN_TERM_DEPOSIT_TFSA_ACCOUNT:
                imageRes = R.drawable.ic_open_investments;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFERS_MANAGE_PROFILE:
                imageRes = R.drawable.tr_etransfers_manage_profile;
                break;
            case CeleroConstants.TransactionIDs.ADD_DELEGATE_ID:
                imageRes = R.drawable.tr_sbusiness_create_delegate;
                break;
            case CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_SB_ID:
                imageRes = R.drawable.change_contact;
                break;
            case CeleroConstants.TransactionIDs.EDIT_DELEGATE_ID:
                imageRes = R.drawable.tr_sbusiness_edit_delegate;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFERS_ADD_CONTACT_ID:
                imageRes = R.drawable.etransfers_add_contact;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFERS_EDIT_CONTACT_ID:
                imageRes = R.drawable.etransfers_edit_contact;
                break;
            // 1000062, 1000071 and ETRANSFER_SEND_MONEY all resolve to ic_etransfer_send.
            case 1000062:
                imageRes = R.drawable.ic_etransfer_send;
                break;
            case CeleroConstants.TransactionIDs.ADD_AUTO_DEPOSIT_REGISTRATION_ID:
                imageRes = R.drawable.tr_etransfer_add_ad;
                break;
            case CeleroConstants.TransactionIDs.EDIT_AUTO_DEPOSIT_REGISTRATION_ID:
                imageRes = R.drawable.tr_etransfer_edit_ad;
                break;
            case CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID:
                imageRes = R.drawable.ic_etransfer_receive;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY:
                imageRes = R.drawable.ic_etransfer_send;
                break;
            case 1000069:
                imageRes = R.drawable.tr_etransfers_decline;
                break;
            case 1000071:
                imageRes = R.drawable.ic_etransfer_send;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFERS_ACCEPT_INCOMING:
            case 1000075:
                imageRes = R.drawable.tr_etransfers_accept;
                break;
            case 1000076:
                imageRes = R.drawable.tr_sbusiness_add_profile;
                break;
            case 1000078:
                imageRes = R.drawable.tr_sbusiness_remove_profile;
                break;
            case CeleroConstants.TransactionIDs.CRA_PAYMENT_REMOVE_ACCOUNT_ID:
                imageRes = R.drawable.tr_cra_remove_account;
                break;
            case CeleroConstants.TransactionIDs.CRA_PAYMENT_ADD_ACCOUNT_ID:
                imageRes = R.drawable.tr_cra_add_account;
                break;
            case CeleroConstants.TransactionIDs.CRA_FILE_ONLY_ID:
                imageRes = R.drawable.tr_cra_file_only;
                break;
            // Three CRA filing ids share this icon, while CRA_FILE_ONLY_ID above keeps its own.
            case CeleroConstants.TransactionIDs.CRA_FILE_ID:
            case 1000090:
            case CeleroConstants.TransactionIDs.CRA_FILE_REMIT_ID:
                imageRes = R.drawable.tr_cra_file_remit;
                break;
            case CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID:
                imageRes = R.drawable.tr_transfer_scheduled;
                break;
            case CeleroConstants.TransactionIDs.DELETE_IMMEDIATE_PAYMENT_ID:
                imageRes = R.drawable.tr_payement_delete;
                break;
            // The base MANAGE_DEBIT_CARDS id and each listed setting or lock variant draw
            // manage_cards. A new variant must be added to this group or it falls to tr_other.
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
                imageRes = R.drawable.manage_cards;
                break;
            case CeleroConstants.TransactionIDs.CRA_DIRECT_DEPOSIT_EXECUTION:
                imageRes = R.drawable.tr_cra_deposit;
                break;
            // Unknown, negative or newly added ids land here, so imageRes is assigned on every
            // path before the return.
            default:
                imageRes = R.drawable.tr_other;
        }
        return imageRes;
    }

    /**
     * Opens one of four pages for a favourite whose type is one of six constants; the three
     * transfer ids share GOTO_TRANSFER_FUNDS. Any other type returns without navigating and
     * without signalling it to the caller.
     */
    public static void useFavourite(Favourite favourite) {
        ApplicationPageTag pageTag;
        // The favourite travels in the second PageData slot. The object is built before the
        // switch, so it is also created, then dropped, for types that do not navigate.
        PageData pageData = new PageData(null, favourite,
                null, null, null);

        int favouriteType = favourite.getType();
        switch (favouriteType) {
            case CeleroConstants.TransactionIDs.PAY_BILLS_ID:
                pageTag = ApplicationPageTag.GOTO_PAY_BILLS;
                break;
            case CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID:
            case CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID:
            case CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID:
                pageTag = ApplicationPageTag.GOTO_TRANSFER_FUNDS;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY:
                pageTag = ApplicationPageTag.GOTO_ETRANSFERS_SEND_MONEY;
                break;
            case CeleroConstants.TransactionIDs.E_TRANSFERS_REQUEST_MONEY_ID:
                pageTag = ApplicationPageTag.GOTO_E_TRANSFERS_REQUEST;
                break;
            // No page exists for this type, so the method ends before goToPage and nothing on
            // screen changes.
            default:
                return;
        }
        // object and fragmentRedirectClass are null, so pageData is the only payload the
        // destination receives.
        FavouriteOperationsHelper.goToPage(pageTag, null, null, pageData);
    }

    /**
     * Hands navigation to the app's current top activity, and only when that activity is a
     * NewBaseActivity; with any other top activity, or none, the call does nothing. The top
     * activity is read at call time, so navigation goes to whichever activity is on top at that
     * moment.
     */
    protected static void goToPage(ApplicationPageTag pageTag, Object object, Class fragmentRedirectClass, PageData pageData) {
        // instanceof is false for null, so a missing top activity needs no separate check. The
        // activity is fetched twice, once for the test and once for the cast.
        if (MobileApplicationClass.getInstance().getTopActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) MobileApplicationClass.getInstance().getTopActivity()).goToFragment(pageTag, object, fragmentRedirectClass, pageData);
        }
    }

    /**
     * Sets the unblurred default icon for a bare operation id. The top activity serves only as the
     * Context argument; if it or the view is null, the view is left unchanged.
     */
    public static void setOperationImage(ImageView imageView, int operationId) {
        FragmentActivity activity = MobileApplicationClass.getInstance().getTopActivity();
        if (imageView != null && activity != null) {
            // Passing null as the favourite makes operationId the id that is looked up.
            imageView.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(activity, null,
                    operationId, false, false));
        }
    }

    /**
     * Shows a favourite's icon through the Blurry chain with the argument 5. A stored base64 image
     * takes precedence over the type icon. A null favourite gets the type-0 icon.
     */
    public static void setFavouriteBluredImage(ImageView imageView, Context context, Favourite favourite, boolean isDashboardIcon, boolean isFavoritesIcon) {
        if (favourite != null) {
            // A non-empty base64 string is decoded with UnitConverterClass.base64toBitmap and
            // blurred; the favourite's type is not consulted on this path.
            if (!TextUtils.isEmpty(favourite.getImage())) {
                Blurry.with(context)
                        .radius(5)
                        .from(UnitConverterClass.base64toBitmap(favourite.getImage()))
                        .into(imageView);
            } else {
                // A favourite without a type returns here with no image set, so the view keeps
                // whatever it showed before. Only a null favourite gets the type-0 icon.
                if (favourite.getType() == null) return;

                // The drawable is loaded only to pick how to turn it into a Bitmap and to read its
                // size.
                Drawable drawable = ContextCompat.getDrawable(context, FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                        favourite.getType(), isDashboardIcon, isFavoritesIcon));

                if (drawable != null) {
                    int srcWidth = drawable.getIntrinsicWidth();
                    int srcHeight = drawable.getIntrinsicHeight();

                    Bitmap bitmap;
                    // For a BitmapDrawable the id is resolved again, and BitmapUtils builds the
                    // bitmap from the resource id rather than from this drawable instance.
                    if (drawable instanceof BitmapDrawable) {
                        bitmap = BitmapUtils.getBitmapFromDrawable(context, FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                                favourite.getType(), isDashboardIcon, isFavoritesIcon));
                    } else {
                        // Other drawables, such as vectors, are drawn into a new ARGB_8888 bitmap
                        // at their intrinsic size. Bitmap.createBitmap throws for a width or
                        // height of zero or less, so this path needs a drawable that reports a
                        // positive intrinsic size.
                        bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // A new Drawable has empty bounds and would draw nothing, so the bounds
                        // are stretched over the whole canvas before drawing.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }

                    // Radius 5 matches every other Blurry call in this class.
                    Blurry.with(context)
                            .radius(5)
                            .from(bitmap)
                            .into(imageView);
                }
            }
        } else {
            // A null favourite uses id 0, which resolves to tr_other. It goes straight through
            // BitmapUtils, without the BitmapDrawable check the typed path makes.
            Blurry.with(context)
                    .radius(5)
                    .from(BitmapUtils.getBitmapFromDrawable(context, FavouriteOperationsHelper.getOperationDefaultIconResId(context,
                            null, 0, isDashboardIcon, isFavoritesIcon)))
                    .into(imageView);
        }

    }

    /**
     * Returns a display label for a transaction id by picking a string resource in one switch and
     * resolving it through the context's resources, so the text follows that context's locale. Id
     * 0 and unlisted ids give different strings: 0 gives integrated_position_unknown and anything
     * unlisted gives edit_favorite_operation_type_unknown. The ids listed here differ from the
     * icon switch: 15 has its own icon but the default label.
     */
    public static String getTransactionIdTypeName(Context context, int transactionId) {
        int stringId;
        switch (transactionId) {
            case 3:
                stringId = R.string.favorite_type_utility_payment;
                break;
            case 1621:
                stringId = R.string.favorite_type_ps2_transfer;
                break;
            case 4:
                stringId = R.string.favorite_type_own_account_transfer;
                break;
            case CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID:
                stringId = R.string.favorite_type_intra_transfers;
                break;
            case CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID:
                stringId = R.string.favorite_type_inter_transfers;
                break;
            case CeleroConstants.TransactionIDs.UPDATE_CONTACT_INFO_ID:
                stringId = R.string.favorite_type_update_contact;
                break;
            case 2064:
            case CeleroConstants.TransactionIDs.CHANGE_PASS_ID:
                stringId = R.string.favorite_type_change_access_code;
                break;
            case CeleroConstants.TransactionIDs.ADD_PAYEE_ID:
                stringId = R.string.favorite_type_add_payee;
                break;
            case CeleroConstants.TransactionIDs.DELETE_PAYEE_ID:
                stringId = R.string.favorite_type_delete_payee;
                break;
            case 279:
                stringId = R.string.favorite_type_cheques_request;
                break;
            case 137:
                stringId = R.string.favorite_type_dli_payment;
                break;
            case 974:
                stringId = R.string.favorite_type_phone_bill_payment;
                break;
            case CeleroConstants.TransactionIDs.PAY_BILLS_ID:
                stringId = R.string.favorite_type_pay_bills;
                break;
            case CeleroConstants.TransactionIDs.SCHEDULE_TRANSFERS_ID:
                stringId = R.string.favorite_type_schedule_transfers;
                break;
            case 5:
                stringId = R.string.favorite_type_same_bank_account_transfer;
                break;
            case 6:
                stringId = R.string.favorite_type_other_bank_transfer;
                break;
            case 354:
                stringId = R.string.favorite_type_card_account_payment;
                break;
            case 168:
                stringId = R.string.favorite_type_recharges;
                break;
            case 163:
                stringId = R.string.favorite_type_parameterized_payments;
                break;
            case 1108:
                stringId = R.string.favorite_type_multiple_transfer;
                break;
            case 248:
                stringId = R.string.favorite_type_saving_create;
                break;
            case 426:
                stringId = R.string.favorite_type_request_exchange;
                break;
            case 29:
                stringId = R.string.favorite_type_change_card_option;
                break;
            case 32:
                stringId = R.string.favorite_type_change_contact;
                break;
            case 39:
                stringId = R.string.favorite_type_cheque_cancelation;
                break;
            case 144:
                stringId = R.string.favorite_type_end_term_deposit;
                break;
            case 21:
                stringId = R.string.favorite_type_change_card_acount_limit;
                break;
            case CeleroConstants.TransactionIDs.ETRANSFER_SEND_MONEY:
                stringId = R.string.e_transfer_transactions_details_type_send;
                break;
            case 378:
                stringId = R.string.favorite_type_transfer_cancelation;
                break;
            case 0:
                stringId = R.string.integrated_position_unknown;
                break;
            default:
                stringId = R.string.edit_favorite_operation_type_unknown;
                break;
        }

        return context.getResources().getString(stringId);
    }

    /**
     * Shows a favourite unblurred, with the same precedence as setFavouriteBluredImage: a
     * non-empty base64 image first, then the icon for its type, and the type-0 icon for a null
     * favourite. A non-null favourite without a type returns and leaves the view untouched.
     * imageView and context must be non-null.
     */
    public static void setFavouriteImage(ImageView imageView, Context context, Favourite favourite, boolean isDashboardIcon, boolean isFavoritesIcon) {
        int operationType = 0;
        if (favourite != null) {
            if (!TextUtils.isEmpty(favourite.getImage())) {
                // The BitmapDrawable is built with the context's resources so the decoded bitmap
                // is scaled for the screen density. The return skips the type icon.
                imageView.setImageDrawable(new BitmapDrawable(context.getResources(), UnitConverterClass.base64toBitmap(favourite.getImage())));
                return;
            } else {
                if (favourite.getType() == null) return;

                operationType = favourite.getType();
            }
        }

        // Reached with a null favourite, where operationType stays 0 and tr_other is shown, or
        // with the favourite's unboxed non-null type.
        imageView.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                operationType, isDashboardIcon, isFavoritesIcon));
    }

    /**
     * Applies the same rules as the Favourite overload to a FavouriteInput, reading its image and
     * type the same way; a change to one overload needs the same change in the other.
     */
    public static void setFavouriteImage(ImageView imageView, Context context, FavouriteInput favourite, boolean isDashboardIcon, boolean isFavoritesIcon) {
        int operationType = 0;
        if (favourite != null) {
            if (!TextUtils.isEmpty(favourite.getImage())) {
                imageView.setImageDrawable(new BitmapDrawable(context.getResources(), UnitConverterClass.base64toBitmap(favourite.getImage())));
                return;
            } else {
                if (favourite.getType() == null) return;
                operationType = favourite.getType();
            }
        }

        imageView.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                operationType, isDashboardIcon, isFavoritesIcon));
    }

    /**
     * Shows an operation's image unblurred, preferring its extended properties over the id icon.
     * Entries are scanned in list order. The first entry with id 1 and a non-null value is decoded
     * as base64 and ends the scan. The first with id 2 and a non-null value is handed to
     * EbkGlideHelper and ends the scan. Any other entry sets the default icon and lets the scan
     * continue, and a null transaction id counts as 0 throughout.
     */
    public static void setOperationImage(final ImageView imageView, Operation operation) {
        FragmentActivity activity = MobileApplicationClass.getInstance().getTopActivity();
        // Returns before touching the view if the view, the top activity or the operation is null.
        if (imageView == null || activity == null || operation == null)
            return;

        // The activity is held in a final local so the anonymous listener below can capture it and
        // resolve the fallback icon after this method has returned.
        final Context context = activity;
        List<ExtendedPropertyList> extendedPropertyList = operation.getExtendedPropertyList();
        if (extendedPropertyList == null || extendedPropertyList.isEmpty()) {
            // A null transaction id falls back to the id 0 icon on this path.
            imageView.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                    operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
        } else {
            // Example: for the entries [id 3, id 1 with data], the first pass sets the default
            // icon, and the second replaces it with the decoded image and stops.
            for (int i = 0; i < extendedPropertyList.size(); i++) {
                // property id 1: base64 image
                if (extendedPropertyList.get(i) != null && extendedPropertyList.get(i).getExtendedPropertyId() == 1
                        && extendedPropertyList.get(i).getExtendedPropertyImageUrl() != null) {
                    // The decoded image is shown unblurred, and the following return means later
                    // entries are never inspected.
                    imageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                            UnitConverterClass.base64toBitmap(extendedPropertyList.get(i).getExtendedPropertyImageUrl())));
                    return;
                }
                // property id 2: image loaded through Glide
                if (extendedPropertyList.get(i) != null && extendedPropertyList.get(i).getExtendedPropertyId() == 2
                        && extendedPropertyList.get(i).getExtendedPropertyImageUrl() != null) {
                    // Loading-start and failure show the default icon, and the loaded bitmap
                    // replaces it.
                    EbkGlideHelper.loadBitmapFromResource(extendedPropertyList.get(i).getExtendedPropertyImageUrl(), new EbkGlideCustomTargetBitmapListener() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource) {
                            imageView.setImageBitmap(resource);
                        }

                        // Cancellation leaves the view as it is.
                        @Override
                        public void onLoadingCancelled(@Nullable Drawable param) {
                        }

                        @Override
                        public void onLoadingStarted() {
                            imageView.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                                    operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable param) {
                            imageView.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                                    operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
                        }
                    });
                    // The load completes later through the listener; returning here means entries
                    // after this one are not examined.
                    return;
                } else {
                    // This else pairs only with the id-2 test, so null entries, id-1 entries with
                    // a null value and all other ids land here. The default icon is set and the
                    // loop goes on, so a later matching entry still wins.
                    imageView.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                            operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
                }
            }
        }
    }

    /**
     * Blurred version of setOperationImage that uses the same extended-property precedence. Here a
     * bitmap loaded through Glide is passed into the Blurry chain.
     */
    public static void setBluredOperationImage(ImageView imageView, Context context, Operation operation) {
        // Uses the supplied context rather than the top activity, and returns with no change if
        // any argument is null.
        if (imageView == null || context == null || operation == null) return;

        List<ExtendedPropertyList> extendedPropertyList = operation.getExtendedPropertyList();
        // Without extended properties, the id icon is rasterised the same way as in
        // setFavouriteBluredImage, including the second id lookup for BitmapDrawables.
        if (extendedPropertyList == null || extendedPropertyList.isEmpty()) {
            Drawable drawable = ContextCompat.getDrawable(context, FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                    operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));

            // A resource that cannot be loaded leaves the view unchanged.
            if (drawable == null) return;

            int srcWidth = drawable.getIntrinsicWidth();
            int srcHeight = drawable.getIntrinsicHeight();

            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = BitmapUtils.getBitmapFromDrawable(context, FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                        operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
            } else {
                bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }

            Blurry.with(context)
                    .radius(5)
                    .from(bitmap)
                    .into(imageView);
        } else {
            for (int i = 0; i < extendedPropertyList.size(); i++) {
                if (extendedPropertyList.get(i) != null && extendedPropertyList.get(i).getExtendedPropertyId() == 1
                        && extendedPropertyList.get(i).getExtendedPropertyImageUrl() != null) {
                    // The base64 value is decoded and wrapped in a BitmapDrawable, and its bitmap
                    // is taken straight back out for Blurry.
                    Bitmap bitmap = new BitmapDrawable(context.getResources(),
                            UnitConverterClass.base64toBitmap(extendedPropertyList.get(i).getExtendedPropertyImageUrl())).getBitmap();

                    Blurry.with(context)
                            .radius(5)
                            .from(bitmap)
                            .into(imageView);
                    return;
                }
                if (extendedPropertyList.get(i) != null && extendedPropertyList.get(i).getExtendedPropertyId() == 2
                        && extendedPropertyList.get(i).getExtendedPropertyImageUrl() != null) {
                    // The lambda receives only the loaded bitmap and blurs it into the view.
                    // Unlike setOperationImage, no default icon is set here while the load runs.
                    EbkGlideHelper.loadBitmapFromResource(extendedPropertyList.get(i).getExtendedPropertyImageUrl(),
                            bitmap -> Blurry.with(context)
                                    .radius(5)
                                    .from(bitmap)
                                    .into(imageView));
                    // Like the id-1 branch, this return stops the scan, so later entries are not
                    // examined.
                    return;
                } else {
                    // Each non-matching entry blurs the default icon into the view again before
                    // the scan continues; a later id-1 or id-2 entry then replaces it.
                    Bitmap bitmap = BitmapUtils.getBitmapFromDrawable(context,
                            FavouriteOperationsHelper.getOperationDefaultIconResId(context, null, operation.getTransactionId() == null ? 0 : operation.getTransactionId(), false, false));
                    Blurry.with(context)
                            .radius(5)
                            .from(bitmap)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * Shows the unblurred id icon for a pending operation. A null operation shows the id-0 icon,
     * while a non-null operation with a null transaction id returns without touching the view.
     * setOperationImage instead treats a null id as 0.
     */
    public static void setPendingOperationImage(ImageView imageView, Context context, Operation operation, boolean isDashboardIcon, boolean isFavoritesIcon) {
        int operationType = 0;
        if (operation != null) {
            if (operation.getTransactionId() == null) return;

            operationType = operation.getTransactionId();
        }

        imageView.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(context, null,
                operationType, isDashboardIcon, isFavoritesIcon));
    }
}
