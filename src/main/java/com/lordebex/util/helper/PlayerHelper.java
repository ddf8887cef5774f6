/*
 * Plays one of two short raw-resource cues on a single reused MediaPlayer routed to the system
 * audio stream. play loads the cue chosen by its code, stop halts it and release frees the player.
 * After release, play and stop return immediately because player is null.
 */
package com.lordebex.util.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.lordebex.util.R;

import java.io.IOException;

/**
 * 播放提示音工具
 */
public class PlayerHelper {
    public static final int SUCCESS = 100;
    public static final int FAILURE = 101;
    private MediaPlayer player;
    private Context context;


    public PlayerHelper(Context context) {
        this.context = context;
        player = new MediaPlayer();
        // setLegacyStreamType api >= 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
            player.setAudioAttributes(builder.build());

        } else {
            player.setAudioStreamType(AudioManager.STREAM_SYSTEM);
        }
        // 设置音量
        player.setVolume(1, 1);
    }

    public void play(int code) {
        // A cue that is still sounding is not interrupted; the new request is dropped.
        if (player == null || player.isPlaying()) {
            return;
        }
        Resources resources = context.getResources();
        AssetFileDescriptor afd = null;
        // Any code other than SUCCESS plays the failure sound, not only FAILURE.
        if (code == SUCCESS) {
            afd = resources.openRawResourceFd(R.raw.scan_success);
        } else {
            afd = resources.openRawResourceFd(R.raw.scan_failure);
        }
        try {
            // reset returns a previously used player to the idle state, which setDataSource
            // requires.
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();

        } catch (IOException e) {
            e.printStackTrace();
            // On IOException nothing is played and start is skipped.
            return;
        }
        player.start();
    }

    public void stop() {
        if (player == null || !player.isPlaying()) {
            return;
        }
        player.stop();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
