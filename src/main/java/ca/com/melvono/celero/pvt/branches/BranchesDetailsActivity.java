/*
 * Shows the details of one branch or ATM, taken from the launching intent's extras. onCreate sets
 * up the layout and toolbar, and getBranchInfo copies the extras into a BranchInfo.
 * populateHeaders picks the icon and blurred background by type, and populateTextView fills each
 * detail row or hides it when its value is empty. The type also decides which of the two detail
 * sections is shown and which fields fill it.
 */
package ca.com.melvono.celero.pvt.branches;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.utils.BlurBuilder;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.branches.BranchAddress;

import de.hdodenhof.circleimageview.CircleImageView;

import app.logging.AppLog;

public class BranchesDetailsActivity extends NewBaseActivity {
    public static final String TAG = BranchesDetailsActivity.class.getCanonicalName();

    /**
     * Keys of the intent extras the caller must put; getBranchInfo reads BRANCH_DRIVE_THROUGH as a
     * boolean and all the others as strings.
     */
    public static final String BRANCH_TYPE = "branchType";
    public static final String BRANCH_TITLE = "branchTitle";
    public static final String BRANCH_ADDRESS = "branchAddress";
    public static final String BRANCH_CITY = "branchCity";
    public static final String BRANCH_PROVINCE = "branchProvince";
    public static final String BRANCH_ZIPCODE = "branchZipCode";
    public static final String BRANCH_HOURS = "branchHours";
    public static final String BRANCH_PHONE = "branchPhone";
    public static final String BRANCH_EMAIL = "branchEmail";
    public static final String BRANCH_SERVICES = "branchServices";
    public static final String BRANCH_DRIVE_THROUGH = "branchDriveThrough";

    /**
     * Holder for the values read from the extras; addressInfo carries the street, city and postal
     * code, while city, province and zipCode are also kept separately.
     */
    private class BranchInfo {
        String type;
        String title;
        BranchAddress addressInfo;
        String hours;
        String phone;
        String email;
        String services;
        String city;
        boolean driveThrough;
        String province;
        String zipCode;
    }

    private BranchInfo getBranchInfo() {
        // Stays null when the intent has no extras, and onCreate then leaves every field of the
        // layout as inflated.
        BranchInfo branchInfo = null;

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            branchInfo = new BranchInfo();
            // A missing string key yields null here, and a missing drive-through key yields false.
            branchInfo.type = extras.getString(BRANCH_TYPE);
            branchInfo.title = extras.getString(BRANCH_TITLE);
            branchInfo.hours = extras.getString(BRANCH_HOURS);
            branchInfo.phone = extras.getString(BRANCH_PHONE);
            branchInfo.email = extras.getString(BRANCH_EMAIL);
            branchInfo.services = extras.getString(BRANCH_SERVICES);
            branchInfo.city = extras.getString(BRANCH_CITY);
            branchInfo.zipCode = extras.getString(BRANCH_ZIPCODE);
            branchInfo.driveThrough = extras.getBoolean(BRANCH_DRIVE_THROUGH);
            branchInfo.province = extras.getString(BRANCH_PROVINCE);
            // The street is kept only inside this BranchAddress; province is not part of it.
            branchInfo.addressInfo = new BranchAddress(extras.getString(BRANCH_ADDRESS),
                    extras.getString(BRANCH_CITY), null, extras.getString(BRANCH_ZIPCODE));
        }

        return branchInfo;
    }

    private void populateHeaders(BranchInfo branchInfo) {
        Drawable drawable;
        Bitmap bitmap;

        // The type must match "ATM" exactly, case included, to get the ATM icon; any other value
        // gets the branch icon.
        if (branchInfo.type.equals("ATM")) {
            drawable = getResources().getDrawable(R.drawable.map_atm);
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_atm);
        } else {
            drawable = getResources().getDrawable(R.drawable.map_branch);
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_branch);
        }

        ImageView backgroundImage = (ImageView) findViewById(R.id.header_background_image);
        // The background is a blurred copy of the same icon bitmap that is shown sharp in the
        // circular image.
        backgroundImage.setImageBitmap(BlurBuilder.blur(getBaseContext(), bitmap));

        CircleImageView branchIcon = (CircleImageView) findViewById(R.id.branch_icon_image);
        branchIcon.setImageDrawable(drawable);
    }

    /**
     * parent is the row layout and textView its text view. The row is shown and filled only for a
     * non-empty text, so a null or "" value, such as a missing email, hides the whole row.
     */
    private void populateTextView(int parent, int textView, String text) {
        LinearLayout linearLayout = findViewById(parent);
        if (text != null && !text.isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            TextView tv = findViewById(textView);
            tv.setText(text);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void formatToolbarIcons() {
        // Any exception while changing the toolbar, such as a missing view, is logged and leaves
        // the toolbar as far as it got.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);

            // For right-to-left layouts the toolbar gets a separate gradient background.
            if (CoreApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rtl_obledor_gradient));
            }

            // Only the main toolbar container stays visible; the voice, history, search, message,
            // close and transactions parts are hidden.
            findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_send_message).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_close).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
        } catch (Exception e) {
            AppLog.logError(TAG, "Error handling toolbar: " + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches_details);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startToolbar(false);

        setActionBarTitle(getResources().getString(R.string.branches_details_title));

        formatToolbarIcons();

        BranchInfo branchInfo = getBranchInfo();

        if (branchInfo != null) {
            populateHeaders(branchInfo);

            TextView branchTitle = findViewById(R.id.branch_title);
            branchTitle.setText(branchInfo.title);

            LinearLayout branchDetails = findViewById(R.id.branch_details_ll);
            LinearLayout atmDetails = findViewById(R.id.atm_details_ll);

            // Unlike the header, this choice ignores case and compares against a string resource,
            // so the ATM section is shown when the type equals that resource's text in the current
            // locale.
            if (branchInfo.type.equalsIgnoreCase(getString(R.string.filter_account_search_atm))) {
                branchDetails.setVisibility(View.GONE);
                atmDetails.setVisibility(View.VISIBLE);

                populateTextView(R.id.atms_hours, R.id.atm_hours_text, branchInfo.hours);
                populateTextView(R.id.atm_address, R.id.atm_address_text, branchInfo.addressInfo.getStreet());
                populateTextView(R.id.atm_city, R.id.atm_city_text, branchInfo.city);
                populateTextView(R.id.atm_province, R.id.atm_province_text, branchInfo.province);
                populateTextView(R.id.atm_postal_code, R.id.atm_postal_code_text, branchInfo.zipCode);

                // Drive-through is shown as a yes or no string, so this row is always visible for
                // ATMs.
                String driveAtms = getString(R.string.general_no);
                if (branchInfo.driveThrough) {
                    driveAtms = getString(R.string.general_yes);
                }

                populateTextView(R.id.atms_drive_through, R.id.atms_drive_through_text, driveAtms);
            } else {
                // Branches show street, hours, phone, email and services; city, province and
                // postal code appear only in the ATM section.
                branchDetails.setVisibility(View.VISIBLE);
                atmDetails.setVisibility(View.GONE);

                populateTextView(R.id.branch_address, R.id.branch_address_text, branchInfo.addressInfo.getStreet());
                populateTextView(R.id.branch_hours, R.id.branch_hours_text, branchInfo.hours);
                populateTextView(R.id.branch_phone, R.id.branch_phone_text, branchInfo.phone);
                populateTextView(R.id.branch_email, R.id.branch_email_text, branchInfo.email);
                populateTextView(R.id.branch_services, R.id.branch_services_text, branchInfo.services);
            }
        }
    }
}
