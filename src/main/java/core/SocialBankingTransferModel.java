/*
 * Sends social banking transfers and checks which phone contacts hold cross-contact subscriptions.
 * Subscription checks go through a separate callback bound to this model, while transfers use this
 * class itself as the callback. A transfer stores its phone contact in a field before sending. On
 * success, that contact is moved to the front of the user's cached recent-contacts list. Each
 * constructor sets one listener, leaving the other null.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingCrossContactSubscriptionsInput;
import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingTransfer;
import com.obledor.android.core.model.network.response.socialBanking.ResponseSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Social banking transfers model.
 */
public final class SocialBankingTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {
    public SocialBankingTransferListener transferListener;
    public CrossContactSubscriptionsListener subscriptionsListener;
    /**
     * Written by each transfer call and read on success, so it holds the contact of the most
     * recent transfer request.
     */
    public PhoneContact phoneContact = null;

    /**
     * Social banking cross contact subscription transfer model initialization.
     *
     * @param listener The cross contact subscriptions listener
     */
    public SocialBankingTransferModel(CrossContactSubscriptionsListener listener) {
        this.subscriptionsListener = listener;
    }

    /**
     * Social banking transfer model initialization.
     *
     * @param listener The social banking transfer listener
     */
    public SocialBankingTransferModel(SocialBankingTransferListener listener) {
        this.transferListener = listener;
    }

    /**
     * Social banking cross contact subscriptions.
     *
     * @param doSocialBankingCrossContactSubscriptionsInput The social banking cross contact subscriptions input
     */
    public void subscribeCrossContacts(SocialBankingCrossContactSubscriptionsInput doSocialBankingCrossContactSubscriptionsInput) {

        BaseModelInterface<ResponseSocialBankingCrossContactSubscriptions> callback = new SocialBankingTaskCallback(this);

        RequestSocialBankingCrossContactSubscriptions requestSocialBankingCrossContactSubscriptions = new RequestSocialBankingCrossContactSubscriptions(doSocialBankingCrossContactSubscriptionsInput.getExtendedProperties(),
                doSocialBankingCrossContactSubscriptionsInput.getSocialBankingCrossContactsList());


        // Null headers: the input's custom extra headers are not read for this request.
        NetworkService.getInstance().createWithCallback(null, false, service -> {
            retrofit2.Call<ResponseSocialBankingCrossContactSubscriptions> call = service.fetchSocialBankingCrossContactSubscriptions(requestSocialBankingCrossContactSubscriptions);

            executeTask(doSocialBankingCrossContactSubscriptionsInput.getComponentTag(), call, callback);
        });
    }

    /**
     * Social banking transfer.
     *
     * @param timeSettings           The time settings
     * @param socialBankingTransferInputInput The social banking transfer input
     */
    public void transfer(HashMap<String, String> timeSettings, SocialBankingTransferInput socialBankingTransferInputInput) {

        // The whole input is handed to the request constructor, which picks its own fields from
        // it.
        RequestSocialBankingTransfer requestSocialBankingTransfer = new RequestSocialBankingTransfer(socialBankingTransferInputInput);

        // Stored before sending because onTaskSuccess receives only the call and the response, not
        // the input.
        phoneContact = socialBankingTransferInputInput.getPhoneContact();

        // Time settings form the base map here, with the input's extra headers merged in.
        HashMap<String, String> headers = mergeMaps(timeSettings, socialBankingTransferInputInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers, false, service -> {
            retrofit2.Call<ResponseGenericTransfer> call = service.transferSocialBanking(requestSocialBankingTransfer);

            // This model itself is the callback, so the result comes back to onTaskSuccess or
            // onTaskFailed below.
            executeTask(socialBankingTransferInputInput.getComponentTag(), call, SocialBankingTransferModel.this);
        });
    }

    @Override
    public void onTaskSuccess(retrofit2.Call<ResponseGenericTransfer> call, retrofit2.Response<ResponseGenericTransfer> response) {

        // The listener hears of success before the recent-contacts cache is updated.
        transferListener.onSocialBankingTransferSuccess(response);

        // A contact without an id is never added to the recent list.
        if (phoneContact.getId() != null) {
            ArrayList<PhoneContact> recentPhoneContactsList = DataCacheData.getRecentPhoneContacts();
            if (recentPhoneContactsList != null) {
                for (PhoneContact obj : recentPhoneContactsList) {
                    if (obj.getId().equals(phoneContact.getId())) {
                        // Breaking right after the removal stops the for-each loop from going on
                        // over the changed list, and only the first matching entry is removed.
                        recentPhoneContactsList.remove(obj);
                        break;
                    }
                }

                // Example: cached [A, B, C] and a transfer to B gives [B, A, C]; a transfer to a
                // new contact D gives [D, A, B, C]. No length limit is applied here.
                recentPhoneContactsList.add(0, phoneContact);
            } else {
                // With no cached list, a new one holding only this contact is created.
                recentPhoneContactsList = new ArrayList<>();
                recentPhoneContactsList.add(phoneContact);
            }
            // The key is per user: the current username followed by _recentPhoneContactsList.
            DataCacheData.storeObject(CustomLogin.getUsername() + "_recentPhoneContactsList", recentPhoneContactsList);
        }
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Failure only forwards to the listener; phoneContact keeps its value and the cache is
        // left as it was.
        transferListener.onSocialBankingTransferFailed(message, errorObj);
    }

    /**
     * The social banking transfers.
     *
     */
    public interface SocialBankingTransferListener {
        void onSocialBankingTransferSuccess(retrofit2.Response<ResponseGenericTransfer> response);

        void onSocialBankingTransferFailed(String message, ErrorObj error);
    }

    /**
     * The social banking transfer cross contact subscriptions.
     *
     */
    public interface CrossContactSubscriptionsListener {
        void onDoSocialBankingCrossContactSubscriptionsSuccess(retrofit2.Response<ResponseSocialBankingCrossContactSubscriptions> response);

        void onDoSocialBankingCrossContactSubscriptionsFailed(String message, ErrorObj error);
    }
}
