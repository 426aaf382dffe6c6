/*
 * Shows the favourite-editing fragment as a full screen. The Favourite to edit comes from the
 * "favourite" intent extra, and this activity is the fragment's FavouritesInterface listener. When
 * the fragment reports an update, the activity refreshes the favourites widgets, returns the
 * favourite to its caller and closes. Back and home close without setting a result, so the caller
 * gets the default RESULT_CANCELED.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;
import ca.com.melvono.celero.interfaces.FavouritesInterface;
import ca.com.melvono.celero.widgetModule.WidgetProvider;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

public class CustomizeFavouritesEditActivity extends SessionActivity implements FavouritesInterface {

    /**
     * Equals Activity.RESULT_FIRST_USER (1), so it differs from RESULT_OK (-1) and RESULT_CANCELED
     * (0).
     */
    public final static int RESULT_CHANGED = 1;
    private View toolbarContainerClose;
    private boolean hasChanged = false;
    public final static int CODE_REQUEST = 645;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);

        startToolbar(false);

        // Stays null when the intent has no extras, and that null is passed to the fragment.
        Favourite favourite = null;

        if(getIntent().getExtras() != null) {
            favourite = (Favourite) getIntent().getExtras().getSerializable("favourite");
        }

        // NewBaseActivity saves no fragment, so a remade screen has none and adds it again.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            // The activity passes itself as the listener, so the fragment's update ends in
            // onFavouriteUpdate below.
            CustomizeFavouritesEditFragment fragment = CustomizeFavouritesEditFragment.newInstance(favourite, this);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar icons and title are set again each time the screen
        // returns to the foreground.
        formatToolbarIcons();
        setActionBarTitle(getString(R.string.edit_favorite_title));
    }

    @Override
    public void onMenuFavouriteClose(boolean b) {

    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {

    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        hasChanged = true;
        // The widgets are refreshed before the screen closes, so home-screen favourites match the
        // saved edit.
        WidgetProvider.getInstance().forceFavouritesWidgetsUpdate();

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",favourite);
        // The result must be set before finish() so the caller's onActivityResult gets the
        // favourite under "result" with RESULT_CHANGED.
        setResult(RESULT_CHANGED,returnIntent);
        finish();
    }

    @Override
    public void onFavouriteDelete() {

    }

}
