/*
 * Starts the core component: initCore stores the component tag, clears network cookies and cache,
 * then runs the permission check. Everything else happens from the permission listener. A denied
 * mandatory permission is reported to the view. Valid permissions ensure a device id exists,
 * optionally send logs, and load culture settings. Once culture settings answer, the integrity
 * checks enabled in the session run and initCoreSuccess is reported. The listener reads
 * componentTag when it runs, so it sees the tag from the latest initCore call.
 */
package com.obledor.android.core.features.presenters.core;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.core.CoreView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.AppSignatureUtils;
import com.obledor.android.core.utils.CheckPackageInstaller;
import com.obledor.android.core.utils.DebuggableUtils;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.EmulatorDetection;

import core.CultureSettingsModel;
import core.LogFileManager;
import core.PlaceholderModel;

import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CorePresenter<T extends CoreView> extends BasePresenter<T> {

    /**
     * Written by initCore before the permission check starts, and read inside the listener to
     * build the BaseInput for the log and culture-settings requests.
     */
    private Integer componentTag;

    /**
     * Sets this listener on the shared validator and starts the check; the rest of initialization
     * continues only through onPermissionsValid.
     */
    private void validatePermissions() {
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String identifier, List<String> permissionsList) {
                // The denied mandatory permission's identifier goes into the error and to the
                // view, together with the list of denied permissions.
                ErrorObj error = new ErrorObj("13", null, identifier, null, false);
                getViewState().onMandatoryPermissionsFailed(identifier, error, permissionsList);
            }

            @Override
            public void onPermissionsValid() {
                new PlaceholderModel();
                // A device id is generated only when none is stored, so repeated initializations
                // keep the same id.
                if (ConfigData.getDeviceId() == null)
                    ConfigData.setDeviceId(DeviceIdentificationUtils.generateUniqueDeviceId());


                BaseInput input = new BaseInput(componentTag, null, null);
                // Log upload happens only when the session enables it; its callbacks take no
                // action, so its result does not change the initialization flow.
                if (SessionInformation.getSingleton().isSendLogsToMonitoring())
                    new LogFileManager(new LogFileManager.LogMultipleRequestsCallback() {
                        @Override
                        public void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> response) {

                        }

                        @Override
                        public void onSendLogMultipleRequestsFailed(String message, ErrorObj error) {

                        }
                    }).sendLogsToMonitoring(input);

                // The integrity checks run inside the culture-settings callback, so they come
                // after culture settings are loaded; the valid flag is not read, so initialization
                // goes on whichever value it has.
                new CultureSettingsModel((valid) -> {
                    if (SessionInformation.getSingleton().isShouldCheckDebuggable())
                        getViewState().debuggableState(DebuggableUtils.checkDebuggable());

                    if (SessionInformation.getSingleton().isShouldCheckEmulatorDetection())
                        getViewState().emulatorDetectionState(new EmulatorDetection().isEmulator());

                    if (SessionInformation.getSingleton().isShouldCheckPackageInstaller())
                        getViewState().appPackageInstallerState(new CheckPackageInstaller().verifyInstaller());

                    if (SessionInformation.getSingleton().isShouldCheckAppSignature()){
                        getViewState().appSignatureState(AppSignatureUtils.checkAppSignature());
                    }

                    // Reached after every check that its session flag enables has reported its
                    // state, so the view gets those states before this success signal.
                    getViewState().initCoreSuccess();
                }).loadCultureSettings(input);
            }
        };
        getValidatePermissions().setListener(validatePermissionsListener).checkPermissions();
    }

    /**
     * Cookies and cache are cleared before the permission check, so requests made during
     * initialization do not reuse earlier network state.
     */
    public void initCore(Integer componentTag, List<ExtendedPropertie> extendedProperties) {
        this.componentTag = componentTag;
        NetworkService.cleanCookies();
        // clean network cache
        NetworkService.cleanCache();
        validatePermissions();
    }
}
