/*
 * Holds the full detail record of a live channel as a flat set of public fields. Most fields are
 * strings used as switches or text values; the rest are ints, longs, booleans, lists, or the
 * nested beans ChannelTokenInfo, UserCategoryInfo, WatchThemeInfo and LinkMicSettingModelInfo.
 * There are no methods, so every string flag must be interpreted by the caller; nothing here
 * converts them to booleans.
 */
package net.kd.polyvlivemodel.bean;

import java.util.List;

/**
 * There is no constructor and there are no defaults. Object fields start as null, numbers as 0 and
 * booleans as false, so a key missing from the source data looks the same as those values.
 */
public class LiveDetailInfo {

    public String name;

    /**
     * 发布人
     */
    public String publisher;

    /**
     * 开始直播时间
     */
    public long startTime;


    /**
     * 频道密码
     */
    public String channelPasswd;

    /**
     * 直播间推流码
     */
    public String pushEnUrl;

    /**
     * The nested token's channelToken is valid for the period given by its own timestamp and
     * expireTime fields.
     */
    public ChannelTokenInfo channelToken;


    public String splashImg;

    public String template;


    public String pointUnit;


    /**
     * 主讲密码
     */
    public String hostPasswd;


    /**
     * 频道模式
     */
    public String channelType;


    public String isReceiveChannel;


    /**
     * 接收回放的频道号
     */
    public String receiveChannels;

    /**
     * 推流状态
     */
    public String status;

    public String attendeePasswd;

    /**
     * 分类信息
     */
    public UserCategoryInfo userCategory;

    /**
     * userMaxConcurrences is an int limit, held separately from the string flag
     * channelConcurrencesEnabled.
     */
    public int userMaxConcurrences;

    public String banPush;

    public String watchLockStatusEnabled;


    public WatchThemeInfo watchTheme;


    public String channelConcurrencesEnabled;

    public String teacherFocusModeEnabled;

    public String authType;


    public String type;

    public String newScene;


    public String maxViewerRestrict;

    /**
     * maxViewer is an int, while maxViewerRestrict beside it is a string.
     */
    public int maxViewer;

    /**
     * 当前回放名称
     */
    public String currentPlaybackName;

    /**
     * 频道拉流地址
     */
    public String channelPullUrl;

    public String pptShareEnabled;

    /**
     * 免审词库的默认状态
     */
    public String checkFreeDefaultBadwordEnabled;

    public String scene;

    public String clientDownloadUrl;

    public String hiddenShieldRewardEnabled;
    public String passwdRestrict;
    public String guestTranAuthEnabled;
    public String multiplexingEnabled;
    public String ccbChannel;
    public String chatDomain;

    public String seminarPushPhotoStreamEnabled;

    public String watchQRCodeUrl;
    public String watchShareQRCodeUrl;
    public String autoPublishPlaybackEnabled;
    public String isRecord;
    public String whiteboardSdkEnabled;
    public String channelViewerPasswd;
    public String quickLiveEnabled;
    public String playBackEnabled;
    public String chatListEnabled;

    public String chatPlayBackEnabled;
    public String onlyOneLiveEnabled;
    public String cpicChannel;
    public String pptToolsDefaultStatus;
    public String pptElementMouseEnabled;
    public String sobotEnabled;
    public String webClientScene;
    public String productLine;
    public String clientPushUrl;
    public String freeControlChatEnabled;

    public String isDaiweiMch;
    public String colinMicType;
    public String linkMicType;
    public String liveStatus;
    public String pptAnimationEnabled;

    public String seminarWatchUrl;

    public String timerEnabled;
    public String emotionEnabled;

    public String startSideRedpackSkinEnabled;

    public String mrLiveEnabled;

    public String remindEnabled;
    public String roundTourEnabled;
    public String redpackRainSkinCustomEnabled;
    public String cdnType;
    public String conditionLotteryEnabled;
    public String streamName;
    public String viewerSpeakerEnabled;
    /**
     * Nested settings object, null when absent; all six of its values are strings.
     */
    public LinkMicSettingModelInfo linkMicSettingModel;
    public String showPullUrlEnabled;

