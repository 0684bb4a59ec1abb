/*
 * Drives the plug-in through one session the way a game host would, on a Robolectric device set up
 * from system properties. It reads the plug-in singleton reflectively, gives it the activity as
 * context, sets the language and speaks the first text. It then idles the main looper so the
 * engine can report ready. Only if that engine is not shut down does it reapply the language, rate
 * and pitch, speak the remaining texts and ask whether it is speaking; it destroys the engine in
 * both cases. After each call, show prints only what changed since the previous line, using the
 * counters kept in the fields.
 */
package com.evrevo.ttsplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: plays the Unity game's part on Robolectric, which stands in for the device, with the
 * engine stand-in of stubs/. It calls the plug-in by name, as Unity's JNI bridge does, and prints
 * one line of what the device shows after each step. Settings (-D): tts.locale, tts.volume,
 * tts.voices, tts.google for the device; tts.lang, tts.text (split at |), tts.rate, tts.pitch for
 * the game.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private Activity activity;
    private Object plugin;
    /**
     * Last engine instance seen by engine(); when a newer instance appears, spokenShown restarts
     * at 0 for it.
     */
    private TextToSpeech engine;
    /**
     * Number of entries in the current engine's spoken list already printed; show prints only the
     * entries after this index.
     */
    private int spokenShown;
    /**
     * Number of toasts already printed, compared against ShadowToast.shownToastCount to find new
     * ones.
     */
    private int toastsShown;

    @Test
    public void play() throws Exception {
        // Set before the activity is built so the device locale takes effect; the default en-rUS
        // gives locale en-US, which also becomes the default voice list below.
        RuntimeEnvironment.setQualifiers(System.getProperty("tts.locale", "en-rUS"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSystemService(AudioManager.class)
                .setStreamVolume(AudioManager.STREAM_MUSIC, Integer.getInteger("tts.volume", 7), 0);
        // Comma-separated language tags, each trimmed before use; by default only the device's own
        // tag, for example "en-US".
        String voices = System.getProperty("tts.voices",
                activity.getResources().getConfiguration().locale.toLanguageTag());
        for (String tag : voices.split(",")) {
            ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag(tag.trim()));
        }
        if (Boolean.getBoolean("tts.google")) {
            installGoogleEngine(activity);
        }
        String lang = System.getProperty("tts.lang", "en");
        // The bar is escaped because split takes a regex, so "Hi|Bye" yields two texts; only the
        // first is spoken before the engine can be ready.
        String[] texts = System.getProperty("tts.text", "Hello").split("\\|");
        float rate = Float.parseFloat(System.getProperty("tts.rate", "1.0"));
        float pitch = Float.parseFloat(System.getProperty("tts.pitch", "1.0"));

        plugin = ttsPlugin.class.getMethod("instance").invoke(null);
        call("setContext", Context.class, activity);
        call("SetLanguag", String.class, lang);
        // The looper has not run yet, so the engine cannot have reported ready at this call; the
        // idle below runs its posted ready callback.
        call("SpeakTTs", String.class, texts[0]);
        shadowOf(Looper.getMainLooper()).idle();
        show("engine reported ready");
        // A shut-down engine at this point means the ready check failed, so the remaining calls
        // are skipped.
        if (!engine().isShutdown()) {
            call("SetLanguag", String.class, lang);
            call("TTsSpeed", float.class, rate);
            call("SetPitch", float.class, pitch);
            for (int i = 1; i < texts.length; i++) {
                call("SpeakTTs", String.class, texts[i]);
            }
            call("isSoeaking", null, null);
        }
        // Runs whether or not the engine survived the ready step.
        call("DeatoryTTs", null, null);
    }

    /** Calls a plug-in method by name, as Unity's bridge does; type null for one without argument. */
    static Object invoke(Object plugin, String name, Class<?> type, Object arg) throws Exception {
        // A null type selects the overload with no parameters; getDeclaredMethod also finds
        // non-public methods, which is why setAccessible follows.
        Method method = type == null
                ? ttsPlugin.class.getDeclaredMethod(name)
                : ttsPlugin.class.getDeclaredMethod(name, type);
        method.setAccessible(true);
        return type == null ? method.invoke(plugin) : method.invoke(plugin, arg);
    }

    /** Makes Google's engine answer CHECK_TTS_DATA on the device. */
    static void installGoogleEngine(Activity activity) {
        // A minimal ResolveInfo naming the package, enough for the package manager to resolve the
        // CHECK_TTS_DATA intent to it.
        ResolveInfo google = new ResolveInfo();
        google.activityInfo = new ActivityInfo();
        google.activityInfo.applicationInfo = new ApplicationInfo();
        google.activityInfo.packageName = google.activityInfo.applicationInfo.packageName =
                "com.google.android.tts";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.speech.tts.engine.CHECK_TTS_DATA"), google);
    }

    private void call(String name, Class<?> type, Object arg) throws Exception {
        Object result = invoke(plugin, name, type, arg);
        // Prints for example "SetLanguag(en)" or "isSoeaking() -> false"; nothing is appended for
        // void results.
        show((type == null ? name + "()" : name + "(" + arg + ")") + (result == null ? "" : " -> " + result));
    }

    private ShadowTextToSpeech engine() {
        // Identity comparison with the newest instance, so an engine created after a destroy
        // starts its printed list from its first entry.
        if (engine != ShadowTextToSpeech.getLastTextToSpeechInstance()) {
            engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
            spokenShown = 0;
        }
        return engine == null ? null : Shadow.extract(engine);
    }

    private void show(String step) {
        StringBuilder line = new StringBuilder(step).append(":");
        ShadowTextToSpeech shadow = engine();
        if (shadow == null) {
            line.append(" no engine");
        } else {
            List<String> spoken = shadow.getSpokenTextList();
            // Rate and pitch are read from the engine's private mParams as ints scaled by 100, so
            // a rate of 1.5 shows as 150; 100 is printed when none was set.
            Bundle params = ReflectionHelpers.getField(engine, "mParams");
            line.append(" spoken ").append(spoken.subList(spokenShown, spoken.size()))
                    .append(", language ").append(shadow.getCurrentLanguage())
                    .append(", rate ").append(params.getInt("rate", 100))
                    .append(", pitch ").append(params.getInt("pitch", 100))
                    .append(", speaking ").append(engine.isSpeaking())
                    .append(", shut down ").append(shadow.isShutdown());
            spokenShown = spoken.size();
        }
        List<String> toasts = new ArrayList<>();
        // Only the latest toast's text can be read, so if several toasts appeared since the last
        // line, each entry repeats that latest text.
        for (; toastsShown < ShadowToast.shownToastCount(); toastsShown++) {
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
        if (!toasts.isEmpty()) {
            line.append(", toast ").append(toasts);
        }
        // Each getNextStartedActivity call removes one started intent, so this loop drains all
        // intents started since the previous line.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            line.append(", started ").append(started.getAction()).append(' ').append(started.getData())
                    .append(" flags 0x").append(Integer.toHexString(started.getFlags()));
        }
        System.out.println(line);
    }
}
