// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: a channel's details (its menus).
package com.plv.livescenes.model;

import java.util.List;

public class PLVLiveClassDetailVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChannelMenusBean> channelMenus;

        public List<ChannelMenusBean> getChannelMenus() {
            return channelMenus;
        }

        public static class ChannelMenusBean {
            private String menuType;
            private String name;
            private String content;

            public String getMenuType() {
                return menuType;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
