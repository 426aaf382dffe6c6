/*
 * Fetches the delegate's user credentials through the presenter, then puts the registration page
 * into a FrameLayout built in code. The presenter answers through the success and failure
 * callbacks. Errors and loading calls both go to the login manager that getManager finds, so that
 * manager must be in place before the answer arrives. The old access code goes unchanged from the
 * newInstance arguments to the registration page.
 */
package ca.com.melvono.celero.pbc.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pbc.login.BaseLoginManagerFragment;
import ca.com.melvono.celero.newbase.pbc.login.LoginManagerFragment;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.consult.FirstTimeLoginDelegatePresenter;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.consult.FirstTimeLoginDelegateView;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

/**
 * First-time login of a delegate: asks which credential the user has active (SMS or email) and
 * then shows the registration page that sends the token to that contact. The login manager is
 * the parent fragment (login workflow) or, when started on its own, the host activity.
 */
public class FirstTimeLoginDelegateViewPagerFragment extends NewBaseFragment implements FirstTimeLoginDelegateView {

    /**
     * The tag sent with the presenter's request is the hash of the class object, so every instance
     * uses the same value within a run.
     */
    private static final Integer COMPONENT_TAG = FirstTimeLoginDelegateViewPagerFragment.class.hashCode();
    private static final String OLD_ACCESS_CODE_TAG = "OLD_ACCESS_CODE";
    private static final String CONTAINER_ID_TAG = "CONTAINER_ID";

    @InjectPresenter
    FirstTimeLoginDelegatePresenter firstTimeLoginDelegatePresenter;

    private FrameLayout container;

    public static FirstTimeLoginDelegateViewPagerFragment newInstance() {
        // Without an old access code the argument is stored as null, and the registration page
        // later receives null.
        return newInstance(null);
    }

    public static FirstTimeLoginDelegateViewPagerFragment newInstance(String oldAccessCode) {
        FirstTimeLoginDelegateViewPagerFragment fragment = new FirstTimeLoginDelegateViewPagerFragment();
        Bundle args = new Bundle();
        args.putString(OLD_ACCESS_CODE_TAG, oldAccessCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // The id is generated once and then saved, so after recreation the child fragment manager
        // finds the restored registration page in a container with the same id.
        container.setId(savedInstanceState != null && savedInstanceState.containsKey(CONTAINER_ID_TAG)
                ? savedInstanceState.getInt(CONTAINER_ID_TAG) : View.generateViewId());
        // Only a fresh view asks for credentials; after recreation the child page already exists,
        // so the request is not sent again.
        if (savedInstanceState == null) {
            firstTimeLoginDelegatePresenter.getUserCredentialsFirstTimeLogin(COMPONENT_TAG);
        }
        return container;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (container != null) {
            outState.putInt(CONTAINER_ID_TAG, container.getId());
        }
    }

    private BaseLoginManagerFragment getManager() {
        // Inside the login workflow the parent fragment manages login. When the page is started on
        // its own, the cast falls back to the host activity, which must implement
        // BaseLoginManagerFragment.
        if (getParentFragment() instanceof BaseLoginManagerFragment) {
            return (BaseLoginManagerFragment) getParentFragment();
        }
        return (BaseLoginManagerFragment) getActivity();
    }

    @Override
    public void getUserCredentialsFirstTimeLoginSuccess(ResponseObjectResult<UserCredentialResponse> response) {
        // A missing body or result is reported the same way as a failed call, as a generic server
        // error.
        if (response == null || response.getResult() == null) {
            getManager().showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.GENERIC_SERVER);
            return;
        }
        UserCredentialResponse credentials = response.getResult();
        // With SMS active the token goes to the mobile phone; in every other case it goes to the
        // mobile email.
        boolean isSms = credentials.isHasSmsCredActive();
        String contact = isSms ? credentials.getMobilePhone() : credentials.getMobileEmail();
        String oldAccessCode = getArguments() != null ? getArguments().getString(OLD_ACCESS_CODE_TAG) : null;
        FirstTimeLoginDelegateFragment registration = FirstTimeLoginDelegateFragment.newInstance(getManager(),
                isSms, contact, new HashMap<>(), oldAccessCode);
        // Replacing by container id means a second success swaps the page instead of stacking
        // another one.
        getChildFragmentManager().beginTransaction().replace(container.getId(), registration).commit();
    }

    @Override
    public void getUserCredentialsFirstTimeLoginFailed(String errorMsg, ErrorObj errorObj) {
        getManager().showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.GENERIC_SERVER);
    }

    @Override
    public void showLoading() {
        getManager().showLoadingView();
    }

    @Override
    public void hideLoading() {
        getManager().hideLoadingView();
    }
}
