/*
 * Shows the first step of fulfilling a money request: it displays the request details, lets the
 * user pick a source account, enter an optional message and tick an agreement, then sends the
 * fulfill call. The parent fragment serves as the manager, and onViewCreated registers this
 * fragment with it as view and callback, starts a profile check, and asks for details and page
 * content. Both profile callbacks run buildView, which wires the buttons only when the profile
 * check passes. Request details arrive through setDetailsUI into labels, and confirmTransaction
 * later reads them back from those labels, as this fragment keeps no other copy of them.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;
import java.util.List;

import textutils.StringUtils2;

public class ETransferFulfillStep1Fragment extends ETransfersBaseFragment implements ProductChooserInterface, ETransferFulfillManager.OnReceiveETransferInterface, ETransfersBaseManager.OnGetETransfersProfileInterface {

    /**
     * Set in onCreate from the parent fragment; stays null if no activity was attached then, and
     * onViewCreated then skips all of its setup.
     */
    private ETransferFulfillManager manager;

    private SuperRelativeLayout rootView;
    private CeleroEditText messageEditText;
    private ProductChooserFragment sourceProductChooser;

    /**
     * Null until the chooser reports a pick through onProductSelected; validateFields refuses to
     * submit while it is null.
     */
    private CustomerProduct sourceProduct;
    /**
     * Both agreement views are looked up in showAggrement during onCreateView, so they exist
     * before any button is wired.
     */
    TextView agreementErrorTV;
    CheckBox agreementCB;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // The cast requires the parent to be the manager type; any other parent makes it throw
            // ClassCastException.
            manager = (ETransferFulfillManager) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfer_fulfill_step_1, container, false);
        messageEditText = rootView.findViewById(R.id.etransfer_transaction_message);
        // Caps the optional transfer message at 400 characters.
        MobileViewUtils.defineMaxInputLength(messageEditText, 400);
        // Both helpers look up views in rootView, so they must follow the inflate and the message
        // lookup above.
        showAggrement();
        showMessage();
        return rootView;
    }

    @Override
    protected void buildView() {
        // Called from both profile callbacks; when the check fails, page data is not requested and
        // the confirm and cancel buttons get no listeners.
        if (validateHasInteracProfile(rootView, manager)) {
            manager.getPageData();
            setContinueCancelButtonClickListeners();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (manager != null) {
            manager.setBaseView(this);
            // This fragment is passed as the profile listener, and both of its profile callbacks
            // end in buildView.
            validateETransfersProfile(manager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
            manager.setProductChooserInterface(this);
            manager.callServicesUmbraco();
            // This fragment is passed as the receive callback; its setDetailsUI fills the detail
            // labels that confirmTransaction reads later.
            manager.callDetailsOperation(this);
            setActionBarTitle(manager.getTitleCurrentPage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        showInteracLogo();
        // A new chooser replaces the old one on every resume, while sourceProduct keeps the
        // earlier pick until the chooser reports again.
        initializeProductChooser();
    }



    @Override
    public void onDestroy() {
        hideInteracLogo();
        super.onDestroy();
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
    }

    @Override
    protected void fillEtransferWithData(BaseTransactionInput transactionInput) {

    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> frequencyList) {

    }

    private void initializeProductChooser() {
        // Passes the transaction id, the title for the user's own accounts and the message shown
        // when there are no accounts to pick.
        sourceProductChooser = ProductChooserFragment.newInstance(manager.getTransactionId(), null, getString(R.string.product_chooser_my_accounts), null, getString(R.string.etransfers_request_form_error_no_accounts));
        // The chooser is placed with this fragment's child manager, as its frame is in this
        // fragment's layout.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.chooser_frame, sourceProductChooser)
                    .commit();
        }
    }

    public static ETransferFulfillStep1Fragment newInstance() {
        return new ETransferFulfillStep1Fragment();
    }

    @Override
    public void onProductSelected(Object product) {
        // The cast requires the chooser to hand over a CustomerProduct; any other type throws
        // ClassCastException.
        sourceProduct = (CustomerProduct) product;

    }

    private void setContinueCancelButtonClickListeners() {
        EbkButton continueButton = rootView.findViewById(R.id.confirm_button);
        // Only called from buildView, so these listeners exist only after a passing profile check.
        continueButton.setOnClickListener(v -> confirmTransaction());
        EbkButton cancelButton = rootView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(v -> showMessageCancel());
    }

    private void confirmTransaction() {
        if (validateFields()) {
            // A missing or blank message becomes an empty string, so the message row is left out
            // and an empty message is sent.
            String message = messageEditText != null && StringUtils2.isNotEmpty(messageEditText.getText()) ? messageEditText.getText() : "";
            ArrayList<Object> additionalValues = new ArrayList<>();

            // These values are the label texts written by setDetailsUI; any label whose text is
            // empty is left out of the summary rows below.
            String sender = ((TextView) rootView.findViewById(R.id.etransfers_fulfill_sender_value)).getText().toString();
            String amount = ((TextView) rootView.findViewById(R.id.etransfers_fulfill_amount_value)).getText().toString();
            String date = ((TextView) rootView.findViewById(R.id.etransfers_fulfill_date_value)).getText().toString();
            String sendBy = ((TextView) rootView.findViewById(R.id.etransfers_fulfill_sendby_value)).getText().toString();

            // The source row always comes first, and sourceProduct is non-null here because
            // validateFields failed otherwise. For example, with a sender, an amount, an empty
            // date, a send-by value and no message, the list holds four rows: source, sender,
            // amount, send by.
            additionalValues.add(new ObjectDetailValue(getString(R.string.etransfer_fulfill_transfer_from), getString(R.string.general_key_value_string_with_dash_separator, sourceProduct.getName(), sourceProduct.getNumber())));
            if (StringUtils2.isNotEmpty(sender)) {
                additionalValues.add(new ObjectDetailValue(getString(R.string.etransfer_fulfill_details_sender), sender));
            }
            if (StringUtils2.isNotEmpty(amount)) {
                additionalValues.add(new ObjectDetailValue(getString(R.string.etransfer_fulfill_details_amount), amount));
            }
            if (StringUtils2.isNotEmpty(date)) {
                additionalValues.add(new ObjectDetailValue(getString(R.string.etransfer_fulfill_details_request_date), date));
            }
            if (StringUtils2.isNotEmpty(sendBy)) {
                additionalValues.add(new ObjectDetailValue(getString(R.string.etransfer_fulfill_details_send_by), sendBy));
            }
            if (StringUtils2.isNotEmpty(message)) {
                additionalValues.add(new ObjectDetailValue(getString(R.string.e_transfer_transactions_details_message), message));
            }
            // The overlay stays up until a hideLoading path runs, such as ShowPopUpError or
            // onHideLoading.
            showLoading();
            // The amount is the displayed label text, not a parsed number.
            manager.callServiceExecuteETransfer(message, sourceProduct, additionalValues, amount);
        }
    }


    private boolean validateFields() {
        boolean isAllFieldsValid = true;
        // All checks always run, with no early return, so the message error and the agreement
        // error can appear together.
        boolean containInvalidWords = MobileViewUtils.containInvalidWords(messageEditText);
        if (containInvalidWords) {
            messageEditText.setErrorMessage(getString(R.string.general_invalid_word_query));
            messageEditText.showErrorMessage();
            isAllFieldsValid = false;
        } else {
            messageEditText.hideErrorMessage();
        }

        // The error text stays visible until the checkbox is clicked again, which hides it.
        if (!agreementCB.isChecked()) {
            agreementErrorTV.setVisibility(View.VISIBLE);
            isAllFieldsValid = false;
        }

        // A missing account blocks submit without any error shown by this method.
        if (sourceProduct == null) {
            isAllFieldsValid = false;
        }

        return isAllFieldsValid;
    }


    private void showAggrement() {
        // The checkbox sits inside the included agreement view, so it is found through that view.
        agreementCB = rootView.findViewById(R.id.agreement).findViewById(R.id.agreement_checkbox);
        TextView agreementTV = rootView.findViewById(R.id.agreement_label);
        agreementTV.setText(R.string.etransfer_fulfill_check_text_confirmation);
        TextView agreementLinkTV = rootView.findViewById(R.id.agreement_link);
        agreementErrorTV = rootView.findViewById(R.id.agreement_error);
        agreementErrorTV.setText(R.string.etransfers_fulfill_form_error_select_checkbox);
        // Any click hides the error, even one that unchecks the box; the next failed submit shows
        // it again.
        agreementCB.setOnClickListener(v -> agreementErrorTV.setVisibility(View.GONE));
        agreementLinkTV.setVisibility(View.GONE);
    }

    private void showMessage() {
        rootView.findViewById(R.id.etransfer_fulfill_message_tooltip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tooltip text is read at click time, so text loaded after setup is still
                // used; an empty value makes the click do nothing.
                if (StringUtils2.isNotEmpty(manager.getMessageTooltip())) {
                    showTooltipDialog(manager.getMessageTooltip());
                }
            }
        });
        ((CeleroEditText) rootView.findViewById(R.id.etransfer_transaction_message)).setVisibility(View.VISIBLE);
    }

    private void showTooltipDialog(String text) {
        CeleroDialogBuilder viewErrorBuilder = new CeleroDialogBuilder();
        viewErrorBuilder.setMessage(text);
        viewErrorBuilder.setSingleButton(true);
        viewErrorBuilder.setCloseButtonText(getContext().getString(R.string.general_close));
        viewErrorBuilder.build().show(getChildFragmentManager(), "CeleroDialog");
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
    public void onHideLoading() {
        hideLoading();
    }


    @Override
    public void ShowPopUpError(String errorMessage, ErrorObj error) {
        // The overlay is hidden first so the error dialog is not shown over it.
        hideLoading();
        showDialogTopErrorMessageNoTitle(errorMessage, error);
    }

    @Override
    public void setDetailsUI(String senderValue, String amountValue, String dateValue, String sendByValue) {
        // The content blocks are drawn here, from whatever the manager holds when the details
        // arrive; a missing or empty entry leaves its view unchanged.
        hideLoading();
        showUmbracoTop();
        showUmbracoBottom();

        TextView sender = rootView.findViewById(R.id.etransfers_fulfill_sender_value);
        TextView amount = rootView.findViewById(R.id.etransfers_fulfill_amount_value);
        TextView date = rootView.findViewById(R.id.etransfers_fulfill_date_value);
        TextView sendBy = rootView.findViewById(R.id.etransfers_fulfill_sendby_value);

        sender.setText(senderValue);
        amount.setText(amountValue);
        date.setText(dateValue);
        sendBy.setText(sendByValue);

    }


    private void showUmbracoTop() {
        ResponseContent.ResponseContentResult umbracoTop = manager.getContentWithID(UmbracoEnum.E_TRANSFERS_FULFILL_REQUEST);
        if (umbracoTop != null && !StringUtils2.isEmpty(umbracoTop.getValueAsHtml())) {
            TextView umbracoTopTv = rootView.findViewById(R.id.etransfer_fulfill_umbraco_top_tv);
            umbracoTopTv.setVisibility(View.VISIBLE);
            umbracoTopTv.setText(FormatterUtils.getHTMLText(umbracoTop.getValueAsHtml()));
            // Links become tappable only when the formatted text contains any; otherwise the
            // movement method is cleared.
            umbracoTopTv.setMovementMethod(FormatterUtils.hasLinksInString(umbracoTopTv.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    private void showUmbracoBottom() {
        ResponseContent.ResponseContentResult umbracoBottom = manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER);
        if (umbracoBottom != null && !StringUtils2.isEmpty(umbracoBottom.getValueAsHtml())) {
            TextView umbracoBottomTv = rootView.findViewById(R.id.etransfer_fulfill_umbraco_bottom_tv);
            umbracoBottomTv.setVisibility(View.VISIBLE);
            umbracoBottomTv.setText(FormatterUtils.getHTMLText(umbracoBottom.getValueAsHtml()));
            // The same bottom text is handed to the manager for the confirm, one-time code and
            // conclusion screens.
            manager.setUmbracoConfirmContent(umbracoBottom.getValueAsHtml());
            if (StringUtils2.isNotEmpty(umbracoBottom.getValueAsHtml())) {
                manager.setUmbracoOTPContent(umbracoBottom.getValueAsHtml());
                manager.setUmbracoConclusionContent(umbracoBottom.getValueAsHtml());
            }
        }
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> responseResult) {
        // Success and failure both call buildView, whose own profile check decides whether the
        // page loads.
        buildView();

    }

    @Override
    public void onGetETransfersProfileFailed(String errorMessage, ErrorObj error) {
        // Same path as success: buildView runs its own check, so a failed lookup only skips
        // loading and button wiring there.
        buildView();

    }
}
