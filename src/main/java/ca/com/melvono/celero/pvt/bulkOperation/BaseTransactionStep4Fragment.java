/*
 * Shows the last, conclusion step of a transaction workflow as a child of a
 * NewBaseTransactionManagerFragment, which owns the workflow data and the network calls. onCreate
 * takes the parent fragment and its TransactionWorkflowObject. onCreateView then inflates the
 * layout and builds the screen through createStep4UI: the result banner chosen by progress status,
 * the header with image, description and amount, and the done and view-details buttons. When the
 * parent allows it, onCreateView also opens a store-and-forward dialog, and addToStoreAndForward
 * later closes it on success. Every view lookup goes through rootView, so onCreate and
 * onCreateView must run before the other methods touch views.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AmountParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.genericDetails.objects.GenericTransactionDetailObject;
import ca.com.melvono.celero.newbase.utils.OperationHelper;
import ca.com.melvono.celero.pvt.etransfers.profile.ETransfersProfileManager;
import ca.com.melvono.celero.pvt.transactions.StoreAndForwardFragment;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.GlobalizationAmountUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import textutils.StringUtils2;
import transactionresults.TransactionResults;

public class BaseTransactionStep4Fragment extends NewBaseFragment {

    /**
     * Tag passed to the parent manager on each request. It is computed once from the base class
     * object, so subclasses share this same value.
     */
    protected static Integer COMPONENT_TAG = BaseTransactionStep4Fragment.class.hashCode();

    protected FragmentManager fragmentManager;
    protected EbkButton doneButton;
    /**
     * Set in onCreate by casting getParentFragment, so this fragment must be hosted inside a
     * NewBaseTransactionManagerFragment for the cast to succeed.
     */
    private NewBaseTransactionManagerFragment baseTransactionManagerFragment;
    protected StoreAndForwardFragment storeAndForwardFragment;
    /**
     * Inflated in onCreateView or supplied through setRootView; every findViewById in this class
     * searches it.
     */
    private View rootView;
    /**
     * Reference to the parent's workflow object, taken in onCreate; it stays null when there is no
     * parent fragment.
     */
    private TransactionWorkflowObject transactionWorkflowObject;

    /**
     * Delegates to the parent and wraps the caller's callback. On failure it shows the error
     * banner before forwarding the message. On success it stores the output on the parent,
     * switches the banner to success and dismisses the dialog opened in onCreateView.
     */
    public void addToStoreAndForward(Date date, ResponseManagerResult<TransactionResults.ManagerOutput> transactionManagerResult){
        baseTransactionManagerFragment.addToStoreAndForward(COMPONENT_TAG, transactionWorkflowObject, date, new ResponseManagerResult<BaseTransactionOutput>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                showDialogTopErrorMessage(message, errorObj);
                transactionManagerResult.onInterfaceResultFailed(message, errorObj);
            }

            @Override
            public void onInterfaceResultSuccess(BaseTransactionOutput result) {
                baseTransactionManagerFragment.setTransactionOutput(result);
                // The caller gets null here; the real output is kept on the parent through
                // setTransactionOutput.
                transactionManagerResult.onInterfaceResultSuccess(null);
                loadSuccessMessages();
                storeAndForwardFragment.dismiss();
            }
        });
    }

    /**
     * A missing progress object is treated as UNKNOWN_ERROR, so it takes the error branch. For
     * example, status WARNING matches neither the success nor the error branch and leaves the
     * banner unchanged; any code other than the four listed loads the error texts.
     */
    protected void createStep4UI() {

        int conclusionStatusCode;
        if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress() != null)
            conclusionStatusCode = baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus();
        else
            conclusionStatusCode = ProgressStatusCode.UNKNOWN_ERROR.getCode();

        if (ProgressStatusCode.SUCCESS.getCode() == conclusionStatusCode
                || ProgressStatusCode.CART_PROCESS.getCode() == conclusionStatusCode) {
            loadSuccessMessages();
        } else if (ProgressStatusCode.PENDING_AUTHORIZATION.getCode() == conclusionStatusCode
                || ProgressStatusCode.WARNING.getCode() == conclusionStatusCode) {
            // pending and warning states keep the layout's default message
        } else {
            loadErrorMessages();

        }

        formatHeader();

        doneButtonAction();

        EbkButton clickableTextVerDetalles = rootView.findViewById(R.id.conclusion_view_details_button);
        // Details can only be fetched by operation id, so without one the button is hidden instead
        // of wired.
        if (transactionWorkflowObject.getOperationId() == null) {
            clickableTextVerDetalles.setVisibility(View.GONE);
        } else {
            clickableTextVerDetalles.setOnClickListener(view -> getOperationDetails(transactionWorkflowObject.getOperationId()));
        }
        // Clears any loading overlay left by the header image load or earlier work.
        hideLoading();
    }

    public void doneButtonAction() {
        doneButton.setOnClickListener(view -> {
            // Done only navigates back; it does not reset or commit anything on the parent.
            navigationGoBack();
        });
    }

    /**
     * Fills the banner's icon, title and body text from resource ids. All three views are looked
     * up inside transaction_message_layout.
     */
    protected void fillTopMessage(int colorId, int iconId, int titleId, int contentId) {
        ConstraintLayout successMessageLayout = rootView.findViewById(R.id.transaction_message_layout);
        ((ImageView) (successMessageLayout.findViewById(R.id.message_icon))).setImageResource(iconId);
        ((TextView) (successMessageLayout.findViewById(R.id.conclusion_step_success_title))).setText(getString(titleId));
        ((TextView) (successMessageLayout.findViewById(R.id.message_layout_text_tv))).setText(getString(contentId));
    }

    /**
     * Picks the header text in order: formatted header amount, then header text, then nothing.
     * Example: a header amount is parsed with the currency's decimal format, formatted with the
     * currency pattern and shown in two text sizes. If parsing throws, the raw amount string is
     * shown plainly by the final setText.
     */
    protected void formatHeader() {
        setImageTransactionField();

        setDescriptionField();

        TextView amountTextView = rootView.findViewById(R.id.transaction_detail_amount);
        CharSequence text;

        if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderAmount())) {
            text = transactionWorkflowObject.getHeaderAmount();
            DecimalFormat decimalFormat = GlobalizationAmountUtils.getDecimalFormat(transactionWorkflowObject.getHeaderCurrency(), true);

            try {
                String formattedAmount = CurrencyUtils.formatCurrencyWithPattern(transactionWorkflowObject.getHeaderCurrency(),
                        AmountParser.parseNumber(transactionWorkflowObject.getHeaderAmount(), decimalFormat));
                text = formattedAmount;

                amountTextView.setText(ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(formattedAmount,
                        transactionWorkflowObject.getHeaderCurrency(),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
                // Returning here keeps the final setText from replacing the two-size styled text
                // with the plain string.
                return;

            } catch (NullPointerException | NumberFormatException nullPointerException) {
                //DO NOTHING
            }
        } else if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderText()) && !transactionWorkflowObject.getHeaderText().equals("-")) {
            text = ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(transactionWorkflowObject.getHeaderText(),
                    transactionWorkflowObject.getHeaderCurrency(),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize));

        } else {
            // With neither an amount nor a usable header text the view is hidden, and the return
            // skips setting any text.
            amountTextView.setVisibility(View.GONE);
            return;
        }

        amountTextView.setText(text);
    }


    /**
     * Asks the parent for the operation's details. A failure or an empty result shows the generic
     * server error warning. Otherwise it wraps the result in an OperationHelper and opens the
     * generic details page as a dialog, passing this class as the origin.
     */
    protected void getOperationDetails(String operationId) {

        baseTransactionManagerFragment.getOperationDetailsLastStep(COMPONENT_TAG, operationId, new ResponseManagerResult<ResponseOperationDetail>() {

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
            }

            @Override
            public void onInterfaceResultSuccess(ResponseOperationDetail result) {
                if (result != null && result.getResult() != null) {
                    OperationHelper operationHelper = new OperationHelper(false, result.getResult(), null, operationId, true);

                    GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(operationHelper,
                            MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.generic_transactions_details_title), null, true, true, getClass());
                    showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE, genericTransactionDetailObject, GenericTransactionDetailObject.class);
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                }
            }
        });

    }

    /**
     * Only a SuperRelativeLayout root has a loading overlay; with any other root, or a null one,
     * this does nothing.
     */
    @Override
    public void hideLoading() {
        if (rootView instanceof SuperRelativeLayout)
            ((SuperRelativeLayout) rootView).hideLoadingView();
    }

    /**
     * Shows the failure banner, then replaces its body with the first workflow message when the
     * list has at least one entry.
     */
    protected void loadErrorMessages() {
        fillTopMessage(R.color.transactions_conclusion_step_fail_background, R.drawable.warning_error, R.string.general_alert, R.string.transactions_done_fail_operation);
        // The message list is read from the parent's workflow object, not from the cached
        // transactionWorkflowObject field.
        if (baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages() != null && !baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages().isEmpty()) {
            ((TextView) (rootView.findViewById(R.id.message_layout_text_tv))).setText(baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages().get(0));
        }
        UriIdlingResource.getUriIdlingResource().decrement(getClass());
    }

    /**
     * Shows the success banner. If the parent has a conclusion message, that message replaces the
     * body text. Each UriIdlingResource increment has a matching decrement in the same path, so
     * the counter ends where it started.
     */
    protected void loadSuccessMessages() {
        UriIdlingResource.getUriIdlingResource().increment(getClass());
        fillTopMessage(R.color.transactions_success_background, R.drawable.warning_success, R.string.celero_success, R.string.transactions_done_successful_operation);
        CharSequence conclusionTopMessage = baseTransactionManagerFragment.getConclusionTopMessage();

        if (StringUtils2.hasText(conclusionTopMessage)) {
            UriIdlingResource.getUriIdlingResource().increment(getClass());

            TextView top_message = rootView.findViewById(R.id.message_layout_text_tv);
            // The tag is compared case-insensitively. For a password change a fixed success string
            // replaces the parent's message.
            if (baseTransactionManagerFragment.getTransactionTag() != null && baseTransactionManagerFragment.getTransactionTag().equalsIgnoreCase("changePassword")) {
                conclusionTopMessage = getResources().getString(R.string.settings_private_change_password_change_successful);
            } else {
                // An ETransfersProfileManager parent provides its own HTML version of the message
                // instead.
                if (baseTransactionManagerFragment instanceof ETransfersProfileManager) {
                    conclusionTopMessage = ((ETransfersProfileManager) baseTransactionManagerFragment).getConclusionTopMessageWithHtml();
                }
            }

            top_message.setText(conclusionTopMessage);
            UriIdlingResource.getUriIdlingResource().decrement(getClass());
        }
        UriIdlingResource.getUriIdlingResource().decrement(getClass());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragment manager is kept here for subclasses; the store-and-forward dialog is
        // shown through getChildFragmentManager directly.
        fragmentManager = getChildFragmentManager();

        baseTransactionManagerFragment = (NewBaseTransactionManagerFragment) getParentFragment();
        if (baseTransactionManagerFragment != null) {
            // Registers this fragment as the parent's current view, so later parent callbacks
            // reach it.
            baseTransactionManagerFragment.setBaseView(this);
            transactionWorkflowObject = baseTransactionManagerFragment.getTransactionWorkflowObject();
        }

        // Only a PrivateCoordinator can hide the bottom navigation; with other coordinators the
        // bar is left as it is.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_base_transaction_step_4, container, false);
        hideLoading();
        // doneButton must be found before createStep4UI, which sets its click listener.
        doneButton = rootView.findViewById(R.id.conclusion_done_button);
        createStep4UI();
        createFloatingActionButton();



        // The dialog is shown over the finished screen and is dismissed by the success path of
        // addToStoreAndForward.
        if (baseTransactionManagerFragment.allowToStoreAndForward()) {
            storeAndForwardFragment = StoreAndForwardFragment.newInstance();
            storeAndForwardFragment.show(getChildFragmentManager(), "tag");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the toolbar is reset to an empty menu, with no tabs, no elevation and no
        // navigation icon. Then the default listener is restored and the menu is rebuilt.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(true);
        baseTransactionManagerFragment.setDefaultBaseNavigationClickListener();
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();

    }

    /**
     * The layout's default description is kept when the workflow has none, or when it is null or
     * empty.
     */
    protected void setDescriptionField() {
        TextView descriptionTransactionTextView = rootView.findViewById(R.id.transaction_detail_description);
        if (transactionWorkflowObject != null) {
            if (transactionWorkflowObject.getTransactionDescription() != null && !transactionWorkflowObject.getTransactionDescription().isEmpty()) {
                descriptionTransactionTextView.setText(transactionWorkflowObject.getTransactionDescription());
            }
        }
    }

    /**
     * Image in order: a nonzero resource id, then the detail image loaded through EbkGlideHelper,
     * then the tr_other fallback. During the asynchronous load the overlay shows on start. A
     * failure or a cancel hides it, and a failure also falls back to tr_other.
     */
    protected void setImageTransactionField() {

        ImageView imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        if (transactionWorkflowObject.getImageResource() != 0) {
            imageDescriptionOperationTransaction.setImageResource(transactionWorkflowObject.getImageResource());
        } else {
            if (transactionWorkflowObject.getDetailImage() != null) {
                EbkGlideHelper.loadBitmapFromResource(transactionWorkflowObject.getDetailImage(), new EbkGlideCustomTargetBitmapListener() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource) {
                        imageDescriptionOperationTransaction.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadingStarted() {
                        showLoading();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
                        hideLoading();
                    }

                    @Override
                    public void onLoadingCancelled(@Nullable Drawable placeholder) {
                        hideLoading();
                    }
                });
            } else {
                imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
            }
        }
    }

    /**
     * Lets a caller replace the root used for every view lookup.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void showLoading() {
        if (rootView instanceof SuperRelativeLayout)
            ((SuperRelativeLayout) rootView).showLoadingView();
    }

    protected boolean allowSchedule() {
        // Returns false when there is no parent, or when the parent does not allow scheduling.
        return baseTransactionManagerFragment != null && baseTransactionManagerFragment.allowSchedule();
    }

    protected void createFloatingActionButton() {
        FloatingActionShortcutsManager floatingButtonOptions = baseTransactionManagerFragment.getFloatingButtonOptions();
        // The shortcut button appears only when all of these hold: the parent provides options, an
        // operation id exists, the fragment is attached to an activity and no dialog is open.
        if (floatingButtonOptions != null && transactionWorkflowObject != null && StringUtils2.isNotEmpty(transactionWorkflowObject.getOperationId()) && getActivity() != null && !isDialogOpen()) {
            showFloatingActionButton(floatingButtonOptions);
        }
    }
}
