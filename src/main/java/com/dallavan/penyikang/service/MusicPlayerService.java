/*
 * Plays one audio track from a url with a MediaPlayer that the service owns. A start command reads
 * the "url" extra, releases any earlier player and prepares a new one asynchronously. Bound
 * clients then control playback through MyBinder: play() toggles playback and posts an
 * UpdateMusicUiBean on the default EventBus, and the other methods read the duration and position
 * or seek. Start commands and the binder share the player and url fields, so every binder method
 * except play() needs a player to exist already.
 */
package com.dallavan.penyikang.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.dallavan.penyikang.bean.UpdateMusicUiBean;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class MusicPlayerService extends Service {
    /**
     * Created or replaced by each start command, or by play() when none exists yet.
     */
    private MediaPlayer player;
    private int position;
    /**
     * Kept between calls so that play() can rebuild a player from the last started url.
     */
    private String musicUrl = "";

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder works on this service's single player
        // and url.
        return new MyBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command releases the previous MediaPlayer and replaces the player and source.
        musicUrl = intent.getStringExtra("url");
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(musicUrl);
            // No prepared listener is set on this path, so the track is only readied here; play()
            // later sees a player that is not playing and starts it.
            player.prepareAsync();

        } catch (IOException e) {
            // When the source cannot be set, the error is only logged and the player stays
            // unprepared.
            e.printStackTrace();
        }
        // Not restarted after the process dies: a restart would come without the track's url.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A service that was only bound, and never started or played, has no player.
        if (player != null) {
            player.release();
        }
        player = null;
    }

    public class MyBinder extends Binder {

        public boolean isPlaying() {
            return player.isPlaying();
        }

        public void play() {
            // There is no player yet, so one is built from the last url and started once
            // preparation finishes.
            if (player == null) {
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setDataSource(musicUrl);
                    player.prepareAsync();
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                            UpdateMusicUiBean updateMusicUiBean = new UpdateMusicUiBean();
                            EventBus.getDefault().post(updateMusicUiBean);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                // On this branch the UI event is posted before the toggle, while the null branch
                // posts it only after playback has started.
                UpdateMusicUiBean updateMusicUiBean = new UpdateMusicUiBean();
                EventBus.getDefault().post(updateMusicUiBean);
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }

        }

        public int getDuration() {
            // Both this value and getCurrentPosition() are in milliseconds, which is the unit
            // seekTo() expects.
            return player.getDuration();
        }

        public int getCurrentPosition() {
            return player.getCurrentPosition();
        }

        public void seekTo(int msec) {
            player.seekTo(msec);
        }

    }
}
