/*
 * Declares the client side of the back end's HTTP API, and Retrofit generates the implementation
 * from these annotations at runtime. Each method pairs one request model with one response model.
 * The converter set on the Retrofit instance turns them into and out of the wire format. Most
 * calls are POSTs that carry their parameters in the body, with RequestEmpty sent where no data is
 * needed. A few GETs and one DELETE take values through @Path or @Query instead. Nothing is sent
 * until the caller runs the returned Call with execute() or enqueue().
 */
package api;

import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.request.accountOpening.RequestDeleteProductDocument;
import com.obledor.android.core.model.network.request.accountOpening.RequestProductDocument;
import com.obledor.android.core.model.network.request.alerts.RequestAlertSubscriptions;
import com.obledor.android.core.model.network.request.alerts.RequestSubscribeNotificationsAccount;
import com.obledor.android.core.model.network.request.biometrics.RequestDeleteBiometricAccessCode;
import com.obledor.android.core.model.network.request.biometrics.RequestRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.request.campaigns.RequestCampaignContent;
import com.obledor.android.core.model.network.request.campaigns.RequestCampaignResponse;
import com.obledor.android.core.model.network.request.cardCancellation.RequestCardCancellation;
import com.obledor.android.core.model.network.request.cardTransactions.RequestCardTransactions;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.request.cart.RequestCartTransactionDetail;
import com.obledor.android.core.model.network.request.cart.RequestUserCart;
import com.obledor.android.core.model.network.request.changeAccessCode.RequestAccessCodePattern;
import com.obledor.android.core.model.network.request.changeAccessCode.RequestChangeAccessCode;
import com.obledor.android.core.model.network.request.changeCardPaymentOptions.RequestChangeCardPaymentOptions;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;
import com.obledor.android.core.model.network.request.changeOmnichannelCode.RequestChangeOmnichannelCode;
import com.obledor.android.core.model.network.request.cheques.RequestIssuedCheques;
import com.obledor.android.core.model.network.request.cheques.RequestRequestCheques;
import com.obledor.android.core.model.network.request.consents.RequestConsents;
import com.obledor.android.core.model.network.request.consents.RequestManageConsents;
import com.obledor.android.core.model.network.request.contents.RequestContent;
import com.obledor.android.core.model.network.request.corporate.RequestCorporateGroupAccounts;
import com.obledor.android.core.model.network.request.creditCardPayment.RequestCreditCardPayment;
import com.obledor.android.core.model.network.request.currentAccounts.RequestAccountPersonalization;
import com.obledor.android.core.model.network.request.currentAccounts.RequestCurrentAccountDetails;
import com.obledor.android.core.model.network.request.customerImage.RequestUpdateCustomerImage;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.request.devicesManagement.RequestGetDevices;
import com.obledor.android.core.model.network.request.devicesManagement.RequestManageDevices;
import com.obledor.android.core.model.network.request.digitalDocuments.RequestDigitalDocuments;
import com.obledor.android.core.model.network.request.digitalDocuments.RequestDocumentPrint;
import com.obledor.android.core.model.network.request.email.RequestEmailWithAttachment;
import com.obledor.android.core.model.network.request.email.RequestSendEmailOperation;
import com.obledor.android.core.model.network.request.entities.RequestEntities;
import com.obledor.android.core.model.network.request.exchanges.RequestExchanges;
import com.obledor.android.core.model.network.request.exportData.RequestGetAuditDataFiles;
import com.obledor.android.core.model.network.request.exportData.RequestSendExportDataToWorkflow;
import com.obledor.android.core.model.network.request.favorites.RequestFavoriteDetail;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestDeleteCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestInsertCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestUpdateCustomerFavorite;
import com.obledor.android.core.model.network.request.forgetData.RequestSendToWorkflow;
import com.obledor.android.core.model.network.request.generalSettings.RequestInsertAlertCustomerData;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.generic.RequestWithAccountNumber;
import com.obledor.android.core.model.network.request.generic.RequestWithCustomerNumber;
import com.obledor.android.core.model.network.request.generic.RequestWithOperationId;
import com.obledor.android.core.model.network.request.kyc.RequestKycUpdateData;
import com.obledor.android.core.model.network.request.loans.RequestLoansAccountDetails;
import com.obledor.android.core.model.network.request.loans.RequestLoansPaymentsPlan;
import com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies.RequestLoanPaymentFrequencies;
import com.obledor.android.core.model.network.request.loans.loanProducts.RequestLoanProducts;
import com.obledor.android.core.model.network.request.loans.loanSimulation.RequestLoanSimulation;
import com.obledor.android.core.model.network.request.log.RequestLog;
import com.obledor.android.core.model.network.request.logger.RequestLogMultipleRequests;
import com.obledor.android.core.model.network.request.login.RequestAliasAvailableCredentials;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.request.login.RequestSelectProfile;
import com.obledor.android.core.model.network.request.login.RequestTwoFactorAuthentication;
import com.obledor.android.core.model.network.request.login.RequestUserLoginQuestions;
import com.obledor.android.core.model.network.request.login.RequestUserSecurityQuestionStatus;
import com.obledor.android.core.model.network.request.login.RequestValidateSecurityQuestion;
import com.obledor.android.core.model.network.request.manageOtp.RequestGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.request.manageOtp.RequestSaveUserDefaultOtp;
import com.obledor.android.core.model.network.request.messages.RequestMessage;
import com.obledor.android.core.model.network.request.messages.RequestMessageSend;
import com.obledor.android.core.model.network.request.messages.RequestMessages;
import com.obledor.android.core.model.network.request.onBoarding.RequestAliasAvailable;
import com.obledor.android.core.model.network.request.onBoarding.RequestResendOtp;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetBank;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetConsentStatus;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetUrlOpenBanking;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestInsertUserConsent;
import com.obledor.android.core.model.network.request.openBanking.details.RequestGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.request.openBanking.details.RequestGetConsentAccountTransactions;
import com.obledor.android.core.model.network.request.openBankingConnect.RequestDeleteConsent;
import com.obledor.android.core.model.network.request.operations.RequestOperationDetail;
import com.obledor.android.core.model.network.request.operations.RequestOperationsList;
import com.obledor.android.core.model.network.request.operations.RequestRelatedOperations;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestGetOperations;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestManageBulk;
import com.obledor.android.core.model.network.request.passwordRecovery.RequestPasswordRecovery;
import com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions.RequestDefineRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.request.payments.RequestConfigurablePayments;
import com.obledor.android.core.model.network.request.payments.RequestMobileTopup;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntities;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesOptions;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesProducts;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.request.payments.RequestUtilityTopup;
import com.obledor.android.core.model.network.request.pdf.RequestDetailsPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentOperationPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentTransactionsPdf;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductCreate;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductExecute;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductGeneric;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductPendingProcesses;
import com.obledor.android.core.model.network.request.registration.RequestActivateAndCustomizeAlias;
import com.obledor.android.core.model.network.request.registration.RequestRegistration;
import com.obledor.android.core.model.network.request.savingProducts.RequestCustomerInterestRates;
import com.obledor.android.core.model.network.request.savingProducts.RequestNewTermDeposit;
import com.obledor.android.core.model.network.request.scheduled.RequestCancelScheduledOrders;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledOrdersDetail;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledTransactions;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendOtpToken;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingManageSubscription;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingTransfer;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.request.transactions.RequestTransactionAuthenticationService;
import com.obledor.android.core.model.network.request.transactions.RequestUserTransactionLimits;
import com.obledor.android.core.model.network.request.transfer.RequestOtherBankTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestOwnAccountTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestSameBankTransfer;
import com.obledor.android.core.model.network.request.updatePushToken.RequestUpdatePushToken;
import com.obledor.android.core.model.network.request.userEngagementHub.RequestAvailableSurvey;
import com.obledor.android.core.model.network.request.userEngagementHub.RequestSetSurveyResponse;
import com.obledor.android.core.model.network.request.widgets.RequestPreLoginWidgetsModifyOrDelete;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponse;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseCodes;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;
import com.obledor.android.core.model.network.response.cardCancellation.ResponseCardCancellationReasons;
import com.obledor.android.core.model.network.response.cardPaymentOptions.ResponseCardPaymentOptions;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseAccessCodePattern;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;
import com.obledor.android.core.model.network.response.changeCardPaymentOptions.ResponseChangeCardPaymentOptions;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;
import com.obledor.android.core.model.network.response.changeOmnichannelCode.ResponseAllUserAlias;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.network.response.cheques.ResponseRequestCheques;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateCustomGroups;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;
import com.obledor.android.core.model.network.response.cultures.ResponseCultures;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.devicesManagement.ResponseGetDevices;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.network.response.generalSettings.ResponseAlertCustomerData;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.globalization.ResponseCultureSettings;
import com.obledor.android.core.model.network.response.globalization.ResponseCurrencySettings;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;
import com.obledor.android.core.model.network.response.openBanking.ResponseUserConsentDetailList;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBank;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBanks;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;
import com.obledor.android.core.model.network.response.payments.ResponseMobileTopup;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;
import com.obledor.android.core.model.network.response.productSubscription.ResponseGetNewAccount;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductFlowDefinition;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.socialBanking.ResponseSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.network.response.updatePushToken.ResponseUpdatePushToken;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseSetSurvey;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import java.util.UUID;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations for the banking back end. Each path has no leading slash, so
 * Retrofit resolves it against the base URL's path rather than the host root. Paths under
 * "public/" are the ones called before login; "private/" ones are called in an authenticated
 * session. Every method returns a Call, which can be executed or enqueued only once; use clone()
 * to retry.
 */
