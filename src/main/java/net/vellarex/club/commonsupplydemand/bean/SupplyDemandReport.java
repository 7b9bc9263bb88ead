package net.vellarex.club.commonsupplydemand.bean;

public class SupplyDemandReport {
    public static class ListDTO {
        private String valueinfo;
        private boolean clicked;

        public String getValueinfo() {
            return valueinfo;
        }

        public boolean isClicked() {
            return clicked;
        }
    }
}
