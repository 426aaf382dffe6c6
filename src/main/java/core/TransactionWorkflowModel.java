/*
 * Drives the transaction authorisation flow. It fetches the transaction configurations to check a
 * transaction id, sends an OTP token, authenticates a transaction, asks which matrix card
 * positions a challenge needs, and fetches the user's transaction limits. Each method builds a
 * request, merges the input's custom headers and runs its endpoint call through executeTask inside
 * the NetworkService callback. Each method also passes a callback object that is handed this
 * model. Several constructors each set only the listeners they take, and the rest stay null.
 * getTransactionConfiguration also leaves the requested id in transactionId.
 */
package core;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.input.transactionWorkflow.TransactionAuthenticationServiceInput;
import com.obledor.android.core.model.input.transactions.UserTransactionLimitsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendOtpToken;
import com.obledor.android.core.model.network.request.transactions.RequestTransactionAuthenticationService;
import com.obledor.android.core.model.network.request.transactions.RequestUserTransactionLimits;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import java.util.HashMap;

import retrofit2.Response;

public final class TransactionWorkflowModel extends BaseModel {

    /**
     * Set only by the constructor that takes a TransactionConfigurationListener.
     */
    public TransactionConfigurationListener transactionConfigurationListener;
    /**
     * Replaced by a new instance on each getTransactionConfiguration call; the lambda reads this
     * field when it runs.
     */
    public TransactionIdAvailabilityCallback transactionConfigurationCallback;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the id from the latest getTransactionConfiguration call. It stays 0 until that method
     * is called. The request sent there does not carry this id, and the callback created there is
     * handed this model.
     */
    public int transactionId;

    /**
     * Builds a model that only checks transaction configuration; every other listener field stays
     * null.
     */
    public TransactionWorkflowModel(TransactionConfigurationListener transactionConfigurationListener) {
        this.transactionConfigurationListener = transactionConfigurationListener;
    }


    /**
     * Set by the OTP constructor and by the combined matrix-and-OTP constructor.
     */
    public SendOtpTokenListener sendOtpTokenListener;
    /**
     * Replaced by a new instance on each sendOtpToken call.
     */
    public SendOtpTokenTaskCallback sendOtpTokenCallback;

    public TransactionWorkflowModel(SendOtpTokenListener sendOtpTokenListener) {
        this.sendOtpTokenListener = sendOtpTokenListener;
    }

    public MatrixTokenListener matrixTokenListener;
    public TransactionAuthenticationListener transactionAuthenticationListener;
    public TransactionAuthenticationServiceCallback transactionAuthenticationCallback;

    /**
     * The only constructor that sets two listeners, so one instance has listeners set for both
     * getMatrixTokenRequiredPositions and sendOtpToken.
     */
    public TransactionWorkflowModel(MatrixTokenListener matrixTokenListener, SendOtpTokenListener sendOtpTokenListener) {

        this.matrixTokenListener = matrixTokenListener;
        this.sendOtpTokenListener = sendOtpTokenListener;
    }

    public TransactionWorkflowModel(TransactionAuthenticationListener transactionAuthenticationListener) {
        this.transactionAuthenticationListener = transactionAuthenticationListener;
    }

    public UserTransactionLimitsListener userTransactionLimitsListener;
    /**
     * Replaced by a new instance on each getUserTransactionLimits call.
     */
    public TransactionLimitsCallback userTransactionLimitsCallback;

    public TransactionWorkflowModel(UserTransactionLimitsListener userTransactionLimitsListener) {

        this.userTransactionLimitsListener = userTransactionLimitsListener;
    }

    public final void getTransactionConfiguration(TransactionConfigurationInput input) {
        // The id is stored before the request is sent, so it is already on the model by the time
        // the callback, which is handed this model, is created.
        this.transactionId = input.getTransactionId();
        transactionConfigurationCallback = new TransactionIdAvailabilityCallback(this);
        // The body is only the extended properties: all transaction configurations are fetched,
        // not one selected by id.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchAllTransactionConfiguration(request), transactionConfigurationCallback));
    }

