/*
 * Plays the game's short sounds by index from one SoundPool and loops the background music with a
 * MediaPlayer. Beeps are silent while the stored sound option is off, and restartMusic starts
 * nothing while the music option is off ("1" means on for both). The pool is loaded on the first
 * beep; an index outside the table plays nothing.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.util.Log;

import com.galvitor.footballtycoon2.R;

public class SoundPoolPlayer
{
    /**
     * Index → sound. Used by the code: 0 ok click, 1 refusal/error, 2 goal, 4 cash reward,
     * 5 purchase done, 9 intro flash, 10 kick-off whistle, 11 end-of-half whistle, 14 message
     * dismissed.
     */
    private static final int[] SOUNDS = new int[]
    {
        R.raw.friendlybuttonclick,  // 0
        R.raw.error,                // 1
        R.raw.yes,                  // 2
        R.raw.no,                   // 3
        R.raw.counter,              // 4
        R.raw.cashregister,         // 5
        R.raw.levelup1,             // 6
        R.raw.levelup2,             // 7
        R.raw.whoosh1,              // 8
        R.raw.flash0,               // 9
        R.raw.whistle1,             // 10
        R.raw.whistle2,             // 11
        R.raw.stamp,                // 12
        R.raw.chat1,                // 13
        R.raw.chat2                 // 14
    };
    private static final int MUSIC = R.raw.gamemusic1;

    private static SoundPool soundPool;
    private static int[] soundIds;
    private static MediaPlayer musicPlayer;

    public static void playBeep(Context context, int soundIndex)
    {
        if (!UserDefaultsManager.getOption(context, UserDefaultsManager.sound).equals("1"))
        {
            return;
        }
        if (soundIndex < 0 || soundIndex >= SOUNDS.length)
        {
            return;
        }
        if (soundPool == null)
        {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                    .build();
            soundIds = new int[SOUNDS.length];
            for (int i = 0; i < SOUNDS.length; i++)
            {
                soundIds[i] = soundPool.load(context.getApplicationContext(), SOUNDS[i], 1);
            }
        }
        soundPool.play(soundIds[soundIndex], 1f, 1f, 1, 0, 1f);
    }

    /**
     * Stops any music and, while the music option is on, starts the track again from the start,
     * looping.
     */
    public static void restartMusic(Context context)
    {
        release();
        if (!UserDefaultsManager.getOption(context, UserDefaultsManager.music).equals("1"))
        {
            return;
        }
        Context app = context.getApplicationContext();
        MediaPlayer player = new MediaPlayer();
        try
        {
            player.setDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + MUSIC));
            player.setLooping(true);
            player.prepare();
            player.start();
            musicPlayer = player;
        }
        catch (Exception ex)
        {
            Log.i("SB-DEBUG", "music: " + ex.getMessage());
            player.release();
        }
    }

    /**
     * Stops and frees the music player, if any.
     */
    public static void release()
    {
        if (musicPlayer != null)
        {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }
}
