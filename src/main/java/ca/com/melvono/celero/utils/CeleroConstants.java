/*
 * Gathers the app's shared constants in one holder: input length limits, numeric operation
 * identifiers, login-type codes, tag and code strings, password regular expressions, and a set of
 * Retrofit service interfaces. The path prefixes near the end are compile-time string constants,
 * so they can be joined inside @GET and @POST annotations to form each endpoint path relative to
 * the Retrofit base URL. Every interface method returns a Retrofit Call, which sends nothing until
 * it is executed or enqueued, and whose body and response types fix what is serialized and parsed.
 * Three enums map filter choices and list positions to ids by scanning their values and falling
 * back to a default when nothing matches.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerRequest;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerResponse;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.objects.GetCardNicknameRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsResponse;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.objects.SetCardLimitRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.objects.SetCardLockRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.objects.SetCardNicknameRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.objects.SetFullCardLockRequest;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PFMWidgetsInput;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PfmWidgetResponse;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsRequest;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsResponse;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.objects.GenerateVoidChequePDFRequest;
import ca.com.melvono.celero.objects.ChequeImage.ChequeImageInput;
import ca.com.melvono.celero.objects.ChequeImage.ChequeImageResult;
import ca.com.melvono.celero.objects.accounts.open.OpenAccountInput;
import ca.com.melvono.celero.objects.accounts.open.groupingType.MinorTypesResponse;
import ca.com.melvono.celero.objects.accounts.open.groupingType.OpenAccountGroupingTypeInput;
import ca.com.melvono.celero.objects.accounts.open.intended.IntendedUseOutput;
import ca.com.melvono.celero.objects.accounts.open.intended.OpenAccountIntendedInput;
import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorTypeResult;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Question;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateRequest;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateResponse;
import ca.com.melvono.celero.objects.etransfer.TransactionDetailHistoryResponse;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.objects.pdfCustom.PDFDocumentTransactionsObject;
import ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername.RecoverUsernameByContactResponse;
import ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername.RecoverUsernameLoginRequest;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameRequest;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameResponse;
import ca.com.melvono.celero.pbc.contacts.ContactUsRequest;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register.RegisterDelegateInput;
import ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin.LegacyLoginInput;
import ca.com.melvono.celero.pbc.firstTimeLogin.register.RegisterInput;
import ca.com.melvono.celero.pbc.firstTimeLogin.token.EmailAnonymousTokenResponse;
import ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin.OnBoardingLegacyLoginInput;
import ca.com.melvono.celero.pbc.passwordRecovery.SendEmailTokenRequest;
import ca.com.melvono.celero.pbc.passwordRecovery.ValidateEmailRecoverTokenRequest;
import ca.com.melvono.celero.pbc.preLogin.loginType.LoginTypeRequest;
import ca.com.melvono.celero.pbc.preLogin.loginType.LoginTypeResult;
import ca.com.melvono.celero.pbc.ralderel.response.RalderelConfigurationResult;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactRequest;
import ca.com.melvono.celero.pbc.validateContact.validateEmail.ValidateEmailInput;
import ca.com.melvono.celero.pbc.validateContact.validateMobile.ValidateMobileInput;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositInput;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermResponse;
import ca.com.melvono.celero.pvt.accounts.transactionsDetails.AccountTransactionsRequest;
import ca.com.melvono.celero.pvt.alerts.RegisterExternalAlertsRequest;
import ca.com.melvono.celero.pvt.branches.ListAtmsRequest;
import ca.com.melvono.celero.pvt.branches.ResponseListAtms;
import ca.com.melvono.celero.pvt.branches.ResponseListBranchs;
import ca.com.melvono.celero.pvt.chequeDeposit.service.ConfirmMDCRequest;
import ca.com.melvono.celero.pvt.chequeDeposit.service.ConfirmMDCResponse;
import ca.com.melvono.celero.pvt.chequeDeposit.service.CoreProductCollection;
import ca.com.melvono.celero.pvt.chequeDeposit.service.PreProcessMDCRequest;
import ca.com.melvono.celero.pvt.chequeDeposit.service.PreProcessMDCResponse;
import ca.com.melvono.celero.pvt.coreDate.CoreDateRestResponse;
import ca.com.melvono.celero.pvt.eStatements.eStatementDocument.GetEStatementDocumentRequest;
import ca.com.melvono.celero.pvt.eStatements.eStatementDocument.GetEStatementDocumentResponse;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.UpdateAccountStatementsDeliveryRequest;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsRequest;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsResponse;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AcceptETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.AuthorizeETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.DeclineETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.request.ReceiveETransferRequest;
import ca.com.melvono.celero.pvt.etransfers.accept.model.result.ReceiveETransferResult;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.add.RequestAddAutoDeposit;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ResponseListContact;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.AddContactRequest;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.ContactsResponseCollection;
import ca.com.melvono.celero.pvt.etransfers.fulfill.request.FulfillExecuteRequest;
import ca.com.melvono.celero.pvt.etransfers.fulfill.request.FulfillReceiveRequest;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ExecuteFulfillETransferResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ReceiveFulfillDetailsResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersRequestInput;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactRequest;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.SendMoneyRequest;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferCancelRequest;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestInput;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestInput;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestOutput;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyRequest;
import ca.com.melvono.celero.pvt.messages.marketingMessages.MarketingMessagesRequest;
import ca.com.melvono.celero.pvt.payments.bills.BillPaymentsRestResponse;
import ca.com.melvono.celero.pvt.payments.bills.PayBillsRequest;
import ca.com.melvono.celero.pvt.settings.changeAccessCode.service.ChangeAccessCodeCustomInput;
import ca.com.melvono.celero.pvt.transactions.SendEmailTokenInput;
import ca.com.melvono.celero.pvt.transactionsEngine.EmailTokenResponse;
import ca.com.melvono.celero.pvt.transfers.scheduledOrders.CustomCancelScheduledRecurringPayBillsRequest;
import ca.com.melvono.celero.pvt.transfers.scheduledOrders.CustomCancelScheduledRecurringRequest;
import ca.com.melvono.celero.pvt.transfers.scheduledOrders.CustomScheduleOrdersRequest;
import ca.com.melvono.celero.pvt.transfers.transferFunds.TransferFundsRequest;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.pvt.updateContactInfo.provinceStates.GenericTableRequest;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only static members and nested types are declared here, so callers read values as
 * CeleroConstants.X or CeleroConstants.Inner.X. Because the primitive and String fields are static
 * final and set from constant expressions, javac copies their values into every class that uses
 * them; changing a value means recompiling those classes too.
 */
public class CeleroConstants {
    public static final String IS_SIMULATION = "ITSAPP-ISSIMULATION";
    /**
     * +1 is the country calling code that Canada and the United States share under the North
     * American Numbering Plan, so prepending it to a ten-digit local number gives the
     * international form of that number.
     */
    public static final String DEFAULT_PHONE_NUMBER_PREFIX = "+1";
    /**
     * Despite its name the value is one hyphen character, not "", so isEmpty() on it returns
     * false; test for it with equals(EMPTY_STRING).
     */
    public static final String EMPTY_STRING = "-";