public interface ApiService {

    // pre-login widgets
    @POST("public/widgets/getWidgets")
    Call<ResponsePreLoginWidgets> fetchPreLoginWidgets(@Body RequestEmpty body);

    /**
     * Takes the same request type as fetchContentByGroup. Only the endpoint decides whether a
     * single content item or a grouped list comes back.
     */
    @POST("public/content")
    Call<ResponseContent> fetchContent(@Body RequestContent body);

    /**
     * Shares RequestContent with fetchContent but returns the grouped response type. The same
     * group type is also returned by fetchContacts.
     */
    @POST("public/contentByGroup")
    Call<ResponseContentGroup> fetchContentByGroup(@Body RequestContent body);

    // onboarding
    @POST("public/onboarding/register/checkAliasAvailable")
    Call<ResponseGenericConfirmation> checkAliasAvailable(@Body RequestAliasAvailable body);

    /**
     * Public because it runs during onboarding, before any session exists.
     */
    @POST("public/onboarding/register/resendOTP")
    Call<ResponseGenericConfirmation> resendRegistrationOtp(@Body RequestResendOtp body);

    /**
     * A GET with no parameters. Calling it only for its response, or for the cookies the server
     * sets, depends on the HTTP client's cookie handling.
     */
    @GET("public/onboarding/SetCookies")
    Call<ResponseSetCookies> setCookies();

    // login
    @POST("public/login")
    Call<ResponseLogin> login(@Body RequestLogin body);

    /**
     * Logout lives under "private/" although login is public, so it needs the session that login
     * created.
     */
    @POST("private/customer/logout")
    Call<ResponseLogout> logout(@Body RequestEmpty body);

    /**
     * Public, so it is called between login and full session setup, not after it.
     */
    @POST("public/selectProfile")
    Call<ResponseSelectProfile> selectProfile(@Body RequestSelectProfile body);

    // session management
    @POST("public/TwoFactorAuthentication")
    Call<ResponseGeneric> authenticateTwoFactor(@Body RequestTwoFactorAuthentication body);

    /**
     * Reuses RequestLogin and ResponseLogin, so callers must fill the token fields of the same
     * request object instead of the credentials.
     */
    @POST("public/loginToken")
    Call<ResponseLogin> loginWithToken(@Body RequestLogin body);

    // registration
    @POST("private/customer/register")
    Call<ResponseGeneric> registerCustomer(@Body RequestRegistration body);

    // data challenge
    @POST("public/ValidateSecurityQuestion")
    Call<ResponseGenericConfirmation> validateSecurityQuestion(@Body RequestValidateSecurityQuestion body);

    /**
     * The response type is specific to biometric registration, although the endpoint name refers
     * to access codes in general.
     */
    @POST("private/security/manageAccessCode")
    Call<ResponseRegisterNewBiometricAccessCode> registerBiometricAccessCode(@Body RequestRegisterNewBiometricAccessCode body);

    /**
     * Confirms only success or failure. Any returned data other than the confirmation is not
     * modelled here.
     */
    @POST("private/security/deleteUserDeviceAccessCode")
    Call<ResponseGenericConfirmation> deleteDeviceAccessCode(@Body RequestDeleteBiometricAccessCode body);


    // password recovery
    @POST("public/security/ValidateRecoverUser")
    Call<ResponseValidateRecoverUser> validateRecoverUser(@Body RequestValidateRecoverUser body);

    /**
     * Private although it belongs to password recovery. It serves the step where the user defines
     * questions after authenticating.
     */
    @POST("private/security/recoverQuestionGroup")
    Call<ResponseRecoverQuestionGroup> fetchRecoverQuestionGroups(@Body RequestEmpty body);

    /**
     * Shares RequestDefineRecoverQuestions with defineSecurityQuestionsNoCredentials. Only the
     * endpoint decides whether credentials are checked.
     */
    @POST("private/security/defineRecoverQuestions")
    Call<ResponseGeneric> defineRecoverQuestions(@Body RequestDefineRecoverQuestions body);

