/*
 * Builds a save request through write-only setters: an id, chamber ids, type and content type
 * codes, media URLs, vid, title, topic, card ids, an HTML body, a mention block and an address.
 * Mentions are grouped in the nested DynamicMention, which splits mentioned ids into member,
 * official and user lists. Neither class reads its values back, and any field left unset stays
 * null.
 */
package net.vellarex.club.commondynamic.request;

import java.util.List;

import net.vellarex.club.commonscommon.bean.DynamicAddressInfo;

public class DynamicSaveRequest {
    private String id;
    private List<String> chamberIds;
    private String type;
    private String contentType;
    /**
     * Lists are stored by reference, so later changes to the caller's list also show up in this
     * request. This applies to chamberIds, urlArr and cardIds alike.
     */
    private List<String> urlArr;
    private String vid;
    private String title;
    private String topicId;
    private String topicTitle;
    private List<String> cardIds;
    private String contentHtml;
    /**
     * The mention block is optional and stays null when setMentionDTO is never called.
     */
    private DynamicSaveRequest.DynamicMention mentionDTO;
    /**
     * The address reuses the shared DynamicAddressInfo type.
     */
    private DynamicAddressInfo adressDTO;

    public void setId(String id) {
        this.id = id;
    }

    public void setChamberIds(List<String> chamberIds) {
        this.chamberIds = chamberIds;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setUrlArr(List<String> urlArr) {
        this.urlArr = urlArr;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setCardIds(List<String> cardIds) {
        this.cardIds = cardIds;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public void setMentionDTO(DynamicSaveRequest.DynamicMention mentionDTO) {
        this.mentionDTO = mentionDTO;
    }

    public void setAdressDTO(DynamicAddressInfo adressDTO) {
        this.adressDTO = adressDTO;
    }

    /**
     * Holds contentType and device strings beside the three id lists. Each list is kept as passed
     * and is null when unset.
     */
    public static class DynamicMention {
        private String contentType;
        private List<String> memberIds;
        private List<String> officialIds;
        private List<String> wxUserIds;
        private String device;

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setMemberIds(List<String> memberIds) {
            this.memberIds = memberIds;
        }

        public void setOfficialIds(List<String> officialIds) {
            this.officialIds = officialIds;
        }

        public void setWxUserIds(List<String> wxUserIds) {
            this.wxUserIds = wxUserIds;
        }

        public void setDevice(String device) {
            this.device = device;
        }
    }
}
