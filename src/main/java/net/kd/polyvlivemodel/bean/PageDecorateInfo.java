/*
 * Holds decoration settings for a live watch page: skin and layout strings, plus player, desc,
 * chat, menu, splash and seminar sections, each a nested static class of public fields. Every
 * class overrides toString to list all of its fields, and the outer toString embeds the nested
 * ones, so printing the outer object shows the whole tree as one string.
 */
package net.kd.polyvlivemodel.bean;

import java.util.List;

public class PageDecorateInfo {

    /**
     * 皮肤
     */
    public String skin;
    public String aloneWatchLayout;
    public String pptMobileWatchLayout;
    public String englishSettingEnabled;
    /**
     * Null when absent; string concatenation then prints "null" for it in toString.
     */
    public Player player;
    /**
     * desc and descEn share the Desc type, so each carries a cover image, icon, title and
     * publisher.
     */
    public Desc desc;
    public Desc descEn;
    public Chat chat;
    /**
     * menus and enMenus are separate lists of the same Menu type. toString prints them through
     * List.toString, which calls Menu.toString for each element.
     */
    public List<Menu> menus;
    public List<Menu> enMenus;
    /**
     * 直播开屏
     */
    public Splash splash;
    /**
     * 是否开启直播开屏图
     */
    public String splashEnabled;
    public String viewerWatchDurationStatsChannelEnabled;
    public Seminar seminar;

    @Override
    public String toString() {
        // Fields are printed in declaration order, string values in single quotes and nested
        // objects through their own toString. A field added to the class but not added here will
        // not show up in this output.
        return "PageDecorateInfo{" +
                "skin='" + skin + '\'' +
                ", aloneWatchLayout='" + aloneWatchLayout + '\'' +
                ", pptMobileWatchLayout='" + pptMobileWatchLayout + '\'' +
                ", englishSettingEnabled='" + englishSettingEnabled + '\'' +
                ", player=" + player +
                ", desc=" + desc +
                ", descEn=" + descEn +
                ", chat=" + chat +
                ", menus=" + menus +
                ", enMenus=" + enMenus +
                ", splash=" + splash +
                ", splashEnabled='" + splashEnabled + '\'' +
                ", viewerWatchDurationStatsChannelEnabled='" + viewerWatchDurationStatsChannelEnabled + '\'' +
                ", seminar=" + seminar +
                '}';
    }

    /**
     * Holds a watermark flag and image as strings, apart from Player's own watermarkEnabled field.
     */
    public static class Seminar {
        /**
         * 是否开启水印
         */
        public String watermarkEnabled;
        /**
         * 水印图片链接
         */
        public String watermarkImg;

        @Override
        public String toString() {
            return "Seminar{" +
                    "watermarkEnabled='" + watermarkEnabled + '\'' +
                    ", watermarkImg='" + watermarkImg + '\'' +
                    '}';
        }
    }

    /**
     * Three image and layout strings; this class does not choose which image is used.
     */
    public static class Splash {

        /**
         * 直播开屏图
         */
        public String splashImageUrl;
        /**
         * 开屏布局
         */
        public String splashLayout;
        public String splashLargeImg;

        @Override
        public String toString() {
            return "Splash{" +
                    "splashImageUrl='" + splashImageUrl + '\'' +
                    ", splashLayout='" + splashLayout + '\'' +
                    ", splashLargeImg='" + splashLargeImg + '\'' +
                    '}';
        }
    }

    /**
     * One custom content entry. type and content are plain strings and are not parsed here.
     */
    public static class Menu {

        /**
         * 自定义内容表单id
         */
        public String menuId;
        /**
         * 自定义内容表单名称
         */
        public String name;
        /**
         * 自定义内容类型
         */
        public String type;
        /**
         * 自定义内容
         */
        public String content;
        /**
         * 实时刷新状态
         */
        public String realTimeFlushEnabled;

        @Override
        public String toString() {
            return "Menu{" +
                    "menuId='" + menuId + '\'' +
                    ", name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", content='" + content + '\'' +
                    ", realTimeFlushEnabled='" + realTimeFlushEnabled + '\'' +
                    '}';
        }
    }

