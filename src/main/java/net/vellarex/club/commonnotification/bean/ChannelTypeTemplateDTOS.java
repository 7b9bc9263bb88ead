/*
 * Serializable pair of mutable String ids. Because no serialVersionUID is declared, the JVM
 * derives one from the class shape, and adding or renaming fields changes it.
 */
package net.vellarex.club.commonnotification.bean;

import java.io.Serializable;

public class ChannelTypeTemplateDTOS implements Serializable {
    private String id;
    private String channelTypeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelTypeId() {
        return channelTypeId;
    }

    public void setChannelTypeId(String channelTypeId) {
        this.channelTypeId = channelTypeId;
    }
}
