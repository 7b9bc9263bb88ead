/*
 * Layout of the chamber home page as read from a reply. A content block holds the template key,
 * show flags for the banner, king-kong area, advertising, activities, goods and demand, a head
 * colour, and an ordered list of components. Each component marks its kind with its own booleans
 * and carries its items, a mode, an interval and a height. Items expose image, type, article id,
 * url and title through getters. Every class here is Serializable, so the whole layout can be
 * stored or passed as one object.
 */
package net.vellarex.commonchamber.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商会首页的布局配置：模板和各组件
 */
public class ChamberHomeLayoutInfo implements Serializable {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * The show flags are primitive booleans, so any flag left unset reads false and its section
     * counts as hidden.
     */
    public static class ContentBean implements Serializable {
        private TemplateBean template;
        private boolean showActivities;
        private boolean showGoods;
        private boolean showDemand;
        private List<ComponentListBean> componentList;
        private boolean showBanner;
        private boolean showKong;
        private boolean showAdvertising;
        /**
         * headColor is the colour text as received; it is not parsed here.
         */
        private String headColor;

        public TemplateBean getTemplate() {
            return template;
        }

        public boolean isShowActivities() {
            return showActivities;
        }

        public boolean isShowGoods() {
            return showGoods;
        }

        public boolean isShowDemand() {
            return showDemand;
        }

        public List<ComponentListBean> getComponentList() {
            return componentList;
        }

        public boolean isShowBanner() {
            return showBanner;
        }

        public boolean isShowKong() {
            return showKong;
        }

        public boolean isShowAdvertising() {
            return showAdvertising;
        }

        public String getHeadColor() {
            return headColor;
        }
    }

    /**
     * One component of the page. Its kind is marked by whichever of the booleans are set, and
     * nothing in this class keeps more than one from being true.
     */
    public static class ComponentListBean implements Serializable {
        private boolean carousel;
        private boolean kong;
        private boolean advertising;
        private boolean activities;
        private boolean goods;
        private boolean demand;
        private boolean column;
        private List<ListBean> list;
        /**
         * mode is text, while interval and height are ints that read 0 when not set.
         */
        private String mode;
        private int interval;
        private int height;

        public boolean isCarousel() {
            return carousel;
        }

        public boolean isKong() {
            return kong;
        }

        public boolean isAdvertising() {
            return advertising;
        }

        public boolean isActivities() {
            return activities;
        }

        public boolean isGoods() {
            return goods;
        }

        public boolean isDemand() {
            return demand;
        }

        public boolean isColumn() {
            return column;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMode() {
            return mode;
        }

        public int getInterval() {
            return interval;
        }

        public int getHeight() {
            return height;
        }

        /**
         * One item of a component; type is an int whose meaning is left to the code that reads it.
         */
        public static class ListBean implements Serializable {
            private String img;
            private int type;
            private String articleId;
            private String url;
            private String title;
            // Read through JSON by the king-kong entries (KingKongViewInfo) and the columns (ChamberDetailInfo.TabLstInfo).
            private String logo;
            /**
             * name, key, id and columnName, like logo above, have no getters in this class.
             */
            private String name;
            private String key;
            private String id;
            private String columnName;

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public String getArticleId() {
                return articleId;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * Template chosen for the home page, identified only by its key.
     */
    public static class TemplateBean implements Serializable {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
