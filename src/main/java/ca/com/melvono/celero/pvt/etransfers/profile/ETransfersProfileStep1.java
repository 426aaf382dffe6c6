/*
 * This fragment is the first page of the e-Transfer profile flow, hosted by a parent
 * ETransfersProfileManager. In onCreate it registers itself with the manager for view, profile,
 * notification-method and content callbacks, then fires three requests under COMPONENT_TAG. Those
 * answers may arrive in either order, so a profile that comes before the notification methods
 * waits in pendingProfileDto until the picker can be filled. Pressing Continue runs validation,
 * stores a DTO on the manager, builds a summary TransactionWorkflowObject and moves the manager to
 * its next page.
 */
package ca.com.melvono.celero.pvt.etransfers.profile;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ContentGroupInterface;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.pbc.genericTable.GenericTableModel;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;
import java.util.List;

import textutils.StringUtils2;

public class ETransfersProfileStep1 extends NewBaseTransactionStep1Fragment
        implements View.OnClickListener, ETransfersProfileManager.OnGetETransfersProfileInterface,
        ETransfersProfileManager.OnGetNotificationMethodsInterface, ContentGroupInterface {
    /**
     * This is a zero-based picker position. Picker items are built in notificationMethods order,
     * so the value 1 means the second method, which makes the mobile number required.
     */
    private static final int EMAIL_AND_MOBILE_PICKER_OPTION = 1;

    SuperRelativeLayout rootView;
    TextView legalName;
    TextView disclaimerTop;
    TextView disclaimerBottom;
    CeleroEditText countryCode;
    CeleroEditText nameInput;
    CeleroEditText mobilePhone;
    CeleroEditText email;
    CeleroPickerView notificationMethod;

    /**
     * This is the parent fragment, and it carries every request, the shared DTO and page
     * navigation.
     */
    ETransfersProfileManager eTransfersProfileManager;
    /**
     * This list stays null until onGetNotificationMethodsSuccess runs, and its index i matches
     * picker position i.
     */
    List<GenericItem> notificationMethods;
    /**
     * This holds a profile that arrived before the notification methods; it is cleared once its
     * method has been selected.
     */
    ETransfersProfileDto pendingProfileDto;

    public ETransfersProfileStep1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast yields null when there is no parent fragment, and in that case none of the
        // requests below are made.
        eTransfersProfileManager = (ETransfersProfileManager) getParentFragment();
        if (eTransfersProfileManager != null) {
            eTransfersProfileManager.setBaseView(this);
            eTransfersProfileManager.setOnChangeETransfersProfileInterface(this);
            eTransfersProfileManager.setOnGetNotificationMethodsInterface(this);
            eTransfersProfileManager.setOnGetContentGroupInterface(this);
            // All three requests use the same COMPONENT_TAG, and their results come back through
            // the interfaces registered just above.
            eTransfersProfileManager.callUmbraco(COMPONENT_TAG);
            eTransfersProfileManager.getETransfersProfile(COMPONENT_TAG);
            eTransfersProfileManager.getNotificationMethods(COMPONENT_TAG, GenericTableModel.GenericTables.E_TRANSFERS_NOTIFICATION_METHOD_TABlE_ID.getTableType());
        }
        formatToolbarIcons();
        // The logo shown here is hidden again in onDestroy.
        showInteracLogo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout root must be a SuperRelativeLayout because showLoading and hideLoading call
        // its loading-view methods.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_e_transfers_profile, container, false);

        View view = rootView.findViewById(R.id.profile_interac_cl);
        hideKeyboardFromTouchView(view);

        legalName = rootView.findViewById(R.id.e_transfers_profile_legal_name_value);
        mobilePhone = rootView.findViewById(R.id.e_transfers_profile_mobile_phone_input);
        disclaimerTop = rootView.findViewById(R.id.e_transfers_profile_disclaimer_top);
        disclaimerBottom = rootView.findViewById(R.id.e_transfers_profile_disclaimer_bottom);
        EbkButton buttonContinue = rootView.findViewById(R.id.e_transfers_profile_continue_button);
        buttonContinue.setOnClickListener(this);
        EbkButton buttonCancel = rootView.findViewById(R.id.e_transfers_profile_cancel_button);
        buttonCancel.setOnClickListener(v -> showMessageCancel());

        // mobilePhone is already bound above because initMobilePhone sets filters on it, while
        // nameInput and email are bound inside their own init methods.
        initNameInput();
        initEmail();
        initMobilePhone();

        return rootView;
    }

    private void initNameInput() {
        nameInput = rootView.findViewById(R.id.e_transfers_profile_name_input);
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.name_length))});
    }

    private void initMobilePhone() {
        mobilePhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.phone_length))});
        // The country code is set up here, so it always exists once the mobile field does.
        initCountryCode();
    }

    private void initEmail() {
        email = rootView.findViewById(R.id.e_transfers_profile_email_input);
        MobileViewUtils.addEmailValidator(email);
        MobileViewUtils.defineMaxInputLength(email, getResources().getInteger(R.integer.email_length));
        MobileViewUtils.topLevelDomainValidTextWatcher(email);
    }

    private void initCountryCode() {
        countryCode = rootView.findViewById(R.id.e_transfers_profile_country_code);
        // The country code is fixed at +1 and cannot be edited, and generateDetailsList puts its
        // text in front of the formatted mobile number.
        countryCode.setEnabled(false);
        countryCode.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        countryCode.setText("+1");
        countryCode.setContentDescription(getString(R.string.etransfers_accessibility_interac_country_code_disabled));
    }

    /**
     * This runs each time notification methods arrive. Each picker label is an item description in
     * list order, and a null or empty list leaves the picker with no items.
     */
    private void initNotificationMethod() {
        notificationMethod = rootView.findViewById(R.id.e_transfers_profile_notification_method);
        ArrayList<SelectionItem> items = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(notificationMethods)) {
            for (GenericItem notificationMethodItem : notificationMethods) {
                items.add(new SelectionItem(notificationMethodItem.getDescription()));
            }
        }
        notificationMethod.setListItems(items);
        notificationMethod.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                // The tag holds the chosen item's description; buildDto later matches this tag
                // against item descriptions to find the entity id.
                notificationMethod.setTag(notificationMethods.get(notificationMethod.getSelectedPositions().get(0)).getDescription());
            }
        });
    }

    @Override
    public void fillWithData(BaseTransactionInput baseTransactionInput) {
        //do nothing
    }

    @Override
    public void formatSchedulingFragment(List fragmentsList) {
        //do nothing
    }

    @Override
    public void onDestroy() {
        hideInteracLogo();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Requests start in onCreate, so their loading callbacks can arrive before onCreateView
        // has set rootView, and those calls are then ignored.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    @Override
    public void onClick(View view) {
        // Field errors are already shown by validation, so the extra top warning appears only when
        // accessibility is enabled.
        if (isInputDataValid()) {
            // The app is marked busy for UriIdlingResource before the DTO is built and the page
            // changes.
            UriIdlingResource.getUriIdlingResource().increment(this.getClass());
            // buildDto must run before execute so the manager already holds the DTO when the next
            // page opens.
            buildDto();
            execute();
        } else if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
        }
    }

    private boolean isInputDataValid() {
        // Earlier errors are cleared first so that only the current failures are shown.
        cleanErrors();

        boolean isValid = true;

        if (!MobileViewUtils.validateEditText(nameInput)) {
            isValid = false;
        }

        if (StringUtils2.isEmpty(email.getText())) {
            isValid = false;
            email.showErrorMessage(getString(R.string.etransfers_profile_email_empty));
        } else if (!email.validateText() || MobileViewUtils.isTopLevelDomainInvalid(email.getText())) {
            isValid = false;
            email.showErrorMessage();
        }

        // A failed picker check puts its error on the mobile phone field.
        if (!MobileViewUtils.validatePicker(notificationMethod)) {
            isValid = false;
            mobilePhone.showErrorMessage();
        } else {
            // For example, if the second method is selected and the mobile field is empty, the
            // input is invalid. With any other method the mobile number is optional.
            if (notificationMethod.getSelectedPositions().get(0) == EMAIL_AND_MOBILE_PICKER_OPTION) {
                if (StringUtils2.isEmpty(mobilePhone.getText())) {
                    isValid = false;
                    mobilePhone.showErrorMessage();
                }
            }
        }

        // There is no early return, so every failing field shows its error in a single pass.
        return isValid;
    }

    private void cleanErrors() {
        nameInput.hideErrorMessage();
        mobilePhone.hideErrorMessage();
        email.hideErrorMessage();
    }

    private void buildDto() {
        // The value stays empty when no description matches the tag. If several descriptions
        // match, the last one wins.
        String notificationMethodId = "";
        for (GenericItem genericItem : notificationMethods) {
            if (genericItem.getDescription().equals(notificationMethod.getTag().toString())) {
                notificationMethodId = genericItem.getEntityId();
            }
        }

        // The constructor takes its arguments in this order: display name, legal name, email,
        // mobile and notification-method entity id.
        ETransfersProfileDto eTransfersProfileDto = new ETransfersProfileDto(nameInput.getText(),
                legalName.getText().toString(), email.getText(), mobilePhone.getText(), notificationMethodId);
        eTransfersProfileManager.setETransfersProfileDto(eTransfersProfileDto);
    }

    private void execute() {
        // The title, summary rows and icon describe this step on the following pages, and the
        // fourth argument is passed as null.
        TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(eTransfersProfileManager.getTransactionId(),
                getResources().getString(R.string.etransfers_profile_page_title), generateDetailsList(), null, R.drawable.tr_etransfers_manage_profile);

        eTransfersProfileManager.setTransactionWorkflowObject(transactionWorkflowObject);
        eTransfersProfileManager.nextPage();
    }

    private void fillUiWithData(ETransfersProfileDto eTransfersProfileDto) {
        nameInput.setText(eTransfersProfileDto.getName());
        legalName.setText(eTransfersProfileDto.getLegalName());
        email.setText(eTransfersProfileDto.getMail());
        mobilePhone.setText(eTransfersProfileDto.getMobile());
        // Selecting a method needs notificationMethods loaded; if this profile callback comes
        // first, the selection is applied once the methods arrive.
        if (notificationMethod != null && notificationMethods != null) {
            // The position comes from matching the profile's method against item values.
            notificationMethod.selectOption(getNotificationMethodPosition(eTransfersProfileDto.getSelectedNotificationMethod()));
        } else {
            pendingProfileDto = eTransfersProfileDto;
        }
    }

    /**
     * This matches on getValue ignoring case, whereas buildDto matches on the description. If
     * nothing matches, including when the profile's method is null, it returns position 0. It
     * requires notificationMethods to be non-null.
     */
    private int getNotificationMethodPosition(String selectedNotificationMethod) {
        for (int i = 0; i < notificationMethods.size(); i++) {
            if (notificationMethods.get(i).getValue().equalsIgnoreCase(selectedNotificationMethod)) {
                return i;
            }
        }
        // If nothing matches, the first method is selected by default.
        return 0;
    }

    /**
     * Name and legal name are always included, email and mobile only when they are non-empty, and
     * the notification method uses the picker's visible label.
     */
    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> objectDetailValueArrayList = new ArrayList<>();
        objectDetailValueArrayList.add(new ObjectDetailValue(getString(R.string.etransfers_profile_name_label),
                nameInput.getText()));
        objectDetailValueArrayList.add(new ObjectDetailValue(getString(R.string.etransfers_profile_legal_name_label),
                legalName.getText().toString()));
        if (StringUtils2.isNotEmpty(email.getText())) {
            objectDetailValueArrayList.add(new ObjectDetailValue(getString(R.string.etransfers_profile_email_label),
                    email.getText()));
        }
        if (StringUtils2.isNotEmpty(mobilePhone.getText())) {
            // The mobile row fills the format string with the country code text, for example +1,
            // and the number formatted by FormatterUtils.
            objectDetailValueArrayList.add(new ObjectDetailValue(getString(R.string.etransfers_profile_mobile_phone_details_label),
                    getString(R.string.etransfers_profile_mobile_phone_format,
                            StringUtils2.isNotEmpty(mobilePhone.getText()) ? countryCode.getText() : "",
                            FormatterUtils.formatPhoneNumber(mobilePhone.getText()))));
        }
        objectDetailValueArrayList.add(new ObjectDetailValue(getString(R.string.etransfers_profile_notification_method_label),
                notificationMethod.getPickerLabel().getText().toString()));
        return objectDetailValueArrayList;
    }

    @Override
    public void onGetETransfersProfileFailed(String message, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(message, error);
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> eTransfersProfileDto) {
        // The UI is filled from the unwrapped result DTO.
        fillUiWithData(eTransfersProfileDto.getResult());
    }

    @Override
    public void onGetNotificationMethodsFailed(String message, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(message, error);
    }

    @Override
    public void onGetNotificationMethodsSuccess(List<GenericItem> values) {
        // The stored list is replaced and the picker rebuilt before any pending profile selection
        // is applied, so the position lookup uses the new list.
        notificationMethods = values;
        initNotificationMethod();
        if (pendingProfileDto != null && notificationMethods != null) {
            notificationMethod.selectOption(getNotificationMethodPosition(pendingProfileDto.getSelectedNotificationMethod()));
            pendingProfileDto = null;
        }
    }

    private void setUmbracoContent() {
        // Top Disclaimer
        ResponseContent.ResponseContentResult topDisclaimer = eTransfersProfileManager.getContentWithID(UmbracoEnum.E_TRANSFERS_PROFILE.getTagName());
        displayUmbracoContent(topDisclaimer, disclaimerTop);
        // Bottom Disclaimer
        ResponseContent.ResponseContentResult bottomDisclaimerContent = eTransfersProfileManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName());
        displayUmbracoContent(bottomDisclaimerContent, disclaimerBottom);

    }

    private void displayUmbracoContent(ResponseContent.ResponseContentResult responseContentResult, TextView textView) {
        // When there is no content or its HTML is empty, the TextView keeps whatever text it
        // already had.
        if (responseContentResult != null && StringUtils2.isNotEmpty(responseContentResult.getValueAsHtml())) {
            textView.setText(FormatterUtils.getHTMLText(responseContentResult.getValueAsHtml()));
            // A LinkMovementMethod makes links in the HTML clickable; without links the movement
            // method is reset to null.
            textView.setMovementMethod(FormatterUtils.hasLinksInString(responseContentResult.getValueAsHtml()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        // A fixed content-loading message is shown instead of the server message, while the error
        // object is still passed along.
        showDialogTopErrorMessageNoTitle(getString(R.string.umbraco_error_loading_content), errorObj);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        setUmbracoContent();
        // The same logo-disclaimer content shown at the bottom is also stored on the manager as
        // raw HTML.
        ResponseContent.ResponseContentResult disclaimer = eTransfersProfileManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName());
        if (disclaimer != null) {
            eTransfersProfileManager.setLogoDisclaimer(disclaimer.getValueAsHtml());
        }
    }
}
