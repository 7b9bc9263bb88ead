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
        private boolean playbackEnabled;
        /** The channel's recorded file, null when it has none. */
        private Object recordFileSimpleModel;

        public List<ChannelMenusBean> getChannelMenus() {
            return channelMenus;
        }

        public boolean isPlaybackEnabled() {
            return playbackEnabled;
        }

        public Object getRecordFileSimpleModel() {
            return recordFileSimpleModel;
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
