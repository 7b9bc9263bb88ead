/*
 * Describes one selectable share-poster style for an album: its action type, image and text
 * resources, and whether it is chosen.
 */
package net.vellarex.club.commonpicturelive.bean;

/**
 * 相册分享 海报信息
 */
public class PictureLiveSharePosterInfo {
    /**
     * Labels for actionType: the default style and the party-building style.
     */
    public static String Action_Type_Default = "默认";
    public static String Action_Type_Building = "党建";
    /**
     * 动作类型
     */
    public String actionType;
    /**
     * 资源类型
     */
    public String mediaType;
    /**
     * 图片样式
     */
    public Object imgRes;

    /**
     * 字体样式
     */
    public Object textRes;

    /**
     * 是否选中
     */
    public boolean isChoose;

    /**
     * The constructor does not set mediaType, so it stays null.
     */
    public PictureLiveSharePosterInfo(String actionType, Object imgRes, Object textRes, boolean isChoose){
        this.actionType = actionType;
        this.imgRes =  imgRes;
        this.textRes =  textRes;
        this.isChoose =  isChoose;
    }

}