    /**
     * Same body type as defineRecoverQuestions; keep both in step if that request class changes.
     */
    @POST("private/security/defineSecurityQuestionsNoCredentials")
    Call<ResponseGeneric> defineSecurityQuestionsNoCredentials(@Body RequestDefineRecoverQuestions body);

    /**
     * The body is empty, so the server decides where to deliver the OTP from the session.
     */
    @POST("private/security/sendOtp")
    Call<ResponseOtpTokenPasswordRecovery> sendPasswordRecoveryOtp(@Body RequestEmpty body);

    /**
     * Public and bodiless apart from the empty request. Its result is needed before
     * validateRecoverToken and validateRecoverQuestions.
     */
    @POST("public/security/identityKeys")
    Call<ResponseIdentityKeys> fetchIdentityKeys(@Body RequestEmpty body);

    /**
     * Returns a recovery-specific response, unlike validateRecoverQuestions, which returns only
     * ResponseGeneric.
     */
    @POST("public/security/validateRecoverToken")
    Call<ResponsePasswordRecovery> validateRecoverToken(@Body RequestPasswordRecovery body);

    /**
     * Public, so it runs without a session as part of the recovery flow.
     */
    @POST("public/security/validateRecoverQuestions")
    Call<ResponseGeneric> validateRecoverQuestions(@Body RequestValidateRecoverQuestions body);

    // pending operations
    @POST("private/operations/GetOperations")
    Call<ResponseGetOperations> fetchPendingOperations(@Body RequestGetOperations body);

    /**
     * Identifies the operation only by its id, like cancelOperation and executeAuthorization.
     */
    @POST("private/operations/getOperationAuthorizeDetail")
    Call<ResponseOperationAuthorizeDetail> fetchOperationAuthorizeDetail(@Body RequestWithOperationId body);

    /**
     * Uses the same id-only request as the authorize-detail and execute calls.
     */
    @POST("private/operations/cancelOperation")
    Call<ResponseGeneric> cancelOperation(@Body RequestWithOperationId body);

    /**
     * Approval and cancellation of bulk operations share RequestManageBulk; only the endpoint sets
     * the action.
     */
    @POST("private/operations/bulk/approval")
    Call<ResponseGeneric> approveBulkOperations(@Body RequestManageBulk body);

    /**
     * Same body type as approveBulkOperations, sent to the cancel endpoint.
     */
    @POST("private/operations/bulk/cancel")
    Call<ResponseGeneric> cancelBulkOperations(@Body RequestManageBulk body);

    /**
     * Returns ResponseGetOperations, the same type as fetchPendingOperations, so the same parsing
     * applies.
     */
    @POST("private/operations/GetRelatedOperations")
    Call<ResponseGetOperations> fetchRelatedOperations(@Body RequestRelatedOperations body);

    /**
     * Takes the same filter request as fetchPendingOperations but returns only a count.
     */
    @POST("private/operations/GetNotExecutedNewOperationsCount")
    Call<ResponseGetOperationsCount> fetchNotExecutedOperationsCount(@Body RequestGetOperations body);

    /**
     * Sits under "private/transaction/", not "private/operations/", although it takes an operation
     * id.
     */
    @POST("private/transaction/executeAuthorization")
    Call<ResponseExecuteAuthorization> executeAuthorization(@Body RequestWithOperationId requestWithOperationId);

    // security configurations
    @POST("public/getSecurityConfigurations")
    Call<ResponseSecurityConfigurations> fetchSecurityConfigurations(@Body RequestEmpty body);

    /**
     * Lists every alias of the user; changeOmnichannelAlias then sends the new one.
     */
    @POST("private/security/allUserAlias")
    Call<ResponseAllUserAlias> fetchAllUserAliases(@Body RequestEmpty body);

    /**
     * The method name says omnichannel but the endpoint is newLoginAlias. The request type is
     * RequestChangeOmnichannelCode.
     */
    @POST("private/security/newLoginAlias")
    Call<ResponseGeneric> changeOmnichannelAlias(@Body RequestChangeOmnichannelCode body);

    /* CURRENT ACCOUNTS */
    @POST("private/currentAccount/currentAccounts")
    Call<ResponseGenericAccounts> fetchCurrentAccounts(@Body RequestEmpty body);

    /**
     * Shares RequestGenericTransactions and ResponseGenericTransactions with the savings, loan and
     * card transaction calls.
     */
    @POST("private/currentAccount/transactions")
    Call<ResponseGenericTransactions> fetchCurrentAccountTransactions(@Body RequestGenericTransactions body);

    /**
     * Current-account detail needs its own request type. Card account detail uses
     * RequestWithAccountNumber instead.
     */
    @POST("private/currentAccount/accountDetail")
    Call<ResponseCurrentAccountDetails> fetchCurrentAccountDetails(@Body RequestCurrentAccountDetails body);

    /* CARDTRANSACTIONS */
    @POST("private/cards/cardTransactions")
    Call<ResponseCardTransactions> fetchCardTransactionsList(@Body RequestCardTransactions requestBody);

    /* SAVINGS */
    @POST("private/savings/AccountTransactions")
    Call<ResponseGenericTransactions> fetchSavingAccountTransactions(@Body RequestGenericTransactions body);

    // CUSTOMER PRODUCTS
    @POST("private/customer/getCustomerProducts")
    Call<ResponseCustomerProducts> fetchCustomerProducts(@Body RequestCustomerProducts body);

    // OPERATIONS
    @POST("private/operations/operationsFilter")
    Call<ResponseOperationsList> fetchFilteredOperations(@Body RequestOperationsList body);

    /**
     * Lists the groups used to filter operations.
     */
    @POST("private/operations/corporateGroups")
    Call<ResponseCorporateGroups> fetchCorporateGroups(@Body RequestEmpty body);

    /**
     * Lookup list for the operations filter, with an empty body.
     */
    @POST("private/operations/pendingTransactionTypes")
    Call<ResponseTransactionTypes> fetchPendingTransactionTypes(@Body RequestEmpty body);

    /**
     * Lookup of statuses for the operations filter.
     */
    @POST("private/operations/operationStatusIn")
    Call<ResponseOperationStatusIn> fetchOperationStatusIn(@Body RequestEmpty body);

    /**
     * Lookup of creators for the operations filter.
     */
    @POST("private/operations/operationCreators")
    Call<ResponseOperationsCreators> fetchOperationCreators(@Body RequestEmpty body);

    /**
     * Shares its request and response types with fetchFavoriteOperationDetail.
     */
    @POST("private/operations/operationDetail")
    Call<ResponseOperationDetail> fetchOperationDetail(@Body RequestOperationDetail body);

    /**
     * Same types as fetchOperationDetail on a separate endpoint for favorites.
     */
    @POST("private/operations/operationDetailFav")
    Call<ResponseOperationDetail> fetchFavoriteOperationDetail(@Body RequestOperationDetail body);