    /**
     * Maximum character counts for text inputs, kept as int constants so they can be passed
     * straight to length checks and inlined at compile time.
     */
    public static class TextLengthPattern {
        public static final int MAX_INPUT_USERNAME = 34;
        public static final int MAX_INPUT_OTP_CODE = 7;
        public static final int MAX_INPUT_ACCOUNT_NAME = 40;
        public static final int MAX_INPUT_ACCOUNT_FIRST_NAME = 35;
        public static final int MAX_INPUT_ACCOUNT_LAST_NAME = 35;
        public static final int MAX_INPUT_ETRANSFER_CONTACT_ANSWER = 25;
        public static final int MAX_INPUT_ETRANSFER_CONTACT_ADDRESS = 35;
        /**
         * At 400 this is the one limit in the group above 40; every other field here is capped
         * between 7 and 40 characters.
         */
        public static final int MAX_INPUT_ETRANSFER_MESSAGE = 400;
    }

    /**
     * Numeric identifiers for operations, kept as int compile-time constants so they can serve as
     * case labels in a switch. Most values fall in the span 1000000 to 1000145, a handful are
     * below 2100, and CRA_DIRECT_DEPOSIT_EXECUTION lies outside both at 2020358. Declaration order
     * does not follow value, so scan the whole list before choosing a new number.
     */
    public static class TransactionIDs {
        /**
         * Zero is used by no other constant in this class, so it cannot be mistaken for any named
         * operation here.
         */
        public static final int DEFAULT_ID = 0;
        /**
         * INTER_INTRA_TRANSFERS_ID, INTRA_TRANSFERS_ID and INTER_TRANSFERS_ID are three distinct
         * values; a switch that lists only the two single ids will not catch the combined one.
         */
        public static final int INTER_INTRA_TRANSFERS_ID = 1000000;
        public static final int INTRA_TRANSFERS_ID = 1000013;
        public static final int INTER_TRANSFERS_ID = 1000009;
        public static final int PAY_BILLS_ID = 1000023;
        public static final int ADD_PAYEE_ID = 1000030;
        /**
         * DELETE_PAYEE_TRANSACTION_ID (18) and DELETE_PAYEE_ID (1000033) are separate values with
         * similar names, so one cannot be compared in place of the other.
         */
        public static final int DELETE_PAYEE_TRANSACTION_ID = 18;
        public static final int DELETE_PAYEE_ID = 1000033;
        public static final int ACTIVITIES_ID = 1000020;
        public static final int OPEN_CHECKING_ACCOUNT = 1000043;
        public static final int MANAGE_ESTAMENTS_ID = 1000044;
        public static final int UPDATE_CONTACT_INFO_SB_ID = 1000054;
        public static final int LIST_PRODUCTS_ID = 1000012;
        public static final int ACCOUNT_TRANSACTIONS_ID = 1000015;
        public static final int ACCOUNT_DETAILS_ID = 1000007;
        public static final int CANCEL_SCHEDULE_TRANSFERS_ID = 1000017;
        public static final int CANCEL_SCHEDULE_PAYMENTS_ID = 1000036;
        /**
         * This small value sits apart from CANCEL_SCHEDULE_PAYMENTS_ID and
         * DELETE_IMMEDIATE_PAYMENT_ID in the large span, so each of the three must be checked by
         * its own constant.
         */
        public static final int DELETE_SCHEDULED_PAYMENT_ID = 12;
        public static final int UPDATE_CONTACT_INFO_ID = 1000035;
        public static final int CHANGE_PASS_ID = 1000039;
        public static final int MESSAGE_ID = 1000048;
        public static final int MY_PENDING_OP_ID = 1000053;
        public static final int LIST_PENDING_OP_ID = 1000056;
        public static final int PENDING_OP_ID = 1000057;
        public static final int ADD_DELEGATE_ID = 1000052;
        public static final int EDIT_DELEGATE_ID = 1000058;
        /**
         * ALERTS_TRANSACTIONS_ID and ALERTS_PAYEE_ID share the value 35, so an int holding 35
         * cannot tell them apart, and using both as case labels in one switch is a compile error
         * for a duplicate label.
         */
        public static final int ALERTS_TRANSACTIONS_ID = 35;
        public static final int ALERTS_PAYEE_ID = 35;
        public static final int ALERTS_ACCOUNT_ID = 34;
        public static final int ALERTS_SECURITY_ID = 2085;
        /**
         * The four CUSTOMIZE ids (28, 30, 33, 48) are not a run of consecutive numbers, so none
         * can be derived from another by an offset.
         */
        public static final int CUSTOMIZE_ACCOUNT_ID = 28;
        public static final int CUSTOMIZE_PICTURE_ID = 30;
        public static final int CUSTOMIZE_FAVORITES_ID = 33;
        public static final int CUSTOMIZE_WIDGETS_ID = 48;
        public static final int VIEW_ESTAMENTS_ID = 1000042;
        public static final int OPEN_SAVING_ACCOUNT = 1000046;
        public static final int OPEN_ACCOUNT_ID = 1000045;
        public static final int OPEN_TERM_DEPOSIT_ACCOUNT = 1000047;
        public static final int OPEN_TERM_DEPOSIT_RRSP_ACCOUNT = 1000049;
        public static final int OPEN_TERM_DEPOSIT_TFSA_ACCOUNT = 1000050;
        public static final int ETRANSFERS_MANAGE_PROFILE = 1000051;
        public static final int ETRANSFERS_MANAGE_CONTACTS_ID = 1000059;
        public static final int ETRANSFERS_ADD_CONTACT_ID = 1000060;
        public static final int ETRANSFERS_EDIT_CONTACT_ID = 1000061;
        public static final int ETRANSFERS_MANAGE_AUTODEPOSIT_TRANSACTION = 1000062;
        public static final int ADD_AUTO_DEPOSIT_REGISTRATION_ID = 1000063;
        public static final int EDIT_AUTO_DEPOSIT_REGISTRATION_ID = 1000064;
        public static final int RENAME_ACCOUNT_ID = 9;
        public static final int E_TRANSFERS_REQUEST_MONEY_ID = 1000065;
        public static final int FINANCIAL_OVERVIEW_ID = 24;
        public static final int DASHBOARD = 23;
        public static final int ETRANSFERS_HISTORY_PENDING_TRANSACTION = 1000067;
        public static final int ETRANSFERS_EDIT_ID = 1000068;
        public static final int ETRANSFERS_CANCEL = 1000069;
        public static final int ETRANSFERS_RECEIVE_INCOMING = 1000070;
        public static final int ETRANSFERS_DECLINE_INCOMING = 1000071;
        public static final int ETRANSFERS_ACCEPT_INCOMING = 1000072;
        /**
         * The cheque deposit and its completed form use separate small ids, 43 and 51, so neither
         * can be reached from the other by arithmetic.
         */
        public static final int MDC_CHEQUE_DEPOSIT = 43;
        public static final int MDC_CHEQUE_DEPOSIT_COMPLETED = 51;
        public static final int OP_PENDING_APPROVAL_STATUS_ID = 10;
        public static final int ETRANSFERS_FULFILL_REQUEST_ID = 1000075;
        public static final int ADD_CONSOLIDATION_ID = 1000076;
        public static final int REMOVE_CONSOLIDATION_ID = 1000078;
        /**
         * ETRANSFER_SEND_MONEY (1000066) is declared after 1000076 to 1000078, one more sign that
         * position in this list says nothing about value.
         */
        public static final int ETRANSFER_SEND_MONEY = 1000066;
        public static final int CRA_PAYMENT_REMOVE_ACCOUNT_ID = 1000079;
        public static final int CRA_PAYMENT_ADD_ACCOUNT_ID = 1000083;
        public static final int CRA_FILE_ONLY_ID = 1000086;
        public static final int CRA_FILE_ID = 1000087;
        public static final int CRA_FILE_HISTORY_ID = 1000090;
        public static final int CRA_FILE_REMIT_ID = 1000094;
        public static final int CRA_DIRECT_DEPOSIT_EXECUTION = 2020358;
        public static final int MANAGE_PAYEE_ID = 1000096;
        public static final int SCHEDULE_PAYMENTS_ID = 1000098;
        public static final int SCHEDULE_TRANSFERS_ID = 1000097;
        public static final int DELETE_IMMEDIATE_PAYMENT_ID = 1000102;
        public static final int DOWNLOAD_VOID_CHEQUE_ID = 1000108;
        /**
         * The MANAGE_DEBIT_CARDS group runs without gaps from 1000111 to 1000123: one id for the
         * group itself, one to read settings, and eleven setters.
         */
        public static final int MANAGE_DEBIT_CARDS = 1000111;
        public static final int MANAGE_DEBIT_CARDS_GET_CARD_SETTINGS = 1000112;
        public static final int MANAGE_DEBIT_CARDS_SET_ATM_CARD_LOCK = 1000113;
        public static final int MANAGE_DEBIT_CARDS_SET_CARD_LIMIT = 1000114;
        public static final int MANAGE_DEBIT_CARDS_SET_CARD_NICKNAME = 1000115;
        public static final int MANAGE_DEBIT_CARDS_SET_CONTACTLESS_PAYMENT_CARD_LOCK = 1000116;
        public static final int MANAGE_DEBIT_CARDS_SET_CONTACTLESS_SMARTCARD_CARD_LOCK = 1000117;
        public static final int MANAGE_DEBIT_CARDS_SET_FULL_CARD_LOCK = 1000118;
        public static final int MANAGE_DEBIT_CARDS_SET_IATM_CARD_LOCK = 1000119;
        public static final int MANAGE_DEBIT_CARDS_SET_IPOS_CARD_LOCK = 1000120;
        public static final int MANAGE_DEBIT_CARDS_SET_MERCHANT_CARD_LOCK = 1000121;
        public static final int MANAGE_DEBIT_CARDS_SET_POS_CARD_LOCK = 1000122;
        public static final int MANAGE_DEBIT_CARDS_SET_PROVINCES_CARD_LOCK = 1000123;
        /**
         * The PFM ids run consecutively from 1000129 to 1000145, seventeen values with no gaps.
         */
        public static final int PFM_ACCOUNTS = 1000129;
        public static final int PFM_INSIGHTS = 1000130;
        public static final int PFM_TRANSACTIONS = 1000131;
        public static final int PFM_FINANCIAL_HEALTH = 1000132;
        public static final int PFM_SPENDING = 1000133;
        public static final int PFM_BUDGETS = 1000134;
        public static final int PFM_NET_WORTH = 1000135;
        public static final int PFM_GOALS = 1000136;
        public static final int PFM_DEBTS = 1000137;
        public static final int PFM_TRENDS = 1000138;
        public static final int PFM_CASH_FLOW = 1000139;
        public static final int PFM_INVESTMENTS = 1000140;
        public static final int PFM_CONNECT = 1000141;
        public static final int PFM_CONNECTIONS = 1000142;
        public static final int PFM_HELP = 1000143;
        public static final int PFM_SETTINGS = 1000144;
        public static final int PFM_NOTIFICATIONS_SETTINGS = 1000145;
    }

