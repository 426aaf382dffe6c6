/*
 * Builds the profile page of the "More" area from the session singleton. onCreateView fills in the
 * photo, customer name, selected business profile and last access date, shows or wires the
 * change-profile button, and attaches the shared menu list and the logout action. The username
 * line starts hidden and is filled later, when the UsernamePresenter requested in onCreateView
 * answers through the UsernameView callbacks. Those callbacks write to usernameTextview, so they
 * depend on onCreateView having assigned it first.
 */
package ca.com.melvono.celero.newbase.pvt.more;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseMenuFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.utils.BitmapUtils;
import ca.com.melvono.celero.pvt.settings.username.UsernamePresenter;
import ca.com.melvono.celero.pvt.settings.username.UsernameView;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class MoreProfileFragment extends NewBaseMenuFragment implements UsernameView {
    @InjectPresenter
    UsernamePresenter usernamePresenter;

    Button changeProfileBtn;
    TextView usernameTextview;


    /**
     * Picks the avatar drawable for the session: the business avatar for small-business sessions,
     * otherwise the generic user picture. loadUserPhoto uses it both to compare against and as the
     * fallback image.
     */
    private int getDefaultIcon() {
        if (MobileSessionInformation.getSingleton().isSmallBusiness()) {
            return R.drawable.business_photo_avatar;
        } else {
            return R.drawable.ic_user_picture;
        }
    }

    private void loadUserPhoto(CircleImageView profilePictureIv, Bitmap profilePicture) {
        // A picture equal to the default avatar counts as no profile picture
        Bitmap defaultAvatarBitmap = BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), getDefaultIcon());

        // Bitmap.sameAs compares dimensions, configuration and pixels. A null picture or an exact
        // copy of the default avatar falls through to the default icon, and any other bitmap is
        // shown as is.
        if (profilePicture != null && !defaultAvatarBitmap.sameAs(profilePicture)) {
            profilePictureIv.setImageBitmap(profilePicture);
        } else {
            // Default icon to fill that View
            profilePictureIv.setImageBitmap(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getContext(), getDefaultIcon()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_my_profile, container, false);

        // Read once here; it only decides whether the change-profile button is shown further down.
        boolean isSingleProfileEntity = SessionInformation.getSingleton().isSingleProfile();
        UserProfile selectedUserProfile = SessionInformation.getSingleton().getUserProfileSelected();

        loadUserPhoto((CircleImageView) contentView.findViewById(R.id.userProfilePictureIv), SessionInformation.getSingleton().getProfilePicture());
        ((TextView) contentView.findViewById(R.id.nameTv)).setText(SessionInformation.getSingleton().getCustomerName());
        // The profile line appears only when a profile is selected, it is a business profile and
        // its name is non-empty. For a name "Acme" the text becomes the profile label, a space,
        // then "Acme". In every other case the view keeps its layout state.
        if (SessionInformation.getSingleton().getUserProfileSelected() != null
                && MobileCredentialsUtils.isBusinessProfile(SessionInformation.getSingleton().getUserProfileSelected())
                && StringUtils2.isNotEmpty(SessionInformation.getSingleton().getUserProfileSelected().getName())) {
            final TextView profileTv = contentView.findViewById(R.id.profileTv);
            profileTv.setContentDescription(getString(R.string.accessibilityGeneral_profile_picture));
            profileTv.setVisibility(View.VISIBLE);
            profileTv.setText(String.format("%s %s", getString(R.string.main_menu_user_profile), SessionInformation.getSingleton().getUserProfileSelected().getName()));
        }
        usernameTextview = contentView.findViewById(R.id.userNameTv);
        // Hidden until onGetUsernameSuccess reveals it, so a slow or failed request leaves no
        // empty label on screen.
        usernameTextview.setVisibility(View.GONE);
        // The answer arrives asynchronously through onGetUsernameSuccess or onGetUsernameFailed.
        // The last-access text that follows shows "-" when there is no selected profile, the date
        // is empty, or it equals either of the two year-0001 strings; otherwise it shows the
        // server date converted for display.
        usernamePresenter.getUsername();

        ((TextView) contentView.findViewById(R.id.lastAccessTv)).setText(String.format("%s: %s", getString(R.string.main_menu_last_access),
                selectedUserProfile != null && !(StringUtils2.isEmpty(selectedUserProfile.getLastAccessDate())
                            || "0001-01-01T00:00:00".equalsIgnoreCase(selectedUserProfile.getLastAccessDate())
                            || "0001-01-01T00:00:00+00:00".equalsIgnoreCase(selectedUserProfile.getLastAccessDate()))
                        ? DateUtils.convertServerDateToDisplayDateTime(selectedUserProfile.getLastAccessDate())
                        : "-"));

        changeProfileBtn = contentView.findViewById(R.id.change_profile_btn);
        // With a single profile there is nothing to switch to, so the button is hidden and gets no
        // listener.
        if (isSingleProfileEntity) {
            changeProfileBtn.setVisibility(View.GONE);
        } else {
            changeProfileBtn.setVisibility(View.VISIBLE);
            changeProfileBtn.setOnClickListener((view) -> {
                // The change-profile screen opens only when the host activity is a
                // PrivateActivityWithNavigation; in any other host the tap does nothing.
                if (getActivity() instanceof PrivateActivityWithNavigation)
                    openChangeProfileScreen();
            });
        }

        RecyclerView activitiesRecyclerView = contentView.findViewById(R.id.profileOptionsListView);
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list entries come from the base class menu adapter for the profile page tag.
        activitiesRecyclerView.setAdapter(createMenuAdapter(ApplicationPageTag.MORE_PROFILE_PAGE_TAG, true));

        contentView.findViewById(R.id.logoutButton).setOnClickListener((view) -> {
            // Logout is delegated to the host activity and, like the change-profile button, is
            // ignored in any other activity type.
            if (getActivity() instanceof PrivateActivityWithNavigation)
                ((PrivateActivityWithNavigation) getActivity()).doLogoutAndGoToLogin();
        });

        return contentView;
    }

    @Override
    public void onGetUsernameFailed(String message, ErrorObj errorObj) {
        // Hides the username line, then reports the error through the base class top error
        // message.
        usernameTextview.setVisibility(View.GONE);
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void onGetUsernameSuccess(final ResponseBase64 response) {
        // A null response or a null result keeps the line hidden. For a result "jdoe" the line
        // reads the user name label, a colon, then "jdoe", exactly as received with no decoding.
        if (response != null && response.getBase64Result() != null) {
            usernameTextview.setVisibility(View.VISIBLE);
            usernameTextview.setText(String.format("%s: %s", getString(R.string.main_menu_user_name), response.getBase64Result()));
        } else {
            usernameTextview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the toolbar menu matches this page
        // each time it comes back to the front.
        updateToolbarMenuForExistingFragment();
    }
}
