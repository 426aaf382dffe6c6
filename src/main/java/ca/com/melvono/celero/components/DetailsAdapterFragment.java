/*
 * Shows a scrollable list of label and value rows for one customer product, and offers email, PDF
 * and share shortcuts built from the same rows. onCreate reads the product from the arguments and
 * requests its current-account details. The success callback turns the account and its extended
 * properties into a map of rows, then createListWithDetails picks a key list by product type and
 * populateView renders it with header decoration. Card, loan and savings callbacks instead build
 * rows straight from their responses, matched to the product's number. Failure callbacks show an
 * error and set up a tap-to-retry that the serviceError flag gates.
 */
package ca.com.melvono.celero.components;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.DetailsGenericAdapter;
import ca.com.melvono.celero.adapters.genericProducts.ProductDetailsHeaderAdapter;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailAttachmentObject;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountDetailsObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountTransactionObject;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.CardInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager.BottomBarButtonType;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager.BottomBarEmailType;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager.BottomBarPDFType;
import ca.com.melvono.celero.objects.DetailValueTooltipObject;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.features.presenters.creditCards.CreditCardsListPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.debitCards.DebitCardsListPresenter;
import com.obledor.android.core.features.presenters.loansAccounts.LoansAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.prepaidCards.PrepaidCardsListPresenter;
import com.obledor.android.core.features.presenters.savingsAccounts.SavingsAccountsListPresenter;
import com.obledor.android.core.features.views.creditCards.CreditCardsListView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsDetailsView;
import com.obledor.android.core.features.views.debitCards.DebitCardsListView;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountsDetailsView;
import com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountsDetailsInput;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountsDetailsInput;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.accounts.SavingAccountDetail;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.GlobalizationNumberUtils;

import java.util.Objects;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import app.logging.AppLog;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

/**
 * DetailsAdapterFragment uses a RecyclerView to display different product information
 */
