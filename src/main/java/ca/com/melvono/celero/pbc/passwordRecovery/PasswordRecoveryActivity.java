/*
 * Hosts password recovery: onCreate sets up the layout and toolbar, then puts a
 * PasswordRecoveryManagerFragment in the content frame or keeps the one already there. Back
 * presses, including the toolbar home button, go to that fragment while its child stack holds more
 * than one fragment. At the last one, back ends the reset flow by logging out and returning to
 * login.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.utils.LocaleUtils;

public class PasswordRecoveryActivity extends PublicActivity {

    private PasswordRecoveryManagerFragment passwordRecoveryManagerFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in one built from the configuration that LocaleUtils supplies, so
        // resources are resolved with those locale settings.
        super.attachBaseContext(newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so with no manager fragment or no child fragments,
        // back does nothing.
        if(passwordRecoveryManagerFragment != null && CollectionUtils.isNotEmpty(passwordRecoveryManagerFragment.getChildFragmentManager().getFragments())) {
            if(passwordRecoveryManagerFragment.getChildFragmentManager().getFragments().size() == 1)  {
                doLogoutAfterResetPassword();
                returnToLogin();
            } else {
                passwordRecoveryManagerFragment.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startToolbar(false);
        formatToolbarIcons();

        // Whenever the content frame is empty: NewBaseActivity saves no fragment, so a remade screen
        // has none and starts anew; a fragment already there is taken back into this field.
        if(getSupportFragmentManager().findFragmentById(R.id.content_frame) == null){
            passwordRecoveryManagerFragment = PasswordRecoveryManagerFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,passwordRecoveryManagerFragment).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PasswordRecoveryManagerFragment) {
            passwordRecoveryManagerFragment = (PasswordRecoveryManagerFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
