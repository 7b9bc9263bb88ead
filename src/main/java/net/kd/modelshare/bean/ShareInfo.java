/*
 * Carries what one share or menu action needs: a content kind, a destination, an action, text, a
 * link, an image in URL, file-path or Bitmap form each with a default, and WeChat mini program
 * fields. Static factories fill a fresh instance and end with formatDataBeforeShare, which copies
 * each empty image form from its default and caps the description length. The Object-taking
 * factories first route each image through formatImage and formatDefaultImage, which use isUrl to
 * split strings into URLs and file paths. Receivers branch on the is* predicates, which compare
 * the three type fields with fixed literals.
 */
package net.kd.modelshare.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;

import net.kd.modelshare.listener.IShareInfo2;

public class ShareInfo implements IShareInfo2 {
    /**
     * 文字最大长度
     */
    public static int Max_Length_Description = 1000;
    /** 提供给接收方的一些数据 */
    public Object takeData;
    /**
     * Kind of content; the medium predicates below and isMediumType compare it with fixed
     * literals, and buildShareMore leaves it null.
     */
    public String mediumType;
    /**
     * Destination; the WeChat mini program factories fix it, while the other factories take it
     * from the caller. It must match the media predicate literals exactly to be recognised.
     */
    public String mediaType;
    /**
     * Each factory sets it to the share literal that isShareAction checks.
     */
    public String actionType;
    public String title;
    public String description;
    public String url;
    /**
     * Every image form has a main and a default field; after formatDataBeforeShare an empty main
     * field holds its default, so readers can use the main fields alone.
     */
    public String imageUrl;
    public String defaultImageUrl;
    public String imageFilePath;
    public String defaultImageFilePath;
    public Bitmap imageBitmap;
    public Bitmap defaultImageBitmap;
    /**
     * Sets only actionType and takeData and skips formatDataBeforeShare, so every medium predicate
     * returns false and all image fields stay null.
     */
    public static ShareInfo buildShareMore(String title, Object takeData){
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.actionType = "分享";
        shareInfo.takeData = takeData;
        return shareInfo;
    }
    /**
     * 发送 - 图片
     * @param imageFilePath 图片文件路径
     * @param defaultImageFilePath 图片默认值
     */
    @Deprecated
    public static ShareInfo buildShareFileImage(String mediaType, String imageFilePath, String defaultImageFilePath){
        // Stores the path as given without isUrl, so a URL passed here lands in imageFilePath.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.mediumType = "图片";
        shareInfo.mediaType = mediaType;
        shareInfo.actionType = "分享";
        shareInfo.imageFilePath = imageFilePath;
        shareInfo.defaultImageFilePath = defaultImageFilePath;
        shareInfo.formatDataBeforeShare();
        return shareInfo;
    }
    /**
     * 发送 - 图片
     * @param imageUrl 图片网络地址
     * @param defaultImageUrl 图片默认值
     */
    @Deprecated
    public static ShareInfo buildShareUrlImage(String mediaType, String imageUrl, String defaultImageUrl){
        // Stores both strings as URLs without the isUrl check, whatever their form.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.mediumType = "图片";
        shareInfo.mediaType = mediaType;
        shareInfo.actionType = "分享";
        shareInfo.imageUrl = imageUrl;
        shareInfo.defaultImageUrl = defaultImageUrl;
        shareInfo.formatDataBeforeShare();
        return shareInfo;
    }
    /**
     * 发送 - 图片
     * @param image 图片
     *                    String or Bitmap
     * @param defaultImage 图片默认值
     *                    String or Bitmap
     */
    public static ShareInfo buildShareImage(String mediaType, Object image, Object defaultImage){
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.mediumType = "图片";
        shareInfo.mediaType = mediaType;
        shareInfo.actionType = "分享";
        shareInfo.formatImage(image);
        shareInfo.formatDefaultImage(defaultImage);
        // Must follow both format calls, because the fallback copies only defaults already parsed;
        // calling it earlier would leave the main fields empty.
        shareInfo.formatDataBeforeShare();
        return shareInfo;
    }
    /**
     * 发送 - 网页
     * @param title 标题
     * @param description 正文
     * @param url 跳转地址
     * @param imageUrl 图片网络地址
     * @param defaultImageUrl 图片默认值
     */
    @Deprecated
    public static ShareInfo buildShareWebPage(String mediaType, String title, String description, String url,
                                              String imageUrl, String defaultImageUrl){
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.mediumType = "网页";
        shareInfo.mediaType = mediaType;
        shareInfo.actionType = "分享";
        shareInfo.title = title;
        shareInfo.description = description;
        shareInfo.url = url;
        shareInfo.imageUrl = imageUrl;
        shareInfo.defaultImageUrl = defaultImageUrl;
        shareInfo.formatDataBeforeShare();
        return shareInfo;
    }
    /**
     * 发送 - 网页
     * @param title 标题
     * @param description 正文
     * @param url 跳转地址
     * @param image 图片
     *                    String or Bitmap
     * @param defaultImage 图片默认值
     *                    String or Bitmap
     */
    public static ShareInfo buildShareWebPage(String mediaType, String title, String description, String url,
                                              Object image, Object defaultImage){
        // Java picks the more specific overload, so passing two String-typed images calls the
        // deprecated String version instead, which stores them as URLs without the isUrl check.
        // Cast the images to Object to reach this one.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.mediumType = "网页";
        shareInfo.mediaType = mediaType;
        shareInfo.actionType = "分享";
        shareInfo.title = title;
        shareInfo.description = description;
        shareInfo.url = url;
        shareInfo.formatImage(image);
        shareInfo.formatDefaultImage(defaultImage);
        shareInfo.formatDataBeforeShare();
        return shareInfo;
    }
    /**
     * 发送 - 微信小程序 - 分享到微信
     * @param title 标题
     * @param description 正文
     * @param url 地址
     * @param imageBitmap 图片
     * @param defaultImageBitmap 图片默认值
     * @param wxMiniProgramType 类型
     * @param wxUserName 原始 ID
     * @param wxPath 路径
     */
    public static ShareInfo buildShareWxApp(String title, String description, String url,
                                            Bitmap imageBitmap, Bitmap defaultImageBitmap,
                                            int wxMiniProgramType, String wxUserName, String wxPath){
        // Takes Bitmaps directly, so only the Bitmap fallback applies and the URL and file-path
        // fields stay null; wxId is left null.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.mediumType = "微信小程序";
        shareInfo.mediaType = "微信";
        shareInfo.actionType = "分享";
        shareInfo.title = title;
        shareInfo.description = description;
        shareInfo.url = url;
        shareInfo.imageBitmap = imageBitmap;
        shareInfo.defaultImageBitmap = defaultImageBitmap;
        shareInfo.wxMiniProgramType = wxMiniProgramType;
        shareInfo.wxUserName = wxUserName;
        shareInfo.wxPath = wxPath;
        shareInfo.formatDataBeforeShare();
        return shareInfo;
    }
    /**
     * 发送 - 微信小程序 - 分享到微信
     * @param title 标题
     * @param description 正文
     * @param url 地址
     * @param imageBitmap 图片
     * @param defaultImageBitmap 图片默认值
     * @param wxMiniProgramType 类型
     * @param wxId 微信用户 ID
     * @param wxUserName 原始 ID
     * @param wxPath 路径
     */
    public static ShareInfo buildShareWxApp2(String title, String description, String url,
                                            Bitmap imageBitmap, Bitmap defaultImageBitmap,
                                            int wxMiniProgramType, String wxId, String wxUserName, String wxPath){
        // Same as buildShareWxApp but also stores wxId.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.mediumType = "微信小程序";
        shareInfo.mediaType = "微信";
        shareInfo.actionType = "分享";
        shareInfo.title = title;
        shareInfo.description = description;
        shareInfo.url = url;
        shareInfo.imageBitmap = imageBitmap;
        shareInfo.defaultImageBitmap = defaultImageBitmap;
        shareInfo.wxMiniProgramType = wxMiniProgramType;
        shareInfo.wxId = wxId;
        shareInfo.wxUserName = wxUserName;
        shareInfo.wxPath = wxPath;
        shareInfo.formatDataBeforeShare();
        return shareInfo;
    }
    // 微信小程序
    public int wxMiniProgramType;
    /**
     * Set only by the two WeChat mini program factories; wxId is set only by buildShareWxApp2.
     */
    public String wxId;
    public String wxUserName;
    public String wxPath;
    @Override
    public String getMediumType() {
        return mediumType;
    }
    @Override
    public String getMediaType() {
        return mediaType;
    }
    @Override
    public String getActionType() {
        return actionType;
    }
    @Override
    public String getWxId() {
        return wxId;
    }
    @Override
    public String getWxUserName() {
        return wxUserName;
    }
    @Override
    public String getWxPath() {
        return wxPath;
    }
    @Override
    public boolean isMediumType(String type) {
        // A null argument gives false even when mediumType is also null; otherwise the match is
        // exact and case-sensitive.
        return type != null && type.equals(mediumType);
    }
    @Override
    public boolean isMediaType(String type) {
        return type != null && type.equals(mediaType);
    }
    @Override
    public boolean isActionType(String type) {
        return type != null && type.equals(actionType);
    }
    @Override
    public boolean isShareFileImage() {
        // True if either the main or the default path is non-empty; TextUtils.isEmpty treats null
        // and "" alike, so an empty path counts as absent.
        return !TextUtils.isEmpty(imageFilePath) || !TextUtils.isEmpty(defaultImageFilePath);
    }
    @Override
    public boolean isShareUrlImage() {
        return !TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(defaultImageUrl);
    }
    @Override
    public boolean isShareBitmapImage() {
        // Checks only for non-null Bitmaps; formatDataBeforeShare has already copied a given
        // default Bitmap into imageBitmap.
        return imageBitmap != null || defaultImageBitmap != null;
    }

