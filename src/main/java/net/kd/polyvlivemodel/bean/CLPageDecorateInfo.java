/*
 * Serializable page-style settings for a channel, split into skin, chat, description, player and
 * splash sections, each a nested class. Switches are "Y"/"N" strings at this level and booleans
 * inside Chat, and the helper methods compare against the class constants. CLLiveDetailInfo holds
 * one as channelStyleSetting and falls back to its openSplash when the channel itself has no
 * splash enabled.
 */
package net.kd.polyvlivemodel.bean;

import android.view.Gravity;

import java.io.Serializable;

public class CLPageDecorateInfo implements Serializable {

    /**
     * Flag values; openSplash compares splashEnabled against Y exactly and case-sensitively.
     */
    public static final String N = "N";
    public static final String Y = "Y";

    /**
     * Value of skin that selects the dark style; the other documented value, white, has no
     * constant.
     */
    public static final String Skin_Black = "black";

    //皮肤样式(black 暗黑，white 白色)
    public String skin;
    //聊天div
    public Chat chat;
    //直播描述
    public Desc desc;
    //是否启用开屏
    public String splashEnabled;
    //播放器配置
    public Player player;
    //开屏信息
    public Splash splash;

    //是否启用发问占位符
    public String questionPlaceholder;

    //是否启用产品介绍
    public String productEnabled;

    /**
     * Returns false when splash is null, so callers need no separate null check. Otherwise layout
     * must equal "normal" exactly.
     */
    public boolean isSplashNormalLayout() {
        return splash != null && Splash.Layout_Normal.equals(splash.layout);
    }

    public boolean openSplash(){
        // Only an exact "Y" is on, and null or "N" is off. This is the fallback that
        // CLLiveDetailInfo.openSplash uses.
        return Y.equals(splashEnabled);
    }


    @Override
    public String toString() {
        // Single-line dump of the top-level fields; nested Chat and Desc are printed through their
        // own toString.
        return "CLPageDecorateInfo{" +
                "skin='" + skin + '\'' +
                ", chat=" + chat +
                ", desc=" + desc +
                ", splashEnabled='" + splashEnabled + '\'' +
                ", questionPlaceholder='" + questionPlaceholder + '\'' +
                ", productEnabled='" + productEnabled + '\'' +
                '}';
    }

    /**
     * Chat-area settings; unlike the outer class, its switches are real booleans.
     */
    public static class Chat implements Serializable {

        //可设置基础点赞数
        public long baseLikes;

        //启用在线人数
        public boolean chatOnlineNumberEnable;
        //启用表情
        public boolean emotionEnabled;
        //是否启用红包
        public boolean redPackEnabled;
        //是否启用送花
        public boolean sendFlowersEnabled;
        //是否允许发送图片
        public boolean viewerSendImgEnabled;
        //是否启用欢迎语
        public boolean welcomeEnabled;
        //是否启用撤回功能
        public boolean withdrawEnabled;
        //背景图片
        public String bgImage;
        public int bgOpacity;
        public String placeholder;

        @Override
        public String toString() {
            return "Chat{" +
                    "baseLikes=" + baseLikes +
                    ", chatOnlineNumberEnable=" + chatOnlineNumberEnable +
                    ", emotionEnabled=" + emotionEnabled +
                    ", redPackEnabled=" + redPackEnabled +
                    ", sendFlowersEnabled=" + sendFlowersEnabled +
                    ", viewerSendImgEnabled=" + viewerSendImgEnabled +
                    ", welcomeEnabled=" + welcomeEnabled +
                    ", withdrawEnabled=" + withdrawEnabled +
                    ", bgImage='" + bgImage + '\'' +
                    ", bgOpacity=" + bgOpacity +
                    ", placeholder='" + placeholder + '\'' +
                    '}';
        }
    }

    /**
     * Descriptive content for the channel page, including the PC background image settings.
     */
    public static class Desc implements Serializable {
        //封面图
        public String coverImageUrl;
        //头像
        public String iconUrl;

        public String title;
        public String desc;
        //PC直播背景图
        public String pcBgUrl;
        //PC直播背景模糊度
        public int pcBgFuzziness;
        //PC直播背景亮度
        public int pcBgBrightness;

