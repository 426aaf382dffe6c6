/*
 * Declares the callbacks a social banking transfer screen receives: results of loading
 * cross-contact subscriptions, loading international codes, adding a contact, the transfer itself,
 * and a mandatory-permission check. Each request has a success callback with its output object and
 * a failure callback with a display message and an ErrorObj.
 */
package com.obledor.android.core.features.views.transfer.socialBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.countryCodes.SocialBankingInternationalCodesOutput;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import java.util.List;

/**
 * Screen contract of the SocialBankingTransfer requests; loading calls come from BaseView.
 */
public interface SocialBankingTransferView extends BaseView {

    void onSocialBankingCrossContactSubscriptionsFailed(String message, ErrorObj errorObj);

    /**
     * Unlike the other failure callbacks, this one also carries the list of mandatory permissions
     * that were denied.
     */
    void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> deniedMandatoryPermissions);

    void onSocialBankingCrossContactSubscriptionsSuccess(SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput);

    void onGetInternationalCodesError(String message, ErrorObj errorObj);

    void onAddContactError(String message, ErrorObj errorObj);

    void onGetInternationalCodesSuccess(SocialBankingInternationalCodesOutput socialBankingInternationalCodesOutput);

    /**
     * Receives the same output type as onSocialBankingCrossContactSubscriptionsSuccess.
     */
    void onAddContactSuccess(SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput);

    void onSocialBankingTransferSuccess(BaseTransactionOutput accountsTransferOutput);

    void onSocialBankingTransferFailed(String message, ErrorObj error);
}
