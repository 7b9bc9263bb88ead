/*
 * Wraps a list of school entries, each with a settable name, code and key. Only the entry class
 * implements Serializable; the wrapper does not. A single entry can therefore go through Java
 * serialization, but the whole result cannot.
 */
package net.vellarex.club.commonuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校搜索结果
 */
public class UserSchoolInfo {
    private List<ListInfo> list;

    public List<ListInfo> getList() {
        return list;
    }

    public static class ListInfo implements Serializable {
        private String name;
        private String code;
        private String key;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
