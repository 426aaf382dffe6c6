/*
 * Shows the user's profiles as a searchable list inside the change-profile dialog and switches to
 * the one chosen. When the view is created, the profiles from SessionInformation are sorted with
 * the current profile placed first, turned into carousel items and handed to a
 * SearchableListFragment that calls onItemClicked. A click stores the position and asks for
 * confirmation; confirming sends a SelectProfileInput to the injected presenter. On success the
 * presenter stores session flags and restarts the private activity; on failure it offers retry or
 * logout. Loading state goes to the parent ChangeProfileDialogFragment, and setCloseInterface must
 * be called before either dialog button can be used.
 */
package ca.com.melvono.celero.pvt.changeProfile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SearchableListFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.CloseGenericDialogInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.utils.ImageUtils;

import carousel.CarouselItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import listeners.ItemClickListener;

import moxy.presenter.InjectPresenter;

public class ChangeProfileContainerFragment extends NewBaseFragment implements ItemClickListener, SelectProfileView {

    /**
     * The tag comes from the class hash code, so every instance in one process shares it; each
     * SelectProfileInput carries it.
     */
    private static final Integer COMPONENT_TAG = ChangeProfileContainerFragment.class.hashCode();
    private SuperRelativeLayout rootView;
    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;
    private List<UserProfile> userProfiles;
    /**
     * This is an index into the sorted userProfiles; the confirm and retry handlers both read it
     * when they run.
     */
    private int selectedPos = 0;
    private CloseGenericDialogInterface closeInterface;

    public static ChangeProfileContainerFragment newInstance() {
        return new ChangeProfileContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so userProfiles and selectedPos keep
        // their values.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_profile_container, container, false);
        rootView.hideLoadingView();
        initializeElementsFromUI();
        return rootView;
    }


