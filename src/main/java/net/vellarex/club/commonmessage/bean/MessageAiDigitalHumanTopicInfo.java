/*
 * Holds the digital human's recommended topics, each a plain content string, together with a popup
 * configuration id and a shutDown flag.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * 数字人的推荐话题
 */
public class MessageAiDigitalHumanTopicInfo {
    private String popupConfigId;
    private List<AigcTopicListVOS> aigcTopicListVOS;
    /**
     * Reads false when the field is absent.
     */
    private boolean shutDown;

    public String getPopupConfigId() {
        return popupConfigId;
    }

    public List<AigcTopicListVOS> getAigcTopicListVOS() {
        return aigcTopicListVOS;
    }

    public boolean isShutDown() {
        return shutDown;
    }

    public static class AigcTopicListVOS {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
