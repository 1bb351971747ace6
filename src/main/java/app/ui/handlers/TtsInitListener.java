/*
 * Marks a WordDetailActivity's text-to-speech as ready when the engine reports successful
 * initialization.
 */
package app.ui.handlers;

import android.speech.tts.TextToSpeech;

import com.brilelor.TeluguDictionary.activities.WordDetailActivity;

/** OnInitListener for text to speech. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    /** Target host instance. */
    public final WordDetailActivity activity;

    public TtsInitListener(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int index) {

        // 0 is TextToSpeech.SUCCESS; on failure ttsReady is left as it was, not set to false.
        if (index == 0) {
            activity.ttsReady = true;
        }
    }
}
