/*
 * One agenda item of an activity, with a start timestamp string, program text, introduction and an
 * optional nested address.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityProgramOutLineInfo {
    /**
     * Kept as a string, so it must be parsed before it can be compared or sorted as a time.
     */
    private String startTs;
    private String programContent;
    private String introduction;
    private ActivityProgramOutLineInfo.YshAddressInfo yshAddressInfoVO;

    public String getStartTs() {
        return startTs;
    }

    public String getProgramContent() {
        return programContent;
    }

    public String getIntroduction() {
        return introduction;
    }

    public ActivityProgramOutLineInfo.YshAddressInfo getYshAddressInfoVO() {
        return yshAddressInfoVO;
    }

    /**
     * Static nested address block. getYshAddressInfoVO() returns null when the item has no
     * address, so check it before reading province, city, area or addressInfo.
     */
    public static class YshAddressInfo {
        private String province;
        private String city;
        private String area;
        private String addressInfo;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddressInfo() {
            return addressInfo;
        }
    }
}
