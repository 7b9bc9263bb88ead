/*
 * Models a card's introduction page, whose modules arrive as one JSON string in content and become
 * typed objects through parseContentJSONString. That call parses content into a list of Content
 * entries. Each entry then parses its ModuleContentVO and every MenuVO, and their own content
 * strings become a contentObj holding Dto image and link items. The lookups and isEmptyData read
 * only these parsed objects, so parseContentJSONString must run first. Three nested classes are
 * named Content: inside MenuVO and ModuleContentVO the simple name means their own nested Content,
 * while outer code qualifies it.
 */
package net.vellarex.club.commonyscard.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.kd.librarygson.utils.GsonUtils;

/** 会员卡介绍 详细数据 */
public class YSCardIntroductionDetailInfo {

        private Long cardId;
        /**
         * Raw JSON text for the whole module list; parseContentJSONString parses it and hasContent
         * tests it.
         */
        private String content;
        private String id;
        private Long version;
        /** 按序 特权有效期类型：1=有效期权益 2=开卡优惠（内售品） 3=功能专享 */
        private List<Content> contentList;

        public Long getCardId() {
                return cardId;
        }

        public void setCardId(Long cardId) {
                this.cardId = cardId;
        }

        public String getContent() {
                return content;
        }

        public void setContent(String content) {
                this.content = content;
        }

        /**
         * Stores an empty list in the field when it is null, so this never returns null. It
         * returns the field itself, so changes a caller makes through the returned list affect
         * this object.
         */
        public List<YSCardIntroductionDetailInfo.Content> getContentList() {
                if (contentList == null) contentList = new ArrayList<>();
                return contentList;
        }

        public String getid() {
                return id;
        }

        public void setid(String id) {
                this.id = id;
        }

        public Long getVersion() {
                return version;
        }

        public void setVersion(Long version) {
                this.version = version;
        }

        /**
         * True only when content is non-empty and contains a '[' character, which checks for
         * array-shaped text without parsing it. For example, "[]" passes and "{}" does not.
         */
        public boolean hasContent() {
                if (TextUtils.isEmpty(content)) return false;
                return content.contains("[");
        }

        /**
         * Decides whether the privileged (type 1) module leads. An empty or one-entry list counts
         * as yes; a leading type 3 menu entry is skipped and the next entry decides. For example,
         * types [3,1,2] check index 1 and give true, [2,1] checks index 0 and gives false, and
         * [3,2,1] gives false.
         */
        public boolean isPrivilegedAheadOfCase() {
                List<YSCardIntroductionDetailInfo.Content> contents = getContentList();
                if (contents == null || contents.isEmpty()) return true;

                if (contents.size() == 1) return true;

                // Index 1 is only read when the list has at least two entries, which the size
                // checks above guarantee.
                int index = contents.get(0).isMenu() ? 1 : 0;

                return contents.get(index).isPrivileged();
        }

        /**
         * Scans in list order and returns the first type 1 entry, or null when there is none. Like
         * the two lookups below, it sees only what parseContentJSONString has already put into
         * contentList.
         */
        public YSCardIntroductionDetailInfo.Content getPrivilegedContent() {
                List<YSCardIntroductionDetailInfo.Content> contents = getContentList();
                if (contents == null || contents.isEmpty()) return null;

                for (int i = 0; i < contents.size(); i++) {
                        YSCardIntroductionDetailInfo.Content content = contents.get(i);
                        if (content.isPrivileged()) return content;
                }

                return null;
        }

        /**
         * Returns the first type 2 entry, or null, using the same scan as getPrivilegedContent.
         */
        public YSCardIntroductionDetailInfo.Content getCaseContent() {
                List<YSCardIntroductionDetailInfo.Content> contents = getContentList();
                if (contents == null || contents.isEmpty()) return null;

                for (int i = 0; i < contents.size(); i++) {
                        YSCardIntroductionDetailInfo.Content content = contents.get(i);
                        if (content.isCase()) return content;
                }

                return null;
        }

        /**
         * Returns the first type 3 entry, or null.
         */
        public YSCardIntroductionDetailInfo.Content getMenuContent() {
                List<YSCardIntroductionDetailInfo.Content> contents = getContentList();
                if (contents == null || contents.isEmpty()) return null;

                for (int i = 0; i < contents.size(); i++) {
                        YSCardIntroductionDetailInfo.Content content = contents.get(i);
                        if (content.isMenu()) return content;
                }

                return null;
        }

