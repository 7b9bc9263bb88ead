/*
 * Holds a list of news entries, each with id, title, source, pushTs, a tycUrl string and a list of
 * image strings, read through getters only.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchCompanyNewsInfo {
    private List<WorkbenchCompanyNewsInfo.CompanyNewsInfo> list;

    public List<WorkbenchCompanyNewsInfo.CompanyNewsInfo> getList() {
        return list;
    }

    public static class CompanyNewsInfo {
        private String newsTitle;
        private String tycUrl;
        private String id;
        private String newsSource;
        private String pushTs;
        /**
         * Not initialised here, so an entry without images may give null rather than an empty
         * list.
         */
        private List<String> images;

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getTycUrl() {
            return tycUrl;
        }

        public String getId() {
            return id;
        }

        public String getNewsSource() {
            return newsSource;
        }

        public String getPushTs() {
            return pushTs;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
