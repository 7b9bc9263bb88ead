// Stand-in for Tencent Maps (com.tencent.tencentmap): the privacy consent the map needs before it works.
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {

    private static boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}
