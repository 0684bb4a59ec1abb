/*
 * Wraps one Android TextToSpeech engine behind a lazily created shared instance. A context must be
 * stored through setContext first, because InitTTS, SpeakTTs and the engine checks all read it.
 * InitTTS builds the engine asynchronously, and its callback either adopts the device locale and
 * speaks the last requested text, or shuts the engine down and sends the user to the store or to
 * the TTS settings. Speed, pitch and speaking-state calls skip the engine while it is null, while
 * SetLanguag starts InitTTS in that case.
 */
package com.evrevo.ttsplugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;

public class ttsPlugin {
    /**
     * Created on the first instance() call; no shown code replaces it afterwards.
     */
    private static ttsPlugin _instance;
    private TextToSpeech tts;
    private Context context;
    private boolean _reInit = false;
    private Locale locLanguage = Locale.ENGLISH;
    /**
     * Last text passed to SpeakTTs, which the init callback replays so that text requested before
     * the engine was ready is still spoken.
     */
    private String msg;

    public static ttsPlugin instance() {
        if(_instance == null){
            _instance = new ttsPlugin();
        }

        return _instance;
    }

    private void setContext(Context mContext) {
        context = mContext;
    }


    private void InitTTS()
    {
        // Initialisation finishes later, so the field is already assigned when onInit fires and
        // reads it back through tts.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Locale locCurrent = context.getResources().getConfiguration().locale;
                    Log.d("TTS", "Local" + locCurrent.getCountry());

                    int nRes = tts.isLanguageAvailable(locCurrent);
                    // isLanguageAvailable returns negative codes for missing data or an
                    // unsupported language, so only negatives abandon the engine; zero and above
                    // mean the device locale is usable.
                    if (nRes < 0) {
                        // Leaves tts null, so a later SetLanguag call builds a fresh engine.
                        DeatoryTTs();
                        Log.d("TTS", "onInit Fail");
                        if (isGoogleTTSInstalled() == false) // GoogleTTS를 사용할 수 없어서 플레이 스토어로 유도
                        {
                            installGoogleTTS();
                        }
                        else
                        {
                            Toast.makeText(context, "Select Google TTS Engine!!!!", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent();
                            intent.setAction("com.android.settings.TTS_SETTINGS");
                            // The new-task flag is required to start an activity from a context
                            // that may not be an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                        }
                    } else {
                        Log.d("TTS", "onInit Success");

                        tts.setLanguage(locCurrent);
                        // Speaks whatever SpeakTTs last stored, which is null if nothing was
                        // requested yet.
                        SpeakTTs(msg);
                    }
                }
            }
        });
    }

    private void SpeakTTs(String str) {
        // Stored before the null check so the init callback can speak it once the engine exists.
        msg = str;
        // QUEUE_FLUSH drops any utterance still queued or playing, so the newest text wins.
        if (tts != null)
            tts.speak(str, TextToSpeech.QUEUE_FLUSH, null);

        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The check runs whether or not speech was issued: a music volume of 2 shows a toast,
        // while 3 does not.
        int nCurrentVolumn = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.i("Unity", "nCurrentVolumn : " + nCurrentVolumn);

        Locale locCurrent = this.context.getResources().getConfiguration().locale;

        // Warn the user when the music volume is very low
        if(nCurrentVolumn < 3 )
        {
            // Only the language codes are compared, so any Korean region such as ko_KR gets the
            // Korean message.
            if(locCurrent != null && Locale.KOREAN.getLanguage().equals(locCurrent.getLanguage()))
            {
                Toast.makeText(context, "원활한 게임 이용을 위헤서 볼륨을 올려 주세요.", Toast.LENGTH_LONG).show();

            }
            else
            {
                Toast.makeText(context, "Please turn up the volume.", Toast.LENGTH_LONG).show();
            }
        }

    }

    private void TTsSpeed(float value)
    {
        Log.d("TTS", "TTsSpeed" + value);
        // The rate is a multiplier where 1.0 is normal speed; the call is ignored while no engine
        // exists.
        if (tts != null)
            tts.setSpeechRate(value);
    }

    private void SetLanguag(String value)
    {
        Log.d("TTS", "SetLanguag" + value);

        if (tts == null)
        {
            // In this branch value is not applied, because the new engine takes the device locale
            // in its callback.
            _reInit = true;
            InitTTS();
        }
        else {
            // Any other code falls back to English.
            if (value.equals("ko")) {
                tts.setLanguage(Locale.KOREAN);
            } else if (value.equals("jp")) {
                tts.setLanguage(Locale.JAPANESE);
            } else if (value.equals("zh")) {
                tts.setLanguage(Locale.CHINESE);
            } else {
                tts.setLanguage(Locale.ENGLISH);
            }
        }
    }

    private boolean isSoeaking()
    {
        // Returns false when no engine exists, so callers need no null check.
        return  tts != null && tts.isSpeaking();
    }

    private void SetPitch(float value)
    {
        Log.d("TTS", "SetPitch" + value);

        if (tts != null)
            tts.setPitch(value);
    }


    private void DeatoryTTs(){
        if (tts != null) {
            // stop halts current speech before shutdown releases the engine, and clearing tts
            // makes every null check treat it as absent.
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    private boolean isGoogleTTSInstalled() {
        final String expectedEngine = "com.google.android.tts";

        Intent ttsIntent = new Intent();
        ttsIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");

        PackageManager pm = context.getPackageManager();
        // Lists the activities that handle the CHECK_TTS_DATA action; an empty list yields false.
        List<ResolveInfo> listActivities = pm.queryIntentActivities(ttsIntent, PackageManager.GET_META_DATA);
        for (ResolveInfo s : listActivities) {
            // The engine is matched by the package name of the owning application.
            if (s.activityInfo.applicationInfo.packageName.equals(expectedEngine))
                return true;
        }
        return false;
    }

    private void installGoogleTTS() {
        // The market scheme opens the store page for the engine package.
        Intent intent = new Intent("android.intent.action.VIEW")
                .setData(Uri.parse("market://details?id=com.google.android.tts"));
        context.startActivity(intent);
    }
}
