/*
 * Shows the confirmation step of a transaction flow and runs the confirm action. onCreate finds
 * the manager fragment in the activity and takes its TransactionWorkflowObject. onCreateView
 * renders the header amount, details list, disclaimer, image and description from them, so both
 * must be set before the view is built. On confirm, the fragment drops one details row, asks the
 * presenter for user credentials, and then calls the manager's authentication service whether or
 * not that succeeds. The service result decides whether to execute directly, move to the next
 * page, or show an error that leads to the dashboard.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;

import ca.com.melvono.celero.adapters.transactions.GenericTransactionKeyValueAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.BaseCoordinator;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialView;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class NewBaseTransactionStep2Fragment extends NewBaseFragment implements UserCredentialView, EbkGlideCustomTargetBitmapListener {

    /**
     * Identity hash of the Class object, so it is the same for every instance within one process
     * but can differ between runs. It is passed as the tag to the credential and authentication
     * calls.
     */
    protected static Integer COMPONENT_TAG = NewBaseTransactionStep2Fragment.class.hashCode();

    /**
     * Set by Moxy through the presenters binder before it is used in getConfirmButtonAction.
     */
    @InjectPresenter
    UserCredentialPresenter userCredentialPresenter;

    protected SuperRelativeLayout rootView;
    protected TextView alertTextView;
    private ImageView imageDescriptionOperationTransaction;

    protected NewBaseTransactionManagerFragment baseTransactionManagerFragment;
    /**
     * Stays empty unless a manager fragment is found in onCreate.
     */
    private String confirmLabel = "";
    /**
     * Ensures resetUmbracoContent removes at most one details row per fragment instance.
     */
    private boolean umbracoContentRemoved = false;
    protected TransactionWorkflowObject transactionWorkflowObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Every fragment is checked, so if several managers are present the last one in the
            // list wins.
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewBaseTransactionManagerFragment) {
                    baseTransactionManagerFragment = (NewBaseTransactionManagerFragment) fragment;
                    confirmLabel = baseTransactionManagerFragment.getBtnConfirmLabel();
                }
            }
        }

        // With no manager, both fields stay null, and onCreateView and onResume then fail on
        // dereference, so this step needs a manager in the same FragmentManager.
        if (baseTransactionManagerFragment != null) {
            baseTransactionManagerFragment.setBaseView(this);
            transactionWorkflowObject = baseTransactionManagerFragment.getTransactionWorkflowObject();
        }

        UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The calls below run in this order because initializeElementsFromUI assigns
        // imageDescriptionOperationTransaction, which setImageTransactionField later uses.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_new_base_transaction_step2, container, false);
        initializeElementsFromUI();
        formatHeader();
        formatDetailsList();
        formatUmbracoDisclaimer();
        setImageTransactionField();
        setDescriptionField();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) this.baseCoordinator).hideBottomNavigationView();
        }
        // An empty menu list removes toolbar menu items on this step, and the navigation icon is
        // redirected to the manager's previous page.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        baseTransactionManagerFragment.setCustomBaseNavigationIconClickListener(v -> baseTransactionManagerFragment.previousPage());

        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();

        // Sends a focus accessibility event to the toolbar's sixth child only when the toolbar and
        // that child exist.
        if(toolbar != null && toolbar.getChildAt(5) != null)
            toolbar.getChildAt(5).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        // Refreshed on each resume so the page object matches the manager's current page.
        applicationPage = baseTransactionManagerFragment.getApplicationPage();
    }

    @Override
    public void formatToolbarIcons () { }

    /**
     * Also rerun by setRootView. The alert line is shown only when the manager's confirmation top
     * message is not blank and is hidden otherwise.
     */
    protected void initializeElementsFromUI() {
        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        alertTextView = rootView.findViewById(R.id.transaction_step_2_alert_text);
        if (alertTextView != null) {
            if (StringUtils2.isNotBlank(baseTransactionManagerFragment.getConfirmationTopMessage())) {
                alertTextView.setVisibility(View.VISIBLE);
                alertTextView.setText(baseTransactionManagerFragment.getConfirmationTopMessage());
            } else {
                alertTextView.setVisibility(View.GONE);
            }
        }

        showBottomButtons();
        rootView.hideLoadingView();
    }

    public void showBottomButtons() {
        // confirmBtn is used without a null check, so the layout must contain it; the cancel
        // button is optional.
        EbkButton confirmBtn = rootView.findViewById(R.id.confirm_btn);
        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        confirmBtn.setText(confirmLabel);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Marks the idling resource busy before the asynchronous confirmation begins.
                UriIdlingResource.getUriIdlingResource().increment(getClass());
                // Blocks repeat taps while the request starts; the delayed task below turns the
                // button back on after 1000 ms whatever the outcome.
                view.setEnabled(false);

                getConfirmButtonAction();

                // Re-enable the button after a short delay to prevent double submission
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 1000);
            }
        });

        if(cancelBtn != null) {
            cancelBtn.setOnClickListener(v -> showMessageCancel());
        }
    }

    /**
     * Removes the disclaimer row first, then requests credentials. The answer arrives in
     * onUserCredentialSuccess or onUserCredentialFailed, and both continue to callAdaptiveService.
     */
    public void getConfirmButtonAction() {

        resetUmbracoContent();

        userCredentialPresenter.getCredentialsUser(COMPONENT_TAG);
    }

    /**
     * Outcomes: if execution is allowed and the requested credentials list is empty, the
     * transaction runs without credentials and the manager jumps to the last page with the stored
     * output. If the list has entries, the manager moves to the next page. If the list is null,
     * nothing further happens. If execution is not allowed, an error alert is shown.
     */
    private void callAdaptiveService() {
        baseTransactionManagerFragment.getTransactionAuthenticationService(COMPONENT_TAG, new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                showDialogTopErrorMessage(message, errorObj);
            }

            @Override
            public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput output) {
                if (output.isAllowExecution()) {
                    if (output.getRequestedCredentials() != null) {
                        if (output.getRequestedCredentials().isEmpty()) {
                            baseTransactionManagerFragment.executeTransactionWithoutCredentials(COMPONENT_TAG, transactionWorkflowObject, new ResponseManagerResult<BaseTransactionOutput>() {
                                @Override
                                public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                                    showDialogTopErrorMessage(message, errorObj);
                                }

                                @Override
                                public void onInterfaceResultSuccess(BaseTransactionOutput result) {
                                    baseTransactionManagerFragment.setTransactionOutput(result);
                                    baseTransactionManagerFragment.goToLastPage();
                                }
                            });
                        } else {
                            baseTransactionManagerFragment.nextPage();
                        }
                    }
                } else {
                    AlertButtonClickListener okButton = () -> gotoDashboard();
                    // Shows the alert with no title and the generic server error text; its single
                    // button calls gotoDashboard.
                    showAlertWithOneButton(null, getResources().getString(R.string.error_generic_server_error_message), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), okButton),
                            AlertDialogFragment.AlertType.ERROR.getValue(), true);
                }
            }
        });
    }

    @Override
    public void onUserCredentialSuccess(UserCredentialResponse userCredentialResponse) {
        // The credentials are stored on the manager before the service call, so later pages can
        // read them from there.
        baseTransactionManagerFragment.setUserCredentials(userCredentialResponse);
        callAdaptiveService();
    }

    @Override
    public void onUserCredentialFailed(String message, ErrorObj errorObj) {
        // A credential failure still proceeds to the service, without storing credentials and
        // without showing this error.
        callAdaptiveService();
    }

    @Override
    public boolean onBackPressed() {
        showMessageCancel();
        return super.onBackPressed();
    }

    /**
     * The disclaimer is rendered as HTML. A link movement method is attached only when the
     * rendered text contains links, and is cleared otherwise.
     */
    private void formatUmbracoDisclaimer() {
        TextView disclaimerBottomTv = rootView.findViewById(R.id.umbraco_disclaimer_bottom);
        if (StringUtils2.isNotBlank(baseTransactionManagerFragment.getUmbracoConfirmContent())) {
            disclaimerBottomTv.setText(FormatterUtils.getHTMLText(baseTransactionManagerFragment.getUmbracoConfirmContent()));
            disclaimerBottomTv.setVisibility(View.VISIBLE);
            disclaimerBottomTv.setMovementMethod(FormatterUtils.hasLinksInString(disclaimerBottomTv.getText()) ? LinkMovementMethod.getInstance() : null);
        } else {
            disclaimerBottomTv.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the last details entry only when the list is non-empty, disclaimer content exists and
     * nothing was removed before. For example, with 4 rows the first confirm tap removes index 3,
     * and later taps remove nothing because of the flag.
     */
    private void resetUmbracoContent() {
        if (!umbracoContentRemoved && transactionWorkflowObject.getDetailsList() != null && !transactionWorkflowObject.getDetailsList().isEmpty() && !TextUtils.isEmpty(baseTransactionManagerFragment.getUmbracoConfirmContent())) {
            int lastIndex = transactionWorkflowObject.getDetailsList().size() - 1;
            transactionWorkflowObject.getDetailsList().remove(lastIndex);
            umbracoContentRemoved = true;
        }
    }

    /**
     * Picks one of three header forms. An amount with a currency is formatted by
     * MobileCurrencyUtils; an amount without one is shown raw with the label "CAD"; with no
     * amount, the header text is used unless it is blank or "-", and otherwise the view is hidden.
     */
    public void formatHeader() {
        TextView amountLabelTv = rootView.findViewById(R.id.transaction_detail_amount);
        amountLabelTv.setVisibility(View.VISIBLE);
        if (StringUtils2.isNotBlank(transactionWorkflowObject.getHeaderAmount())) {
            String currency;
            String valueAmount;

            if (StringUtils2.isNotBlank(transactionWorkflowObject.getHeaderCurrency())) {
                valueAmount = MobileCurrencyUtils.formatAmountWithCurrency(transactionWorkflowObject.getHeaderCurrency(), transactionWorkflowObject.getHeaderAmount());
                currency = transactionWorkflowObject.getHeaderCurrency();
            } else {
                valueAmount = transactionWorkflowObject.getHeaderAmount();
                currency = "CAD";
            }

            set2SizesAmountText(amountLabelTv, valueAmount, currency, R.dimen.AccountListAmountTextSize,
                    R.dimen.AccountListCurrencyTextSize);

        } else if (StringUtils2.isNotBlank(transactionWorkflowObject.getHeaderText()) && !transactionWorkflowObject.getHeaderText().equalsIgnoreCase("-")) {
            amountLabelTv.setText(transactionWorkflowObject.getHeaderText());
        } else {
            amountLabelTv.setVisibility(View.GONE);
        }
    }

    private void set2SizesAmountText(TextView textView, String amount, String currency, int firstTextSize, int lastTextSize) {
        // Dimension resources are turned into pixel sizes through the application context, so this
        // works even when the fragment is detached.
        int amountSize = MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(firstTextSize);
        int currencySize = MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(lastTextSize);
        textView.setText(ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(amount, currency, amountSize, currencySize));
    }

    public void formatDetailsList() {
        RecyclerView detailRv = rootView.findViewById(R.id.details_key_value_lv);
        // The layout manager is set only while attached to an activity, but the adapter is set in
        // every case.
        if (getActivity() != null) {
            detailRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        GenericTransactionKeyValueAdapter genericTransactionKeyValueAdapter = new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, transactionWorkflowObject.getDetailsList(), true, 1);
        detailRv.setAdapter(genericTransactionKeyValueAdapter);
    }

    public void setImageTransactionField() {
        // Image priority: a non-zero resource id wins and also sets the content description;
        // otherwise a detail image is loaded asynchronously; otherwise a default drawable is
        // shown.
        if (transactionWorkflowObject.getImageResource() != 0) {
            imageDescriptionOperationTransaction.setImageResource(transactionWorkflowObject.getImageResource());
            imageDescriptionOperationTransaction.setContentDescription(transactionWorkflowObject.getTransactionDescription());

        } else if (transactionWorkflowObject.getDetailImage() != null) {
            // Results come back through this fragment's onLoadingStarted, onResourceReady,
            // onLoadFailed and onLoadingCancelled callbacks.
            EbkGlideHelper.loadBitmapFromResource(transactionWorkflowObject.getDetailImage(), this);
        } else {
            imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
        }
    }

    public void setDescriptionField() {
        TextView transactionDescriptionTv = rootView.findViewById(R.id.transaction_detail_description);
        // The text is left unchanged when the workflow object or its description is null or empty.
        if (transactionWorkflowObject != null && transactionWorkflowObject.getTransactionDescription() != null &&
                !transactionWorkflowObject.getTransactionDescription().isEmpty()) {
            // When the description equals the profile page title string, getText is used so any
            // styling in that resource is kept, instead of the plain String.
            transactionDescriptionTv.setText(transactionWorkflowObject.getTransactionDescription().equals(getResources().getString(R.string.etransfers_profile_page_title)) ?
                    getText(R.string.etransfers_profile_page_title) : transactionWorkflowObject.getTransactionDescription());
        }
    }

    public TransactionWorkflowObject getTransactionWorkflowObject() {
        return transactionWorkflowObject;
    }

    /**
     * Only replaces the reference; the views already built are not redrawn.
     */
    public void setTransactionWorkflowObject(TransactionWorkflowObject transactionWorkflowObject) {
        this.transactionWorkflowObject = transactionWorkflowObject;
    }

    public void setRootView(View rootView) {
        // The view must be a SuperRelativeLayout or the cast throws; the alert text and buttons
        // are then rebound on the new view.
        this.rootView = (SuperRelativeLayout) rootView;
        initializeElementsFromUI();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        rootView.hideLoadingView();
        // On a failed load, the same default drawable used when no image is given is shown.
        imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource) {
        rootView.hideLoadingView();
        imageDescriptionOperationTransaction.setImageBitmap(resource);
    }

    @Override
    public void onLoadingStarted() {
        // The root loading view covers the screen while the asynchronous image load runs.
        rootView.showLoadingView();
    }

    @Override
    public void onLoadingCancelled(@Nullable Drawable placeholderDrawable) {
        rootView.hideLoadingView();
    }

    @Override
    public void showLoading() {
        // The presenter's loading callbacks use the same root loading view as the image load.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
}
