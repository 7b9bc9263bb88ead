/*
 * Describes a home-page social organization module or one organization in it. The list field holds
 * instances of this same class, so a module's organizations come from getList. Every field is
 * read-only here, since the class has no setters.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 首页社会组织模块，list 为模块下的组织
 */
public class HomeSocialOrganizationModuleInfo {
    private List<HomeSocialOrganizationModuleInfo> list;
    private String id;
    private String ckey;
    private String name;
    private String systemLogo;
    private String uavatar;

    public List<HomeSocialOrganizationModuleInfo> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getCkey() {
        return ckey;
    }

    public String getName() {
        return name;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public String getUavatar() {
        return uavatar;
    }
}
