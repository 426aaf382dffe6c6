/*
 * Runs the first step of the CRA direct deposit flow inside a parent DirectDepositManagerFragment,
 * which holds the transaction state and makes the service calls. onCreate registers this fragment
 * with the manager as its view, core-date listener and product-chooser listener. onCreateView then
 * builds either the business form or the individual form, depending on
 * manager.isSmallBusinessUser, and requests the content that fills the disclaimers and consent
 * text. On confirm, the matching form is validated, an EBMKCRADirectDepositInput is built and
 * stored on the manager, and the manager's simulation service is called with this fragment as the
 * callback. A successful simulation stores a TransactionWorkflowObject on the manager and moves to
 * the next page.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRADirectDepositInput;
import com.obledor.android.addons.crapayments.request.craPayments.Item;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRADirectDepositResponse;
import com.obledor.android.addons.crapayments.util.ConvertUtils;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import validation.GenericValidator;
import validation.ValidationRule;

import rules.ComparisonRule;
import rules.PatternValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

import textutils.StringUtils2;

public class CRADirectDepositStep01Fragment extends NewBaseTransactionStep1Fragment implements ProductChooserInterface,
        ContentGroupView, CoreDateInterface, DirectDepositManagerFragment.OnCRADirectDepositInterface {

    /**
     * Filled by CRADirectDepositStep01Fragment$$PresentersBinder, which assigns this field
     * directly.
     */
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    public SuperRelativeLayout rootView;

    /**
     * Parent fragment, set in onCreate. It holds the input, the workflow object and the content
     * for the whole flow, and it makes every service call this screen needs.
     */
    private DirectDepositManagerFragment manager;
    /**
     * Business-form views. They are only looked up when manager.isSmallBusinessUser is true, so
     * they stay null on the individual path.
     */
    private LinearLayout business;
    private CeleroEditText craBusinessNumber;
    private CeleroEditText confirmCRABusinessNumer;
    private CeleroEditText ownerFirstName;
    private CeleroEditText ownerLastName;
    /**
     * Individual-form views. They are only looked up on the non-business path, so they stay null
     * when the business form is shown.
     */
    private LinearLayout individual;
    private CeleroEditText sinIndividual;
    private TextView firstNameIndividual;
    private TextView lastNameIndividual;
    private EbkPickerView birthDatePv;


    private TextView craDirectDepositTitle;
    private TextView craDirectDepositMessage;
    private EbkCheckBox consentCb;
    private TextView consentText;
    private TextView topDisclaimer;
    private TextView bottomDisclaimer;
    /**
     * Number of the account picked in the chooser. Because setRetainInstance(true) keeps fields
     * across view recreation, this value is handed back to the chooser when the view is rebuilt.
     */
    private String accountNumber;
    private CustomerProduct selectedProduct;
    private String fullName;
    /**
     * Core date from the manager. It sets the upper bound of the birth date picker.
     */
    private DateTime receivedCoreTime;
    private TextView checkboxError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before super.onCreateView runs, and every view lookup below goes
        // through it.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.layout_cra_direct_deposit_step1, container, false);
        super.onCreateView(inflater,container,savedInstanceState);
        // Read before the form setup, because setFirstAndLastName splits this value into the
        // individual name fields.
        fullName = SessionInformation.getSingleton().getCustomerName();
        initializeElementsFromUI();
        // Business users get the business form. Everyone else gets the individual form and a core
        // date request, whose answer arrives in onCoreDateSuccess and caps the birth date picker.
        if (manager.isSmallBusinessUser()) {
            initializeElementsBusinessFromUI();
        } else {
            manager.callCoreDate();
            initializeElementsIndividualFromUI();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView uses manager without a null check, so this fragment has to be hosted as a
        // child of DirectDepositManagerFragment.
        manager = (DirectDepositManagerFragment) getParentFragment();

        if (manager != null) {
            // These registrations make the manager route view updates, core date results and
            // product selections back to this fragment.
            manager.setBaseView(this);
            manager.setCoreDateInterface(this);
            manager.setProductChooserInterface(this);
            setRetainInstance(true);
            PageData pageData = manager.getApplicationPage().getPageData();
            if (pageData != null) {
                pageData.getOtherData();
            }
        }
    }

    /**
     * Looks up the views shared by both forms, wires the confirm and cancel buttons, places the
     * product chooser and starts the content request.
     */
    private void initializeElementsFromUI() {
        topDisclaimer = rootView.findViewById(R.id.directDeposit_top_disclaimer_Tv);
        bottomDisclaimer = rootView.findViewById(R.id.bottom_disclaimer_umbraco);
        craDirectDepositTitle = rootView.findViewById(R.id.cra_deposit_details_title);
        craDirectDepositMessage = rootView.findViewById(R.id.cra_deposit_details_message);
        consentCb = rootView.findViewById(R.id.consent_cb);
        consentText = rootView.findViewById(R.id.consent_text_umbraco);
        checkboxError = rootView.findViewById(R.id.checkbox_error);

        EbkButton directDepositConfirmButton = rootView.findViewById(R.id.directDeposit_confirm_bt);
        // Use the default accessibility delegate on the confirm button
        directDepositConfirmButton.setAccessibilityDelegate(new View.AccessibilityDelegate());
        directDepositConfirmButton.setOnClickListener(getConfirmStepButton());
        // Cancel does not validate anything; it only shows the cancel message.
        rootView.findViewById(R.id.directDeposit_cancel_bt).setOnClickListener(v -> showMessageCancel());

        initializeProductChooser();


        // add listener to set Consent check box
        consentCb.setOnCheckedChangeListener(consentCheckedListener());
        // Sent only after the views above are found, because both content callbacks write into
        // topDisclaimer, bottomDisclaimer, consentText and craDirectDepositMessage.
        callUmbracoContent();
    }
    private CompoundButton.OnCheckedChangeListener consentCheckedListener() {
        // When the box is checked, the checkbox is reset, its checked state is set back to true,
        // and the consent error is hidden. Unchecking only sets it unchecked; the error reappears
        // at the next validation.
        return (buttonView, isChecked) -> {
            if (isChecked){
                consentCb.reset();
                consentCb.setChecked(true);
                checkboxError.setVisibility(View.GONE);
            }
            else
                consentCb.setChecked(false);
        };
    }

    private void initializeElementsIndividualFromUI(){
        individual = rootView.findViewById(R.id.individual_cra_direct_deposit);
        individual.setVisibility(View.VISIBLE);
        firstNameIndividual = rootView.findViewById(R.id.individual_cra_first_name_value);
        lastNameIndividual = rootView.findViewById(R.id.individual_cra_last_name_value);
        setFirstAndLastName();
        sinIndividual = rootView.findViewById(R.id.sin_ebk);
        // Caps the SIN at 9 characters. validateAllFieldsIndividual also rejects fewer than 9, so
        // a valid SIN is exactly 9 characters.
        MobileViewUtils.defineMaxInputLength(sinIndividual, 9);
        birthDatePv = rootView.findViewById(R.id.date_of_birth);
    }

    private void initializeElementsBusinessFromUI() {
        business = rootView.findViewById(R.id.business_cra_direct_deposit);
        business.setVisibility(View.VISIBLE);
        craBusinessNumber = rootView.findViewById(R.id.cra_business_number_ebk);
        // The 15-character cap matches the total length that returnRegex requires.
        MobileViewUtils.defineMaxInputLength(craBusinessNumber, 15);
        confirmCRABusinessNumer = rootView.findViewById(R.id.confirm_cra_business_number_ebk);
        MobileViewUtils.defineMaxInputLength(confirmCRABusinessNumer, 15);
        ownerFirstName = rootView.findViewById(R.id.owner_first_name_ebk);
        ownerLastName = rootView.findViewById(R.id.owner_last_name_ebk);
        formatCRABussinesNumberCETView();
    }

    /**
     * Splits the session name on runs of whitespace after trimming. For example, "  A  B C "
     * becomes [A, B, C], so the first name is A and the last name is B, and C is not shown. An
     * empty name leaves both fields untouched, and a single word fills only the first name.
     */
    private void setFirstAndLastName(){
        if (fullName.isEmpty())
            return;
        String[] arrayFullName = fullName.trim().split("\\s+");
        firstNameIndividual.setText(arrayFullName[0]);
        if (arrayFullName.length>1)
            lastNameIndividual.setText(arrayFullName[1]);
    }

    /**
     * Both business number fields get the same two rules, a comparison against 0 and the
     * returnRegex pattern, each with the business-number error text. Each field wraps them in its
     * own GenericValidator, and refreshUI is called after setting it.
     */
    private void formatCRABussinesNumberCETView(){
        ArrayList<ValidationRule> validationRules = new ArrayList<>();
        ComparisonRule minSizeValidation = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, getResources().getString(R.string.cra_direct_deposit_business_number));
        PatternValidator patternValidator = new PatternValidator(Pattern.compile(returnRegex()), getResources().getString(R.string.cra_direct_deposit_business_number));
        validationRules.add(minSizeValidation);
        validationRules.add(patternValidator);
        craBusinessNumber.setGenericValidator(new GenericValidator(validationRules));
        craBusinessNumber.refreshUI();
        confirmCRABusinessNumer.setGenericValidator(new GenericValidator(validationRules));
        confirmCRABusinessNumer.refreshUI();
    }

    /**
     * The chooser is given the transaction id, any earlier account number and the texts for its
     * label and its no-eligible-accounts error. Its selection comes back through
     * onProductSelected.
     */
    public void initializeProductChooser() {
        ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(manager.getTransactionId(), accountNumber, getResources().getString(R.string.cra_direct_deposit_account), null, getString(R.string.error_no_eligible_accounts_cra));
        // The chooser is placed in this fragment's child manager, inside this layout's chooser
        // frame.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame_direct_deposit, productChooserFragment).commit();

    }

    @Override
    public void fillWithData(BaseTransactionInput input) {
        //this screen will never be pre-populated
    }

    @Override
    public void onProductSelected(Object value) {
        // Both input builders and generateExtendedProperties read selectedProduct, so a product
        // has to be chosen before confirm can build an input.
        selectedProduct = (CustomerProduct) value;
        accountNumber = selectedProduct.getNumber();
    }

    @Override
    public void showLoading() {
        // rootView is null until onCreateView runs, so loading requests that arrive earlier are
        // ignored.
        if (rootView != null)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (rootView != null)
            rootView.hideLoadingView();
    }

    @Override
    public void formatSchedulingFragment(List schedulePayloads) {
        //Empty: no scheduling on cra direct deposit
    }

    public View.OnClickListener getConfirmStepButton() {
        // Each form either validates, stores its input on the manager and starts the simulation,
        // or shows one general warning. The input is built only after validation passes, so the
        // manager never receives an input from an invalid form.
        return v -> {
            if (manager.isSmallBusinessUser()) {
                if (validateAllFieldsBusiness()) {
                    inputCraDirectDepositBusiness();
                    callSimulationService();
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                }
            } else {
                if (validateAllFieldsIndividual()) {
                    inputCraDirectDepositIndividual();
                    callSimulationService();
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                }
            }
        };
    }

    /**
     * Clears old errors first, then runs every check without stopping early, so all invalid fields
     * show their messages at once.
     */
    private boolean validateAllFieldsBusiness() {
        cleanAllErrorsBusiness();
        boolean isValid = true;
        if (!consentCb.isChecked()) {
            checkboxError.setVisibility(View.VISIBLE);
            isValid = false;
        }
        // An empty field shows the "empty" text now and is also given the general business-number
        // text as its error message.
        if(StringUtils2.isEmpty(craBusinessNumber.getText())){
            craBusinessNumber.showErrorMessage(getString(R.string.cra_direct_deposit_business_number_empty));
            craBusinessNumber.setErrorMessage(getString(R.string.cra_direct_deposit_business_number));
            isValid = false;
        }
        if(StringUtils2.isEmpty(confirmCRABusinessNumer.getText())){
            confirmCRABusinessNumer.showErrorMessage(getString(R.string.cra_direct_deposit_business_confirm_number_empty));
            confirmCRABusinessNumer.setErrorMessage(getString(R.string.cra_direct_deposit_business_number));
            isValid = false;
        }
        // With both fields filled, each is tested against returnRegex. An invalid field gets the
        // format error and a valid one has its error hidden. Only when both are valid are they
        // compared. For example, 123456789RC0001 and 123456789RT0001 both match but differ, which
        // gives a mismatch.
        if(craBusinessNumber.getText().isEmpty()==false && confirmCRABusinessNumer.getText().isEmpty()==false){
            if((craBusinessNumber.getText().matches(returnRegex())==false && confirmCRABusinessNumer.getText().matches(returnRegex())==false)){
                craBusinessNumber.showErrorMessage(getString(R.string.cra_direct_deposit_business_number));
                confirmCRABusinessNumer.showErrorMessage(getString(R.string.cra_direct_deposit_business_number));
                isValid = false;
            }
            else if(craBusinessNumber.getText().matches(returnRegex())==false && confirmCRABusinessNumer.getText().matches(returnRegex())){
                craBusinessNumber.showErrorMessage(getString(R.string.cra_direct_deposit_business_number));
                confirmCRABusinessNumer.hideErrorMessage();
                isValid = false;
            }
            else if(craBusinessNumber.getText().matches(returnRegex()) && confirmCRABusinessNumer.getText().matches(returnRegex())==false){
                craBusinessNumber.hideErrorMessage();
                confirmCRABusinessNumer.showErrorMessage(getString(R.string.cra_direct_deposit_business_number));
                isValid = false;
            }
            else if(craBusinessNumber.getText().matches(returnRegex()) && confirmCRABusinessNumer.getText().matches(returnRegex())){
                if(craBusinessNumber.getText().equalsIgnoreCase(confirmCRABusinessNumer.getText())==false){
                    // The first field gets an empty message, so the mismatch text appears only
                    // under the confirm field.
                    craBusinessNumber.showErrorMessage("");
                    confirmCRABusinessNumer.showErrorMessage(getString(R.string.cra_direct_deposit_business_number_not_match));
                    isValid = false;
                }
            }
        }
        else if(craBusinessNumber.getText().isEmpty()==false && confirmCRABusinessNumer.getText().isEmpty()){
            if(craBusinessNumber.getText().matches(returnRegex())==false){
                craBusinessNumber.showErrorMessage(getString(R.string.cra_direct_deposit_business_number));
                confirmCRABusinessNumer.showErrorMessage(getString(R.string.cra_direct_deposit_business_number_empty));
            }
        }

        else {
            if(craBusinessNumber.getText().isEmpty() && confirmCRABusinessNumer.getText().isEmpty()==false && confirmCRABusinessNumer.getText().matches(returnRegex())==false){
                confirmCRABusinessNumer.showErrorMessage(getString(R.string.cra_direct_deposit_business_number));
                craBusinessNumber.showErrorMessage(getString(R.string.cra_direct_deposit_business_number_empty));
            }
        }

        // The owner names only have to be non-empty. Their error text comes from each field's
        // default message.
        if(StringUtils2.isEmpty(ownerFirstName.getText())){
            ownerFirstName.showErrorMessage();
            isValid = false;
        }
        if(StringUtils2.isEmpty(ownerLastName.getText())){
            ownerLastName.showErrorMessage();
            isValid = false;
        }

        return isValid;
    }

    /**
     * Same pattern as the business check: clear the errors, then collect every failure before
     * returning.
     */
    private boolean validateAllFieldsIndividual() {
        cleanAllErrorsIndividual();
        boolean isValid = true;

        // The SIN fails when it is empty, when the field's own validation fails, or when the SIN
        // has fewer than 9 characters.
        if(StringUtils2.isEmpty(sinIndividual.getText()) || (!sinIndividual.validateText() || sinIndividual.getText().length()<9)){
            sinIndividual.showErrorMessage(getString(R.string.cra_direct_deposit_individual_invalid_sin_error_message));
            isValid = false;
        }

        // validatePickerDates fails only when no date is selected. The upper bound is enforced by
        // the picker's max date.
        if (!validatePickerDates( birthDatePv )){
            birthDatePv.showError();
            isValid = false;
        }

        if(!consentCb.isChecked()){
            checkboxError.setVisibility(View.VISIBLE);
            isValid = false;
        }
        return isValid;
    }

    private void cleanAllErrorsBusiness() {
        confirmCRABusinessNumer.hideErrorMessage();
        craBusinessNumber.hideErrorMessage();
        ownerFirstName.hideErrorMessage();
        ownerLastName.hideErrorMessage();

        checkboxError.setVisibility(View.GONE);
    }

    private void cleanAllErrorsIndividual(){
        sinIndividual.hideErrorMessage();
        checkboxError.setVisibility(View.GONE);
    }
    /**
     * Returns false and shows the picker error when no date is selected; any selected date passes.
     */
    public boolean validatePickerDates( EbkPickerView picker ) {
        if (picker.getSelectedDate() == null) {
            picker.showError();
            return false;
        }
        return true;
    }
    private String returnRegex(){
        // Accepts exactly 15 characters made of nine digits, one of the uppercase codes RC, RT, RP
        // or ZA, and four digits. For example, 123456789RC0001 matches. Lowercase codes fail
        // because the pattern is case-sensitive.
        return "^(?=.*([0-9]){9}(RC|RT|RP|ZA){1}([0-9]){4}).{15}$";
    }

    /**
     * Builds the business execution input and stores it on the manager, where
     * callServiceSimulation will find it. Consent is only set when checked; validation requires
     * the box to be checked, so on the confirm path it is always true.
     */
    private void inputCraDirectDepositBusiness() {
        EBMKCRADirectDepositInput body = new EBMKCRADirectDepositInput();
        body.setComponentTag(NewBaseTransactionStep1Fragment.COMPONENT_TAG);
        body.setTransactionId(TransactionIDs.CRA_DIRECT_DEPOSIT_EXECUTION);
        Item item = new Item();
        item.setExtendedProperties(generateExtendedProperties(false));
        item.setAccountNumber(selectedProduct.getNumber());
        item.setBusinessNumber(craBusinessNumber.getText());
        item.setOwnerFirstName(ownerFirstName.getText());
        item.setOwnerLastName(ownerLastName.getText());
        if (consentCb.isChecked())
            item.setConsent(true);
        body.setItem(item);
        manager.setEBMKCRADirectDepositInput(body);
    }

    private void inputCraDirectDepositIndividual() {
        EBMKCRADirectDepositInput body = new EBMKCRADirectDepositInput();
        body.setComponentTag(NewBaseTransactionStep1Fragment.COMPONENT_TAG);
        body.setTransactionId(TransactionIDs.CRA_DIRECT_DEPOSIT_EXECUTION);
        Item item = new Item();
        item.setExtendedProperties(generateExtendedProperties(true));
        item.setAccountNumber(selectedProduct.getNumber());
        // The picker's display date is converted to the server's date format before it is sent.
        item.setBirthdate(GlobalizationDateUtils.convertDisplayStartDateToServer(birthDatePv.getSelectedDate()));
        // The names come from the read-only text views filled from the session name, not from user
        // input.
        item.setFirstName(firstNameIndividual.getText().toString());
        item.setLastName(lastNameIndividual.getText().toString());
        item.setSIN(sinIndividual.getText());
        if (consentCb.isChecked())
            item.setConsent(true);
        body.setItem(item);
        manager.setEBMKCRADirectDepositInput(body);
    }

    private List<ExtendedPropertie> generateExtendedProperties(boolean isIndividual) {
        List<ExtendedPropertie> extendedPropertieList = new ArrayList<>();

        // %1s and %2s are minimum widths, not argument positions; the arguments go in order. For
        // example, the name "Savings" and the number "12345" give "Savings - 12345". A null name
        // or number is replaced by an empty string first.
        String accountFormatted = String.format("%1s - %2s",
                selectedProduct.getName() != null ? selectedProduct.getName() : "",
                selectedProduct.getNumber() != null ? selectedProduct.getNumber() : "");

        extendedPropertieList.add(new ExtendedPropertie("ExtendedPropertie_0",null,null, accountFormatted));

        if(isIndividual) {
            // Only the masked SIN goes into the extended properties; the full SIN travels in the
            // item's SIN field.
            String sin = FormatterUtils.maskSocialInsuranceNumber(sinIndividual.getText());
            extendedPropertieList.add(new ExtendedPropertie("SINObfuscated",null,null, sin));
        }

        // A missing party id is sent as an empty string rather than null.
        String partyId = MobileSessionInformation.getSingleton().getPartyID() != null ? MobileSessionInformation.getSingleton().getPartyID() : "";
        extendedPropertieList.add(new ExtendedPropertie("ExtendedPropertie_1",null,null, partyId));

        String channel = "MOBILEAPP";
        extendedPropertieList.add(new ExtendedPropertie("ExtendedPropertie_2",null,null, channel));

        return extendedPropertieList;
    }

    @Override
    public void OnEBMKCRADirectDepositSimulationInterfaceSuccess(EBMKCRADirectDepositResponse ebmkcraDirectDepositResponse) {
        // The SMS labels, the details list and the workflow object are all stored on the manager
        // before nextPage is called. Title and label use the same string.
        manager.setHashMapForSMSToken(ConvertUtils.generateLabelsForSMS(ebmkcraDirectDepositResponse.getResult().getOutParametersColletion()));
        ArrayList<Object> detailsList = generateDetailsList(ebmkcraDirectDepositResponse);
        String title = getResources().getString(R.string.cra_direct_deposit);
        String label = getResources().getString(R.string.cra_direct_deposit);
        int imageView = FavouriteOperationsHelper.getOperationDefaultIconResId(MobileApplicationClass.getInstance().getContext(),
                null, manager.getTransactionId(), false, false);
        TransactionWorkflowObject transactionWorkflowObject =
                TransactionWorkflowObject.buildTransactionWorkflowObject(manager.getTransactionId(), null, title, detailsList,
                        null, label, imageView);
        manager.setTransactionWorkflowObject(transactionWorkflowObject);
        manager.nextPage();
    }

    @Override
    public void OnEBMKCRADirectDepositSimulationInterfaceFail(String errorMessageText, ErrorObj errorObj) {
        // A simulation failure keeps the user on this step and shows the error message at the top.
        showDialogTopErrorMessage(errorMessageText, errorObj);
    }

    private ArrayList<Object> generateDetailsList(EBMKCRADirectDepositResponse response) {
        List<OutParametersCollection> outParametersCollections = response.getResult().getOutParametersColletion();
        // The manager turns the response's out parameters into the confirmation rows.
        return manager.generateConfirmationDetailsList(outParametersCollections);
    }

    private void callSimulationService() {
        manager.callServiceSimulation(this);
    }

    public void callUmbracoContent() {
        // Requests the CRA direct deposit content group. The answer arrives in
        // onGetContentGroupSuccess or onGetContentGroupFailed.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(-1, UmbracoEnum.CRA_DIRECT_DEPOSIT));
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup result) {
        // When content is available, it is stored on the manager and the four texts are filled
        // from business or individual keys, matching the form shown. Without content, the consent
        // text is blanked and both disclaimers are hidden, while craDirectDepositMessage keeps its
        // layout text.
        if (UmbracoUtils.isUmbracoContentAvailable(result)) {
            manager.setUmbracoGroupContent(result.getResult().getContent());
            if (manager.isSmallBusinessUser()) {
                UmbracoUtils.setUmbracoContentInView(manager, topDisclaimer, UmbracoEnum.CRA_DIRECT_DEPOSIT_BUSINESS_TOP_DISCLAIMER);
                UmbracoUtils.setUmbracoContentInView(manager, craDirectDepositMessage, UmbracoEnum.CRA_DIRECT_DEPOSIT_BUSINESS_MIDDLE_DISCLAIMER);
                UmbracoUtils.setUmbracoContentInView(manager, consentText, UmbracoEnum.CRA_DIRECT_DEPOSIT_BUSINESS_CONSENT);
                UmbracoUtils.setUmbracoContentInView(manager, bottomDisclaimer, UmbracoEnum.CRA_DIRECT_DEPOSIT_BUSINESS_BOTTOM_DISCLAIMER);

            } else {
                UmbracoUtils.setUmbracoContentInView(manager, topDisclaimer, UmbracoEnum.CRA_DIRECT_DEPOSIT_INDIVIDUAL_TOP_DISCLAIMER);
                UmbracoUtils.setUmbracoContentInView(manager, craDirectDepositMessage, UmbracoEnum.CRA_DIRECT_DEPOSIT_INDIVIDUAL_MIDDLE_DISCLAIMER);
                UmbracoUtils.setUmbracoContentInView(manager, consentText, UmbracoEnum.CRA_DIRECT_DEPOSIT_INDIVIDUAL_CONSENT);
                UmbracoUtils.setUmbracoContentInView(manager, bottomDisclaimer, UmbracoEnum.CRA_DIRECT_DEPOSIT_INDIVIDUAL_BOTTOM_DISCLAIMER);
            }
        } else {
            consentText.setText("");
            topDisclaimer.setVisibility(View.GONE);
            bottomDisclaimer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj error) {
        // On failure, the consent text falls back to a local string resource so the consent box
        // still has text beside it.
        consentText.setText(getString(R.string.cra_direct_deposit_consent_text));
        topDisclaimer.setVisibility(View.GONE);
        bottomDisclaimer.setVisibility(View.GONE);
    }

    @Override
    public void onCoreDateFailed(String errorMessage, ErrorObj errorObj) {
        showDialogTopErrorMessage(errorMessage, errorObj);
    }

    @Override
    public void onCoreDateSuccess(String result) {
        // The picker's max date is set to the day before the core date, so a birth date on or
        // after the core date cannot be picked.
        receivedCoreTime = DateTime.parse(result);
        if (receivedCoreTime != null) {
            birthDatePv.setMaxDate(receivedCoreTime.minusDays(1).toDate());
        }
    }
}
