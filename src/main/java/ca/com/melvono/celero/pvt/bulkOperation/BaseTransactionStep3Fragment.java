/*
 * Runs the credential-validation step of a transaction inside a parent
 * NewBaseTransactionManagerFragment. onCreate reads the credential list from the parent's
 * presenter, and onCreateView builds one tab per credential, binds them to a ViewPager2 and the
 * activity's tab layout, and tracks the selected page. On confirm, the entered token is sent
 * either through an injected ExecuteTransactionWithCredentials or through the parent. The outcome
 * goes to an injected ResponseManagerResult, or to a default one that stores the output and jumps
 * to the last page. onResume and onPause switch the parent's toolbar tabs and elevation on and
 * off.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.EventListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;
import ca.com.melvono.celero.pvt.transactionsEngine.credentials.GenericTransactionTokenFormFragment;
import ca.com.melvono.celero.pvt.transactionsEngine.credentials.GenericTransactionValidation;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.List;

import tabs.TabItem;
import tabs.TabPagerBinder;

public class BaseTransactionStep3Fragment extends NewBaseFragment {

    /**
     * Hash of the Class object, passed as the component id on every execute call. It is static and
     * not final, so it is one value shared by all instances.
     */
    protected static Integer COMPONENT_TAG = BaseTransactionStep3Fragment.class.hashCode();

    private SuperRelativeLayout rootView;

    /**
     * The validation fragment of the page currently shown; replaced by the page-change callback
     * and read when confirm is tapped.
     */
    private GenericTransactionValidation selectedGenericTransactionFragment;
    /**
     * Optional injected result handler; while null, a default handler is built on each request.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeCredentialsManagerResult;
    /**
     * Credential at the same index as the selected page, so it always pairs with
     * selectedGenericTransactionFragment.
     */
    private TransactionCredential selectTransactionCredential;
    /**
     * Filled in onCreate from the parent's presenter; stays null when there is no parent fragment.
     */
    private List<TransactionCredential> transactionAuthenticationServiceCredentials;
    private NewBaseTransactionManagerFragment newBaseTransactionManagerFragment;
    /**
     * Optional injected executor; when null, the request goes through the parent fragment's own
     * method.
     */
    private ExecuteTransactionWithCredentials executeTransactionWithCredentials;

    // The title items built per credential type are discarded; the returned tab is always empty.
    private TabItem createTab(TransactionCredential transactionCredential) {
        // getCredentialType can return null for an unknown access code type, and switching on a
        // null enum throws, hence the guard.
        CredentialType credentialType = CredentialType.getCredentialType(transactionCredential.getAccessCodeType());
        if(credentialType != null) {
            switch (credentialType) {
                case OTP:
                    new TabFragmentControllerPhone.TabFragmentItem(R.string.transactions_validation_sms);
                    break;
                case VASCO_TOKEN:
                    new TabFragmentControllerPhone.TabFragmentItem(GenericTransactionTokenFormFragment.TokenType.EMAIL_TOKEN.getTitleId());
                    break;
            }
        }

        return new TabItem(null, null);
    }

    /**
     * Checked on every call, so a handler injected after creation still takes effect. The default
     * handler shows a top error dialog on failure. On success it hands the output to the parent
     * and moves to its last page.
     */
    private ResponseManagerResult<BaseTransactionOutput> getExecuteCredentialsResponseManagerResult() {
        if (executeCredentialsManagerResult != null) {
            return executeCredentialsManagerResult;
        }
        return new ResponseManagerResult<BaseTransactionOutput>() {
            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                showDialogTopErrorMessage(errorMessage, errorObj);
            }

            @Override
            public void onInterfaceResultSuccess(BaseTransactionOutput transactionOutput) {
                newBaseTransactionManagerFragment.setTransactionOutput(transactionOutput);
                newBaseTransactionManagerFragment.goToLastPage();
            }
        };
    }

    /**
     * Does nothing until a page is selected. TextUtils.isEmpty treats both null and "" as missing,
     * which triggers the fill-all warning instead of a request. Otherwise it sends the
     * credential's access code type as a string, the token and the parent's workflow object.
     */
    private void getSecurityTokenValue() {
        if (selectedGenericTransactionFragment != null) {
            String token = selectedGenericTransactionFragment.getInputToken();
            if (!TextUtils.isEmpty(token)) {
                // An injected executor takes precedence over the parent's
                // executeTransactionWithCredentials.
                if (executeTransactionWithCredentials != null) {
                    executeTransactionWithCredentials.execute(COMPONENT_TAG,
                            String.valueOf(selectTransactionCredential.getAccessCodeType()),
                            token,
                            newBaseTransactionManagerFragment.getTransactionWorkflowObject(),
                            getExecuteCredentialsResponseManagerResult());
                } else {
                    newBaseTransactionManagerFragment.executeTransactionWithCredentials(COMPONENT_TAG,
                            String.valueOf(selectTransactionCredential.getAccessCodeType()),
                            token,
                            newBaseTransactionManagerFragment.getTransactionWorkflowObject(),
                            getExecuteCredentialsResponseManagerResult());
                }
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.error_fill_all));
            }
        }
    }

    /**
     * With a null or empty credential list, nothing is bound, the loading view is not hidden here,
     * and the selection fields stay null, so confirm is ignored.
     */
    private void initCredentialsTabs() {
        // Raw list holding exactly one tab per credential in the same order. This is why a pager
        // position indexes both lists, for example position 1 gives the second tab and the second
        // credential.
        List tabs = new ArrayList<>();

        if (transactionAuthenticationServiceCredentials != null && transactionAuthenticationServiceCredentials.size() > 0) {
            for (TransactionCredential transactionCredential : transactionAuthenticationServiceCredentials) {
                tabs.add(createTab(transactionCredential));
            }

            rootView.hideLoadingView();

            ViewPager2 viewPager2 = rootView.findViewById(R.id.validation_viewpager);
            // Assumes the host activity is a NewBaseActivity; the same tab list backs both the
            // pager and the activity's tab layout.
            TabPagerBinder.bind(this, tabs, viewPager2, ((NewBaseActivity) getActivity()).getTabLayout());

            // Seeds the selection with page 0 so a confirm tap works before any page change is
            // reported.
            this.selectedGenericTransactionFragment = (GenericTransactionValidation) ((TabItem) tabs.get(0)).getFragment();
            this.selectTransactionCredential = transactionAuthenticationServiceCredentials.get(0);
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    selectedGenericTransactionFragment = (GenericTransactionValidation) ((TabItem) tabs.get(position)).getFragment();
                    selectTransactionCredential = transactionAuthenticationServiceCredentials.get(position);
                }
            });
        }
    }

    private void initializeElementsFromUI() {
        EbkButton buttonConfirm = rootView.findViewById(R.id.confirm_button);
        // The token is read at click time, not when the view is built.
        buttonConfirm.setOnClickListener(v -> getSecurityTokenValue());
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment is not nested; any other parent type fails the cast with
        // ClassCastException.
        newBaseTransactionManagerFragment = (NewBaseTransactionManagerFragment) getParentFragment();
        if (newBaseTransactionManagerFragment != null) {
            newBaseTransactionManagerFragment.setBaseView(this);
            transactionAuthenticationServiceCredentials = newBaseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before the two init calls below, because both look up views in
        // it; the fragment manager attaches it, hence false.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_new_base_transaction_step_3, container, false);
        initializeElementsFromUI();
        // Relies on onCreate having already loaded the credential list.
        initCredentialsTabs();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the tabs and elevation that onResume turns on.
        newBaseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
        newBaseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bottom navigation is hidden only when the coordinator is a PrivateCoordinator.
        if(baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }

        // An empty id list leaves no toolbar menu items for this step.
        newBaseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        newBaseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(true);
        newBaseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(true);
        // The navigation icon steps back through the parent's pages.
        newBaseTransactionManagerFragment.setCustomBaseNavigationIconClickListener(new EventListener(view -> newBaseTransactionManagerFragment.previousPage()));
        // Keeps the inherited applicationPage pointing at the parent's page.
        applicationPage = newBaseTransactionManagerFragment.getApplicationPage();
        newBaseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);

        // Called last so the toolbar reflects all the settings made above.
        newBaseTransactionManagerFragment.updateToolbarMenuForExistingFragment();
    }

    /**
     * May be called before or after the view is created; it is read at request time.
     */
    public void setExecuteCredentialsManagerResult(ResponseManagerResult<BaseTransactionOutput> executeCredentialsManagerResult) {
        this.executeCredentialsManagerResult = executeCredentialsManagerResult;
    }

    public void setExecuteTransactionWithCredentials(ExecuteTransactionWithCredentials executeTransactionWithCredentials) {
        this.executeTransactionWithCredentials = executeTransactionWithCredentials;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    /**
     * Lets a host replace the parent's execution path; the implementation must report to the given
     * non-null result handler.
     */
    public interface ExecuteTransactionWithCredentials {
        void execute(Integer componentId, String transactionCredentialId,
                     String accessCode,
                     TransactionWorkflowObject workflowObject,
                     @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult);
    }

}
