/*
 * Extends the Polyv socket product content bean with two extra string fields for WeChat
 * mini-program navigation, a jump path and an original ID. Each field has a plain getter and
 * setter, and the inherited product fields are left as they are.
 */
package net.kd.polyvlivemodel.bean;

import com.plv.socket.event.commodity.PLVProductContentBean;

/**
 * <p>包括原有属性，新增了小程序跳转所需字段；详见 {@link PLVProductContentBean}</p>
 */
public class CLProductContentBean extends PLVProductContentBean {

    /**
     * 微信小程序跳转路径
     */
    private String wxMiniProgramLink;

    /**
     * 微信小程序原始ID
     */
    private String wxMiniProgramOriginalId;

    /**
     * Returns null until the setter or a deserializer fills the field, because no default is given
     * and no validation is applied.
     */
    public String getWxMiniProgramLink() {
        return wxMiniProgramLink;
    }

    public void setWxMiniProgramLink(String wxMiniProgramLink) {
        this.wxMiniProgramLink = wxMiniProgramLink;
    }

    public String getWxMiniProgramOriginalId() {
        return wxMiniProgramOriginalId;
    }

    public void setWxMiniProgramOriginalId(String wxMiniProgramOriginalId) {
        this.wxMiniProgramOriginalId = wxMiniProgramOriginalId;
    }
}
