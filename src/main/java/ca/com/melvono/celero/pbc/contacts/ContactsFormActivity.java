/*
 * Screen holding the contact form. It applies the app's locale to its context, shows the generic
 * layout with a toolbar, places ContactsFormFragment in the content frame, and closes on the
 * toolbar's home button.
 */
package ca.com.melvono.celero.pbc.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pbc.PublicActivity;

import com.obledor.android.core.utils.LocaleUtils;

public class ContactsFormActivity extends PublicActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped here, before the activity uses it, so resources load with
        // the locale settings from LocaleUtils.
        Context context = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        // Clears full-screen mode so the status bar shows above the form.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startToolbar(false);
        formatToolbarIcons();
        // Adds the form fragment whenever the content frame is empty: NewBaseActivity saves no
        // fragment, so a remade screen has none and starts anew; one already there is not doubled.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            ContactsFormFragment contactsFormFragment = ContactsFormFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, contactsFormFragment).commit();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow ends this activity rather than navigating anywhere else.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