        /**
         * Empty content returns early and leaves contentList as it was, so earlier parsed data
         * stays. A null result from GsonUtils.creatArray becomes an empty list. Each entry then
         * parses its own nested strings, so one call fills the whole tree.
         */
        public void parseContentJSONString() {
                if (TextUtils.isEmpty(content)) {
                        return;
                }
                List<YSCardIntroductionDetailInfo.Content> list = GsonUtils.creatArray(content, YSCardIntroductionDetailInfo.Content.class);
                contentList = list != null ? list : new ArrayList<>();

                for (int i = 0; i < contentList.size(); i++) {
                        contentList.get(i).parseContentJSONString();
                }
        }

        @Override
        public String toString() {
                // Includes contentList, whose entries print their nested module and menu objects
                // in turn.
                return "YSCardIntroductionDetailInfo{" +
                  "cardId=" + cardId +
                  ", content='" + content + '\'' +
                  ", contentList=" + contentList +
                  ", id='" + id + '\'' +
                  ", version=" + version +
                  '}';
        }

        /**
         * Menu entry held in Content.menuVOList. Its content string is parsed into contentObj,
         * which holds a layout size code and a Dto list.
         */
        public static class MenuVO {

                public int cardId;
                public String content;
                public String createdTs;
                public int id;
                public String menuName;
                public int moduleId;
                public int sort;
                public int status;
                public String updatedTs;
                public String updatorId;
                public String operatorId;
                public String menuSubTitle;
                public Content contentObj;

                /**
                 * Returns a new empty list when contentObj is null, because parsing has not run or
                 * content was empty. Otherwise it returns the parsed dtos list itself, which can
                 * still be null if the JSON had no dtos.
                 */
                public List<Dto> getDtoList() {
                        return contentObj == null ? new ArrayList<>() : contentObj.dtos;
                }

                /**
                 * The four size checks compare sizeType as text. Each one is false before parsing
                 * and for any code other than "1" to "4".
                 */
                public boolean isOne240SizeType() {
                        return contentObj != null && "3".equals(contentObj.sizeType);
                }

                public boolean isOne648SizeType() {
                        return contentObj != null && "4".equals(contentObj.sizeType);
                }

                public boolean isTwoSizeType() {
                        return contentObj != null && "2".equals(contentObj.sizeType);
                }

                public boolean isFourSizeType() {
                        return contentObj != null && "1".equals(contentObj.sizeType);
                }

                /**
                 * Empty content keeps the previous contentObj; otherwise contentObj is replaced by
                 * whatever GsonUtils.creatObject returns.
                 */
                public void parseContentJSONString() {
                        if (TextUtils.isEmpty(content)) {
                                return;
                        }

                        contentObj = GsonUtils.creatObject(content, Content.class);
                }

                @Override
                public String toString() {
                        return "MenuVO{" +
                          "id=" + id +
                          ", sort=" + sort +
                          ", cardId=" + cardId +
                          ", status=" + status +
                          ", content='" + content + '\'' +
                          ", contentObj=" + contentObj +
                          ", menuName='" + menuName + '\'' +
                          ", moduleId=" + moduleId +
                          ", createdTs='" + createdTs + '\'' +
                          ", updatedTs='" + updatedTs + '\'' +
                          ", updatorId='" + updatorId + '\'' +
                          ", operatorId='" + operatorId + '\'' +
                          ", menuSubTitle='" + menuSubTitle + '\'' +
                          '}';
                }

                public static class Content {

                        // 1=四个 2=两个 3=单个240 4=单个648
                        public String sizeType;
                        public List<Dto> dtos;

                        @Override
                        public String toString() {
                                return "Content{" +
                                  "dtos=" + dtos +
                                  ", sizeType='" + sizeType + '\'' +
                                  '}';
                        }
                }
        }

        /**
         * Module body read by non-menu entries. Its content string parses into a Content holding
         * title fields and the Dto list that isEmptyData checks.
         */
        public static class ModuleContentVO {

                public int cardId;
                public String content;

                public int id;
                public int moduleId;
                public int status;
                public String title;
                public String subTitle;
                public String createdTs;
                public String updatedTs;
                public String operatorId;

                public Content contentObj;

                /**
                 * Same rule as MenuVO.getDtoList: an empty list when unparsed, otherwise the
                 * parsed dtos, which may be null.
                 */
                public List<Dto> getDtoList() {
                        return contentObj == null ? new ArrayList<>() : contentObj.dtos;
                }

