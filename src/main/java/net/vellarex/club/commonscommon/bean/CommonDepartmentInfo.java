/*
 * Wraps a list of department groups under data. Each group has a name and a ckey and lists its
 * departments. Each department carries mutable select and aitCount fields, while the rest of the
 * department stays read-only.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

/**
 * 商会的部门及部门人数
 */
public class CommonDepartmentInfo {
    private List<DynamicDepartmentList> data;

    public List<DynamicDepartmentList> getData() {
        return data;
    }

    public static class DynamicDepartmentList {
        private List<DepartmentRespListDTO> departmentRespList;
        private String ckey;
        private String name;

        public List<DepartmentRespListDTO> getDepartmentRespList() {
            return departmentRespList;
        }

        public String getCkey() {
            return ckey;
        }

        public String getName() {
            return name;
        }

        public static class DepartmentRespListDTO {
            private boolean select;
            private String id;
            /**
             * ckey appears on both the group and each department, and nothing here checks that
             * they match.
             */
            private String ckey;
            private String departmentName;
            /**
             * aitCount is a settable int, unlike peopleCount, which is a read-only string and
             * needs parsing for any arithmetic.
             */
            private int aitCount;
            private String peopleCount;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getId() {
                return id;
            }

            public String getCkey() {
                return ckey;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public int getAitCount() {
                return aitCount;
            }

            public void setAitCount(int aitCount) {
                this.aitCount = aitCount;
            }

            public String getPeopleCount() {
                return peopleCount;
            }
        }
    }
}
