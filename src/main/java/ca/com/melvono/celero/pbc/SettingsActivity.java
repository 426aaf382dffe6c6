/*
 * Shows the settings screen: it applies the stored locale to its base context, sets up a toolbar
 * and places SettingsFragment in the content frame, inheriting the configuration and logout
 * handling of PublicActivity.
 */
package ca.com.melvono.celero.pbc;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;

import com.obledor.android.core.utils.LocaleUtils;

public class SettingsActivity extends PublicActivity {

    private static final String TAG = "SettingsActivity";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the locale configuration from LocaleUtils before the
        // activity uses it, so its resources resolve in that locale.
        Context context = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic);

        // Clearing the fullscreen flag lets the toolbar started next show at the top.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startToolbar(false);
        formatToolbarIcons();

        // NewBaseActivity saves no fragment, so a remade screen has none and adds it again.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            SettingsFragment settingsFragment = SettingsFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, settingsFragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The idling counter goes up on each menu tap, and only the non-home path lowers it again
        // before delegating to the parent.
        UriIdlingResource.getUriIdlingResource().increment(getClass());

        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen and reports the item as handled.
            finish();
            return true;
        }
        UriIdlingResource.getUriIdlingResource().decrement(getClass());
        return super.onOptionsItemSelected(item);
    }
}