    /**
     * No filter parameters; the server decides how many recent operations to return.
     */
    @POST("private/operations/lastOperations")
    Call<ResponseLastOperations> fetchLastOperations(@Body RequestEmpty body);

    /* PROFILES */
    @POST("private/customer/relatedCustomers")
    Call<ResponseRelatedCustomers> fetchRelatedCustomers(@Body RequestEmpty body);

    // LOG
    @POST("public/LogRequest")
    Call<ResponseObject> logRequest(@Body RequestLog requestBody);

    /**
     * Public, so log batches can be sent without a session. Returns only a confirmation, unlike
     * logRequest.
     */
    @POST("public/LogMultipleRequests")
    Call<ResponseGenericConfirmation> logMultipleRequests(@Body RequestLogMultipleRequests body);

    /* EXCHANGES */
    @POST("private/customer/exchanges")
    Call<ResponseExchanges> fetchExchanges(@Body RequestExchanges body);

    /**
     * MESSAGING
     */
    @POST("private/messaging/messageTypes")
    Call<ResponseMessagesTypes> fetchMessageTypes(@Body RequestEmpty body);

    /**
     * Inbox, outbox and deleted lists all take RequestMessages and return ResponseMessages.
     */
    @POST("private/messaging/messagesInbox")
    Call<ResponseMessages> fetchInboxMessages(@Body RequestMessages body);

    /**
     * Same types as fetchInboxMessages.
     */
    @POST("private/messaging/messagesOutbox")
    Call<ResponseMessages> fetchOutboxMessages(@Body RequestMessages body);

    /**
     * Same types as fetchInboxMessages.
     */
    @POST("private/messaging/messagesDeleted")
    Call<ResponseMessages> fetchDeletedMessages(@Body RequestMessages body);

    /**
     * Detail and delete both take RequestMessage, so the same message identifier serves both
     * calls.
     */
    @POST("private/messaging/messageDetail")
    Call<ResponseMessage> fetchMessageDetail(@Body RequestMessage body);

    /**
     * Only call here that sends a new message.
     */
    @POST("private/messaging/messageSend")
    Call<ResponseMessageSend> sendMessage(@Body RequestMessageSend body);

    /**
     * Reuses RequestMessage from fetchMessageDetail.
     */
    @POST("private/messaging/messageDelete")
    Call<ResponseMessageDelete> deleteMessage(@Body RequestMessage body);

    /* OWN ACCOUNT TRANSFERS */
    @POST("private/transfers/internalBankTransferTransaction")
    Call<ResponseGenericTransfer> transferOwnAccount(@Body RequestOwnAccountTransfer body);

    /* GLOBALIZATION */
    @POST("private/notifications/GetCultures")
    Call<ResponseCultures> fetchCultures(@Body RequestEmpty body);

    /**
     * Public, unlike fetchCultures, so it can be loaded before login.
     */
    @POST("public/cultureSettings")
    Call<ResponseCultureSettings> fetchCultureSettings(@Body RequestEmpty body);

    /**
     * Private currency list; fetchCurrencySettings is the public counterpart.
     */
    @POST("private/customer/currencies")
    Call<ResponseCurrencies> fetchCurrencies(@Body RequestEmpty body);

    /**
     * Public, so it can be loaded before login.
     */
    @POST("public/currenciesSettings")
    Call<ResponseCurrencySettings> fetchCurrencySettings(@Body RequestEmpty body);

    /* CUSTOMER FAVORITES */
    @POST("private/favorits/customerFavorits")
    Call<ResponseCustomerFavorites> fetchCustomerFavorites(@Body RequestEmpty body);

    /**
     * The "favorits" spelling belongs to the server path and must stay as written.
     */
    @POST("private/favorits/favoritDetail")
    Call<ResponseFavoriteDetail> fetchFavoriteDetail(@Body RequestFavoriteDetail body);

    /**
     * Insert, update and delete each use their own request type but all return ResponseGeneric.
     */
    @POST("private/favorits/insertCustomerFavorit")
    Call<ResponseGeneric> insertCustomerFavorite(@Body RequestInsertCustomerFavorite body);

    /**
     * Same "favorits" path segment as the other favorite calls.
     */
    @POST("private/favorits/updateCustomerFavorit")
    Call<ResponseGeneric> updateCustomerFavorite(@Body RequestUpdateCustomerFavorite body);

    /**
     * Same "favorits" path segment as the other favorite calls.
     */
    @POST("private/favorits/deleteCustomerFavorit")
    Call<ResponseGeneric> deleteCustomerFavorite(@Body RequestDeleteCustomerFavorite body);

    /* CONTACTS | ANNOUNCEMENTS */
    @POST("public/contacts")
    Call<ResponseContentGroup> fetchContacts(@Body RequestEmpty body);

    /**
     * A POST declared with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("public/latestUpdateNotes")
    Call<ResponseLatestUpdateNotes> fetchLatestUpdateNotes();

    /** LOANS */
    @POST("private/loans/accounts")
    Call<ResponseGenericAccounts> fetchLoanAccounts(@Body RequestEmpty body);

    /**
     * Loan detail uses its own request type rather than RequestWithAccountNumber.
     */
    @POST("private/loans/accountDetail")
    Call<ResponseLoansAccountDetails> fetchLoanAccountDetails(@Body RequestLoansAccountDetails body);

    /**
     * Shares the generic transactions request and response with the other account kinds.
     */
    @POST("private/loans/accountTransactions")
    Call<ResponseGenericTransactions> fetchLoanTransactions(@Body RequestGenericTransactions body);

    /**
     * Payment plan request is separate from the account detail request.
     */
    @POST("private/loans/paymentPlan")
    Call<ResponsePaymentsPlan> fetchLoanPaymentPlan(@Body RequestLoansPaymentsPlan body);

    /**
     * The lowercase path segment belongs to the server route.
     */
    @POST("private/loans/getloanpaymentfrequencies")
    Call<ResponseLoanPaymentFrequencies> fetchLoanPaymentFrequencies(@Body RequestLoanPaymentFrequencies body);

    /**
     * The lowercase path segment belongs to the server route.
     */
    @POST("private/loans/getloansproductlist")
    Call<ResponseLoanProducts> fetchLoanProducts(@Body RequestLoanProducts body);

    /**
     * Simulation only; this interface declares no call that creates a loan.
     */
    @POST("private/loans/getloansimulation")
    Call<ResponseLoanSimulation> simulateLoan(@Body RequestLoanSimulation body);

    /* SCHEDULED TRANSACTIONS */
    @POST("private/operations/ScheduledTransactions")
    Call<ResponseScheduledTransactions> fetchScheduledTransactions(@Body RequestScheduledTransactions body);

