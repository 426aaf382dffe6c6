/*
 * Hosts three step fragments, listed by getPages, inside the base transaction manager. The
 * transaction hooks return null or zero, or do nothing. The steps keep what the user enters in one
 * insertion-ordered map through updateList, removeDetail and getDetail, and pick individual or
 * company texts from the loaded content. username, isSmallBusiness and the hide-loading callback
 * are plain fields set by newInstance, not fragment arguments.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Wizard host for the first-time login steps; the steps share the values they collect through
 * the details map kept here.
 */
public class FirstTimeLoginManager extends NewBaseTransactionManagerFragment {

    /**
     * LinkedHashMap keeps keys in the order they were first put. Putting an existing key again
     * replaces its value but keeps its place.
     */
    private final LinkedHashMap<String, String> detailsList = new LinkedHashMap<>();

    private String username;
    private boolean isSmallBusiness;
    private HideLoadingInterface hideLoadingInterface;

    public static FirstTimeLoginManager newInstance(String username, boolean isSmallBusiness, HideLoadingInterface hideLoadingInterface) {
        FirstTimeLoginManager fragment = new FirstTimeLoginManager();
        // Written straight onto the instance, so these values exist only in this object and are
        // not saved with the fragment.
        fragment.username = username;
        fragment.isSmallBusiness = isSmallBusiness;
        fragment.hideLoadingInterface = hideLoadingInterface;
        return fragment;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public int getTransactionId() {
        return 0;
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        // A new list on every call, holding step 1, step 2 and step 3 in that order.
        List<Class<? extends NewBaseFragment>> fragments = new ArrayList<>();
        fragments.add(FirstTimeLoginStep1Fragment.class);
        fragments.add(FirstTimeLoginStep2Fragment.class);
        fragments.add(FirstTimeLoginStep3Fragment.class);
        return fragments;
    }

    @Override
    public void onResume() {
        // Hides the login screen's loading view only when the host is a LoginActivity.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }
        super.onResume();
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // No floating shortcuts on these steps.
        return null;
    }

    /**
     * This hook and the three that follow are empty: nothing runs and
     * onTransactionExecutionFinished is not called.
     */
    @Override
    public void executeTransactionWithoutCredentials(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished) {
    }

    @Override
    public void executeTransactionWithCredentials(Integer transactionId, String securityTokenrequestId, String token, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished) {
    }

    @Override
    public void addToStoreAndForward(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, Date schedulerDate, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished) {
    }

    @Override
    public void addToCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished) {
    }

    @Override
    public void editCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished) {
    }

    /**
     * Transaction input from contact details is ignored.
     */
    @Override
    public void setTransactionInput(List<ContactDetailValue> variableContent) {
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return null;
    }

    /**
     * Leaves the flow: the host is told to hide the login loading view and the screen goes back to
     * the login.
     */
    public void onCancel() {
        // The result is set before leaving, so the caller receives it when this screen closes.
        if (hideLoadingInterface != null) {
            hideLoadingInterface.setResultToHideLoading();
        }
        // A PublicActivity host returns to the login; any other host is just finished, and with no
        // activity nothing happens.
        if (getActivity() instanceof PublicActivity) {
            ((PublicActivity) getActivity()).returnToLogin();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    void updateList(String key, String value) {
        // A duplicate key overwrites the earlier value, and null values are stored as given.
        detailsList.put(key, value);
    }

    void removeDetail(String key) {
        detailsList.remove(key);
    }

    /**
     * Missing keys give an empty string rather than null.
     */
    String getDetail(String key) {
        // A key stored with a null value still returns null, because containsKey is true for it.
        if (detailsList.containsKey(key)) {
            return detailsList.get(key);
        }
        return "";
    }

    public LinkedHashMap<String, String> getDetailsList() {
        // Returns the live map, not a copy, so changes made by the caller show up in later
        // getDetail calls.
        return detailsList;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSmallBusiness() {
        return isSmallBusiness;
    }

    public HideLoadingInterface getHideLoadingInterface() {
        return hideLoadingInterface;
    }

    /**
     * Picks the company variant for small businesses, else the individual one; null while the
     * content is not loaded or has no entry with that id.
     */
    ResponseContent.ResponseContentResult getUmbracoContent(UmbracoEnum individual, UmbracoEnum company) {
        // The tag is read before the null check, so whichever enum value is chosen must be
        // non-null.
        String idTag = (isSmallBusiness ? company : individual).getTagName();
        if (umbracoGroupContent == null) {
            return null;
        }
        // Linear scan; the first entry whose content id matches wins.
        for (ResponseContent.ResponseContentResult result : umbracoGroupContent) {
            if (idTag.equals(result.getContentId())) {
                return result;
            }
        }
        return null;
    }
}
