/*
 * Drives the first screen of opening an account: it gathers the funding product, account name,
 * initial deposit, optional SIN, intended use, opening questions and, for term deposits, the plan
 * and rate, then builds the summary for the next step. It must be a child of a fragment that is an
 * OpenAccountManager, which it casts in onCreate and uses as shared state for input, content and
 * navigation. onCreate fires four presenter requests, and each presenter callback updates fields
 * and lowers processQuantity. Pressing confirm runs the validate methods, and only when both
 * validity flags stay true does it fill an OpenAccountInput and detail rows, store them on the
 * manager and call nextPage.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.objects.accounts.open.OpenAccountInput;
import ca.com.melvono.celero.objects.accounts.open.intended.IntendedUseOutput;
import ca.com.melvono.celero.objects.accounts.open.intended.OpenAccountIntendedInput;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Answer;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Question;
import ca.com.melvono.celero.objects.accounts.open.sinDecline.AnswerInput;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateRequest;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateResponse;
import ca.com.melvono.celero.pvt.accounts.open.intended.OpenAccountIntendedPresenter;
import ca.com.melvono.celero.pvt.accounts.open.intended.OpenAccountIntendedView;
import ca.com.melvono.celero.pvt.accounts.open.interestRate.SelectInterestRateFragment;
import ca.com.melvono.celero.pvt.accounts.open.interestRate.SelectInterestRateInterface;
import ca.com.melvono.celero.pvt.accounts.open.openingQuestions.OpenAccountQuestionsAdapter;
import ca.com.melvono.celero.pvt.accounts.open.openingQuestions.OpenAccountQuestionsPresenter;
import ca.com.melvono.celero.pvt.accounts.open.openingQuestions.OpenAccountQuestionsView;
import ca.com.melvono.celero.pvt.accounts.open.registeredPlan.SelectRegisteredPlanFragment;
import ca.com.melvono.celero.pvt.accounts.open.registeredPlan.SelectRegisteredPlanInterface;
import ca.com.melvono.celero.pvt.accounts.termDeposit.InterestRate;
import ca.com.melvono.celero.pvt.accounts.termDeposit.RegisteredPlan;
import ca.com.melvono.celero.pvt.sin.SinPresenter;
import ca.com.melvono.celero.pvt.sin.SinView;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangePresenter;
import ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.OpenAccountUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.ValidationClass;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;


import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.currencies.Currency;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import com.google.gson.Gson;

import validation.GenericValidator;
import validation.ValidationRule;

import rules.ComparisonRule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

/**
 * Implements one callback interface per presenter view plus the product chooser, plan and interest
 * rate selector callbacks, so every presenter and child selector reports back through methods on
 * this same instance.
 */
public abstract class OpenAccountStep1Fragment extends NewBaseFragment implements ProductChooserInterface, OpenAccountIntendedView, ExchangeView, OpenAccountQuestionsView, SinView, QuestionsChooseCallback, ContentGroupView, SelectInterestRateInterface, SelectRegisteredPlanInterface {

    /**
     * Hash of the Class object for this class, so it is the same for every subclass; passed with
     * the content group request built in callUmbracoContent.
     */
    private final static int COMPONENT_TAG = OpenAccountStep1Fragment.class.hashCode();
    /**
     * Question id that selects the third-party wording in showAlertWrongAnswer; compared with
     * Integer.equals, so a null answer id falls to the other message.
     */
    private final static Integer THIRD_PARTY_QUESTION_ID = 1;

    /**
     * Number of presenter requests still awaiting a callback: raised just before each request and
     * lowered at the top of every success and failure handler. hideLoading ignores calls until it
     * is 1 or lower, so after onCreate starts its four requests the loading view stays until at
     * most one is left.
     */
    private int processQuantity = 0;

    /***
     * UI
     **/
    private SuperRelativeLayout rootView;
    private CeleroPickerView intendedUsePicker;
    private RecyclerView questionsRecyclerView;
    private CeleroEditText accountNameEt;
    private CeleroEditText sinEt;
    private CeleroEditText termCET;
    private CeleroAmountEditText initialDepositEt;
    private EbkButton confirmBtn;
    private CustomerProduct selectedProduct;
    private ProductChooserFragment productChooserFragment;
    private TextView transferCurrencyTv;
    private TextView planTitleTV;
    private TextView termDepositTitleTV;
    private FrameLayout planFrame;
    private FrameLayout termDepositFrame;

    /***
     * DATA
     **/
    private OpenAccountManager openAccountManager;
    private String intendedUse;
    private String descriptionUse;
    /**
     * Starts false and is overwritten only with a non-null value from the intended-use response,
     * so unboxing it in conditions cannot hit null.
     */
    private Boolean hasIntendedUse = false;
    /**
     * Both flags are reset to true at the start of validateFieldsAndShowAlerts and the validate
     * methods only ever set them to false; a missing answer counts as a field error, a wrong
     * answer as a question error.
     */
    private boolean isAllFieldsValid = true;
    private boolean isAllQuestionValid = true;

    private TextView payoutLabel;
    private RadioGroup payoutRG;
    private RadioButton payoutRenewRB;
    private RadioButton payoutPayoutRB;


    /**
     * Dependencies
     **/
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    ExchangePresenter exchangePresenter;
    @InjectPresenter
    OpenAccountQuestionsPresenter openAccountQuestionsPresenter;
    @InjectPresenter
    SinPresenter sinPresenter;
    @InjectPresenter
    OpenAccountIntendedPresenter openAccountIntendedPresenter;
    /**
     * Null until onGetQuestionsSuccess stores a result; the validation and detail methods skip
     * questions while it is null or empty.
     */
    private List<Question> questionDataList;
    /**
     * Null means the SIN check has not answered yet, and then validateSin and formatDetailSin do
     * nothing; false, from a failed call or a negative result, makes the SIN field required.
     */
    private Boolean customerHasSin;
    private TextView accountsHeaderTv;
    private ConstraintLayout customerExchangeLayout;
    private TextView exchangedRate;
    /**
     * Latest non-null rate response; a later success with no result keeps the old one.
     */
    private ExchangeRateResponse exchangeRateResponse;
    private View AlertView;
    private TextView alertText;
    /**
     * Last deposit text that stayed within InitialAmountMaxValue; the watcher restores it when a
     * new entry exceeds the limit.
     */
    private String beforeInitAmountValue;
    /**
     * Set by the interest rate selector; validateTerm, validateAmountWithTermDeposit and
     * formatDetailTerm dereference it without a null check.
     */
    private InterestRate interestRate;
    /**
     * Set by the plan selector; null leaves the plan row and plan description out of the summary.
     */
    private RegisteredPlan registeredPlan;

