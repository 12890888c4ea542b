/*
 * Records microphone audio as AAC in an MPEG-4 file named after the constructor's argument in the
 * app's files directory, using a fresh MediaRecorder per recording that stopRecording releases.
 */
package com.telrevan.captain.utils;

import android.media.MediaRecorder;

import com.telrevan.captain.App;

import java.io.File;
import java.io.IOException;

/**
 * 录音 保存到应用 files 目录 文件名为 name.m4a
 */
public class RecorderUtil {

    private MediaRecorder recorder;
    private String filePath;

    public RecorderUtil(String name) {
        filePath = new File(App.getApplication().getFilesDir(), name + ".m4a").getAbsolutePath();
    }

    public void startRecording() {
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then format, then encoder and output file, then
        // prepare before start; out of order it throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 可重复调用 已停止时不做处理
     */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            //按下时间太短 没有录到声音
            e.printStackTrace();
        }
        // Release runs even when stop threw, so the recorder is freed either way.
        recorder.release();
        recorder = null;
    }

    public String getFilePath() {
        return filePath;
    }
}
