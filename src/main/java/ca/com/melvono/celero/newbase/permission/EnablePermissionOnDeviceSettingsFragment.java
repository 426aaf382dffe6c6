/*
 * Shows a screen that explains why a given Android permission is needed, with a button that opens
 * this app's page in the system settings. When the view is created, setupInitialData reads the
 * page arguments: an optional toolbar title, the permission string and a refresh callback. It
 * turns the permission into icon and texts, and setupScreenInfo then binds these to the views
 * found just before it. onResume does nothing on the first resume. On each later resume, such as
 * coming back from the settings page, it calls the callback once ValidatePermissions reports the
 * permission allowed.
 */
package ca.com.melvono.celero.newbase.permission;

import android.Manifest;
import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.model.permissions.ValidatePermissions;

import java.io.Serializable;

public class EnablePermissionOnDeviceSettingsFragment extends NewBaseFragment {

    private PermissionScreenInfo permissionScreenInfo;
    private String permission;
    /**
     * Stays false until the first onResume has passed, so the permission check runs only on the
     * resumes after it.
     */
    private boolean isToRefresh;
    private RefreshDataInterface refreshDataInterface;

    private ImageView iconIv;
    private TextView titleTv;
    private TextView messageTv;
    private EbkButton goToSettingsBt;

    /**
     * Returns null for a null permission or for any permission not listed, and the views then keep
     * the layout's defaults. Read and write contacts share one pair of texts, as do coarse and
     * fine location, and every case uses the same round app icon. getString needs the fragment to
     * be attached, which holds here because the method is called from onCreateView.
     */
    private PermissionScreenInfo getScreenInfo(String permission){
        if(permission == null)
            return null;

        PermissionScreenInfo info = null;

        switch (permission){
            case Manifest.permission.CAMERA:
                info = new PermissionScreenInfo(R.drawable.app_icon_round, getString(R.string.general_needCameraPermissionTitle), getString(R.string.general_needCameraPermissionMessage));
                break;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                info = new PermissionScreenInfo(R.drawable.app_icon_round, getString(R.string.general_needContactPermissionTitle), getString(R.string.general_needContactPermissionMessage));
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                info = new PermissionScreenInfo(R.drawable.app_icon_round, getString(R.string.general_needLocationPermissionTitle), getString(R.string.general_needLocationPermissionMessage));
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                info = new PermissionScreenInfo(R.drawable.app_icon_round, getString(R.string.general_needStoragePermissionTitle), getString(R.string.general_needStoragePermissionMessage));
                break;
            case Manifest.permission.RECORD_AUDIO:
                info = new PermissionScreenInfo(R.drawable.app_icon_round, getString(R.string.general_needMicrophonePermissionTitle), getString(R.string.general_needMicrophonePermissionMessage));
                break;
        }

        return info;
    }

    /**
     * Opens the system details page for this app through a "package:<package name>" URI. When the
     * fragment has no activity, a click does nothing.
     */
    private void goToAppSettings(){
        if(getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the flag false, the first onResume only sets it instead of checking the permission.
        isToRefresh = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activate_permission_on_device_settings, container, false);
        // Runs before setupScreenInfo, which reads the permissionScreenInfo computed here.
        setupInitialData();

        iconIv = rootView.findViewById(R.id.permission_icon_iv);
        titleTv = rootView.findViewById(R.id.permission_title_tv);
        messageTv = rootView.findViewById(R.id.permission_message_tv);
        goToSettingsBt = rootView.findViewById(R.id.permission_action_btn);
        // Needs the four views found above. The click listener is attached even when no screen
        // info was found.
        setupScreenInfo();

        return rootView;
    }

    private void setupInitialData(){
        // pageArgs must be an instance of the nested page-args class, or this cast throws
        // ClassCastException.
        EnablePermissionOnDeviceSettingsFragmentPageArgs initialPageArgs = (EnablePermissionOnDeviceSettingsFragmentPageArgs)pageArgs;

        // A null title leaves the toolbar as it was configured. A non-null title is set as the
        // custom title and the toolbar menu is refreshed.
        if(initialPageArgs.getPageTitle() != null) {
            applicationPage.getToolbarPageConfigs().setCustomTitle(initialPageArgs.getPageTitle());
            updateToolbarMenuForExistingFragment();
        }

        refreshDataInterface = initialPageArgs.getRefreshDataInterface();
        // This single permission string drives both the texts shown and the later check of whether
        // it was granted.
        permission = initialPageArgs.getPermissions();
        permissionScreenInfo = getScreenInfo(permission);
    }

    private void setupScreenInfo() {
        if (permissionScreenInfo != null) {
            Drawable drawable = getResources().getDrawable(permissionScreenInfo.getIcon());
            iconIv.setBackground(drawable);
            titleTv.setText(permissionScreenInfo.getTitle());
            messageTv.setText(permissionScreenInfo.getMessage());
        }
        goToSettingsBt.setOnClickListener((v) -> goToAppSettings());
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the flag is false, so it is set. On each later resume with a
        // callback, ValidatePermissions is asked, and refresh runs only when the permission is now
        // allowed; the flag stays true, so this can repeat. With a null callback, the else branch
        // runs and just sets the flag again.
        if(isToRefresh && refreshDataInterface != null){
            if(ValidatePermissions.permissionsAreAllowed(permission)){
                refreshDataInterface.refresh(permission);
            }
        } else {
            isToRefresh = true;
        }
    }

    /**
     * As a Serializable holder, any callback stored in it must be serializable too, which
     * RefreshDataInterface's own Serializable bound supports.
     */
    public static class EnablePermissionOnDeviceSettingsFragmentPageArgs implements Serializable {

        private String permissions;
        private String pageTitle;
        private RefreshDataInterface refreshDataInterface;

        public EnablePermissionOnDeviceSettingsFragmentPageArgs(String permissions, String pageTitle, RefreshDataInterface refreshDataInterface) {
            this.permissions = permissions;
            this.pageTitle = pageTitle;
            this.refreshDataInterface = refreshDataInterface;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public String getPermissions() {
            return permissions;
        }

        public RefreshDataInterface getRefreshDataInterface() {
            return refreshDataInterface;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public void setPermissions(String permissions) {
            this.permissions = permissions;
        }

        public void setRefreshDataInterface(RefreshDataInterface refreshDataInterface) {
            this.refreshDataInterface = refreshDataInterface;
        }

        @Override
        public String toString() {
            return "EnablePermissionOnDeviceSettingsFragmentPageArgs{" +
                    "permissions='" + permissions + '\'' +
                    ", pageTitle='" + pageTitle + '\'' +
                    ", refreshDataInterface=" + refreshDataInterface +
                    '}';
        }
    }

    /**
     * onResume calls this with the permission string whenever the permission is reported allowed,
     * so it can run on several resumes.
     */
    public interface RefreshDataInterface extends Serializable{
        void refresh(String reloadPermission);
    }
}
