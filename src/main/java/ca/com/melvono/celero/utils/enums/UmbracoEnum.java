/*
 * Binds every constant to one fixed tag string, which getTagName reads back. The constants come in
 * blocks. Most blocks open with an upper-case section tag such as "FTL" or "MESSAGES", followed by
 * constants whose tags name pieces within that section. Tag strings are not unique across the
 * enum, so a tag alone does not lead back to one constant: the constant or its section must also
 * be known. Nothing changes after class initialization, since the only field is final and is set
 * only by the constructor.
 */
package ca.com.melvono.celero.utils.enums;

public enum UmbracoEnum {

    /**
     * The first five tags are codes written without spaces. The last three are step names that
     * reappear in other blocks; for example, "Confirmation" is also the tag of FTL_STEP_4 and
     * MORTGAGEPAYMENTS_CONFIRMATION.
     */
    OPEN_ACCOUNT_CHEQUING_ACCOUNT("CHEQUINGACCOUNT"),
    OPEN_ACCOUNT_SAVING_ACCOUNT("SAVINGACCOUNT"),
    OPEN_ACCOUNT_TERM_DEPOSIT("TERMDEPOSIT"),
    OPEN_ACCOUNT_TFSA_TERM_DEPOSIT("TFSATERMDEPOSIT"),
    OPEN_ACCOUNT_RRSP_TERM_DEPOSIT("RRSPTERMDEPOSIT"),
    OPEN_ACCOUNT_DETAILS("Details"),
    OPEN_ACCOUNT_CONFIRMATION("Confirmation"),
    OPEN_ACCOUNT_COMPLETION("Completion"),


    FTL("FTL"),
    /**
     * Step numbers in the constant names run one ahead of the tag text: FTL_STEP_1 is
     * "StepWelcome", FTL_STEP_2 is "Step1" and FTL_STEP_3 is "Step2".
     */
    FTL_STEP_1("StepWelcome"),
    FTL_STEP_2("Step1"),
    FTL_STEP_3("Step2"),
    FTL_STEP_4("Confirmation"),
    FTL_SUCCESSFUL("CompletionSuccessful"),
    FTL_FAILED("CompletionFailed"),
    FTL_DSA("DSA"),

    /**
     * Each tag in this block is the matching FTL tag with "SB" in front, so "StepWelcome" becomes
     * "SBStepWelcome". The SB_ONBOARDING block below uses these same strings.
     */
    SB_FTL_STEP_1("SBStepWelcome"),
    SB_FTL_STEP_2("SBStep1"),
    SB_FTL_STEP_3("SBStep2"),
    SB_FTL_STEP_4("SBConfirmation"),
    SB_FTL_SUCCESSFUL("SBCompletionSuccessful"),
    SB_FTL_FAILED("SBCompletionFailed"),
    SB_FTL_DSA("SBDSA"),

    /**
     * These tags repeat the FTL step tags but have no fourth step. ONBOARDING_STEP_1 and
     * FTL_STEP_1 both return "StepWelcome".
     */
    ONBOARDING("ONBOARDING"),
    ONBOARDING_STEP_1("StepWelcome"),
    ONBOARDING_STEP_2("Step1"),
    ONBOARDING_STEP_3("Step2"),
    ONBOARDING_SUCCESSFUL("CompletionSuccessful"),
    ONBOARDING_FAILED("CompletionFailed"),
    ONBOARDING_DSA("DSA"),

    SB_ONBOARDING_STEP_1("SBStepWelcome"),
    SB_ONBOARDING_STEP_2("SBStep1"),
    SB_ONBOARDING_STEP_3("SBStep2"),
    SB_ONBOARDING_SUCCESSFUL("SBCompletionSuccessful"),
    SB_ONBOARDING_FAILED("SBCompletionFailed"),
    SB_ONBOARDING_DSA("SBDSA"),

    CONTACT_FORM("CONTACTFORM"),
    CONTACT_FORM_PRIVACY_AGREEMENT("PrivacyAgreement"),

    MESSAGES("MESSAGES"),
    MESSAGES_NEW_DISCLAIMER("Newdisclaimer"),

    TERMS_AND_CONDITIONS("TERMSANDCONDITIONS"),
    TERMS_AND_CONDITIONS_FINGER_PRINT_TERMS("FingerprintTerms"),

    SETTINGS("SETTINGS"),
    SETTINGS_FINGER_PRINT_ENROLL("FingerprintEnroll"),

    FORYOU("FORYOU"),

    LOGIN("LOGIN"),
    LOGIN_SECURITY_INFO("SecurityInfo"),

