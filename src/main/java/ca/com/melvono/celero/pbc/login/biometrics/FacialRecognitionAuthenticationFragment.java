/*
 * Runs the face capture step of the biometric login dialog with the android.hardware.Camera API.
 * The preview surface drives the camera: surfaceCreated opens it, and surfaceDestroyed, onPause
 * and every exit path release it, so the camera is held only while the preview exists. The capture
 * button is enabled only while a preview runs. One tap takes one JPEG, frees the camera and passes
 * the Base64 text to the biometric callback, while the internal dialog interface switches the
 * dialog's loading view. Both interfaces come in through setters, not through the arguments.
 */
package ca.com.melvono.celero.pbc.login.biometrics;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.login.biometrics.LoginGenericBiometricDialogFragment.AuthenticationState;
import ca.com.melvono.celero.pvt.settings.biometrics.facial.FixedAspectSurfaceView;

import com.obledor.android.core.utils.LogUtils;

/**
 * Face login step: shows the front camera, takes one picture when the user taps the capture
 * button and hands its Base64 JPEG to the callback, like the voice step does with its recording.
 */
public class FacialRecognitionAuthenticationFragment extends NewBaseFragment implements SurfaceHolder.Callback {

    private static final String TAG = "FacialRecognitionAuthenticationFragment";
    private static final String FACIAL_AUTHENTICATION_STATE_TAG = "FACIAL_AUTHENTICATION_STATE_TAG";

    /**
     * INITIAL or RETRY picks the header text and color. It is read from the arguments in onCreate
     * and defaults to INITIAL in onCreateView.
     */
    private AuthenticationState facialFragmentState;
    private LoginGenericBiometricDialogFragment.BiometricAuthenticationInterface biometricAuthenticationInterface;
    private LoginGenericBiometricDialogFragment.InternalBiometricDialogInterface internalBiometricDialogInterface;

    private FixedAspectSurfaceView previewView;
    private Button captureButton;
    private Camera camera;

    public FacialRecognitionAuthenticationFragment() {
        // Required empty public constructor
    }

    public static FacialRecognitionAuthenticationFragment newInstance(AuthenticationState facialFragmentState) {
        FacialRecognitionAuthenticationFragment fragment = new FacialRecognitionAuthenticationFragment();
        Bundle args = new Bundle();
        args.putSerializable(FACIAL_AUTHENTICATION_STATE_TAG, facialFragmentState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            facialFragmentState = (AuthenticationState) getArguments().getSerializable(FACIAL_AUTHENTICATION_STATE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout mViewRoot = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_facial_recognition_authentication, container, false);
        // The layout's own loading view starts hidden; loading during the capture is shown through
        // the dialog interface instead.
        mViewRoot.hideLoadingView();
        // A missing state in the arguments means the first attempt.
        if (facialFragmentState == null) {
            facialFragmentState = AuthenticationState.INITIAL;
        }
        TextView topLabelTv = mViewRoot.findViewById(R.id.facial_recognition_top_label);
        previewView = mViewRoot.findViewById(R.id.facial_recognition_preview);
        captureButton = mViewRoot.findViewById(R.id.facial_recognition_capture_button);
        Button cancelButton = mViewRoot.findViewById(R.id.facial_recognition_cancel_button);

        // RETRY shows the error header in orange; any other state shows the normal header in dark
        // blue.
        boolean isRetry = facialFragmentState == AuthenticationState.RETRY;
        topLabelTv.setText(isRetry ? R.string.loginFacial_headerErrorLabel : R.string.loginFacial_headerLabel);
        topLabelTv.setTextColor(getResources().getColor(isRetry ? R.color.orange : R.color.dark_blue));

        // Enabled once the camera preview runs.
        captureButton.setEnabled(false);
        captureButton.setOnClickListener(v -> takePicture());
        cancelButton.setOnClickListener(v -> {
            // The camera is freed before the dialog is told about the cancel.
            releaseCamera();
            if (biometricAuthenticationInterface != null) {
                internalBiometricDialogInterface.onHideLoading();
                biometricAuthenticationInterface.onCancel();
            }
        });
        // Registering the callback starts the camera's life cycle: nothing opens until the surface
        // exists.
        previewView.getHolder().addCallback(this);
        return mViewRoot;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview keeps the size chosen when the camera was opened.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPause() {
        // Releasing here frees the camera when the fragment pauses; surfaceCreated opens it again
        // when the surface comes back.
        releaseCamera();
        super.onPause();
    }

    /**
     * Opens the front camera (the first one when the device has none facing the user). Without a
     * camera, or without the permission, the capture button stays disabled.
     */
    private void openCamera(SurfaceHolder holder) {
        // Stops a second open when surfaceCreated fires while a camera is still held.
        if (camera != null) {
            return;
        }
        try {
            // Starts at 0, so a device with only a rear camera at index 0 opens that one;
            // otherwise the first front-facing index found wins.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            // Camera.open throws when the camera is busy or the permission is missing; the catch
            // below handles both cases.
            camera = Camera.open(cameraId);
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (size != null) {
                // The sensor is landscape; the screen shows it in portrait.
                previewView.setAspectRatio(size.height, size.width);
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Enabled last, so the button only works once the preview has started.
            captureButton.setEnabled(true);
        } catch (Exception e) {
            LogUtils.e(TAG, "Camera not available: " + e);
            // Releases any camera opened before the failure, which also leaves the capture button
            // disabled.
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview stops before the release. Clearing the field lets openCamera open again
            // and makes takePicture ignore taps.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // captureButton is null until onCreateView has found it.
        if (captureButton != null) {
            captureButton.setEnabled(false);
        }
    }

    private void takePicture() {
        // Taps that come after a release do nothing.
        if (camera == null) {
            return;
        }
        // One picture per attempt: the button stays disabled until the dialog shows a new step.
        captureButton.setEnabled(false);
        // Only the JPEG callback is passed; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, takenBy) -> {
            // When there is no JPEG data, an empty string is sent instead of null.
            String encodedPicture = data == null ? "" : Base64.encodeToString(data, Base64.DEFAULT);
            // Freed right after the picture, since this step takes only one.
            releaseCamera();
            if (biometricAuthenticationInterface != null) {
                // The dialog stays loading and untouchable until the handler hides it, after the
                // callback's result.
                internalBiometricDialogInterface.onShowLoading();
                biometricAuthenticationInterface.onRecordingEnded(encodedPicture);
            }
        });
    }

    /**
     * Until this is set, cancel only frees the camera, and a capture takes the picture but reports
     * nothing.
     */
    public void setBiometricAuthenticationInterface(LoginGenericBiometricDialogFragment.BiometricAuthenticationInterface biometricAuthenticationInterface) {
        this.biometricAuthenticationInterface = biometricAuthenticationInterface;
    }

    public void setInternalBiometricDialogInterface(LoginGenericBiometricDialogFragment.InternalBiometricDialogInterface internalBiometricDialogInterface) {
        this.internalBiometricDialogInterface = internalBiometricDialogInterface;
    }
}