public class DetailsAdapterFragment extends NewBaseFragment implements CurrentAccountsDetailsView,
        SavingsAccountsListView, LoansAccountsDetailsView, DebitCardsListView, CreditCardsListView,
        PrepaidCardsListView {

    /**
     * Log tag for the AppLog.logError calls made when a row builder catches a
     * NullPointerException.
     */
    private static final String TAG = "DetailsAdapterFragment";
    /**
     * The class hash code is the same for every instance of this fragment within one process run,
     * and it is the first argument of each presenter input built in this class: current account,
     * savings, loan, debit, credit and prepaid.
     */
    private static final Integer COMPONENT_TAG = DetailsAdapterFragment.class.hashCode();

    /**
     * Argument bundle keys. newInstance writes PRODUCT_TYPE and ACCOUNT, and onCreate reads all
     * three behind containsKey checks, so a missing key leaves the matching field null rather than
     * failing.
     */
    private static String PRODUCT_TYPE = "PRODUCT_TYPE";
    private static String ACCOUNT = "ACCOUNT";
    private static String CARD_INTERFACE = "CARD_INTERFACE";

    /**
     * Codes compared with productType in createListWithDetails. A code without its own case, such
     * as 18 (CURRENT_ACCOUNT_TAG, which has no case) or any unlisted value like 5, falls to the
     * default current-account list. Codes 20 and 21 share one branch.
     */
    private static final int SAVING_ACCOUNT_TAG = 1;
    private static final int LOAN_ACCOUNT_TAG = 12;
    private static final int INVESTMENT_ACCOUNT_TAG = 17;
    private static final int CURRENT_ACCOUNT_TAG = 18;
    private static final int TFSA_ACCOUNT_TAG = 20;
    private static final int OTHER_ACCOUNT_TAG = 21;
    private static final int RETIREMENT_ACCOUNT_TAG = 22;

    /**
     * Assigned only in createListWithDetails, from the layout inflated in onCreateView.
     * populateView sets its adapter, so any path that renders rows needs that assignment to have
     * happened first.
     */
    private SuperRecyclerView contentView;

    @InjectPresenter
    SavingsAccountsListPresenter savingsAccountsListPresenter;
    @InjectPresenter
    LoansAccountsDetailsPresenter loansAccountsDetailsPresenter;
    @InjectPresenter
    CurrentAccountsDetailsPresenter currentAccountsDetailsPresenter;
    @InjectPresenter
    DebitCardsListPresenter debitCardsListPresenter;
    @InjectPresenter
    CreditCardsListPresenter creditCardsListPresenter;
    @InjectPresenter
    PrepaidCardsListPresenter prepaidCardsListPresenter;

    /**
     * Read from the ACCOUNT argument. Its number keys the current-account and loan requests and is
     * matched against card and savings account numbers; its extended properties choose the LOC and
     * term-deposit branches.
     */
    private CustomerProduct productSelected;
    /**
     * Read from PRODUCT_TYPE. The switch in createListWithDetails unboxes it, and populateView
     * passes it to ProductDetailsHeaderAdapter.
     */
    private Integer productType;
    /**
     * The inflated root cast in onCreateView. Loading views, error messages and retry click
     * listeners all go through it, so presenter callbacks need the view to exist.
     */
    private SuperRelativeLayout rootView;
    private CardInterface cardInterface;

    /**
     * The rows shown at present. Each builder replaces it with a new list before adding rows;
     * populateView copies it into the adapter, and createNavigateToBottomMenu hands it to the
     * email and PDF objects.
     */
    protected ArrayList<ObjectDetailValue> detailsList;
    /**
     * Filled in onGetCurrentAccountDetailsSuccess with one row per key constant below. The
     * key-list builders read their rows from it by key.
     */
    private Map<String, ObjectDetailValue> detailMap;

    //Keys for detail values returned by the services
    private final String BENEFICIARY_NAME_KEY = "BeneficiaryName";
    /**
     * These string values serve two purposes: they are matched case-insensitively against extended
     * property ids on the account, and they are the keys of detailMap. Changing a value changes
     * which property is read.
     */
    private final String CONTRIBUTIONS_YTD_KEY = "ContributionsYTD";
    private final String HOLDERS_NAME_KEY = "HoldersName";
    private final String MATURITY_DATE_KEY = "TermMaturityDate";
    private final String ACCOUNT_PLAN_KEY = "AccountPlan";
    private final String LINE_OF_CREDIT_KEY = "LineOfCredit";
    private final String NEXT_INTEREST_PAYMENT_DATE_KEY = "NextInterestPaymentDate";
    private final String ACCRUED_INTEREST_KEY = "AccruedInterest";
    private final String BALANCE_PRINCIPAL_KEY = "BalancePrincipal";
    private final String BALANCE_OPENING_LEDGER_KEY = "BalanceOpeningLedger";
    private final String DEPOSIT_RATE_KEY = "DepositRate";
    private final String DISBURSEMENT_DATE_KEY = "DisbursementDate";
    private final String DUE_DATE_KEY = "DueDate";
    private final String MINIMUM_PAYMENT_DUE_KEY = "MinimumPaymentDue";
    private final String PAST_DUE_SINCE_KEY = "PastDueSincepastDueSince";
    private final String PAST_DUE_STATUS_KEY = "PastDueStatus";
    private final String ACCOUNT_TYPE_DESCRIPTION = "MajorTypeDescription";
    private final String ACCOUNT_NUMBER_KEY = "Account";
    private final String ACCOUNT_TITLE_KEY = "AccountTitle";
    private final String ACCOUNT_TYPE_KEY = "AccountType";
    private final String BALANCE_AVAILABLE_KEY = "BalanceAvailable";
    private final String BALANCE_CURRENT_KEY = "BalanceCurrent";
    private final String BALANCE_OUTSTANDING_KEY = "BalanceOutstanding";
    private final String CURRENCY_KEY = "Currency";
    private final String HOLD_AMOUNT_KEY = "HoldAmount";
    private final String HOLD_CURRENCY_KEY = "HoldCurrency";
    private final String INTEREST_RATE_KEY = "InterestRate";
    private final String IS_LOCKED_IN_KEY = "IsLockedIn";
    private final String MEMBER_NUMBER_KEY = "MemberNumber";
    private final String NEXT_PAYMENT_DATE_KEY = "NextPaymentDate";
    private final String NICKNAME_KEY = "NickName";
    private final String OPEN_DATE_KEY = "OpenDate";
    private final String ORIGINAL_LOAN_KEY = "OriginalLoanBalance";
    private final String PAYMENT_SCHEDULES_KEY = "PaymentSchedule";
    private final String REGISTERED_PLAN_CONTRACT_NUMBER_KEY = "RegisteredPlanContractNumber";
    private final String TERM_LENGTH_KEY = "TermLength";
    private final String WITHDRAWALS_YTD_KEY = "WithdrawalsYTD";
    private final String HOLDERS_DOB_KEY = "HoldersDOB";
    private final String MAJOR_TYPE_KEY = "MajorTypeCode";
    /**
     * Compared case-insensitively with the product's MajorTypeCode and ExternalProductCategory
     * properties. For example, a value of "td" on a type 20 or 21 product selects the term-deposit
     * list, and "locf" on a type 12 product selects the LOC list.
     */
    private final String TERM_DEPOSIT_MAJOR_TYPE_ID = "TD";
    private final String EXTERNAL_PRODUCT_CATEGORY_TYPE_KEY = "ExternalProductCategory";
    private final String LOC_EXTERNAL_PRODUCT_CATEGORY_ID = "LOC";
    private final String LOCF_EXTERNAL_PRODUCT_CATEGORY_ID = "LOCF";

    /**
     * Each presenter success callback stores its response or list here before calling the matching
     * builder. The three selected cards and the selected savings detail are set by the matching
     * loops inside the builders.
     */
    protected ResponseCurrentAccountDetails.ResponseCurrentAccountDetailsResult responseAccountDetails;
    protected List<GenericAccount> savingProductsList;
    protected SavingAccountDetail savingAccountDetailSelected;
    protected ResponseLoansAccountDetails.ResponseCreditAccountDetailsResult responseLoanDetails;
    protected List<Card> debitCardsProductList;
    protected List<Card> creditCardsProductList;
    protected List<Card> prepaidCardsProductList;
    protected Card debitCardSelected;
    protected Card creditCardSelected;
    protected Card prepaidCardSelected;
    /**
     * Set to true by each failure callback and reset to false by each success callback. The retry
     * click listeners check it, so a tap after a later success triggers no new request.
     */
    private boolean serviceError = false;
    /**
     * createNavigateToBottomMenu overwrites emailType, pdfType, emailAttachmentObject and
     * pdfAccountDetailsObject on each call, so they always describe the most recently built
     * detailsList.
     */
    private BottomBarEmailType emailType = null;
    private BottomBarPDFType pdfType = null;
    private EmailAttachmentObject emailAttachmentObject = null;
    private EmailOperationObject emailOperationObject = null;
    private PDFAccountDetailsObject pdfAccountDetailsObject = null;
    private PDFAccountTransactionObject pdfAccountTransactionObject = null;

    /**
     * Create a new instance with customized products parameters
     */
    public static DetailsAdapterFragment newInstance(Integer productType, CustomerProduct product) {
        // The values go into the fragment's arguments bundle through setArguments, which onCreate
        // later reads back with the same keys. productType is stored with putInt, and the product
        // with putSerializable.
        DetailsAdapterFragment f = new DetailsAdapterFragment();
        Bundle b = new Bundle();
        b.putInt(PRODUCT_TYPE, productType);
        b.putSerializable(ACCOUNT, product);
        f.setArguments(b);
        return f;
    }

    /**
     * Create the list with title-value details for credit cards
     */
    private void createDetailsListCreditCards() {
        //Get only data from credit card selected
        if (this.creditCardsProductList != null && !this.creditCardsProductList.isEmpty()) {
            // The first card whose number equals the product number is kept, and the loop stops
            // there. If none match, creditCardSelected keeps its earlier value, which is null on a
            // first call, and the reads inside the try throw, are logged, and render nothing.
            for (Card card : creditCardsProductList) {
                if (card.getCardNumber().equals(productSelected.getNumber())) {
                    creditCardSelected = card;
                    break;
                }
            }
        }

        // This runs before the try block, so with a cardInterface a null card throws here
        // uncaught; cardInterface is set only when CARD_INTERFACE is in the arguments, and
        // newInstance never puts it there.
        if (cardInterface != null) {
            cardInterface.onGetCardId(creditCardSelected.getId());
        }

        // The list is replaced before the try, so if a read throws, detailsList is left empty
        // instead of holding the previous rows. The later createNavigateToBottomMenu call then
        // receives that empty list.
        detailsList = new ArrayList<>();

        try {
            // All values are read and formatted before any row is added, so a null from a
            // dereferenced getter such as getCardStatus or getUsedTimesCount aborts the whole
            // list. Dates are reformatted to the medium date display, and amounts go through
            // formatCurrencyWithoutSymbol with the card currency.
            String cardNumber = creditCardSelected.getCardNumber();
            String currencyCode = creditCardSelected.getCurrency();
            String embossing = creditCardSelected.getEmbossing();
            String type = creditCardSelected.getCardProductName();
            String situation = creditCardSelected.getCardStatus().toString();
            String statusDate = creditCardSelected.getSituationDate();
            statusDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(statusDate, DateType.Medium, DateDisplayType.Date);
            String emitionDate = creditCardSelected.getIssueDate();
            emitionDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(emitionDate, DateType.Medium, DateDisplayType.Date);
            String expirationDate = creditCardSelected.getExpirationDate();
            expirationDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(expirationDate, DateType.Medium, DateDisplayType.Date);
            String usedTimes = creditCardSelected.getUsedTimesCount().toString();
            String lastUse = creditCardSelected.getLastUseDate();
            lastUse = GlobalizationDateUtils.getStringFromDateWithCustomFormat(lastUse, DateType.Medium, DateDisplayType.Date);
            String associatedAccount = creditCardSelected.getCardAccountNumber();
            String creditLimit = CurrencyUtils.formatCurrencyWithoutSymbol(creditCardSelected.getCreditLimit(), currencyCode, true, true);
            String balance = CurrencyUtils.formatCurrencyWithoutSymbol(creditCardSelected.getBalance(), currencyCode, true, true);
            String pendingOperations = CurrencyUtils.formatCurrencyWithoutSymbol(creditCardSelected.getStatementsValue(), currencyCode, true, true);

            //Add item detail "PAN" name and value
            if (!TextUtils.isEmpty(cardNumber)) {
                // Credit cards are masked with FormatterClass, while the debit and prepaid
                // builders use FormatterUtils.
                String maskedCardNumber = FormatterClass.formatStringToMaskedCardNumber(cardNumber);
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_pan), maskedCardNumber));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_pan), "-"));
            }

            //Add item detail "Currency" name and value
            if (!TextUtils.isEmpty(currencyCode)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currencyCode));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }

            //Add item detail "Name" name and value
            if (!TextUtils.isEmpty(embossing)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_name), embossing));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_name), "-"));
            }

            //Add item detail "Type" name and value
            if (!TextUtils.isEmpty(type)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_type), type));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_type), "-"));
            }

            //Add item detail "Situation" name and value
            if (!TextUtils.isEmpty(situation)) {
                // The status text must parse as an integer. Codes 0 to 5 map to inactive, active,
                // new, suspended, disabled and canceled. For example, status 3 adds a suspended
                // row, while status 7 reaches default and adds no situation row, which shortens
                // the list by one.
                switch (Integer.valueOf(situation)) {
                    case 0:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_inactive)));
                        break;
                    case 1:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_active)));
                        break;
                    case 2:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_new)));
                        break;
                    case 3:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_suspended)));
                        break;
                    case 4:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_disabled)));
                        break;
                    case 5:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_canceled)));
                        break;
                    default:
                        break;
                }
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), "-"));
            }

            //Add item detail "Status date" name and value
            if (!TextUtils.isEmpty(statusDate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_status_date), statusDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_status_date), "-"));
            }

            //Add item detail "Emition date" name and value
            if (!TextUtils.isEmpty(emitionDate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_emition_date), emitionDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_emition_date), "-"));
            }

            //Add item detail "Expiration date" name and value
            if (!TextUtils.isEmpty(expirationDate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_expiration_date), expirationDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_expiration_date), "-"));
            }

            //Add item detail "Times used" name and value
            if (!TextUtils.isEmpty(usedTimes)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_used_times), usedTimes));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_used_times), "-"));
            }

            //Add item detail "Last time used" name and value
            if (!TextUtils.isEmpty(lastUse)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_last_time_used), lastUse));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_last_time_used), "-"));
            }

            //Add item detail "Associated chequing account" name and value
            if (!TextUtils.isEmpty(associatedAccount)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_associated_chequing_account), associatedAccount));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_associated_chequing_account), "-"));
            }

            //Add item detail "Credit limit" name and value
            if (!TextUtils.isEmpty(creditLimit)) {

                // Amount rows show the formatted amount, a space and the currency code, such as
                // "<amount> CAD". When the formatter returns an empty string, the row shows "-"
                // alone, without the code.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_limit), creditLimit + " " + currencyCode));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_limit), "-"));
            }

            //Add item detail "Balance" name and value
            if (!TextUtils.isEmpty(balance)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_balance), balance + " " + currencyCode));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_balance), "-"));
            }

            //Add item detail "Available balance" name and value
            if (!TextUtils.isEmpty(creditCardSelected.getAvaibleBalance())) {

                // Unlike the other amounts, the available balance is shown as the card's raw
                // string with the currency code appended; it does not pass through
                // formatCurrencyWithoutSymbol.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_available_balance), creditCardSelected.getAvaibleBalance() + " " + currencyCode));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_available_balance), "-"));
            }

            //Add item detail "Pending operations" name and value
            if (!TextUtils.isEmpty(pendingOperations)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_pending_operations_value), pendingOperations + " " + currencyCode));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_pending_operations_value), "-"));
            }

            // Rendering waits until every row is in the list. The calling success callback then
            // builds the bottom menu from the same detailsList.
            populateView();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    /**
     * Create the list with title-value details for debit cards
     */
    private void createDetailsListDebitCards() {
        //Get only data from debit card selected
        if (this.debitCardsProductList != null && !this.debitCardsProductList.isEmpty()) {
            // Same matching as the credit path: the first card whose number equals the product
            // number wins. With no match, debitCardSelected keeps its earlier value.
            for (Card card : debitCardsProductList) {
                if (card.getCardNumber().equals(productSelected.getNumber())) {
                    debitCardSelected = card;
                    break;
                }
            }
        }

        // This method creates a new detailsList, so rows never append to an earlier list.
        if (cardInterface != null) {
            cardInterface.onGetCardId(debitCardSelected.getId());
        }

        detailsList = new ArrayList<>();

        try {
            // Debit rows come out in this order: name, masked number, situation, issue date,
            // expiry, associated account and currency. That is seven rows, or six when the
            // situation code is unmapped. The situation row reuses the credit-card label and the 0
            // to 5 status mapping.
            String embossing = debitCardSelected.getEmbossing();
            String cardNumber = debitCardSelected.getCardNumber();
            String currencyCode = debitCardSelected.getCurrency();
            String situation = debitCardSelected.getCardStatus().toString();
            String emitionDate = debitCardSelected.getIssueDate();
            emitionDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(emitionDate, DateType.Medium, DateDisplayType.Date);
            String expirationDate = debitCardSelected.getExpirationDate();
            expirationDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(expirationDate, DateType.Medium, DateDisplayType.Date);
            String associatedAccount = debitCardSelected.getCurrentAccountNumber();

            //Add item detail "Name" name and value
            if (!TextUtils.isEmpty(embossing)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_name), embossing));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_name), "-"));
            }

            //Add item detail "PAN" name and value
            if (!TextUtils.isEmpty(cardNumber)) {
                String maskedCardNumber = FormatterUtils.formatStringToMaskedCardNumber(cardNumber);
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_number), maskedCardNumber));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_number), "-"));
            }

            //Add item detail "Situation" name and value
            if (!TextUtils.isEmpty(situation)) {
                switch (Integer.valueOf(situation)) {
                    case 0:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_inactive)));
                        break;
                    case 1:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_active)));
                        break;
                    case 2:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_new)));
                        break;
                    case 3:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_suspended)));
                        break;
                    case 4:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_disabled)));
                        break;
                    case 5:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_canceled)));
                        break;
                    default:
                        break;
                }
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), "-"));
            }

            //Add item detail "Emition date" name and value
            if (!TextUtils.isEmpty(emitionDate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_emition_date), emitionDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_emition_date), "-"));
            }

            //Add item detail "Expiration date" name and value
            if (!TextUtils.isEmpty(expirationDate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_expiration_date), expirationDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_expiration_date), "-"));
            }

            //Add item detail "Associated chequing account" name and value
            if (!TextUtils.isEmpty(associatedAccount)) {
                // The associated account number is formatted with formatStringToBankAccount only
                // when it is present; an empty value shows "-".
                String maskedAccountNumber = FormatterUtils.formatStringToBankAccount(associatedAccount);
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_associated_chequing_account), maskedAccountNumber));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_associated_chequing_account), "-"));
            }

            //Add item detail "Currency" name and value
            if (!TextUtils.isEmpty(currencyCode)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currencyCode));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }

            populateView();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    /**
     * Create the list with title-value details for loans products
     */
    private void createDetailsListLoans() {
        // A new list is started for each response, so the loan rows never mix with rows from an
        // earlier build.
        detailsList = new ArrayList<>();

        try {
            /**
             * Add item detail "Currency" name and value
             */
            String currency = responseLoanDetails.getCurrencyId();
            /**
             * Add item detail "Interest rate" name and value
             */
            String interestRate = Objects.toString(responseLoanDetails.getRate(), null);
            // Objects.toString with a null default passes null instead of the text "null" to the
            // formatter when the rate is missing. The formatted rate is later shown with " %"
            // appended.
            interestRate = CurrencyUtils.formatCurrencyWithoutSymbol(interestRate, currency);
            /**
             * Add item detail "Loan start date" name and value
             */
            String loanStartDate = responseLoanDetails.getStartDate();
            loanStartDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(loanStartDate, DateType.Medium, DateDisplayType.Date);
            /**
             * Add item detail "Maturity date" name and value
             */
            String maturityDate = responseLoanDetails.getEndDate();
            maturityDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(maturityDate, DateType.Medium, DateDisplayType.Date);
            /**
             * Add item detail "Last payment date" name and value
             */
            String lastPayment = responseLoanDetails.getLastPaymentDate();
            lastPayment = GlobalizationDateUtils.getStringFromDateWithCustomFormat(lastPayment, DateType.Medium, DateDisplayType.Date);
            /**
             * Add item detail "Next payment date" name and value
             */
            String nextPayment = responseLoanDetails.getNextPaymentDate();
            nextPayment = GlobalizationDateUtils.getStringFromDateWithCustomFormat(nextPayment, DateType.Medium, DateDisplayType.Date);
            /**
             * Add item detail "Payment number" name and value
             */
            String paymentNumber = responseLoanDetails.getLoanId();

            /**
             * Add item detail "Borrowed amount" name and value
             */
            String borrowedAmount = Objects.toString(responseLoanDetails.getStartingValue(), null);
            borrowedAmount = CurrencyUtils.formatCurrencyWithoutSymbol(borrowedAmount, currency);

            /**
             * Add item detail "Current balance" name and value
             */
            String currentBalance = responseLoanDetails.getRemainingBalance().toString();
            // The remaining balance is converted with toString directly, so a null remaining
            // balance throws here. The catch then logs the error, and no loan rows are rendered.
            currentBalance = CurrencyUtils.formatCurrencyWithoutSymbol(currentBalance, currency, true, true);

            /**
             * Add item detail "Next Payment Value" name and value
             */
            String nextPaymentValue = Objects.toString(responseLoanDetails.getNextPaymentValue(), null);
            nextPaymentValue = CurrencyUtils.formatCurrencyWithoutSymbol(nextPaymentValue, currency);

            /**
             * Add item detail "Irregular capitals" name and value
             */
            String irregularCapitals = Objects.toString(responseLoanDetails.getIrregularCapital(), null);
            irregularCapitals = CurrencyUtils.formatCurrencyWithoutSymbol(irregularCapitals, currency);

            /**
             * Add item detail "Unpaid interest" name and value
             */
            String unpaidInterest = Objects.toString(responseLoanDetails.getUnpaidInterest(), null);
            unpaidInterest = CurrencyUtils.formatCurrencyWithoutSymbol(unpaidInterest, currency);


            //Add item detail "Currency" name and value
            if (!TextUtils.isEmpty(currency)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }

            //Add item detail "Interest rate" name and value
            if (!TextUtils.isEmpty(interestRate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_interest_rate), interestRate + " %"));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_interest_rate), "-"));
            }

            //Add item detail "Loan start date" name and value
            if (!TextUtils.isEmpty(loanStartDate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_start_date), loanStartDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_start_date), "-"));
            }

            //Add item detail "Maturity date" name and value
            if (!TextUtils.isEmpty(maturityDate)) {

                // When a maturity date is present, the row takes the loans_details_due_date label;
                // when it is absent, the "-" row takes loans_details_maturity_date.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_due_date), maturityDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_maturity_date), "-"));
            }

            //Add item detail "Last payment date" name and value
            if (!TextUtils.isEmpty(lastPayment)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_last_payment_date), lastPayment));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_last_payment_date), "-"));
            }

            //Add item detail "Next payment date" name and value
            if (!TextUtils.isEmpty(nextPayment)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_next_payment_date), nextPayment));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_next_payment_date), "-"));
            }

            //Add item detail "Payment number" name and value
            if (!TextUtils.isEmpty(paymentNumber)) {

                // The payment number row shows the loan id from the response as it arrives, with
                // no formatting.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_payment_number), paymentNumber));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_payment_number), "-"));
            }

            //Add item detail "Borrowed amount" name and value
            if (!TextUtils.isEmpty(borrowedAmount)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_borrowed_amount), borrowedAmount + " " + currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_borrowed_amount), "-"));
            }

            //Add item detail "Current balance" name and value
            if (!TextUtils.isEmpty(currentBalance)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_current_balance), currentBalance + " " + currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_current_balance), "-"));
            }

            //Add item detail "Next Payment Value" name and value
            if (!TextUtils.isEmpty(nextPaymentValue)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_next_payment_value), nextPaymentValue + " " + currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_next_payment_value), "-"));
            }

            //Add item detail "Irregular capitals" name and value
            if (!TextUtils.isEmpty(irregularCapitals)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_irregular_capitals), irregularCapitals + " " + currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_irregular_capitals), "-"));
            }

            //Add item detail "Unpaid interest" name and value
            if (!TextUtils.isEmpty(unpaidInterest)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_unpaid_interest), unpaidInterest + " " + currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_unpaid_interest), "-"));
            }

            populateView();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    /**
     * Create the list with title-value details for prepaid cards
     */
    private void createDetailsListPrepaidCards() {
        //Get only data from prepaid card selected
        if (this.prepaidCardsProductList != null && !this.prepaidCardsProductList.isEmpty()) {
            // Same matching as the debit path: the first prepaid card whose number equals the
            // product number is kept.
            for (Card card : prepaidCardsProductList) {
                if (card.getCardNumber().equals(productSelected.getNumber())) {
                    prepaidCardSelected = card;
                    break;
                }
            }
        }

        // Like the debit path, this creates a new detailsList before adding rows.
        if (cardInterface != null) {
            cardInterface.onGetCardId(prepaidCardSelected.getId());
        }

        detailsList = new ArrayList<>();

        try {
            // These are the same seven rows, in the same order and with the same labels, as the
            // debit path. The explicit null-and-isEmpty checks behave like TextUtils.isEmpty for
            // these strings.
            String embossing = prepaidCardSelected.getEmbossing();
            String cardNumber = prepaidCardSelected.getCardNumber();
            String currencyCode = prepaidCardSelected.getCurrency();
            String situation = prepaidCardSelected.getCardStatus().toString();
            String emitionDate = prepaidCardSelected.getIssueDate();
            emitionDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(emitionDate, DateType.Medium, DateDisplayType.Date);
            String expirationDate = prepaidCardSelected.getExpirationDate();
            expirationDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(expirationDate, DateType.Medium, DateDisplayType.Date);
            String associatedAccount = prepaidCardSelected.getCurrentAccountNumber();

            //Add item detail "Name" name and value
            if (embossing != null && !embossing.isEmpty()) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_name), embossing));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_name), "-"));
            }

            //Add item detail "PAN" name and value
            if (cardNumber != null && !cardNumber.isEmpty()) {
                String maskedCardNumber = FormatterUtils.formatStringToMaskedCardNumber(cardNumber);
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_number), maskedCardNumber));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_number), "-"));
            }

            //Add item detail "Situation" name and value
            if (!TextUtils.isEmpty(situation)) {
                switch (Integer.valueOf(situation)) {
                    case 0:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_inactive)));
                        break;
                    case 1:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_active)));
                        break;
                    case 2:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_new)));
                        break;
                    case 3:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_suspended)));
                        break;
                    case 4:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_disabled)));
                        break;
                    case 5:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_canceled)));
                        break;
                    default:
                        break;
                }
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), "-"));
            }

            //Add item detail "Emition date" name and value
            if (emitionDate != null && !emitionDate.isEmpty()) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_emition_date), emitionDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_emition_date), "-"));
            }

            //Add item detail "Expiration date" name and value
            if (expirationDate != null && !expirationDate.isEmpty()) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_expiration_date), expirationDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_expiration_date), "-"));
            }

            //Add item detail "Associated chequing account" name and value
            if (associatedAccount != null && !associatedAccount.isEmpty()) {
                String maskedAccountNumber = FormatterUtils.formatStringToBankAccount(associatedAccount);
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_associated_chequing_account), maskedAccountNumber));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_associated_chequing_account), "-"));
            }

            //Add item detail "Currency" name and value
            if (currencyCode != null && !currencyCode.isEmpty()) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currencyCode));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }

            populateView();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    /**
     * Create the list with title-value details for savings products
     */
    private void createDetailsListSavings() {
        // Compares each account's display number with the product number. There is no break, so
        // when two accounts match, the last one wins. With no match, the previously selected
        // detail is kept.
        for (int i = 0; i < savingProductsList.size(); i++) {
            if (savingProductsList.get(i).getDisplayAccountNumber().equals(productSelected.getNumber())) {
                savingAccountDetailSelected = savingProductsList.get(i).getSavingAccountDetail();
            }
        }

        detailsList = new ArrayList<>();

        try {
            // The name, currency and balance come from productSelected, while the account number,
            // dates, settlement days, rate and capitalisation flag come from the matched savings
            // detail.
            String name = productSelected.getName();
            String number = savingAccountDetailSelected.getAccountNumber();
            String currency = productSelected.getCurrency();
            String startDate = savingAccountDetailSelected.getBeginDate();
            startDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(startDate, DateType.Medium, DateDisplayType.Date);
            String expirationDate = savingAccountDetailSelected.getNextMaturityDate();
            expirationDate = GlobalizationDateUtils.getStringFromDateWithCustomFormat(expirationDate, DateType.Medium, DateDisplayType.Date);
            Integer daysEnd = savingAccountDetailSelected.getSettlementDays();
            String interesetRate = savingAccountDetailSelected.getInterestRate();
            // The interest rate goes through the currency formatter using the product currency and
            // is later shown with " %" appended.
            interesetRate = CurrencyUtils.formatCurrencyWithoutSymbol(interesetRate, currency, true, true);
            String isAccumulable = getResources().getString(R.string.general_no);
            String balance = CurrencyUtils.formatCurrencyWithoutSymbol(productSelected.getBalance(), productSelected.getCurrency(), true, true);

            //Add item detail "Product name" name and value
            if (!TextUtils.isEmpty(name)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_product_name), name));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_product_name), "-"));
            }

            //Add item detail "Account number" name and value
            if (!TextUtils.isEmpty(number)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_account_number), number));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_account_number), "-"));
            }

            //Add item detail "Currency" name and value
            if (!TextUtils.isEmpty(currency)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }

            //Add item detail "Start date" name and value
            if (!TextUtils.isEmpty(startDate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_start_date), startDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_start_date), "-"));
            }

            //Add item detail "Expiration date" name and value
            if (!TextUtils.isEmpty(expirationDate)) {

                // A present expiration date gets a tooltip row keyed to the same string resource,
                // while a missing one gets a plain "-" row.
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.savings_expiration_date), expirationDate, R.string.savings_expiration_date));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_expiration_date), "-"));
            }

            //Add item detail "Days end" name and value
            if (daysEnd != null) {

                // A null days value shows "-", while zero shows "0", since only null is tested.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_days_end), daysEnd.toString()));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_days_end), "-"));
            }

            //Add item detail "Balance" name and value
            if (!TextUtils.isEmpty(balance)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_balances_balance), balance + " " + productSelected.getCurrency()));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_balances_balance), "-"));
            }

            //Add item detail "Interes rate" name and value
            if (!TextUtils.isEmpty(interesetRate)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_value), interesetRate + " %"));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_value), "-"));
            }
            // This row is added unconditionally, with a fixed label and a fixed value, both from
            // string resources.
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_type_label), getResources().getString(R.string.savings_interest_rate_type)));

            //Add item detail "Accumulate" name and value
            if (savingAccountDetailSelected.getCapitalizeInterest()) {
                isAccumulable = getResources().getString(R.string.general_yes);
            }
            if (!isAccumulable.isEmpty()) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_capitalize), isAccumulable));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_capitalize), "-"));
            }

            populateView();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    /**
     * Binds contentView and its linear layout manager. This has to run before any key-list builder
     * calls populateView, because populateView sets the adapter on contentView.
     */
    private void createListWithDetails() {
        contentView = rootView.findViewById(R.id.details_adapter_ll);
        contentView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both values are read once from productSelected and are "" when the product or the
        // property is absent, so the comparisons below simply fail instead of throwing.
        String majorTypeCode = getExtendedPropertyValueFromKey(MAJOR_TYPE_KEY);
        String externalProductCategory = getExtendedPropertyValueFromKey(EXTERNAL_PRODUCT_CATEGORY_TYPE_KEY);

        // Dispatches on the unboxed productType, so PRODUCT_TYPE must be in the arguments. For
        // example, 1 gives the savings list, 17 the investment list, 22 the retirement list, and
        // 18 or any unlisted code the current-account list.
        switch (productType) {
            case SAVING_ACCOUNT_TAG:
                createSavingAccountDetailsList();
                break;
            case LOAN_ACCOUNT_TAG:
                // A loan uses the LOC list when ExternalProductCategory is "LOC" or "LOCF" in any
                // letter case. Any other value, or none, gives the standard loan list.
                if (StringUtils2.isNotEmpty(externalProductCategory) && (LOC_EXTERNAL_PRODUCT_CATEGORY_ID.equalsIgnoreCase(externalProductCategory) || LOCF_EXTERNAL_PRODUCT_CATEGORY_ID.equalsIgnoreCase(externalProductCategory))) {
                    createLocAccountDetailsList();
                } else {
                    createLoanAccountDetailsList();
                }
                break;
            case INVESTMENT_ACCOUNT_TAG:
                createInvestmentAccountDetailsList();
                break;
            case RETIREMENT_ACCOUNT_TAG:
                createRetirementDetailsList();
                break;
            case TFSA_ACCOUNT_TAG:
            case OTHER_ACCOUNT_TAG:
                // Types 20 and 21 use the term-deposit list when MajorTypeCode is "TD" in any
                // letter case, and the TFSA list otherwise.
                if (TERM_DEPOSIT_MAJOR_TYPE_ID.equalsIgnoreCase(majorTypeCode)) {
                    createTermDepositAccountDetailsList();
                } else {
                    createTFSADetailsList();
                }
                break;
            default:
                createCurrentAccountDetailsList();
                break;
        }
    }

    protected void createDetailsListAccounts() {
        // Builds seven rows from responseAccountDetails: name, number, IBAN, BIC/SWIFT, branch,
        // balance and available balance. A null anywhere in the chain aborts the list in the catch
        // below.
        detailsList = new ArrayList<>();

        try {
            String name = productSelected.getName();
            String number = responseAccountDetails.getAccount().getDisplayAccountNumber();
            String iban = responseAccountDetails.getAccountIban().getIban();
            String ibanFormatted = "";
            // Spaces are stripped first. A 25-character result is formatted by formatStringToIban;
            // any other length is grouped in blocks of four by formatNumberGroupingByN. For
            // example, a 22-character value takes the grouping path. A null IBAN leaves
            // ibanFormatted empty, which shows "-".
            if (iban != null) {
                String ibanWithoutSpaces = responseAccountDetails.getAccountIban().getIban().replace(" ", "");
                if (ibanWithoutSpaces.length() == 25)
                    ibanFormatted = FormatterUtils.formatStringToIban(responseAccountDetails.getAccountIban().getIban().replace(" ", ""));
                else
                    ibanFormatted = FormatterUtils.formatNumberGroupingByN(responseAccountDetails.getAccountIban().getIban().replace(" ", ""), 4);
            }
            String bicSwift = responseAccountDetails.getAccountIban().getSwift();
            String branch = responseAccountDetails.getAccount().getBranchName();
            String currency = responseAccountDetails.getAccount().getCurrency();
            String balance = CurrencyUtils.formatCurrencyWithoutSymbol(responseAccountDetails.getAccount().getBalance(), currency, true, true);
            String availableBalance = CurrencyUtils.formatCurrencyWithoutSymbol(responseAccountDetails.getAccount().getAvailableBalance(), currency, true, true);

            //Add item detail "Product name" name and value
            if (!TextUtils.isEmpty(name)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_name), name));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_name), "-"));
            }

            //Add item detail "Account number" name and value
            if (!TextUtils.isEmpty(number)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_number), number));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_number), "-"));
            }

            //Add item detail "IBAN" name and value
            if (!TextUtils.isEmpty(ibanFormatted)) {

                // The IBAN and BIC/SWIFT rows are tooltip rows whether or not they have a value.
                // The balance rows become tooltip rows only when their value is empty.
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_iban), ibanFormatted, R.string.my_accounts_iban));
            } else {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_iban), "-", R.string.my_accounts_iban));
            }

            //Add item detail "BIC/SWIFT" name and value
            if (!TextUtils.isEmpty(bicSwift)) {

                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_bic_swift), bicSwift, R.string.my_accounts_bic_swift));
            } else {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_bic_swift), "-", R.string.my_accounts_iban));
            }

            //Add item detail "Branch" name and value
            if (!TextUtils.isEmpty(branch)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_branch), branch));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_branch), "-"));
            }

            //Add item detail "Balance" name and value
            if (!TextUtils.isEmpty(balance)) {

                // Balances show the formatted amount followed by a space and the account currency
                // code.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_balance), balance + " " + currency));
            } else {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_balance), "-", R.string.my_accounts_book_balance));
            }

            //Add item detail "Available balance" name and value
            if (!TextUtils.isEmpty(availableBalance)) {

                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_available_balance), availableBalance + " " + currency));
            } else {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_available_balance), "-", R.string.my_accounts_available_balance));
            }

            populateView();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    protected void getCurrentAccountDetails() {
        // The presenter's current-account cache is cleared before the request is made, and the
        // request then asks for the details of the selected product number.
        currentAccountsDetailsPresenter.cleanCacheCurrentAccountDetails();
        CurrentAccountsDetailsInput currentAccountsDetailsInput = new CurrentAccountsDetailsInput(COMPONENT_TAG, null, productSelected.getNumber());
        currentAccountsDetailsPresenter.getCurrentAccountDetails(currentAccountsDetailsInput);
    }

    protected void getSavingAccountDetails() {
        // Savings details come as the full list of the customer's accounts.
        // createDetailsListSavings then picks the matching one by display number.
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        savingsAccountsListPresenter.getSavingsAccounts(baseInput);
    }

    private void getLoanAccountDetails() {
        // Loan details are requested by the selected product's number, and
        // onGetLoansAccountDetailsSuccess receives the single result.
        LoansAccountsDetailsInput loansAccountsDetailsInput = new LoansAccountsDetailsInput(COMPONENT_TAG, null, productSelected.getNumber());
        loansAccountsDetailsPresenter.getLoansAccountDetails(loansAccountsDetailsInput);
    }

    private void getDebitCardDetails() {
        // Debit cards come as the full card list. createDetailsListDebitCards then picks the card
        // matching the product number.
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        debitCardsListPresenter.getDebitCards(baseInput);
    }

    private void getCreditCardDetails() {
        // Credit cards also come as a full list and are matched by number in
        // createDetailsListCreditCards.
        CardListInput cardListInput = new CardListInput(COMPONENT_TAG, null, false);
        creditCardsListPresenter.getCreditCards(cardListInput);
    }

    private void getPrepaidCardDetails() {
        // Prepaid cards also come as a full list and are matched by number in
        // createDetailsListPrepaidCards.
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        prepaidCardsListPresenter.getPrepaidCards(baseInput);
    }

    @Override
    public void showLoading() {
        // Both loading methods go through rootView, which exists only after onCreateView.
        // populateView also calls hideLoading once it has set an adapter.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The details request is issued as soon as the product is read, before PRODUCT_TYPE is
        // read. createListWithDetails needs productType, so it must be set by the time the success
        // callback runs.
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            if (this.getArguments().containsKey(ACCOUNT)) {
                productSelected = (CustomerProduct) this.getArguments().getSerializable(ACCOUNT);
                getCurrentAccountDetails();
            }
            if (this.getArguments().containsKey(PRODUCT_TYPE)) {
                productType = this.getArguments().getInt(PRODUCT_TYPE);
            }
            if (this.getArguments().containsKey(CARD_INTERFACE)) {
                cardInterface = (CardInterface) this.getArguments().getSerializable(CARD_INTERFACE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a SuperRelativeLayout, or the cast throws ClassCastException.
        // It also has to contain R.id.details_adapter_ll and R.id.empty_view, which other methods
        // look up.
        View root = inflater.inflate(R.layout.fragment_details_adapter, container, false);
        rootView = (SuperRelativeLayout) root;
        return root;
    }

    @Override
    public void onDestroy() {
        // Pairs with showFloatingActionButton in createNavigateToBottomMenu, so the shortcut
        // button does not outlive the fragment.
        super.onDestroy();
        cleanFloatingActionButton();
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj error) {
        // Each failure callback here follows the same pattern: hide loading, set serviceError,
        // show the message, and make the whole root clickable. A tap while serviceError is still
        // true repeats the request and hides the empty view. A new listener replaces the previous
        // one.
        hideLoading();
        serviceError = true;

        showErrorMessage(rootView, message);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getCreditCardDetails();
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onGetCreditCardsSuccess(List<Card> cardsObjectList) {

        // Stores the card list first, because the builder reads it; then builds and renders the
        // rows, then the shortcut menu from those rows.
        hideLoading();
        serviceError = false;

        //Build the list with credit cards
        this.creditCardsProductList = cardsObjectList;

        //Show credit cards detail in the list
        createDetailsListCreditCards();
        createNavigateToBottomMenu();
    }

    @Override
    public void onGetCurrentAccountDetailsFailed(String message, ErrorObj error) {
        // Unlike the other failures, this one shows a top dialog and sets up no tap-to-retry. It
        // still builds the shortcut menu, using whatever detailsList holds at the moment.
        hideLoading();
        serviceError = true;

        showDialogTopErrorMessageNoTitle(message, error);

        createNavigateToBottomMenu();
    }

    @Override
    public void onGetCurrentAccountDetailsSuccess(ResponseCurrentAccountDetails currentAccountDetails) {
        // The map must be built before createListWithDetails, because every key-list builder reads
        // its rows from detailMap.
        hideLoading();
        detailMap = buildAllDetailMap(currentAccountDetails.getResult().getAccount());
        serviceError = false;
        createListWithDetails();
    }

    private Map<String, ObjectDetailValue> buildAllDetailMap(GenericAccount account) {
        // Builds 37 rows up front, one per key constant, whatever the product type. Each key-list
        // builder then shows only a subset, and no list in this class uses keys such as
        // ACCRUED_INTEREST_KEY or DUE_DATE_KEY.
        Map<String, ObjectDetailValue> map = new HashMap<>();

        String accountNumber = account.getDisplayAccountNumber();
        String availableBalance = account.getAvailableBalance();
        String balance = account.getBalance();
        String currency = account.getCurrency();

        map.put(BENEFICIARY_NAME_KEY, createItemToDetailList(R.string.account_details_beneficiary_name, getValueFromExtendedProperty(account, BENEFICIARY_NAME_KEY)));
        // Amount rows go through MobileCurrencyUtils.formatAmountWithCurrency with the account
        // currency, date rows through formatConvertedServerDateStringToDisplay, and the other rows
        // show the property text as it is.
        map.put(CONTRIBUTIONS_YTD_KEY, createItemToDetailList(R.string.account_details_contributions_ytd, MobileCurrencyUtils.formatAmountWithCurrency(currency, getValueFromExtendedProperty(account, CONTRIBUTIONS_YTD_KEY))));
        map.put(HOLDERS_NAME_KEY, createItemToDetailList(R.string.account_details_holders_name, getValueFromExtendedProperty(account, HOLDERS_NAME_KEY)));
        map.put(MATURITY_DATE_KEY, createItemToDetailList(R.string.account_details_maturity_date, MobileDateUtils.formatConvertedServerDateStringToDisplay(getValueFromExtendedProperty(account, MATURITY_DATE_KEY))));
        map.put(ACCOUNT_PLAN_KEY, createItemToDetailList(R.string.account_details_account_plan, getValueFromExtendedProperty(account, ACCOUNT_PLAN_KEY)));
        map.put(LINE_OF_CREDIT_KEY, createItemToDetailList(R.string.account_details_line_of_credit, MobileCurrencyUtils.formatAmountWithCurrency(currency, getValueFromExtendedProperty(account, LINE_OF_CREDIT_KEY))));
        map.put(NEXT_INTEREST_PAYMENT_DATE_KEY, createItemToDetailList(R.string.account_details_next_interest_payment_date, MobileDateUtils.formatConvertedServerDateStringToDisplay(getValueFromExtendedProperty(account, NEXT_INTEREST_PAYMENT_DATE_KEY))));
        map.put(ACCRUED_INTEREST_KEY, createItemToDetailList(R.string.account_details_accrued_interest, getValueFromExtendedProperty(account, ACCRUED_INTEREST_KEY)));
        map.put(BALANCE_PRINCIPAL_KEY, createItemToDetailList(R.string.account_details_balance_principal, MobileCurrencyUtils.formatAmountWithCurrency(currency, getValueFromExtendedProperty(account, BALANCE_PRINCIPAL_KEY))));
        map.put(BALANCE_OPENING_LEDGER_KEY, createItemToDetailList(R.string.account_details_balance_opening_ledger, getValueFromExtendedProperty(account, BALANCE_OPENING_LEDGER_KEY)));
        map.put(DEPOSIT_RATE_KEY, createItemToDetailList(R.string.account_details_deposit_rate, getValueFromExtendedProperty(account, DEPOSIT_RATE_KEY)));
        map.put(DISBURSEMENT_DATE_KEY, createItemToDetailList(R.string.account_details_disbursement_date, getValueFromExtendedProperty(account, DISBURSEMENT_DATE_KEY)));
        map.put(DUE_DATE_KEY, createItemToDetailList(R.string.account_details_due_date, getValueFromExtendedProperty(account, DUE_DATE_KEY)));
        // The currency code is joined to the value with no space. For example, "CAD" and "25.00"
        // give "CAD25.00". When the property is missing, the value is "CAD" rather than "-", since
        // the joined string is not empty.
        map.put(MINIMUM_PAYMENT_DUE_KEY, createItemToDetailList(R.string.account_details_minimum_payment_due, currency.concat(getValueFromExtendedProperty(account, MINIMUM_PAYMENT_DUE_KEY))));
        map.put(PAST_DUE_SINCE_KEY, createItemToDetailList(R.string.account_details_past_due_since, getValueFromExtendedProperty(account, PAST_DUE_SINCE_KEY)));
        map.put(PAST_DUE_STATUS_KEY, createItemToDetailList(R.string.account_details_past_due_status, getValueFromExtendedProperty(account, PAST_DUE_STATUS_KEY)));


        map.put(ACCOUNT_NUMBER_KEY, createItemToDetailList(R.string.account_details_account_number, accountNumber));
        // The title row reads the AccountPlan property, so it shows the same text as the plan row.
        map.put(ACCOUNT_TITLE_KEY, createItemToDetailList(R.string.account_details_account_title, getValueFromExtendedProperty(account, ACCOUNT_PLAN_KEY)));
        // The type label comes from the selected product's type through TransactionRulesManager,
        // not from the account response.
        map.put(ACCOUNT_TYPE_KEY, createItemToDetailList(R.string.account_details_account_type, TransactionRulesManager.getCustomerProductTypeName(productSelected.getType(), getContext())));
        map.put(BALANCE_AVAILABLE_KEY, createItemToDetailList(R.string.account_details_balance_available, MobileCurrencyUtils.formatAmountWithCurrency(currency, availableBalance)));
        map.put(BALANCE_CURRENT_KEY, createItemToDetailList(R.string.account_details_balance_current, MobileCurrencyUtils.formatAmountWithCurrency(currency, balance)));
        // The outstanding row is built from the account's available balance, so it shows the same
        // amount as the available-balance row.
        map.put(BALANCE_OUTSTANDING_KEY, createItemToDetailList(R.string.account_details_balance_outstanding, MobileCurrencyUtils.formatAmountWithCurrency(currency, availableBalance)));
        map.put(CURRENCY_KEY, createItemToDetailList(R.string.account_details_currency, currency));
        map.put(HOLD_AMOUNT_KEY, createItemToDetailList(R.string.account_details_hold_amount, MobileCurrencyUtils.formatAmountWithCurrency(currency, getValueFromExtendedProperty(account, HOLD_AMOUNT_KEY))));
        map.put(HOLD_CURRENCY_KEY, createItemToDetailList(R.string.account_details_hold_currency, currency));
        // Rates pass through getPercentageValue, so a missing rate shows "0%" and this row is
        // never "-".
        map.put(INTEREST_RATE_KEY, createItemToDetailList(R.string.account_details_interest_rate, getPercentageValue(getValueFromExtendedProperty(account, INTEREST_RATE_KEY))));
        map.put(IS_LOCKED_IN_KEY, createItemToDetailList(R.string.account_details_is_locked_in, getValueFromExtendedProperty(account, IS_LOCKED_IN_KEY)));
        map.put(MEMBER_NUMBER_KEY, createItemToDetailList(R.string.account_details_member_number, getValueFromExtendedProperty(account, MEMBER_NUMBER_KEY)));
        map.put(NEXT_PAYMENT_DATE_KEY, createItemToDetailList(R.string.account_details_next_payment_date, MobileDateUtils.formatConvertedServerDateStringToDisplay(getValueFromExtendedProperty(account, NEXT_PAYMENT_DATE_KEY))));
        map.put(NICKNAME_KEY, createItemToDetailList(R.string.account_details_nickname, account.getName()));
        map.put(OPEN_DATE_KEY, createItemToDetailList(R.string.account_details_open_date, MobileDateUtils.formatConvertedServerDateStringToDisplay(getValueFromExtendedProperty(account, OPEN_DATE_KEY))));
        map.put(ORIGINAL_LOAN_KEY, createItemToDetailList(R.string.account_details_original_loan, MobileCurrencyUtils.formatAmountWithCurrency(currency, getValueFromExtendedProperty(account, ORIGINAL_LOAN_KEY))));
        map.put(PAYMENT_SCHEDULES_KEY, createItemToDetailList(R.string.account_details_payment_schedules, getValueFromExtendedProperty(account, PAYMENT_SCHEDULES_KEY)));
        map.put(REGISTERED_PLAN_CONTRACT_NUMBER_KEY, createItemToDetailList(R.string.account_details_registered_plan_contract_number, getValueFromExtendedProperty(account, REGISTERED_PLAN_CONTRACT_NUMBER_KEY)));
        map.put(TERM_LENGTH_KEY, createItemToDetailList(R.string.account_details_term_length, getValueFromExtendedProperty(account, TERM_LENGTH_KEY)));
        map.put(WITHDRAWALS_YTD_KEY, createItemToDetailList(R.string.account_details_withdrawals_ytd, getValueFromExtendedProperty(account, WITHDRAWALS_YTD_KEY)));
        map.put(HOLDERS_DOB_KEY, createItemToDetailList(R.string.account_details_holders_dob, MobileDateUtils.formatConvertedServerDateStringToDisplay(getValueFromExtendedProperty(account, HOLDERS_DOB_KEY))));

        return map;
    }

    private ObjectDetailValue createItemToDetailList(int titleKey, String value) {
        // A null or empty value becomes "-", so each row in the map has some display text. The
        // label is looked up from the given string resource.
        String displayValue = TextUtils.isEmpty(value) ? "-" : value;
        return new ObjectDetailValue(getResources().getString(titleKey), displayValue);
    }

    private ExtendedPropertie getCurrentAccountExtendedProperty(GenericAccount account, String key) {
        // If the account has no extended property list, a placeholder property built from the key
        // is returned. Otherwise the first id matching the key in any letter case wins, and no
        // match returns null.
        if (account.getExtendedProperties() == null) {
            return  new ExtendedPropertie("", "", "", "NPE on " + key);
        }

        for (ExtendedPropertie property : account.getExtendedProperties()) {
            if (property.getiD().equalsIgnoreCase(key)) {
                return property;
            }
        }
        return null;
    }

    private String getValueFromExtendedProperty(GenericAccount account, String key) {
        ExtendedPropertie property = getCurrentAccountExtendedProperty(account, key);
        // Turns a missing property into "", which createItemToDetailList then shows as "-".
        return property != null ? property.getValue() : "";
    }

    private String getPercentageValue(String rate) {
        // An empty or null rate gives "0%". Otherwise the number is formatted for display and "%"
        // is appended, so "2.5" becomes the formatted number followed by "%".
        if (TextUtils.isEmpty(rate)) {
            return "0%";
        } else {
            return GlobalizationNumberUtils.formatNumberToDisplay(rate) + "%";
        }
    }

    private String getExtendedPropertyValueFromKey(String key) {
        // Reads from the selected product rather than the account response. It returns "" when
        // there is no product or no property with a matching id, comparing ids in any letter case.
        if (productSelected == null) {
            return "";
        }

        for(ExtendedPropertie extendedPropertie : productSelected.getExtendedProperties()) {
            if (extendedPropertie.getiD().equalsIgnoreCase(key)) {
                return extendedPropertie.getValue();
            }
        }
        return "";
    }

    protected void createCurrentAccountDetailsList() {
        // Each key-list builder follows this pattern. The array order is the display order, and
        // every key in these arrays is put by buildAllDetailMap, so each lookup finds a row.
        // Rendering and the shortcut menu follow inside the same try.
        detailsList = new ArrayList<>();
        try {
            // Thirteen rows. The TFSA list uses the same keys in the same order.
            String[] keys = new String[]{ACCOUNT_NUMBER_KEY, ACCOUNT_TITLE_KEY, ACCOUNT_TYPE_KEY, BALANCE_AVAILABLE_KEY,
                    BALANCE_CURRENT_KEY, CURRENCY_KEY, HOLD_AMOUNT_KEY, HOLD_CURRENCY_KEY,
                    INTEREST_RATE_KEY, LINE_OF_CREDIT_KEY, MEMBER_NUMBER_KEY, NICKNAME_KEY, OPEN_DATE_KEY};

            for(String key : keys) {
                detailsList.add(detailMap.get(key));
            }

            populateView();
            createNavigateToBottomMenu();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    private void createInvestmentAccountDetailsList() {
        detailsList = new ArrayList<>();

        try {
            // Twelve rows. Unlike the current-account list, there is no available balance or hold,
            // and maturity, next interest payment date and term length are added.
            String[] keys = new String[]{ACCOUNT_NUMBER_KEY, ACCOUNT_TITLE_KEY, ACCOUNT_TYPE_KEY,
                    BALANCE_CURRENT_KEY, CURRENCY_KEY, INTEREST_RATE_KEY, MATURITY_DATE_KEY,
                    MEMBER_NUMBER_KEY, NEXT_INTEREST_PAYMENT_DATE_KEY, NICKNAME_KEY, OPEN_DATE_KEY, TERM_LENGTH_KEY};

            for(String key : keys) {
                detailsList.add(detailMap.get(key));
            }

            populateView();
            createNavigateToBottomMenu();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    private void createLoanAccountDetailsList() {
        detailsList = new ArrayList<>();

        try {
            // Sixteen rows. This is the only list with the outstanding balance, along with
            // original loan, payment schedule and next payment date.
            String[] keys = new String[]{ACCOUNT_NUMBER_KEY, ACCOUNT_TITLE_KEY, ACCOUNT_TYPE_KEY,
                    BALANCE_CURRENT_KEY, BALANCE_OUTSTANDING_KEY, CURRENCY_KEY, INTEREST_RATE_KEY, MATURITY_DATE_KEY,
                    MEMBER_NUMBER_KEY, NEXT_INTEREST_PAYMENT_DATE_KEY, NEXT_PAYMENT_DATE_KEY, NICKNAME_KEY,
                    OPEN_DATE_KEY, ORIGINAL_LOAN_KEY, PAYMENT_SCHEDULES_KEY, TERM_LENGTH_KEY};

            for(String key : keys) {
                detailsList.add(detailMap.get(key));
            }

            populateView();
            createNavigateToBottomMenu();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    private void createLocAccountDetailsList() {
        detailsList = new ArrayList<>();

        try {
            // The same sixteen keys as the loan list, with the available balance in place of the
            // outstanding balance.
            String[] keys = new String[]{ACCOUNT_NUMBER_KEY, ACCOUNT_TITLE_KEY, ACCOUNT_TYPE_KEY,
                    BALANCE_CURRENT_KEY, BALANCE_AVAILABLE_KEY, CURRENCY_KEY, INTEREST_RATE_KEY, MATURITY_DATE_KEY,
                    MEMBER_NUMBER_KEY, NEXT_INTEREST_PAYMENT_DATE_KEY, NEXT_PAYMENT_DATE_KEY, NICKNAME_KEY,
                    OPEN_DATE_KEY, ORIGINAL_LOAN_KEY, PAYMENT_SCHEDULES_KEY, TERM_LENGTH_KEY};

            for(String key : keys) {
                detailsList.add(detailMap.get(key));
            }

            populateView();
            createNavigateToBottomMenu();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    private void createSavingAccountDetailsList() {
        detailsList = new ArrayList<>();

        try {
            // Nineteen rows, the longest list. It is the only one with beneficiary, contributions,
            // withdrawals, holder name and birth date, locked-in status and plan contract number.
            String[] keys = new String[]{ACCOUNT_NUMBER_KEY, ACCOUNT_TITLE_KEY, ACCOUNT_TYPE_KEY,
                    BALANCE_AVAILABLE_KEY, BALANCE_CURRENT_KEY, BENEFICIARY_NAME_KEY, CONTRIBUTIONS_YTD_KEY,
                    CURRENCY_KEY, HOLDERS_DOB_KEY, HOLDERS_NAME_KEY, INTEREST_RATE_KEY, MATURITY_DATE_KEY,
                    IS_LOCKED_IN_KEY, MEMBER_NUMBER_KEY, NEXT_INTEREST_PAYMENT_DATE_KEY, NICKNAME_KEY,
                    OPEN_DATE_KEY, REGISTERED_PLAN_CONTRACT_NUMBER_KEY, WITHDRAWALS_YTD_KEY};

            for(String key : keys) {
                detailsList.add(detailMap.get(key));
            }

            populateView();
            createNavigateToBottomMenu();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    private void createTFSADetailsList() {
        detailsList = new ArrayList<>();

        try {
            // Thirteen rows, matching the current-account list key for key.
            String[] keys = new String[]{ACCOUNT_NUMBER_KEY, ACCOUNT_TITLE_KEY, ACCOUNT_TYPE_KEY,
                    BALANCE_AVAILABLE_KEY, BALANCE_CURRENT_KEY, CURRENCY_KEY, HOLD_AMOUNT_KEY,
                    HOLD_CURRENCY_KEY, INTEREST_RATE_KEY, LINE_OF_CREDIT_KEY, MEMBER_NUMBER_KEY, NICKNAME_KEY,
                    OPEN_DATE_KEY};

            for(String key : keys) {
                detailsList.add(detailMap.get(key));
            }

            populateView();
            createNavigateToBottomMenu();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    private void createTermDepositAccountDetailsList() {
        detailsList = new ArrayList<>();

        try {
            // Fifteen rows. This is the current-account set minus the nickname-adjacent nothing,
            // plus maturity date and term length.
            String[] keys = new String[]{ACCOUNT_NUMBER_KEY, ACCOUNT_TITLE_KEY, ACCOUNT_TYPE_KEY,
                    BALANCE_AVAILABLE_KEY, BALANCE_CURRENT_KEY, CURRENCY_KEY, HOLD_AMOUNT_KEY,
                    HOLD_CURRENCY_KEY, INTEREST_RATE_KEY, LINE_OF_CREDIT_KEY, MATURITY_DATE_KEY,
                    MEMBER_NUMBER_KEY, NICKNAME_KEY, OPEN_DATE_KEY, TERM_LENGTH_KEY};

            for(String key : keys) {
                detailsList.add(detailMap.get(key));
            }

            populateView();
            createNavigateToBottomMenu();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    private void createRetirementDetailsList() {
        detailsList = new ArrayList<>();

        try {
            // Fifteen rows, the same keys as the term-deposit list, except that the maturity date
            // comes before the line of credit.
            String[] keys = new String[]{ACCOUNT_NUMBER_KEY, ACCOUNT_TITLE_KEY, ACCOUNT_TYPE_KEY,
                    BALANCE_AVAILABLE_KEY, BALANCE_CURRENT_KEY, CURRENCY_KEY, HOLD_AMOUNT_KEY,
                    HOLD_CURRENCY_KEY, INTEREST_RATE_KEY, MATURITY_DATE_KEY, LINE_OF_CREDIT_KEY,
                    MEMBER_NUMBER_KEY, NICKNAME_KEY, OPEN_DATE_KEY, TERM_LENGTH_KEY};

            for(String key : keys) {
                detailsList.add(detailMap.get(key));
            }

            populateView();
            createNavigateToBottomMenu();
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "NullPointerException: " + e);
        }
    }

    //DISPLAY/POPULATE VIEW
    //------------------------------------------------------------------------------------------------------------------

    private void populateView() {
        // Does nothing for a null or empty list, which also leaves the loading view up. Otherwise
        // it copies the rows into an Object list for a new adapter with stable ids, attaches a
        // non-sticky header decoration to the inner RecyclerView, and hides loading.
        if (CollectionUtils.isNotEmpty(detailsList)) {
            ArrayList<Object> objectsToRender = new ArrayList<>();
            objectsToRender.addAll(detailsList);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new DetailsGenericAdapter(getActivity(), objectsToRender);
            adapter.setHasStableIds(true);
            contentView.setAdapter(adapter);

            // The header adapter receives the product type and the detail rows, and the decoration
            // pairs it with the row adapter built above.
            ProductDetailsHeaderAdapter detailsHeaderAdapter = new ProductDetailsHeaderAdapter(productType, detailsList);
            StickyHeadersItemDecoration headerDecoration = new StickyHeadersBuilder()
                    .setAdapter(adapter)
                    .setRecyclerView(contentView.getRecyclerView())
                    .setStickyHeadersAdapter(detailsHeaderAdapter)
                    .setSticky(false)
                    .build();
            contentView.addItemDecoration(headerDecoration);

            hideLoading();
        }

    }

    @Override
    public void onGetDebitCardsSuccess(ResponseGenericCards debitCardsObject) {
        // Stores the card list from the response, builds the debit rows from it, then builds the
        // shortcut menu from those rows.
        hideLoading();
        serviceError = false;

        //Build the list with debit cards
        this.debitCardsProductList = debitCardsObject.getResult().getCards();

        //Show debit card detail in the list
        createDetailsListDebitCards();
        createNavigateToBottomMenu();
    }

    @Override
    public void onGetDebitCardsFailed(String message, ErrorObj error) {
        // Same retry pattern as the credit-card failure: the tap re-runs getDebitCardDetails while
        // serviceError is true.
        hideLoading();
        serviceError = true;

        showErrorMessage(rootView, message);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getDebitCardDetails();
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onGetPrepaidCardsSuccess(ResponseGenericCards prepaidCardsObject) {
        // Stores the prepaid cards from the response, builds the rows, then builds the shortcut
        // menu.
        hideLoading();
        serviceError = false;

        //Build the list with prepaid cards
        this.prepaidCardsProductList = prepaidCardsObject.getResult().getCards();

        //Show prepaid card detail in the list
        createDetailsListPrepaidCards();
        createNavigateToBottomMenu();
    }

    @Override
    public void onGetPrepaidCardsFailed(String message, ErrorObj error) {
        // Same retry pattern: the tap re-runs getPrepaidCardDetails while serviceError is true.
        hideLoading();
        serviceError = true;

        showErrorMessage(rootView, message);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getPrepaidCardDetails();
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onGetSavingsAccountsSuccess(ResponseGenericAccounts productsObject) {
        // The savings list must be stored before createDetailsListSavings, which loops over it to
        // find the selected account.
        hideLoading();
        serviceError = false;

        //Build the list with savings
        this.savingProductsList = productsObject.getResult().getGenericAccount();

        //Show savings detail in the list
        createDetailsListSavings();
        createNavigateToBottomMenu();
    }

    @Override
    public void onGetSavingsAccountsFailed(String message, ErrorObj error) {
        // Same retry pattern: the tap re-runs getSavingAccountDetails while serviceError is true.
        hideLoading();
        serviceError = true;

        showErrorMessage(rootView, message);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getSavingAccountDetails();
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails loansAccountDetails) {
        // Only the result part of the response is kept, and createDetailsListLoans reads it
        // through responseLoanDetails.
        hideLoading();
        serviceError = false;

        responseLoanDetails = loansAccountDetails.getResult();

        createDetailsListLoans();
        createNavigateToBottomMenu();
    }

    @Override
    public void onGetLoansAccountDetailsFailed(String message, ErrorObj error) {
        // Same retry pattern: the tap re-runs getLoanAccountDetails while serviceError is true.
        hideLoading();
        serviceError = true;

        showErrorMessage(rootView, message);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getLoanAccountDetails();
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    private void createNavigateToBottomMenu() {
        // Builds the email attachment and the PDF details object from the current detailsList
        // under the details title. It then shows the shortcut button with three buttons in this
        // order: favourite, share PDF and system share. The button rotates 90 degrees, and the
        // other argument positions are left null.
        String title = getString(R.string.my_accounts_details_title);
        emailType = BottomBarEmailType.AttachmentEmail;
        pdfType = BottomBarPDFType.DetailsPDF;

        emailAttachmentObject = new EmailAttachmentObject(null, title, detailsList);
        pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, null, title);
        ArrayList<BottomBarButtonType> buttons = new ArrayList<>();
        buttons.add(BottomBarButtonType.UseFavourite);
        buttons.add(BottomBarButtonType.SharePDF);
        buttons.add(BottomBarButtonType.ShareSystem);
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs args = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttons, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                pdfType, emailType, null, pdfAccountDetailsObject, null, null, emailAttachmentObject, null);
        showFloatingActionButton(FloatingActionShortcutsManager.newInstance(args, R.drawable.ic_sc_float_main_details));
    }

}
