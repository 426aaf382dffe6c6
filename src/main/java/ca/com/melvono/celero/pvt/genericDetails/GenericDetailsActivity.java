/*
 * Shows a details screen for one object passed in the launching intent. onCreate reads the object,
 * display flags, periodicity and a details list from the extras and hands them to
 * GenericDetailsContainerHelper. The helper returns a GenericDetailsContentsGroup, and the
 * activity takes its toolbar title and puts its fragment into content_frame. All this happens only
 * when content_frame is empty, so a recreated screen is built again from the same intent. A
 * favourite update sets RESULT_EDIT_FAVOURITE for the caller, and both back and the home button
 * simply finish.
 */
package ca.com.melvono.celero.pvt.genericDetails;

import android.os.Bundle;
import android.view.MenuItem;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;
import ca.com.melvono.celero.interfaces.FavouritesInterface;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;
import java.util.List;

import textutils.StringUtils2;

public class GenericDetailsActivity extends SessionActivity implements FavouritesInterface {
   public static final int RESULT_EDIT_FAVOURITE = 0x01;
   public static final int RESULT_USE = 0x02;
   public static final int CODE_REQUEST = 0x01d1;
   public static final String OBJECT_DETAILS_TAG = "objectDetails";
   public static final String DETAILS_TAG = "favouriteDetails";
   public static final String NO_COLOR_AMOUNT_TAG = "noColorAmount";
   public static final String PERIODICITY_TAG = "periodicity";
   public static final String STATEMENT_TAG = "statement";
   public static final String HAS_BOTTOM_BAR = "hasBottomBar";
   public static final String CUSTOM_TITLE_TAG = "customTitle";


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_generic);
      startToolbar(false);


      // NewBaseActivity saves no fragment, so a remade screen has none and is set up again.
      if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
         // OBJECT_DETAILS_TAG wins over STATEMENT_TAG when both are present. If neither extra
         // exists, statement is null and is still passed on to the helper.
         Serializable statement = getIntent().getSerializableExtra(OBJECT_DETAILS_TAG) != null ? getIntent().getSerializableExtra(OBJECT_DETAILS_TAG) : getIntent().getSerializableExtra(STATEMENT_TAG);

         boolean noColorAmount = getIntent().getBooleanExtra(NO_COLOR_AMOUNT_TAG, false);

         String customTitle = getIntent().getStringExtra(CUSTOM_TITLE_TAG);

         String periodicity = getIntent().getStringExtra(PERIODICITY_TAG);

         // HAS_BOTTOM_BAR defaults to true when the extra is missing. DETAILS_TAG is read as a raw
         // List and is null when absent.
         GenericDetailsContentsGroup fragment = GenericDetailsContainerHelper.buildDetailsContentsFragment(statement, noColorAmount, getIntent().getBooleanExtra(HAS_BOTTOM_BAR, true), periodicity, (List) getIntent().getSerializableExtra(DETAILS_TAG), getResources(), this);

         // The title is rewritten only when no custom title was supplied. It then becomes the
         // fragment's toolbar title if that is non-empty, otherwise an empty string.
         if (StringUtils2.isEmpty(customTitle)) {
            if (StringUtils2.isNotEmpty(fragment.getToolBarTitle())) {
               customTitle = fragment.getToolBarTitle();
            } else {
               customTitle = "";
            }
         }

         // A supplied custom title is used exactly as given. Otherwise the empty-string fallback
         // above ensures a non-null title is always set.
         setActionBarTitle(customTitle);

         // The helper may return a group without a fragment. The title is then still set, but
         // content_frame stays empty.
         if (fragment.getFragment() != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment.getFragment()).commit();

         }


         // Runs only on first build, inside the empty-frame branch, after the title and fragment
         // are in place.
         formatToolbarIcons();
      }
   }

   /**
    * Only delegates to the parent, so the toolbar icons look the same as on any SessionActivity.
    */
   @Override
   public void formatToolbarIcons() {
      super.formatToolbarIcons();
   }

   @Override
   public void onBackPressed() {
      // Finishes without calling super, so any result already set by onFavouriteUpdate is what the
      // caller receives.
      finish();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Home finishes the screen, android.R.id.custom is consumed with no action, and every other
      // item goes to the parent.
      switch (item.getItemId()) {
         case android.R.id.home:
            finish();
            break;
         case android.R.id.custom:
            break;
         default:
            return super.onOptionsItemSelected(item);
      }
      return true;
   }


   @Override
   public void onFavouriteUpdate(Favourite favourite) {
      // Only the result code is set, with no data Intent, so the updated favourite itself is not
      // handed back to the caller.
      setResult(RESULT_EDIT_FAVOURITE);
   }

   /**
    * This and the remaining FavouritesInterface callbacks are intentionally empty, so delete,
    * loading and select events have no effect on this screen.
    */
   @Override
   public void onFavouriteDelete() {

   }

   @Override
   public void showLoading() {

   }

   @Override
   public void hideLoading() {

   }

   @Override
   public void onMenuFavouriteClose(boolean isEditFavourite) {

   }

   @Override
   public void onFavouriteSelect(Favourite favourite) {

   }
}
