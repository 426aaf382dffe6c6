/*
 * Runs the first step of accepting or declining a received e-transfer. It shows the sender, the
 * amount, an optional security question and CMS disclaimers, collects the answer, and passes the
 * pressed button to the parent manager. Control flows like this: onCreate registers with the
 * parent fragment, and onViewCreated requests Umbraco content. Success or failure of that request
 * triggers the profile check and the details call. The profile callbacks run buildView, which
 * wires the answer field and buttons, and setDetailsUI fills in the fields. The buttons start
 * disabled and are enabled only by typing an answer or by details that have no question.
 */
package ca.com.melvono.celero.pvt.etransfers.accept;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ContentGroupInterface;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.List;

import textutils.StringUtils2;

/**
 * Acts as the view, the content-group listener and the profile and details callback target for the
 * parent manager, so every network result for this step lands in one of its overrides.
 */
public class ETransfersFormAcceptDeclineStep1 extends ETransfersBaseFragment implements View.OnClickListener,
        ContentGroupInterface, ETransfersAcceptManager.OnReceiveETransferInterface,
        ETransfersBaseManager.OnGetETransfersProfileInterface {

    private TextView disclaimerTop, disclaimerBottom, senderTV, amountTV, questionTV, questionLabelTV;
    private SuperRelativeLayout rootView;
    private CeleroEditText inputAnswer;
    private Button confirmButton, cancelButton;

    /**
     * Set from the parent fragment in onCreate. onResume, onClick and buildView use it without a
     * null check, so this fragment must be hosted inside an ETransfersAcceptManager fragment.
     */
    ETransfersAcceptManager eTransfersAcceptManager;

    /**
     * Character cap for the security answer, applied to inputAnswer in onCreateView.
     */
    public static final int SECURITY_ANSWER_MAX_LENGTH = 25;
    public static final String ETRANSFER_DP_LK = "ETRANSFER_DL";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the parent is some other fragment type, this cast throws a ClassCastException. If
        // there is no parent, it yields null.
        eTransfersAcceptManager = (ETransfersAcceptManager) getParentFragment();
        if (eTransfersAcceptManager != null) {
            // Registers this fragment so that the manager's view and content-group callbacks reach
            // the overrides below.
            eTransfersAcceptManager.setBaseView(this);
            eTransfersAcceptManager.setOnGetContentGroupInterface(this);
        }
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> schedulingData) {
        // do nothing
    }

    @Override
    protected void fillEtransferWithData(BaseTransactionInput baseTransactionInput) {
        // do nothing
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfers_interact_step1, container, false);

        rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);

        disclaimerTop = rootView.findViewById(R.id.e_transfers_accept_disclaimer_top);
        disclaimerBottom = rootView.findViewById(R.id.etransfers_accept_disclaimer_bottom);
        senderTV = rootView.findViewById(R.id.etransfers_accept_sender_value_step2);
        amountTV = rootView.findViewById(R.id.etransfers_accept_amount_value);
        questionTV = rootView.findViewById(R.id.e_transfers_accept_question_value);
        questionLabelTV = rootView.findViewById(R.id.etransfers_accept_question_label);
        inputAnswer = rootView.findViewById(R.id.etransfers_accept_decline_reason_input_step1);
        // The length cap and the invalid-word watcher are attached here. The button-enabling
        // watcher is attached later, in buildView, and only when the profile check passes.
        MobileViewUtils.defineMaxInputLength(inputAnswer, SECURITY_ANSWER_MAX_LENGTH);
        inputAnswer.addTextChangedListener(MobileViewUtils.getTextWatcherInvalidWord(inputAnswer,
                getString(R.string.general_invalid_word_query), true));
        confirmButton = rootView.findViewById(R.id.accept_button);
        cancelButton = rootView.findViewById(R.id.decline_button);
        confirmButton.setText(getString(R.string.general_accept));
        cancelButton.setText(getString(R.string.general_decline));
        // Both buttons stay off until an answer is typed or setDetailsUI reports that no security
        // question exists.
        setButtonsEnable(false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (eTransfersAcceptManager != null) {
            // The loading view shown here is cleared by setDetailsUI, after the content, profile
            // and details calls have chained through.
            showLoading();
            eTransfersAcceptManager.callUmbraco(NewBaseTransactionStep1Fragment.COMPONENT_TAG);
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
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    @Override
    protected void buildView() {
        // Listeners are wired only when the profile check passes. Otherwise the buttons never get
        // a click handler and the answer field never gets the enabling watcher.
        if (validateHasInteracProfile(rootView, eTransfersAcceptManager)) {
            eTransfersAcceptManager.getPageData();
            formatInputAnswer();
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }
    }

    private void formatInputAnswer() {
        inputAnswer.setTextWatcherValidator(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted. Either a new insertion or leftover
                // text enables both buttons, so clearing the field disables Accept and Decline
                // together.
                setButtonsEnable((count >= 1) || !inputAnswer.getText().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // do nothing
            }
        });
    }

    @Override
    public void onClick(View v) {
        // An answer with a blocked word shows the error and stops before any request is sent or
        // the loading view is shown.
        if (MobileViewUtils.containInvalidWords(inputAnswer)) {
            inputAnswer.setErrorMessage(getString(R.string.general_invalid_word_query));
            return;
        }
        // The clicked view's id, accept_button or decline_button, serves as the operation type,
        // which is how the manager tells accept from decline.
        int operationType = v.getId();
        showLoading();
        // hideLoading is passed as the completion callback, so the manager decides when the
        // spinner clears.
        eTransfersAcceptManager.executeAuth(NewBaseTransactionStep1Fragment.COMPONENT_TAG, inputAnswer.getText(), operationType, () -> hideLoading());
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj error) {
        // On CMS failure the details are still fetched and the profile still validated, but both
        // disclaimers are hidden because there is no text for them.
        getDetailsOperation();
        disclaimerTop.setVisibility(View.GONE);
        disclaimerBottom.setVisibility(View.GONE);
        validateETransfersProfile(eTransfersAcceptManager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // The top-disclaimer key depends on whether the question label is visible. Only
        // setDetailsUI hides it, and details are requested after this method, so on the first
        // content response the label still has its inflated visibility.
        ResponseContent.ResponseContentResult discTopContent = eTransfersAcceptManager.getContentWithID((questionLabelTV.getVisibility() == View.VISIBLE) ? UmbracoEnum.E_TRANSFERS_RECEIVE_MONEY.getTagName() : UmbracoEnum.E_TRANSFERS_NO_ANSWER_RECEIVE_MONEY.getTagName());
        displayUmbracoContent(discTopContent, disclaimerTop);
        ResponseContent.ResponseContentResult discBottomContent = eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName());
        displayUmbracoContent(discBottomContent, disclaimerBottom);
        // The logo disclaimer is stored on the manager only when its HTML is non-empty, so it is
        // available beyond this step.
        if (eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()) != null && StringUtils2.isNotEmpty(eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()).getValueAsHtml()))
            eTransfersAcceptManager.setLogoDisclaimer(eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()).getValueAsHtml());
        validateETransfersProfile(eTransfersAcceptManager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
        getDetailsOperation();
    }

    private void displayUmbracoContent(ResponseContent.ResponseContentResult content, TextView textView) {
        // Null or empty content leaves the TextView untouched, keeping whatever visibility and
        // text it already had.
        if (content != null && StringUtils2.isNotEmpty(content.getValueAsHtml())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(FormatterUtils.getHTMLText(content.getValueAsHtml()));
            // Link movement is installed only when the parsed HTML contains links. Otherwise the
            // movement method is cleared.
            textView.setMovementMethod(FormatterUtils.hasLinksInString(textView.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }


    @Override
    public void ShowPopUpError(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(errorMessage, error);
    }


    @Override
    public void onGetETransfersProfileFailed(String errorMessage, ErrorObj error) {
        // Both profile outcomes run buildView, which applies its own profile check to decide
        // whether to wire the inputs.
        buildView();
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> eTransfersProfileDtoResponseObjectResult) {
        buildView();
    }


    @Override
    public void onResume() {
        super.onResume();
        showInteracLogo();
        eTransfersAcceptManager.setCustomTitle(getString(R.string.etransfers_accept_form_title));
        // toolbar is inherited from the base fragment. The accessibility label describes the back
        // action.
        toolbar.setNavigationContentDescription(getString(R.string.accessibilityToolbar_backPressed));
        // The back icon steps the manager to its previous page instead of relying on default
        // navigation.
        setCustomNavigationIconClickListener(v -> eTransfersAcceptManager.previousPage());
    }

    @Override
    public void onDestroy() {
        // The Interac logo shown in onResume is hidden before the base teardown runs.
        hideInteracLogo();
        super.onDestroy();
    }


    private void getDetailsOperation() {
        if (eTransfersAcceptManager != null) {
            // The details response arrives in setDetailsUI, which clears this loading view.
            showLoading();
            eTransfersAcceptManager.callDetailsOperation(NewBaseTransactionStep1Fragment.COMPONENT_TAG, this);
        }
    }

    @Override
    public void setDetailsUI(String sender, String amount, String question, boolean hasSecurityQuestion) {
        hideLoading();
        senderTV.setText(sender);
        set2SizesAmountText(amountTV, amount, R.dimen.text_16, R.dimen.text_12);
        // With a question, only its text is filled and the buttons wait for the answer watcher.
        if (hasSecurityQuestion) {
            questionTV.setText(question);
        } else {
            // Without a question, no answer is needed, so the question row, the input and the
            // separator are hidden and the buttons are enabled at once.
            questionTV.setVisibility(View.GONE);
            questionLabelTV.setVisibility(View.GONE);
            inputAnswer.setVisibility(View.GONE);
            // This fixed string replaces the top disclaimer text, including any CMS text already
            // set by onGetContentGroupSuccess.
            disclaimerTop.setText(getString(R.string.etransfers_accept_security_question_answered_disclaimer_text));
            rootView.findViewById(R.id.etransfers_accept_separator3).setVisibility(View.GONE);
            setButtonsEnable(true);
        }
    }

    // Shows the amount with the integer and decimal parts in two text sizes
    private void set2SizesAmountText(TextView textView, String amount, int bigSizeRes, int smallSizeRes) {
        // The dimension resources are resolved to pixel sizes through the application context
        // before being handed to the two-size formatter, with the currency fixed to CAD.
        textView.setText(TextUtils.convertAmountInTwoSizesString(amount, "CAD",
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(bigSizeRes),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(smallSizeRes)));
    }

    /**
     * Accept and Decline are always toggled together, so neither can be pressed without the other
     * being available.
     */
    private void setButtonsEnable(boolean enable) {
        confirmButton.setEnabled(enable);
        cancelButton.setEnabled(enable);
    }
}