    /**
     * Mixes string switches with numbers: baseLikes is a long, and the two background opacities
     * are ints.
     */
    public static class Chat {
        /**
         * 送花状态
         */
        public String sendFlowersEnabled;
        /**
         * 点赞基数
         */
        public long baseLikes;
        /**
         * 是否开启聊天撤回
         */
        public String withdrawEnabled;
        /**
         * 是否开启聊天红包
         */
        public String redPackEnabled;
        /**
         * 是否显示聊天室在线人数
         */
        public String chatOnlineNumberEnable;
        /**
         * 聊天区是否可发送图片
         */
        public String viewerSendImgEnabled;
        /**
         * 是否开启系统欢迎语
         */
        public String welcomeEnabled;
        /**
         * 是否开启表情
         */
        public String emotionEnabled;
        public String chatBackgroundImage;
        /**
         * Opacity is an int with no range check here, so its scale is set by whatever fills the
         * field.
         */
        public int chatBackgroundImageOpacity;
        public String portraitChatBgImg;
        public int portraitChatBgImgOpacity;
        public String quoteReplyEnabled;

        @Override
        public String toString() {
            return "Chat{" +
                    "sendFlowersEnabled='" + sendFlowersEnabled + '\'' +
                    ", baseLikes=" + baseLikes +
                    ", withdrawEnabled='" + withdrawEnabled + '\'' +
                    ", redPackEnabled='" + redPackEnabled + '\'' +
                    ", chatOnlineNumberEnable='" + chatOnlineNumberEnable + '\'' +
                    ", viewerSendImgEnabled='" + viewerSendImgEnabled + '\'' +
                    ", welcomeEnabled='" + welcomeEnabled + '\'' +
                    ", emotionEnabled='" + emotionEnabled + '\'' +
                    ", chatBackgroundImage='" + chatBackgroundImage + '\'' +
                    ", chatBackgroundImageOpacity=" + chatBackgroundImageOpacity +
                    ", portraitChatBgImg='" + portraitChatBgImg + '\'' +
                    ", portraitChatBgImgOpacity=" + portraitChatBgImgOpacity +
                    ", quoteReplyEnabled='" + quoteReplyEnabled + '\'' +
                    '}';
        }
    }

    /**
     * Basic description block: cover image link, icon link, title and publisher.
     */
    public static class Desc {
        /**
         * 直播封面图链接
         */
        public String coverImageUrl;
        /**
         * 直播间图标链接
         */
        public String iconUrl;
        /**
         * 直播标题
         */
        public String title;
        /**
         * 发布人
         */
        public String publisher;

        @Override
        public String toString() {
            return "Desc{" +
                    "coverImageUrl='" + coverImageUrl + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", publisher='" + publisher + '\'' +
                    '}';
        }
    }

    /**
     * logoOpacity is a float, while the chat background opacities are ints, so the two kinds of
     * opacity use different types.
     */
    public static class Player {

        /**
         * 是否开启水印
         */
        public String watermarkEnabled;

        /**
         * 频道logo图片链接
         */
        public String iconUrl;

        /**
         * logo位置
         */
        public String iconPosition;

        /**
         * logo透明度
         */
        public float logoOpacity;

        /**
         * 频道logo跳转链接
         */
        public String iconLink;

        /**
         * 是否开启PV显示
         */
        public String showPvEnabled;
        /**
         * 显示在页面的基础PV数量
         */
        public long basePV;
        /**
         * 实际PV
         */
        public long actualPV;
        /**
         * 是否开启预热
         */
        public String warmUpEnabled;
        /**
         * 预热图片
         */
        public String warmUpImageUrl;
        public String coverJumpUrl;
        public String backgroundUrl;
        public String mobileBackgroundUrl;
        /**
         * Blur and light values are ints with no range enforced here.
         */
        public int backgroundImageBlur;
        public int backgroundImageLight;

        @Override
        public String toString() {
            // logoOpacity is concatenated as a float, so 0.5f prints as 0.5. basePV and actualPV
            // print as plain longs.
            return "Player{" +
                    "watermarkEnabled='" + watermarkEnabled + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", iconPosition='" + iconPosition + '\'' +
                    ", logoOpacity=" + logoOpacity +
                    ", iconLink='" + iconLink + '\'' +
                    ", showPvEnabled='" + showPvEnabled + '\'' +
                    ", basePV=" + basePV +
                    ", actualPV=" + actualPV +
                    ", warmUpEnabled='" + warmUpEnabled + '\'' +
                    ", warmUpImageUrl='" + warmUpImageUrl + '\'' +
                    ", coverJumpUrl='" + coverJumpUrl + '\'' +
                    ", backgroundUrl='" + backgroundUrl + '\'' +
                    ", mobileBackgroundUrl='" + mobileBackgroundUrl + '\'' +
                    ", backgroundImageBlur=" + backgroundImageBlur +
                    ", backgroundImageLight=" + backgroundImageLight +
                    '}';
        }
    }
}
