/*
 * Holds the users as untyped objects, so each element needs a cast.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 首页推荐页顶部的私信用户
 */
public class MessageChatInfo {
    private List<Object> users;

    public List<Object> getUsers() {
        return users;
    }
}
