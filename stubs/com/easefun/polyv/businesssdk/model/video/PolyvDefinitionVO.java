// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: a video definition (quality) and its address.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvDefinitionVO {

    private final String definition;
    private final String url;

    public PolyvDefinitionVO(String definition, String url) {
        this.definition = definition;
        this.url = url;
    }

    public String getDefinition() {
        return definition;
    }

    public String getUrl() {
        return url;
    }
}
