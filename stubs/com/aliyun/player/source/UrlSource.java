// Stand-in for Aliyun Player (com.aliyun.player): a media address.
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
