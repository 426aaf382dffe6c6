/*
 * Runs the second screen of accepting or declining an incoming Interac e-Transfer, inside a parent
 * fragment that must implement ETransfersAcceptManager and holds the shared state (mode, chosen
 * account, message, content, workflow object). onCreate registers with the manager and asks it for
 * the customer's accounts and content, and onCreateView builds the form. In accept mode the user
 * must pick a deposit account before the buttons work, while decline mode hides the picker and
 * turns the message field into a decline reason. On confirm, the fields are checked, their values
 * are written to the manager, and the flow either runs the accept simulation or moves to the next
 * page.
 */
package ca.com.melvono.celero.pvt.etransfers.accept;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.interfaces.ProductsRequestInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.pvt.etransfers.accept.model.ETransfersAcceptDeclineView;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;

import textutils.StringUtils2;

public class ETransfersFormAcceptDeclineStep2 extends NewBaseFragment implements View.OnClickListener, ProductsRequestInterface, ETransfersAcceptManager.OnReceiveETransferInterface, ETransfersAcceptDeclineView {
    /**
     * Tag passed with every request this fragment makes through the manager, derived from the
     * class so all instances share it.
     */
    private final static int COMPONENT_TAG = ETransfersFormAcceptDeclineStep2.class.hashCode();

    private SuperRelativeLayout rootView;
    private TextView disclaimerTopTV;
    private TextView disclaimerBottomTV;
    private TextView senderTV;
    private TextView amountTV;
    private CeleroEditText inputMessage;

    private View messageToolTip;
    private CeleroPickerView accountsPicker;
    private EbkButton confirmButton;
    private EbkButton cancelButton;



    ETransfersAcceptManager eTransfersAcceptManager;
    /**
     * Stays false, meaning decline mode, if the fragment has no parent manager.
     */
    private boolean isAccepting = false;
    private View emptyViewLayout;
    private TextView emptyViewMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent fragment is cast directly, so a parent of another type throws
        // ClassCastException, and having no parent leaves the field null.
        eTransfersAcceptManager = (ETransfersAcceptManager) getParentFragment();
        if (eTransfersAcceptManager != null) {
            isAccepting = eTransfersAcceptManager.isAccepting();
            eTransfersAcceptManager.setBaseView(this);
            // Results come back through onProductsRequestSuccess or onProductsRequestFailed on
            // this fragment, which fill the account picker.
            eTransfersAcceptManager.getProductsList(COMPONENT_TAG, this);
            eTransfersAcceptManager.callUmbraco(COMPONENT_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfers_interact_step2, container, false);

        disclaimerTopTV = rootView.findViewById(R.id.e_transfers_step2_accept_disclaimer_top);
        disclaimerBottomTV = rootView.findViewById(R.id.etransfers_accept_decline_disclaimer_bottom_step2);

        senderTV = rootView.findViewById(R.id.etransfers_accept_sender_value_step2);

        amountTV = rootView.findViewById(R.id.etransfers_accept_amount_value);

        inputMessage = rootView.findViewById(R.id.etransfers_accept_decline_message_input_step2);
        // Limits the accept message or decline reason to 400 characters.
        MobileViewUtils.defineMaxInputLength(inputMessage, 400);

        accountsPicker = rootView.findViewById(R.id.etransfers_request_deposit_to_picker);

        // Runs after senderTV and amountTV are bound, so a detail callback into setDetailsUI finds
        // both views set.
        eTransfersAcceptManager.getDetails(this);

        emptyViewLayout = rootView.findViewById(R.id.empty_view);
        emptyViewMessage = emptyViewLayout.findViewById(R.id.acu_empty_view_title);

        confirmButton = rootView.findViewById(R.id.confirm_button);
        cancelButton = rootView.findViewById(R.id.cancel_button);

        // When accepting, buttons stay disabled until a deposit account is picked
        enableButtons(!isAccepting);

        // Decline mode needs no deposit account, so the picker is hidden and the message label and
        // hint are replaced with decline-reason text.
        if (!isAccepting) {
            accountsPicker.setVisibility(View.GONE);

            TextView labelTV = rootView.findViewById(R.id.etransfers_accept_message_label);
            labelTV.setText(getString(R.string.etransfers_accept_decline_decline_reason_title));

            inputMessage.setLabelText(getString(R.string.etransfers_accept_decline_decline_reason_tip));
        }

        messageToolTip = rootView.findViewById(R.id.etransfer_accept_decline_message_info_iv);
        messageToolTip.setContentDescription(getString(R.string.etransfers_accessibility_interac_tooltip));
        // The tap does nothing when the manager has no tooltip text.
        messageToolTip.setOnClickListener(view -> {
            if(StringUtils2.isNotEmpty(eTransfersAcceptManager.getMessageTooltip())) {
                showTooltipDialog(eTransfersAcceptManager.getMessageTooltip());
            }
        });

        // Runs last, once both disclaimer TextViews are bound.
        fillDataUmbraco();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showInteracLogo();
        // Reset on every resume because the manager's title is shared with its other pages.
        eTransfersAcceptManager.setCustomTitle(getText(isAccepting ? R.string.etransfers_accept_accept_title : R.string.etransfers_accept_decline_title));
        // Setting this on each resume means an accept confirmation goes through
        // executeAcceptMoneySimulation instead of straight to nextPage, unless the manager clears
        // the flag in between.
        eTransfersAcceptManager.setIsAcceptMoneySimulation(true);

        // The toolbar navigation icon steps back within the manager's page flow and does not leave
        // the activity.
        setCustomNavigationIconClickListener(view -> eTransfersAcceptManager.previousPage());
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Pairs with showInteracLogo in onResume.
        hideInteracLogo();
        super.onDestroy();
    }

