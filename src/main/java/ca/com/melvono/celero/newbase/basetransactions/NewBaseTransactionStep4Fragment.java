/*
 * Builds the last, conclusion screen of a multi-step transaction flow, shown as a child of a
 * NewBaseTransactionManagerFragment. onCreate binds to that parent manager and caches its workflow
 * object. onCreateView then builds the UI from the manager's presenter output: a pending or
 * success banner, a header amount or text, a disclaimer, an image, a description, and the done and
 * view-details buttons. Later work goes back through the manager with callbacks: a
 * store-and-forward request that refreshes the banner, and an operation-details fetch that opens a
 * dialog page or a details activity. The Glide bitmap callbacks fill the description image and
 * toggle the root loading view.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.genericDetails.objects.GenericTransactionDetailObject;
import ca.com.melvono.celero.newbase.utils.OperationHelper;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.pvt.bulkOperation.BulkOperationManagerFragment;
import ca.com.melvono.celero.pvt.etransfers.profile.ETransfersProfileManager;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsActivity;
import ca.com.melvono.celero.pvt.transactions.StoreAndForwardFragment;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import textutils.StringUtils2;
import transactionresults.TransactionResults;

public class NewBaseTransactionStep4Fragment extends NewBaseFragment implements EbkGlideCustomTargetBitmapListener {

    /**
     * Passed as the component tag to the manager's addToStoreAndForward and
     * getOperationDetailsLastStep requests; it is the class's hash code, so every instance of this
     * class shares it.
     */
    protected static Integer COMPONENT_TAG = NewBaseTransactionStep4Fragment.class.hashCode();
    protected RecyclerView detailsKeyValueLv;
    /**
     * The parent fragment, cast in onCreate; it is null if the fragment has no parent, yet
     * createStep4UI and onResume dereference it without a check.
     */
    protected NewBaseTransactionManagerFragment baseTransactionManagerFragment;
    /**
     * Copied from the manager in onCreate; it supplies the header, description, image and
     * operation id used throughout the UI setup.
     */
    protected TransactionWorkflowObject transactionWorkflowObject;
    /**
     * Set only when the manager allows store-and-forward; addToStoreAndForward's success path
     * dismisses it.
     */
    protected StoreAndForwardFragment storeAndForwardFragment;
    protected FragmentManager fragmentManager;
    protected SuperRelativeLayout rootView;
    protected EbkButton doneButton;
    /**
     * Kept as a field because the asynchronous Glide callbacks set its bitmap or fallback image
     * after setImageTransactionField starts the load.
     */
    private ImageView imageDescriptionOperationTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent must be resolved here, before onCreateView, because createStep4UI reads the
        // manager and the workflow object during view creation.
        fragmentManager = getParentFragmentManager();
        baseTransactionManagerFragment = (NewBaseTransactionManagerFragment) getParentFragment();

        if (baseTransactionManagerFragment != null) {
            // Registers this fragment as the manager's current view so the manager can reach it,
            // for example for showLoading and hideLoading.
            baseTransactionManagerFragment.setBaseView(this);
            transactionWorkflowObject = baseTransactionManagerFragment.getTransactionWorkflowObject();
        }

        // The conclusion screen runs without the bottom navigation bar; onResume hides it again on
        // each return.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout root must be a SuperRelativeLayout, since the loading overlay is shown and
        // hidden through it.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_new_base_transaction_step_4, container, false);
        rootView.hideLoadingView();

        // doneButton is looked up before createStep4UI runs, because doneButtonAction attaches its
        // listener to this field.
        doneButton = rootView.findViewById(R.id.conclusion_done_button);
        createStep4UI(baseTransactionManagerFragment.getTransactionTag());
        createFloatingActionButton();
        UriIdlingResource.getUriIdlingResource().decrement(getClass());

        return rootView;
    }


    protected void createFloatingActionButton() {
        FloatingActionShortcutsManager floatingActionShortcutsManager = baseTransactionManagerFragment.getFloatingButtonOptions();
        // The shortcut button is shown only when the manager supplies shortcuts, the workflow has
        // a non-empty operation id and the fragment is still attached to an activity.
        if (floatingActionShortcutsManager != null && transactionWorkflowObject != null && StringUtils2.isNotEmpty(transactionWorkflowObject.getOperationId()) && getActivity() != null) {
            showFloatingActionButton(floatingActionShortcutsManager);
        }

    }

    protected void createStep4UI(String tag) {

        // Reads the progress status from the presenter's output; a missing output or progress
        // falls back to UNKNOWN_ERROR's code, so that case gets the success banner.
        int status = baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput() != null &&
                baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress() != null ?
                baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus() :
                ProgressStatusCode.UNKNOWN_ERROR.getCode();

        // Only the pending-authorization code selects the pending banner; every other status,
        // including the error fallback, goes through loadSuccessMessages.
        if (ProgressStatusCode.PENDING_AUTHORIZATION.getCode() == status) {
            UriIdlingResource.getUriIdlingResource().increment(getClass());
            loadPendingMessages();
        } else {
            UriIdlingResource.getUriIdlingResource().increment(getClass());
            loadSuccessMessages();
        }


        UriIdlingResource.getUriIdlingResource().decrement(getClass());
        UriIdlingResource.getUriIdlingResource().decrement(getClass());

        formatHeader();
        formatUmbracoDisclaimer();

        setImageTransactionField();

        setDescriptionField();

        doneButtonAction();

        // The view-details button is hidden only when the operation id is null. An empty id still
        // shows it, while createFloatingActionButton treats an empty id like a missing one.
        EbkButton viewDetailsButton = rootView.findViewById(R.id.conclusion_view_details_button);

        if (transactionWorkflowObject.getOperationId() == null) {
            viewDetailsButton.setVisibility(View.GONE);
        } else {
            viewDetailsButton.setOnClickListener(view -> getOperationDetails(transactionWorkflowObject.getOperationId()));
        }

        // When the manager allows store-and-forward, its dialog opens over the conclusion screen
        // as a child fragment; its result comes back through addToStoreAndForward.
        if (baseTransactionManagerFragment.allowToStoreAndForward()) {
            storeAndForwardFragment = StoreAndForwardFragment.newInstance();
            storeAndForwardFragment.show(getChildFragmentManager(), "tag");
        }

        rootView.hideLoadingView();
    }

    /**
     * Closing the conclusion screen means navigating back; no state is reset here.
     */
    public void doneButtonAction() {
        doneButton.setOnClickListener(view -> {
            navigationGoBack();
        });
    }

    /**
     * Fills the icon, title and text of the top message; the background color is not applied.
     */
    protected void fillTopMessage(int backgroundColorId, int imageResourceId, int titleId,
                                  int textId) {
        ConstraintLayout container = rootView.findViewById(R.id.transaction_message_layout);

        ImageView topIcon = container.findViewById(R.id.message_icon);
        topIcon.setImageResource(imageResourceId);

        TextView titleTV = container.findViewById(R.id.conclusion_step_success_title);
        titleTV.setText(getString(titleId));

        TextView textTV = container.findViewById(R.id.message_layout_text_tv);
        textTV.setText(getString(textId));
    }

    /**
     * Chooses one of three header forms. If there is a header amount, it is formatted with the
     * header currency, or with "CAD" when none is set, and drawn in two text sizes. Otherwise the
     * header text is shown unless it is "-" (compared ignoring case). If neither applies, the view
     * is hidden. Example: amount "25.00" with an empty currency is formatted through
     * formatAmountWithCurrency("CAD", "25.00"), and "CAD" becomes the smaller-size part.
     */
    private void formatHeader() {
        TextView transactionDetailAmountTv = rootView.findViewById(R.id.transaction_detail_amount);

        transactionDetailAmountTv.setVisibility(View.VISIBLE);
        if (StringUtils2.isNotEmpty(transactionWorkflowObject.getHeaderAmount())) {

            String amount;
            String currency;
            if (StringUtils2.isNotEmpty(transactionWorkflowObject.getHeaderCurrency())) {
                amount = MobileCurrencyUtils.formatAmountWithCurrency(transactionWorkflowObject.getHeaderCurrency(), transactionWorkflowObject.getHeaderAmount());
                currency = transactionWorkflowObject.getHeaderCurrency();
            } else {
                amount = MobileCurrencyUtils.formatAmountWithCurrency("CAD", transactionWorkflowObject.getHeaderAmount());
                currency = "CAD";
            }

            set2SizesAmountText(transactionDetailAmountTv, amount, currency, ca.com.melvono.celero.R.dimen.AccountListAmountTextSize, ca.com.melvono.celero.R.dimen.AccountListCurrencyTextSize);
        } else if (StringUtils2.isNotEmpty(transactionWorkflowObject.getHeaderText()) && !transactionWorkflowObject.getHeaderText().equalsIgnoreCase("-")) {
            transactionDetailAmountTv.setText(transactionWorkflowObject.getHeaderText());
        } else {
            transactionDetailAmountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the manager's conclusion content as HTML below the details, or hides the view when
     * there is none.
     */
    private void formatUmbracoDisclaimer() {
        TextView transactionDetailDisclaimerTopTv = rootView.findViewById(R.id.umbraco_disclaimer_bottom);
        if (StringUtils2.isNotEmpty(baseTransactionManagerFragment.getUmbracoConclusionContent())) {
            transactionDetailDisclaimerTopTv.setText(FormatterUtils.getHTMLText(baseTransactionManagerFragment.getUmbracoConclusionContent()));
            transactionDetailDisclaimerTopTv.setVisibility(View.VISIBLE);
            // Link clicking is enabled only when the converted text contains links; otherwise the
            // movement method is cleared so plain text is not handled as clickable.
            transactionDetailDisclaimerTopTv.setMovementMethod(FormatterUtils.hasLinksInString(transactionDetailDisclaimerTopTv.getText()) ? LinkMovementMethod.getInstance() : null);
        } else {

            transactionDetailDisclaimerTopTv.setVisibility(View.GONE);
        }
    }

    /**
     * returns the first message from the server, if there's any, otherwise the manager's conclusion top message
     */
    private String getSuccessMessage() {

        // Assumes the presenter output is non-null. Its only caller, loadPendingMessages, runs
        // from createStep4UI after the status was read from a non-null output.
        List<ApiMessages> apiMessages = baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getMessages();
        if (CollectionUtils.isNotEmpty(apiMessages) && StringUtils2.isNotEmpty(apiMessages.get(0).getMessage())) {
            return apiMessages.get(0).getMessage();
        } else {
            return baseTransactionManagerFragment.getConclusionTopMessage();
        }
    }

    /**
     * Converts the two dimension resources to pixel sizes through the application context, then
     * lets TextUtils build one CharSequence with the amount and currency in different sizes.
     */
    private void set2SizesAmountText(TextView amountTV, String amount, String currency, int amountSizeId, int currencySizeoId) {
        CharSequence str = TextUtils.convertAmountInTwoSizesString(amount,
                currency, MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(amountSizeId),
                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(currencySizeoId));
        amountTV.setText(str);
    }

    private void setDescriptionField() {

        TextView TransactionDetailDescription = rootView.findViewById(R.id.transaction_detail_description);
        // A null or empty description leaves the layout's own text untouched.
        if (transactionWorkflowObject != null && transactionWorkflowObject.getTransactionDescription() != null
                && !transactionWorkflowObject.getTransactionDescription().isEmpty()) {
            // When the description equals the eTransfers profile title string, the resource is
            // re-read with getText, which keeps any styling in the string resource instead of the
            // plain String.
            TransactionDetailDescription.setText(transactionWorkflowObject.getTransactionDescription().equals(getResources().getString(R.string.etransfers_profile_page_title))
                    ? getText(R.string.etransfers_profile_page_title) : transactionWorkflowObject.getTransactionDescription());
        }
    }

    private void setImageTransactionField() {

        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        // The lower-cased description becomes the image's accessibility label.
        imageDescriptionOperationTransaction.setContentDescription(transactionWorkflowObject.getTransactionDescription().toLowerCase());

        // Image priority: a non-zero drawable resource id, then a detail image loaded through
        // Glide with this fragment as listener, then the generic tr_other drawable.
        if (transactionWorkflowObject.getImageResource() != 0) {
            imageDescriptionOperationTransaction.setImageResource(transactionWorkflowObject.getImageResource());
        } else if (transactionWorkflowObject.getDetailImage() != null) {
            EbkGlideHelper.loadBitmapFromResource(transactionWorkflowObject.getDetailImage(), this);
        } else {
            imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
        }
    }

    /**
     * Forwards the store-and-forward request to the manager and wraps the caller's callback. A
     * failure shows a top error dialog and then passes the same message and error on. A success
     * saves the new output in the manager, reports null to the caller, redraws the success banner
     * and dismisses the store-and-forward dialog.
     */
    public void addToStoreAndForward(Date date, ResponseManagerResult<TransactionResults.ManagerOutput> transactionManagerResult) {
        baseTransactionManagerFragment.addToStoreAndForward(COMPONENT_TAG, transactionWorkflowObject, date, new ResponseManagerResult<BaseTransactionOutput>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                showDialogTopErrorMessage(message, error);
                transactionManagerResult.onInterfaceResultFailed(message, error);
            }

            @Override
            public void onInterfaceResultSuccess(BaseTransactionOutput result) {
                baseTransactionManagerFragment.setTransactionOutput(result);
                transactionManagerResult.onInterfaceResultSuccess(null);
                loadSuccessMessages();
                // storeAndForwardFragment is only assigned in createStep4UI when store-and-forward
                // is allowed, so this path depends on that dialog having been created.
                storeAndForwardFragment.dismiss();
            }
        });
    }

    public boolean allowSchedule() {

        // Returns false when the fragment has no parent manager, instead of failing on the call.
        return baseTransactionManagerFragment != null && baseTransactionManagerFragment.allowSchedule();
    }

    /**
     * Shows the failure banner. If the workflow object carries messages, its first message, cast
     * to CharSequence, replaces the default failure text.
     */
    protected void loadErrorMessages() {

        fillTopMessage(R.color.transactions_conclusion_step_fail_background, R.drawable.warning_error, R.string.general_alert,
                R.string.transactions_done_fail_operation);

        if (baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages() != null &&
                !baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages().isEmpty()) {
            TextView textTV = rootView.findViewById(R.id.message_layout_text_tv);
            textTV.setText((CharSequence) baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages().get(0));
        }
        UriIdlingResource.getUriIdlingResource().decrement(getClass());

    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is reset on every resume, not only at creation: no menu items, no tabs, no
        // elevation and no navigation icon. The default navigation listener and the menu refresh
        // then apply that state.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(true);
        baseTransactionManagerFragment.setDefaultBaseNavigationClickListener();
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();

        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }

    }

    /**
     * Shows the pending banner; its text is the first server message when present, else the
     * manager's conclusion message. A blank result keeps the default pending text set by
     * fillTopMessage.
     */
    protected void loadPendingMessages() {
        UriIdlingResource.getUriIdlingResource().increment(getClass());
        fillTopMessage(R.color.transactions_success_background, R.drawable.warning_alert,
                R.string.celero_success, R.string.transactions_done_pending_operation);

        final String successMessage = getSuccessMessage();
        if (StringUtils2.isNotBlank(successMessage)) {
            UriIdlingResource.getUriIdlingResource().increment(getClass());
            TextView textTV = rootView.findViewById(R.id.message_layout_text_tv);
            textTV.setText(successMessage);
            UriIdlingResource.getUriIdlingResource().decrement(getClass());
        }
        UriIdlingResource.getUriIdlingResource().decrement(getClass());

    }

    /**
     * Shows the success banner with the default text, then replaces it only when the manager's
     * conclusion message is not blank. Within that case a "changePassword" tag (compared ignoring
     * case), an eTransfers profile manager or a bulk operation manager each substitute their own
     * message, checked in that order. A blank conclusion message skips all of these overrides.
     */
    protected void loadSuccessMessages() {
        UriIdlingResource.getUriIdlingResource().increment(getClass());
        fillTopMessage(R.color.transactions_success_background, R.drawable.warning_success,
                R.string.celero_success, R.string.transactions_done_successful_operation);
        CharSequence successMessage = baseTransactionManagerFragment.getConclusionTopMessage();
        if (StringUtils2.isNotBlank(successMessage)) {
            UriIdlingResource.getUriIdlingResource().increment(getClass());
            TextView textTV = rootView.findViewById(R.id.message_layout_text_tv);

            if (baseTransactionManagerFragment.getTransactionTag() != null &&
                    baseTransactionManagerFragment.getTransactionTag()
                            .equalsIgnoreCase("changePassword")) {
                successMessage = getResources().getString(R.string.settings_private_change_password_change_successful);
            } else if (baseTransactionManagerFragment instanceof ETransfersProfileManager) {
                successMessage = ((ETransfersProfileManager) baseTransactionManagerFragment).getConclusionTopMessageWithHtml();
            } else if (baseTransactionManagerFragment instanceof BulkOperationManagerFragment) {
                successMessage = getString(R.string.transactions_done_successful_transaction);
            }
            textTV.setText(successMessage);
            UriIdlingResource.getUriIdlingResource().decrement(getClass());
        }
        UriIdlingResource.getUriIdlingResource().decrement(getClass());

    }


    @Override
    public void onDestroyView() {
        // The base dialog is closed before super.onDestroyView.
        closeBaseDialog();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }


    /**
     * Fetches the operation through the manager. Any failure shows the generic server error
     * warning and ignores the received message. A result marked with related operations opens the
     * generic details page as a dialog fragment titled with the bulk-operation string. Any other
     * result, including null, goes to showDetailsActivity, which handles the null case.
     */
    protected void getOperationDetails(final String operationId) {
        baseTransactionManagerFragment.getOperationDetailsLastStep(COMPONENT_TAG, operationId, new ResponseManagerResult<ResponseOperationDetail>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));

            }

            @Override
            public void onInterfaceResultSuccess(ResponseOperationDetail result) {


                // Boolean.TRUE.equals treats a null related-operations flag as false.
                if (result != null && result.getResult() != null && Boolean.TRUE.equals(result.getResult().getHasRelatedOperations())) {
                    OperationHelper operationHelper = new OperationHelper(false, result.getResult(), null, operationId, false);
                    GenericTransactionDetailObject obj = new GenericTransactionDetailObject(operationHelper, (MobileApplicationClass.getInstance().getTopActivity()).getResources().getString(R.string.bulkOperation_details_screen), null, true, true, getClass());
                    showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE, obj, GenericTransactionDetailObject.class);

                } else {
                    showDetailsActivity(result, operationId);
                }
            }
        });
    }

    @Override
    public void onLoadingStarted() {
        rootView.showLoadingView();
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource) {
        // Glide success: the loaded bitmap replaces the description image and the loading overlay
        // started by onLoadingStarted is removed.
        imageDescriptionOperationTransaction.setImageBitmap(resource);
        rootView.hideLoadingView();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // On a failed load the overlay is removed and the same tr_other fallback used in
        // setImageTransactionField is shown.
        rootView.hideLoadingView();
        imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
    }

    @Override
    public void onLoadingCancelled(@Nullable Drawable placeholder) {
        rootView.hideLoadingView();
    }

    /**
     * Opens the details activity for a result with a body, or shows the generic server error
     * warning otherwise. The extras carry the operation helper and a flag to turn off amount
     * coloring. The manager's toolbar title goes in as customTitle only when the page and its
     * toolbar configs exist.
     */
    protected void showDetailsActivity(ResponseOperationDetail result, String operationId) {

        if (result != null && result.getResult() != null) {

            OperationHelper operationHelper = new OperationHelper(false, result.getResult(), null, operationId, false);
            Intent i = new Intent(getActivity(), GenericDetailsActivity.class);
            if (baseTransactionManagerFragment != null && baseTransactionManagerFragment.getApplicationPage() != null
                    && baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs() != null) {
                i.putExtra("customTitle", baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().getTitle());
            }
            i.putExtra("objectDetails", operationHelper);
            i.putExtra("noColorAmount", true);

            startActivity(i);
        } else {

            showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }
}
