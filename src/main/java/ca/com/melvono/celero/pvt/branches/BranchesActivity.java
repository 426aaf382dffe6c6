/*
 * Hosts the branch locator screen. It applies the LocaleUtils configuration to its context, sets
 * up a generic layout with a toolbar, and adds the branches fragment to the content frame when
 * none is there. It closes when the toolbar's home button is pressed.
 */
package ca.com.melvono.celero.pvt.branches;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;

import com.obledor.android.core.utils.LocaleUtils;

public class BranchesActivity extends NewBaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // This activity's resources are resolved through a context built from the LocaleUtils
        // configuration, so strings follow that locale definition.
        Context overridedContext = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
        super.attachBaseContext(overridedContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        // Clearing the fullscreen flag keeps the status bar visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startToolbar(false);

        // NewBaseActivity saves no fragment, so a remade screen has none and adds it again.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            ca.com.melvono.celero.newbase.pbc.preLogin.branches.BranchesFragment fragment = ca.com.melvono.celero.newbase.pbc.preLogin.branches.BranchesFragment.newInstance();

            // The fragment's simple class name is used as its tag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, ca.com.melvono.celero.newbase.pbc.preLogin.branches.BranchesFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