    public String webLiveMultiMediaEnabled;
    /**
     * This is one of the few real booleans here, together with defaultLimitTimeAnswer,
     * guideLimited, sdghUser and doubleTeacherChannel. Unlike the string flags, each of them reads
     * false when absent.
     */
    public boolean transmitRelation;
    public String turl;
    public String vrEnabled;
    public String rtcProxyEnabled;
    /**
     * Held as a long, like startTime, whereas endTime further down is a String.
     */
    public long channelSessionCreatedTime;
    public String lotteryEnabled;
    public String inviteAudioEnabled;
    public String limitTimeAnswerEnabled;
    public String chatAuditEnabled;
    public String chatAuditUser;
    public String mrChannelTokenLoginUrl;
    public String multimediaResourceEnabled;
    public String mrLiveLoginType;
    public String debugEnabled;
    public String redpackPresetEnabled;
    public int interactNumLimit;
    public String redPackRainEnabled;
    public String useOldNoticeEnabled;
    public String seatEnabled;

    public String chatApiDomain;
    public String isLCUserId;
    public String cnAndEnLiveEnabled;

    public String webinarEnabled;
    public String doubleTeacherEnabled;
    public String subtitleTransfyEnabled;
    public String weixinPayEnabled;
    public boolean defaultLimitTimeAnswer;
    public String answerContentBlankEnabled;
    public int pushMaxRate;
    public int notFirstPicDefaultResolution;
    public int teacherDefaultResolution;
    /**
     * The red pack amount and count limits (redPackAverageMaxAmount, redPackMaxCount and
     * redPackRandomMaxAmount) are ints, and no range is checked here.
     */
    public int redPackAverageMaxAmount;
    public int redPackMaxCount;

    public String answerEnabled;
    public String redPackCurrencyType;
    /**
     * The list is null, not empty, when absent, so check it before iterating; the same holds for
     * advType.
     */
    public List<String> switchCdns;
    public String liveDepotEnabled;
    public String appWebStartResolutionRatioEnabled;

    public String managerChatCensorEnabled;
    public String rtsEnabled;
    public String imageMattingEnabled;
    public String newGuideEnabled;
    public String teacherStartLotteryEnabled;
    public String alipayPasswordRedPackEnabled;

    public String firstPicDifResolutionEnabled;
    public String aliGuideEnabled;
    public String channelNewAliGuideEnabled;
    public boolean guideLimited;
    public String redPackCustomAmountEnabled;
    public String appWebStartResolutionRatio;
    public String sipEnabled;

    public List<Integer> advType;
    /**
     * channelId is an int here but a long in LiveBasicInfo and LiveCacheInfo. A channel number
     * above 2147483647 (Integer.MAX_VALUE) cannot be held in this field.
     */
    public int channelId;

    public String rtcType;


    public String isNingBoSSOChannelLogin;

    public String maskPPTEnabled;

    public String winnerInfoDeadlineEnabled;
    public String isHuJiangUser;


    public boolean sdghUser;

    public String streamSeiEnabled;

    public int guestDefaultResolution;

    public String isSSOChannel;
    public String prtcProxyEnabled;
    public String prtcProxyAddress;
    public String screenShareRetainCameraEnabled;
    public String channelRtsEnabled;
    /**
     * masterChannelId is also an int, with the same upper limit as channelId.
     */
    public int masterChannelId;

    public String transmitType;

    public int transmitCount;

    public String cdnRecordPauseEnabled;

    public String interactionLaunchVersion;

    public String audioOnlyEnabled;
    public String checkinEnabled;
    public String classroomThirdPushStreamEnabled;
    public String conditionLotteryPresetEnabled;
    public boolean doubleTeacherChannel;
    /**
     * endTime is a String, unlike the long startTime, so comparing the two requires parsing.
     */
    public String endTime;
    public String finishClassEnabled;
    public int linkMicLimit;
    public String pureRtcEnabled;
    public String questionnaireEnabled;
    public String questionnaireSdkVersion;
    public String recordSetting;
    public int redPackRandomMaxAmount;
    public int rtcMaxResolution;
    public String showPushUrlEnabled;
    public String startSideRedpackEnabled;
    public String startSideWordRedpackEnabled;
    public String teacherShareFileEnabled;
    public String testModeEnabled;
    public String testModeStatus;
    public String testModeWatchUrl;
    public String thirdPushEnabled;
    public String thirdPushInfo;
    public String trtcProxyConfig;
    public String trtcProxyEnabled;
    public String warmSettingType;
    public String watchProtocol;
    public String webstartTeacherMicEnabled;

}
