package ca.com.melvono.celero.pbc.firstTimeLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.utils.LocaleUtils;

/**
 * Host of the first-time login steps, started for a result by the login screen and by the
 * first-time login link; result 201 tells the caller to hide its loading view.
 */
public class FirstTimeLoginActivity extends PublicActivity implements HideLoadingInterface {

    public static final String USERNAME_TAG = "username";
    public static final String IS_SMALL_BUSINESS_TAG = "isSmallBusiness";

    private FirstTimeLoginManager firstTimeLoginManager;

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
            Intent intent = getIntent();
            firstTimeLoginManager = FirstTimeLoginManager.newInstance(intent.getStringExtra(USERNAME_TAG),
                    intent.getBooleanExtra(IS_SMALL_BUSINESS_TAG, false), this);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, firstTimeLoginManager)
                    .commit();
        } else {
            firstTimeLoginManager = (FirstTimeLoginManager) getSupportFragmentManager()
                    .findFragmentById(R.id.content_frame);
        }
    }

    /**
     * On the first step back leaves the flow; on later steps it goes one step back.
     */
    @Override
    public void onBackPressed() {
        if (firstTimeLoginManager != null &&
                CollectionUtils.isNotEmpty(firstTimeLoginManager.getChildFragmentManager().getFragments())) {
            if (firstTimeLoginManager.getChildFragmentManager().getFragments().size() == 1) {
                setResultToHideLoading();
                returnToLogin();
            } else {
                firstTimeLoginManager.onBackPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setResultToHideLoading() {
        setResult(LoginActivity.RESULT_HIDE_LOADING, new Intent());
    }
}
