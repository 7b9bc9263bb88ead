package net.vellarex.club.appmessage.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import net.kd.baselog.LogUtils;

/**
 * 语音消息播放：one MediaPlayer for the voice messages of a chat, made on the first play and kept
 * until {@link #release()}.
 */
public class MediaManager {
    private static MediaPlayer sMediaPlayer;

    /**
     * Plays the voice at url (a file path or an address) from the start; listener is told when it
     * has played to the end.
     */
    public static void playSound(Context context, String url, MediaPlayer.OnCompletionListener listener) {
        if (sMediaPlayer == null) {
            sMediaPlayer = new MediaPlayer();
            // An error resets the player so the next play can start again.
            sMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                sMediaPlayer.reset();
                return false;
            });
        } else {
            sMediaPlayer.reset();
        }
        try {
            sMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            sMediaPlayer.setOnCompletionListener(listener);
            sMediaPlayer.setDataSource(url);
            sMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            sMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(MediaManager.class, e.toString());
        }
    }

    public static boolean isStart() {
        return sMediaPlayer != null && sMediaPlayer.isPlaying();
    }

    public static void pause() {
        if (sMediaPlayer != null && sMediaPlayer.isPlaying()) {
            sMediaPlayer.pause();
        }
    }

    /**
     * Stops what is playing and leaves the player ready for the next voice.
     */
    public static void reset() {
        if (sMediaPlayer != null) {
            sMediaPlayer.reset();
        }
    }

    public static void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }
}
