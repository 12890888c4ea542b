/*
 * Plays audio from a URL, a file path or an asset descriptor through one MediaPlayer and mirrors
 * its state on a SeekBar. Each source goes through reset, which creates and wires the player on
 * first use or after stop and otherwise resets it, and is then prepared asynchronously; onPrepared
 * sets the bar's range to the duration in milliseconds and starts playback. The prepared flag
 * gates play so a resume never reaches a player that is still preparing, and onCompletion fills
 * the bar and tells the FinshNotice listener.
 */
package com.telrevan.captain.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import java.io.IOException;

/**
 * 音频播放 网络地址 本地文件 或 assets 文件 准备好后自动开始 播放完成时通知 FinshNotice
 */
public class Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    private MediaPlayer mediaPlayer;
    private SeekBar skbProgress;
    private FinshNotice notice;
    private boolean prepared = false;

    public interface FinshNotice {
        void finish();
    }

    public Player(SeekBar skbProgress) {
        this.skbProgress = skbProgress;
    }

    public void setNotice(FinshNotice notice) {
        this.notice = notice;
    }

    public void play() {
        // Before the first prepare finishes, or after stop, play does nothing.
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void playUrl(String url) {
        try {
            reset().setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playFile(String path) {
        // A local path is a valid data source for the same call, so files share the URL route.
        playUrl(path);
    }

    public void playDataSource(AssetFileDescriptor fd) {
        try {
            reset().setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 停止并释放 再次播放时重新创建
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    private MediaPlayer reset() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } else {
            mediaPlayer.reset();
        }
        // Cleared for every new source, since the player is not prepared again until onPrepared
        // runs.
        prepared = false;
        return mediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        skbProgress.setMax(mp.getDuration());
        skbProgress.setProgress(0);
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        skbProgress.setProgress(skbProgress.getMax());
        if (notice != null) {
            notice.finish();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Multiplying before dividing keeps integer precision: a max of 180000 at 25 percent gives
        // 45000, whereas dividing first would give 0.
        skbProgress.setSecondaryProgress(skbProgress.getMax() * percent / 100);
    }
}
