/*
 * Serializable channel detail record that extends LiveBasicInfo with the template, watch status,
 * roles, style, public-account and playback settings, and a warm-up video. Its helpers turn raw
 * string and int switches into booleans and normalize image URLs. openSplash and getBigSplashImg
 * also read the nested CLPageDecorateInfo, so the channel-level switch and the style switch
 * together decide whether a splash is shown.
 */
package net.kd.polyvlivemodel.bean;

import android.text.TextUtils;

import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;

import java.io.Serializable;
import java.util.List;

/**
 * 频道信息
 */
public class CLLiveDetailInfo extends LiveBasicInfo implements Serializable {

    /**
     * Value of warmVideSwitch that turns the warm-up video on; openWarmVideo compares against it.
     */
    public static final int Switch_Open = 1;

    //直播页面模版
    public String template;
    public int introductoryPageSwitch; //开屏广告
    public String desc;
    public String consultingMenuEnabled; //开启咨询菜单
    public String maxViewerRestrict;
    public long maxViewer;
    /**
     * Compared with PLVLiveStateEnum status strings by isBanpush and isPlayback.
     */
    public String watchStatus;
    //直播状态文本
    public String watchStatusText;
    //讲师
    public CLLiveRoleInfo publisherInfo;
    //嘉宾列表
    public List<CLLiveRoleInfo> guestList;
    //频道风格配置
    public CLPageDecorateInfo channelStyleSetting;
    //公众号相关设置
    public PublicAccountSetting publicAccountSetting;
    //回放设置信息
    public PlaybackSetting playbackSetting;
    //cl回放信息
    public CLPlaybackInfo playbackVideoInfo;
    //是否过滤管理员信息
    public String filterManagerMsgEnabled;
    //是否纯推流
    public String pureRtcEnabled;
    //是否自动播放
    public boolean autoPlay;
    //是否关闭弹幕
    public String closeDanmu;
    //是否开启聊天室
    public String chatEnabled;
    //聊天室消息是否显示欢迎语
    public String welcomeEnabled;
    //是否允许发送产品
    public String productEnabled;
    //活动已结束限制申请类型
    public int activityApplyType;

    //自定义字段
    public int warmVideSwitch;  //预热视频开关 0为不显示，1为显示
    /**
     * Only used together with warmVideSwitch. A switch of 1 with an empty or null URL still reads
     * as off.
     */
    public String warmVideUrl;  //预热视频的URL

    /**
     * 是否使用竖屏的直播间
     */
    public boolean isPortrait() {
        // Uses an exact, case-sensitive match on two template values, so a null or any other
        // template means the room is not portrait.
        return "portrait_alone".equals(template)
                || "portrait_ppt".equals(template);
    }

    public boolean isBanpush() {
        // watchStatus is the argument to equals, so a null status returns false instead of
        // throwing.
        return PLVLiveStateEnum.BANPUSH.getStatus().equals(watchStatus);
    }

    /**
     * 是否使用直播回放View
     */
    public boolean isPlayback() {
        // True for either the live playback status or the cached playback status; any other
        // status, including null, is false.
        return PLVLiveStateEnum.PLAYBACK.getStatus().equals(watchStatus)
                || PLVLiveStateEnum.PLAYBACK_CACHED.getStatus().equals(watchStatus);
    }

    /**
     * 当前直播是否有回放视频信息，这里只是说是否有，不代表是否可以观看
     */
    public boolean havePlaybackInfo() {
        // This is only a null check, so a CLPlaybackInfo with no fields set still counts as
        // present.
        return playbackVideoInfo != null;
    }

    public String getSplashImg() {
        // splashImg comes from LiveBasicInfo. A null value becomes an empty string, and anything
        // beginning with "http" (both http and https) is returned as is. Otherwise "https:" is
        // prepended, so a protocol-relative value starting with "//" gains the https scheme.
        return splashImg == null
                ? ""
                : (splashImg.startsWith("http")
                ? splashImg : "https:" + splashImg);
    }

    public boolean openSplash() {
        // The channel's own splashEnabled, inherited from LiveBasicInfo, wins when it is exactly
        // "Y"; otherwise the style setting decides. For example, splashEnabled "N" with
        // channelStyleSetting.splashEnabled "Y" still returns true.
        if ("Y".equals(splashEnabled)) {
            return true;
        }
        // A missing style setting means no splash.
        if (channelStyleSetting == null || !channelStyleSetting.openSplash()) {
            return false;
        }
        return true;
    }

    public boolean openWarmVideo() {
        // Needs both the switch at Switch_Open and a non-empty URL; TextUtils.isEmpty treats null
        // and "" alike.
        return warmVideSwitch == Switch_Open && !TextUtils.isEmpty(warmVideUrl);
    }

    public boolean openDanmu() {
        // Danmu is on by default: only a closeDanmu of exactly "Y" turns it off, so null or "N"
        // both return true.
        return !"Y".equals(closeDanmu);
    }