    /**
     * Login modes as small ints: 0 to 2 for the general flows and 3 and 4 for the SB variants.
     * SB_ON_BOARDING (4) is declared before SB_FIRST_TIME_LOGIN (3), so declaration order is not
     * value order; compare against the constants, never against a position.
     */
    public static class LoginType {
        public static final int USER_LOGIN = 0;
        public static final int FIRST_TIME_LOGIN = 1;
        public static final int ON_BOARDING = 2;
        public static final int SB_ON_BOARDING = 4;
        public static final int SB_FIRST_TIME_LOGIN = 3;
    }

    /**
     * Upper-case tags for email and phone; String.equals is case-sensitive, so the mixed-case
     * "Email" tag in ContactType would not match EMAIL_TAG_IDENTITY.
     */
    public static class ForgotPassword {
        public final static String EMAIL_TAG_IDENTITY = "EMAIL";
        public final static String PHONE_TAG_IDENTITY = "PHONE";
    }

    public static class AlertNotificationChannel {
        /**
         * The email channel value is the short word "mail", not "email"; an equals check against
         * "email" would fail.
         */
        public static final String ALERT_NOTIFICATION_CHANNEL_EMAIL = "mail";
    }

    /**
     * Lower-case group names, unlike the upper-case ForgotPassword tags, so mixing the two sets in
     * one comparison needs equalsIgnoreCase.
     */
    public static class AlertNotificationGroup {
        public static final String ALERT_NOTIFICATION_GROUP_PASSWORD = "password";
        public static final String ALERT_NOTIFICATION_GROUP_BIOMETRIC = "biometric";
    }

    /**
     * Transaction type codes of three or four upper-case letters. The cheque code "CWTH" ends with
     * the withdrawal code "WTH", so a check with endsWith or contains on "WTH" would also match
     * cheques; compare with equals.
     */
    public static class TransactionTypeCode {
        public static final String TRANSACTION_TYPE_CODE_WITHDRAWAL = "WTH";
        public static final String TRANSACTION_TYPE_CODE_PAY_BILLS = "BPMT";
        public static final String TRANSACTION_TYPE_CODE_DEPOSIT = "DEP";
        public static final String TRANSACTION_TYPE_CODE_CHEQUE = "CWTH";
    }

    /**
     * PascalCase tag strings, one per product capability, grouped with a helper that returns most
     * of them at once.
     */
    public static final class ProductChooser {
        public static final String CAN_TRANSACT = "CanTransact";
        public static final String IS_POSSIBLE_TRANSFER_FROM = "IsPossibleTransferFrom";
        public static final String IS_POSSIBLE_TRANSFER_TO = "IsPossibleTransferTo";
        /**
         * IS_POSSIBLE_E_TRANSFER_TO holds "IsPossibleETransferTo" and IS_POSSIBLE_E_TRANSFER_FROM
         * holds "IsPossibleETransferFrom", so the two constants can be told apart by value.
         */
        public static final String IS_POSSIBLE_E_TRANSFER_TO = "IsPossibleETransferTo";
        public static final String IS_POSSIBLE_E_TRANSFER_FROM = "IsPossibleETransferFrom";
        public static final String IS_POSSIBLE_DEPOSIT_TO = "IsPossibleDepositTo";
        public static final String IS_POSSIBLE_PAY_FROM = "IsPossiblePayFrom";
        public static final String IS_STATEMENT_ACCOUNT = "IsStatementAccount";

        /**
         * Builds a fresh array on each call, so a caller may sort or overwrite it without
         * affecting anyone else. It returns seven tags in the order CAN_TRANSACT, transfer FROM
         * and TO, e-transfer FROM and TO, PAY_FROM, DEPOSIT_TO; IS_STATEMENT_ACCOUNT is not among
         * them, so a caller that needs it must add it separately.
         */
        public static String[] getAllProductChooserTags() {
            return new String[]{CAN_TRANSACT, IS_POSSIBLE_TRANSFER_FROM, IS_POSSIBLE_TRANSFER_TO, IS_POSSIBLE_E_TRANSFER_FROM, IS_POSSIBLE_E_TRANSFER_TO, IS_POSSIBLE_PAY_FROM, IS_POSSIBLE_DEPOSIT_TO};
        }
    }

