/*
 * Plain holder for six string-valued link-mic settings; LiveDetailInfo nests it as
 * linkMicSettingModel.
 */
package net.kd.polyvlivemodel.bean;

public class LinkMicSettingModelInfo {

    public String visitorMicEnable;
    public String guestMicEnable;
    public String oldLinkMicModeEnabled;
    public String linkerCustomEnable;
    public String guestLinkMicMode;
    public String visitorLinkMicMode;
}
