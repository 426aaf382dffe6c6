/*
 * Shows the signed-in customer's profiles, sorted by name, either as a carousel or as a searchable
 * list in one frame, and sends the chosen profile to the injected presenter. Both views are built
 * from the same carouselItems list, whose indices match the sorted userProfiles, so a chosen
 * position indexes userProfiles directly. The presenter answers through onSelectProfileSuccess,
 * which stores the corporate flag and party ID in the session and opens the private area. It can
 * also answer through onSelectProfileFailed, which offers a retry of the last position or a
 * logout.
 */
package ca.com.melvono.celero.pbc.multiUserContract;

import android.content.Intent;
import android.content.res.Resources;
import android.obledor.com.uicomponents.carousel.CarouselFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.controller.SearchableListFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import carousel.CarouselItem;

import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import listeners.ItemClickListener;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class MultiUserContractSelectorFragment extends NewBaseFragment implements ItemClickListener, SelectProfileView {

    private static final String TAG = "MultiUserContractSelectorFragment";
    /**
     * The class hash code is the same for every instance in a run and is passed as the first
     * argument of each SelectProfileInput.
     */
    private static final Integer COMPONENT_TAG = MultiUserContractSelectorFragment.class.hashCode();
    /**
     * Index into the sorted userProfiles of the last profile sent to the presenter; the retry
     * button of the failure dialog reuses it.
     */
    private int selectedPos = 0;
    private boolean carouselMode;
    private int top = 0;
    private int side = 0;
    private int bottom = 0;
    private ViewGroup.MarginLayoutParams params;
    private FrameLayout profileSelectorFl;
    private Button selectBtn, cancelSliderBtn;
    private TextView selectYourProfileTv, viewAsTv;
    private String firstName;
    private Fragment fragment;
    private List<UserProfile> userProfiles;
    private List<CarouselItem> carouselItems;
    private SuperRelativeLayout rootView;

    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;

    public static MultiUserContractSelectorFragment newInstance() {
        return new MultiUserContractSelectorFragment();
    }

    private void initializeElementsFromUI() {

        // Retrieve the profiles available to the logged-in user
        userProfiles = SessionInformation.getSingleton().getUserProfiles();

        //sort alphabetically
        if (CollectionUtils.isNotEmpty(userProfiles)) {
            // Sorting happens before the carousel items are built, so item i and userProfiles
            // index i name the same profile.
            Collections.sort(userProfiles, new Comparator<UserProfile>() {
                @Override
                public int compare(UserProfile p1, UserProfile p2) {
                    return p1.getName().compareTo(p2.getName()); // Ascending
                }
            });
        }
        carouselItems = new ArrayList<>();
        Bitmap bitmap;
        if (userProfiles != null) {
            for (int i = 0; i < userProfiles.size(); i++) {
                // only decode the image if the profile has one
                if (StringUtils2.isNotNullOrEmpty(userProfiles.get(i).getImage())) {
                    // A profile without an image gets a null bitmap.
                    bitmap = ImageUtils.getCircledBitmap(ImageUtils.convertBase64ToBitmap(userProfiles.get(i).getImage()));
                } else {
                    bitmap = null;
                }
                // The item id is the loop index, and the name gets a leading space for display.
                final CarouselItem carouselItem = new CarouselItem(i, getIsSBImage(userProfiles.get(i)), " " + userProfiles.get(i).getName(),
                        14, 2, getResources().getColor(R.color.white), bitmap);
                carouselItems.add(carouselItem);
            }
        }

        firstName = FormatterUtils.getFirstName(SessionInformation.getSingleton().getCustomerName());
        selectYourProfileTv = rootView.findViewById(R.id.select_your_profile_tv);
        // A null first name becomes an empty string in the welcome message.
        selectYourProfileTv.setText(getResources().getString(R.string.profile_switch_welcome_message, firstName == null ? "" : firstName));

        viewAsTv = rootView.findViewById(R.id.view_as_tv);
        viewAsTv.setOnClickListener(viewAsClickEventListener);

        profileSelectorFl = rootView.findViewById(R.id.profile_selector_fl);

        selectBtn = rootView.findViewById(R.id.select_btn);
        selectBtn.setOnClickListener(selectClickEventListener);

        cancelSliderBtn = rootView.findViewById(R.id.cancel_slider_btn);
        cancelSliderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    ((PublicActivity) getActivity()).doLogout();
                }
            }
        });

        top = Math.round(getActivity().getResources().getDimension(R.dimen.margin));
        side = Math.round(getActivity().getResources().getDimension(R.dimen.margin));
        // Bottom margin is the button height plus the 40 margin; only the list layout uses it,
        // less 80.
        bottom = Math.round(getActivity().getResources().getDimension(R.dimen.generic_button_height)
                + getActivity().getResources().getDimension(R.dimen.general_margin_40));

        // This one params object is reused and re-margined by each layout switch.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Every view creation starts in carousel mode.
        carouselLayout();
    }

    private void carouselLayout() {
        carouselMode = true;
        // The carousel needs the select button to confirm a choice, so that button is shown below.
        fragment = CarouselFragment.newInstance(carouselItems, 3, 0, true, this);
        fragmentReplacer();
        selectBtn.setVisibility(View.VISIBLE);
        cancelSliderBtn.setVisibility(View.VISIBLE);
        viewAsTv.setText(getResources().getString(R.string.profile_switch_view_list));
        params.setMargins(0, top, 0, 0);
        profileSelectorFl.setLayoutParams(params);
    }

    private void listViewLayout() {
        carouselMode = false;
        fragment = SearchableListFragment.newInstance(carouselItems, getResources().getString(R.string.profile_switch_search),
                getResources().getString(R.string.profile_switch_no_results), this, true);
        fragmentReplacer();
        // In list mode a tap selects at once through onItemClicked, so the select and cancel
        // buttons are hidden.
        selectBtn.setVisibility(View.GONE);
        cancelSliderBtn.setVisibility(View.GONE);
        viewAsTv.setText(getResources().getString(R.string.profile_switch_view_slider));
        // The extra bottom margin keeps the list clear of the space below the frame.
        params.setMargins(side, top, side, bottom - 80);
        profileSelectorFl.setLayoutParams(params);
    }

    private void fragmentReplacer() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction;
        // With no fragment manager the swap is skipped silently, and the old content stays.
        if (fragmentManager != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // Replace removes whatever fragment held the frame, so only one view mode is shown at
            // a time.
            fragmentTransaction.replace(R.id.profile_selector_fl, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();   //apply changes
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, keeping fields such as userProfiles, but
        // onCreateView rebuilds the view and resets to carousel mode.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_multiuser_contract, container, false);
        rootView.hideLoadingView();

        initializeElementsFromUI();
        hideLoading();
        // Balances the idling counter for tests; the select button increments it again when a
        // request starts.
        UriIdlingResource.getUriIdlingResource().decrement(getClass());
        return rootView;
    }

    private View.OnClickListener selectClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            UriIdlingResource.getUriIdlingResource().increment(getClass());
            //get position of selected item
            selectedPos = ((CarouselFragment) fragment).getCurrentPosition();
            SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos));
            selectProfilePresenter.doSelectProfile(selectProfileInput);
        }
    };

    private View.OnClickListener viewAsClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The label set by each layout names the other mode, so a tap switches to that mode.
            if (carouselMode) {
                listViewLayout();
            } else {
                carouselLayout();
            }
        }
    };

    @Override
    public void onItemClicked(int position) {
        // The position is kept so that a failed request can be retried with the same profile.
        selectedPos = position;
        SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(position));
        selectProfilePresenter.doSelectProfile(selectProfileInput);
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile response) {
        String partyID;
        // Session values are set before the private activity starts so that it can read them.
        MobileSessionInformation.getSingleton().setSmallBusiness(response.getResult().getUserType().getCorporate());
        partyID = MobileCredentialsUtils.getPartyIdFromExtendedProperties(response.getResult().getExtendedProperties());
        MobileSessionInformation.getSingleton().setPartyID(partyID);
        startPrivateActivity();
    }

    @Override
    public void onSelectProfileFailed(String errorMsg, ErrorObj error) {

        // Retry resends the profile at selectedPos with the same tag.
        AlertButtonClickListener positiveButtonClickListener = () -> {

            SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos));
            selectProfilePresenter.doSelectProfile(selectProfileInput);
        };

        AlertButtonClickListener negativeButtonClickListener = () -> {
            if (getActivity() != null) {
                ((PublicActivity) getActivity()).doLogout();
            }
        };

        AlertDialogFragment dialog = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.ERROR.getValue());
        dialog.secondMessage = new DialogMessage(errorMsg);
        dialog.firstButtonData = new AlertButtonObject(getResources().getString(R.string.error_retry), positiveButtonClickListener);
        dialog.secondButtonData = new AlertButtonObject(getResources().getString(R.string.general_logout), negativeButtonClickListener);
        dialog.visibleFlag = false;
        dialog.show(getChildFragmentManager(), AlertDialogFragment.TAG);
    }

    private void startPrivateActivity() {

        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent myIntent = new Intent(getActivity(), PrivateActivityWithNavigation.class);

        // requireActivity throws if the fragment is detached, and the cast assumes the host is a
        // LoginActivity.
        if (((LoginActivity) requireActivity()).getETransfer() != null) {
            myIntent.putExtra("ETRANSFER_DL", ((LoginActivity) getActivity()).getETransfer());
        }

        //To deeplink if we have deep link actions
        if (getActivity() != null && getActivity() instanceof LoginActivity) {
            // The pending action is forwarded and then cleared on the login activity, so it is
            // used only once.
            if (((LoginActivity) getActivity()).getGotoAction() != null) {
                myIntent.putExtra("gotoAction", (((LoginActivity) getActivity()).getGotoAction()));
                ((LoginActivity) getActivity()).setGotoAction(null);
            }
        }

        startActivity(myIntent);
        // Finishing the login host keeps back navigation from returning to the selector.
        getActivity().finish();

    }

    @Override
    public void showLoading() {
        // Loading is shown only through a LoginActivity host; in any other host this does nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onShowLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Same host check as showLoading; onCreateView calls this once the view is built.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }

    }
}
