/*
 * Describes a named label group and its labels. Each LabelVOS carries an id, a name, a weight and
 * an isSelected flag that callers set when building labels themselves.
 */
package net.vellarex.club.commonmy.bean;

import java.util.List;

/**
 * <pre>
 *     desc   : 我的标签组
 * </pre>
 */
public class MyLabelGroupInfo {
    public String id;
    public List<LabelVOS> labelVOS;
    public String name;

    @Override
    public String toString() {
        return "MyLabelGroupInfo{" +
                "id='" + id + '\'' +
                ", labelVOS=" + labelVOS +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * <pre>
     *     desc   : 标签信息
     * </pre>
     */
    public static class LabelVOS {
        /**
         * This is a boxed Long, so it can be null and must be compared with equals rather than ==.
         */
        public Long id;
        public String name;
        public int weight;
        public boolean isSelected;

        /**
         * 用于自己传值
         */
        public LabelVOS(Long id, String name, boolean isSelected) {
            this.id = id;
            this.name = name;
            this.isSelected = isSelected;
        }

        @Override
        public String toString() {
            return "LabelVOS{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", weight=" + weight +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