    /**
     * Listeners are attached and removed together with the enabled state, so a disabled button
     * holds no click handler. Confirm goes to onClick, while cancel asks for confirmation first.
     */
    private void enableButtons(boolean enable) {
        confirmButton.setEnabled(enable);
        cancelButton.setEnabled(enable);
        confirmButton.setOnClickListener(enable ? this : null);
        cancelButton.setOnClickListener(enable ? v -> showConfirmCancelDialog(getString(R.string.transaction_step_2_cancel_message)) : null);
    }

    /**
     * Single-button dialog that only closes. getContext() is cast to FragmentActivity to reach its
     * fragment manager.
     */
    private void showTooltipDialog(String tooltipMessage) {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(tooltipMessage);
        dialogBuilder.setSingleButton(true);
        dialogBuilder.setCloseButtonText(getContext().getString(R.string.general_close));

        CeleroDialog dialog = dialogBuilder.build();
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "CeleroDialog");
    }

    /**
     * "No" only dismisses, while "Yes" triggers the activity's back handling and leaves the
     * screen.
     */
    private void showConfirmCancelDialog(String confirmMessage) {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(confirmMessage);
        dialogBuilder.setSingleButton(false);
        dialogBuilder.setPositiveButtonText(getContext().getString(R.string.general_yes));
        dialogBuilder.setNegativeButtonText(getContext().getString(R.string.general_no));

        CeleroDialog dialog = dialogBuilder.build();
        dialog.setNegativeListener(view -> dialog.dismiss());
        dialog.setPositiveListener(view -> getActivity().onBackPressed());

        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "CeleroDialog");
    }

    /**
     * The receive-money content fills the top disclaimer and the logo disclaimer fills the bottom
     * one. The logo disclaimer's HTML is also stored in the manager, and onClick later reuses it
     * as both confirm and conclusion content.
     */
    private void fillDataUmbraco() {
        displayUmbracoContent(eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_ACCEPT_RECEIVE_MONEY.getTagName()), disclaimerTopTV);
        displayUmbracoContent(eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()), disclaimerBottomTV);

        if (eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()) != null
                && StringUtils2.isNotEmpty(eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName()).getValueAsHtml())) {
            ResponseContent.ResponseContentResult content = eTransfersAcceptManager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER.getTagName());
            eTransfersAcceptManager.setLogoDisclaimer(content.getValueAsHtml());
        }
    }

    /**
     * Shows the view only when the plain-text value is non-empty but renders the HTML value. With
     * no content the TextView keeps its layout visibility. LinkMovementMethod is set only when the
     * rendered text has links, and is cleared otherwise.
     */
    private void displayUmbracoContent(ResponseContent.ResponseContentResult content, TextView textView) {
        if (content != null && StringUtils2.isNotEmpty(content.getValueAsText())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(FormatterUtils.getHTMLText(content.getValueAsHtml()));
            textView.setMovementMethod(FormatterUtils.hasLinksInString(textView.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    @Override
    public void setDetailsUI(String sender, String amount, String oConfirmationTimeout, boolean isAcceptMoneySimulation) {
        senderTV.setText(sender);
        set2SizesAmountText(amountTV, amount, R.dimen.text_16, R.dimen.text_12);
    }

    /**
     * Resolves both dimension resources to pixel sizes through the application context and formats
     * the amount with a fixed currency code of CAD.
     */
    private void set2SizesAmountText(TextView amountTV, String amount, int dimen1, int dimen2) {
        amountTV.setText(TextUtils.convertAmountInTwoSizesString(amount, "CAD", MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(dimen1), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(dimen2)));
    }

    @Override
    public void onProductsRequestSuccess(ArrayList<CustomerProduct> products) {
        if(CollectionUtils.isNotEmpty(products)) {
            buildProductsPicker(products);
        }else {
            showDialogTopErrorMessage(getString(R.string.etransfers_request_form_error_no_accounts), null);
        }
    }

    @Override
    public void onProductsRequestFailed(String message, ErrorObj eo) {
        showDialogTopErrorMessage(getString(R.string.etransfers_request_form_error_no_accounts), null);
    }

    /**
     * Items are added in the same order as products, so a picker position is also an index into
     * products. Each label reads name, dash, number.
     */
    private void buildProductsPicker(ArrayList<CustomerProduct> products){
        ArrayList<SelectionItem> listItems = new ArrayList<>();

        for (CustomerProduct product :
                products) {

            listItems.add(new SelectionItem(product.getName() + " - " + product.getNumber()));
        }



        accountsPicker.setListItems(listItems);

        accountsPicker.setPickerLabelChangeListener(()-> {
            // The first selected position maps back to its product: picking the second of accounts
            // A and B gives position 1, so products.get(1) = B is stored as the deposit account.
            eTransfersAcceptManager.setAccount(products.get(accountsPicker.getSelectedPositions().get(0)));
            // The first pick also unlocks the buttons that stayed disabled in accept mode.
            enableButtons(true);
        });
    }

    /**
     * Accept mode requires a valid picker selection and shows the picker error otherwise. A
     * non-empty message is checked for invalid words, and its error is shown or cleared. In
     * decline mode with an empty message this returns true.
     */
    private boolean validateFields() {
        boolean allFieldsValid = true;

        if (isAccepting) {
            allFieldsValid = accountsPicker !=null && MobileViewUtils.validatePicker(accountsPicker);
            if(!allFieldsValid) {
               accountsPicker.showError(getString(R.string.etransfers_accept_account_picker_error));
            }
        }

        if (StringUtils2.isNotEmpty(inputMessage.getText())) {
            allFieldsValid = !MobileViewUtils.containInvalidWords(inputMessage);
            if (!allFieldsValid) {
                inputMessage.setErrorMessage(getString(R.string.general_invalid_word_query));
            }else inputMessage.hideErrorMessage();
        }
        return allFieldsValid;
    }

    @Override
    public void onClick(View v) {
        if (validateFields()) {
            // Confirm is disabled at once and re-enabled 3000 ms later, so repeated taps within
            // that window are ignored.
            confirmButton.setEnabled(false);

            if (StringUtils2.isNotEmpty(inputMessage.getText())) {
                // An empty message is not sent, so any value the manager already holds stays.
                eTransfersAcceptManager.messageOptional(inputMessage.getText());
            }
            confirmButton.postDelayed(() -> confirmButton.setEnabled(true), 3000);

            eTransfersAcceptManager.setUmbracoConfirmContent(eTransfersAcceptManager.getLogoDisclaimer());
            eTransfersAcceptManager.setUmbracoConclusionContent(eTransfersAcceptManager.getLogoDisclaimer());
            // Set before navigating so that the following pages read the details captured below.
            eTransfersAcceptManager.setTransactionWorkflowObject(getTransactionWorkflowObject());
            if (eTransfersAcceptManager.isAcceptMoneySimulation() && isAccepting)
                eTransfersAcceptManager.executeAcceptMoneySimulation(COMPONENT_TAG, this);
            else eTransfersAcceptManager.nextPage();
        } else {
            // Keeps confirm usable after a failed check so the user can retry.
            confirmButton.setEnabled(true);
        }
    }

    private TransactionWorkflowObject getTransactionWorkflowObject() {
        // Transaction type ids: accept / decline
        TransactionWorkflowObject twfo =
                TransactionWorkflowObject.buildTransactionWorkflowObject(isAccepting ?
                        1000070 : 1000071,
                        getResources().getString(isAccepting ? R.string.etransfers_accept_accept_conclusion_label : R.string.etransfers_accept_decline_conclusion_label),
                        generateDetailsList(), null,
                        isAccepting ? R.drawable.tr_etransfers_accept : R.drawable.tr_etransfers_decline);
        // The header uses the amount as already formatted on screen, so it is empty if
        // setDetailsUI never ran.
        twfo.setHeaderAmount(amountTV.getText().toString());
        return twfo;
    }

    /**
     * Rows run in this order: sender, amount, deposit account (accept only), then the message or
     * decline reason when one was entered. Values are read from the on-screen views.
     */
    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> data = new ArrayList<>();

        data.add(new ObjectDetailValue(getString(R.string.etransfers_accept_sender_label), senderTV.getText().toString()));
        data.add(new ObjectDetailValue(getString(R.string.etransfers_accept_amount_label), amountTV.getText().toString()));

        if (isAccepting) {
            data.add(new ObjectDetailValue(getString(R.string.etransfers_accept_deposit_account_label), ((SelectionItem) accountsPicker.getSelectedItems().get(0)).description));
        }

        if (StringUtils2.isNotEmpty(inputMessage.getText())) {
            data.add(new ObjectDetailValue(getString(isAccepting ? R.string.etransfers_accept_message_label : R.string.etransfers_accept_decline_reason_label), inputMessage.getText()));
        }

        return data;
    }

    @Override
    public void showLoading() {
        // setBaseView hands this fragment to the manager in onCreate, before onCreateView creates
        // rootView, so loading calls can arrive while it is still null.
        if (rootView != null)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (rootView != null)
            rootView.hideLoadingView();
    }

    @Override
    public void onAcceptEtransferSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // A null response is treated as a server error, and the flow does not advance.
        if (responseObjectResultDefault != null)
            eTransfersAcceptManager.nextPage();
        else
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
    }

    @Override
    public void onDeclineEtransferSuccess(ResponseObjectResultDefault responseObjectResultDefault) {

    }

    @Override
    public void onAcceptEtransferFailed(String message, ErrorObj errorObj) {
        // The server's message is shown only when both it and the error object are present;
        // otherwise the generic server error is shown.
        if (errorObj != null && StringUtils2.isNotEmpty(message)) {
            showDialogTopErrorMessage(message, errorObj);
        } else {
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
        }
    }

    @Override
    public void onDeclineEtransferFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void ShowPopUpError(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    private void showEmptyView(String message) {
        rootView.findViewById(R.id.main_content).setVisibility(View.GONE);

        emptyViewLayout.setVisibility(View.VISIBLE);
        emptyViewMessage.setText(message);
    }
}
