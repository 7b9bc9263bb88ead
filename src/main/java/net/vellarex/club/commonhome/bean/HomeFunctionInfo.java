/*
 * Describes one homepage function module as a node whose cardInfoList holds child nodes of the
 * same type, which forms a tree of cards. Each node carries a module id and an extend id, two link
 * strings, an image string and three boolean display flags. Every accessor reads or overwrites a
 * single field.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class HomeFunctionInfo {
    /**
     * 模块id
     */
    private String moduleId;
    //跳转路由
    private String appLink;

    private String imag;

    private String appletLink;

    /**
     * Self-referencing list. This class places no limit on nesting depth, and the list is null
     * until set, so a node without children reads null here rather than an empty list.
     */
    private List<HomeFunctionInfo> cardInfoList;

    /**
     * 是否显示更多按钮
     */
    private boolean showMoreButton;

    /**
     * 是否是热点需求
     */
    private boolean hotDemand;

    /**
     * 模块扩展id
     */
    private String moduleExtendId;

    /**
     * Like showMoreButton and hotDemand, this is a primitive boolean that defaults to false, so
     * any flag never set reads as off.
     */
    private boolean contactsDirectory;

    public List<HomeFunctionInfo> getCardInfoList() {
        return cardInfoList;
    }

    public void setCardInfoList(List<HomeFunctionInfo> cardInfoList) {
        this.cardInfoList = cardInfoList;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getImag() {
        return imag;
    }

    public void setImag(String imag) {
        this.imag = imag;
    }

    public String getAppletLink() {
        return appletLink;
    }

    public void setAppletLink(String appletLink) {
        this.appletLink = appletLink;
    }


    public boolean isShowMoreButton() {
        return showMoreButton;
    }

    public void setShowMoreButton(boolean showMoreButton) {
        this.showMoreButton = showMoreButton;
    }

    public boolean isHotDemand() {
        return hotDemand;
    }

    public void setHotDemand(boolean hotDemand) {
        this.hotDemand = hotDemand;
    }


    public String getModuleExtendId() {
        return moduleExtendId;
    }

    public void setModuleExtendId(String moduleExtendId) {
        this.moduleExtendId = moduleExtendId;
    }

    public boolean isContactsDirectory() {
        return contactsDirectory;
    }

    public void setContactsDirectory(boolean contactsDirectory) {
        this.contactsDirectory = contactsDirectory;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
