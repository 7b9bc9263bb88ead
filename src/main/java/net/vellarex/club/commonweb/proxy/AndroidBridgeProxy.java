package net.vellarex.club.commonweb.proxy;

/**
 * 代理接口
 */
public interface AndroidBridgeProxy {
    /**
     * 分享到微信
     */
    void share();

    /**
     * shareUrl 分享图片
     *
     * @param url
     */
    void shareUrl(String url);


    /**
     * 获取token
     */
    void getToken();

    /**
     * 调用权限
     *
     * @param json
     */
    void requestPermissions(String json);


    /**
     * 关闭界面
     */
    void closePage();

    /**
     * 跳到
     */
    void goToPage(String code);


    /**
     * 查看大图
     *
     * @param url
     * @param position
     */
    void openImage(String url, int position);
}
