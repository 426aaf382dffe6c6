/*
 * Shows cheque images on a landscape-locked screen, either as one bitmap loaded from a file path
 * or as a two-page pager with the front and back sides. onCreate reads the launching intent's
 * extras, sets the toolbar title and picks one of the two display paths. On the pager path, the
 * pager and the SwitchRadioButton drive each other: swiping updates the switch through
 * onPageSelected, and tapping the switch moves the pager through onClickSwitch.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.mdc;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.pvt.accounts.chequesImage.ChequeTabAdapter;
import ca.com.melvono.celero.utils.ImagerClassUtils;
import ca.com.melvono.celero.widgetModule.SwitchRadioButton;

import java.util.ArrayList;

import textutils.StringUtils2;

public class NewShowChequeActivity extends NewBaseActivity implements SwitchRadioButton.OnClickSwitchRadioButtonHandle {
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_CHEQUE_IMAGE_PATH = "EXTRA_CHEQUE_IMAGE_PATH";
    public static final String EXTRA_CHEQUE_FRONT = "EXTRA_CHEQUE_FRONT";
    public static final String EXTRA_CHEQUE_BACK = "EXTRA_CHEQUE_BACK";
    public static final String TRANSACTIONS = "transactions";
    public static final String MOBILE_DEPOSIT = "mobile_deposit";
    /**
     * When this extra is present, its string is handed to ChequeTabAdapter; otherwise the
     * adapter's one-argument constructor is used.
     */
    public static final String TYPE = "type_of_screen";
    ViewPager chequeImageVP;
    ImageView chequeIV;
    TextView toolbarTitle;
    SwitchRadioButton showChequeSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_show_cheque);

        toolbarTitle = findViewById(R.id.show_cheque_toolbar_title_tv);

        chequeImageVP = findViewById(R.id.show_cheque_image_viewpager);

        showChequeSwitch = findViewById(R.id.show_cheque_switch);
        // The callback is registered before any content is chosen, so switch taps always reach
        // onClickSwitch, even on the single-image path.
        showChequeSwitch.setCallback(this);

        chequeIV = findViewById(R.id.show_cheque_image);

        // Tapping anywhere on the toolbar closes the screen.
        findViewById(R.id.toolbar_show_cheque).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no extras, the screen keeps its layout defaults: no title is set here and neither
        // the pager nor the single image is made visible.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();

        String defaultValue = getString(R.string.account_transaction_cheque_title);

        // A title that StringUtils2.hasValue rejects falls back to the default cheque title
        // string.
        String title = StringUtils2.hasValue(bundle.getString(EXTRA_TITLE)) ? bundle.getString(EXTRA_TITLE) : defaultValue;
        toolbarTitle.setText(title);


        // The choice depends on whether the key is present, not on its value, so a key mapped to
        // null still takes the single-image path.
        if (bundle.containsKey(EXTRA_CHEQUE_IMAGE_PATH)) {
            showChequeImage(bundle.getString(EXTRA_CHEQUE_IMAGE_PATH));
        } else {
            createSliderImage(bundle);
        }
    }


    /**
     * Reveals the switch and pager and fills the adapter with exactly two entries, front at index
     * 0 and back at index 1.
     */
    private void createSliderImage(Bundle bundle) {
        showChequeSwitch.setVisibility(View.VISIBLE);
        chequeImageVP.setVisibility(View.VISIBLE);

        ArrayList<String> listOfImages = new ArrayList<>();

        // An empty string is added when a side is missing, so indexes never shift; onPageSelected
        // and onClickSwitch rely on front being page 0 and back page 1.
        if (StringUtils2.hasValue(bundle.getString(EXTRA_CHEQUE_FRONT))) {
            listOfImages.add(bundle.getString(EXTRA_CHEQUE_FRONT));
        } else {
            listOfImages.add("");
        }

        if (StringUtils2.hasValue(bundle.getString(EXTRA_CHEQUE_BACK))) {
            listOfImages.add(bundle.getString(EXTRA_CHEQUE_BACK));
        } else {
            listOfImages.add("");
        }
        if (bundle.getString(TYPE) != null){
            chequeImageVP.setAdapter(new ChequeTabAdapter(listOfImages, bundle.getString(TYPE)));
        } else {
            chequeImageVP.setAdapter(new ChequeTabAdapter(listOfImages));
        }

        chequeImageVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 moves the switch to the left; any other page (only page 1 exists) moves
                // it to the right.
                if (position == 0) {
                    showChequeSwitch.setActualConditionLeft();
                } else {
                    showChequeSwitch.setActualConditionRight();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Loads the bitmap with ImagerClassUtils and shows it in the single ImageView; the pager and
     * switch keep their layout visibility on this path.
     */
    private void showChequeImage(String path) {
        Bitmap bitmap = ImagerClassUtils.getImageBitmapFromPath(path);
        chequeIV.setImageBitmap(bitmap);
        chequeIV.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClickSwitch(String position) {
        // The guard does nothing when the pager has no adapter, as on the single-image path. A
        // label equal to the back-cheque string selects page 1, and any other label selects page
        // 0.
        if (chequeImageVP != null && chequeImageVP.getAdapter() != null && chequeImageVP.getAdapter().getCount() > 0)
            if (getString(R.string.account_transaction_cheque_back).equals(position))
                chequeImageVP.setCurrentItem(1);
            else
                chequeImageVP.setCurrentItem(0);
    }
}
