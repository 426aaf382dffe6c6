/*
 * Wraps Android's SpeechRecognizer so a screen can start and stop free-form speech capture and get
 * the recognized text back through a callback. The constructor builds the recognizer and its
 * recognition intent once. startListening and stopListening toggle a local flag that blocks a
 * second start while one is running. The inner listener clears that flag on every result, error or
 * partial result, so the next start is allowed. Results and errors go to the one OnResultListener
 * the caller sets, and destroy releases the recognizer.
 */
package ca.com.melvono.celero.voiceModule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.database.ConfigData;

import java.util.ArrayList;

import app.logging.AppLog;

public class SpeechRecognizerManager {

    private final static String TAG = SpeechRecognizerManager.class.getSimpleName();

    private Context mContext;
    protected Intent mSpeechRecognizerIntent;
    protected SpeechRecognizer mGoogleSpeechRecognizer;
    private OnResultListener mOnResultListener;
    /**
     * Reflects only this class's own calls: set in startListening, cleared by stopListening or by
     * any final callback from the inner listener.
     */
    private boolean mIsListening = false;
    /**
     * Field initializers run before the constructor body, so the language is fixed when the object
     * is created and is already set when the intent is built.
     */
    private String recognizerLanguageAndRegion = getLanguageAndRegion();

    /**
     * Matches the configured language by substring, in the order pt, en, es, fr, so a value
     * containing "fr" maps to "fr-FR". A value containing none of the four falls back to "en-GB".
     */
    private static String getLanguageAndRegion() {
        if (ConfigData.getLanguage().contains("pt"))
            return "pt-PT";
        else if (ConfigData.getLanguage().contains("en"))
            return "en-GB";
        else if (ConfigData.getLanguage().contains("es"))
            return "es-ES";
        else if (ConfigData.getLanguage().contains("fr"))
            return "fr-FR";

        return "en-GB";
    }

    public SpeechRecognizerManager(Context context) {
        mContext = context;
        initGoogleSpeechRecognizer();
    }

    /**
     * The null check means a recognizer is never created twice; the constructor is the only
     * caller.
     */
    private void initGoogleSpeechRecognizer() {
        if (mGoogleSpeechRecognizer == null) {
            mGoogleSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
            mGoogleSpeechRecognizer.setRecognitionListener(new GoogleRecognitionListener());

            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // Asks for free-form recognition in the chosen language, with at most five candidate
            // transcriptions in the results.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, recognizerLanguageAndRegion);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        }
    }

    protected class GoogleRecognitionListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        /**
         * Each code is logged by category, but the callback always gets the same localized generic
         * message, so callers never see which error occurred.
         */
        @Override
        public void onError(int errorCode) {

            switch (errorCode) {
                case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                case SpeechRecognizer.ERROR_NETWORK:
                case SpeechRecognizer.ERROR_SERVER:
                    AppLog.logError(TAG, "ERROR_NETWORK: " + errorCode);
                    break;
                case SpeechRecognizer.ERROR_NO_MATCH:
                    AppLog.logError(TAG, "ERROR_NO_MATCH: " + errorCode);
                    break;
                case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                    AppLog.logError(TAG, "ERROR_RECOGNIZER_BUSY: " + errorCode);
                    break;
                case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                    AppLog.logError(TAG, "ERROR_SPEECH_TIMEOUT: " + errorCode);
                    break;
                default:
                    AppLog.logError(TAG, "onError:" + errorCode);
                    break;
            }

            if (mOnResultListener != null) {
                mOnResultListener.OnError(mContext.getResources().getString(R.string.error_generic_server_error_message));
            }

            // Clearing the flag here lets a later startListening run again after a failed attempt.
            setIsNotListening();

        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }

        /**
         * Partial results are not passed on. The listener gets the same generic error as in
         * onError, and listening is marked as stopped.
         */
        @Override
        public void onPartialResults(Bundle partialResults) {
            AppLog.logInfo(TAG, "onPartialResultsHeard:");

            if (mOnResultListener != null) {
                mOnResultListener.OnError(mContext.getResources().getString(R.string.error_generic_server_error_message));
            }

            setIsNotListening();
        }

        @Override
        public void onResults(Bundle bundle) {
            // The callback runs only when the bundle carries the recognition key. Otherwise
            // nothing is reported, but the flag is still cleared below.
            if (bundle != null && bundle.containsKey(SpeechRecognizer.RESULTS_RECOGNITION)) {
                ArrayList<String> results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                float[] confidenceScores = bundle.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);

                // Candidates are logged with their confidence scores only when both arrays are
                // present.
                if (results != null && confidenceScores != null) {
                    for (int i = 0; i < results.size(); i++) {
                        AppLog.logInfo(TAG, "onResultsHeard:" + results.get(i) + " confidence:" + confidenceScores[i]);
                    }
                }

                if (mOnResultListener != null) {
                    // The candidate list is passed on even when no confidence scores came back,
                    // and it may be null.
                    mOnResultListener.OnResult(results);
                }
            }
            setIsNotListening();
        }

    }

    private void setIsListening() {
        mIsListening = true;
    }

    private void setIsNotListening() {
        mIsListening = false;
    }

    /**
     * Cancels any session in progress before destroying the recognizer. A failure is logged and
     * swallowed; the listening flag and the recognizer field are left as they were.
     */
    public void destroy() {
        if (mGoogleSpeechRecognizer != null) {
            try {
                mGoogleSpeechRecognizer.cancel();
                mGoogleSpeechRecognizer.destroy();
            } catch (Exception e) {
                AppLog.logError(TAG, "Error destroying Google Speech Recognizer");
            }
        }
    }

    public boolean isListening() {
        return mIsListening;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.mOnResultListener = onResultListener;
    }

    /**
     * The guard skips the call while a session is active, so repeated taps do not restart the
     * recognizer.
     */
    public void startListening() {
        if (!mIsListening) {
            mGoogleSpeechRecognizer.startListening(mSpeechRecognizerIntent);
            setIsListening();
        }
    }

    /**
     * Cancels the current session and clears the flag directly, because a cancelled session may
     * not end in a result or error callback.
     */
    public void stopListening() {
        if (mIsListening) {
            mGoogleSpeechRecognizer.cancel();
            setIsNotListening();
        }
    }

    /**
     * OnResult receives the candidate transcriptions, up to five, and OnError receives a localized
     * generic message rather than the raw error code.
     */
    public interface OnResultListener {
        void OnResult(ArrayList<String> results);

        void OnError(String error);
    }
}