    RECOVER_USER_NAME("RECOVERUSERNAME"),

    MANAGE_ESTATEMENTS("MANAGEESTATEMENTS"),
    MANAGE_ESTATEMENTS_PAGE_TOP("PageTop"),
    MANAGE_ESTATEMENTS_PAGE_BOTTOM("PageBottom"),

    VOID_CHEQUE("VOIDCHEQUE"),
    VOID_CHEQUE_LANDING_INFO("LandingInfo"),
    VOID_CHEQUE_PDF_HEADER_INFO("pdfHeaderInfo"),
    VOID_CHEQUE_PDF_BODY_INFO("pdfBodyInfo"),

    ONBOARDING_TOUR("ONBOARDINGTOUR"),
    ONBOARDING_TOUR_UPDATE_AVAILABLE("UpdateAvailable"),

    /**
     * The transfer section tags mix case and separators ("Transfer_RRSP", "TRANSFER_LOC",
     * "TRANSFER_Loan"). They are returned exactly as written, so an equals check must match both
     * the case and the underscores. RRSP_CONTRIBUTION and TFSA_CONTRIBUTION share "Contribution".
     */
    RRSP("Transfer_RRSP"),
    RRSP_CONTRIBUTION("Contribution"),

    TFSA("Transfer_TFSA"),
    TFSA_WITHDRAWAL("Withdrawal"),
    TFSA_CONTRIBUTION("Contribution"),

    LOC("TRANSFER_LOC"),
    LOC_COMPLETION("CompletionWithdrawal"),
    LOC_DEPOSIT_CONFIRMATION("DepositConfirmation"),
    LOC_DEPOSIT_DETAILS("DepositDetails"),

    MORTGAGEPAYMENTS("MORTGAGEPAYMENTS"),
    MORTGAGEPAYMENTS_DETAILS("Details"),
    MORTGAGEPAYMENTS_CONFIRMATION("Confirmation"),

    /**
     * LOAN_DEPOSIT_DETAILS returns "DepositDetails", the same string as LOC_DEPOSIT_DETAILS, so
     * only the section tag tells the two apart.
     */
    LOAN("TRANSFER_Loan"),
    LOAN_DEPOSIT_DETAILS("DepositDetails"),

    VIEW_ESTATEMENTS("VIEWESTATEMENTS"),
    /**
     * This tag differs from the VIEW_ESTATEMENTS section tag only by letter case, so
     * equalsIgnoreCase would treat "VIEWESTATEMENTS" and "viewestatements" as equal.
     */
    VIEW_ESTATEMENTS_CHILD("viewestatements"),
    VIEW_ESTATEMENTS_RELATIONAL("ViewEStatementsRelational"),

    TRANSFERINTER("TRANSFERINTER"),
    TRANSFERINTERCONFIRMATION("InterMemberConfirmation"),

    TRANSACTIONS("TRANSACTIONS"),
    TRANSACTIONS_ALERTS("Alerts"),
    TRANSACTIONS_BILL_PAYMENT_COMPLETION("BillPaymentsCompletion"),
    TRANSACTIONS_BILL_PAYMENT_COMPLETION_SB("BillPaymentsCompletionSB"),
    TRANSACTIONS_BILL_PAYMENT_DETAILS("BillPaymentsDetails"),
    TRANSACTIONS_BILL_PAYMENT_CONFIRMATIONS("BillPaymentsConfirmation"),
    TRANSACTIONS_TRANSACTIONAL_ALERTS("TransactionalAlerts"),
    TRANSACTIONS_BUSINESS_ALERTS("BusinessAlerts"),
    TRANSACTIONS_UPDATE_CONTACT_INFO("UpdateContactInfo"),
    TRANSACTIONS_LOANS_DISCLAIMER("LoansDisclaimer"),
    TRANSACTIONS_MDC_DETAILS("MDCDetails"),
    TRANSACTIONS_MDC_CONFIRMATION("MDCConfirmation"),
    TRANSACTIONS_SECURITY_ALERTS("SecurityAlerts"),
    TRANSACTIONS_NEW_SECURE_MESSAGE("NewMessageAlert"),
    TRANSACTIONS_TRANSFER_FUNDS("TransferFunds"),
    TRANSACTIONS_TRANSFER_FUNDS_CONFIRMATION("TransferFundsConfirmation"),
    TRANSACTIONS_TRANSFER_FUNDS_COMPLETION("TransferFundsCompletion"),

