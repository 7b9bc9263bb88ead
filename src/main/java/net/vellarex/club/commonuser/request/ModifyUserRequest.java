/*
 * Builds the profile update body: an outer object holding the update scope and a user object,
 * which can in turn hold an identity object. Public fields are assigned directly, while ugender,
 * nativePlace, uavatar, email and education are private and can only be set through setters.
 * Nothing here has getters or validation, so unset fields stay null and the identity stays absent
 * unless a caller creates and assigns one.
 */
package net.vellarex.club.commonuser.request;

import java.util.List;

/**
 * 修改用户资料；updateType 为修改的范围（"all" 全部）
 */
public class ModifyUserRequest {
    public WxUserDTODTO wxUserDTO;
    public String updateType;

    /**
     * school and schoolCode are separate public fields, so setting one does not fill the other.
     */
    public static class WxUserDTODTO {
        public String introduction;
        public String uname;
        public UserIdentityDTOInfo userIdentityDTO;
        private String ugender;
        public String school;
        public String schoolCode;
        public String birthday;
        private String nativePlace;
        private String uavatar;
        private String email;
        public String province;
        public String city;
        public String area;
        public String street;
        public String address;
        public String longitude;
        public String latitude;
        private String education;

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setUgender(String ugender) {
            this.ugender = ugender;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public void setUavatar(String uavatar) {
            this.uavatar = uavatar;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * The identity part has setters only, and trades keeps the caller's list reference rather
         * than a copy.
         */
        public static class UserIdentityDTOInfo {
            private String unit;
            private String id;
            private List<String> trades;
            private String address;
            private String post;
            private String longitude;
            private String latitude;

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTrades(List<String> trades) {
                this.trades = trades;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }
        }
    }
}
