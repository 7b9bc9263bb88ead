/*
 * Holds submitted form data as a list of fields; each field has an int type, a title and a list of
 * values, and each value carries an attachment URL, province, city and area names, and a value
 * with its label. Only getters exist.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchFormInfo {
    private List<WorkbenchFormInfo.FromDataDTO> fromData;

    public List<WorkbenchFormInfo.FromDataDTO> getFromData() {
        return fromData;
    }

    public static class FromDataDTO {
        /**
         * A plain int; this class defines no constants for its values.
         */
        private int type;
        private String title;
        /**
         * Values sit in a list, so one field can hold several entries.
         */
        private List<WorkbenchFormInfo.FromDataDTO.ValDTO> val;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<WorkbenchFormInfo.FromDataDTO.ValDTO> getVal() {
            return val;
        }

        public static class ValDTO {
            private String attachmentUrl;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String value;
            private String label;

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