        @Override
        public String toString() {
            return "Desc{" +
                    "coverImageUrl='" + coverImageUrl + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", pcBgUrl='" + pcBgUrl + '\'' +
                    ", pcBgFuzziness=" + pcBgFuzziness +
                    ", pcBgBrightness=" + pcBgBrightness +
                    '}';
        }
    }

    /**
     * Player-area settings: page-view counts, cover and logo links, logo placement and opacity,
     * the warm-up image and the watermark switch.
     */
    public static class Player implements Serializable {

        /**
         * Short codes stored in iconPosition, which transformGravity maps to Gravity values.
         */
        public static final String Position_Top_Left = "tl";
        public static final String Position_Top_Right = "tr";
        public static final String Position_Bottom_Left = "bl";
        public static final String Position_Bottom_Right = "br";


        //直播用户量
        public long actualPV;
        public String backgroundUrl;
        //基础浏览量
        public long basePV;
        //封面跳转地址
        public String coverJumpUrl;
        //logo跳转地址
        public String iconLink;
        //logo位置 (tl top_left 左上角，tr top_right 右上角，bl bottom_left 左下角，br bottom_right 右下角)
        public String iconPosition;
        //logo图片地址
        public String iconUrl;
        //logo 水印透明度(0-1)
        public float logoOpacity;
        //是否开启热身界面
        public String warmUpEnabled;
        //热身界面图片地址
        public String warmUpImageUrl;
        //是否开启水印
        public String watermarkEnabled;

        //把logo位置转换为Gravity，顶部位置只取水平方向
        public int transformGravity() {
            // Maps iconPosition to Android Gravity flags. The two top codes return only a
            // horizontal flag, START or END, and leave vertical placement to the default. The
            // bottom codes add BOTTOM, so "br" gives BOTTOM | END. The constants are the receivers
            // of equals, so a null position falls through without throwing.
            if (Position_Top_Left.equals(iconPosition)) {
                return Gravity.START;
            } else if (Position_Top_Right.equals(iconPosition)) {
                return Gravity.END;
            } else if (Position_Bottom_Left.equals(iconPosition)) {
                return Gravity.BOTTOM | Gravity.START;
            } else if (Position_Bottom_Right.equals(iconPosition)) {
                return Gravity.BOTTOM | Gravity.END;
            }
            // Null or unknown codes fall back to START, the same result as top-left.
            return Gravity.START;
        }

        @Override
        public String toString() {
            return "Player{" +
                    "actualPV=" + actualPV +
                    ", backgroundUrl='" + backgroundUrl + '\'' +
                    ", basePV=" + basePV +
                    ", coverJumpUrl='" + coverJumpUrl + '\'' +
                    ", iconLink='" + iconLink + '\'' +
                    ", iconPosition='" + iconPosition + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", logoOpacity=" + logoOpacity +
                    ", warmUpEnabled='" + warmUpEnabled + '\'' +
                    ", warmUpImageUrl='" + warmUpImageUrl + '\'' +
                    ", watermarkEnabled='" + watermarkEnabled + '\'' +
                    '}';
        }
    }

    /**
     * Splash ad settings: a layout name and image URLs for phone, large and PC sizes.
     */
    public static class Splash implements Serializable {

        /**
         * Layout value that isSplashNormalLayout tests for, the plain image ad.
         */
        public static final String Layout_Normal = "normal";

        //开屏广告模板(normal为简单的图片广告)
        public String layout;
        //开屏广告图片地址(手机)
        public String splashImageUrl;
        //开屏广告大图地址
        public String bigSplashImageUrl;
        //开屏广告图片地址(PC)
        public String pcSplashImageUrl;

        @Override
        public String toString() {
            return "Splash{" +
                    "layout='" + layout + '\'' +
                    ", splashImageUrl='" + splashImageUrl + '\'' +
                    ", bigSplashImageUrl='" + bigSplashImageUrl + '\'' +
                    ", pcSplashImageUrl='" + pcSplashImageUrl + '\'' +
                    '}';
        }
    }
}
