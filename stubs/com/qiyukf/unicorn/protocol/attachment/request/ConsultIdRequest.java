// Stand-in for Qiyu customer service (com.qiyukf): the request that uploads a consult id.
package com.qiyukf.unicorn.protocol.attachment.request;

public class ConsultIdRequest {

    private String consultId;

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }
}
