/*
 * Runs the second step of first-time login, where the user picks a username and password and
 * accepts an agreement. onCreate takes the parent fragment as the FirstTimeLoginManager, and every
 * later step reads content, customer details and navigation from it, so the fragment works only as
 * that manager's child. The confirm button first validates locally, then asks VerifyAliasPresenter
 * to check the alias. The result returns through onVerifyAliasSuccess or onVerifyAliasFailed. On
 * success the username and the encrypted password are stored in the manager before it moves to the
 * next page.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.DefinePasswordCallbackInterface;
import ca.com.melvono.celero.components.DefinePasswordView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.firstTimeLogin.verifyAlias.VerifyAliasPresenter;
import ca.com.melvono.celero.pbc.firstTimeLogin.verifyAlias.VerifyAliasView;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.security.FetchSecretTask;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class FirstTimeLoginStep2Fragment extends NewBaseFragment implements VerifyAliasView, DefinePasswordCallbackInterface {

    /**
     * Package-visible so the generated binder can assign it; Moxy sets it before the view methods
     * use it.
     */
    @InjectPresenter
    VerifyAliasPresenter verifyAliasPresenter;

    private static final int MAX_LENGTH_35 = 35;

    private SuperRelativeLayout rootView;

    private TextView titleMessage;
    private TextView welcomeMessage;

    private CeleroEditText username;
    private TextView agreementLink;
    private CheckBox agreementCheckbox;
    private TextView agreementError;
    /**
     * Agreement URL from the content; stays null when the content has no link, and the link span
     * then shows an error instead of opening a browser.
     */
    private String link;

    private DefinePasswordView definePasswordView;
    /**
     * Set by validateData and read later by getDataFromUI, so the confirm flow must validate
     * before a success callback stores it.
     */
    private String passwordString;

    private boolean lengthRequirement;
    private boolean characterRequirement;

    private FirstTimeLoginManager firstTimeLoginManager;

    /**
     * Arguments bundle is empty; all data comes from the parent manager.
     */
    public static FirstTimeLoginStep2Fragment newInstance() {
        Bundle args = new Bundle();
        FirstTimeLoginStep2Fragment fragment = new FirstTimeLoginStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails if the parent is another type, and the rest of the class uses the manager
        // without checks.
        firstTimeLoginManager = (FirstTimeLoginManager) getParentFragment();
        if (firstTimeLoginManager != null) {
            firstTimeLoginManager.setBaseView(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the loading overlay starts hidden.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.first_time_login_step2, container, false);
        rootView.hideLoadingView();

        titleMessage = rootView.findViewById(R.id.first_time_login_header);
        welcomeMessage = rootView.findViewById(R.id.welcome_message);
        username = rootView.findViewById(R.id.username);
        // Username is capped at 34 characters and limited to the allowed symbol set; the minimum
        // of 5 is enforced only after the server accepts the alias.
        InputFilter[] definePasswordFilters = new InputFilter[2];
        definePasswordFilters[0] = new InputFilter.LengthFilter(34);
        definePasswordFilters[1] = MobileFilterUtils.getInputFilterWithSymbols(MobileFilterUtils.USERNAME_SYMBOLS);
        username.setFilters(definePasswordFilters);

        agreementLink = rootView.findViewById(R.id.agreement_link);
        agreementCheckbox = rootView.findViewById(R.id.agreement_checkbox);
        agreementError = rootView.findViewById(R.id.agreement_error);
        EbkButton confirmButton = rootView.findViewById(R.id.confirm_button);
        EbkButton cancelButton = rootView.findViewById(R.id.cancel_button);
        definePasswordView = rootView.findViewById(R.id.password_define_new_password);
        definePasswordView.setCallback(this);

        confirmButton.setOnClickListener(getConfirmListener());

        cancelButton.setOnClickListener(view -> firstTimeLoginManager.onCancel());

        // Runs here, before onViewCreated builds the agreement link, so the title and welcome text
        // are set on the freshly inflated views.
        getUmbracoContent();

        View parentView = rootView.findViewById(R.id.ftl_second_step_cl);
        hideKeyboardFromTouchView(parentView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built after the views are bound because it writes into agreementLink and the agreement
        // label.
        setAgreementLink();
        agreementCheckbox.setOnClickListener(getCheckboxListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-chosen on every resume from the small-business flag.
        setActionBarTitle(getString(firstTimeLoginManager.isSmallBusiness() ?
                R.string.first_time_login_setup_title_business : R.string.first_time_login_setup_title));
        hideLoading();
    }

    private void getUmbracoContent() {
        ResponseContent.ResponseContentResult responseContent = firstTimeLoginManager.getUmbracoContent(UmbracoEnum.FTL_STEP_2, UmbracoEnum.SB_FTL_STEP_2);
        // The title and welcome text change only when both the HTML body and the title are
        // non-empty; otherwise the layout defaults stay.
        if (responseContent != null && !StringUtils2.isEmpty(responseContent.getValueAsHtml()) && !StringUtils2.isEmpty(responseContent.getTitle())) {
            titleMessage.setText(responseContent.getTitle());
            defineWelcomeMessage(responseContent);
        }
    }

    private void defineWelcomeMessage(ResponseContent.ResponseContentResult responseContentResult) {
        String messageBody = responseContentResult.getValueAsHtml();

        String name = firstTimeLoginManager.getDetail("Name");
        String businessName = firstTimeLoginManager.getDetail("Business name");

        // Example: body "Welcome {0}!" and name "Ann" give "Welcome Ann!"; for small business the
        // placeholder gets a formatted string holding both name and business name.
        messageBody = firstTimeLoginManager.isSmallBusiness() ?
                messageBody.replace("{0}", getString(R.string.first_login_sb_welcome_message, name, businessName)) :
                messageBody.replace("{0}", name);

        // indexOf returns -1 when the text is not found, for example when the body has no "{0}"
        // placeholder; that span is then skipped.
        int indexOfName = messageBody.indexOf(name);
        // Continuing the example, "Ann" is found at 8, so the bold range is 8 to 11.
        int indexOfNameEnd = indexOfName + name.length();
        // Searched in both branches, so the business name is also bolded if the body itself
        // contains it.
        int indexOfBusiness = messageBody.indexOf(businessName);
        int indexOfBusinessEnd = indexOfBusiness + businessName.length();

        Spannable spanDetails = new SpannableString(messageBody);
        if (indexOfName >= 0)
            spanDetails.setSpan(new StyleSpan(Typeface.BOLD), indexOfName, indexOfNameEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (indexOfBusiness >= 0)
            spanDetails.setSpan(new StyleSpan(Typeface.BOLD), indexOfBusiness, indexOfBusinessEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The text is rendered through FormatterUtils as HTML; the link movement method is set
        // only when links exist so plain text gets none.
        welcomeMessage.setText(FormatterUtils.getHTMLText(spanDetails.toString()));
        welcomeMessage.setMovementMethod(FormatterUtils.hasLinksInString(welcomeMessage.getText()) ? LinkMovementMethod.getInstance() : null);
    }

    private View.OnClickListener getCheckboxListener() {
        // Runs once when the listener is built in onViewCreated, not on each click.
        hideKeyboard();
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the normal checkbox drawable and hides the agreement error that
                // validateData may have shown.
                agreementCheckbox.setButtonDrawable(R.drawable.checkbox);
                agreementError.setVisibility(View.GONE);
            }
        };
    }

    private View.OnClickListener getConfirmListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateData returns a boxed Boolean; comparing with Boolean.TRUE treats
                // anything but true as invalid.
                if (Boolean.TRUE.equals(validateData())) {
                    execute();
                }

            }
        };
    }

    private View.OnClickListener getCancelListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    firstTimeLoginManager.getHideLoadingInterface().setResultToHideLoading();
                    getActivity().finish();
                }
            }
        };
    }

    private void execute() {
        hideKeyboard();
        // The answer arrives asynchronously in onVerifyAliasSuccess or onVerifyAliasFailed.
        verifyAliasPresenter.verifyAlias(username.getText());
    }

    private boolean isNotValidUserAliasLength() {
        // Example: "abcd" has length 4 and is rejected; "abcde" passes.
        return username.getText().length() < 5;
    }

    private Boolean validateData() {
        // Only the username error is cleared here; the agreement error is cleared by clicking the
        // checkbox.
        cleanAllErrors();
        boolean dataIsValid = true;

        /* PASS */
        passwordString = definePasswordView.getValidPassword(username.getText());
        // The non-short-circuit | evaluates both operands, and the checkbox check below still runs
        // when this one fails.
        if (!MobileViewUtils.validateEditText(username) | StringUtils2.isEmpty(passwordString)) {
            dataIsValid = false;
        }

        /* CHECKBOX */
        if (MobileViewUtils.isCheckboxNotChecked(agreementCheckbox)) {
            // Stays visible until the checkbox listener hides it.
            agreementError.setText(getString(R.string.dsa_top_error_message));
            agreementError.setVisibility(View.VISIBLE);
            dataIsValid = false;

        }

        return dataIsValid;
    }

    @Override
    public void onVerifyAliasFailed(String message, ErrorObj error) {
        // The two alias messages are shown under the username field; any other failure becomes a
        // top error dialog with its error object.
        if (getString(R.string.first_time_login_alias_error).equals(message) ||
                getString(R.string.first_time_login_alias_length_error).equals(message)) {
            username.showErrorMessage(message);
        } else {
            showDialogTopErrorMessageNoTitle(message, error);
        }
    }

    private void getDataFromUI() {
        firstTimeLoginManager.updateList("Username", username.getText());
        // The password is trimmed and encrypted before storing; the username is stored as typed.
        firstTimeLoginManager.updateList("Password", FetchSecretTask.encryptPasswordInteractionID(passwordString.trim()));
    }

    @Override
    public void onVerifyAliasSuccess(ResponseObjectResultDefault response) {
        // A server success still has to pass the local minimum length; a server refusal shows its
        // message under the username.
        if (response.getResult().isSuccess()) {
            if (isNotValidUserAliasLength()) {
                username.showErrorMessage(getString(R.string.first_time_login_alias_length_error));
                return;
            }
            // Stored before nextPage so the following step can read them from the manager.
            getDataFromUI();
            firstTimeLoginManager.nextPage();
        } else {
            username.showErrorMessage(response.getResult().getMessage());
        }
    }

    private void cleanAllErrors() {
        username.hideErrorMessage();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void warningMessage(String message) {
        // Warnings reuse the top error dialog with no error object.
        showDialogTopErrorMessageNoTitle(message, null);
    }

    private void setAgreementLink() {
        View span;
        ResponseContent.ResponseContentResult responseObject = firstTimeLoginManager.getUmbracoContent(UmbracoEnum.FTL_DSA, UmbracoEnum.SB_FTL_DSA);
        // Disabled when there is no content or both link and title are empty; the text below is
        // then built from an empty string.
        if ((responseObject == null) || (StringUtils2.isEmpty(responseObject.getLink()) && StringUtils2.isEmpty(responseObject.getTitle()))) {
            agreementCheckbox.setEnabled(false);
        }
        String agreementText = "";
        TextView agreementLinkView = null;
        int indexOfAgreementLink = 0;
        int indexOfAgreementLinkEnd = 0;
        // Stays 0 when there is no title, so the span covers the empty range 0 to 0.
        int flag = 0;
        if (responseObject != null && StringUtils2.isNotEmpty(responseObject.getTitle())) {
            // With accessibility on, the agreement label shows a prefix plus the title, the
            // separate link view is hidden and the checkbox gets a single-line description.
            if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
                span = rootView.findViewById(R.id.agreement_label);
                agreementLink.setVisibility(View.GONE);
                agreementText = getString(R.string.dsa_accessibility_agreement) + responseObject.getTitle();
                agreementCheckbox.setContentDescription(getString(R.string.dsa_accessibility_agreement_single_line) + responseObject.getTitle());
                String title = responseObject.getTitle();
                // Example: an 11-character prefix plus title "Terms" gives a link range of 11 to
                // 16.
                indexOfAgreementLink = agreementText.indexOf(title);
                indexOfAgreementLinkEnd = indexOfAgreementLink + title.length();
                flag = Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
            } else {
                // Without accessibility the whole title is the link, from 0 to its length.
                span = agreementLink;
                agreementLink.setVisibility(View.VISIBLE);
                agreementText = responseObject.getTitle();
                indexOfAgreementLinkEnd = agreementText.length();
                flag = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
            }
            agreementLinkView = (TextView) span;
        }
        if (responseObject != null && StringUtils2.isNotEmpty(responseObject.getLink())) {
            link = responseObject.getLink();
        }
        SpannableString stringText = new SpannableString(agreementText);
        stringText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Only http or https links open in a browser; anything else, including a missing
                // link, shows the generic server error.
                if (URLUtil.isNetworkUrl(link)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(browserIntent);
                } else {
                    showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
                }

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link look with the tertiary color and an underline.
                ds.setColor(getResources().getColor(R.color.colorTertiary));
                ds.setUnderlineText(true);
            }
        }, indexOfAgreementLink, indexOfAgreementLinkEnd, flag);
        // The styling spans need a non-empty prefix before the title
        if (AccessibilityUtils.isAccessibilityEnabled(requireContext()) && indexOfAgreementLink > 0) {
            // The end is indexOfAgreementLink - 1, so with an 11-character prefix the regular
            // style covers 0 to 10 and the character before the title keeps the default style.
            stringText.setSpan(new TextAppearanceSpan(getContext(), R.style.AgreementTextRegular16), 0, indexOfAgreementLink - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringText.setSpan(new TextAppearanceSpan(getContext(), R.style.RobotoRegular14TertiaryColor), indexOfAgreementLink, indexOfAgreementLinkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Null when the content has no title, in which case neither view gets text or a movement
        // method.
        if (agreementLinkView != null) {
            agreementLinkView.setText(stringText);
            agreementLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
