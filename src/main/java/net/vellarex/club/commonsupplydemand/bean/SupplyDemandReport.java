/*
 * Wraps a list of ListDTO entries, each with an id, a valueinfo string and a clicked flag that
 * callers may toggle.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.List;

public class SupplyDemandReport {
    private List<SupplyDemandReport.ListDTO> list;

    public List<SupplyDemandReport.ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String valueinfo;
        /**
         * This is the only mutable field; id and valueinfo have getters only.
         */
        private boolean clicked;

        public String getId() {
            return id;
        }

        public String getValueinfo() {
            return valueinfo;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
