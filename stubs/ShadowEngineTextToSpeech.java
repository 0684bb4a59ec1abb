/*
 * Stand-in for the device's text-to-speech engine, registered for every Robolectric run in
 * robolectric.properties. Robolectric's ShadowTextToSpeech never reports ready; this one acts as a
 * bound engine does: it reports ready once the creating call has returned, unless shut down first,
 * speaks nothing before that or for null text, and is speaking from a speak until stop or
 * shutdown. Which languages it has stays ShadowTextToSpeech.addLanguageAvailability.
 */
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

@Implements(TextToSpeech.class)
public class ShadowEngineTextToSpeech extends ShadowTextToSpeech {
    private boolean ready;

    @Implementation
    @Override
    protected int initTts() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isShutdown()) {
                return; // an engine shut down before it was bound never reports ready
            }
            ready = true;
            getOnInitListener().onInit(TextToSpeech.SUCCESS);
        });
        return TextToSpeech.SUCCESS;
    }

    @Implementation
    @Override
    protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
        if (!ready || text == null) {
            return TextToSpeech.ERROR;
        }
        return super.speak(text, queueMode, params, utteranceId);
    }

    @Implementation
    protected boolean isSpeaking() {
        return getLastSpokenText() != null && !isStopped() && !isShutdown();
    }
}
