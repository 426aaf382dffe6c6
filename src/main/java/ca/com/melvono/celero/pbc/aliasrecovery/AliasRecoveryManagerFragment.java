/*
 * Runs the recovery pages as a stack of child fragments inside fragment_container. pages fixes the
 * order (Step1, Step3, Step4), pageIndex records the visited indices, and fragments holds the live
 * instances, whose last entry is the page on screen. Child pages call nextPage and previousPage to
 * move. They share state through this fragment's protected setters and getters: the alias list,
 * contact type, contact, details rows and text set on one page are read by later ones. For
 * example, getDataToLogin builds the login request from the chosen alias.
 */
package ca.com.melvono.celero.pbc.aliasrecovery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername.UsernameData;
import ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername.RecoverUsernameLoginRequest;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactModel;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.oauth.AuthManager;

import java.util.ArrayList;
import java.util.List;

public class AliasRecoveryManagerFragment extends NewBaseFragment {
    
    private static final String TAG = AliasRecoveryManagerFragment.class.getSimpleName();

    public static final int COMPONENT_TAG = AliasRecoveryManagerFragment.class.hashCode();

    /**
     * Stack of visited page indices. Its last value is the current page, and it starts at 0.
     */
    private List<Integer> pageIndex = new ArrayList<>();
    private List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
    /**
     * Instances kept in step with pageIndex. An index past the end of this list means that page
     * has not been built yet.
     */
    private List<NewBaseFragment> fragments = new ArrayList<>();
    private ArrayList<Object> listDetails = new ArrayList<>();
    private List<UsernameData> listAlias;
    private String aliasContact;
    private String username;
    /**
     * Stays -1 until setTypeChoosed runs, and getMessageType maps that to EMAIL.
     */
    private int messageType = -1;
    private String umbracoText = "";

    SuperRelativeLayout rootView;

