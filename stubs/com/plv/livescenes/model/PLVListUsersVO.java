// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the online users of a channel.
package com.plv.livescenes.model;

import com.plv.socket.user.PLVSocketUserBean;

import java.util.List;

public class PLVListUsersVO {

    private int count;
    private List<PLVSocketUserBean> userlist;

    public int getCount() {
        return count;
    }

    public List<PLVSocketUserBean> getUserlist() {
        return userlist;
    }
}
