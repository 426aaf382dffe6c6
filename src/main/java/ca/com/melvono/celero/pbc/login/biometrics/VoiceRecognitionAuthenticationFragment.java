/*
 * Records a five-second voice sample when the user taps the microphone image and sends it to the
 * caller. After the recording, the audio file is Base64-encoded and handed to
 * BiometricAuthenticationInterface, and the file is then deleted. voiceFragmentState drives the
 * screen. A tap in INITIAL or RETRY moves to RECORDING and starts both the Recorder and a
 * CountDownTimer, and the timer's onFinish ends the recording. updateUIByState redraws the labels
 * and image for the current state. Before encoding, the dialog's loading overlay is shown through
 * the internal interface. The cancel button stops a started recording without sending it and
 * reports onCancel. Both setters must be called before the user interacts, and the internal
 * interface is used only when the authentication callback is set.
 */
package ca.com.melvono.celero.pbc.login.biometrics;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.login.biometrics.LoginGenericBiometricDialogFragment.AuthenticationState;
import ca.com.melvono.celero.pvt.settings.biometrics.voice.Recorder;

import com.obledor.android.core.utils.LogUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class VoiceRecognitionAuthenticationFragment extends NewBaseFragment {

    private static final String TAG = "VoiceRecognitionAuthenticationFragment";
    private static final Integer COMPONENT_TAG = VoiceRecognitionAuthenticationFragment.class.hashCode();

    private static String TOKEN_TAG = "TOKEN_TAG";
    private static String VOICE_AUTHENTICATION_STATE_TAG = "VOICE_AUTHENTICATION_STATE_TAG";
    /**
     * Recording length in milliseconds given to the CountDownTimer, so each sample lasts 5
     * seconds.
     */
    private static final int DEFAULT_RECORDING_TIME = 5000;

    /**
     * Stays null until startRecording runs; the cancel button uses a non-null timer as the sign
     * that a recording was started.
     */
    private CountDownTimer countDownTimer;

    private AuthenticationState voiceFragmentState;
    private LoginGenericBiometricDialogFragment.BiometricAuthenticationInterface biometricAuthenticationInterface;
    private LoginGenericBiometricDialogFragment.InternalBiometricDialogInterface internalBiometricDialogInterface;
    private String token;
    private ImageView voiceRecordingIv;
    private TextView topLabelTv;
    private TextView initialHintLabelTv, recordingHintLabelTv, retryHintLabelTv;
    private Recorder recorder;
    private AVLoadingIndicatorView pulsator;

    /**
     * Reads the whole file into memory and encodes it with Base64.DEFAULT, which wraps lines at 76
     * characters and adds a trailing newline. On any exception, such as a missing file, the error
     * is logged and an empty string is returned instead.
     */
    private String encodeAudioToBase64FromFilename(String filename) {

        try {

            ByteArrayOutputStream output = new ByteArrayOutputStream();

            FileInputStream input = new FileInputStream(new File(filename));
            byte[] buf = new byte[1024];
            int numBytesRead;
            // read returns -1 at end of file, and only numBytesRead bytes are written. For
            // example, a 2500-byte file is copied as 1024, 1024 and 452 bytes, so no stale bytes
            // from the previous chunk are added.
            while ((numBytesRead = input.read(buf)) != -1) {
                output.write(buf, 0, numBytesRead);
            }

            String encodedAudio = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);

            return encodedAudio;

        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
            return "";
        }
    }

    public VoiceRecognitionAuthenticationFragment() {
        // Required empty public constructor
    }

    public static VoiceRecognitionAuthenticationFragment newInstance(String token, AuthenticationState voiceFragmentState) {
        VoiceRecognitionAuthenticationFragment fragment = new VoiceRecognitionAuthenticationFragment();
        Bundle args = new Bundle();
        args.putString(TOKEN_TAG, token);
        args.putSerializable(VOICE_AUTHENTICATION_STATE_TAG, voiceFragmentState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The "" default covers both a missing key and a stored null, so the token label never
            // receives null.
            token = getArguments().getString(TOKEN_TAG, "");
            voiceFragmentState = (AuthenticationState) getArguments().getSerializable(VOICE_AUTHENTICATION_STATE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        SuperRelativeLayout mViewRoot = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_voice_recognition_authentication, container, false);
        mViewRoot.hideLoadingView();
        // A missing or null state argument starts the screen at INITIAL.
        if (voiceFragmentState == null) {
            voiceFragmentState = AuthenticationState.INITIAL;
        }
        topLabelTv = (TextView) mViewRoot.findViewById(R.id.voice_enrolment_top_label);
        TextView tokenLabelTv = (TextView) mViewRoot.findViewById(R.id.voice_enrolment_token_label);
        voiceRecordingIv = (ImageView) mViewRoot.findViewById(R.id.voice_enrolment_iv);
        initialHintLabelTv = (TextView) mViewRoot.findViewById(R.id.voice_enrolment_start_hint_label);
        recordingHintLabelTv = (TextView) mViewRoot.findViewById(R.id.voice_enrolment_recording_hint_label);
        retryHintLabelTv = (TextView) mViewRoot.findViewById(R.id.voice_enrolment_retry_hint_label);
        Button cancelButton = (Button) mViewRoot.findViewById(R.id.voice_enrolment_cancel_button);
        pulsator = (AVLoadingIndicatorView) mViewRoot.findViewById(R.id.pulsator);

        tokenLabelTv.setText(token);
        // Must run after every view lookup above, because updateUIByState writes to those views.
        updateUIByState();

        recorder = new Recorder();

        voiceRecordingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateStateAndUIForImageClick();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled so its onFinish cannot fire later, and
                // stopRecording(false) ends the capture without encoding or sending anything.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    stopRecording(false);
                }
                if (biometricAuthenticationInterface != null) {
                    // Undoes the onShowLoading that stopRecording just called, so the dialog
                    // accepts touches again before the caller handles the cancel.
                    internalBiometricDialogInterface.onHideLoading();
                    biometricAuthenticationInterface.onCancel();
                }
            }
        });

        return mViewRoot;
    }

    private void startRecording() {

        pulsator.show();


        if (recorder == null) {
            recorder = new Recorder();
        }
        recorder.startRecording();

        // Runs for 5000 ms with 10 ms ticks that do nothing; only onFinish matters, and it ends
        // the recording with encoding enabled.
        countDownTimer = new CountDownTimer(DEFAULT_RECORDING_TIME, 10) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                stopRecording(true);
            }
        }.start();

        // Image taps are disabled during recording so a second tap cannot start another capture;
        // stopRecording re-enables them.
        voiceRecordingIv.setClickable(false);

    }

    /**
     * hasToEncode is true from the timer and false from the cancel button. Recorder.stopRecording
     * returns the path that is encoded and then deleted. Without a callback nothing is reported,
     * no loading is shown and the file is left in place.
     */
    private void stopRecording(boolean hasToEncode) {
        pulsator.hide();
        String filename = recorder.stopRecording();

        if (biometricAuthenticationInterface != null) {
            // Touches are blocked before encoding starts. On the timer path the overlay stays
            // until the caller invokes onHideLoading through the dialog's handler.
            internalBiometricDialogInterface.onShowLoading();
            if (hasToEncode) {
                String botConversationRequest = encodeAudioToBase64FromFilename(filename);
                biometricAuthenticationInterface.onRecordingEnded(botConversationRequest);
            }

            File virtualFile = new File(filename);
            virtualFile.delete();
        }

        voiceRecordingIv.setClickable(true);
    }

    /**
     * Only INITIAL and RETRY start a recording; in RECORDING a tap changes nothing and the UI is
     * just redrawn. Nothing in this class moves the state out of RECORDING, and RETRY is reached
     * only through the state argument.
     */
    private void updateStateAndUIForImageClick() {
        switch (voiceFragmentState) {
            case INITIAL:
            case RETRY:
                voiceFragmentState = AuthenticationState.RECORDING;
                startRecording();
                break;
            case RECORDING:
                break;
        }
        updateUIByState();
    }

    /**
     * INITIAL and RECORDING break out to hide the retry hint after the switch, while RETRY shows
     * that hint and returns early so it stays visible.
     */
    private void updateUIByState() {
        switch (voiceFragmentState) {
            case INITIAL:
                topLabelTv.setText(getResources().getText(R.string.loginVoice_headerLabel));
                topLabelTv.setTextColor(getResources().getColor(R.color.dark_blue));
                voiceRecordingIv.setImageDrawable(getResources().getDrawable(R.drawable.voice_id_start));
                initialHintLabelTv.setVisibility(View.VISIBLE);
                recordingHintLabelTv.setVisibility(View.GONE);
                break;
            case RECORDING:
                topLabelTv.setText(getResources().getText(R.string.loginVoice_headerLabel));
                topLabelTv.setTextColor(getResources().getColor(R.color.dark_blue));
                voiceRecordingIv.setImageDrawable(getResources().getDrawable(R.drawable.voice_id_recording));
                initialHintLabelTv.setVisibility(View.GONE);
                recordingHintLabelTv.setVisibility(View.VISIBLE);
                break;
            case RETRY:
                topLabelTv.setText(getResources().getText(R.string.loginVoice_headerErrorLabel));
                topLabelTv.setTextColor(getResources().getColor(R.color.orange));
                voiceRecordingIv.setImageDrawable(getResources().getDrawable(R.drawable.voice_id_error));
                initialHintLabelTv.setVisibility(View.GONE);
                recordingHintLabelTv.setVisibility(View.GONE);
                retryHintLabelTv.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        retryHintLabelTv.setVisibility(View.GONE);
    }

    /**
     * Called by the dialog right after newInstance, before the fragment is committed; cancel and
     * stopRecording skip the callbacks while it is null.
     */
    public void setBiometricAuthenticationInterface(LoginGenericBiometricDialogFragment.BiometricAuthenticationInterface biometricAuthenticationInterface) {
        this.biometricAuthenticationInterface = biometricAuthenticationInterface;
    }

    /**
     * Used only inside checks on biometricAuthenticationInterface, so it must be set whenever that
     * callback is set.
     */
    public void setInternalBiometricDialogInterface(LoginGenericBiometricDialogFragment.InternalBiometricDialogInterface internalBiometricDialogInterface) {
        this.internalBiometricDialogInterface = internalBiometricDialogInterface;
    }
}
