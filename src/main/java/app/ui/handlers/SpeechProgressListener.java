/*
 * Ties a WordDetailActivity's speaking animation to text-to-speech progress: it plays when an
 * utterance starts and stops when one finishes, while errors change nothing.
 */
package app.ui.handlers;

import android.speech.tts.UtteranceProgressListener;

import com.brilelor.TeluguDictionary.activities.WordDetailActivity;

/** Speech Tts listener. */
public final class SpeechProgressListener extends UtteranceProgressListener {

    /** Target host object. */
    public final WordDetailActivity activity;

    public SpeechProgressListener(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone(String mSpeechID) {

        // Exceptions from stopping are swallowed, so a failure here never escapes this speech
        // callback.
        try {
            activity.speakAnimation.stop(3);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onError(String mSpeechID) {

    }

    @Override
    public final void onStart(String mSpeechID) {

        activity.speakAnimation.play();
    }
}
