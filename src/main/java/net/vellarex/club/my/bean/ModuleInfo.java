/*
 * Holds a module's title, its logo resource id and a counter that starts at zero.
 */
package net.vellarex.club.my.bean;

public class ModuleInfo {
    public String moduleTitle;
    public int ModuleLogoRes;
    /**
     * 计数
     */
    public int count = 0;

    public ModuleInfo(String moduleTitle, int moduleLogoRes) {
        this.moduleTitle = moduleTitle;
        this.ModuleLogoRes = moduleLogoRes;
    }
}
