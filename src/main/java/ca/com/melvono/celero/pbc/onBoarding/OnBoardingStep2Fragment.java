/*
 * Runs the second onboarding step: the user picks a username and a password and accepts an
 * agreement, and the step only moves on after the server accepts the alias. The parent fragment,
 * cast to OnBoardingManager, supplies content, user details and paging, and receives the collected
 * values. Confirm first validates locally, then calls VerifyAliasPresenter. Its callback
 * onVerifyAliasSuccess rechecks the alias length, stores the values through getDataFromUI and
 * calls nextPage. onCreate must run before onCreateView and onViewCreated, because
 * getUmbracoContent and setAgreementLink both use onBoardingManager.
 */
package ca.com.melvono.celero.pbc.onBoarding;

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
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.security.FetchSecretTask;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class OnBoardingStep2Fragment extends NewBaseFragment implements VerifyAliasView, ContentView, DefinePasswordCallbackInterface {

    @InjectPresenter
    VerifyAliasPresenter verifyAliasPresenter;

    @InjectPresenter
    ContentPresenter contentPresenter;

    private OnBoardingManager onBoardingManager;

    private SuperRelativeLayout rootView;
    private TextView welcomeMessage;
    private CeleroEditText username;
    private DefinePasswordView definePasswordView;
    /**
     * Set during validation when confirm is pressed, and read later in getDataFromUI after the
     * asynchronous alias check succeeds.
     */
    private String passwordString;
    private CheckBox agreementCheckbox;
    private TextView agreementLink;
    /**
     * Starts empty so that the agreement span reports a server error instead of opening anything
     * when the content has no link.
     */
    private String link = "";
    private TextView agreementError;
    private TextView titleMessage;
    private boolean lengthRequirement;
    private boolean characterRequirement;

    private static final int MAX_LENGTH_35 = 35;

    public static OnBoardingStep2Fragment newInstance() {
        Bundle args = new Bundle();

        OnBoardingStep2Fragment fragment = new OnBoardingStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent must implement OnBoardingManager, or this cast throws. Later methods use the
        // manager without a null check, so this fragment must be hosted inside such a parent.
        onBoardingManager = (OnBoardingManager) getParentFragment();
        if (onBoardingManager != null)
            onBoardingManager.setBaseView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.on_boarding_step2, container, false);
        rootView.hideLoadingView();

        titleMessage = rootView.findViewById(R.id.first_time_login_header);
        welcomeMessage = rootView.findViewById(R.id.welcome_message);
        username = rootView.findViewById(R.id.username);

        // Caps the username at 34 characters and limits it to the allowed symbol set. The minimum
        // of 5 characters is enforced later in onVerifyAliasSuccess.
        username.setFilters(new InputFilter[] {new InputFilter.LengthFilter(34),
                MobileFilterUtils.getInputFilterWithSymbols(MobileFilterUtils.USERNAME_SYMBOLS)});

        EbkButton confirmButton = rootView.findViewById(R.id.confirm_button);
        EbkButton cancelButton = rootView.findViewById(R.id.cancel_button);
        confirmButton.setOnClickListener(getConfirmListener());
        cancelButton.setOnClickListener(getCancelListener());

        definePasswordView = rootView.findViewById(R.id.password_define_new_password);
        definePasswordView.setCallback(this);
        agreementCheckbox = rootView.findViewById(R.id.agreement_checkbox);
        agreementLink = rootView.findViewById(R.id.agreement_link);
        agreementError = rootView.findViewById(R.id.agreement_error);
        agreementError.setText(R.string.dsa_top_error_message);
        // Must come after titleMessage and welcomeMessage are assigned above, since it writes into
        // both.
        getUmbracoContent();

        hideKeyboardFromTouchView(rootView.findViewById(R.id.on_boarding_step2_cl));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.first_time_login_setup_title));
    }

    private void getUmbracoContent() {
        ResponseContent.ResponseContentResult umbracoText = onBoardingManager.getUmbracoContent(
                UmbracoEnum.ONBOARDING_STEP_2, UmbracoEnum.SB_ONBOARDING_STEP_2);

        // Both the body and the title must be non-empty; otherwise the layout's default texts are
        // left in place.
        if(umbracoText != null && !StringUtils2.isEmpty(umbracoText.getValueAsText()) && !StringUtils2.isEmpty(umbracoText.getTitle())){
            titleMessage.setText(umbracoText.getTitle());
            setWelcomeMessage(umbracoText);
        }
    }

    private void setWelcomeMessage(ResponseContent.ResponseContentResult umbracoContent) {
        String message = umbracoContent.getValueAsHtml();

        String name = onBoardingManager.getDetail("Name");
        String businessName = onBoardingManager.getDetail("Business name");
        // A small business gets a formatted string with both the name and the business name in
        // place of {0}; other users get only the name. For example, "Welcome {0}" with name "Sam"
        // becomes "Welcome Sam".
        String finalMessage = message.replace("{0}", onBoardingManager.isSmallBusiness() ?
                getString(R.string.first_login_sb_welcome_message, name, businessName)
                : name);

        // indexOf returns -1 when the text is not found, for example when a non-small-business
        // message has no business name; that span is then skipped.
        int indexOfName = finalMessage.indexOf(name);
        // The end index is exclusive: a name found at index 8 with length 3 gives the range 8 to
        // 11.
        int endOfName = indexOfName + name.length();
        int indexOfBusinessName = finalMessage.indexOf(businessName);
        int endOfBusinessName = indexOfBusinessName + businessName.length();

        SpannableString ss = new SpannableString(finalMessage);
        if (indexOfName >= 0)
            ss.setSpan(new StyleSpan(Typeface.BOLD), indexOfName, endOfName, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (indexOfBusinessName >= 0)
            ss.setSpan(new StyleSpan(Typeface.BOLD), indexOfBusinessName, endOfBusinessName, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The text is rendered as HTML because the content body was taken with getValueAsHtml.
        welcomeMessage.setText(FormatterUtils.getHTMLText(ss.toString()));
        // A LinkMovementMethod is set only when the rendered text contains links, so that those
        // links respond to taps; otherwise the movement method is cleared.
        welcomeMessage.setMovementMethod(FormatterUtils.hasLinksInString(welcomeMessage.getText()) ? LinkMovementMethod.getInstance() : null);
    }

    private void cleanAllErrors() {
        username.hideErrorMessage();
        // Clears errors left from the previous confirm attempt so that only current failures show.
        agreementError.setVisibility(View.GONE);
    }

    /**
     * onClick listener for confirm button to validate the inputs and verify the alias
     */
    private View.OnClickListener getConfirmListener() {
        return v -> {
            if (isAllInputFieldsValid()) {
                hideKeyboard();
                // The result arrives through onVerifyAliasSuccess or onVerifyAliasFailed.
                verifyAliasPresenter.verifyAlias(username.getText());
            }
        };
    }

    /**
     * onClick listener for cancel button to return to Login
     */
    private View.OnClickListener getCancelListener() {
        return v -> {
            if (getActivity() != null && getActivity() instanceof OnBoardingActivity) {
                // Hides the loading state through the manager before leaving, and does so only
                // when the host activity is an OnBoardingActivity.
                onBoardingManager.getHideLoadingInterface().setResultToHideLoading();
                ((OnBoardingActivity) getActivity()).returnToLogin();
            }
        };
    }

    @Override
    public void onVerifyAliasSuccess(ResponseObjectResultDefault result) {
        // Even when the server accepts the alias, a length below the minimum still keeps the user
        // on this step with a length error.
        if (result.getResult().isSuccess()) {
            if (isNotValidUserAliasLength())
                username.showErrorMessage(getString(R.string.first_time_login_alias_length_error));
            else {
                getDataFromUI();
                onBoardingManager.nextPage();
            }
        } else
            username.showErrorMessage(result.getResult().getMessage());
    }

    @Override
    public void onVerifyAliasFailed(String message, ErrorObj error) {
        // Only the two known alias error texts are shown under the username field; any other
        // message goes to a top dialog.
        if (getString(R.string.first_time_login_alias_error).equals(message)
                || getString(R.string.first_time_login_alias_length_error).equals(message)) {
            username.showErrorMessage(message);
        } else {
            showDialogTopErrorMessageNoTitle(message, null);
        }
    }

    private boolean isNotValidUserAliasLength() {
        // Five characters is the minimum: "abcd" fails and "abcde" passes.
        return username.getText().length() < 5;
    }

    /**
     * Validate if all fields have already a valid text written inside
     *
     * @return boolean - true if all three fields are valid, else returns false
     */
    private Boolean isAllInputFieldsValid() {
        boolean isValid = true;

        cleanAllErrors();

        // The username is passed in along with the password. An empty result counts as an invalid
        // password.
        passwordString = definePasswordView.getValidPassword(username.getText());
        // Both a valid username and a non-empty password are required. The checkbox is checked
        // separately below, so its error can show alongside these.
        isValid &= (MobileViewUtils.validateEditText(username) & !StringUtils2.isEmpty(passwordString));

        //Validate CheckBox
        if (MobileViewUtils.isCheckboxNotChecked(agreementCheckbox)) {
            agreementError.setVisibility(View.VISIBLE);
            isValid = false;
        }

        return isValid;
    }

    private void setAgreementLink() {
        ResponseContent.ResponseContentResult umbracoText = onBoardingManager.getUmbracoContent(
                UmbracoEnum.ONBOARDING_DSA, UmbracoEnum.SB_ONBOARDING_DSA);
        String htmlText = "";
        TextView agreementTextView = null;
        int indexOfTitle = 0;
        int endOfTitle = 0;
        int spanFlags = 0;

        // A non-empty title is required to pick a target view. Without one, agreementTextView
        // stays null and nothing is displayed.
        if(umbracoText != null && StringUtils2.isNotEmpty(umbracoText.getTitle())) {
            // With accessibility on, the separate link view is hidden and the whole sentence goes
            // into the label, with the title as the clickable part.
            if (AccessibilityUtils.isAccessibilityEnabled(requireContext())){
                agreementTextView = rootView.findViewById(R.id.agreement_label);
                agreementLink.setVisibility(View.GONE);
                htmlText = getString(R.string.dsa_accessibility_agreement);
                String title = umbracoText.getTitle();
                htmlText += title;
                // If the prefix were 11 characters and the title "Terms", indexOfTitle would be 11
                // and endOfTitle 16.
                indexOfTitle = htmlText.indexOf(title);
                endOfTitle = indexOfTitle + title.length();
                spanFlags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
            }
            else
            {
                // Without accessibility, the whole title is the link, covering 0 to its length in
                // the separate link view.
                agreementLink.setVisibility(View.VISIBLE);
                htmlText = umbracoText.getTitle();
                endOfTitle = htmlText.length();
                spanFlags = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
                agreementTextView = agreementLink;
            }
        }

        // The link is read independently of the title, so it can be set even when no title is
        // shown.
        if(umbracoText != null && StringUtils2.isNotEmpty(umbracoText.getLink())) {
            link = umbracoText.getLink();
        }

        SpannableString ss = new SpannableString(htmlText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Only http and https URLs open in an external viewer; anything else, including
                // the initial empty link, shows the generic server error.
                if (URLUtil.isNetworkUrl(link)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(link));
                    startActivity(intent);
                } else
                    showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours and underlines the clickable range so it reads as a link.
                ds.setColor(getResources().getColor(R.color.colorTertiary));
                ds.setUnderlineText(true);
            }
        };

        // When there is no title, htmlText is "" and both indexes are 0, so the span covers an
        // empty range and is never shown because agreementTextView stays null.
        ss.setSpan(clickableSpan, indexOfTitle, endOfTitle, spanFlags);

        // Only style the text when there is agreement content to show
        if (agreementTextView != null && AccessibilityUtils.isAccessibilityEnabled(requireContext()))
        {
            // Styles the prefix and the title differently. With an 11-character prefix, the first
            // span covers 0 to 10 and the second covers 11 to the end of the title.
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.AgreementTextRegular16), 0 , indexOfTitle - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.RobotoRegular14TertiaryColor), indexOfTitle, endOfTitle,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (agreementTextView != null)
        {
            agreementTextView.setText(ss);
            // Without a LinkMovementMethod, the ClickableSpan would not receive taps.
            agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Saves the inputs data on Manager Class
     */
    private void getDataFromUI() {
        // The password is trimmed and passed through encryptPasswordInteractionID before it is
        // stored under "Password".
        onBoardingManager.updateList("Username", username.getText());
        onBoardingManager.updateList("Password", FetchSecretTask.encryptPasswordInteractionID(passwordString.trim()));
        // Each contact detail is copied into the same list under its own key; this is skipped when
        // there are no contact details.
        if (CollectionUtils.isNotEmpty(onBoardingManager.getContactDetailsList())) {
            for (String key : onBoardingManager.getContactDetailsList().keySet()) {
                onBoardingManager.updateList(key, onBoardingManager.getContactDetail(key));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here because it needs rootView and agreementLink, which onCreateView has already
        // assigned.
        setAgreementLink();

        agreementCheckbox.setOnClickListener(getCheckboxListener());
    }

    private View.OnClickListener getCheckboxListener() {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Any click resets the checkbox drawable and hides the agreement error, whether
                // the box is now checked or unchecked.
                agreementCheckbox.setButtonDrawable(R.drawable.checkbox);
                agreementError.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void warningMessage(String message) {
        // Callback from DefinePasswordView; its message is shown in a top dialog without a title.
        showDialogTopErrorMessageNoTitle(message, null);
    }

    /****************************************************************************************************
     * ContentView methods
     ****************************************************************************************************
     */

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
        // Shows the content error message together with the error object.
        showDialogTopErrorMessage(message,error);

    }

    @Override
    public void onGetContentSuccess(ResponseContent response) {

        String url = response.getResult().getLink();

        // As with the agreement span, only a network URL is opened; any other value shows the
        // generic server error.
        if (URLUtil.isNetworkUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            startActivity(intent);
        } else
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
    }
}