    /**
     * Password policy as regular expressions plus a minimum length. The first four patterns wrap a
     * character class in leading and trailing .*, so String.matches, which needs the whole input
     * to match, succeeds when at least one such character appears anywhere; Matcher.find succeeds
     * in the same cases.
     */
    public static class ChangePasswords {
        /**
         * Accepts any string with at least one ASCII lower-case letter: "abc" and "A1b" match,
         * "ABC1" does not. Accented letters such as é are outside a-z and do not count. Since .
         * skips line terminators without DOTALL, an input containing a newline fails
         * String.matches on this and the next three rules.
         */
        public static final String LOWER_RULE = ".*([a-z]).*";
        /**
         * Same shape for A-Z: "xY9" matches because of Y, "xy9" does not.
         */
        public static final String UPPER_RULE = ".*([A-Z]).*";
        /**
         * Needs one ASCII digit 0-9: "abc1" matches, "abc" does not.
         */
        public static final String NUMBER_RULE = ".*([0-9]).*";
        /**
         * The negated class accepts anything that is not an ASCII letter or digit, so a space,
         * punctuation such as ! or #, and non-ASCII letters like é all satisfy it; "abc def"
         * matches because of the space.
         */
        public static final String SPECIAL_RULE = ".*([^A-Za-z0-9]).*";
        /**
         * The lookahead captures a letter or digit as group 1 and then needs at least two more
         * copies of it, so it finds three or more identical alphanumerics in a row. "ab111c"
         * matches, "aa1a" does not, and the check is case-sensitive, so "aAa" does not. Runs of
         * symbols such as "!!!" are never caught because the group only accepts a-z, A-Z and 0-9.
         */
        public static final String REPEAT_RULE = "(?=.*([a-zA-Z0-9])\\1{2,}).*";
        /**
         * The regexes above check content only, so length must be tested separately against this
         * value.
         */
        public static final int MINIMUM_PASSWORD_CHARACTERS = 10;
    }

    /**
     * Mixed-case tag strings. The contact-form tag holds "Contact Form" with a space, so splitting
     * on whitespace breaks it apart, and "Linkedin" keeps a lower-case i, so a case-sensitive
     * equals against "LinkedIn" fails.
     */
    public static class ContactType {
        public static final String UMBRACO_CONTACT_TYPE_PHONE_TAG = "Phone";
        public static final String UMBRACO_CONTACT_TYPE_EMAIL_TAG = "Email";
        public static final String UMBRACO_CONTACT_TYPE_APPOINTMENT_TAG = "Appointment";
        public static final String UMBRACO_CONTACT_TYPE_SOCIAL_FACEBOOK_TAG = "Facebook";
        public static final String UMBRACO_CONTACT_TYPE_SOCIAL_LINKEDIN_TAG = "Linkedin";
        public static final String UMBRACO_CONTACT_TYPE_SOCIAL_TWITTER_TAG = "Twitter";
        public static final String UMBRACO_CONTACT_TYPE_ISOCIAL_NSTAGRAM_TAG = "Instagram";
        public static final String UMBRACO_CONTACT_TYPE_RALDEREL_TAG = "Ralderel";
        public static final String UMBRACO_CONTACT_TYPE_WEBSITE_TAG = "Website";
        public static final String UMBRACO_CONTACT_TYPE_CONTACT_FORM_TAG = "Contact Form";
    }

    /**
     * Filter choices for operation status: each constant pairs an R.string id for its label with a
     * status id from Operation.OperationStatusType, except ALL, which carries -1.
     */
    public enum PendingOperationsStatusFilterOperators {
        ALL(R.string.pending_operations_search_operator_type_all, -1),
        PENDING(R.string.pending_operations_status_operation_pending, Operation.OperationStatusType.PendingStatusType.id()),
        CANCELLED(R.string.pending_operations_status_operation_canceled, Operation.OperationStatusType.CancelledStatusType.id()),
        EXPIRED(R.string.pending_operations_status_operation_expired, Operation.OperationStatusType.ExpiredStatusType.id()),
        NOT_EXECUTED(R.string.pendingOperations_notExecutedTab, Operation.OperationStatusType.PendingNotExecuted.id());

        /**
         * stringId is the label resource and valueId the status id that valueOfId matches; neither
         * is reassigned after construction.
         */
        private int stringId, valueId;

        PendingOperationsStatusFilterOperators(int stringId, int valueId) {
            this.stringId = stringId;
            this.valueId = valueId;
        }

        /**
         * Linear scan over values(), which copies the constant array on each call, returning the
         * first constant whose valueId equals id. Any id that matches none, including -1, yields
         * ALL instead of throwing as Enum.valueOf would. If two status ids were ever equal, the
         * earlier constant in declaration order would win.
         */
        public static PendingOperationsStatusFilterOperators valueOfId(int id) {
            for (PendingOperationsStatusFilterOperators val : values()) {
                if (val.valueId == id) {
                    return val;
                }
            }
            return ALL;
        }

        /**
         * Resolves the label through the given Context's resources, so the text follows that
         * Context's configuration such as locale; Resources.getString throws
         * Resources.NotFoundException if the id names no string resource.
         */
        public String getDescription(Context ctx) {
            return ctx.getResources().getString(stringId);
        }

        /**
         * Returns the status id, or -1 for ALL; pass this rather than ordinal() to code that
         * expects status ids.
         */
        public int getValueId() {
            return valueId;
        }
    }

    /**
     * Maps the integer positions 0, 1 and 2 to three kinds of pending operation, with Unknown at
     * -1 as the fallback.
     */
    public enum PendingOperationsType {

        OwnAuthorization(0),
        ThirdPartyAuthorization(1),
        NotExecuted(2),
        Unknown(-1);

        private int position;

        PendingOperationsType(int position) {
            this.position = position;
        }

