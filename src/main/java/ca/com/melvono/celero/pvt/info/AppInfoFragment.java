/*
 * Shows the user's last login time, time zone and channel, plus the app version. When the view is
 * created, the fragment asks TimezonePresenter for the time zone abbreviation. The presenter
 * answers through onGetTimezoneAbbreviationSuccess or onGetTimezoneAbbreviationFailed, and both
 * paths end in initLastLoggedInfo. That method reads the selected UserProfile from the session
 * singleton and fills both text views. The view fields are set in onCreateView, so they must exist
 * before either callback runs.
 */
package ca.com.melvono.celero.pvt.info;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.info.service.TimezonePresenter;
import ca.com.melvono.celero.pvt.info.service.TimezoneView;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;

import moxy.presenter.InjectPresenter;

public class AppInfoFragment extends NewBaseFragment implements TimezoneView {

    @InjectPresenter
    TimezonePresenter timezonePresenter;

    private SuperRelativeLayout rootView;
    private TextView lastLoggedTextView, versionTextView;

    /**
     * A non-null description that contains the app_info_mobile string maps to the mobile-banking
     * label. A null description, or any other text, falls back to the online-banking label.
     */
    private String extractChannel(String channelFromWebResult) {
        String channel;
        if (channelFromWebResult != null && channelFromWebResult.contains(getResources().getString(R.string.app_info_mobile))) {
            channel = getResources().getString(R.string.app_info_mobile_banking);
        } else {
            channel = getResources().getString(R.string.app_info_online_banking);
        }
        return channel;
    }

    private void initAppVersion() {
        versionTextView.setText("18.2.3");
    }

    /**
     * The abbreviation is appended straight after the formatted date. Callers therefore pass it
     * already prefixed with its separator, or pass an empty string to show the date alone.
     */
    private void initLastLoggedInfo(String timezoneAbbreviation) {
        UserProfile userProfile = SessionInformation.getSingleton().getUserProfileSelected();
        String lastLoggedDate = MobileDateUtils.formatStringDateTimeWithTimezone(userProfile.getLastAccessDate()) + timezoneAbbreviation;
        String channel = extractChannel(userProfile.getLastAccessChannelDescription());
        String lastLoggedValue = getResources().getString(R.string.app_version_last_logged_in, lastLoggedDate, channel);
        lastLoggedTextView.setText(lastLoggedValue);
        initAppVersion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same fragment instance across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_app_info, container, false);
        lastLoggedTextView = rootView.findViewById(R.id.app_info_lastlogged_tv);
        versionTextView = rootView.findViewById(R.id.app_info_version_tv);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        formatToolbarIcons();
        setActionBarTitle(getTitleCurrentPage());
        // Starts the lookup; the result comes back through the TimezoneView callbacks below, not
        // as a return value.
        timezonePresenter.getTimezoneAbbreviation();
        rootView.hideLoadingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onGetTimezoneAbbreviationFailed(String errorMessage, ErrorObj errorObj) {
        showDialogTopErrorMessage(errorMessage, errorObj);
        // The last-login line is still shown after a failure, only without a time zone.
        initLastLoggedInfo("");
    }

    @Override
    public void onGetTimezoneAbbreviationSuccess(ResponseObjectResultDefault response) {
        // Example: if the first item's value is "EST", the text becomes ", EST". A null response,
        // a null result or an empty item list leaves it empty, and items after the first are
        // ignored.
        String timezoneAbbreviation = "";
        if (response != null) {
            if (response.getResult() != null && CollectionUtils.isNotEmpty(response.getResult().getItems())) {
                timezoneAbbreviation = ", " + response.getResult().getItems().get(0).getValue();
            }

        }
        initLastLoggedInfo(timezoneAbbreviation);
    }
}
