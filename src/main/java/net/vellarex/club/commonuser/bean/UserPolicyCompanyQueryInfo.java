/*
 * Holds a company result's province, city and name, all with getters only. The public key field
 * starts null and, because it is not transient, is serialized along with them.
 */
package net.vellarex.club.commonuser.bean;

import java.io.Serializable;

/**
 * 企业查询结果；key 为本地记下的搜索词，用来高亮
 */
public class UserPolicyCompanyQueryInfo implements Serializable {
    private String province;
    private String city;
    private String name;
    public String key = null;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }
}