    /**
     * Cancels scheduled orders through its own request and response types.
     */
    @POST("private/operations/cancelScheduled")
    Call<ResponseCancelScheduledOrders> cancelScheduledOrders(@Body RequestCancelScheduledOrders body);

    /**
     * The path is "Schedule" while the method fetches detail; keep the path exactly as written.
     */
    @POST("private/operations/Schedule")
    Call<ResponseScheduledOrdersDetail> fetchScheduledOrderDetail(@Body RequestScheduledOrdersDetail body);

    /* CARDS */
    @POST("private/cards/prepaidCards")
    Call<ResponseGenericCards> fetchPrepaidCards(@Body RequestEmpty body);

    /**
     * Prepaid, debit and credit lists differ only by endpoint and share ResponseGenericCards.
     */
    @POST("private/cards/debitCards")
    Call<ResponseGenericCards> fetchDebitCards(@Body RequestEmpty body);

    /**
     * Same response type as the prepaid and debit lists.
     */
    @POST("private/cards/creditCards")
    Call<ResponseGenericCards> fetchCreditCards(@Body RequestEmpty body);

    /**
     * Card account detail uses only an account number.
     */
    @POST("private/cards/cardAccountDetail")
    Call<ResponseCardAccountDetail> fetchCardAccountDetail(@Body RequestWithAccountNumber body);

    /**
     * Card transactions in the generic format. fetchCardTransactionsList uses card-specific types
     * on another endpoint.
     */
    @POST("private/cards/accountTransactions")
    Call<ResponseGenericTransactions> fetchCardTransactions(@Body RequestGenericTransactions body);

    /**
     * Credit card payment has dedicated request and response types.
     */
    @POST("private/cards/payment")
    Call<ResponseCreditCardPayment> payCreditCard(@Body RequestCreditCardPayment body);

    /**
     * Cancellation reasons come from fetchCardCancellationReasons.
     */
    @POST("private/cards/cardcancel")
    Call<ResponseGeneric> cancelCard(@Body RequestCardCancellation body);

    /**
     * Supplies the reasons used by cancelCard.
     */
    @POST("private/cards/reasons")
    Call<ResponseCardCancellationReasons> fetchCardCancellationReasons(@Body RequestEmpty body);

    /**
     * Credit limit change has dedicated request and response types.
     */
    @POST("private/cards/changeLimit")
    Call<ResponseChangeCreditLimit> changeCardCreditLimit(@Body RequestChangeCreditLimit body);

    /**
     * Supplies the options that changeCardPaymentOptions sends.
     */
    @POST("private/cards/paymentOptions")
    Call<ResponseCardPaymentOptions> fetchCardPaymentOptions(@Body RequestEmpty body);

    /**
     * Uses options obtained from fetchCardPaymentOptions.
     */
    @POST("private/cards/changePaymentOption")
    Call<ResponseChangeCardPaymentOptions> changeCardPaymentOptions(@Body RequestChangeCardPaymentOptions body);

    /* EBILLING */
    // COMMON
    // ---------------------------------------------------------------------------------------------
    @POST("private/payments/paymentEntitiesOptions")
    Call<ResponsePaymentEntitiesOptions> fetchPaymentEntitiesOptions(@Body RequestPaymentEntitiesOptions body);

    /**
     * Sits under "private/payments/" while fetchEntities uses "private/entities".
     */
    @POST("private/payments/paymentEntities")
    Call<ResponsePaymentEntities> fetchPaymentEntities(@Body RequestPaymentEntities body);

    /**
     * Not under "payments/", although it is grouped with the payment lookups.
     */
    @POST("private/entities")
    Call<ResponseEntities> fetchEntities(@Body RequestEntities body);

    /**
     * Products of a payment entity.
     */
    @POST("private/payments/paymentEntitiesProducts")
    Call<ResponsePaymentEntitiesProducts> fetchPaymentEntitiesProducts(@Body RequestPaymentEntitiesProducts body);
    // ---------------------------------------------------------------------------------------------

    // MOBILE TOPUPS
    @POST("private/payments/phoneBillPayment")
    Call<ResponseMobileTopup> payPhoneBill(@Body RequestMobileTopup body);

    /**
     * The method name says topup but the endpoint is rechargePayment.
     */
    @POST("private/payments/rechargePayment")
    Call<ResponseUtilityTopup> payUtilityTopup(@Body RequestUtilityTopup body);

    // ENTITY PAYMENT
    @POST("private/payments/entityPayment")
    Call<ResponseEntityPayment> payEntity(@Body RequestUtilityPayment body);

    // TRANSFERS
    @POST("private/transfers/internalBankTransferTransaction")
    Call<ResponseGenericTransfer> transferSameBank(@Body RequestSameBankTransfer request);

    /**
     * Transfers to other banks use "interBankTransferTransaction". Same-bank and own-account
     * transfers share "internalBankTransferTransaction".
     */
    @POST("private/transfers/interBankTransferTransaction")
    Call<ResponseGenericTransfer> transferOtherBank(@Body RequestOtherBankTransfer request);

    /**
     * Categories and periodicities share ResponseGenericParameter.
     */
    @POST("private/transfers/categories")
    Call<ResponseGenericParameter> fetchTransferCategories(@Body RequestEmpty request);

    /**
     * Same response type as fetchTransferCategories.
     */
    @POST("private/transfers/periodicities")
    Call<ResponseGenericParameter> fetchTransferPeriodicities(@Body RequestEmpty request);

    /* SAVINGS */
    @POST("private/savings/savingAccounts")
    Call<ResponseGenericAccounts> fetchSavingAccounts(@Body RequestEmpty body);

    /**
     * Returns image data for saving products, with an empty body.
     */
    @POST("private/savings/savingProductsImage")
    Call<ResponseSavingProductsImage> fetchSavingProductsImage(@Body RequestEmpty body);

    /* CONFIGURABLE PAYMENTS */
    @POST("private/payments/parameterizedPayment")
    Call<ResponseConfigurablePayments> executeParameterizedPayment(@Body RequestConfigurablePayments requestConfigurablePayments);

    // OPEN BANKING CONNECT
    @POST("private/OpenBankingConnect/GetBanksImplementations")
    Call<ResponseGetBanks> fetchOpenBankingBanks(@Body RequestEmpty body);

    /**
     * Fetches one bank implementation; fetchOpenBankingBanks returns all of them.
     */
    @POST("private/OpenBankingConnect/GetBankImplementation")
    Call<ResponseGetBank> fetchOpenBankingBank(@Body RequestGetBank body);

    /**
     * Returns the URL for the open banking connection flow.
     */
    @POST("private/OpenBankingConnect/GetUrlOpenBanking")
    Call<ResponseGetUrlOpenBanking> fetchOpenBankingUrl(@Body RequestGetUrlOpenBanking requestBody);

