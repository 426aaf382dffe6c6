/*
 * Speaks text aloud through Android's TextToSpeech engine in the app's configured language. The
 * engine initializes asynchronously and reports back through onInit. speak does nothing until that
 * callback reports success, so any text passed earlier is dropped. destroy shuts the engine down.
 */
package ca.com.melvono.celero.voiceModule;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.obledor.android.core.model.database.ConfigData;

import java.util.Locale;

import app.logging.AppLog;

public class TextToSpeechManager implements TextToSpeech.OnInitListener {

    private TextToSpeech tts;
    private String textToSpeechLanguage = ConfigData.getLanguage();
    private boolean ready = false;

    public TextToSpeechManager(Context context) {
        tts = new TextToSpeech(context, this);
    }

    public void destroy() {
        tts.shutdown();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The Locale is built from the raw configured language string. If the engine lacks
            // that language, it falls back to en-GB, and ready is still set to true.
            int result = tts.setLanguage(new Locale(textToSpeechLanguage));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                AppLog.logError("TTS", "Language is not supported, default to EN");
                tts.setLanguage(new Locale("en","GB"));
            }
            ready = true;
        } else {
           ready = false;
        }
    }

    public void speak(String text) {
        if(ready){
            Bundle paramBundle = new Bundle();
            // Routes speech to the notification audio stream. QUEUE_FLUSH discards anything still
            // queued, so each call interrupts the previous one.
            paramBundle.putString(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_NOTIFICATION));
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, paramBundle, null);
        }
    }

}
