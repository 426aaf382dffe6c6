/*
 * Presenter for transfers to phone contacts: it loads international codes, reads device contacts
 * after a permission check, asks the server which contacts are subscribed, optionally saves a new
 * contact to the device, and sends transfers with different header sets. Models report back
 * through the listener interfaces this class implements, and each callback forwards the result to
 * the view. The field actualExecution records which request started the cross-contact lookup, so
 * one success or failure callback can route to either the contacts-list or the add-contact view
 * methods. totalPhoneContacts holds the contacts that were sent, and the response is matched
 * against it. componentTag holds the tag of the latest request and decides whether loading is
 * shown or hidden.
 */
package com.obledor.android.core.features.presenters.transfer.socialBanking;

import android.Manifest;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.socialBanking.SocialBankingTransferView;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.socialBanking.SocialBankingPhoneContactInput;
import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingCrossContactSubscriptionsInput;
import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingTransferInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingCrossContacts;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;
import com.obledor.android.core.model.network.response.socialBanking.ResponseSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.countryCodes.SocialBankingInternationalCodesOutput;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsListInterface;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.PhoneContactsUtils;

import core.SocialBankingTransferModel;
import core.InternationalCodesModel;

import app.network.api.SingleEntryMap;
import app.network.api.AppResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Implements three model listener interfaces so the models it creates call back into this
 * presenter; the type parameter lets subclasses bind a more specific view.
 */
