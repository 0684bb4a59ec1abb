/*
 * Tests each plug-in entry point by calling it reflectively through UnityHostExample.invoke, as
 * the game does. The device's engine is the stub that reports ready only after the main looper is
 * idled. setUp resets the singleton, builds the activity, raises music volume and passes the
 * context. readyEngine makes the device locale available, starts an engine with a language call
 * and idles the looper so the ready callback runs. Tests then inspect the engine shadow, toasts
 * and started activities to check language selection, speaking, the volume warning, rate and
 * pitch, destroying, and the fallback when the device language is missing.
 */
package com.evrevo.ttsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** One test a job of the plug-in, called by name as the Unity game does. */
@RunWith(RobolectricTestRunner.class)
public class ttsPluginTest {
    private Activity activity;
    private Object plugin;

    @Before
    public void setUp() throws Exception {
        // Clears the static singleton so each test gets a fresh plug-in; otherwise a previous
        // test's engine and context would carry over.
        ReflectionHelpers.setStaticField(ttsPlugin.class, "_instance", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        setMusicVolume(7); // Robolectric's device starts at 0
        plugin = ttsPlugin.instance();
        call("setContext", Context.class, activity);
    }

    private Object call(String name, Class<?> type, Object arg) throws Exception {
        return UnityHostExample.invoke(plugin, name, type, arg);
    }

    private ShadowTextToSpeech engine() {
        // Always the most recently created engine, so after a destroy and a new language call it
        // returns the new one.
        return Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /** Starts an engine that has the device's language and lets it report ready. */
    private ShadowTextToSpeech readyEngine() throws Exception {
        // Makes the device locale (en-US by default) available so the engine passes its ready
        // check.
        ShadowTextToSpeech.addLanguageAvailability(
                activity.getResources().getConfiguration().locale);
        // With no engine yet, a language call is what creates one.
        call("SetLanguag", String.class, "en");
        shadowOf(Looper.getMainLooper()).idle();
        return engine();
    }

    private void setMusicVolume(int volume) {
        activity.getSystemService(AudioManager.class)
                .setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    @Test
    public void firstLanguageStartsEngineThatSetsDeviceLanguageAndSpeaksMessageOnReady() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        assertTrue(ttsPlugin.instance() == plugin);
        call("SetLanguag", String.class, "ko");
        call("SpeakTTs", String.class, "Hello");
        // Nothing can be spoken before ready; the test expects the text to be held and spoken once
        // the engine reports ready.
        assertTrue(engine().getSpokenTextList().isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        // On ready the engine gets the device language, US, not the requested "ko".
        assertEquals(Locale.US, engine().getCurrentLanguage());
        assertEquals(Collections.singletonList("Hello"), engine().getSpokenTextList());
    }

    @Test
    public void languageCodesSetTheirLanguageAndAnyOtherSetsEnglish() throws Exception {
        ShadowTextToSpeech engine = readyEngine();
        // "jp" rather than "ja" selects Japanese, and "fr", not being one of the known codes,
        // falls back to English.
        String[] codes = {"ko", "jp", "zh", "fr"};
        Locale[] languages = {Locale.KOREAN, Locale.JAPANESE, Locale.CHINESE, Locale.ENGLISH};
        for (int i = 0; i < codes.length; i++) {
            call("SetLanguag", String.class, codes[i]);
            assertEquals(codes[i], languages[i], engine.getCurrentLanguage());
        }
        // Language changes reuse the existing engine rather than creating another.
        assertTrue(engine == engine());
    }

    @Test
    public void speakFlushesQueueAndAsksForVolumeOnlyUnderThree() throws Exception {
        ShadowTextToSpeech engine = readyEngine();
        // At volume 3 no toast is shown; at 2 one is, so the warning starts below three.
        setMusicVolume(3);
        call("SpeakTTs", String.class, "Hi");
        assertEquals("Hi", engine.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
        assertEquals(0, ShadowToast.shownToastCount());

        setMusicVolume(2);
        call("SpeakTTs", String.class, "Bye");
        assertEquals("Please turn up the volume.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void lowVolumeToastIsKoreanOnKoreanDevice() throws Exception {
        readyEngine();
        setMusicVolume(1);
        call("SpeakTTs", String.class, "Hi");
        // The same warning, localized for a device with ko-rKR qualifiers.
        assertEquals("원활한 게임 이용을 위헤서 볼륨을 올려 주세요.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateAndPitchReachTheEngine() throws Exception {
        readyEngine();
        call("TTsSpeed", float.class, 1.5f);
        call("SetPitch", float.class, 0.5f);
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        // Floats are scaled by 100: 1.5 becomes 150 and 0.5 becomes 50.
        assertEquals(150, params.getInt("rate"));
        assertEquals(50, params.getInt("pitch"));
    }

    @Test
    public void isSoeakingTellsWhetherEngineSpeaks() throws Exception {
        readyEngine();
        // False before any speak, because the stub counts as speaking only once there is a last
        // spoken text.
        assertEquals(false, call("isSoeaking", null, null));
        call("SpeakTTs", String.class, "Hi");
        assertEquals(true, call("isSoeaking", null, null));
    }

    @Test
    public void destroyStopsAndShutsDownOnceAndLanguageThenStartsNewEngine() throws Exception {
        ShadowTextToSpeech engine = readyEngine();
        call("SpeakTTs", String.class, "Hi");
        call("DeatoryTTs", null, null);
        assertTrue(engine.isStopped());
        assertTrue(engine.isShutdown());
        // A second destroy on an already shut-down engine must not throw.
        call("DeatoryTTs", null, null);

        call("SetLanguag", String.class, "ko");
        // After a destroy, the next language call must create a new engine rather than reuse the
        // shut-down one.
        assertNotSame(engine, engine());
        assertFalse(engine().isShutdown());
    }

    @Test
    public void engineWithoutDeviceLanguageShutsDownAndSendsUserToGoogleEngine() throws Exception {
        // Only Japan is available while the device is en-US, so the ready check fails.
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPAN);
        call("SetLanguag", String.class, "en");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine().isShutdown());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.google.android.tts", store.getDataString());
        // Without a resolvable engine, the store page opens and no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());

        // Once an engine answers CHECK_TTS_DATA, the expected outcome changes to a toast plus the
        // TTS settings screen.
        UnityHostExample.installGoogleEngine(activity);
        call("SetLanguag", String.class, "en");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine().isShutdown());
        assertEquals("Select Google TTS Engine!!!!", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.settings.TTS_SETTINGS", settings.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags());
        // Exactly one activity is started by the second fallback.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Calls on a shut-down engine must not throw, and speaking stays false.
        call("SpeakTTs", String.class, "Hi");
        call("TTsSpeed", float.class, 1.5f);
        call("SetPitch", float.class, 0.5f);
        assertEquals(false, call("isSoeaking", null, null));
    }
}