    /**
     * These constants carry full prefixed tags rather than short child tags, and no section-tag
     * constant of their own comes before them.
     */
    SB_UPDATE_CONTACT_INFO_PAGE_TOP("SBUpdateContactInfoPageTop"),
    SB_UPDATE_CONTACT_INFO_PRIVACY_AGREEMENT_LINK("SBUpdateContactInfoPrivacyAgreementLink"),
    SB_UPDATE_CONTACT_INFO_EMAIL("SBUpdateContactInfoEmail"),


    MARKETING("MARKETING"),

    E_TRANSFERS("ETRANSFERS"),
    E_TRANSFERS_LOGO_DISCLAIMER("LogoDisclaimer"),
    E_TRANSFERS_INTERAC_LIST_CONTACTS("InteracListContacts"),
    E_TRANSFERS_ADD_CONTACT("AddContact"),
    E_TRANSFERS_ADD_CONTACT_TOOLTIP("eTransfersAddContactAnswer"),
    E_TRANSFERS_EDIT_CONTACTS_BOTTOM("EditContactsBottom"),
    E_TRANSFERS_TOP_PENDING_LIST("TopPendingList"),
    E_TRANSFERS_CANCEL_TRANSACTION("CancelTransaction"),
    E_TRANSFERS_EDIT_CONTACT("EditContactsTop"),
    E_TRANSFERS_PROFILE("ProfileDisclaimer"),
    E_TRANSFERS_AUTODEPOSIT_VIEW("AutodepositView"),
    E_TRANSFERS_AUTODEPOSIT_ADD("AutodepositAdd"),
    E_TRANSFERS_AUTODEPOSIT_EDIT("AutodepositEdit"),
    E_TRANSFERS_REQUEST_MONEY("RequestMoney"),
    E_TRANSFERS_SEND_MONEY("SendMoney"),
    E_TRANSFERS_RECEIVE_MONEY("ReceiveMoney"),
    E_TRANSFERS_NO_ANSWER_RECEIVE_MONEY("NoAnswerReceiveMoney"),
    E_TRANSFERS_DECLINE_RECEIVE_MONEY("DeclineTransfer"),
    E_TRANSFERS_ACCEPT_RECEIVE_MONEY("AcceptTransfer"),
    E_TRANSFERS_FULFILL_REQUEST("FulfillRequest"),

    TOOLTIPS("TOOLTIPS"),
    TOOLTIPS_E_TRANSFERS_INVOICE("EtransfersInvoice"),
    TOOLTIPS_E_TRANSFERS_MESSAGE("EtransfersMessage"),
    TOOLTIPS_E_TRANSFERS_PAYMENT_DUE_DATE("EtransfersPaymentDueDate"),

    PRELOGIN_OPTIONS("PRELOGIN"),
    PRELOGIN_OPTIONS_HEADER("TopMessage"),

    /**
     * Unlike most section tags, this one keeps its underscore. The tag that follows extends it
     * rather than naming a child piece.
     */
    SECURITY_CENTER("SECURITY_CENTER"),
    SECURITY_CENTER_ENABLED("SECURITY_CENTER_ENABLED"),

    MANAGE_DEBIT_CARD("MANAGEDEBITCARD"),
    MANAGE_DEBIT_CARD_DISCLAIMER("DISCLAIMER"),

    /**
     * These tags are short upper-case codes and are returned as written. MANAGE_DEBIT_CARD_ATM_POS
     * joins two of them with an underscore.
     */
    MANAGE_DEBIT_CARD_CRD("CRD"),
    MANAGE_DEBIT_CARD_IATM("IATM"),
    MANAGE_DEBIT_CARD_IPOS("IPOS"),

    MANAGE_DEBIT_CARD_ATM("ATM"),
    MANAGE_DEBIT_CARD_POS("POS"),
    MANAGE_DEBIT_CARD_MCP("MCP"),
    MANAGE_DEBIT_CARD_CSC("CSC"),
    MANAGE_DEBIT_CARD_PRV("PRV"),
    MANAGE_DEBIT_CARD_MCC("MCC"),
    MANAGE_DEBIT_CARD_ATM_POS("ATM_POS"),

    PFM("PFM"),
    PFM_ACCOUNTS("AccountsLandingInfo"),
    PFM_CONNECT("ConnectLandingInfo"),
    PFM_CONNECTIONS("ConnectionsLandingInfo"),
    PFM_TRANSACTIONS("TransactionsLandingInfo"),
    PFM_INSIGHTS("InsightsLandingInfo"),
    PFM_SPENDING("SpendingLandingInfo"),
    PFM_BUDGETS("BudgetsLandingInfo"),
    PFM_TRENDS("TrendsLandingInfo"),
    PFM_DEBTS("DebtsLandingInfo"),
    PFM_NET_WORTH("NetWorthLandingInfo"),
    PFM_GOALS("GoalsLandingInfo"),
    PFM_INVESTMENTS("InvestmentLandingInfo"),
    PFM_CASH_FLOW("CashFlowLandingInfo"),
    PFM_FINANCIAL_HEALTH("FinancialHealthLandingInfo"),
    PFM_HELP("HelpLandingInfo"),
    PFM_NOTIFICATIONS_SETTINGS("NotificationsSettingsLandingInfo"),
    PFM_SETTINGS("SettingsLandingInfo"),