    public final void sendOtpToken(SendOtpTokenInput input) {
        sendOtpTokenCallback = new SendOtpTokenTaskCallback(this);
        // The transaction id is turned into a string, so a numeric id of 42 is sent as "42". The
        // OTP map from the input and the delivery type id are sent with it.
        RequestSendOtpToken request = new RequestSendOtpToken
                (
                        input.getExtendedProperties(),
                        String.valueOf(input.getTransactionId()),
                        input.getHashMapForOtpToken(),
                        input.getDeliveryTypeId()
                );
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.sendOtpToken(request), sendOtpTokenCallback));
    }

    public final void authenticateTransaction(TransactionAuthenticationServiceInput input) {
        transactionAuthenticationCallback = new TransactionAuthenticationServiceCallback(this);
        // The transaction-level flag, the id as a string and the input's authentication map make
        // up the request.
        RequestTransactionAuthenticationService request = new RequestTransactionAuthenticationService
                (
                        input.getExtendedProperties(),
                        input.isTransactionLevel(),
                        String.valueOf(input.getTransactionId()),
                        input.getHashMapForTransactionAuthentication()
                );
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.authenticateTransaction(request), transactionAuthenticationCallback));
    }

    public final void getMatrixTokenRequiredPositions(BaseInput input) {
        // This callback stays a local variable captured by the lambda, unlike the other methods
        // here, which store theirs in fields.
        BaseModelInterface<ResponseChallenge> modelInterface = new MatrixTokenPositionsCallback(this);
        // The challenge request gets null as its second argument. Its AuthenticationData has only
        // the credential type set, to the MATRIX_CARD type id, and its other five fields are null.
        RequestChallenge request = new RequestChallenge(input.getExtendedProperties(), null,
                new AuthenticationData(null, null, CredentialType.MATRIX_CARD.getTypeId(), null, null, null));
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.requestCredentialChallenge(request), modelInterface));
    }


    /**
     * The availability methods take no arguments; the id they concern is the transactionId stored
     * on the model.
     */
    public interface TransactionConfigurationListener {
        void onTransactionIdAvailable();
        void onTransactionIdNotAvailable();
        void onTransactionConfigurationFailed(String message, ErrorObj errorObj);
    }

    public interface MatrixTokenListener {

        void onMatrixTokenRequiredPositionsSuccess(Response<ResponseChallenge> responseChallenge);

        void onMatrixTokenRequiredPositionsFailed(String message, ErrorObj errorObj);
    }

    public interface SendOtpTokenListener {

        void onSendOtpTokenSuccess(Response<ResponseSendOtpToken> resultResponse);

        void onSendOtpTokenFailed(String message, ErrorObj errorObj);
    }

    public interface TransactionAuthenticationListener {

        void onTransactionAuthenticationServiceSuccess(Response<ResponseTransactionAuthenticationService> resultResponse);

        void onTransactionAuthenticationServiceFailed(String message, ErrorObj errorObj);
    }

    public interface UserTransactionLimitsListener {

        void onGetUserTransactionLimitsServiceSuccess(Response<ResponseUserTransactionLimits> resultResponse);

        void onGetUserTransactionLimitsServiceFailed(String message, ErrorObj errorObj);
    }

    public final void getUserTransactionLimits(UserTransactionLimitsInput userTransactionLimitsInput) {
        userTransactionLimitsCallback = new TransactionLimitsCallback(this);

        // The transaction id is passed as it comes from the input, not turned into a string,
        // together with the currency, the asset impact type id and the account number.
        RequestUserTransactionLimits requestUserTransactionLimits = new RequestUserTransactionLimits(userTransactionLimitsInput.getExtendedProperties(),
                userTransactionLimitsInput.getTransactionId(), userTransactionLimitsInput.getCurrency(), userTransactionLimitsInput.getAssetImpactTypeId(), userTransactionLimitsInput.getAccountNumber());

        HashMap<String, String> mergedHeaders = mergeMaps(null, userTransactionLimitsInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(userTransactionLimitsInput.getComponentTag(), networkAPIInterface.fetchUserTransactionLimits(requestUserTransactionLimits), userTransactionLimitsCallback));
    }
}