        /**
         * Scans values() for a constant whose position equals the argument. getObjFromPosition(1)
         * returns ThirdPartyAuthorization; getObjFromPosition(3), or any other unlisted value,
         * returns Unknown, and so does -1, since that is Unknown's own position. Positions are
         * fixed numbers rather than ordinal(), so reordering the constants leaves the mapping
         * unchanged.
         */
        public static PendingOperationsType getObjFromPosition(int positon) {
            for (PendingOperationsType val : values()) {
                if (val.position == positon) {
                    return val;
                }
            }
            return Unknown;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Same pattern as PendingOperationsStatusFilterOperators without a PENDING choice, and its
     * NOT_EXECUTED label comes from a different resource, pending_operations_tab_not_executed.
     */
    public enum PendingOperationsFilterOperators {
        ALL(R.string.pending_operations_search_operator_type_all, -1),
        CANCELLED(R.string.pending_operations_status_operation_canceled, Operation.OperationStatusType.CancelledStatusType.id()),
        EXPIRED(R.string.pending_operations_status_operation_expired, Operation.OperationStatusType.ExpiredStatusType.id()),
        NOT_EXECUTED(R.string.pending_operations_tab_not_executed, Operation.OperationStatusType.PendingNotExecuted.id());

        /**
         * Unlike in the status enum, these fields are declared final.
         */
        private final int stringId, valueId;

        PendingOperationsFilterOperators(int stringId, int valueId) {
            this.stringId = stringId;
            this.valueId = valueId;
        }

        /**
         * With no PENDING constant here, passing the PendingStatusType id finds no PENDING entry
         * and falls back to ALL, unless that id equals one of the three listed status ids.
         * Example: valueOfId with the CancelledStatusType id returns CANCELLED; valueOfId(-1) or
         * an unknown id returns ALL.
         */
        public static PendingOperationsFilterOperators valueOfId(int id) {
            for (PendingOperationsFilterOperators val : values()) {
                if (val.valueId == id) {
                    return val;
                }
            }
            return ALL;
        }

        public String getDescription(Context ctx) {
            return ctx.getResources().getString(stringId);
        }

        public int getValueId() {
            return valueId;
        }
    }

    public static final String CUSTOM_PATH = "custom/";
    public static final String PUBLIC_PATH = "public/";
    public static final String PRIVATE_PATH = "private/";
    /**
     * Evaluates to "private/custom/card/"; CardSettingsInterface appends method names to it,
     * giving for example "private/custom/card/setCardLock".
     */
    public static final String PRIVATE_CARD_PATH = PRIVATE_PATH + CUSTOM_PATH + "card/";
    /**
     * Evaluates to "private/etransfers/", the same text the e-transfer interfaces below spell out
     * as PRIVATE_PATH + "etransfers/...".
     */
    public static final String PRIVATE_ETRANSFER_PATH = PRIVATE_PATH + "etransfers/";

    /**
     * Fields declared in an interface are implicitly public static final, so PUBLIC_CUSTOM is a
     * constant equal to "public/custom/" and getServiceBanner posts to
     * "public/custom/getLoginBanner". The path has no leading slash, so Retrofit resolves it
     * against the base URL's own path instead of the host root.
     */
    public interface PreLoginInterface {
        String PUBLIC_CUSTOM = PUBLIC_PATH + CUSTOM_PATH;

        @POST(PUBLIC_CUSTOM + "getLoginBanner")
        Call<ResponseObjectResult<ServiceBannerResponse>> getServiceBanner(@Body ServiceBannerRequest request);
    }

    public interface RalderelInterface {
        String PUBLIC_CUSTOM_RALDEREL = PUBLIC_PATH + CUSTOM_PATH;

        @POST(PUBLIC_CUSTOM_RALDEREL + "getRalderelConfiguration")
        Call<ResponseObjectResult<RalderelConfigurationResult>> getRalderelConfiguration();
    }

    public interface BulkOperationFilterInterface {
        @POST(PRIVATE_PATH + "operations/custom" + "pendingTransactionTypes")
        Call<ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult>> getBulkOperationTransactionType(
                @Body BaseInput requestInput);
    }

    public interface TimezoneInterface {

        String PRIVATE_CUSTOM_SYSTEM = PRIVATE_PATH + CUSTOM_PATH + "system/";

        @GET(PRIVATE_CUSTOM_SYSTEM + "getTimezoneAbbreviation")
        Call<ResponseObjectResultDefault> getTimezoneAbbreviation();
    }

    public interface LoginTypeInterface {
        @POST(PUBLIC_PATH + CUSTOM_PATH + "allowedLogin")
        Call<ResponseObjectResult<LoginTypeResult>> getLoginType(@Body LoginTypeRequest loginTypeRequest);
    }

    /**
     * Offers two routes to the same validate-contact action with the same request type, one under
     * "private/custom/customers/" and one under "public/custom/"; the caller picks the route by
     * choosing the method. validateEmail and validateMobile take their own input types and all
     * four return the default result wrapper.
     */
    public interface ValidateContactInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "customers/validateContact")
        Call<ResponseObjectResultDefault> validateContact(@Body ValidateContactRequest request);

        @POST(PUBLIC_PATH + CUSTOM_PATH + "validateContact")
        Call<ResponseObjectResultDefault> validateContactPublic(@Body ValidateContactRequest request);


        @POST(PUBLIC_PATH + CUSTOM_PATH + "validateEmail")
        Call<ResponseObjectResultDefault> validateEmail(@Body ValidateEmailInput input);

        @POST(PUBLIC_PATH + CUSTOM_PATH + "validateMobile")
        Call<ResponseObjectResultDefault> validateMobile(@Body ValidateMobileInput input);
    }

