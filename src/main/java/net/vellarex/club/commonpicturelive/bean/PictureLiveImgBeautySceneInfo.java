/*
 * Read-only scene entry holding a scene name, its id and an app image URL. Nothing in the class
 * sets them.
 */
package net.vellarex.club.commonpicturelive.bean;

public class PictureLiveImgBeautySceneInfo {
    private String sceneName;
    private String id;
    private String appImageUrl;

    public String getSceneName() {
        return sceneName;
    }

    public String getId() {
        return id;
    }

    public String getAppImageUrl() {
        return appImageUrl;
    }
}
