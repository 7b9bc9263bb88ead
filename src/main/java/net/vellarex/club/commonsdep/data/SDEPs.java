/*
 * Groups the string codes the module uses for server fields and UI settings, one nested interface
 * of constants per kind of value. Every code is held as a string, not an int. Most sets use short
 * digit strings, while LiveStatusType uses words and SpecialActivityUiType uses colour names. Some
 * values repeat across sets and even within one set, so a code only has meaning together with the
 * set it is read against.
 */
package net.vellarex.club.commonsdep.data;

public class SDEPs {
    /**
     * Unknown is "4", the same text as LiveType.Living and LiveType.Unknown_State, and
     * Uncorrelated is the only negative code in this set.
     */
    public interface ActvityLiveType {
        String In_Advance = "1";
        String On_Live = "2";
        String Playback = "3";
        String Unknown = "4";
        String Uncorrelated = "-1";
    }

    /**
     * Pause is "3" and ReStart is "4", so the numeric order differs from the order of declaration.
     */
    public interface PlayType {
        String Play = "1";
        String Stop = "2";
        String ReStart = "4";
        String Pause = "3";
    }

    /**
     * Living and Unknown_State both equal "4", so a received "4" matches either constant.
     */
    public interface LiveType {
        String Booking = "1";
        String Live = "2";
        String Replayable = "3";
        String Living = "4";
        String Watch = "5";
        String Not_Associate_Live_Broadcast = "-1";
        String Unknown_State = "4";
    }

    public interface LiveStatusType {
        String Live_Booking = "unStart";
        String Live = "live";
        String Live_Playback = "playback";
        String End = "end";
    }

    public interface ConfigParameter {
        String ECO_PARTNER_RECRUITMENT_H5 = "ECO_PARTNER_RECRUITMENT_H5";
        String LIVE_PLAY_H5 = "LIVE_PLAY_H5";
    }

    public interface AiAdType {
        /** 1-新闻资讯 */
        String News = "1";
        /** 2-活动广告 */
        String Activity = "2";
    }

    /**
     * The codes run 1, 2, 4 and skip 3.
     */
    public interface AigcPublishTypeSwitch {
        /** 1-AIGC动态 */
        String Dynamic = "1";
        /** 2-AIGC对话 */
        String Chat = "2";
        /** 4-AIGC助手 */
        String Assistant = "4";
    }

    /**
     * Normal maps to "default"; the other four map to colour names rather than digits.
     */
    public interface SpecialActivityUiType {
        String Normal = "default";
        String One = "red";
        String Two = "green";
        String Three = "orange";
        String Four = "blue";
    }

    public interface SpecialLiveIsTop {
        String Yes = "1";
        String No = "0";
    }

    public interface SpecialMenuType {
        /** 议程 */
        String Unified_Meeting = "1";
        /** 嘉宾 */
        String Guest = "2";
        /** 直播 */
        String Live = "3";
        /** 专题介绍 */
        String About = "4";
    }

    public interface DataType {
        /** 非平台方直播 */
        String Non_Platform = "1";
        /** 平台方直播 */
        String Platform = "2";
    }
}
