/*
 * Shows a cheque in landscape, in one of two ways: a single bitmap loaded from a file path, or a
 * two-page front/back slider. onCreate reads the intent extras. A non-empty title extra replaces
 * the default title, and the presence of the image-path key picks single-image mode; otherwise
 * createSliderImage builds the pager. The switch control and the pager follow each other both
 * ways: onPageSelected moves the switch, and onClickSwitch moves the pager. Tapping the toolbar
 * closes the activity.
 */
package ca.com.melvono.celero.pvt.accounts.chequesImage;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.utils.ImagerClassUtils;
import ca.com.melvono.celero.widgetModule.SwitchRadioButton;

import com.obledor.android.core.utils.LocaleUtils;

import java.util.ArrayList;

import textutils.StringUtils2;

public class ShowChequeActivity extends NewBaseActivity implements SwitchRadioButton.OnClickSwitchRadioButtonHandle {

    /**
     * Intent extra keys read in onCreate and createSliderImage; FRONT and BACK fill slider pages 0
     * and 1.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_CHEQUE_IMAGE_PATH = "EXTRA_CHEQUE_IMAGE_PATH";
    public static final String EXTRA_CHEQUE_BACK = "EXTRA_CHEQUE_BACK";
    public static final String EXTRA_CHEQUE_FRONT = "EXTRA_CHEQUE_FRONT";


    public static final String TRANSACTIONS = "transactions";
    public static final String MOBILE_DEPOSIT = "mobile_deposit";
    /**
     * Key of an optional extra; when present, its value is passed to the ChequeTabAdapter
     * constructor.
     */
    public static final String TYPE = "type_of_screen";


    TextView toolbarTitle;
    ViewPager chequeImageVP;
    SwitchRadioButton showChequeSwitch;
    ImageView chequeIV;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Builds the base context from the configuration LocaleUtils supplies before handing it to
        // super, so resources load under that configuration.
        Context context = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_show_cheque);
        toolbarTitle = (TextView) findViewById(R.id.show_cheque_toolbar_title_tv);
        chequeImageVP = (ViewPager) findViewById(R.id.show_cheque_image_viewpager);
        showChequeSwitch = (SwitchRadioButton) findViewById(R.id.show_cheque_switch);
        // Registers this activity so that clicks on the switch arrive in onClickSwitch.
        showChequeSwitch.setCallback(this);
        chequeIV = (ImageView) findViewById(R.id.show_cheque_image);

        findViewById(R.id.toolbar_show_cheque).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no extras, the activity returns before setting the title or choosing a display
        // mode.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        String title = getString(R.string.account_transaction_cheque_title);
        if (StringUtils2.isNotEmpty(bundle.getString(EXTRA_TITLE))) {
            title = bundle.getString(EXTRA_TITLE);
        }
        toolbarTitle.setText(title);

        // Only the key's presence decides the mode, so a path key that maps to null still takes
        // the single-image branch.
        if (bundle.containsKey(EXTRA_CHEQUE_IMAGE_PATH)) {
            showChequeImage(bundle.getString(EXTRA_CHEQUE_IMAGE_PATH));
        } else {
            createSliderImage(bundle);
        }
    }

    /**
     * Always adds exactly two entries, front at index 0 and back at index 1, and puts an empty
     * string where a side is missing so positions never shift. For example, with only a back image
     * the list is ["", back], and the back image is still page 1.
     */
    private void createSliderImage(Bundle bundle) {
        showChequeSwitch.setVisibility(View.VISIBLE);
        chequeImageVP.setVisibility(View.VISIBLE);
        ArrayList<String> chequesImages = new ArrayList<>();
        if (StringUtils2.isNotEmpty(bundle.getString(EXTRA_CHEQUE_FRONT))) {
            chequesImages.add(bundle.getString(EXTRA_CHEQUE_FRONT));
        } else {
            chequesImages.add("");
        }
        if (StringUtils2.isNotEmpty(bundle.getString(EXTRA_CHEQUE_BACK))) {
            chequesImages.add(bundle.getString(EXTRA_CHEQUE_BACK));
        } else {
            chequesImages.add("");
        }
        if (bundle.getString(TYPE) != null)
            chequeImageVP.setAdapter(new ChequeTabAdapter(chequesImages, bundle.getString(TYPE)));
        else
            chequeImageVP.setAdapter(new ChequeTabAdapter(chequesImages));
        chequeImageVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 sets the switch to its left state; any other page sets it to the right.
                if (i == 0) {
                    showChequeSwitch.setActualConditionLeft();
                } else
                    showChequeSwitch.setActualConditionRight();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Makes only the single ImageView visible; the switch and pager are left as they are.
     */
    private void showChequeImage(String imagePath) {
        Bitmap imageBitmapFromPath = ImagerClassUtils.getImageBitmapFromPath(imagePath);
        chequeIV.setImageBitmap(imageBitmapFromPath);
        chequeIV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickSwitch(String rbSide) {
        // Only createSliderImage sets an adapter, so in single-image mode this guard makes switch
        // clicks do nothing. A side equal to the back-label string selects page 1, and any other
        // value selects page 0.
        if (chequeImageVP != null && chequeImageVP.getAdapter() != null && chequeImageVP.getAdapter().getCount() > 0)
            if (getString(R.string.account_transaction_cheque_back).equals(rbSide))
                chequeImageVP.setCurrentItem(1);
            else
                chequeImageVP.setCurrentItem(0);
    }
}