                /**
                 * Same parse rule as MenuVO: empty content leaves contentObj unchanged.
                 */
                public void parseContentJSONString() {
                        if (TextUtils.isEmpty(content)) {
                                return;
                        }

                        contentObj = GsonUtils.creatObject(content, Content.class);
                }

                @Override
                public String toString() {
                        return "ModuleContentVO{" +
                          "id=" + id +
                          ", title='" + title + '\'' +
                          ", cardId=" + cardId +
                          ", status=" + status +
                          ", content='" + content + '\'' +
                          ", contentObj=" + contentObj +
                          ", moduleId=" + moduleId +
                          ", subTitle='" + subTitle + '\'' +
                          ", createdTs='" + createdTs + '\'' +
                          ", updatedTs='" + updatedTs + '\'' +
                          ", operatorId='" + operatorId + '\'' +
                          '}';
                }

                public static class Content {
                        public String id;
                        public int cardId;
                        public int moduleId;
                        public String subTitle;
                        public String title;
                        public List<Dto> dtos;

                        @Override
                        public String toString() {
                                return "Content{" +
                                  "id='" + id + '\'' +
                                  ", dtos=" + dtos +
                                  ", title='" + title + '\'' +
                                  ", cardId=" + cardId +
                                  ", moduleId=" + moduleId +
                                  ", subTitle='" + subTitle + '\'' +
                                  '}';
                        }
                }
        }

        /**
         * One image item with link data; no method here chooses between wxAppUrl, appUrl and
         * externalUrl.
         */
        public static class Dto {

                public String id;
                public String linkType; // 链接类型
                public String status; // 使用状态
                public String img; // 图片主图
                public String linkImg; // 链接背景图
                public String wxAppUrl; // 小程序链接
                public String appUrl; // app跳转链接
                public String externalUrl; // 链接url(H5)

                @Override
                public String toString() {
                        return "Dto{" +
                          "id='" + id + '\'' +
                          ", img='" + img + '\'' +
                          ", appUrl='" + appUrl + '\'' +
                          ", status='" + status + '\'' +
                          ", linkType='" + linkType + '\'' +
                          ", wxAppUrl='" + wxAppUrl + '\'' +
                          ", externalUrl='" + externalUrl + '\'' +
                          '}';
                }
        }

        /**
         * One module entry of the introduction. Its type decides which nested object isEmptyData
         * reads for its data: menuVOList for type 3, and yshCardModuleContentVO for every other
         * type.
         */
        public static class Content {

                public int cardId;
                public int id;
                /** 排序 */
                public int sort;
                public int status;
                public String title;
                /** 会员卡模块权益id：1=有效期权益(VIP特权) 2=开卡优惠(内售品) 3=功能专享(专享功能) */
                public int type;

                public ModuleContentVO yshCardModuleContentVO;
                public List<MenuVO> menuVOList;

                public boolean isPrivileged() {
                        return type == 1;
                }

                public boolean isCase() {
                        return type == 2;
                }

                public boolean isMenu() {
                        return type == 3;
                }

                /** true: 表示数据为空 */
                public boolean isEmptyData() {
                        // Type 3 entries count as empty only by their menu list; the parsed dtos
                        // inside each menu are not inspected.
                        if (type == 3) return menuVOList == null || menuVOList.isEmpty();

                        // Every other type needs a parsed module with a non-empty dtos list.
                        // Before parseContentJSONString runs this returns true; for example, a
                        // type 1 entry whose content has not been parsed gives true.
                        return yshCardModuleContentVO == null || yshCardModuleContentVO.contentObj == null
                          || yshCardModuleContentVO.contentObj.dtos == null
                          || yshCardModuleContentVO.contentObj.dtos.isEmpty();
                }

                /**
                 * Either nested part may be null, and each one present parses its own content
                 * string in place.
                 */
                public void parseContentJSONString() {
                        if (yshCardModuleContentVO != null) {
                                yshCardModuleContentVO.parseContentJSONString();
                        }

                        if (menuVOList != null) {
                                for (int i = 0; i < menuVOList.size(); i++) {
                                        menuVOList.get(i).parseContentJSONString();
                                }
                        }
                }

                @Override
                public String toString() {
                        return "Content{" +
                          "id=" + id +
                          ", sort=" + sort +
                          ", type=" + type +
                          ", title='" + title + '\'' +
                          ", cardId=" + cardId +
                          ", status=" + status +
                          ", yshCardModuleContentVO=" + yshCardModuleContentVO +
                          ", menuVOList=" + menuVOList +
                          '}';
                }
        }

}
