/*
 * Stores a value under an id together with a list of related URLs, building on fields from
 * BaseInfo. build creates the list from its varargs, setUrl adds to it without duplicates, and
 * setUrls replaces it outright. clone gives the copy its own list.
 */
package net.kd.modeluh5nbridge.bean;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import net.kd.model_unifyprotocol.bean.BaseInfo;
import net.kd.model_unifyprotocol.listener.IIsIt;

/**
 * 通用存储信息
 */
public class StoInfo extends BaseInfo implements Parcelable, Cloneable, IIsIt {

    /**
     * 关联的url列表
     */
    public List<String> urls;

    public static StoInfo build(String id, String value, String... url) {
        StoInfo info = new StoInfo();
        info.id = id;
        info.value = value;
        info.urls = new ArrayList<>();
        // Keeps the order and any repeats of the arguments; with no URLs the list is empty, not
        // null.
        for (int index = 0; index < url.length; index++) info.urls.add(url[index]);
        return info;
    }

    public StoInfo setName(String name) {
        this.name = name;
        return this;
    }

    public StoInfo setDescribe(String desc) {
        this.describe = desc;
        return this;
    }

    public StoInfo setUrl(String... url) {
        for (int index = 0; index < url.length; index++) {
            // Adds only URLs not yet in the list: from [a], setUrl(a, b, b) yields [a, b], since
            // the second b is already present when checked.
            if (!urls.contains(url[index])) urls.add(url[index]);
        }
        return this;
    }

    private StoInfo() {
    }

    /**
     * 冗余公有构造函数，约束使用build方法创建
     *
     * @param id
     * @param name
     * @param desc
     * @param value
     * @param url
     */
    @Deprecated
    public StoInfo(String id, String name, String desc, String value, String... url) {
        this.id = id;
        this.name = name;
        this.describe = desc;
        this.value = value;
        this.urls = new ArrayList<>();
        for (int index = 0; index < url.length; index++) this.urls.add(url[index]);
    }

    @Override
    public StoInfo clone() throws CloneNotSupportedException {
        StoInfo info = (StoInfo) super.clone();
        // The copied list can change without touching this one.
        if (null != urls) info.urls = new ArrayList<>(urls);
        return info;
    }

    @Override
    public String toString() {
        return "StoInfo{" +
                "urls=" + urls +
                '}';
    }

    public boolean isIt(StoInfo data) {
        // Delegates to the other object's isIt with this object's id; a null argument gives false.
        return data != null && data.isIt(id);
    }

    public StoInfo setUrls(List<String> urls) {
        // Keeps the caller's list itself rather than a copy, so later changes by the caller show
        // up here.
        this.urls = urls;
        return this;
    }
}
