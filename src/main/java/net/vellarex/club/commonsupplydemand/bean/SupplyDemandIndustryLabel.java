/*
 * Wraps a two-level list of industry labels: the root holds TradeRespsLstDTO groups, and each
 * group holds SubListDTO items that carry their own id, name, typeName and parentId strings.
 * Groups and items each carry their own selected flag, and groups also carry clicked. This code
 * never keeps one flag in step with another, so code that marks an item must update its group
 * itself, and the reverse.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.io.Serializable;
import java.util.List;

public class SupplyDemandIndustryLabel {
    /**
     * There is no setter, so this stays null unless it is filled by reflection.
     */
    private List<SupplyDemandIndustryLabel.TradeRespsLstDTO> tradeRespsLst;

    public List<SupplyDemandIndustryLabel.TradeRespsLstDTO> getTradeRespsLst() {
        return tradeRespsLst;
    }

    public static class TradeRespsLstDTO {
        private String id;
        private boolean selected;
        /**
         * setSubList stores the caller's list object itself, so later changes to that list show
         * through this group.
         */
        private List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> subList;
        private String typeName;
        private boolean clicked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> getSubList() {
            return subList;
        }

        public void setSubList(List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> subList) {
            this.subList = subList;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        /**
         * Only this innermost type implements Serializable; the group type and the root type do
         * not, so a single item can be serialized on its own.
         */
        public static class SubListDTO implements Serializable {
            private boolean selected;
            private String typeName;
            private String parentId;
            private String id;
            private String name;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
