/*
 * Wraps the system AudioManager in static helpers for ringer mode, audio mode and the volume of
 * single streams. Every method looks the manager up again through the application returned by
 * ApplicationManager, so this class keeps no audio state of its own. Each nested class is bound to
 * one stream type and offers the same reads, mute changes and volume changes. toggleMute reads the
 * current mute state and then writes its opposite. Volume setters take optional flags, pass on
 * only the first one, and use FLAG_SHOW_UI when none are given.
 */
package net.kd.baseutils.utils;

import static android.media.AudioManager.ADJUST_LOWER;
import static android.media.AudioManager.ADJUST_RAISE;
import static android.media.AudioManager.FLAG_SHOW_UI;
import static android.media.AudioManager.STREAM_ALARM;
import static android.media.AudioManager.STREAM_MUSIC;
import static android.media.AudioManager.STREAM_RING;
import static android.media.AudioManager.STREAM_SYSTEM;
import static android.media.AudioManager.STREAM_VOICE_CALL;
import static android.media.AudioManager.USE_DEFAULT_STREAM_TYPE;
import static android.os.Build.VERSION_CODES.M;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import net.kd.baseutils.manager.ApplicationManager;

public class AudioUtils
{
    /**
     * The manager is resolved on each call rather than stored, so every helper below goes through
     * this lookup.
     */
    public static AudioManager getAudioManager()
    {
        //获取audioManager
        return (AudioManager) ApplicationManager.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }


    /**
     * Only static members are offered, so the private constructor keeps the class from being
     * instantiated.
     */
    private AudioUtils()
    {
    }

    /**
     * 获取当前铃声模式
     * RINGER_MODE_SILENT    静音
     * RINGER_MODE_VIBRATE   震动
     * RINGER_MODE_NORMAL  正常
     */
    public static int getRingerMode()
    {
        return getAudioManager().getRingerMode();
    }

    /**
     * 获取当前模式
     * MODE_INVALID         无效
     * MODE_CURRENT         当前
     * MODE_NORMAL          正常
     * MODE_RINGTONE        铃音
     * MODE_IN_CALL         电话中
     * MODE_IN_COMMUNICATION VOIP 中
     */
    public static int getMode()
    {
        return getAudioManager().getMode();
    }

    /**
     * desMode is handed to AudioManager as it is, for example MODE_IN_COMMUNICATION for a VOIP
     * call. This class neither checks nor restores it.
     */
    public static void setMode(int desMode)
    {
        getAudioManager().setMode(desMode);
    }


    /**
     * desMode goes straight to AudioManager and is expected to be one of the RINGER_MODE_* values
     * that getRingerMode returns.
     */
    public static void setRingerMode(int desMode)
    {
        getAudioManager().setRingerMode(desMode);
    }

    //电话音量控制
    public static class VoiceCall
    {
        private VoiceCall()
        {
        }

        public static int getVolume()
        {
            return getAudioManager().getStreamVolume(STREAM_VOICE_CALL);
        }

        public static int getMaxVolume()
        {
            return getAudioManager().getStreamMaxVolume(STREAM_VOICE_CALL);
        }

        public static boolean isMute()
        {
            // isStreamMute is called only on M and later. On older releases a stream counts as
            // muted when its volume index is 0.
            if (Build.VERSION.SDK_INT >= M)
            {
                return getAudioManager().isStreamMute(STREAM_VOICE_CALL);
            } else
            {
                return getVolume() == 0;
            }
        }

        public static void toggleMute()
        {
            // The state is read through isMute, so on older releases a stream at volume 0 is
            // treated as muted and toggling asks to unmute it.
            setMute(!isMute());
        }

        public static void setMute(boolean isOn)
        {
            getAudioManager().setStreamMute(STREAM_VOICE_CALL, isOn);
        }