    /**
     * Subclass hooks for labels, messages, the content tag, the transaction id and whether a
     * registered plan is required. getSuccessMessage, getConfirmationTopMessage and the content
     * tag hook are called from onCreate, before the view exists, so they must not touch views.
     */
    abstract String getFieldNameLabel();

    abstract String getFieldAmountLabel();

    abstract String getProductChooserTitle();

    abstract String getConfirmationTopMessage();

    abstract String getSuccessMessage();

    abstract UmbracoEnum getAccountUmbracoDetailTag();

    abstract int getTransactionID();

    /**
     * Consulted only when the manager has no registered plans: true then shows the no-plan error
     * and empty view instead of the product chooser.
     */
    abstract boolean hasRegisterPlan();


    @Override
    public void onCreate(@Nullable Bundle storedInstanceState) {
        super.onCreate(storedInstanceState);
        // A parent that is not an OpenAccountManager throws ClassCastException here, and a missing
        // parent fails on setBaseView; the manager then holds this fragment as base view and
        // product chooser callback.
        openAccountManager = (OpenAccountManager) getParentFragment();
        openAccountManager.setBaseView(this);
        openAccountManager.setProductChooserInterface(this);
        // Starts from an empty input; generateDetailsList later replaces it with the filled one on
        // confirm.
        openAccountManager.setOpenAccountInput(new OpenAccountInput());
        // Four requests start here; callUmbracoContent and getIntendedItems raise processQuantity
        // themselves and the other two are raised inline, leaving it at 4.
        callUmbracoContent(getAccountUmbracoDetailTag());
        getIntendedItems();
        processQuantity++;
        openAccountQuestionsPresenter.getQuestions();
        processQuantity++;
        sinPresenter.getCustomerHasSin();

        getOpenAccountManager().setSuccessMessage(getSuccessMessage());
        getOpenAccountManager().setConfirmationTopMessage(getConfirmationTopMessage());
        getOpenAccountManager().setSelectInterestRateInterface(this);
        // The retained instance keeps the fields, counter and loaded data across configuration
        // changes instead of rerunning onCreate and its requests.
        setRetainInstance(true);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_open_account_step_1, container, false);
        // Tapping the layout background hides the soft keyboard.
        rootView.findViewById(R.id.open_account_layout_cl).setOnClickListener(view -> hideKeyboard());
        // Views must be looked up before initializeProductChooser, which uses rootView and
        // planTitleTV; the base onCreateView result is ignored and rootView is returned.
        initializeElementsFromUI();
        initializeProductChooser();

        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void callUmbracoContent(UmbracoEnum tag) {
        processQuantity++;
        // The input pairs the class-wide COMPONENT_TAG with the subclass tag;
        // onGetContentGroupSuccess later sorts the returned items by content id.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, tag));
    }

    private void initializeElementsFromUI() {
        accountNameEt = rootView.findViewById(R.id.open_account_name_et);

        // Pre-fills the account name with the manager's selected minor type description when it
        // has non-whitespace text.
        if (StringUtils2.isNotBlank(openAccountManager.getSelectedminorTypeDescription())) {
            accountNameEt.setText(openAccountManager.getSelectedminorTypeDescription());
        }


        AlertView = rootView.findViewById(R.id.alert_message_amount);
        alertText = rootView.findViewById(R.id.alert_layout_text);

        sinEt = rootView.findViewById(R.id.open_account_sin_et);
        intendedUsePicker = rootView.findViewById(R.id.open_account_intended_use);
        questionsRecyclerView = rootView.findViewById(R.id.questions_rv);
        confirmBtn = rootView.findViewById(R.id.confirm_btn);
        initialDepositEt = rootView.findViewById(R.id.open_account_initial_deposit_amount_et);
        transferCurrencyTv = rootView.findViewById(R.id.transfers_cross_currency);
        accountsHeaderTv = rootView.findViewById(R.id.openAccount_detail_header_tv);
        // Header text comes from the overridable getOpenAccountDetailHeader, while field labels
        // come from the abstract hooks.
        accountsHeaderTv.setText(getOpenAccountDetailHeader());
        accountNameEt.setLabelText(getFieldNameLabel());

        initialDepositEt.setLabelText(getFieldAmountLabel());
        //termDeposit
        planTitleTV = rootView.findViewById(R.id.select_plan_title);
        planTitleTV.setText(getPlanSelectorLabel());
        planFrame = rootView.findViewById(R.id.select_plan_frame);
        termDepositTitleTV = rootView.findViewById(R.id.select_term_deposit_title);
        termDepositFrame = rootView.findViewById(R.id.select_term_deposit_frame);
        termCET = rootView.findViewById(R.id.open_account_term_deposit_term_et);
        payoutLabel = rootView.findViewById(R.id.open_account_term_deposit_payout_label);
        payoutRG = rootView.findViewById(R.id.open_account_term_deposit_payout_rg);
        payoutRenewRB = rootView.findViewById(R.id.open_account_term_deposit_payout_renew_rb);
        payoutPayoutRB = rootView.findViewById(R.id.open_account_term_deposit_payout_payout_rb);
        openAccountManager.setTransactionId(getTransactionID());
        customerExchangeLayout = rootView.findViewById(R.id.exchange_layout);
        exchangedRate = rootView.findViewById(R.id.exchange_rate);
        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(view -> showMessageCancel());
        // initExchangeRate needs accountsHeaderTv, and createValidators and setListeners need the
        // edit texts and confirm button, so these calls stay after the lookups.
        initExchangeRate();
        createValidators();
        setListeners();
    }

    protected void loadTermDepositData() {
        // Runs on each product selection; with no interest rates on the manager the term deposit
        // title and frame stay as laid out.
        if (CollectionUtils.isNotEmpty(getOpenAccountManager().getInterestRates())) {
            showLayoutTermDeposit();
            getTermDepositTitleTV().setVisibility(View.VISIBLE);
            getTermDepositFrame().setVisibility(View.VISIBLE);
        }
    }

