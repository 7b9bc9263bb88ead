/*
 * Read-only chamber entry of ckey, system logo and name, with getters only and no constructor
 * arguments.
 */
package net.vellarex.club.commonpicturelive.bean;

public class PictureLiveChamberListVOInfo {
    private String ckey;
    private String systemLogo;
    private String name;

    public String getCkey() {
        return ckey;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public String getName() {
        return name;
    }
}