        public static void setVolume(int s, int... flags)
        {
            // s is a volume index, normally from 0 to getMaxVolume(). Flags after the first are
            // ignored. With no flags, FLAG_SHOW_UI brings up the system volume panel, while
            // passing 0 changes the volume without it.
            getAudioManager().setStreamVolume(STREAM_VOICE_CALL, s, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }

        public static void raiseVolume(int... flags)
        {
            // This moves the index one step up with ADJUST_RAISE instead of setting a value, so
            // the caller needs no current reading. The same first-flag-or-FLAG_SHOW_UI rule
            // applies.
            getAudioManager().adjustStreamVolume(STREAM_VOICE_CALL, ADJUST_RAISE, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }

        public static void lowerVolume(int... flags)
        {
            // This lowers the index by one step with ADJUST_LOWER and applies the same flag
            // default as raiseVolume.
            getAudioManager().adjustStreamVolume(STREAM_VOICE_CALL, ADJUST_LOWER, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }
    }

    //系统音量控制
    public static class System
    {
        /**
         * This follows the VoiceCall pattern bound to STREAM_SYSTEM. Because this nested class is
         * named System, a bare System inside AudioUtils refers to it and not to java.lang.System.
         */
        private System()
        {
        }

        public static int getVolume()
        {
            return getAudioManager().getStreamVolume(STREAM_SYSTEM);
        }


        public static int getMaxVolume()
        {
            return getAudioManager().getStreamMaxVolume(STREAM_SYSTEM);
        }

        public static boolean isMute()
        {
            // As in every nested class, the volume-0 fallback is used only before M.
            if (Build.VERSION.SDK_INT >= M)
            {
                return getAudioManager().isStreamMute(STREAM_SYSTEM);
            } else
            {
                return getVolume() == 0;
            }
        }

        public static void setMute(boolean isMute)
        {
            getAudioManager().setStreamMute(STREAM_SYSTEM, isMute);
        }

        public static void toggleMute()
        {
            setMute(!isMute());
        }

        public static void setVolume(int s, int... flags)
        {
            // For example, setVolume(3) sets index 3 and shows the volume panel, while
            // setVolume(3, 0) sets it without showing anything.
            getAudioManager().setStreamVolume(STREAM_SYSTEM, s, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }

        public static void raiseVolume(int... flags)
        {
            getAudioManager().adjustStreamVolume(STREAM_SYSTEM, ADJUST_RAISE, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }

        public static void lowerVolume(int... flags)
        {
            getAudioManager().adjustStreamVolume(STREAM_SYSTEM, ADJUST_LOWER, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }
    }

    //	音乐音量控制
    public static class Music
    {
        /**
         * This controls STREAM_MUSIC, the same stream that Default reads its volume from.
         */
        private Music()
        {
        }

        public static int getVolume()
        {
            return getAudioManager().getStreamVolume(STREAM_MUSIC);
        }

        public static int getMaxVolume()
        {
            return getAudioManager().getStreamMaxVolume(STREAM_MUSIC);
        }

        public static boolean isMute()
        {
            if (Build.VERSION.SDK_INT >= M)
            {
                return getAudioManager().isStreamMute(STREAM_MUSIC);
            } else
            {
                return getVolume() == 0;
            }
        }

        public static void toggleMute()
        {
            // The toggle is built on isMute and setMute, so the pre-M volume-0 rule decides which
            // way it flips.
            setMute(!isMute());
        }

        public static void setMute(boolean isMute)
        {
            getAudioManager().setStreamMute(STREAM_MUSIC, isMute);
        }

        public static void setVolume(int index, int... flags)
        {
            // index should lie within 0..getMaxVolume(). For example, with a maximum of 15,
            // setVolume(getMaxVolume() / 2) sets index 7.
            getAudioManager().setStreamVolume(STREAM_MUSIC, index, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }

        public static void raiseVolume(int... flags)
        {
            getAudioManager().adjustStreamVolume(STREAM_MUSIC, ADJUST_RAISE, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }


        public static void lowerVolume(int... flags)
        {
            getAudioManager().adjustStreamVolume(STREAM_MUSIC, ADJUST_LOWER, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }
    }

    //	铃声音量控制
    public static class Ring
    {

        /**
         * This controls STREAM_RING with the same read, mute and step pattern as the classes
         * above.
         */
        private Ring()
        {
        }

        public static int getVolume()
        {
            return getAudioManager().getStreamVolume(STREAM_RING);
        }

        public static int getMaxVolume()
        {
            return getAudioManager().getStreamMaxVolume(STREAM_RING);
        }

        public static boolean isMute()
        {
            if (Build.VERSION.SDK_INT >= M)
            {
                // On M and later the real mute flag of the ring stream is read, not its volume.
                return getAudioManager().isStreamMute(STREAM_RING);
            } else
            {
                return getVolume() == 0;
            }
        }

        public static void toggleMute()
        {
            setMute(!isMute());
        }

        public static void setMute(boolean isMute)
        {
            getAudioManager().setStreamMute(STREAM_RING, isMute);
        }

        public static void setVolume(int index, int... flags)
        {
            // Only flags[0] is used; with an empty flags array FLAG_SHOW_UI is passed.
            getAudioManager().setStreamVolume(STREAM_RING, index, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }


        public static void raiseVolume(int... flags)
        {
            getAudioManager().adjustStreamVolume(STREAM_RING, ADJUST_RAISE, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }


        public static void lowerVolume(int... flags)
        {
            getAudioManager().adjustStreamVolume(STREAM_RING, ADJUST_LOWER, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }
    }

    //	闹铃音量控制
    public static class Alarm
    {
        /**
         * This controls STREAM_ALARM with the same pattern, including the pre-M volume-0 mute
         * rule.
         */
        private Alarm()
        {
        }

        public static int getVolume()
        {
            return getAudioManager().getStreamVolume(STREAM_ALARM);
        }

        public static int getMaxVolume()
        {
            return getAudioManager().getStreamMaxVolume(STREAM_ALARM);
        }


        public static boolean isMute()
        {
            if (Build.VERSION.SDK_INT >= M)
            {
                return getAudioManager().isStreamMute(STREAM_ALARM);
            } else
            {
                return getVolume() == 0;
            }
        }

        public static void toggleMute()
        {
            setMute(!isMute());
        }

        public static void setMute(boolean isMute)
        {
            // isMute is passed straight to setStreamMute for STREAM_ALARM.
            getAudioManager().setStreamMute(STREAM_ALARM, isMute);
        }

        //		index  0 静音
        public static void setVolume(int index, int... flags)
        {
            getAudioManager().setStreamVolume(STREAM_ALARM, index, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }


        public static void raiseVolume(int... flags)
        {
            // Each call moves the alarm index one step, so n calls raise it by up to n steps.
            getAudioManager().adjustStreamVolume(STREAM_ALARM, ADJUST_RAISE, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }


        public static void lowerVolume(int... flags)
        {
            getAudioManager().adjustStreamVolume(STREAM_ALARM, ADJUST_LOWER, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }

    }

    //默认类型
    public static class Default
    {
        /**
         * Changes go through USE_DEFAULT_STREAM_TYPE and leave the choice of stream to
         * AudioManager, while the volume readings come from STREAM_MUSIC.
         */
        private Default()
        {
        }

        public static int getVolume()
        {
            // The default-stream marker is not a readable stream type, so the music stream is read.
            return getAudioManager().getStreamVolume(STREAM_MUSIC);
        }

        public static int getMaxVolume()
        {
            // The maximum is read from STREAM_MUSIC so that it matches the stream getVolume reads.
            return getAudioManager().getStreamMaxVolume(STREAM_MUSIC);
        }

        public static boolean isMute()
        {
            if (Build.VERSION.SDK_INT >= M)
            {
                return getAudioManager().isStreamMute(USE_DEFAULT_STREAM_TYPE);
            } else
            {
                // Before M, the mute state is the music stream's volume reading compared with 0.
                return getVolume() == 0;
            }
        }

        public static void toggleMute()
        {
            setMute(!isMute());
        }

        public static void setMute(boolean isMute)
        {
            getAudioManager().setStreamMute(USE_DEFAULT_STREAM_TYPE, isMute);
        }

        //		index  0 静音
        public static void setVolume(int s, int... flags)
        {
            getAudioManager().setStreamVolume(USE_DEFAULT_STREAM_TYPE, s, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }

        public static void raiseVolume(int... flags)
        {
            // ADJUST_RAISE is applied to whatever stream AudioManager picks for the default type.
            getAudioManager().adjustStreamVolume(USE_DEFAULT_STREAM_TYPE, ADJUST_RAISE, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }

        public static void lowerVolume(int... flags)
        {
            getAudioManager().adjustStreamVolume(USE_DEFAULT_STREAM_TYPE, ADJUST_LOWER, flags.length == 0 ? FLAG_SHOW_UI : flags[0]);
        }
    }
}