    /**
     * Checks the consent status of a connection.
     */
    @POST("private/OpenBankingConnect/GetConsentStatus")
    Call<ResponseGetConsentStatus> fetchConsentStatus(@Body RequestGetConsentStatus body);

    /**
     * Stores the user consent after connecting.
     */
    @POST("private/OpenBankingConnect/InsertUserConsent")
    Call<ResponseGeneric> insertUserConsent(@Body RequestInsertUserConsent body);

    /**
     * Removes a consent. Its request class comes from the openBankingConnect package, not
     * openBanking.connect.
     */
    @POST("private/OpenBankingConnect/DeleteConsent")
    Call<ResponseGeneric> deleteConsent(@Body RequestDeleteConsent body);

    // OPEN BANKING DETAILS
    @POST("private/OpenBankingConnect/GetUserConsentDetailList")
    Call<ResponseUserConsentDetailList> fetchUserConsentDetails(@Body RequestEmpty body);

    /**
     * The path spells "Acount" with one c. The server route must match it exactly, even though the
     * method name spells it correctly.
     */
    @POST("private/OpenBankingConnect/GetConsentAcountTransactions")
    Call<ResponseGetConsentAccountTransactions> fetchConsentAccountTransactions(@Body RequestGetConsentAccountTransactions body);

    /**
     * This path spells "Account" correctly, unlike the transactions list.
     */
    @POST("private/OpenBankingConnect/GetConsentAccountTransactionDetail")
    Call<ResponseGetConsentAccountTransactionDetail> fetchConsentAccountTransactionDetail(@Body RequestGetConsentAccountTransactionDetail body);

    // OTP
    @POST("private/security/getAccessCodeTypeDeliveryChannels/{accessCodeTypeId}")
    Call<ResponseGetAccessCodeTypeDeliveryChannels> fetchAccessCodeDeliveryChannels(@Path("accessCodeTypeId") Integer accessCodeTypeId, @Body RequestGetAccessCodeTypeDeliveryChannels body);

    /**
     * Lowercase "otp" here, while the delivery type paths use "Otp". Keep each casing as written,
     * since the server receives the path as sent.
     */
    @GET("private/security/customer/otp/availables")
    Call<ResponseGetUserAvailableOtp> fetchAvailableOtps();

    /**
     * Same path as saveDefaultOtpDeliveryType. GET reads the default, POST writes it.
     */
    @GET("private/security/customer/Otp/deliveryType")
    Call<ResponseGetUserDefaultOtp> fetchDefaultOtpDeliveryType();

    /**
     * Writes the value read by fetchDefaultOtpDeliveryType at the same path.
     */
    @POST("private/security/customer/Otp/deliveryType")
    Call<ResponseSaveUserDefaultOtp> saveDefaultOtpDeliveryType(@Body RequestSaveUserDefaultOtp body);

    // CONFIG ACCESS CODE
    @POST("public/security/accessCodesPattern")
    Call<ResponseAccessCodePattern> fetchAccessCodePattern(@Body RequestAccessCodePattern body);

    // CHANGE ACCESS CODE
    @POST("private/customer/changeAccessCode")
    Call<ResponseChangeAccessCode> changeAccessCode(@Body RequestChangeAccessCode body);

    // KYC
    @GET("private/kyc/data")
    Call<ResponseKycGetData> fetchKycData();

    /**
     * Same path as fetchKycData. GET reads the data, POST updates it.
     */
    @POST("private/kyc/data")
    Call<ResponseGeneric> updateKycData(@Body RequestKycUpdateData body);

    // CONSENTS
    @POST("public/Consent/getConsents") //Unauthenticated context
    Call<ResponseConsents> fetchPublicConsents(@Body RequestConsents body);

    /**
     * Insert and update take the same RequestManageConsents; only the endpoint differs.
     */
    @POST("private/Consent/Insert")
    Call<ResponseGeneric> insertConsent(@Body RequestManageConsents body);

    /**
     * Returns the user's own consents with an empty body.
     */
    @POST("private/Consent/getUserConsents")
    Call<ResponseConsents> fetchUserConsents(@Body RequestEmpty body);

    /**
     * Private counterpart of fetchPublicConsents with the same request type.
     */
    @POST("private/Consent/getConsents")
    Call<ResponseConsents> fetchConsents(@Body RequestConsents body);

    /**
     * Same body type as insertConsent.
     */
    @POST("private/Consent/Update")
    Call<ResponseGeneric> updateConsent(@Body RequestManageConsents body);

    // CHEQUES
    @POST("private/cheques/chequeTypes")
    Call<ResponseChequeTypes> fetchChequeTypes(@Body RequestEmpty body);

    /**
     * Issued cheques of an account.
     */
    @POST("private/cheques/accountCheques")
    Call<ResponseAccountCheques> fetchAccountCheques(@Body RequestIssuedCheques body);

    /**
     * Orders a cheque book.
     */
    @POST("private/cheques/requestChequeBook")
    Call<ResponseRequestCheques> requestChequeBook(@Body RequestRequestCheques body);

    // DIGITAL DOCUMENTS
    @POST("private/documents/getDigitalDocumentTypes")
    Call<ResponseDigitalDocumentTypes> fetchDigitalDocumentTypes(@Body RequestEmpty body);

    /**
     * Lists documents; the types come from fetchDigitalDocumentTypes.
     */
    @POST("private/documents/documentsList")
    Call<ResponseDigitalDocuments> fetchDigitalDocuments(@Body RequestDigitalDocuments body);

    /**
     * Prints a single document.
     */
    @POST("private/documents/documentPrint")
    Call<ResponseDocumentPrint> printDocument(@Body RequestDocumentPrint body);

    //Email
    @POST("private/documents/sendEmailOperation")
    Call<ResponseGeneric> sendEmailOperation(@Body RequestSendEmailOperation body);

    /**
     * Sends an email with an attachment.
     */
    @POST("private/documents/sendEmailWithAttachment")
    Call<ResponseGeneric> sendEmailWithAttachment(@Body RequestEmailWithAttachment body);

    // branches
    @POST("public/branches")
    Call<ResponseBranches> fetchBranches(@Body RequestEmpty body);

    //DEVICES MANAGEMENT
    @POST("private/DevicesManagement/GetDevices")
    Call<ResponseGetDevices> fetchDevices(@Body RequestGetDevices body);

    /**
     * Changes the devices listed by fetchDevices.
     */
    @POST("private/DevicesManagement/ManageDevices")
    Call<ResponseGeneric> manageDevices(@Body RequestManageDevices body);

    // PDF
    @POST("private/documents/generateOperationPDF")
    Call<ResponseBase64> generateOperationPdf(@Body RequestDocumentOperationPdf body);

    /**
     * All three PDF calls return the document as ResponseBase64, so callers must decode it before
     * saving it.
     */
    @POST("private/documents/generateStatementsDocumentPDF")
    Call<ResponseBase64> generateStatementsPdf(@Body RequestDocumentTransactionsPdf body);

