/*
 * Hosts the alias recovery flow. It applies the locale settings to its base context, sets up the
 * toolbar, and places one AliasRecoveryManagerFragment in the content frame, which runs the pages.
 * Back presses from the device key or the toolbar home item are routed by counting the manager's
 * child fragments. The activity handles the first and last pages itself and passes the rest to the
 * manager.
 */
package ca.com.melvono.celero.pbc.aliasrecovery;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.utils.LocaleUtils;

public class AliasRecoveryActivity extends PublicActivity {

    private AliasRecoveryManagerFragment aliasRecoveryManagerFragment;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    /**
     * Turns off the action bar's up flag and clears the icon on the toolbar with id toolbar, so no
     * back arrow is drawn. The action bar and that Toolbar must both exist, or this throws.
     */
    public void hideBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(null);
    }

    @Override
    public void onBackPressed() {
        // With no manager, or a manager with no child fragments, back does nothing, because super
        // is never called.
        if (aliasRecoveryManagerFragment != null &&
                CollectionUtils.isNotEmpty(aliasRecoveryManagerFragment.getChildFragmentManager().getFragments())) {
            // The count follows the manager's page stack. The first page is one fragment, and each
            // nextPage adds one more while hiding the previous one. So 1 means the first page: log
            // out and go to login. 3 means the final page, where back is ignored. 2 goes to the
            // manager, which steps back one page.
            int size = aliasRecoveryManagerFragment.getChildFragmentManager().getFragments().size();
            if (size == 1) {
                doLogoutAfterResetPassword();
                returnToLogin();
            } else if (size == 3) {
                return;
            } else {
                aliasRecoveryManagerFragment.onBackPressed();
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

        // Adds the manager whenever the content frame is empty: NewBaseActivity saves no fragment,
        // so a remade screen has none and starts anew. A fragment already there is looked up.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            aliasRecoveryManagerFragment = AliasRecoveryManagerFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, aliasRecoveryManagerFragment)
                    .commit();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment instanceof AliasRecoveryManagerFragment) {
                aliasRecoveryManagerFragment = (AliasRecoveryManagerFragment) fragment;
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow takes the same path as the device back key, so the page-count
            // rules apply to it too.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
