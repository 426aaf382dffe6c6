/*
 * Shows a full-screen dialog that cannot be cancelled. It picks a voice or a facial authentication
 * child fragment from the credential type it was given. newInstance packs the type, token and
 * starting state into arguments, and onCreate reads them back. onCreateView places the chosen
 * child in biometric_frame_layout and hands it two things: the caller's
 * BiometricAuthenticationInterface and a loading handler. The child calls that handler to block
 * touches and swap the dialog background while work is in progress.
 * setBiometricAuthenticationInterface must be called before onCreateView, because the reference is
 * passed to the child only at that point.
 */
package ca.com.melvono.celero.pbc.login.biometrics;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.DismissDialogInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;

public class LoginGenericBiometricDialogFragment extends DialogFragment implements DismissDialogInterface {

    /**
     * Bundle keys shared by newInstance and onCreate; a value stored under one key is only found
     * when read back with the same key.
     */
    private static final String CREDENTIAL_TYPE_TAG = "CREDENTIAL_TYPE_TAG";
    private static final String TOKEN_TAG = "TOKEN_TAG";
    private static final String AUTHENTICATION_STATE_TAG = "AUTHENTICATION_STATE_TAG";
    public static final String TAG = "LoginGenericBiometricDialogFragment";

    /**
     * Passed through unchanged to the child fragment, which uses it to choose its starting screen,
     * for example RETRY to show the error header.
     */
    public enum AuthenticationState {
        INITIAL, RECORDING, RETRY;
    }

    private CredentialType biometricCredentialType;
    private SuperRelativeLayout rootView;
    /**
     * Set by the setter rather than stored in arguments, and forwarded to the child in
     * onCreateView.
     */
    private BiometricAuthenticationInterface biometricAuthenticationInterface;
    private String token;
    private AuthenticationState authenticationState;

    /**
     * Lets the child fragment toggle this dialog's loading overlay without holding a reference to
     * the dialog itself.
     */
    protected interface InternalBiometricDialogInterface {
        public void onShowLoading();

        public void onHideLoading();
    }

    /**
     * Each call returns a new anonymous handler. getDialog(), getActivity() and rootView are read
     * only when a method runs, so calls must come after onCreateView while the dialog is attached.
     */
    private InternalBiometricDialogInterface getInternalBiometricDialogHandler() {
        return new InternalBiometricDialogInterface() {

            @Override
            public void onHideLoading() {
                // Clearing FLAG_NOT_TOUCHABLE lets the window accept touches again after
                // onShowLoading blocked them.
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                rootView.hideLoadingView();
                rootView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_login_biometric_dialog));
            }

            @Override
            public void onShowLoading() {
                // Passing the same value as flag and mask sets only that bit, so the whole window
                // ignores touches until onHideLoading.
                getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                rootView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_login_biometric_dialog_loading));
                rootView.showLoadingView();
            }
        };
    }

    public interface BiometricAuthenticationInterface extends Serializable {
        public void onRecordingEnded(String base64Audio);

        public void onCancel();
    }


    public LoginGenericBiometricDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle, so the framework restores them when the fragment is
     * recreated.
     */
    public static LoginGenericBiometricDialogFragment newInstance(CredentialType type, String token, AuthenticationState authenticationState) {
        LoginGenericBiometricDialogFragment fragment = new LoginGenericBiometricDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(CREDENTIAL_TYPE_TAG, type);
        args.putString(TOKEN_TAG, token);
        args.putSerializable(AUTHENTICATION_STATE_TAG, authenticationState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void closeInterface() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all three fields stay null; onCreateView switches on
        // biometricCredentialType, so a type must be supplied.
        if (getArguments() != null) {
            biometricCredentialType = (CredentialType) getArguments().getSerializable(CREDENTIAL_TYPE_TAG);
            token = getArguments().getString(TOKEN_TAG);
            authenticationState = (AuthenticationState) getArguments().getSerializable(AUTHENTICATION_STATE_TAG);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title is removed here, before the fragment's view becomes the dialog content, since
        // requestFeature has to precede setting content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_login_biometric_generic_dialog, container, false);
        rootView.hideLoadingView();
        // The child fragment manager ties the authentication fragment's lifecycle to this dialog.
        FragmentManager fragmentManager = getChildFragmentManager();
        NewBaseFragment authFragment;


        // Only VOICE_RECOGNITION and FACE_RECOGNITION add a child; any other type leaves the frame
        // empty and returns the bare root.
        switch (biometricCredentialType) {
            case VOICE_RECOGNITION:
                VoiceRecognitionAuthenticationFragment voiceFragment = VoiceRecognitionAuthenticationFragment.newInstance(token, authenticationState);
                authFragment = voiceFragment;
                // The callback and loading handler are set on the instance directly, not through
                // its arguments.
                voiceFragment.setBiometricAuthenticationInterface(biometricAuthenticationInterface);
                voiceFragment.setInternalBiometricDialogInterface(getInternalBiometricDialogHandler());
                fragmentManager.beginTransaction()
                        .replace(R.id.biometric_frame_layout, authFragment)
                        .commit();
                break;
            case FACE_RECOGNITION:
                FacialRecognitionAuthenticationFragment facialFragment = FacialRecognitionAuthenticationFragment.newInstance(authenticationState);
                authFragment = facialFragment;
                facialFragment.setBiometricAuthenticationInterface(biometricAuthenticationInterface);
                facialFragment.setInternalBiometricDialogInterface(getInternalBiometricDialogHandler());
                fragmentManager.beginTransaction()
                        .replace(R.id.biometric_frame_layout, authFragment)
                        .commit();
                break;
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            // With a full-screen window, the transparent inset background leaves the content
            // indented 60 px on the left, right and bottom and 160 px at the top.
            InsetDrawable indentDrawable = new InsetDrawable(d, 60, 160, 60, 60 );
            dialog.getWindow().setBackgroundDrawable(indentDrawable);
            // Back presses and outside taps do not dismiss; closing goes through closeInterface or
            // the caller's own handling of onCancel.
            dialog.setCancelable(false);
        }
    }


    public void setBiometricAuthenticationInterface(BiometricAuthenticationInterface biometricAuthenticationInterface) {
        this.biometricAuthenticationInterface = biometricAuthenticationInterface;
    }
}