    /**
     * Returns Base64 like the other PDF calls.
     */
    @POST("private/documents/generateDocument")
    Call<ResponseBase64> generateDocumentPdf(@Body RequestDetailsPdf body);

    // CART
    @POST("private/cart/counter")
    Call<ResponseCartCounter> fetchCartCounter(@Body RequestEmpty body);

    /**
     * Returns the transactions in the cart.
     */
    @POST("private/cart/detail")
    Call<ResponseCartTransactions> fetchCartDetail(@Body RequestUserCart body);

    /**
     * The path spells "transacton". The id goes in the query string through UUID.toString(),
     * besides the body. A null id makes Retrofit leave out the query parameter.
     */
    @POST("private/cart/transacton/detail")
    Call<ResponseCartTransactionDetail> fetchCartTransactionDetail(@Body RequestCartTransactionDetail requestCartTransactionDetail, @Query("cartTransactionId") UUID cartTransactionId);

    /**
     * Checkout and delete share RequestCartProcess and ResponseCartProcess.
     */
    @POST("private/cart/checkout")
    Call<ResponseCartProcess> checkoutCart(@Body RequestCartProcess body);

    /**
     * Same types as checkoutCart.
     */
    @POST("private/cart/deleteCartTransaction")
    Call<ResponseCartProcess> deleteCartTransaction(@Body RequestCartProcess body);

    // GENERAL SETTINGS
    @POST("private/notifications/GetCustomerData")
    Call<ResponseAlertCustomerData> fetchAlertCustomerData(@Body RequestEmpty body);

    /**
     * Writes the data read by fetchAlertCustomerData.
     */
    @POST("private/notifications/InsertCustomerData")
    Call<ResponseGeneric> insertAlertCustomerData(@Body RequestInsertAlertCustomerData body);

    // IMAGE
    @POST("private/favorits/customerImage")
    Call<ResponseBase64> fetchCustomerImage(@Body RequestWithCustomerNumber body);

    /**
     * Sits under "favorits" like fetchCustomerImage; the spelling belongs to the server route.
     */
    @POST("private/favorits/insertCustomerImage")
    Call<ResponseGeneric> insertCustomerImage(@Body RequestUpdateCustomerImage body);

    // ACCOUNT PERSONALIZATION
    @POST("private/customer/accountPersonalization")
    Call<ResponseAccountPersonalization> fetchAccountPersonalization(@Body RequestAccountPersonalization body);

    //Integrated Position
    @POST("private/customer/overallIntegratedPosition")
    Call<ResponseIntegratedPosition> fetchIntegratedPosition(@Body RequestEmpty body);

    //Corporate Group Account
    @POST("private/customer/GetCorporateGroupAccountByIdGroup")
    Call<ResponseCorporateGroupAccounts> fetchCorporateGroupAccounts(@Body RequestCorporateGroupAccounts body);

    //Corporate Custom Groups
    @POST("private/customer/GetCorporateCustomGroups")
    Call<ResponseCorporateCustomGroups> fetchCorporateCustomGroups(@Body RequestEmpty body);

    // Alerts
    @POST("private/notifications/getchannels")
    Call<ResponseAlertChannels> fetchAlertChannels(@Body RequestEmpty body);

    //get GetAliasAvailableCredentials
    @POST("public/GetAliasAvailableCredentials")
    Call<ResponseListGroupCredential> fetchAliasAvailableCredentials(@Body RequestAliasAvailableCredentials body);

    /**
     * Private, so the challenge needs an existing session.
     */
    @POST("private/Credentials/Challenge")
    Call<ResponseChallenge> requestCredentialChallenge(@Body RequestChallenge body);

    //active notifications
    @POST("private/notifications/getactivenotifications/{sourceId}")
    Call<ResponseActiveNotifications> fetchActiveNotifications(@Path("sourceId") Integer sourceId, @Body RequestEmpty body);

    //notification groups
    @POST("private/notifications/getgroups/{sourceId}")
    Call<ResponseAlertGroups> fetchAlertGroups(@Path("sourceId") Integer sourceId, @Body RequestEmpty body);

    //notification subscriptions
    @POST("private/notifications/getsubscriptions")
    Call<ResponseAlertSubscriptions> fetchAlertSubscriptions(@Body RequestAlertSubscriptions body);

    //notification subscribe
    @POST("private/notifications/subscribe")
    Call<ResponseSubscribeNotification> subscribeNotifications(@Body RequestSubscribeNotificationsAccount body);

    //GetAuditDataTypes
    @POST("private/ExportData/AuditDataTypes")
    Call<ResponseAuditDataTypes> fetchAuditDataTypes(@Body RequestEmpty body);

    //GetAuditDataFiles
    @POST("private/ExportData/AuditDataFiles")
    Call<ResponseGetAuditDataFiles> fetchAuditDataFiles(@Query("idExportDataFile") String idExportDataFile, @Body RequestGetAuditDataFiles body);

    /**
     * Returns ResponseGenericTransfer although no money is moved.
     */
    @POST("private/ExportData/SendDataToWorkFlow")
    Call<ResponseGenericTransfer> sendExportDataToWorkflow(@Body RequestSendExportDataToWorkflow body);

    // ALERT | NOTIFICATIONS
    @POST("public/notifications/updatepushtoken")
    Call<ResponseUpdatePushToken> updatePushToken(@Body RequestUpdatePushToken body);


    // Security questions
    @POST("public/CheckUserSecurityQuestionStatus")
    Call<ResponseGenericConfirmation> fetchUserSecurityQuestionStatus(@Body RequestUserSecurityQuestionStatus body);


    //Messages New Count
    @POST("private/messaging/messageNewCount")
    Call<ResponseMessageNewCount> fetchNewMessageCount(@Body RequestEmpty body);

    //Customer Interest Rates
    @POST("private/customer/interestRates")
    Call<ResponseCustomerInterestRates> fetchCustomerInterestRates(@Body RequestCustomerInterestRates body);

    //Savings Access
    @POST("private/savings/NewTermDeposit")
    Call<ResponseNewTermDeposit> createTermDeposit(@Body RequestNewTermDeposit body);

    //Token
    @POST("private/transaction/sendOtp")
    Call<ResponseSendOtpToken> sendOtpToken(@Body RequestSendOtpToken body);

    //ForgetData
    @POST("private/ForgetData/getReasons")
    Call<ResponseReasons> fetchCancellationReasons(@Body RequestEmpty body);

    /**
     * Like the export data workflow call, it returns ResponseGenericTransfer.
     */
    @POST("private/ForgetData/SendToWorkflow")
    Call<ResponseGenericTransfer> sendForgetDataToWorkflow(@Body RequestSendToWorkflow body);

    /**
     * Public GET with no parameters.
     */
    @GET("public/countries")
    Call<ResponseCountriesList> fetchCountries();