    CRA_DIRECT_DEPOSIT_INFO("CRADIRECTDEPOSITINFO"),
    CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_TOP_DISCLAIMER("IndividualTopDisclaimer"),
    CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_BANNER("IndividualBanner"),
    CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_INTRODUCTION_TEXT("IndividualIntroductionText"),
    CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_NOTES("IndividualNotes"),
    CRA_DIRECT_DEPOSIT_INFO_BUSINESS_TOP_DISCLAIMER("BusinessTopDisclaimer"),
    CRA_DIRECT_DEPOSIT_INFO_BUSINESS_BANNER("BusinessBanner"),
    CRA_DIRECT_DEPOSIT_INFO_BUSINESS_INTRODUCTION_TEXT("BusinessIntroductionText"),
    CRA_DIRECT_DEPOSIT_INFO_BUSINESS_NOTES("BusinessNotes"),

    CRA_DIRECT_DEPOSIT("CRADIRECTDEPOSIT"),
    /**
     * This tag is the same string as CRA_DIRECT_DEPOSIT_INFO_INDIVIDUAL_TOP_DISCLAIMER's, and the
     * business top disclaimer below likewise repeats its INFO counterpart. Only the section tag,
     * "CRADIRECTDEPOSIT" versus "CRADIRECTDEPOSITINFO", separates each pair.
     */
    CRA_DIRECT_DEPOSIT_INDIVIDUAL_TOP_DISCLAIMER("IndividualTopDisclaimer"),
    CRA_DIRECT_DEPOSIT_INDIVIDUAL_MIDDLE_DISCLAIMER("IndividualMiddleDisclaimer"),
    CRA_DIRECT_DEPOSIT_INDIVIDUAL_CONSENT("IndividualConsent"),
    CRA_DIRECT_DEPOSIT_INDIVIDUAL_BOTTOM_DISCLAIMER("IndividualBottomDisclaimer"),
    CRA_DIRECT_DEPOSIT_INDIVIDUAL_BOTTOM_CONFIRMATION_DISCLAIMER("IndividualBottomConfirmationDisclaimer"),
    CRA_DIRECT_DEPOSIT_INDIVIDUAL_BOTTOM_CONCLUSION_BOTTOM_DISCLAIMER("IndividualBottomConclusionDisclaimer"),

    CRA_DIRECT_DEPOSIT_BUSINESS_TOP_DISCLAIMER("BusinessTopDisclaimer"),
    CRA_DIRECT_DEPOSIT_BUSINESS_MIDDLE_DISCLAIMER("BusinessMiddleDisclaimer"),
    CRA_DIRECT_DEPOSIT_BUSINESS_CONSENT("BusinessConsent"),
    CRA_DIRECT_DEPOSIT_BUSINESS_BOTTOM_DISCLAIMER("BusinessBottomDisclaimer"),
    CRA_DIRECT_DEPOSIT_BUSINESS_BOTTOM_CONFIRMATION_DISCLAIMER("BusinessBottomConfirmationBottomDisclaimer"),
    CRA_DIRECT_DEPOSIT_BUSINESS_BOTTOM_CONCLUSION_BOTTOM_DISCLAIMER("BusinessBottomConclusionBottomDisclaimer"),

    /**
     * The comma after the last constant is legal Java and leaves the list open for new entries
     * without editing this line.
     */
    SERVICE_BANNER("BANNER"),

    /**
     * This semicolon ends the constant list and is required because a field, a constructor and a
     * method follow.
     */
    ;

    /**
     * Assigned once per constant by the constructor and never reassigned.
     */
    private final String tagName;


    /**
     * Enum constructors are implicitly private, so tags can only be assigned in the constant list
     * above. Each constant runs this once during class initialization.
     */
    UmbracoEnum(String tagName){
        this.tagName = tagName;
    }

    /**
     * Returns the stored string unchanged; for example, SB_FTL_FAILED.getTagName() gives
     * "SBCompletionFailed". It never returns null, because every constant passes a string literal
     * to the constructor.
     */
    public String getTagName(){
        return this.tagName;
    }
}
