/*
 * Data for one membership application: attachments, a form of common model entries, an id, a
 * remark and two ints. The Front and Back constants give the values those two ints hold.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

/**
 * @Description:入会申请实体类
 */
public class ChamberApplicationInfo {

    /**
     * Named values for fileAfter and remarkAfter, so callers compare against these rather than raw
     * 0 or 1.
     */
    public static final int Front = 0;
    public static final int Back = 1;

    /**
     * Null until assigned, the same as dto.
     */
    public List<Attachment> attachment;
    public FormDTO dto;
    public int fileAfter; //1 Back 0Front

    public int id;
    public String remark;
    public int remarkAfter; //1 Back 0Front

    /**
     * Wraps an attachment list in its own object; the constructor stores the reference it is
     * given.
     */
    public static class AttachmentListInfo {
        public List<Attachment> attachmentList;

        public AttachmentListInfo(List<Attachment> attachmentList) {
            this.attachmentList = attachmentList;
        }
    }

    public static class Attachment {
        public String attachment;
        public String fileName;
        public String id;
        /**
         * page and pageSize are ints, so they read as 0 when never set.
         */
        public int page;
        public int pageSize;
        public String status;
        public String tarId;
        public String tarType;
    }

    public static class FormDTO {
        public List<FormRegisterDTOInfo> commonModelDTOS;
    }
}
