// Stand-in for Aliyun Player (com.aliyun.player): one piece of player information (e.g. the current position).
package com.aliyun.player.bean;

public class InfoBean {

    private InfoCode code = InfoCode.Unknown;
    private long extraValue;
    private String extraMsg;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }
}