    /**
     * getVoidChequeDetails returns the details inside ResponseObjectResult, while
     * generateVoidChequePDF returns its result as a ResponseBase64 response rather than the usual
     * wrapper.
     */
    public interface DownloadVoidChequeInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "/documents/generateVoidChequePDF")
        Call<ResponseBase64> generateVoidChequePDF(@Body GenerateVoidChequePDFRequest generateVoidChequePDFRequest);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getVoidChequeDetails")
        Call<ResponseObjectResult<VoidChequeDetailsResponse>> getVoidChequeDetails(@Body VoidChequeDetailsRequest voidChequeDetailsRequest);
    }

    /**
     * Endpoints under "public/custom/": getAliasByContact and validateContactUsername take the
     * same ValidateRecoverUsernameRequest but reply with different result types, and simulateLogin
     * takes its own request.
     */
    public interface RecoverUsername {
        @POST(PUBLIC_PATH + CUSTOM_PATH + "alias/byContact")
        Call<ResponseObjectResult<RecoverUsernameByContactResponse>> getAliasByContact(@Body ValidateRecoverUsernameRequest input);

        @POST(PUBLIC_PATH + CUSTOM_PATH + "validate/contact/token")
        Call<ResponseObjectResult<ValidateRecoverUsernameResponse>> validateContactUsername(@Body ValidateRecoverUsernameRequest input);

        @POST(PUBLIC_PATH + CUSTOM_PATH + "simulate/softLogin")
        Call<ResponseObjectResultDefault> simulateLogin(@Body RecoverUsernameLoginRequest input);
    }

    public interface CustomerExchangesInterface {
        /**
         * Posts an ExchangeRateRequest to "private/custom/utilities/getExchangeRate" and reads
         * ExchangeRateResponse from the result wrapper.
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "utilities/getExchangeRate")
        Call<ResponseObjectResult<ExchangeRateResponse>> getExchangeRate(@Body ExchangeRateRequest exchangeRateRequest);
    }

    public interface OnBoardingInterface {
        @POST(PUBLIC_PATH + CUSTOM_PATH + "onboarding/legacyLogin")
        Call<ResponseObjectResultDefault> legacyLogin(@Body OnBoardingLegacyLoginInput OnBoardingLegacyLoginInput);
    }

    /**
     * Four of the five paths here end in a slash, such as "accounts/getIntendedUse/";
     * customers/hasSin does not. The slash is part of the URL sent, so adding or removing it
     * changes the request path. The two GET methods send no body, and getSinDeclineItems sends a
     * RequestEmpty body.
     */
    public interface OpenAccountInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getIntendedUse/")
        Call<ResponseObjectResult<IntendedUseOutput>> getIntendedItems(@Body OpenAccountIntendedInput openAccountIntendedInput);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getDeclinedReasons/")
        Call<ResponseObjectResultDefault> getSinDeclineItems(@Body RequestEmpty requestEmpty);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/openAccount/")
        Call<ResponseObjectResultDefault> openAccount(@Body OpenAccountInput openAccountInput);

        @GET(PRIVATE_PATH + CUSTOM_PATH + "customers/hasSin")
        Call<ResponseObjectResultDefault> getCustomerHasSin();

        /**
         * Returns a list of questions inside ResponseObjectResult; Retrofit keeps the full generic
         * type List<Question> so the converter can build the list elements.
         */
        @GET(PRIVATE_PATH + CUSTOM_PATH + "accounts/AccountOpeningQuestions/")
        Call<ResponseObjectResult<List<Question>>> getOpeningQuestions();
    }

    public interface OpenAccountGroupingTypeInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getAccountMinorTypes")
        Call<ResponseObjectResult<MinorTypesResponse>> getAccountGroupingTypes(@Body OpenAccountGroupingTypeInput openAccountGroupingTypeInput);
    }

    /**
     * Unlike its neighbours, this call's response type is OpenAccountMajorTypeResult itself rather
     * than a ResponseObjectResult wrapper, so callers read it straight from the response body.
     */
    public interface OpenAccountMajorTypeInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getAccountMajorTypes")
        Call<OpenAccountMajorTypeResult> getAccountMajorTypes(@Body RequestEmpty requestEmpty);
    }

    public interface SelectTermDepositInterface {
        /**
         * The method name and the path differ: getTermsDeposit posts to
         * "private/custom/accounts/getProductDetails".
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getProductDetails")
        Call<ResponseObjectResult<SelectTermResponse>> getTermsDeposit(@Body SelectTermDepositInput selectTermDepositInput);
    }

    public interface ChequeImageInterface {
        /**
         * Like OpenAccountMajorTypeInterface, this returns its own result type, ChequeImageResult,
         * with no ResponseObjectResult wrapper.
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getChequeImages")
        Call<ChequeImageResult> getChequeImage(@Body ChequeImageInput chequeImageInput);
    }

    public interface CoreDateInterface {
        /**
         * Posts a RequestEmpty body to "private/custom/system/getCoreDate" and reads
         * CoreDateRestResponse from the wrapper.
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "system/getCoreDate")
        Call<ResponseObjectResult<CoreDateRestResponse>> getCoreDate(@Body RequestEmpty requestEmpty);
    }

    /**
     * Three statement calls under "private/custom/accounts/": fetch one document, list statements,
     * and update the delivery setting, each with its own request type.
     */
    public interface EStatementsInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getEStatementDocument")
        Call<ResponseObjectResult<GetEStatementDocumentResponse>> getEStatementDocument(@Body GetEStatementDocumentRequest input);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/getEStatements")
        Call<ResponseObjectResult<ViewEStatementsResponse>> getEStatements(@Body ViewEStatementsRequest input);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/updateAccountStatementsDelivery")
        Call<ResponseObjectResultDefault> updateAccountStatementsDelivery(@Body UpdateAccountStatementsDeliveryRequest input);
    }

    public interface ContactUsInterface {
        @POST(PUBLIC_PATH + CUSTOM_PATH + "contactUs")
        Call<ResponseObjectResultDefault> contactUs(@Body ContactUsRequest input);
    }

    public interface UserInterface {
        /**
         * Posts with no body and returns the username in a ResponseBase64 response.
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "customers/getUsername")
        Call<ResponseBase64> getUsername();
    }

    public interface RegisterExternalAlertsInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "alerts/registerexternalalerts")
        Call<ResponseObjectResultDefault> registerExternalAlerts(@Body RegisterExternalAlertsRequest input);
    }

    /**
     * The constant evaluates to "private/etransfers/autodeposit/", with no custom segment.
     * addAutoDeposit posts to that path itself, deleteAutoDeposit appends the id, and
     * getListContacts appends "list".
     */
    public interface ETransfersAutoDepositInterface {
        String PRIVATE_ETRANSFERS_AUTODEPOSIT_PATH = PRIVATE_PATH + "etransfers/autodeposit/";

        @POST(PRIVATE_ETRANSFERS_AUTODEPOSIT_PATH)
        Call<ResponseObjectResultDefault> addAutoDeposit(@Body RequestAddAutoDeposit input);

        /**
         * The id is placed into the path and URL-encoded by Retrofit by default; a null id makes
         * Retrofit throw IllegalArgumentException when the request is built. Example: id "42"
         * posts to "private/etransfers/autodeposit/42" with an empty body.
         */
        @POST(PRIVATE_ETRANSFERS_AUTODEPOSIT_PATH + "{id}")
        Call<ResponseObjectResultDefault> deleteAutoDeposit(@Path("id") String id);

        @GET(PRIVATE_ETRANSFERS_AUTODEPOSIT_PATH + "list")
        Call<ResponseObjectResult<List<ResponseListContact>>> getListContacts();

        /**
         * isAutodeposit and sendMoney build their paths from PRIVATE_PATH rather than the
         * interface constant, landing under "private/etransfers/contact/" and
         * "private/etransfers/money/".
         */
        @POST(PRIVATE_PATH + "etransfers/contact/isAutodeposit")
        Call<ResponseObjectResult<IsAutodepositContactResponse>> isAutodeposit(@Body IsAutodepositContactRequest input);

        @POST(PRIVATE_PATH + "etransfers/money/send")
        Call<ResponseObjectResult<ETransfersResponse>> sendMoney(@Body SendMoneyRequest input);
    }

    public interface ETransfersContactInterface {
        /**
         * pageNumber is a boxed Integer, so null is allowed and Retrofit then leaves that query
         * parameter out, while pageSize is a primitive int and always sent. Example: (null, 20)
         * requests "private/etransfers/contacts/pagination?pageSize=20"; (2, 20) requests
         * "...pagination?pageNumber=2&pageSize=20".
         */
        @GET(PRIVATE_PATH + "etransfers/contacts/pagination")
        Call<ResponseObjectResult<ContactsResponseCollection>> getETransfersContacts(@Query("pageNumber") Integer pageNumber,
                                                                                    @Query("pageSize") int pageSize);


        /**
         * editETransfersContact and addETransfersContact post the same AddContactRequest type to
         * the same path "private/etransfers/contact", so equal bodies give identical HTTP requests
         * from either method.
         */
        @POST(PRIVATE_PATH + "etransfers/contact")
        Call<ResponseObjectResultCredentials> editETransfersContact(@Body AddContactRequest request);

        @POST(PRIVATE_PATH + "etransfers/contact")
        Call<ResponseObjectResultCredentials> addETransfersContact(@Body AddContactRequest request);

        /**
         * contactId fills the path segment and must not be null, since Retrofit rejects null path
         * values.
         */
        @POST(PRIVATE_PATH + "etransfers/contact/{contactId}")
        Call<ResponseObjectResultCredentials> deleteETransfersContact(@Path("contactId") String contactId);
    }

    /**
     * Profile read and write share "private/etransfers/profile": the GET returns an
     * ETransfersProfileDto and the POST sends one, so a caller can fetch, change and post the same
     * object back.
     */
    public interface ETransfersInterface {
        @POST(PRIVATE_PATH + "etransfers/money/request")
        Call<ResponseObjectResult<ETransfersResponse>> requestETransferMoney(@Body ETransfersRequestInput input);

        @GET(PRIVATE_PATH + "etransfers/profile")
        Call<ResponseObjectResult<ETransfersProfileDto>> getETransfersProfile();

        @POST(PRIVATE_PATH + "etransfers/profile")
        Call<ResponseObjectResultCredentials> updateETransfersProfile(@Body ETransfersProfileDto eTransfersProfileDto);

        @POST(PRIVATE_PATH + "etransfers/ResendReminder")
        Call<ResponseObjectResultDefault> postRenotify(@Body ETransferRenotifyRequest request);

        @POST(PRIVATE_PATH + "etransfers/EditRequest")
        Call<ResponseObjectResult<ETransfersResponse>> editRequest(@Body ETransferEditRequestInput input);

        /**
         * Returns ETransferOutgoingRequestOutput directly instead of inside a ResponseObjectResult
         * wrapper.
         */
        @POST(PRIVATE_PATH + "etransfers/GetOutgoingRequest")
        Call<ETransferOutgoingRequestOutput> getOutgoingRequest(@Body ETransferOutgoingRequestInput input);
    }

    /**
     * Four incoming-transfer actions; only receiveTransfer returns a typed result, the other three
     * use the default wrapper.
     */
    public interface ETransferAcceptIncomingInterface {
        @POST(PRIVATE_PATH + "etransfers/ReceiveTransfer")
        Call<ResponseObjectResult<ReceiveETransferResult>> receiveTransfer(@Body ReceiveETransferRequest input);

        @POST(PRIVATE_PATH + "etransfers/DeclineTransfer")
        Call<ResponseObjectResultDefault> declineTransfer(@Body DeclineETransferRequest input);

        @POST(PRIVATE_PATH + "etransfers/AcceptTransfer")
        Call<ResponseObjectResultDefault> acceptTransfer(@Body AcceptETransferRequest input);

        @POST(PRIVATE_PATH + "etransfers/AuthorizeTransfer")
        Call<ResponseObjectResultDefault> authorizeTransfer(@Body AuthorizeETransferRequest input);
    }

    /**
     * receiveTransfer repeats a method name from ETransferAcceptIncomingInterface, but this one
     * posts a FulfillReceiveRequest to "private/etransfers/ReceiveRequest"; the interfaces are
     * separate types, so the names do not clash.
     */
    public interface ETransferFulfillIncomingInterface {
        @POST(PRIVATE_PATH + "etransfers/ReceiveRequest")
        Call<ResponseObjectResult<ReceiveFulfillDetailsResult>> receiveTransfer(@Body FulfillReceiveRequest input);

        @POST(PRIVATE_PATH + "etransfers/FulfillRequest")
        Call<ResponseObjectResult<ExecuteFulfillETransferResult>> executeETransfer(@Body FulfillExecuteRequest input);
    }

    public interface ChequeDepositMDCInterface {
        /**
         * Evaluates to "private/custom/MDC/"; the path text is sent as written, capitals included,
         * so the case must be kept.
         */
        String PRIVATE_CUSTOM_MDC = PRIVATE_PATH + CUSTOM_PATH + "MDC/";

        @POST(PRIVATE_CUSTOM_MDC + "confirmMDC")
        Call<ResponseObjectResult<ConfirmMDCResponse>> confirmMDC(@Body ConfirmMDCRequest confirmMDCRequest);

        @POST(PRIVATE_CUSTOM_MDC + "preProcessMDC")
        Call<ResponseObjectResult<PreProcessMDCResponse>> preProcessMDC(@Body PreProcessMDCRequest preProcessMDCRequest);

        /**
         * A GET with no parameters that returns CoreProductCollection inside the result wrapper.
         */
        @GET(PRIVATE_CUSTOM_MDC + "getMDCAccounts")
        Call<ResponseObjectResult<CoreProductCollection>> getMDCAccounts();
    }

    /**
     * Mixes prefixes: sendResetEmailToken and validateEmailRecoverToken use "public/custom/", the
     * other three "private/custom/". getUserCredentials is the only GET here.
     */
    public interface SendEmailTokenInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "utilities/sendEmailToken")
        Call<EmailTokenResponse> sendEmailToken(@Body SendEmailTokenInput sendEmailTokenInput);

        @GET(PRIVATE_PATH + CUSTOM_PATH + "getUserCredentials")
        Call<ResponseObjectResult<UserCredentialResponse>> getUserCredentials();

        @POST(PUBLIC_PATH + CUSTOM_PATH + "sendEmailRecoverToken")
        Call<ResponseObjectResult> sendResetEmailToken(@Body SendEmailTokenRequest input);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "utilities/sendAnonymousEmailToken")
        Call<ResponseObjectResult<EmailAnonymousTokenResponse>> sendAnonymousEmailToken(@Body BaseInput baseInput);

        @POST(PUBLIC_PATH + CUSTOM_PATH + "validateEmailRecoverToken")
        Call<ResponseObjectResultDefault> validateEmailRecoverToken(@Body ValidateEmailRecoverTokenRequest input);

    }

    public interface MarketingMessagesInterface {
        /**
         * Posts a MarketingMessagesRequest to "private/custom/messaging/GetUnreadMessagesByType"
         * and returns ResponseMessages directly.
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "messaging/GetUnreadMessagesByType")
        Call<ResponseMessages> getMarketingMessages(@Body MarketingMessagesRequest marketingMessagesRequest);
    }

    /**
     * Both lookups sit under "public/custom/"; the branch list takes a RequestEmpty body while the
     * ATM list takes a ListAtmsRequest.
     */
    public interface ListAtmsBranchsInterface {
        @POST(PUBLIC_PATH + CUSTOM_PATH + "getBranches")
        Call<ResponseListBranchs> getListBranchs(@Body RequestEmpty requestEmpty);


        @POST(PUBLIC_PATH + CUSTOM_PATH + "getATMs")
        Call<ResponseListAtms> getListAtms(@Body ListAtmsRequest listAtmsRequest);
    }

    /**
     * Two constants differing by one letter: the plural "transactions/" serves the pending and
     * history lists, the singular "transaction/" the per-transaction cancel and detail calls;
     * swapping them sends requests to the other path.
     */
    public interface ETransferTransactionsInterface {
        String PRIVATE_ETRANSFER_TRANSACTIONS_PATH = PRIVATE_PATH + "etransfers/transactions/";
        String PRIVATE_ETRANSFER_TRANSACTION_PATH = PRIVATE_PATH + "etransfers/transaction/";

        /**
         * The transaction id fills the path and the cancel request goes as the body. Example: id
         * "T1" posts to "private/etransfers/transaction/T1/cancel".
         */
        @POST(PRIVATE_ETRANSFER_TRANSACTION_PATH + "{transactionId}/cancel")
        Call<ResponseObjectResultDefault> doCancel(@Path("transactionId") String transactionId,
                                                  @Body ETransferCancelRequest eTransferCancelRequest);

        /**
         * type is a boxed Integer sent under the query key typeEnum, and null leaves the key out.
         * Example: id "T1" with type 2 requests
         * "private/etransfers/transaction/T1/detail?typeEnum=2".
         */
        @GET(PRIVATE_ETRANSFER_TRANSACTION_PATH + "{transactionId}/detail")
        Call<ResponseObjectResult<List<TransactionDetailHistoryResponse>>> getDetail(@Path("transactionId") String transactionId,
                                                                                    @Query("typeEnum") Integer type);

        @GET(PRIVATE_ETRANSFER_TRANSACTIONS_PATH + "pending")
        Call<ResponseObjectResult<List<TransactionResponse>>> getPending();

        /**
         * Query keys come from the annotations, not the parameter names: querySee is sent as from
         * and queryFrom as to. Example: getHistory("a", "b") requests
         * "private/etransfers/transactions/history?from=a&to=b"; a null argument omits its key.
         */
        @GET(PRIVATE_ETRANSFER_TRANSACTIONS_PATH + "history")
        Call<ResponseObjectResult<List<TransactionResponse>>> getHistory(@Query("from") String querySee,
                                                                        @Query("to") String queryFrom);
    }

    /**
     * First-time login calls under "public/custom/". registerCorporate and registerUser take the
     * same RegisterInput type and differ only in path, so the method chosen decides the endpoint.
     */
    public interface FirstTimeLoginInterface {
        @POST(PUBLIC_PATH + CUSTOM_PATH + "legacyLogin")
        Call<ResponseObjectResultDefault> legacyLogin(@Body LegacyLoginInput input);

        @POST(PUBLIC_PATH + CUSTOM_PATH + "registerCorporate")
        Call<ResponseObjectResultDefault> registerCorporate(@Body RegisterInput input);

        @POST(PUBLIC_PATH + CUSTOM_PATH + "registerDelegate")
        Call<ResponseObjectResultDefault> registerDelegate(@Body RegisterDelegateInput input);

        @POST(PUBLIC_PATH + CUSTOM_PATH + "registerUser")
        Call<ResponseObjectResultDefault> registerUser(@Body RegisterInput input);

        /**
         * verifyAlias posts no body; the alias travels in the URL query string as alias=...,
         * URL-encoded by Retrofit, and a null alias omits the key.
         */
        @POST(PUBLIC_PATH + CUSTOM_PATH + "verifyAlias")
        Call<ResponseObjectResultDefault> verifyAlias(@Query("alias") String query);
    }

    public interface FirstTimeLoginDelegateInterface {
        /**
         * A GET under the private prefix that returns UserCredentialResponse in the result
         * wrapper.
         */
        @GET(PRIVATE_PATH + CUSTOM_PATH + "getUserCredentialsFirstTimeLogin")
        Call<ResponseObjectResult<UserCredentialResponse>> getUserCredentialsFirstTimeLogin();
    }

    public interface PasswordRecoverInterface {
        /**
         * Posts with no body and no parameters to "public/custom/updateContactInfoFromCoreToSC".
         */
        @POST(PUBLIC_PATH + CUSTOM_PATH + "updateContactInfoFromCoreToSC")
        Call<ResponseObjectResultDefault> updateContactInfo();
    }

    public interface GenerateStatementsDocument {
        /**
         * Sends a PDFDocumentTransactionsObject as the body and returns the generated result as a
         * ResponseBase64 response.
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "documents/generateStatementsDocument")
        Call<ResponseBase64> generateStatementsDocument(@Body PDFDocumentTransactionsObject file);
    }

    public interface ChangeAccessCodeInterface {
        /**
         * Returns ResponseObjectResultCredentials rather than the default wrapper.
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "customers/changeAccessCode")
        Call<ResponseObjectResultCredentials> changeAccessCode(@Body ChangeAccessCodeCustomInput input);
    }

    public interface GenericTablesInterface {
        @POST(PUBLIC_PATH + CUSTOM_PATH + "getGenericTable")
        Call<ResponseObjectResultDefault> getGenericTables(@Body GenericTableRequest input);
    }

    public interface PayBillsApiInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "payments/billPayments")
        Call<ResponseObjectResult<BillPaymentsRestResponse>> payBillsCall(@Body PayBillsRequest request);
    }

    /**
     * getContactInfo returns a ContactInfoDto and both update calls take a ContactInfoDto, so the
     * fetched object's type is the one posted back; the organization variant differs only in its
     * path.
     */
    public interface UpdateContactInfoInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "customers/getContactInformation")
        Call<ResponseObjectResult<ContactInfoDto>> getContactInfo(@Body RequestEmpty requestEMpty);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "customers/updateContactInformationOrganization")
        Call<ResponseObjectResultCredentials> updateContactInfoOrganization(@Body ContactInfoDto contactInfoDto);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "customers/updateContactInformation")
        Call<ResponseObjectResultCredentials> updateContactInfo(@Body ContactInfoDto contactInfoDto);
    }

    /**
     * Transfer and payment calls under "private/custom/". The two scheduled-list calls share
     * CustomScheduleOrdersRequest and ResponseScheduledTransactions and differ only in the
     * payments/ or transfers/ segment, while the two cancel calls take separate request types.
     */
    public interface TransfersPaymentsInterface {
        @POST(PRIVATE_PATH + CUSTOM_PATH + "transfers/InternalTransfer")
        Call<ResponseObjectResultCredentials> makeCustomTransfer(@Body TransferFundsRequest request);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "accounts/transactions")
        Call<ResponseGenericTransactions> applyFilterOnAccountTransaction(@Body AccountTransactionsRequest request);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "payments/cancelScheduledRecurringPayment")
        Call<ResponseObjectResultDefault> cancelScheduledRecurringPayments(@Body CustomCancelScheduledRecurringPayBillsRequest request);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "transfers/cancelScheduledRecurringTransfer")
        Call<ResponseObjectResultDefault> cancelScheduledRecurringTransfer(@Body CustomCancelScheduledRecurringRequest request);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "payments/getScheduledRecurringPayments")
        Call<ResponseScheduledTransactions> getScheduledRecurringPayments(@Body CustomScheduleOrdersRequest request);

        @POST(PRIVATE_PATH + CUSTOM_PATH + "transfers/getScheduledRecurringTransfers")
        Call<ResponseScheduledTransactions> getScheduledRecurringTransfers(@Body CustomScheduleOrdersRequest request);
    }

    /**
     * Every path here builds on PRIVATE_CARD_PATH, so changing that constant moves all six card
     * endpoints at once.
     */
    public interface CardSettingsInterface {
        @POST(PRIVATE_CARD_PATH + "getCardSettings")
        Call<ResponseObjectResult<GetCardSettingsResponse>> getCardSettings(@Body GetCardSettingsRequest getCardSettingsRequest);

        @POST(PRIVATE_CARD_PATH + "setCardLock")
        Call<ResponseObjectResultDefault> setCardLock(@Body SetCardLockRequest setCardLockRequest);

        @POST(PRIVATE_CARD_PATH + "setFullCardLock")
        Call<ResponseObjectResultDefault> setFullCardLock(@Body SetFullCardLockRequest setFullCardLockRequest);

        @POST(PRIVATE_CARD_PATH + "setCardNickname")
        Call<ResponseObjectResultDefault> setCardNickname(@Body SetCardNicknameRequest setCardNicknameRequest);

        @POST(PRIVATE_CARD_PATH + "setCardLimit")
        Call<ResponseObjectResultDefault> setCardLimit(@Body SetCardLimitRequest setCardLimitRequest);

        /**
         * getCardNickname returns a customer products result type rather than a nickname-specific
         * one.
         */
        @POST(PRIVATE_CARD_PATH + "getCardNickname")
        Call<ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult>> getCardNickname(@Body GetCardNicknameRequest getCardNicknameRequest);

    }

    public interface PfmWidgetsApiInterface {
        /**
         * Posts a PFMWidgetsInput to "private/custom/pfm/widgets" and returns PfmWidgetResponse
         * inside the result wrapper.
         */
        @POST(PRIVATE_PATH + CUSTOM_PATH + "pfm/widgets")
        Call<ResponseObjectResult<PfmWidgetResponse>> getPfmWidgets(@Body PFMWidgetsInput input);
    }
}
