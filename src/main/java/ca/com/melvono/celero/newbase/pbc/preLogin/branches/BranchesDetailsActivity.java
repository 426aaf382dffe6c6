/*
 * Shows the details of one branch or ATM passed in through the Intent extras keyed by the
 * constants below. onCreate sets a light status bar and a back-only toolbar, fills the icon, type
 * and title and the address, hours, phone and email rows, then places a floating shortcuts
 * fragment whose buttons depend on which contact details are present. getBranchInfo builds a fresh
 * BranchInfo from the extras on each call and is called twice, once for the views and once for the
 * shortcuts. Back and the close control both just finish the activity.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.branches;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.pvt.branches.object.AtmBranchMV;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.branches.BranchAddress;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import textutils.StringUtils2;

public class BranchesDetailsActivity extends NewBaseActivity {

    public static final String TAG = BranchesDetailsActivity.class.getCanonicalName();

    /**
     * Extra keys the caller must use; BRANCH_TYPE is read as an int that defaults to 0 when
     * absent, and the others are read as strings that are null when absent.
     */
    public static final String BRANCH_TYPE = "branchType";
    public static final String BRANCH_TYPE_DESCRIPTION = "branchTypeDescription";
    public static final String BRANCH_TITLE = "branchTitle";
    public static final String BRANCH_HOURS = "branchHours";
    public static final String BRANCH_PHONE= "branchPhone";
    public static final String BRANCH_EMAIL= "branchEmail";
    public static final String BRANCH_ADDRESS = "branchAddress";
    public static final String BRANCH_ZIPCODE = "branchZipCode";
    public static final String BRANCH_CITY = "branchCity";


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the app's locale configuration before anything is inflated, so
        // this screen's strings and layouts resolve in that locale.
        super.attachBaseContext(newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    @Override
    public void formatToolbarIcons() {
        // Any exception, such as one from a missing view, is only logged and stops the remaining
        // steps, leaving later toolbar parts at their layout visibility.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);

            // In right-to-left layouts the toolbar gets the RTL gradient drawable as its
            // background.
            if (CoreApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rtl_obledor_gradient));
            }

            View voiceLayout = findViewById(R.id.toolbar_voice_ll);
            voiceLayout.setVisibility(View.GONE);

            // Only the main toolbar container stays visible; each optional section around it is
            // hidden.
            View toolbarContainer = findViewById(R.id.toolbar_container);
            toolbarContainer.setVisibility(View.VISIBLE);

            View operationsHistoricLayout = findViewById(R.id.toolbar_container_operations_historic);
            operationsHistoricLayout.setVisibility(View.GONE);

            View searchLayout = findViewById(R.id.toolbar_container_search);
            searchLayout.setVisibility(View.GONE);

            View sendMessageLayout = findViewById(R.id.toolbar_container_send_message);
            sendMessageLayout.setVisibility(View.GONE);

            View closeLayout = findViewById(R.id.toolbar_container_close);
            closeLayout.setVisibility(View.GONE);

            View transactionsLayout = findViewById(R.id.toolbar_container_transactions);
            transactionsLayout.setVisibility(View.GONE);

        } catch (Exception e) {
            LogUtils.e(TAG, "Error handling toolbar: " + e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_branches_details);

        Window window = this.getWindow();
        window.setStatusBarColor(this.getColor(R.color.appBackgroundColor));
        View decorView = window.getDecorView();
        // This call replaces all system UI flags with just the light-status-bar flag, giving dark
        // status bar icons over the app background colour.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Clearing the fullscreen flag keeps the status bar shown, so the colour set above is
        // visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startToolbar(ToolbarIcon.backBlack);
        setTitle(R.string.branches_details_title);
        formatToolbarIcons();

        BranchInfo branchInfo = getBranchInfo();
        // Without extras, the header, title and rows keep their layout defaults, and the shortcuts
        // menu is not created either.
        if (branchInfo != null) {
            populateHeaders(branchInfo);

            // An empty description or title keeps the text already in the layout.
            if (StringUtils2.isNotEmpty(branchInfo.branchTypeDescription)) {
                ((TextView)findViewById(R.id.branch_type)).setText(branchInfo.branchTypeDescription);
            }

            if (StringUtils2.isNotEmpty(branchInfo.title)) {
                ((TextView)findViewById(R.id.branch_title)).setText(branchInfo.title);
            }

            // addressInfo is never null here because getBranchInfo always builds it, but its parts
            // may be null, which hides their rows.
            populateTextView(R.id.branch_address, R.id.branch_address_text, branchInfo.addressInfo.getStreet());
            populateTextView(R.id.branch_zip_code, R.id.branch_zip_code_text, branchInfo.addressInfo.getZipCode());
            populateTextView(R.id.branch_city, R.id.branch_city_text, branchInfo.addressInfo.getCity());
            populateTextView(R.id.branch_hours, R.id.branch_hours_text, branchInfo.hours);
            populateTextView(R.id.branch_phone, R.id.branch_phone_text, branchInfo.phone);
            populateTextView(R.id.branch_email, R.id.branch_email_text, branchInfo.email);
        }

        findViewById(R.id.branches_details_filter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, which simply finishes this activity.
                onBackPressed();
            }
        });

        createFloatingActionShortcutsMenu();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows a row with its text, or hides the whole row when the text is null or empty; for
     * example, an empty phone hides the branch_phone row. A layout without the container is
     * skipped silently.
     */
    private void populateTextView(int containerId, int textId, String text) {

        LinearLayout container = findViewById(containerId);
        if (container == null) {
            return;
        }

        if (StringUtils2.isNotEmpty(text)) {
            container.setVisibility(View.VISIBLE);
            TextView textView = findViewById(textId);
            textView.setText(text);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    private BranchInfo getBranchInfo() {

        // Returns null only when the Intent carries no extras; otherwise every field is filled,
        // with missing keys giving 0 or null.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            BranchInfo branchInfo = new BranchInfo();
            branchInfo.type = data.getInt(BRANCH_TYPE);
            branchInfo.branchTypeDescription = data.getString(BRANCH_TYPE_DESCRIPTION);
            branchInfo.title = data.getString(BRANCH_TITLE);
            branchInfo.hours = data.getString(BRANCH_HOURS);
            branchInfo.phone = data.getString(BRANCH_PHONE);
            branchInfo.email = data.getString(BRANCH_EMAIL);
            // The address is assembled from the separate street, city and zip code extras, with
            // the third constructor argument left null.
            branchInfo.addressInfo = new BranchAddress(data.getString(BRANCH_ADDRESS), data.getString(BRANCH_CITY),
                    null, data.getString(BRANCH_ZIPCODE));
            return branchInfo;
        }
        return null;
    }

    private void createFloatingActionShortcutsMenu() {

        BranchInfo branchInfo = getBranchInfo();
        if (branchInfo == null) {
            return;
        }

        // Buttons are added in the order call, email, directions, and only for details that are
        // present; for example, a phone with no email gives Call and GetDirections, and a null
        // email is passed on.
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttons = new ArrayList<>();

        String phoneNumber = null;
        if (StringUtils2.isNotEmpty(branchInfo.phone)) {
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.Call);
            phoneNumber = branchInfo.phone;
        }

        String email = null;
        if (StringUtils2.isNotEmpty(branchInfo.email)) {
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.SendEmailTo);
            email = branchInfo.email;
        }

        BranchAddress addressInfo = null;
        if (branchInfo.addressInfo != null) {
            // Because getBranchInfo always creates an address, the directions button is added
            // whenever extras exist.
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.GetDirections);
            addressInfo = branchInfo.addressInfo;
        }

        // Create shortcuts component
        FloatingActionShortcutsManager shortcutsComponent =
                FloatingActionShortcutsManager.newInstance(
                        new FloatingActionShortcutsManager.BranchesShortcutPageArgs(
                                buttons,
                                EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                                email, phoneNumber, addressInfo),
                        R.drawable.ic_sc_float_main_details);
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.floating_action_shortcuts_fl, shortcutsComponent)
                .commit();
    }

    /**
     * A missing type extra reads as 0 and is compared like any other value.
     */
    private void populateHeaders(BranchInfo branchInfo) {

        // Type 1001 is shown with the ATM icon, every other type with the branch icon
        Drawable icon = (branchInfo.type == AtmBranchMV.ATM_TYPE) ? getResources().getDrawable(R.drawable.map_atm) :
                getResources().getDrawable(R.drawable.map_branch);

        CircleImageView branchImage = findViewById(R.id.branch_icon_image);
        branchImage.setImageDrawable(icon);
    }

    /**
     * Non-static holder for one screen's extras; the activity reads its fields directly, without
     * accessors.
     */
    private class BranchInfo {
        int type;
        String branchTypeDescription;
        String title;
        String hours;
        String phone;
        String email;
        BranchAddress addressInfo;
    }
}
