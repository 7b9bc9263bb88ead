/*
 * Holds a list of certificate entries, each with id, certificate code, certificateTs and endTs
 * strings and a nested CertificateVO carrying a name and a URL. Only getters exist, so the list,
 * an entry and its CertificateVO can each be null and callers check every level.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchCompanyCoreyInfo {
    private List<WorkbenchCompanyCoreyInfo.CompanyCoreyInfo> list;

    public List<WorkbenchCompanyCoreyInfo.CompanyCoreyInfo> getList() {
        return list;
    }

    public static class CompanyCoreyInfo {
        /**
         * Nested two levels deep; reach it through getCertificateVO on an entry and check it for
         * null first.
         */
        private WorkbenchCompanyCoreyInfo.CompanyCoreyInfo.CertificateVO certificateVO;
        private String id;
        private String certificateTs;
        private String certificateCode;
        private String endTs;

        public WorkbenchCompanyCoreyInfo.CompanyCoreyInfo.CertificateVO getCertificateVO() {
            return certificateVO;
        }

        public String getId() {
            return id;
        }

        public String getCertificateTs() {
            return certificateTs;
        }

        public String getCertificateCode() {
            return certificateCode;
        }

        public String getEndTs() {
            return endTs;
        }

        public static class CertificateVO {
            private String url;
            private String name;

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }
        }
    }
}