    @Override
    public ShareInfo setMediumType(String mediumType) {
        this.mediumType = mediumType;
        return this;
    }
    @Override
    public ShareInfo setMediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }
    @Override
    public ShareInfo setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    @Override
    public ShareInfo setTakeData(Object object) {
        takeData = object;
        return this;
    }

    @Override
    public Object getTakeData() {
        return takeData;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 方法 - MediumType - 开始
    ///////////////////////////////////////////////////////////////////////////
    public boolean isShareText(){
        // Literal-first equals returns false for a null mediumType instead of throwing. No factory
        // sets the text, file, video or audio literals, so those kinds arise only through
        // setMediumType or the public field.
        return "文本".equals(mediumType);
    }
    public boolean isShareImage(){
        return "图片".equals(mediumType);
    }
    public boolean isShareFile(){
        return "文件".equals(mediumType);
    }
    public boolean isShareVideo(){
        return "视频".equals(mediumType);
    }
    public boolean isShareMusic(){
        return "音频".equals(mediumType);
    }
    public boolean isShareWebPage(){
        return "网页".equals(mediumType);
    }
    public boolean isShareWxApp(){
        return "微信小程序".equals(mediumType);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 方法 - MediumType - 结束
    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    // 方法 - MediaType - 开始
    ///////////////////////////////////////////////////////////////////////////
    public boolean isShareToWechat(){
        // The literal is compared first, so a null mediaType just yields false.
        return "微信".equals(mediaType);
    }
    public boolean isShareToWechatMoment(){
        return "微信朋友圈".equals(mediaType);
    }
    public boolean isShareToQQ(){
        return "QQ".equals(mediaType);
    }
    public boolean isShareToQQZone(){
        return "QQ空间".equals(mediaType);
    }
    public boolean isShareToSinaWeibo(){
        return "新浪微博".equals(mediaType);
    }
    public boolean isShareToDingDing(){
        return "钉钉".equals(mediaType);
    }
    public boolean isShareToOther(){
        return "其它".equals(mediaType);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 方法 - MediaType - 结束
    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    // 方法 - ActionType - 开始
    ///////////////////////////////////////////////////////////////////////////
    public boolean isShareAction(){
        // Factories set only the share literal; the other action checks match only values set
        // through setActionType or the public field.
        return "分享".equals(actionType);
    }
    public boolean isReportAction(){
        return "分享".equals(actionType);
    }
    public boolean isCollectAction(){
        return "收藏".equals(actionType);
    }
    public boolean isNightModeAction(){
        return "夜间模式".equals(actionType);
    }
    public boolean isFontSettingAction(){
        return "字体设置".equals(actionType);
    }
    public boolean isLongPictureAction(){
        return "海报|长图分享".equals(actionType);
    }
    public boolean isCopyLinkAction(){
        return "复制链接".equals(actionType);
    }
    public boolean isNotInterestAction(){
        return "不感兴趣".equals(actionType);
    }
    public boolean isGiveARewardAction(){
        return "打赏".equals(actionType);
    }
    public boolean isSaveToAlbumAction(){
        return "保存到相册".equals(actionType);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 方法 - ActionType - 结束
    ///////////////////////////////////////////////////////////////////////////
    public void formatDataBeforeShare(){
        if(TextUtils.isEmpty(imageUrl)){
            imageUrl = defaultImageUrl;
        }
        if(TextUtils.isEmpty(imageFilePath)){
            imageFilePath = defaultImageFilePath;
        }
        if(imageBitmap == null){
            imageBitmap = defaultImageBitmap;
        }
        // The early return must stay after the image fallbacks, or a null description would skip
        // them.
        if(description == null){
            return;
        }
        // Example: with the cap at 1000, a 1200-character description keeps characters 0 to 999,
        // and one of exactly 1000 characters is left unchanged.
        if(description.length() > Max_Length_Description){
            description = description.substring(0, Max_Length_Description);
        }
    }

    /**
     * A String goes to imageUrl when isUrl accepts it and to imageFilePath otherwise, and a Bitmap
     * goes to imageBitmap. Null or any other type is ignored, leaving the fields unchanged.
     * Example: "/sdcard/a.png" becomes imageFilePath.
     */
    protected void formatImage(Object image){
        if(image instanceof String){
            String str = (String) image;
            if(isUrl(str)){
                imageUrl = str;
            } else {
                imageFilePath = str;
            }
        } else if(image instanceof Bitmap){
            imageBitmap = (Bitmap)image;
        }
    }

    /**
     * Same routing as formatImage, but into the default fields.
     */
    protected void formatDefaultImage(Object image){
        if(image instanceof String){
            String str = (String) image;
            if(isUrl(str)){
                defaultImageUrl = str;
            } else {
                defaultImageFilePath = str;
            }
        } else if(image instanceof Bitmap){
            defaultImageBitmap = (Bitmap)image;
        }
    }

    protected boolean isUrl(String url){
        if(url == null){
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://");
    }
}
