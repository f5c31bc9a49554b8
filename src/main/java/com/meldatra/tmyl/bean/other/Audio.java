/*
 * Reads format details from an audio file. readInfoFromFile opens the file with MediaExtractor and
 * selects the first track whose MIME type starts with "audio/". It then copies that track's sample
 * rate, channel count, channel mask, duration and bit depth into a new Audio, using defaults where
 * the format lacks a key. The other members only read those values back, and volume stays at its
 * initial 1.0 because nothing in the class assigns it.
 */
package com.meldatra.tmyl.bean.other;

import android.media.AudioFormat;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileInputStream;

public class Audio {

    private String path; // 音频文件的路径。
    private String name; // 音频文件的名称。
    private float volume = 1.0f; // 音频的音量。
    private int channel = 2; // 音频的声道数。
    private int channelConfig; // 音频的声道配置。
    private int sampleRate = 44100; // 音频的采样率。
    private int bitNum = 16; // 音频的位数。
    private int timeMillis; // 音频的时长，单位为毫秒。

    public static Audio readInfoFromFile(File file) throws Exception {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            // If opening by path throws, the extractor retries through the file's descriptor. A
            // failure on this second attempt propagates to the caller.
            mediaExtractor.setDataSource(new FileInputStream(file).getFD());
        }
        MediaFormat format = null;
        int trackCount = mediaExtractor.getTrackCount();
        int i;
        // The loop breaks on the first audio track, so i equals trackCount only when no track
        // matched. At that point format holds the matching track's format.
        for (i = 0; i < trackCount; i++) {
            format = mediaExtractor.getTrackFormat(i);
            if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                mediaExtractor.selectTrack(i);
                break;
            }
        }
        if (i == trackCount) {
            throw new Exception("No audio track found in " + file);
        }

        Audio audio = new Audio();
        audio.name = file.getName();
        audio.path = file.getAbsolutePath();
        // A missing sample rate falls back to 44100, the same value as the field's initializer.
        audio.sampleRate = format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
        // A missing channel count is treated as 1, unlike the field initializer of 2.
        audio.channel = format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 1;
        audio.channelConfig = AudioFormat.CHANNEL_IN_MONO;
        // Only a count of exactly 2 switches to the stereo mask. Any other count, for example 1 or
        // 6, keeps the mono mask.
        if (audio.channel == 2) {
            audio.channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        // The format reports duration in microseconds, so 3,500,000 becomes 3500 ms. Any fraction
        // of a millisecond is truncated by the int cast.
        audio.timeMillis = (int) (format.getLong(MediaFormat.KEY_DURATION) / 1000.0f);
        // An absent encoding key is taken as 16-bit PCM. Only encoding values 3 and 4 change the
        // bit depth, and every other value ends up as 16 bits.
        switch (format.containsKey(MediaFormat.KEY_PCM_ENCODING) ? format.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT) {
            case 3:
                audio.bitNum = 8;
                break;
            case 4:
                audio.bitNum = 32;
                break;
            default:
                audio.bitNum = 16;
                break;
        }
        mediaExtractor.release();
        return audio;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public float getVolume() {
        return volume;
    }

    public int getChannel() {
        return channel;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitNum() {
        return bitNum;
    }

    public int getTimeMillis() {
        return timeMillis;
    }

    public int getChannelConfig() {
        return channelConfig;
    }
}
