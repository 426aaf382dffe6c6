/*
 * Runs a two-page password-recovery flow by hosting child page fragments inside one container.
 * onCreate registers the page classes and shows page 0; nextPage and previousPage push and pop
 * pages while pageIndex and fragments grow and shrink together as stacks. The public methods turn
 * requests into input objects for the three presenters. The view callbacks pass each presenter
 * result to the ResponseManagerResult stored through a setter, and drop it when none is set.
 * username and recoverDataItem hold state that later requests reuse. A successful recovery, or
 * pressing back on the first page, restarts LoginActivity in a cleared task and first resets
 * AuthManager when OAuth is enabled.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pbc.login.LoginActivity;

import com.obledor.android.core.features.presenters.login.UserLoginQuestionsPresenter;
import com.obledor.android.core.features.presenters.passwordRecovery.recovery.PasswordRecoveryPresenter;
import com.obledor.android.core.features.views.login.UserLoginQuestionsView;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverUserInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.oauth.AuthManager;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class PasswordRecoveryManagerFragment extends NewBaseFragment implements PasswordRecoveryView, UserLoginQuestionsView, CustomPasswordRecoveryView {

    /**
     * Passed as the first argument of every presenter input built here.
     */
    public static final int COMPONENT_TAG = PasswordRecoveryManagerFragment.class.hashCode();

    private static final String TAG = PasswordRecoveryManagerFragment.class.getSimpleName();
    /**
     * Stack of shown page positions, with the last element the current page; onCreate starts it as
     * [0].
     */
    private final List<Integer> pageIndex = new ArrayList<>();
    /**
     * Page classes in step order; positions in pageIndex are indexes into this list.
     */
    private final List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
    /**
     * Instances of the pages on the stack, pushed and popped together with pageIndex.
     */
    private final List<NewBaseFragment> fragments = new ArrayList<>();
    /**
     * The result listeners stay null until a setter assigns them, and callbacks that arrive while
     * their listener is null are discarded.
     */
    private ResponseManagerResult<ResponseUserLoginQuestions> userLoginManagerResult;
    private ResponseUserLoginQuestions responseUserLoginQuestions;
    private ResponseManagerResult<PasswordRecoveryOutput> onPasswordRecoverResult;
    private ResponseManagerResult<ResponseIdentityKeys> getIdentityKeysResult;
    private ResponseManagerResult<ResponseValidateRecoverUser> validateRecoverUserResult;
    private ResponseManagerResult<Boolean> validateRecoverQuestionsResult;
    private String username;
    private RecoverDataItem recoverDataItem;

    public static PasswordRecoveryManagerFragment newInstance() {
        return new PasswordRecoveryManagerFragment();
    }

    /**
     * Assigned in onCreateView, so showLoading and hideLoading work only after the view has been
     * created.
     */
    SuperRelativeLayout rootView;

    /**
     * Filled through the presenter binder's bind, which is why these fields are package-private
     * rather than private.
     */
    @InjectPresenter
    UserLoginQuestionsPresenter loginQuestionsPresenter;

    @InjectPresenter
    PasswordRecoveryPresenter recoveryPresenter;

    @InjectPresenter
    CustomPasswordRecoveryPresenter customPasswordRecoveryPresenter;


    /**
     * Does nothing when the fragment is detached; otherwise the OK button sends the user back to
     * login.
     */
    private void showSuccessfulDialog() {
        if (getActivity() != null) {
            // Show Successful Recover dialog
            CeleroDialogBuilder builder = new CeleroDialogBuilder();
            builder.setMessage(getString(R.string.password_recovery_success));
            builder.setSingleButton(true);
            builder.setCloseButtonText(getString(R.string.celero_ok));
            builder.setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SessionInformation.getSingleton().isOauthEnable()) {
                        AuthManager.resetInstance();
                    }
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // These flags start LoginActivity in a new task and clear the old one, so
                    // pressing back cannot return to the recovery screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    requireActivity().finish();
                }
            });
            builder.build().show(getFragmentManager(), TAG);
        }
    }


    /**
     * Unlike loginRecoverPassword, this shows no loading view before calling the presenter.
     */
    public void customLoginRecoverPassword(ValidateEmailRecoverTokenRequest validateRequest) {
        customPasswordRecoveryPresenter.doCustomLoginRecoverPassword(validateRequest);
    }

    public void finishRecoverPasswordWithSuccess() {
        showSuccessfulDialog();
    }

    /**
     * The result comes back through onGetIdentityKeysSuccess or onGetIdentityKeysFailed and goes
     * to getIdentityKeysResult.
     */
    public void getIdentityKeys() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        recoveryPresenter.getIdentityKeys(input);
    }

    public RecoverDataItem getRecoverDataItem() {
        return recoverDataItem;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Uses the username stored earlier by setUsername, together with the supplied credentials.
     */
    public void loginRecoverPassword(ArrayList<AuthCredential> authCredentials) {
        showLoading();
        PasswordRecoveryPresenterInput input = new PasswordRecoveryPresenterInput(COMPONENT_TAG, null, username, authCredentials);
        recoveryPresenter.doLoginRecoverPassword(input);
    }

    /**
     * Example: with pageIndex [0] and two page classes, index is 1, so 1 is pushed, a page 1
     * fragment is created, page 0 is hidden and page 1 is added; a second call computes 2, which
     * is past the end, so it returns.
     */
    public void nextPage() {
        hideKeyboard();
        int index = pageIndex.get(pageIndex.size() - 1) + 1;
        // Stops past the last page, so pages.get(index) stays within the list.
        if (index > pages.size() - 1) {
            return;
        }

        pageIndex.add(index);

        // A new fragment is built only when the stack has none at this depth; previousPage
        // discards the top fragment, so going back and forward again recreates the page with fresh
        // page data.
        if (index > fragments.size() - 1) {
            try {
                PageData pageData = getPageData();
                NewBaseFragment fragment = pages.get(index).newInstance();
                fragment.setPageData(pageData);
                fragments.add(fragment);
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return;
            }
        }

        // The previous top is at size-2 and the new page at size-1; the old page is hidden rather
        // than removed so previousPage can show it again.
        getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size() - 2)).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragments.get(fragments.size() - 1)).commit();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, and with it the page stacks and stored fields, across configuration
        // changes.
        setRetainInstance(true);
        setActionBarTitle(getString(R.string.password_recovery_title));
    }

    @Override
    public boolean onBackPressed() {
        // On the first page, back leaves the flow for login; on a later page it pops one page, and
        // true marks the press as handled in both cases.
        if (pageIndex.get(pageIndex.size() - 1) <= 0) {
            if (SessionInformation.getSingleton().isOauthEnable()) {
                AuthManager.resetInstance();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();

        } else {
            previousPage();
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same page data is given to the first page here and to each page nextPage creates.
        PageData pageData = getPageData();

        // The order of these adds sets the step order that nextPage follows.
        pages.add(PasswordRecoveryStep1Fragment.class);
        pages.add(PasswordRecoveryStep2Fragment.class);
        pageIndex.add(0);


        try {
            NewBaseFragment fragment = pages.get(0).newInstance();
            fragment.setPageData(pageData);
            fragments.add(fragment);
            // replace, not add, so the container holds only the first page when the flow starts.
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();

        } catch (Exception e) {
            Log.e("", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_generic_manager, container, false);
        // The container is both the target of the child transactions and the view that shows or
        // hides the loading overlay.
        rootView = v.findViewById(R.id.fragment_container);
        return v;
    }

    /**
     * Shows the error to the user; a successful email token send needs no action here.
     */
    @Override
    public void onEmailTokenSendFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessage(error, errorObj);
        LogUtils.d(PasswordRecoveryManagerFragment.class.getName(), "onEmailTokenSendFailed");
    }

    @Override
    public void onEmailTokenSendSuccess() {
    }

    /**
     * Each presenter callback from here on passes its result to the matching registered listener,
     * or does nothing if that listener is null.
     */
    @Override
    public void onGetIdentityKeysFailed(String error, ErrorObj errorObj) {
        if (getIdentityKeysResult != null) {
            getIdentityKeysResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onGetIdentityKeysSuccess(ResponseIdentityKeys responseIdentityKeys) {
        if (getIdentityKeysResult != null) {
            getIdentityKeysResult.onInterfaceResultSuccess(responseIdentityKeys);
        }
    }


    @Override
    public void onGetSendRecoverTokenFailed(String error, ErrorObj errorObj) {
        // A failed SMS token send is only logged, and a successful one is ignored.
        LogUtils.d(PasswordRecoveryManagerFragment.class.getName(), "SendRecoverTokenFailed");
    }

    @Override
    public void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery) {
    }

    @Override
    public void onGetUserLoginQuestionsFailed(String error, ErrorObj errorObj) {
        if (userLoginManagerResult != null) {
            userLoginManagerResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onGetUserLoginQuestionsSuccess(ResponseUserLoginQuestions responseUserLoginQuestions) {
        // The questions response is stored only when a listener is registered to receive it.
        if (userLoginManagerResult != null) {
            setResponseUserLoginQuestions(responseUserLoginQuestions);
            userLoginManagerResult.onInterfaceResultSuccess(responseUserLoginQuestions);
        }
    }

    @Override
    public void onLoginRecoveryFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessage(error, errorObj);
    }

    @Override
    public void onLoginRecoverySuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        // A successful recovery ends in the success dialog, whose button leads back to login.
        hideKeyboard();
        showSuccessfulDialog();
    }

    @Override
    public void onLoginRecoveryWrongOTP() {
        hideKeyboard();
        // Shows a fixed wrong-OTP message instead of any text from the server.
        showDialogTopErrorMessage(getString(R.string.password_recovery_wrong_otp), null);
    }

    @Override
    public void onMandatoryPermissionsFailed(String error, ErrorObj errorObj, List<String> missingMandatoryPermissions) {
        // Hides loading first so the error is not covered; the error arguments and the list of
        // missing permissions are not shown.
        hideLoading();
        showDialogTopErrorMessage(getString(R.string.dialog_mandatory_permissions_rejected_description), null);
    }

    @Override
    public void onRecoverPasswordFailed(String error, ErrorObj errorObj) {
        if (onPasswordRecoverResult != null) {
            onPasswordRecoverResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onRecoverPasswordSuccess(PasswordRecoveryOutput passwordRecoveryOutput) {
        if (onPasswordRecoverResult != null) {
            onPasswordRecoverResult.onInterfaceResultSuccess(passwordRecoveryOutput);
        }
    }

    @Override
    public void onValidateRecoverQuestionsFailed(String error, ErrorObj errorObj) {
        if (validateRecoverQuestionsResult != null) {
            validateRecoverQuestionsResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onValidateRecoverQuestionsSuccess(Boolean validRecoverQuestionsUser) {
        if (validateRecoverQuestionsResult != null) {
            validateRecoverQuestionsResult.onInterfaceResultSuccess(validRecoverQuestionsUser);
        }
    }

    @Override
    public void onValidateRecoverUserFailed(String error, ErrorObj errorObj) {
        if (validateRecoverUserResult != null) {
            validateRecoverUserResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onValidateRecoverUserSuccess(ResponseValidateRecoverUser responseValidateRecoverUser) {
        if (validateRecoverUserResult != null) {
            validateRecoverUserResult.onInterfaceResultSuccess(responseValidateRecoverUser);
        }
    }

    /**
     * Needs at least two stacked pages: onBackPressed calls this only when the current index is
     * above 0. Example: pageIndex [0,1] with fragments [step1, step2] becomes [0] and [step1].
     */
    public void previousPage() {
        hideKeyboard();
        pageIndex.remove(pageIndex.size() - 1);

        getChildFragmentManager().beginTransaction().remove(fragments.get(fragments.size() - 1)).commit();
        fragments.remove(fragments.size() - 1);
        NewBaseFragment newFragment = fragments.get(fragments.size() - 1);
        getChildFragmentManager().beginTransaction().show(newFragment).commit();
        // Showing a hidden fragment does not resume it, so the page's toolbar icons and onResume
        // are run by hand.
        newFragment.formatToolbarIcons();
        newFragment.onResume();
    }

    public void sendEmailToken() {

        // Needs recoverDataItem to be set by validateRecoverUser first, or getIdentityValue is
        // called on null; the identity value is encrypted before it is sent.
        String identityValue = FetchSecretTask.encryptPasswordInteractionID(getRecoverDataItem().getIdentityValue());
        SendEmailTokenRequest sendEmailTokenRequest = new SendEmailTokenRequest(identityValue);
        customPasswordRecoveryPresenter.sendRecoverEmail(sendEmailTokenRequest);

    }

    public void sendSmsToken() {
        // The presenter reports back through onGetSendRecoverTokenSuccess or
        // onGetSendRecoverTokenFailed.
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        recoveryPresenter.sendRecoverOtpToken(input);
    }

    public void setGetIdentityKeysResult(ResponseManagerResult<ResponseIdentityKeys> responseIdentityKeysResponseManagerResult) {
        this.getIdentityKeysResult = responseIdentityKeysResponseManagerResult;
    }

    public void setOnPasswordRecoverResult(ResponseManagerResult<PasswordRecoveryOutput> result) {
        this.onPasswordRecoverResult = result;
    }

    public void setResponseUserLoginQuestions(ResponseUserLoginQuestions responseUserLoginQuestions) {
        this.responseUserLoginQuestions = responseUserLoginQuestions;
    }

    public void setUserLoginManagerResult(ResponseManagerResult<ResponseUserLoginQuestions> responseUserLoginQuestionsResponseManagerResult) {
        this.userLoginManagerResult = responseUserLoginQuestionsResponseManagerResult;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setValidateRecoverUserResult(ResponseManagerResult<ResponseValidateRecoverUser> responseValidateRecoverUserResponseManagerResult) {
        this.validateRecoverUserResult = responseValidateRecoverUserResponseManagerResult;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    public void userInvalidateMandatoryPermission(String error, ErrorObj errorObj, List<String> missingMandatoryPermissions) {

    }

    public void validateRecoverUser(RecoverDataItem recoverDataItem) {
        showLoading();
        PasswordRecoveryValidateRecoverUserInput validateRecoverUserInput = new PasswordRecoveryValidateRecoverUserInput(COMPONENT_TAG, null, username, recoverDataItem);
        // Stored before the request goes out so that getRecoverDataItem and sendEmailToken can use
        // it once the validation result arrives.
        this.recoverDataItem = recoverDataItem;
        recoveryPresenter.validateRecoverUser(validateRecoverUserInput);
    }
}