    private void initializeElementsFromUI() {

        // Sorting below reorders and changes whatever list the getter returns, in place.
        this.userProfiles = SessionInformation.getSingleton().getUserProfiles();
        sortDefaultProfileFirst();
        List<CarouselItem> carouselItems = new ArrayList<>();
        if (userProfiles != null) {
            for (int i = 0; i < userProfiles.size(); i++) {
                Bitmap bitmapIcon = null;

                // A null or empty image string leaves the item with no icon.
                if (userProfiles.get(i).getImage() != null && !userProfiles.get(i).getImage().equals("")) {
                    bitmapIcon = ImageUtils.getCircledBitmap(ImageUtils.convertBase64ToBitmap(userProfiles.get(i).getImage()));
                }

                // Each item's id is its index i in the sorted list, which matches the indexes used
                // with userProfiles.
                carouselItems.add(new CarouselItem(i, getIsSBImage(userProfiles.get(i)), userProfiles.get(i).getName(),
                        14.0F, 2, getResources().getColor(R.color.colorBaseDark), bitmapIcon));
            }
        }
        SearchableListFragment searchableListFragment = SearchableListFragment.newInstance(carouselItems,
                getResources().getString(R.string.profile_switch_search), getResources().getString(R.string.profile_switch_no_results), this, false);
        FragmentManager fragmentManager = getFragmentManager();
        // If there is no fragment manager because the fragment is not attached, the list fragment
        // is never shown.
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(R.id.profile_selector_fl, searchableListFragment, searchableListFragment.getClass().getSimpleName()).commit();
        }
    }

    /**
     * Example: with Beta, alpha and Gamma, and gamma selected, the case-sensitive sort gives Beta,
     * Gamma, alpha. The case-insensitive match removes Gamma, and the selected object goes to the
     * front, giving gamma, Beta, alpha. Only the first match is removed, and a null or empty list
     * is left as it is.
     */
    private void sortDefaultProfileFirst() {
        if (CollectionUtils.isNotEmpty(userProfiles)) {
            Collections.sort(userProfiles, new Comparator<UserProfile>() {

                @Override
                public int compare(UserProfile lhs, UserProfile rhs) {
                    return lhs.getName().compareTo(rhs.getName());
                }
            });
            for (int i = 0; i < userProfiles.size(); i++) {
                if (userProfiles.get(i).getName().equalsIgnoreCase(SessionInformation.getSingleton().getUserProfileSelected().getName())) {
                    userProfiles.remove(i);
                    break;
                }
            }
            // The selected profile from the session is added to the front even if no entry
            // matched, so in that case the list grows by one.
            userProfiles.add(0, SessionInformation.getSingleton().getUserProfileSelected());
        }
    }

    private void startPrivateActivity() {
        // The logged-in flag is set before the new activity starts.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent intent = new Intent(getActivity(), PrivateActivityWithNavigation.class);
        // These flags clear the current task, so the private activity starts as its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The host dialog is dismissed after the launch, through the callback it registered.
        closeInterface.closeInterface();
    }

    @Override
    public void hideLoading() {
        // The cast assumes the parent is the change-profile dialog; with no parent, nothing
        // happens.
        ChangeProfileDialogFragment changeProfileDialogFragment = (ChangeProfileDialogFragment) getParentFragment();
        if (changeProfileDialogFragment != null) {
            changeProfileDialogFragment.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        ChangeProfileDialogFragment changeProfileDialogFragment = (ChangeProfileDialogFragment) getParentFragment();
        if (changeProfileDialogFragment != null) {
            changeProfileDialogFragment.showLoading();
        }
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile response) {
        // The corporate flag of the user type becomes the small-business flag. Both values are
        // stored before startPrivateActivity, so the new activity can read them.
        MobileSessionInformation.getSingleton().setSmallBusiness(response.getResult().getUserType().getCorporate());
        MobileSessionInformation.getSingleton().setPartyID(MobileCredentialsUtils.getPartyIdFromExtendedProperties(response.getResult().getExtendedProperties()));
        startPrivateActivity();
    }

    @Override
    public void onSelectProfileFailed(String message, ErrorObj error) {
        AlertButtonClickListener buttonRetry = new AlertButtonClickListener() {
            @Override
            public void buttonClicked() {
                // Retry sends the same profile again, the one at selectedPos.
                SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos));
                selectProfilePresenter.doSelectProfile(selectProfileInput);
            }
        };


        AlertButtonClickListener closeButtonRetry = new AlertButtonClickListener() {
            @Override
            public void buttonClicked() {
                // Logout assumes the host activity is a SessionActivity.
                if (getActivity() != null) {
                    ((SessionActivity) getActivity()).doLogoutAndGoToLogin();
                }
            }
        };

        AlertDialogFragment alert = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.ERROR.getValue());
        alert.secondMessage = new DialogMessage(message);
        alert.firstButtonData = new AlertButtonObject(getResources().getString(R.string.error_retry), buttonRetry);
        alert.secondButtonData = new AlertButtonObject(getResources().getString(R.string.general_logout), closeButtonRetry);
        alert.visibleFlag = false;
        alert.show(getFragmentManager(), AlertDialogFragment.TAG);
    }

    public void setCloseInterface(CloseGenericDialogInterface closeInterface) {
        this.closeInterface = closeInterface;
    }

    @Override
    public void onItemClicked(final int itemPos) {

        // The position is stored in a field so the confirm listener and a later retry both use the
        // same index.
        selectedPos = itemPos;
        SessionInformation.getSingleton().getUserProfileSelected().getName();


        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();

        celeroDialogBuilder.setMessage(getString(R.string.profile_switch_switch_profile_message1));

        celeroDialogBuilder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPos is read at click time, not when the listener was built.
                SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos));
                ChangeProfileContainerFragment.this.selectProfilePresenter.doSelectProfile(selectProfileInput);

            }
        });
        celeroDialogBuilder.setPositiveButtonText(getString(R.string.profile_switch_switch_profiles));
        celeroDialogBuilder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole change-profile dialog, not just the confirmation.
                closeInterface.closeInterface();
            }
        });

        celeroDialogBuilder.setNegativeButtonText(getResources().getString(R.string.celero_cancel));

        CeleroDialog celeroDialog = celeroDialogBuilder.build();
        // getActivity is used without a null check, so the fragment must be attached when an item
        // is clicked.
        celeroDialog.show(getActivity().getSupportFragmentManager(), CeleroDialog.class.getSimpleName());

    }

}
