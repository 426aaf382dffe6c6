package ca.com.melvono.celero.pbc.firstTimeLogin.delegate;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.pbc.login.BaseLoginManagerFragment;
import ca.com.melvono.celero.newbase.pbc.login.LoginManagerFragment;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.pbc.login.FirstTimeLoginDelegateViewPagerFragment;
import ca.com.melvono.celero.pbc.login.LoginFragment;

import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.core.utils.LocaleUtils;

/**
 * Host of a delegate's first-time login outside the login workflow (login screen with a
 * temporary password, or the delegate link): it shows the delegate registration and, once the
 * new password is set or the flow is left, goes back to the login.
 */
public class FirstTimeLoginDelegatePasswordActivity extends PublicActivity implements BaseLoginManagerFragment {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startToolbar(false);
        formatToolbarIcons();

        // NewBaseActivity saves no fragment, so a remade screen has none and starts from the intent.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            String oldAccessCode = getIntent().getStringExtra(LoginFragment.OLD_ACCESS_CODE_TAG);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, FirstTimeLoginDelegateViewPagerFragment.newInstance(oldAccessCode))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        returnToLogin();
    }

    @Override
    public LoginWorkflowOutput getLoginWorkflowOutput() {
        return null;
    }

    @Override
    public void showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus loginErrorStatus) {
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
    }

    @Override
    public void hideLoadingView() {
        hideLoading();
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    /**
     * The registration is done: the user signs in again with the new password.
     */
    @Override
    public void executeRequest(LoginWorkflowInput loginWorkflowInput) {
        returnToLogin();
    }

    @Override
    public void doLogoutAndGoToLogin() {
        returnToLogin();
    }
}