    protected void showLayoutTermDeposit() {
        showTermDepositSelector();
    }
    protected void showTermDepositSelector() {
        if (CollectionUtils.isEmpty(getOpenAccountManager().getInterestRates())) {
            return;
        }
        // Each call puts a new selector into select_term_deposit_frame, replacing any earlier one;
        // the choice comes back through onGetSelectedInterestRate.
        SelectInterestRateFragment selectInterestRateFragment = SelectInterestRateFragment.newInstance();
        selectInterestRateFragment.setCallback(this);
        selectInterestRateFragment.setInterestRateList(getOpenAccountManager().getInterestRates());
        FragmentManager supportFragmentManager = getFragmentManager();
        if (supportFragmentManager != null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.select_term_deposit_frame, selectInterestRateFragment)
                    .commit();
        }
    }

    /**
     * Protected hook; here it only makes the header visible.
     */
    protected void initExchangeRate() {
        accountsHeaderTv.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the currency list from ConfigData as JSON on every call and returns the decimal places
     * of the entry whose name equals the code, the last match winning. A null code, a null or
     * empty list, or no match returns 2; for example, an entry named XYZ with 3 places makes XYZ
     * return 3.
     */
    private Integer getNumberOfDecimalPlaces(String currencyCodeName) {
        Integer decimalPlace = 2;
        List<Currency> currencies = new Gson().fromJson(ConfigData.getCurrenciesDecimalPlaces()
                , new com.google.gson.reflect.TypeToken<ArrayList<Currency>>() {
                }.getType());
        if (CollectionUtils.isNotEmpty(currencies)) {
            for (Currency currency : currencies) {
                if (currencyCodeName != null && currency.getName() != null
                        && currency.getName().equals(currencyCodeName)) {
                    decimalPlace = currency.getDecimalPlaces();
                }
            }
        }
        return decimalPlace;
    }

    /**
     * Marks the form invalid and shows the rate's formatted amount message, or the generic deposit
     * error when that message is empty.
     */
    private void showAmountTermDepositErrorMessage() {
        isAllFieldsValid = false;
        String minAmount = OpenAccountUtils.formatAmountTermDepositError(getContext(), interestRate);
        if (StringUtils2.isNotEmpty(minAmount)) {
            initialDepositEt.showErrorMessage(minAmount);
        } else initialDepositEt.showErrorMessage(getString(R.string.open_account_initial_deposit_amount_field_error));
    }

    private TextWatcher initialDepositWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && StringUtils2.isNotBlank(editable.toString())) {
                    double mStartValue = MobileCurrencyUtils.convertAmountStringToAmountDouble(editable.toString()
                            , selectedProduct.getCurrency());
                    if (mStartValue > OpenAccountConstants.InitialAmountMaxValue) {
                        editable.clear();
                        if (beforeInitAmountValue != null) editable.append(beforeInitAmountValue);
                    } else {
                        beforeInitAmountValue = editable.toString();
                    }
                    // The exchange box shows only for a USD source with a loaded rate and an
                    // amount the amount validator accepts; blank text never reaches this and
                    // leaves the box unchanged.
                    boolean customerExchangeVisible = isCrossCurrency()
                            && exchangeRateResponse != null
                            && MobileViewUtils.validateAmountEditText(initialDepositEt);
                    showHideCustomerExchange(customerExchangeVisible);
                }
            }
        };
    }

    private void setListeners() {
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateFieldsAndShowAlerts();
            }
        });
    }

    protected void getCustomerExchanges() {
        // Only USD sources need a rate; the request asks for one unit of the product currency in
        // CAD.
        if (!isCrossCurrency()) return;

        ExchangeRateRequest exchangeRateRequest = new ExchangeRateRequest(selectedProduct.getCurrency(),
                "CAD", 1.0);
        processQuantity++;
        hideKeyboard();
        exchangePresenter.getExchangeRate(exchangeRateRequest);

    }

    private void getIntendedItems() {
        // The intended-use list depends on the manager's major type code and category; the counter
        // is raised before the request.
        OpenAccountIntendedInput openAccountIntendedInput = new
                OpenAccountIntendedInput(
                openAccountManager.getAccountMajorTypeEnum().getCode(),
                openAccountManager.getAccountMajorTypeEnum().getCategory());
        processQuantity++;
        openAccountIntendedPresenter.getIntendedItems(openAccountIntendedInput);
    }

    private void createValidators() {
        // Account name gets one GreaterThan 0 comparison rule, the filter from
        // getInputFilterWithSpacesAndSymbols with SYMBOLS, and a length cap from
        // account_name_length.
        ComparisonRule rule = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, null);
        ArrayList<ValidationRule> genericRules = new ArrayList<>();
        genericRules.add(rule);
        final ArrayList<ValidationRule> validators = getNumberValidatorConstraints();
        accountNameEt.setGenericValidator(new GenericValidator(genericRules));
        accountNameEt.setFilters(new InputFilter[]{MobileFilterUtils.getInputFilterWithSpacesAndSymbols(MobileFilterUtils.SYMBOLS),
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.account_name_length))});
        sinEt.setGenericValidator(new GenericValidator(validators));
        sinEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.sin_length))});
        // Leaving the SIN field shows its error when isValidSIN fails; the more specific messages
        // come from validateSin on confirm.
        sinEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !isValidSIN()) {
                    sinEt.showErrorMessage();
                }
            }
        });
    }

    /**
     * Returns a new one-rule list on each call, so no two fields share a rule list.
     */
    public ArrayList<ValidationRule> getNumberValidatorConstraints() {
        ComparisonRule rule = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0.0, null);
        ArrayList<ValidationRule> genericRules = new ArrayList<>();
        genericRules.add(rule);
        return genericRules;
    }

    /**
     * Length must equal sin_length exactly before the Luhn check runs; both sides are Integer
     * objects, so equals compares their values.
     */
    private boolean isValidSIN() {
        Integer size = sinEt.getText().length();
        if (!Integer.valueOf(getResources().getInteger(R.integer.sin_length)).equals(size))
            return false;
        return ValidationClass.luhnCheck(sinEt.getText());
    }

    private void initializeProductChooser() {
        // The plan number pre-filters the chooser: with registered plans it is the first plan's
        // contract number and the plan selector is shown, otherwise it stays empty. When a plan is
        // required but none exist, the method returns before creating productChooserFragment, so
        // no product can be chosen and confirm keeps failing while selectedProduct stays null.
        String planNumberStr = "";
        if (CollectionUtils.isNotEmpty(getOpenAccountManager().getRegisteredPlans())) {
            planNumberStr = getOpenAccountManager().getRegisteredPlans().get(0).getContractNumber();
            showPlanSelector();
        } else if (hasRegisterPlan()) {
            showDialogTopErrorMessageNoTitle(getPlanSelectorError(), null);
            getPlanTitleTV().setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.empty_plan_view).setVisibility(View.VISIBLE);
            TextView emptyViewText = rootView.findViewById(R.id.empty_view_text);
            emptyViewText.setText(getString(R.string.open_account_no_account_terms));
            return;
        }
        productChooserFragment = ProductChooserFragment.newInstance(
                TransactionRulesManager.getObleDorTransactionID(getTransactionID()),
                getProductChooserTitle(), planNumberStr,
                openAccountManager.getAccountMajorTypeEnum().getCategory());
        // The chooser is a child fragment placed in chooser_frame and reports back through
        // onProductSelected.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        if (supportFragmentManager != null)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.chooser_frame, productChooserFragment)
                    .commit();
    }

    public TextView getPlanTitleTV() {
        return planTitleTV;
    }

    public FrameLayout getPlanFrame() {
        return planFrame;
    }

    public TextView getTermDepositTitleTV() {
        return termDepositTitleTV;
    }

    public FrameLayout getTermDepositFrame() {
        return termDepositFrame;
    }

    protected void showPlanSelector() {
        // With no plans it shows an error through showMessageErrorBack and returns before placing
        // the selector. The selector is told it serves a TFSA when the transaction id is
        // OPEN_TERM_DEPOSIT_TFSA_ACCOUNT, and answers through onGetSelectedPlan.
        if (CollectionUtils.isEmpty(getOpenAccountManager().getRegisteredPlans())) {
            super.showMessageErrorBack(getPlanSelectorError(), null);
            return;
        }
        getPlanTitleTV().setVisibility(View.VISIBLE);
        getPlanFrame().setVisibility(View.VISIBLE);
        SelectRegisteredPlanFragment selectRegisteredPlanFragment = SelectRegisteredPlanFragment.newInstance();
        selectRegisteredPlanFragment.setCallback(this);
        selectRegisteredPlanFragment.setRegisteredPlanList(getOpenAccountManager().getRegisteredPlans());
        selectRegisteredPlanFragment.setIsTFSA(getTransactionID() == TransactionIDs.OPEN_TERM_DEPOSIT_TFSA_ACCOUNT);
        selectRegisteredPlanFragment.setTitleChooser(getPlanSelectorLabel());
        FragmentManager supportFragmentManager = getFragmentManager();
        if (supportFragmentManager != null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.select_plan_frame, selectRegisteredPlanFragment)
                    .commit();
        }
    }

    private void populateOpenAccountObject() {
        // Runs only after validation passes; generateDetailsList also stores the filled
        // OpenAccountInput on the manager, so both the workflow object and the input are set
        // before nextPage.
        TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                getTransactionID(),
                accountNameEt.getText(),
                generateDetailsList(),
                null,
                openAccountManager.getTransactionIcon()
        );
        openAccountManager.setTransactionWorkflowObject(transactionWorkflowObject);
        openAccountManager.nextPage();
    }

    protected ArrayList<Object> generateDetailsList() {
        // The call order below fixes the order of the summary rows: converted amount, exchange
        // rate, plan, funding account, term deposit, name, amount, term, renewal, SIN, intended
        // use, then questions. The two description formatters only write into the input and add no
        // row. Each call builds a fresh input, replacing whatever the manager held.
        ArrayList<Object> objectDetailList = new ArrayList<>();
        OpenAccountInput input = new OpenAccountInput();
        input.setAccountMajorType(openAccountManager.getAccountMajorTypeEnum().getCode());
        input.setExternalProductCategory(openAccountManager.getAccountMajorTypeEnum().getCategory());
        input.setMinorTypeCode(openAccountManager.getSelectedMinorType());
        formatConvertedAmount(objectDetailList);
        formatExchangeRate(objectDetailList);
        formatDetailRegisteredPlan(objectDetailList, input);
        formatDetailOriginAccount(objectDetailList, input);
        formatDetailTermDeposit(objectDetailList);
        formatDetailAccountName(objectDetailList, input);
        formatDetailInitialAmount(objectDetailList, input);
        formatDetailTerm(objectDetailList, input);
        formatDetailRenewAtMaturity(objectDetailList, input);
        formatDetailAccountPlanDescription(input);
        formatDetailInterestRateDescription(input);
        formatDetailSin(objectDetailList, input);
        if (getHasIntendedUse()) formatDetailIntendedUse(objectDetailList, input);
        formatDetailQuestionsAndAnswers(objectDetailList, input);


        openAccountManager.setOpenAccountInput(input);
        return objectDetailList;
    }

    private void formatExchangeRate(ArrayList<Object> objectDetailList) {
        // Because isCrossCurrency is true only for USD, the target code passed to the string is
        // always CAD here.
        if (isCrossCurrency() && exchangeRateResponse != null) {
            String rate = getString(R.string.transfers_exchange_rate_details,
                    selectedProduct.getCurrency(),
                    String.valueOf(exchangeRateResponse.getRate()),
                    selectedProduct.getCurrency().equals("CAD") ? "USD" : "CAD");

            objectDetailList.add(new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_exchange_rate), rate));
        }
    }

    private void formatDetailSin(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        // Sent only when the customer is known not to have a SIN and the field passes
        // validateEditText.
        if (customerHasSin != null && !customerHasSin && MobileViewUtils.validateEditText(sinEt)) {
            objectDetailList.add(new ObjectDetailValue(getString(R.string.open_account_social_number_label), sinEt.getText()));
            input.setSin(sinEt.getText());
        }
    }

    private void formatConvertedAmount(ArrayList<Object> objectDetailList) {
        // Copies the text fillExchangeValueRate last put into exchangedRate rather than converting
        // the amount again.
        if (StringUtils2.isNotEmpty(initialDepositEt.getText())
                && isCrossCurrency()
                && StringUtils2.isNotEmpty(exchangedRate.getText())) {
            String amountConverted = exchangedRate.getText().toString();
            objectDetailList
                    .add(new ObjectDetailValue(
                            getResources().getString(R.string.favourite_details_transfer_converted_amount),
                            amountConverted));
        }
    }

    private void formatDetailTermDeposit(ArrayList<Object> objectDetailList) {
        // One row holding the multi-line text from createTermDepositDetail, added only once a rate
        // is chosen.
        if (interestRate != null) {
            objectDetailList.add(new ObjectDetailValue(getString(R.string.open_account_term_deposit_option), createTermDepositDetail()));
        }
    }

    private void formatDetailTerm(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        // Adds nothing while the term field is hidden or empty; when it has text, interestRate
        // must already be set for the term units.
        if (termCET.getVisibility() == View.VISIBLE && StringUtils2.isNotEmpty(termCET.getText())) {
            objectDetailList.add(new ObjectDetailValue(getString(R.string.open_account_term_deposit_term_label), termCET.getText()));
            //Selected Term Value
            input.setTermValue(Integer.parseInt(termCET.getText()));
            // Selected term unite days, months, years ...
            input.setTermUnits(interestRate.getTermUnits());
        }
    }

    private void formatDetailRenewAtMaturity(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        if (payoutRG.getVisibility() == View.VISIBLE) {
            // Renewal is true only with the renew button checked; otherwise the payout button's
            // text and false are recorded, also when neither is checked.
            boolean hasRenew = payoutRenewRB.isChecked();
            RadioButton rb = hasRenew ? payoutRenewRB : payoutPayoutRB;
            String planRenew = rb.getText().toString();
            objectDetailList.add(new ObjectDetailValue(payoutLabel.getText().toString(), planRenew));
            input.setRenewAtMaturity(hasRenew);
        }
    }

    private void formatDetailInterestRateDescription(OpenAccountInput input) {
        if (interestRate != null) {
            // Uses the rate's toString as its description.
            input.setSelectedInterestRateDesc(interestRate.toString());
        }
    }

    private void formatDetailAccountPlanDescription(OpenAccountInput input) {
        if (registeredPlan == null) return;
        // For the TFSA transaction the spousal plan is cleared on the selected plan object itself
        // before formatting, so the change stays on that object.
        if (getTransactionID() == TransactionIDs.OPEN_TERM_DEPOSIT_TFSA_ACCOUNT)
            registeredPlan.setSpousalPlan(null);
        input.setSelectedAccountPlanDesc(registeredPlan.formatRegisteredPlan(getContext()));
    }

    private void formatDetailQuestionsAndAnswers(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        // In this class generateDetailsList is reached only from populateOpenAccountObject after
        // both validity flags stayed true, which requires every question to have a selected,
        // correct answer, so getSelectedAnswer is non-null here. Each question gives a display row
        // and an AnswerInput with its id and answer value.
        if (CollectionUtils.isNotEmpty(questionDataList)) {
            List<AnswerInput> answerInputs = new LinkedList<>();
            for (Question question : questionDataList) {
                objectDetailList.add(new ObjectDetailValue(question.getDisplayValue(),
                        getString(R.string.general_key_value_string_with_dash_separator,
                                question.getDescription(),
                                question.getSelectedAnswer().getDisplayValue())));

                AnswerInput answerInput = new AnswerInput();
                answerInput.setQuestionId(question.getQuestionId());
                answerInput.setAnswerValue(question.getSelectedAnswer().getValue());
                answerInputs.add(answerInput);
            }
            input.setAnswerInputs(answerInputs);
        }
    }

    private void formatDetailIntendedUse(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        // Stores both the picked display text and the description found for it in
        // onGetIntendedItemsSuccessSelection.
        if (StringUtils2.isNotEmpty(intendedUse)) {
            objectDetailList.add(new ObjectDetailValue(
                    getString(R.string.open_account_intended_use),
                    intendedUse
            ));
            input.setIntendedUse(intendedUse);
            input.setIntendedUseValue(descriptionUse);
        }
    }

    private void formatDetailInitialAmount(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        Double amount = null;
        // Amounts that are empty, zero or negative add neither a row nor a funding amount.
        if (StringUtils2.isNotEmpty(initialDepositEt.getText())) {
            amount = MobileCurrencyUtils.convertAmountStringToAmountDouble
                    (initialDepositEt.getText(), selectedProduct.getCurrency());
        }
        if (amount != null && amount > 0) {
            String initialAmount = MobileCurrencyUtils.formatAmountWithCurrency(MobileCurrencyUtils.getCurrencySymbol(selectedProduct.getCurrency()), amount);
            objectDetailList.add(new ObjectDetailValue(
                    getFieldAmountLabel(),
                    initialAmount
            ));
            input.setFundingAmount(amount);
        }
    }

    private void formatDetailAccountName(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        if (StringUtils2.isNotEmpty(accountNameEt.getText())) {
            objectDetailList.add(new ObjectDetailValue(getFieldNameLabel(), accountNameEt.getText()));
            input.setAccountName(accountNameEt.getText());
        }
    }

    private void formatDetailOriginAccount(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        // The funding account row needs both a number and a name; the input keeps only the number.
        if (selectedProduct != null && StringUtils2.isNotEmpty(selectedProduct.getNumber()) && StringUtils2.isNotEmpty(selectedProduct.getName())) {
            objectDetailList.add(new ObjectDetailValue(
                    getString(R.string.open_account_transfer_initial_deposit),
                    getString(R.string.general_key_value_string_with_dash_separator, (selectedProduct.getName()), selectedProduct.getNumber())
            ));
            input.setFundingAccountNumber(selectedProduct.getNumber());
        }
    }

    private void formatDetailRegisteredPlan(ArrayList<Object> objectDetailList, OpenAccountInput input) {
        // The row shows holder and contract number joined by a dash; the input keeps the contract
        // number.
        if (registeredPlan != null) {
            objectDetailList.add(new ObjectDetailValue(
                    getPlanDetailLabel(),
                    registeredPlan.getContractHolder() + " - " + registeredPlan.getContractNumber()
            ));
            input.setPlanAccount(registeredPlan.getContractNumber());
        }
    }

    /**
     * Overridable defaults; the plan label, selector title and no-plan error use the TFSA strings
     * unless a subclass overrides them.
     */
    protected String getOpenAccountDetailHeader() {
        return getString(R.string.open_account_account_details);
    }

    protected String getPlanDetailLabel() {
        return getString(R.string.open_account_details_plan_tfsa);
    }

    protected String getPlanSelectorLabel() {
        return getString(R.string.open_account_select_a_plan_tfsa);
    }

    protected String getPlanSelectorError() {
        return getString(R.string.open_account_registred_plan_tfsa_error_not_associated, getString(R.string.credit_union_phone_number));
    }

    private String createTermDepositDetail() {
        // Builds up to three lines, amount, term and rate, each as label, dash, value. If the
        // formatted amount is empty the result starts with a newline: a newline, the term line, a
        // newline, then the rate line.
        String amount = OpenAccountUtils.formatAmountStringTermDeposit(getContext(), interestRate);
        StringBuilder sb = new StringBuilder();
        if (StringUtils2.isNotEmpty(amount)) {
            sb.append(getString(R.string.open_account_term_deposit_amount_label));
            sb.append(" - ").append(amount);
        }
        sb.append("\n").
                append(getString(R.string.card_accounts_payment_term)).
                append(" - ").
                append(interestRate.getTermDescription());

        sb.append("\n").
                append(getString(R.string.open_account_tem_deposit_interest_rate_label)).
                append(" - ").
                append(interestRate.getRateDescription());
        return sb.toString();
    }


    private int retrieveValue(IntendedUseOutput items, String intendedUse) {
        // Case-insensitive match on display text, returning the matching item's value parsed as
        // int, or -1 for blank input or no match; a non-numeric value makes parseInt throw.
        if (StringUtils2.isNotEmpty(intendedUse)) {
            for (GenericItem item : items.getItems()) {
                if (intendedUse.equalsIgnoreCase(item.getDisplay())) {
                    return Integer.parseInt(item.getValue());
                }
            }
        }
        return -1;
    }

    private void validateFieldsAndShowAlerts() {
        // Flags are reset so each press starts valid. The amount check needs a product, so without
        // one only the flag is cleared. The generic warning appears only for field errors: a wrong
        // answer with all fields fine shows just its own alert and stays on this page.
        isAllFieldsValid = true;
        isAllQuestionValid = true;

        validateName();
        validateSin();
        validateMandatoriesQuestions();
        if (getHasIntendedUse()) {
            validateIntendedUse();
        }
        if (selectedProduct == null) {
            isAllFieldsValid = false;
        } else {
            validateOtherFields();
        }
        if (isAllFieldsValid && isAllQuestionValid) {
            populateOpenAccountObject();
        } else if (!isAllFieldsValid) {
            showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
        }
    }

    /**
     * Hook for extra checks on confirm; by default only the plain amount check, which needs
     * selectedProduct.
     */
    protected void validateOtherFields() {
        validateAmount();
    }

    protected void validateTerm() {
        // Passes when the term parses and lies within the rate's bounds, a null bound meaning no
        // limit; with min 6 and max 60, 5 fails and 60 passes, and empty text fails. The message
        // is built up front, so interestRate must be set.
        String errorMessage = getString(R.string.open_account_transfer_error_term, interestRate.getMinTerm(), interestRate.getMaxTerm());
        if (!StringUtils2.isEmpty(termCET.getText())) {
            int term = Integer.parseInt(termCET.getText());
            if ((interestRate.getMinTerm() == null || term >= interestRate.getMinTerm()) &&
                    (interestRate.getMaxTerm() == null || term <= interestRate.getMaxTerm())) {
                return;
            }
        }
        isAllFieldsValid = false;
        termCET.showErrorMessage(errorMessage);
    }

    protected void validateIntendedUse() {
        // Fails when the picker validator rejects the current selection; called only when the
        // intended use is shown.
        if (!MobileViewUtils.validatePicker(intendedUsePicker)) {
            isAllFieldsValid = false;
        }
    }

    protected void validateMandatoriesQuestions() {
        // Null or empty lists pass with no flag changed.
        if (CollectionUtils.isEmpty(getQuestionList())) return;
        for (Question question : getQuestionList()) {
            Answer answer = question.getSelectedAnswer();
            // A question with no selected answer marks the form invalid. Each wrong answer shows
            // its own alert.
            if (answer == null) {
                isAllFieldsValid = false;
            } else if (!answer.isCorrectAnswer()) {
                showAlertWrongAnswer(answer);
                isAllQuestionValid = false;
            }
        }
    }

    @Override
    public void showAlertWrongAnswer(Answer answer) {
        // Both messages take the phone number string as argument; only the question id picks the
        // wording.
        showDialogTopWarningMessage(THIRD_PARTY_QUESTION_ID.equals(answer.getQuestionId()) ?
                getString(R.string.error_select_open_account_yes_third_party, getString(R.string.credit_union_phone_number)) :
                getString(R.string.error_select_open_account_yes_question_other, getString(R.string.credit_union_phone_number)));
    }

    protected void validateAmount() {
        double amount = 0d;
        // A conversion error is only logged and leaves amount at 0, which then fails the check
        // like blank text; a null product currency is converted as USD.
        try {
            amount = MobileCurrencyUtils.convertAmountStringToAmountDouble
                    (initialDepositEt.getText(),
                            selectedProduct.getCurrency() != null ? selectedProduct.getCurrency() : "USD");
        } catch (Exception e) {
            Log.e("Initial deposit amount: ", e.toString());
        }
        if (StringUtils2.isBlank(initialDepositEt.getText()) || amount == 0.0d) {
            isAllFieldsValid = false;
            initialDepositEt.showErrorMessage(getString(R.string.open_account_initial_deposit_amount_field_error));
        }
    }

    protected void validateAmountWithTermDeposit() {
        // Every failing case shows the same message from showAmountTermDepositErrorMessage: empty,
        // not positive, below a non-null minimum or above a non-null maximum. With min 500 and max
        // 10000, 250 and 10000.01 fail and 500 passes. Needs selectedProduct and interestRate set.
        if (StringUtils2.isEmpty(initialDepositEt.getText())) {
            showAmountTermDepositErrorMessage();
            return;
        }
        Double amount = MobileCurrencyUtils.convertAmountStringToAmountDouble
                (initialDepositEt.getText(), selectedProduct.getCurrency());

        if (amount <= 0) {
            showAmountTermDepositErrorMessage();
            return;
        }
        if (interestRate.getMinAmount() != null && amount < interestRate.getMinAmount()) {
            showAmountTermDepositErrorMessage();
            return;
        }
        if (interestRate.getMaxAmount() != null && amount > interestRate.getMaxAmount()) {
            showAmountTermDepositErrorMessage();
        }
    }


    protected void validateSin() {
        // Runs only when the customer is known to have no SIN. A field rejected by
        // validateEditText gets the invalid SIN message; one that passes it but fails isValidSIN
        // gets the message with the phone number.
        if (customerHasSin != null && !customerHasSin) {
            String errorMessageSin;
            if (!MobileViewUtils.validateEditText(sinEt)) {
                errorMessageSin = getString(R.string.error_invalid_sin);
                isAllFieldsValid = false;
                sinEt.showErrorMessage(errorMessageSin);
            } else if (!isValidSIN()) {
                isAllFieldsValid = false;
                errorMessageSin = getString(R.string.open_account_social_number_invalid_error, getString(R.string.credit_union_phone_number));
                sinEt.showErrorMessage(errorMessageSin);
            }
        }
    }

    protected void validateName() {
        // Uses the field's own GenericValidator set in createValidators.
        if (!accountNameEt.validateText()) {
            isAllFieldsValid = false;
            accountNameEt.showErrorMessage();
        }
    }

    @Override
    public List<Question> getQuestionList() {
        return questionDataList;
    }

    protected void changeIntendedUsePickerVisibility() {
        // Reads hasIntendedUse, so it runs after every intended-use callback, including failures,
        // to apply the current value.
        intendedUsePicker.setVisibility(getHasIntendedUse() ? View.VISIBLE : View.GONE);
    }

    private void fillQuestions() {
        // Nested scrolling is turned off and the size fixed; the adapter receives this fragment,
        // which exposes the questions through getQuestionList and implements
        // QuestionsChooseCallback.
        questionsRecyclerView.setNestedScrollingEnabled(false);
        questionsRecyclerView.setHasFixedSize(true);
        questionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OpenAccountQuestionsAdapter adapter = new OpenAccountQuestionsAdapter(getActivity(), this);
        questionsRecyclerView.setAdapter(adapter);
    }

    private void fillExchangeValueRate() {
        // Reached only through showHideCustomerExchange(true), whose callers check
        // exchangeRateResponse for null first. A zero rate, no product or an empty amount leaves
        // the box untouched; otherwise it shows the converted text and the product currency.
        if (!isCrossCurrency()) return;
        if (exchangeRateResponse.getRate() != 0 && selectedProduct != null
                && StringUtils2.isNotEmpty(initialDepositEt.getText())) {
            customerExchangeLayout.setVisibility(View.VISIBLE);
            exchangedRate.setText(getString(R.string.transfers_exchange_rate,
                    MobileCurrencyUtils.formatAmountWithCurrency(
                            selectedProduct.getCurrency(),
                            MobileCurrencyUtils.convertAmountStringToAmountDouble(
                                    initialDepositEt.getText(), selectedProduct.getCurrency())),
                    "CAD",
                    "USD",
                    String.valueOf(exchangeRateResponse.getRate()),
                    "CAD"
            ));
            transferCurrencyTv.setVisibility(View.VISIBLE);
            transferCurrencyTv.setText(selectedProduct.getCurrency());

        }
    }

    protected boolean isCrossCurrency() {
        // True only for a product whose currency is USD, ignoring case; no product means false.
        if (selectedProduct != null) {
            return "USD".equalsIgnoreCase(selectedProduct.getCurrency());
        }
        return false;
    }

    private void showHideCustomerExchange(boolean visible) {
        // Hiding clears both the exchange box and the currency label.
        if (visible && isCrossCurrency()) {
            fillExchangeValueRate();
        } else {
            if (customerExchangeLayout != null)
                customerExchangeLayout.setVisibility(View.GONE);
            transferCurrencyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        // Skips hiding while more than one request is outstanding, so one request finishing does
        // not remove the loading view for the others.
        if (rootView != null && processQuantity <= 1)
            rootView.hideLoadingView();
    }

    @Override
    public void onCustomerHasSinSuccess(ResponseObjectResultDefault response) {
        processQuantity--;
        // A successful result means the customer already has a SIN, so the field is hidden;
        // otherwise it is shown and validateSin requires it.
        customerHasSin = response.getResult().isSuccess();
        sinEt.setVisibility(customerHasSin ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCustomerHasSinFailed(String message, ErrorObj errorObj) {
        processQuantity--;
        // A failed check is treated as no SIN on file, so validateSin applies, but the field's
        // visibility is left as it is.
        customerHasSin = false;
    }

    @Override
    public void onGetQuestionsSuccess(ResponseObjectResult<List<Question>> result) {
        processQuantity--;
        // A null result leaves the list and the adapter unset.
        if (result != null) {
            questionDataList = result.getResult();
            fillQuestions();
        }
    }

    @Override
    public void onGetQuestionsFailed(String message, ErrorObj errorObj) {
        processQuantity--;
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onGetIntendedItemsSuccess(ResponseObjectResult<IntendedUseOutput> result) {
        processQuantity--;
        // Without output, the error from the result is shown and the picker is hidden or shown by
        // the current hasIntendedUse. Items fill the picker only when the list is non-empty and
        // intended use is shown; the label listener keeps output to look up descriptions.
        IntendedUseOutput output = result.getResult();
        if (output == null) {
            showDialogTopErrorMessage(result.getError().getMessage(), null);
            changeIntendedUsePickerVisibility();
            return;
        }
        if (output.getShowIntendedUse() != null) {
            hasIntendedUse = output.getShowIntendedUse();
        }
        changeIntendedUsePickerVisibility();
        if (CollectionUtils.isEmpty(output.getItems()) || !hasIntendedUse) {
            return;
        }
        ArrayList<SelectionItem> selectionItems = new ArrayList<>();
        for (GenericItem item : output.getItems()) {
            selectionItems.add(new SelectionItem(item.getDisplay()));
        }
        intendedUsePicker.setListItems(selectionItems);
        intendedUsePicker.refreshUI();
        intendedUsePicker.setPickerLabelChangeListener(() -> onGetIntendedItemsSuccessSelection(output));
    }

    private void onGetIntendedItemsSuccessSelection(IntendedUseOutput items) {
        // Matches the label exactly against display texts; the last match sets descriptionUse, and
        // with no match the previous description stays.
        intendedUse = (String) intendedUsePicker.getPickerLabel().getText();
        for (GenericItem item : items.getItems()) {
            if (item.getDisplay().equals(intendedUse)) {
                descriptionUse = item.getDescription();
            }
        }
    }

    @Override
    public void onGetIntendedItemsFailed(String message, ErrorObj errorObj) {
        processQuantity--;
        showDialogTopErrorMessage(message, errorObj);
        changeIntendedUsePickerVisibility();
    }

    @Override
    public void onGetExchangeSuccess(ResponseObjectResult<ExchangeRateResponse> exchangeRateResponse) {
        processQuantity--;
        // A success without a result keeps any earlier response; a missing response or a zero rate
        // shows the generic server error instead of the exchange box.
        if (exchangeRateResponse.getResult() != null) {
            this.exchangeRateResponse = exchangeRateResponse.getResult();
        }
        if (this.exchangeRateResponse != null && this.exchangeRateResponse.getRate() != 0) {
            showHideCustomerExchange(true);
        } else showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);

    }

    @Override
    public void onGetExchangeFailed(String message, ErrorObj errorObj) {
        processQuantity--;
        // A message of Ok, in any case, is not shown as an error.
        if (!"Ok".equalsIgnoreCase(message)) {
            showDialogTopErrorMessage(message, errorObj);
        }

    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        processQuantity--;
        // Items are routed by content id: the detail text is shown as HTML, with link handling
        // only when it has links, and the confirmation and completion texts are stored on the
        // manager; other ids are ignored.
        if (responseContentGroup.getResult() == null) return;
        List<ResponseContent.ResponseContentResult> listResult
                = responseContentGroup.getResult().getContent();
        for (ResponseContent.ResponseContentResult result : listResult) {
            if (UmbracoEnum.OPEN_ACCOUNT_DETAILS.getTagName().equals(result.getContentId())) {
                //Account Details
                if (StringUtils2.isNotEmpty(result.getValueAsHtml())) {
                    TextView umbracoTV = rootView.findViewById(R.id.umbraco_tv);
                    umbracoTV.setVisibility(View.VISIBLE);
                    umbracoTV.setText(FormatterUtils.getHTMLText(result.getValueAsHtml()));
                    umbracoTV.setMovementMethod(FormatterUtils.hasLinksInString(umbracoTV.getText()) ? LinkMovementMethod.getInstance() : null);

                }
            } else if (UmbracoEnum.OPEN_ACCOUNT_CONFIRMATION.getTagName().equals(result.getContentId())) {
                //Confirmation
                openAccountManager.setUmbracoConfirmContent(result.getValueAsHtml());
            } else if (UmbracoEnum.OPEN_ACCOUNT_COMPLETION.getTagName().equals(result.getContentId())) {
                //Completion
                openAccountManager.setUmbracoConclusionContent(result.getValueAsHtml());
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        processQuantity--;
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onProductSelected(Object object) {
        // selectedProduct is set before formatInitialAmount installs the watcher that reads it. A
        // CAD source hides the exchange views and stops; any other goes to getCustomerExchanges,
        // which requests a rate only for USD, so a currency such as EUR does nothing further.
        selectedProduct = (CustomerProduct) object;
        loadTermDepositData();
        formatInitialAmount();
        initialDepositEt.setProductCurrency(selectedProduct.getCurrency());
        if ("CAD".equalsIgnoreCase(selectedProduct.getCurrency()) && customerExchangeLayout != null) {
            customerExchangeLayout.setVisibility(View.GONE);
            if (transferCurrencyTv != null) {
                transferCurrencyTv.setVisibility(View.GONE);
            }
            return;
        }
        getCustomerExchanges();
    }

    @Override
    public void onGetSelectedInterestRate(InterestRate interestRate) {
        this.interestRate = interestRate;
        // The alert shows the allowed deposit range: both bounds give the between message, one
        // bound the minimum or maximum message, and none hides the alert and clears its text. A
        // positive minimum is typed into the deposit field and the minimum term into the term
        // field.
        AlertView.setVisibility(View.VISIBLE);
        String minAmount = null;
        String maxAmount = null;
        String alertString = null;
        if (interestRate.getMinAmount() != null) {
            minAmount = FormatterUtils.formatNumberToDisplay(interestRate.getMinAmount());
            if (interestRate.getMinAmount() > 0) {
                initialDepositEt.setText(minAmount);
            }
        }
        if (interestRate.getMaxAmount() != null) {
            maxAmount = MobileCurrencyUtils.formatAmountWithCurrency(interestRate.getMaxAmount());
            // The term length cap is set inside the max-amount branch, so it needs both a max
            // amount and a max term; a max term of 120 allows three characters.
            if (interestRate.getMaxTerm() != null) {
                Integer maxTermCount = interestRate.getMaxTerm();
                termCET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(maxTermCount).length())});
            }
        }
        if (minAmount != null && maxAmount != null) {
            alertString = getString(R.string.open_account_range_between_amount, minAmount, maxAmount);
        } else if (minAmount == null && maxAmount != null) {
            alertString = getString(R.string.open_account_range_min_max_amount, getString(R.string.open_account_maximum), maxAmount);
        } else if (minAmount != null && maxAmount == null) {
            alertString = getString(R.string.open_account_range_min_max_amount, getString(R.string.open_account_minimum), minAmount);
        } else {
            AlertView.setVisibility(View.GONE);
        }
        alertText.setText(alertString);
        if (interestRate.getMinTerm() != null) {
            termCET.setText(interestRate.getMinTerm().toString());
        }
    }

    private void formatInitialAmount() {
        if (selectedProduct == null) return;
        String productCurrency = selectedProduct.getCurrency();
        // Decimal places follow the product currency from getNumberOfDecimalPlaces before the
        // watcher is installed.
        initialDepositEt.setMaxAmountDecimalPlaces(getNumberOfDecimalPlaces(productCurrency));
        initialDepositEt.setTextWatcherValidator(initialDepositWatcher());
    }

    public View getAlertView() {
        return AlertView;
    }

    @Override
    public void onGetSelectedPlan(RegisteredPlan registeredPlan) {
        this.registeredPlan = registeredPlan;
        // In this class the plan selector is placed only from initializeProductChooser's plan
        // branch, which also creates productChooserFragment; the chooser list is then filtered by
        // the chosen plan's contract number.
        productChooserFragment.filteredListToPlanNumberOpenAccounts(registeredPlan.getContractNumber());
    }

    public CeleroEditText getTermCET() {
        return termCET;
    }

    public OpenAccountManager getOpenAccountManager() {
        return openAccountManager;
    }

    public RadioGroup getPayoutRG() {
        return payoutRG;
    }

    public TextView getPayoutLabel() {
        return payoutLabel;
    }

    /**
     * Never null, since the field starts false and only non-null values are assigned.
     */
    protected Boolean getHasIntendedUse() {
        return hasIntendedUse;
    }

    protected SuperRelativeLayout getRootView() {
        return rootView;
    }
}