    public String getBigSplashImg() {
        // Checks channelStyleSetting, then splash, then bigSplashImageUrl, and returns an empty
        // string at the first null. It then applies the same https prefixing as getSplashImg.
        return channelStyleSetting == null || channelStyleSetting.splash == null
                || channelStyleSetting.splash.bigSplashImageUrl == null
                ? ""
                : (channelStyleSetting.splash.bigSplashImageUrl.startsWith("http")
                ? channelStyleSetting.splash.bigSplashImageUrl : "https:" + channelStyleSetting.splash.bigSplashImageUrl);
    }

    @Override
    public String toString() {
        // Builds a single-line dump of its own fields and those inherited from LiveBasicInfo.
        return "CLLiveDetailInfo{" +
                "template='" + template + '\'' +
                ", desc='" + desc + '\'' +
                ", consultingMenuEnabled='" + consultingMenuEnabled + '\'' +
                ", maxViewerRestrict='" + maxViewerRestrict + '\'' +
                ", maxViewer=" + maxViewer +
                ", watchStatus='" + watchStatus + '\'' +
                ", watchStatusText='" + watchStatusText + '\'' +
                ", publisherInfo=" + publisherInfo +
                ", guestList=" + guestList +
                ", channelStyleSetting=" + channelStyleSetting +
                ", publicAccountSetting=" + publicAccountSetting +
                ", playbackSetting=" + playbackSetting +
                ", playbackVideoInfo=" + playbackVideoInfo +
                ", filterManagerMsgEnabled='" + filterManagerMsgEnabled + '\'' +
                ", pureRtcEnabled='" + pureRtcEnabled + '\'' +
                ", autoPlay=" + autoPlay +
                ", closeDanmu='" + closeDanmu + '\'' +
                ", chatEnabled='" + chatEnabled + '\'' +
                ", welcomeEnabled='" + welcomeEnabled + '\'' +
                ", productEnabled='" + productEnabled + '\'' +
                ", activityApplyType=" + activityApplyType +
                ", channelId=" + channelId +
                ", name='" + name + '\'' +
                ", publisher='" + publisher + '\'' +
                ", startTime=" + startTime +
                ", pageView=" + pageView +
                ", likes=" + likes +
                ", actualView=" + actualView +
                ", coverImg='" + coverImg + '\'' +
                ", splashImg='" + splashImg + '\'' +
                ", splashEnabled='" + splashEnabled + '\'' +
                ", customPCWatchBackgroundEnabled='" + customPCWatchBackgroundEnabled + '\'' +
                ", customPCWatchBackgroundImage='" + customPCWatchBackgroundImage + '\'' +
                ", robotNumber=" + robotNumber +
                ", addRobotModel='" + addRobotModel + '\'' +
                ", categoryId=" + categoryId +
                ", scene='" + scene + '\'' +
                ", creatorName='" + creatorName + '\'' +
                '}';
    }

    /**
     * Playback configuration whose switches are kept as raw strings; no helper here converts them.
     */
    public static class PlaybackSetting implements Serializable {
        public String channelId;
        public String type;
        //直播间回放功能状态。Y：开启直播间回放功能。此时小节回放功能不可用。C：开启直播间回放功能。此时小节回放功能可用。N：关闭直播间回放功能。此时小节回放功能不可用
        public String playbackEnabled;
        //回放类型，live为原画+回放，playback为回放视频
        public String origin;
        public String videoId;
        public String videoName;
        //小节回放状态，Y，开启回放。 N，关闭回放。 直播间回放此字段为N
        public String sectionEnabled;
        //全局回放设置状态，Y，开启回放。 N，关闭回放。直播间回放此字段为N
        public String globalSettingEnabled;
        //回放时是否显示聊天。
        public String chatPlaybackEnabled;

        @Override
        public String toString() {
            return "PlaybackSetting{" +
                    "channelId='" + channelId + '\'' +
                    ", type='" + type + '\'' +
                    ", playbackEnabled='" + playbackEnabled + '\'' +
                    ", origin='" + origin + '\'' +
                    ", videoId='" + videoId + '\'' +
                    ", videoName='" + videoName + '\'' +
                    ", sectionEnabled='" + sectionEnabled + '\'' +
                    ", globalSettingEnabled='" + globalSettingEnabled + '\'' +
                    ", chatPlaybackEnabled='" + chatPlaybackEnabled + '\'' +
                    '}';
        }
    }

    /**
     * Public-account settings such as the QR code URL and entrance text, with the switches kept as
     * raw strings.
     */
    public static class PublicAccountSetting implements Serializable {

        public String channelId;
        public String qrCodeUrl;
        public String enabled;
        public String autoShowEnabled;
        public String entranceText;
        public String tips;

        @Override
        public String toString() {
            return "PublicAccountSetting{" +
                    "channelId='" + channelId + '\'' +
                    ", qrCodeUrl='" + qrCodeUrl + '\'' +
                    ", enabled='" + enabled + '\'' +
                    ", autoShowEnabled='" + autoShowEnabled + '\'' +
                    ", entranceText='" + entranceText + '\'' +
                    ", tips='" + tips + '\'' +
                    '}';
        }
    }
}
