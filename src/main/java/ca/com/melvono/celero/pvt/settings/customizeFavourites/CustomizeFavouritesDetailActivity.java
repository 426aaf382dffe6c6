package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import android.os.Bundle;
import android.view.MenuItem;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

/**
 * Hosts one favourite's detail screen full screen. The detail fragment sets the result itself
 * (1 = use, with "use"; 2 = deleted) and finishes this activity.
 */
public class CustomizeFavouritesDetailActivity extends SessionActivity {

    public static final String FAVOURITE_TAG = "favourite";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        startToolbar(false);

        // NewBaseActivity saves no fragment, so a remade screen has none and adds it again.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            Favourite favourite = getIntent().getExtras() != null
                    ? (Favourite) getIntent().getExtras().getSerializable(FAVOURITE_TAG) : null;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, CustomizeFavouritesDetailContainerFragment.newInstance(favourite)).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
        setActionBarTitle(getString(R.string.edit_favorite_details_list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
