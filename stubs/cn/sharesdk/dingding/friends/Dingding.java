// Stand-in for ShareSDK (cn.sharesdk): the Dingding platform.
package cn.sharesdk.dingding.friends;

import cn.sharesdk.framework.Platform;

public class Dingding extends Platform {

    public static final String NAME = "Dingding";

    @Override
    public String getName() {
        return NAME;
    }
}
