// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the chat's picture emotions.
package com.plv.livescenes.model;

import java.util.List;

public class PLVEmotionImageVO {

    private List<EmotionImage> data;

    public List<EmotionImage> getData() {
        return data;
    }

    public static class EmotionImage {
        private String id;
        private String url;
        private String title;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