@InjectViewState
public class SocialBankingTransferPresenter<T extends SocialBankingTransferView> extends BasePresenter<T>
        implements InternationalCodesModel.InternationalCodesCallback,
        SocialBankingTransferModel.CrossContactSubscriptionsListener,
        SocialBankingTransferModel.SocialBankingTransferListener {

    public static final int TRANSACTION_ID = 3002;
    private static final String TAG = "SocialBankingTransferPresenter";
    /**
     * Contacts sent in the latest cross-contact lookup, later deduplicated and matched against the
     * server reply; createContact replaces it with a one-item list.
     */
    private List<PhoneContact> totalPhoneContacts;
    /**
     * Last started action; the cross-contact callbacks read it to pick between contacts-list and
     * add-contact view methods, so starting another action before the reply changes where that
     * reply goes.
     */
    private ExecuteAction actualExecution;
    /**
     * Replaced on every lookup or transfer, so it always refers to the model of the most recent
     * request.
     */
    private SocialBankingTransferModel socialBankingTransferModel;
    /**
     * Tag of the most recent request; every callback checks pending tasks for this tag before
     * hiding loading, so overlapping requests share one tag.
     */
    private Integer componentTag;

    public SocialBankingTransferPresenter() {
    }

    /**
     * Sets actualExecution before the null check, so even a rejected call changes the recorded
     * action.
     */
    public void getInternationalCodes(BaseInput baseInput) {
        actualExecution = ExecuteAction.getInternationalCodes;
        InternationalCodesModel internationalCodesModel = new InternationalCodesModel(this);
        // Null input reports error code 5 through the international-codes error callback instead
        // of calling the model.
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetInternationalCodes();
            return;
        }
        this.componentTag = baseInput.getComponentTag();
        // Loading is shown only when no task for this tag is already pending, so several requests
        // on one component share a single loading indicator.
        if (!BaseModel.existPendingTasks(baseInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // The result arrives in onGetInternationalCodesSuccess or onGetInternationalCodesError
        // below.
        internationalCodesModel.loadInternationalCodes(false, baseInput);
    }

    public void getContactsListWithSocialBanking(BaseInput baseInput) {
        actualExecution = ExecuteAction.getContacts;

        // Null input is reported through the cross-contact failure callback with code 5; no
        // permission check runs.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSocialBankingCrossContactSubscriptionsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        // Both read and write contact permissions must be granted; if either is denied, the view
        // gets a code 13 error with the list of denied permissions.
        getValidatePermissions().
                addMandatoryPermissions(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS).
                setListener(new ValidatePermissions.ValidatePermissionsListener() {
                    @Override
                    public void onMandatoryPermissionDenied(String message, List<String> deniedMandatoryPermissions) {
                        ErrorObj error = new ErrorObj("13", null, message, null, false);
                        getViewState().onMandatoryPermissionsFailed(message, error, deniedMandatoryPermissions);
                    }

                    @Override
                    public void onPermissionsValid() {
                        // Receives the device contacts once PhoneContactsUtils finishes reading
                        // them.
                        SocialBankingContactsListInterface socialBankingContactsListInterface = new SocialBankingContactsListInterface() {
                            @Override
                            public void onGetContactsFinished(List<PhoneContact> resultPhoneContacts) {
                                // With no device contacts the server call is skipped and the view
                                // gets an empty success output; totalPhoneContacts keeps its
                                // previous value in that case.
                                if (resultPhoneContacts.size() == 0) {
                                    SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput = new SocialBankingContactsWithCrossContactOutput(resultPhoneContacts);
                                    getViewState().onSocialBankingCrossContactSubscriptionsSuccess(socialBankingContactsWithCrossContactOutput);
                                } else {
                                    // Must be set before buildCrossContactsInput, which builds the
                                    // request from this field.
                                    totalPhoneContacts = resultPhoneContacts;
                                    doSocialBankingCrossContactSubscriptions(buildCrossContactsInput(baseInput));
                                }
                            }
                        };
                        new PhoneContactsUtils().execute(socialBankingContactsListInterface);
                    }
                }).
                checkPermissions();
    }

    /**
     * Adds one contact entered by the user: it checks it against the server and, if requested,
     * saves it to the device once the server confirms it.
     */
    public void createContact(SocialBankingPhoneContactInput socialBankingPhoneContactInput) {
        if (socialBankingPhoneContactInput == null) {
            invalidPresenterInputErrorOnCreateContact();
            return;
        }

        // Only write permission is needed here, because device contacts are not read.
        getValidatePermissions().
                addMandatoryPermissions(Manifest.permission.WRITE_CONTACTS).
                setListener(new ValidatePermissions.ValidatePermissionsListener() {
                    @Override
                    public void onMandatoryPermissionDenied(String message, List<String> deniedMandatoryPermissions) {
                        ErrorObj error = new ErrorObj("13", null, message, null, false);
                        getViewState().onMandatoryPermissionsFailed(message, error, deniedMandatoryPermissions);
                    }

                    @Override
                    public void onPermissionsValid() {
                        // The save flag is stored on the shared addNewContact enum constant and
                        // stays there until the next createContact call overwrites it.
                        actualExecution = ExecuteAction.addNewContact.setToSaveContact(socialBankingPhoneContactInput.isToSaveOnDevice());
                        totalPhoneContacts = new ArrayList<>();
                        // The single contact is built from number and name only; the matching loop
                        // in the success callback has a special case for a new contact with no
                        // ids.
                        totalPhoneContacts.add(new PhoneContact(socialBankingPhoneContactInput.getNumber(), socialBankingPhoneContactInput.getName()));
                        doSocialBankingCrossContactSubscriptions(buildCrossContactsInput(socialBankingPhoneContactInput));
                    }
                }).
                checkPermissions();
    }

    private void invalidPresenterInputErrorOnGetInternationalCodes() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetInternationalCodesError(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Same code 5 error as the other null-input handlers, routed to the add-contact error
     * callback.
     */
    private void invalidPresenterInputErrorOnCreateContact() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onAddContactError(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Copies id, number and name of each contact in totalPhoneContacts, in list order, and carries
     * over the tag, extended properties and extra headers of the given input.
     */
    private SocialBankingCrossContactSubscriptionsInput buildCrossContactsInput(BaseInput baseInput) {
        List<SocialBankingCrossContacts> socialBankingCrossContactsList = new ArrayList<>();
        for (PhoneContact phoneContact : totalPhoneContacts) {
            socialBankingCrossContactsList.add(new SocialBankingCrossContacts(phoneContact.getId(), phoneContact.getNumber(), phoneContact.getName()));
        }
        return new SocialBankingCrossContactSubscriptionsInput(baseInput.getComponentTag(), baseInput.getExtendedProperties(),
                baseInput.getCustomExtraHeaders(), socialBankingCrossContactsList);
    }

    /**
     * Reads the recent contacts straight from the data cache; no request or view callback is
     * involved.
     */
    public List<PhoneContact> getRecentPhoneContactsList() {
        return DataCacheData.getRecentPhoneContacts();
    }

    /**
     * A null input or a null contact list returns quietly, with no loading shown and no view
     * callback.
     */
    private void doSocialBankingCrossContactSubscriptions(SocialBankingCrossContactSubscriptionsInput socialBankingCrossContactSubscriptionsInput) {
        if (socialBankingCrossContactSubscriptionsInput == null)
            return;

        if (socialBankingCrossContactSubscriptionsInput.getSocialBankingCrossContactsList() == null)
            return;

        // The tag must be stored before the model call, so the callbacks check pending tasks for
        // this request.
        this.componentTag = socialBankingCrossContactSubscriptionsInput.getComponentTag();
        // The cast picks the cross-contact listener role for this model, so its result comes back
        // through onDoSocialBankingCrossContactSubscriptions callbacks.
        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.CrossContactSubscriptionsListener) this);
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        socialBankingTransferModel.subscribeCrossContacts(socialBankingCrossContactSubscriptionsInput);
    }

    @Override
    public void onGetInternationalCodesSuccess(Response<ResponseGetInternationalCodes> result) {
        // Hides loading only when no other task for the stored tag is pending, mirroring the show
        // check when the request started.
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        // A response without a body still counts as success, and the view receives null instead of
        // an output object.
        if (result.body() != null) {
            SocialBankingInternationalCodesOutput socialBankingInternationalCodesOutput = new SocialBankingInternationalCodesOutput(result.body());
            getViewState().onGetInternationalCodesSuccess(socialBankingInternationalCodesOutput);
        } else {
            getViewState().onGetInternationalCodesSuccess(null);
        }
    }

    /**
     * Passes the model's message and error to the view unchanged.
     */
    @Override
    public void onGetInternationalCodesError(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetInternationalCodesError(message, error);
    }

    /**
     * Turns the server's subscribed-contact list into view output, and for the add-contact flow
     * also decides on error, device save or direct success.
     */
    @Override
    public void onDoSocialBankingCrossContactSubscriptionsSuccess(Response<ResponseSocialBankingCrossContactSubscriptions> result) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput = null;
        if (result.body() != null) {
            final List<PhoneContact> resultsPhoneContacts = new ArrayList<>();

            // An empty or missing server list means no contact matched; the contacts flow shows an
            // empty list, while any other action is reported as add-contact error code 22.
            if (result.body().getResult().getSocialBankingCrossContactsList() == null || result.body().getResult().getSocialBankingCrossContactsList().size() == 0) {
                socialBankingContactsWithCrossContactOutput = new SocialBankingContactsWithCrossContactOutput(resultsPhoneContacts);

                if (actualExecution == ExecuteAction.getContacts) {
                    getViewState().onSocialBankingCrossContactSubscriptionsSuccess(socialBankingContactsWithCrossContactOutput);
                } else {
                    String message = AppResources.getAppResources().getString(R.string.error_adding_contact);
                    getViewState().onAddContactError(message, new ErrorObj("22", null, message, null, false));
                }
                return;
            }

            // Deduplicating first means each phone number is matched against the server list only
            // once.
            distinctPhoneContactsByNumber();

            // Each local contact is compared with each server entry. Example: local id "7", number
            // "555 12" and server id "7", number "55512", name "Ann" match once spaces are
            // removed, so the local name becomes "Ann" and the contact is added to the result.
            for (PhoneContact model : totalPhoneContacts) {
                for (SocialBankingCrossContacts socialBankingCrossContacts : result.body().getResult().getSocialBankingCrossContactsList()) {
                    // A new contact without ids on either side is accepted as is
                    if (actualExecution != ExecuteAction.addNewContact || model.getId() != null || socialBankingCrossContacts.getContactID() != null) {
                        // A match needs an equal id and an equal number after removing spaces; any
                        // difference skips this server entry.
                        if (!socialBankingCrossContacts.getContactID().equals(model.getId())
                                || !socialBankingCrossContacts.getContactNumber().replace(" ", "").equals(model.getNumber().replace(" ", ""))) {
                            continue;
                        }

                        // The server name replaces the local one only when the server sent a name.
                        if (socialBankingCrossContacts.getName() != null) {
                            model.setName(socialBankingCrossContacts.getName());
                        }
                    }

                    // Reached after a match, or straight away in the exempt new-contact case,
                    // where the contact is added once for every server entry.
                    resultsPhoneContacts.add(model);
                }
            }
            final SocialBankingContactsWithCrossContactOutput finalRes = new SocialBankingContactsWithCrossContactOutput(resultsPhoneContacts);

            // Both getContacts and getInternationalCodes go to the contacts-list callback; only
            // addNewContact goes through the add-contact paths.
            if (actualExecution != ExecuteAction.addNewContact) {
                getViewState().onSocialBankingCrossContactSubscriptionsSuccess(finalRes);
            } else {
                // When a save was requested but nothing matched, the contact is not written to the
                // device and code 22 is reported.
                if (ExecuteAction.shouldSaveContact(actualExecution) && resultsPhoneContacts.isEmpty()) {
                    String message = AppResources.getAppResources().getString(R.string.error_adding_contact);
                    getViewState().onAddContactError(message, new ErrorObj("22", null, message, null, false));
                } else if (ExecuteAction.shouldSaveContact(actualExecution)) {
                    // Only the first matched contact is saved, as a new PhoneContact built from
                    // its number and name, and the view hears of success only after the device
                    // write succeeds.
                    PhoneContactsUtils.addContactToDevice(new PhoneContactsUtils.AddNewContactListener() {
                        @Override
                        public void onError() {
                            String message = AppResources.getAppResources().getString(R.string.error_adding_contact);
                            getViewState().onAddContactError(message, new ErrorObj("22", null, message, null, false));
                        }

                        @Override
                        public void onSuccess() {
                            getViewState().onAddContactSuccess(new SocialBankingContactsWithCrossContactOutput(resultsPhoneContacts));
                        }
                    }, new PhoneContact(resultsPhoneContacts.get(0).getNumber(), resultsPhoneContacts.get(0).getName()));
                } else {
                    // Without the save flag, the add succeeds even with an empty match list.
                    getViewState().onAddContactSuccess(new SocialBankingContactsWithCrossContactOutput(resultsPhoneContacts));
                }
            }
        } else {
            // With no body, the contacts flow gets null, and the add-contact flow also gets null,
            // because the output variable is never assigned on this path.
            if (actualExecution == ExecuteAction.getContacts) {
                getViewState().onSocialBankingCrossContactSubscriptionsSuccess(null);
            } else {
                getViewState().onAddContactSuccess(socialBankingContactsWithCrossContactOutput);
            }
        }

    }

    /**
     * Routes the failure by the recorded action, just as the success callback does.
     */
    @Override
    public void onDoSocialBankingCrossContactSubscriptionsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        if (actualExecution == ExecuteAction.getContacts) {
            getViewState().onSocialBankingCrossContactSubscriptionsFailed(message, error);
        } else {
            getViewState().onAddContactError(message, error);
        }
    }

    /**
     * Keeps one contact per phone number with spaces removed. Example: "555 1", "5551" and "777"
     * give the keys "5551" and "777", so the first contact with "5551" and the contact with "777"
     * remain. The result follows HashSet iteration order, not the original order.
     */
    private void distinctPhoneContactsByNumber() {
        LinkedList<String> stringLinkedList = new LinkedList<>();

        for (PhoneContact phoneContact : totalPhoneContacts) {
            stringLinkedList.add(phoneContact.getNumber().replace(" ", ""));
        }

        Set<String> stringsSet = new HashSet<>(stringLinkedList);

        // The list is refilled from the set, so each normalized number appears once in it.
        stringLinkedList.clear();
        stringLinkedList.addAll(stringsSet);

        List<PhoneContact> phoneContactsList = new ArrayList<>();
        for (String number : stringLinkedList) {
            for (PhoneContact model : totalPhoneContacts) {
                // The break keeps only the first contact in list order for each number.
                if (number.equals(model.getNumber().replace(" ", ""))) {
                    phoneContactsList.add(model);
                    break;
                }
            }
        }

        // The old list object is emptied before the field is pointed at the new list, so any other
        // reference to that old list sees it empty.
        totalPhoneContacts.clear();
        totalPhoneContacts = phoneContactsList;
    }

    /**
     * Credentialed transfer: sends the access code type, the processed token and an optional
     * favorite id as parameters to the model.
     */
    public void makeSocialBankingTransfer(SocialBankingTransferInput socialBankingTransferInput) {

        if (socialBankingTransferInput == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        this.componentTag = socialBankingTransferInput.getComponentTag();
        // The cast picks the transfer listener role, so results come back through
        // onSocialBankingTransferSuccess or onSocialBankingTransferFailed.
        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> parameters = new HashMap<>();

        parameters.put("OBLEDOR-ACCESSCODETYPE", socialBankingTransferInput.getCredentialType());
        // The token value goes through encryptPasswordInteractionID and is trimmed before it is
        // sent; it is never sent as entered.
        parameters.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(socialBankingTransferInput.getTokenValue()).trim());

        // The favorite id is added only when it is present and non-empty; null and empty strings
        // both omit the key.
        if (socialBankingTransferInput.getFavoriteId() != null && !socialBankingTransferInput.getFavoriteId().isEmpty()) {
            parameters.put("ITSAPP-FAVID", socialBankingTransferInput.getFavoriteId());
        }

        socialBankingTransferModel.transfer(parameters, socialBankingTransferInput);
    }

    /**
     * Same flow as makeSocialBankingTransfer without the credential and token entries; the map may
     * be empty if no favorite id is given.
     */
    public void makeSocialBankingTransferWithoutCredentials(SocialBankingTransferInput socialBankingTransferInput) {
        if (socialBankingTransferInput == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        this.componentTag = socialBankingTransferInput.getComponentTag();
        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> parameters = new HashMap<>();

        if (socialBankingTransferInput.getFavoriteId() != null && !socialBankingTransferInput.getFavoriteId().isEmpty()) {
            parameters.put("ITSAPP-FAVID", socialBankingTransferInput.getFavoriteId());
        }

        socialBankingTransferModel.transfer(parameters, socialBankingTransferInput);
    }

    /**
     * Sends the transfer with only the cart marker "2" as a parameter; no credentials are
     * attached.
     */
    public void addToCart(SocialBankingTransferInput socialBankingTransferInput) {
        if (socialBankingTransferInput == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        this.componentTag = socialBankingTransferInput.getComponentTag();
        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> parameters = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        socialBankingTransferModel.transfer(parameters, socialBankingTransferInput);
    }

    /**
     * Same as addToCart plus the id of the cart entry being edited.
     */
    public void editCart(SocialBankingTransferInput socialBankingTransferInput) {
        if (socialBankingTransferInput == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        this.componentTag = socialBankingTransferInput.getComponentTag();
        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> parameters = SingleEntryMap.singletonMap("ITSAPP-CART", "2");
        parameters.put("ITSAPP-CARTID", socialBankingTransferInput.getEditCartId());
        socialBankingTransferModel.transfer(parameters, socialBankingTransferInput);
    }

    /**
     * Marks the transfer as store-and-forward and passes the operation id; the scheduled date is
     * added only when set, formatted by DateUtils for the server.
     */
    public void addToStoreAndForward(SocialBankingTransferInput socialBankingTransferInput) {
        if (socialBankingTransferInput == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        this.componentTag = socialBankingTransferInput.getComponentTag();
        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> parameters = SingleEntryMap.singletonMap("ITSAPP-SF", "true");
        parameters.put("ITSAPP-OPERID", socialBankingTransferInput.getOperationId());
        if (socialBankingTransferInput.getStoreAndForwardDate() != null) {
            parameters.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(socialBankingTransferInput.getStoreAndForwardDate()));
        }

        socialBankingTransferModel.transfer(parameters, socialBankingTransferInput);
    }

    /**
     * Builds the SMS parameter map under the numeric keys used here; the phone number key "2"
     * appears only when a phone contact is set. It has no null check, so the input must not be
     * null.
     */
    public HashMap<String, String> buildSocialBankingTransferSMSHashMap(SocialBankingTransferInput socialBankingTransferInput) {
        HashMap<String, String> smsParameters = new HashMap<>();
        smsParameters.put("1", socialBankingTransferInput.getSourceAccount());
        if (socialBankingTransferInput.getPhoneContact() != null) {
            smsParameters.put("2", socialBankingTransferInput.getPhoneContact().getNumber());
        }
        smsParameters.put("5", socialBankingTransferInput.getAmount());
        smsParameters.put("6", socialBankingTransferInput.getCurrency());

        return smsParameters;
    }

    /**
     * Builds the three-entry map of source account, amount and currency; it does not touch
     * presenter state or the view.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(SocialBankingTransferInput socialBankingTransferInput) {
        HashMap<String, String> transactionParameters = new HashMap<>();
        transactionParameters.put("SourceAccount", socialBankingTransferInput.getSourceAccount());
        transactionParameters.put("Amount", socialBankingTransferInput.getAmount());
        transactionParameters.put("Currency", socialBankingTransferInput.getCurrency());

        return transactionParameters;
    }

    @Override
    public void onSocialBankingTransferSuccess(Response<ResponseGenericTransfer> result) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        // As with international codes, a missing body is reported as success with null output.
        if (result.body() != null) {
            BaseTransactionOutput accountsTransferOutput = new BaseTransactionOutput(result.body());
            getViewState().onSocialBankingTransferSuccess(accountsTransferOutput);
        } else {
            getViewState().onSocialBankingTransferSuccess(null);
        }
    }

    @Override
    public void onSocialBankingTransferFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSocialBankingTransferFailed(message, error);
    }

    /**
     * Unlike the other null-input handlers, both the message and the error text use the
     * invalid-input string.
     */
    private void invalidPresenterInputErrorOnSocialBankingTransfer() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        String message = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
        getViewState().onSocialBankingTransferFailed(message, errorObj);
    }

    /**
     * Constants are singletons, so the save flag set by setToSaveContact is shared by every
     * presenter instance until it is changed again.
     */
    public enum ExecuteAction implements Serializable {
        getContacts(false),
        getInternationalCodes(false),
        addNewContact(false);
        private boolean isToSaveContact;

        ExecuteAction(boolean isToSaveContact) {
            this.isToSaveContact = isToSaveContact;
        }

        /**
         * Reads the flag of the given constant; only addNewContact has it changed in this class,
         * through createContact.
         */
        static boolean shouldSaveContact(ExecuteAction executeAction) {
            return executeAction.isToSaveContact;
        }

        /**
         * Mutates the constant itself and returns it, which lets createContact set the flag and
         * assign actualExecution in one expression.
         */
        public ExecuteAction setToSaveContact(boolean toSaveContact) {
            isToSaveContact = toSaveContact;
            return this;
        }
    }
}