    /**
     * Builds the first page class, gives it this fragment's page data and replaces the container's
     * content with it. Later pages are added over it by nextPage.
     */
    private void addToBaseFragments() {
        PageData pageData = getPageData();
        try {
            NewBaseFragment baseFragment = pages.get(0).newInstance();
            baseFragment.setPageData(pageData);
            fragments.add(baseFragment);
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, baseFragment).commit();
        } catch (Exception e) {
            Log.e("","");
        }
    }

    public static AliasRecoveryManagerFragment newInstance() {
        return new AliasRecoveryManagerFragment();
    }

    protected String getContact() {
        return aliasContact;
    }

    /**
     * radioGroupId is the checked radio button id, which Step3 sets equal to the alias index. -1
     * (nothing checked, or no radio group shown) selects alias 0. For example, checking the second
     * button gives id 1 and listAlias.get(1). The password is encrypted before it goes into the
     * single PASSWORD credential. listAlias must have been set through setAliasContact first.
     */
    protected RecoverUsernameLoginRequest getDataToLogin(int radioGroupId, String password) {
        int position = 0;
        if (radioGroupId != -1) {
            position = radioGroupId;
        }
        String aliasValue = listAlias.get(position).getAliasValue();
        String encryptedPass = FetchSecretTask.encryptPasswordInteractionID(password);

        List<AuthCredential> authCredentialList = new ArrayList<>();
        authCredentialList.add(new AuthCredential(encryptedPass, null, Boolean.FALSE, CredentialType.PASSWORD));

        return new RecoverUsernameLoginRequest(aliasValue, authCredentialList, null, getMessageType());
    }

    protected ArrayList<Object> getDetailsList() {
        return listDetails;
    }

    protected List<UsernameData> getListAlias() {
        return listAlias;
    }

    protected ArrayList<String> getListAliasObfuscated() {
        ArrayList<String> aliasList = new ArrayList<>();
        for (UsernameData a : listAlias) {
            aliasList.add(a.getAliasValueObfuscated());
        }
        return aliasList;
    }

    /**
     * Only a value equal to the phone contact type maps to SMS. Every other value, including the
     * initial -1, maps to EMAIL.
     */
    protected String getMessageType() {
        if (messageType == ValidateContactModel.ContactType.PHONE.getType()) {
            return "SMS";
        } else {
            return "EMAIL";
        }
    }

    protected int getTypeChoosed() {
        return messageType;
    }

    protected String getUmbracoText() {
        return umbracoText;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Example: with pageIndex [0] and one fragment, next is 1, so Step3 is built and appended, the
     * first page is hidden and Step3 is added. From index 2, the last of three pages, next would
     * be 3 and the call returns with nothing changed. Hiding instead of removing keeps the earlier
     * page's state for previousPage.
     */
    public void nextPage() {
        hideKeyboard();
        int last = pageIndex.get(pageIndex.size() - 1);
        int next = last + 1;
        if (next > pages.size() - 1)
            return;

        pageIndex.add(next);

        if (next > fragments.size() - 1) {
            try {
                PageData pageData = getPageData();
                NewBaseFragment baseFragment = pages.get(next).newInstance();
                baseFragment.setPageData(pageData);
                fragments.add(baseFragment);

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return;
            }
        }
        // The previous page is hidden and the new one added in two separate transactions,
        // committed in this order.
        getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size() - 2)).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragments.get(fragments.size() - 1)).commit();
    }

    @Override
    public boolean onBackPressed() {
        // Above page 0 this steps back one page. On page 0 it resets the OAuth manager when OAuth
        // is enabled, then restarts LoginActivity in a new, cleared task and finishes this
        // activity. It always reports the press as handled.
        if (pageIndex.get(pageIndex.size() - 1) > 0) {
            previousPage();
        } else {
            if (SessionInformation.getSingleton().isOauthEnable()) {
                AuthManager.resetInstance();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(getString(R.string.alias_recovery_title));

        // The order of these calls sets the page order. Index 0 is shown at once, and the others
        // are built on demand by nextPage.
        pages.add(AliasRecoveryStep1Fragment.class);
        pages.add(AliasRecoveryStep3Fragment.class);
        pages.add(AliasRecoveryStep4Fragment.class);
        pageIndex.add(0);
        addToBaseFragments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_generic_manager, container, false);
        // The loading view is hidden on the outer layout. rootView is then pointed at the inner
        // fragment_container, while the outer view is the one returned.
        rootView = (SuperRelativeLayout) v;
        rootView.hideLoadingView();
        rootView = rootView.findViewById(R.id.fragment_container);
        return v;
    }

    /**
     * Pops the current index and its fragment, then shows the one underneath, so at least two
     * fragments must be present. Showing a hidden fragment does not run its lifecycle again, so
     * its toolbar icons and onResume are called directly to refresh it.
     */
    public void previousPage() {
        hideKeyboard();
        pageIndex.remove(pageIndex.size() - 1);
        getChildFragmentManager().beginTransaction().remove(fragments.get(fragments.size() - 1)).commit();
        fragments.remove(fragments.size() - 1);
        NewBaseFragment newBaseFragment = fragments.get(fragments.size() - 1);
        getChildFragmentManager().beginTransaction().show(newBaseFragment).commit();
        newBaseFragment.formatToolbarIcons();
        newBaseFragment.onResume();
    }

    protected void setAliasContact(List<UsernameData> listAlias) {
        this.listAlias = listAlias;
    }

    protected void setContact(String contact) {
        this.aliasContact = contact;
    }

    /**
     * Replaces the details rows with two new ones: the chosen alias text at radioGroupId and the
     * contact it was sent to. radioGroupId must be a valid index into the alias list.
     */
    public void setDataToDetails(int radioGroupId) {
        listDetails = new ArrayList<>();
        listDetails.add(new ObjectDetailValue(getResources().getString(R.string.alias_recovery_username_details_label), getListAliasObfuscated().get(radioGroupId)));
        listDetails.add(new ObjectDetailValue(getResources().getString(R.string.alias_recovery_sent_details_label), aliasContact));
    }

    protected void setDetailsList(ArrayList<Object> listDetails) {
        this.listDetails = listDetails;
    }

    protected void setTypeChoosed(int messageType) {
        this.messageType = messageType;
    }

    protected void setUmbracoText(String umbracoText) {
        this.umbracoText = umbracoText;
    }

    @Override
    public void showLoading() {

    }

}
