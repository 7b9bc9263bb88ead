/*
 * A list of people who signed in. Each SignUserInfo holds avatar, name, phone, company names, sign
 * time and the name of whoever scanned them. CompanyInfo is a separate static nested type holding
 * one unit string.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivitySignListInfo {
    private List<ActivitySignListInfo.SignUserInfo> list;

    public List<ActivitySignListInfo.SignUserInfo> getList() {
        return list;
    }

    public static class CompanyInfo {
        private String unit;

        public String getUnit() {
            return unit;
        }
    }

    public static class SignUserInfo {
        private String uavatar;
        private String userName;
        private String phone;
        /**
         * Plain strings, not CompanyInfo objects.
         */
        private List<String> companyList;
        /**
         * The sign time is kept as a string, so parse it before comparing times.
         */
        private String signTs;
        private String scanName;

        public String getUavatar() {
            return uavatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public List<String> getCompanyList() {
            return companyList;
        }

        public String getSignTs() {
            return signTs;
        }

        public String getScanName() {
            return scanName;
        }
    }
}
