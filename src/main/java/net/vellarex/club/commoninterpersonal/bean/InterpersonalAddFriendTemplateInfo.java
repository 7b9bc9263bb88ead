/*
 * Holds the add-friend message last used, usedContent, and a list of title-and-content templates,
 * both read-only.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.util.List;

public class InterpersonalAddFriendTemplateInfo {
    private String usedContent;
    private List<InterpersonalAddFriendTemplateInfo.TemplateInfo> templateVOS;

    public String getUsedContent() {
        return usedContent;
    }

    public List<InterpersonalAddFriendTemplateInfo.TemplateInfo> getTemplateVOS() {
        return templateVOS;
    }

    public static class TemplateInfo {
        private String content;
        private String title;

        /**
         * Takes the title first and then the content, the reverse of the field order, so swapped
         * arguments still compile.
         */
        public TemplateInfo(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
