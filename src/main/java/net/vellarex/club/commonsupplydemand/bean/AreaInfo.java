/*
 * Models an area option with a label, a value and a list of child entries. The top level is
 * read-only through getters, while each child has setters for all four of its fields, so code can
 * mark selections and change children in place.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.List;

public class AreaInfo {
    private String label;
    private String value;
    /**
     * Null until assigned; getChildren returns the list itself, so a change to a child's selection
     * is seen by every holder of this AreaInfo.
     */
    private List<AreaInfo.ChildrenDTO> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<AreaInfo.ChildrenDTO> getChildren() {
        return children;
    }

    public static class ChildrenDTO {
        private String value;
        /**
         * Defaults to false until setSelect is called.
         */
        private boolean select;
        /**
         * Plain int with no range check; unset, it reads 0.
         */
        private int level;
        private String label;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
