/*
 * Records microphone audio into a new timestamped AAC file in the cache directory and reports
 * elapsed whole seconds to a listener. A Runnable on the main-thread Handler ticks once a second,
 * raising the duration and stopping the recording when it reaches maxDuration. Starting stops any
 * earlier recording first; stopping cancels the tick, stops and releases the MediaRecorder, then
 * calls onComplete. The recording flag guards every path, so stopRecording and the tick do nothing
 * once recording has ended.
 */
package com.meldatra.tmyl.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.meldatra.tmyl.comm.Logger;

import java.io.File;

/**
 * Records the microphone to an AAC file in the cache folder, reporting each elapsed second; it
 * stops by itself after the maximum duration.
 */
public class AudioRecorder {
    /**
     * Main-looper handler, so ticks and listener callbacks from them run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private RecordListener listener;
    private String filePath;
    /**
     * Limit in seconds; checked on each tick.
     */
    private int maxDuration = 60;
    private int duration;
    private boolean recording;

    /**
     * One run per second: with maxDuration 60 the 60th tick reports 60 and stops the recording.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after stopping does nothing, so it neither counts nor reschedules.
            if (!recording) {
                return;
            }
            duration++;
            if (listener != null) {
                listener.onProgress(duration);
            }
            if (duration >= maxDuration) {
                stopRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Read on each tick; a value of 0 or less stops the recording at the first tick, after one
     * second.
     */
    public void setMaxDuration(int seconds) {
        this.maxDuration = seconds;
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    public void startRecording(Context context) {
        // Ends an earlier recording first, which also sends onComplete for it.
        stopRecording();
        File file = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + ".aac");
        filePath = file.getAbsolutePath();
        duration = 0;
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Set only after start() succeeds, so a failed start never looks like a recording.
            recording = true;
            handler.postDelayed(tick, 1000);
        } catch (Exception e) {
            Logger.e("AudioRecorder: start failed, " + e.getMessage());
            // After a failed start no onComplete is sent, and filePath still names the planned
            // file.
            release();
        }
    }

    public void stopRecording() {
        // Calling it while not recording does nothing and sends no onComplete.
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(tick);
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            // A stop failure is only logged; the recorder is still released and onComplete still
            // sent.
            Logger.e("AudioRecorder: stop failed, " + e.getMessage());
        }
        release();
        if (listener != null) {
            // Sent after release, once the recorder has stopped writing the file.
            listener.onComplete();
        }
    }

    /**
     * Frees the native recorder and clears the flag; used both after a stop and after a failed
     * start.
     */
    private void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Seconds recorded.
     */
    public int getDuration() {
        // Whole seconds counted by ticks, kept after stopping until the next start resets it.
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public interface RecordListener {
        void onProgress(int seconds);

        void onComplete();
    }
}
