/*
 * Acts as the transaction-manager fragment for on-boarding. It lists four step pages in order and
 * keeps the state they share: username, small-business flag, detail and contact maps, a list to
 * display and a registration flag. The step pages read and write this state through
 * package-private and public accessors. Content lookup picks an individual or company key from the
 * small-business flag and searches the inherited umbracoGroupContent. Most transaction hooks from
 * the base class are empty or return null here.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pbc.firstTimeLogin.HideLoadingInterface;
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

public class OnBoardingManager extends NewBaseTransactionManagerFragment
{

    /**
     * Insertion-ordered, so a later reader sees details in the order their keys were first added.
     * The map itself is never replaced.
     */
    private final LinkedHashMap<String, String> detailsList = new LinkedHashMap<>();
    /**
     * setContactDetailsList can replace this whole map, unlike detailsList.
     */
    private LinkedHashMap<String, String> contactDetailsList = new LinkedHashMap<>();

    private String username;
    private boolean isSmallBusiness;
    private HideLoadingInterface hideLoadingInterface;
    private ArrayList<Object> detailsListToShow;
    private boolean isRegisterUserSuccessful;

    @Override
    public String getTransactionTag()
    {
        return null;
    }

    @Override
    public int getTransactionId()
    {
        return 0;
    }

    /**
     * The values are stored in fields, not in the arguments Bundle, which stays empty. They live
     * only on this instance.
     */
    public static OnBoardingManager newInstance(String username, boolean isSmallBusiness, HideLoadingInterface hideLoadingInterface)
    {

        Bundle args = new Bundle();

        OnBoardingManager fragment = new OnBoardingManager();
        fragment.username = username;
        fragment.isSmallBusiness = isSmallBusiness;
        fragment.hideLoadingInterface = hideLoadingInterface;

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages()
    {
        // Page order follows list order, from step 1 to step 4.
        List<Class<? extends NewBaseFragment>> fragments = new ArrayList<>();
        fragments.add(OnBoardingStep1Fragment.class);
        fragments.add(OnBoardingStep2Fragment.class);
        fragments.add(OnBoardingStep3Fragment.class);
        fragments.add(OnBoardingStep4Fragment.class);

        return fragments;
    }


    @Override
    public void onResume()
    {
        // Hides the loading view before super.onResume, and only when the host is a LoginActivity.
        if (getActivity() instanceof LoginActivity)
        {
            ((LoginActivity) getActivity()).onHideLoading();
        }

        super.onResume();
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions()
    {
        return null;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished)
    {

    }

    @Override
    public void executeTransactionWithCredentials(Integer transactionId, String securityTokenrequestId, String token, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished)
    {

    }

    @Override
    public void addToStoreAndForward(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, Date schedulerDate, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished)
    {

    }

    @Override
    public void addToCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished)
    {

    }

    @Override
    public void editCart(Integer transactionId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> onTransactionExecutionFinished)
    {

    }


    @Override
    public void setTransactionInput(List<ContactDetailValue> variableContent)
    {

    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication()
    {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken()
    {
        return null;
    }

    @Override
    public void previousPage()
    {
        super.previousPage();
    }

    /**
     * Replaces the value of an existing key without changing its place in the order. For example,
     * putting "name" then "email", then "name" again, keeps the order name, email.
     */
    void updateList(String key, String value)
    {
        detailsList.put(key, value);
    }

    /**
     * Returns "" for an absent key. A key explicitly mapped to null returns null.
     */
    String getDetail(String key)
    {
        if (detailsList.containsKey(key))
        {
            return detailsList.get(key);
        }

        return "";
    }

    /**
     * Returns the live map, so callers' changes affect this fragment's state.
     */
    public LinkedHashMap<String, String> getDetailsList()
    {
        return detailsList;
    }

    /**
     * Same lookup as getDetail, but on the contact map. It needs that map to be non-null, since
     * setContactDetailsList accepts any value.
     */
    String getContactDetail(String key)
    {
        if (contactDetailsList.containsKey(key))
        {
            return contactDetailsList.get(key);
        }

        return "";
    }

    public void setContactDetailsList(LinkedHashMap<String, String> contactDetailsList)
    {
        this.contactDetailsList = contactDetailsList;
    }

    public LinkedHashMap<String, String> getContactDetailsList()
    {
        return contactDetailsList;
    }

    public String getUsername()
    {
        return username;
    }

    public boolean isSmallBusiness()
    {
        return isSmallBusiness;
    }

    ResponseContent.ResponseContentResult getUmbracoContent(UmbracoEnum individual, UmbracoEnum company)
    {
        // Chooses the company key when isSmallBusiness is true, otherwise the individual key. For
        // example, with isSmallBusiness false, only the individual key's tag name is searched.
        UmbracoEnum keyForKeyList = (isSmallBusiness ? company : individual);

        return getContentWithID(keyForKeyList.getTagName());
    }

    private ResponseContent.ResponseContentResult getContentWithID(String idTAG)
    {
        // Returns null before umbracoGroupContent has been set.
        if (umbracoGroupContent == null)
        {
            return null;
        }
        // A linear scan that returns the first entry whose content id equals idTAG. idTAG must be
        // non-null, since equals is called on it.
        for (ResponseContent.ResponseContentResult result : umbracoGroupContent)
        {
            if ((idTAG.equals(result.getContentId())))
            {
                return result;
            }
        }
        return null;
    }

    public HideLoadingInterface getHideLoadingInterface()
    {
        return hideLoadingInterface;
    }

    public void setDetailsListToShow(ArrayList<Object> detailsListToShow)
    {
        this.detailsListToShow = detailsListToShow;
    }

    public ArrayList<Object> getDetailsListToShow()
    {
        return detailsListToShow;
    }

    public void setRegisterUserSuccessful(boolean registerUserSuccessful)
    {
        isRegisterUserSuccessful = registerUserSuccessful;
    }

    public boolean isRegisterUserSuccessful()
    {
        return isRegisterUserSuccessful;
    }
}