    // ActivateAndCustomizeAlias
    @POST("private/security/activateAndCustomizeAlias")
    Call<ResponseGenericConfirmation> activateAndCustomizeAlias(@Body RequestActivateAndCustomizeAlias body);

    //PRODUCT SUBSCRIPTION
    @POST("public/ProductSubscription/create")
    Call<ResponseProductCreate> createProductSubscription(@Body RequestProductCreate body);

    /**
     * Public, so product subscription runs without a session. Resume and abort are private.
     */
    @POST("public/ProductSubscription/execute")
    Call<ResponseProductExecute> executeProductSubscription(@Body RequestProductExecute body);

    /**
     * Retrofit leaves out a null query value, so a null productTypeId requests the list without
     * that filter.
     */
    @GET("public/ProductSubscription/products")
    Call<ResponseProductListProducts> fetchProductListProducts(@Query("productTypeId") Integer productTypeId);

    /**
     * Both ids are path segments. A null value makes Retrofit throw when the request is built.
     */
    @GET("public/ProductSubscription/document/{instanceId}/{documentId}")
    Call<ResponseProductGetDocument> fetchProductDocument(@Path("instanceId") Integer instanceId, @Path("documentId") Integer documentId);

    /**
     * Upload, and the matching delete below, both use the same path.
     */
    @POST("public/ProductSubscription/document")
    Call<ResponseProductDocument> uploadProductDocument(@Body RequestProductDocument body);

    @HTTP(method = "DELETE", path = "public/ProductSubscription/document", hasBody = true)
    Call<ResponseProductDocument> deleteProductDocument(@Body RequestDeleteProductDocument body);

    /**
     * Private, unlike the public subscription steps.
     */
    @POST("private/ProductSubscription/pendingProcesses")
    Call<ResponseProductPendingProcess> fetchProductPendingProcesses(@Body RequestProductPendingProcesses body);

    /**
     * Public GET with no parameters.
     */
    @GET("public/ProductSubscription/getNewAccount")
    Call<ResponseGetNewAccount> fetchNewAccountProduct();

    /**
     * A null productId makes Retrofit throw when building the path.
     */
    @GET("public/ProductSubscription/FlowDefinition/{productId}")
    Call<ResponseProductFlowDefinition> fetchProductFlowDefinition(@Path("productId") Integer productId);

    /**
     * Resume and abort share RequestProductGeneric. Resume returns the same type as
     * createProductSubscription.
     */
    @POST("private/ProductSubscription/resume")
    Call<ResponseProductCreate> resumeProductSubscription(@Body RequestProductGeneric requestProductGeneric);

    /**
     * Same body type as resumeProductSubscription.
     */
    @POST("private/ProductSubscription/abort")
    Call<ResponseProductAbort> abortProductSubscription(@Body RequestProductGeneric requestProductGeneric);

    /**
     * Public GET with no parameters.
     */
    @GET("public/InternationalCodes")
    Call<ResponseGetInternationalCodes> fetchInternationalCodes();

    //Login Questions
    @POST("public/GetUserLoginQuestions")
    Call<ResponseUserLoginQuestions> fetchUserLoginQuestions(@Body RequestUserLoginQuestions body);


    // AllTransactionConfiguration
    @POST("private/allTransactionConfiguration")
    Call<ResponseAllTransactionConfiguration> fetchAllTransactionConfiguration(@Body RequestEmpty body);

    /**
     * Limits per user, separate from the full configuration list above.
     */
    @POST("private/transaction/UserTransactionLimits")
    Call<ResponseUserTransactionLimits> fetchUserTransactionLimits(@Body RequestUserTransactionLimits body);

    /**
     * The adaptive authentication endpoint is not under "transaction/", although the types are
     * named for transactions.
     */
    @POST("private/adaptiveAuthentication")
    Call<ResponseTransactionAuthenticationService> authenticateTransaction(@Body RequestTransactionAuthenticationService body);

    // CAMPAIGNS
    @GET("public/CampaignResponseCodes")
    Call<ResponseCampaignResponseCodes> fetchCampaignResponseCodes();

    /**
     * Campaign lookup lists are public GETs with no parameters.
     */
    @GET("public/CampaignResponseTypes")
    Call<ResponseCampaignResponseTypes> fetchCampaignResponseTypes();

    /**
     * Public GET with no parameters.
     */
    @GET("public/CampaignPositions")
    Call<ResponseCampaignPositions> fetchCampaignPositions();

    /**
     * Public, so campaign content can be shown before login.
     */
    @POST("public/CampaignContent")
    Call<ResponseCampaignContent> fetchCampaignContent(@Body RequestCampaignContent body);

    /**
     * Public, so a campaign response can be sent without a session.
     */
    @POST("public/CampaignResponse")
    Call<ResponseCampaignResponse> sendCampaignResponse(@Body RequestCampaignResponse body);

    // WIDGETS
    @POST("private/widgets/insertWidget")
    Call<ResponsePreLoginWidgets> insertWidget(@Body InputPreLoginWidgets body);

    /**
     * Modify and delete share one request type and return ResponsePreLoginWidgets, like
     * insertWidget.
     */
    @POST("private/widgets/modifyWidget")
    Call<ResponsePreLoginWidgets> modifyWidget(@Body RequestPreLoginWidgetsModifyOrDelete body);

    /**
     * Same request type as modifyWidget.
     */
    @POST("private/widgets/deleteWidget")
    Call<ResponsePreLoginWidgets> deleteWidget(@Body RequestPreLoginWidgetsModifyOrDelete body);

    //SOCIAL BANKING CROSS CONTACTS SUBSCRIPTION
    @POST("private/socialBanking/crossContactSubscriptions")
    Call<ResponseSocialBankingCrossContactSubscriptions> fetchSocialBankingCrossContactSubscriptions(@Body RequestSocialBankingCrossContactSubscriptions body);

    //SOCIAL BANKING SUBSCRIBE
    @POST("private/socialBanking/subscribe")
    Call<ResponseGeneric> manageSocialBankingSubscription(@Body RequestSocialBankingManageSubscription body);

    //SOCIAL BANKING INTERNAL BANK TRANSFER
    @POST("private/socialBanking/SocialBankingInternalBankTransfer")
    Call<ResponseGenericTransfer> transferSocialBanking(@Body RequestSocialBankingTransfer body);

    // USER ENGAGEMENT HUB
    @POST("private/userengagementhub/getAvailableSurvey")
    Call<ResponseAvailableSurvey> fetchAvailableSurvey(@Body RequestAvailableSurvey body);

    /**
     * Sends the answer to a survey obtained from fetchAvailableSurvey.
     */
    @POST("private/userengagementhub/setSurveyResponse")
    Call<ResponseSetSurvey> setSurveyResponse(@Body RequestSetSurveyResponse body);

}
