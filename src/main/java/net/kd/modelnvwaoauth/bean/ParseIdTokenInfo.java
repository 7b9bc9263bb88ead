/*
 * Plain holder behind IParseIdTokenInfo; both getters return the public fields as they are, and no
 * parsing happens here.
 */
package net.kd.modelnvwaoauth.bean;

import net.kd.modeloauth.listener.IParseIdTokenInfo;

/**
 * 身份凭证解析结果
 */
public class ParseIdTokenInfo implements IParseIdTokenInfo {
    public String kdOpenId;
    public String username;

    @Override
    public String getKdOpenId() {
        return kdOpenId;
    }

    @Override
    public String getUsername() {
        return username;
    }
}
