/*
 * Describes one form field together with its options, answers and attached files, using public
 * fields that are read and written directly. Several fields carry defaults that differ from Java's
 * zero values. Nested Serializable holders describe option items, data items, answers and extra
 * settings.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormRegisterDTOInfo implements Serializable {

    public String id;
    public String title;//标题
    public String label;//标题
    public int type;//表单组件的类型
    public List<SelectItemBean> selectItem;
    public boolean required;//是否必填 false否  true是
    public int serialNo;//序号
    public String componentName;
    public String componentKey;
    public String componentBusinessKey;
    public String validationRule;
    public String placeholder;
    public int maxLength;
    public int textColor;
    public int custom_type;
    public int textSize;//文字大小
    /**
     * Starts true, unlike the other booleans here, so a new field is editable unless a caller
     * turns it off.
     */
    public boolean isEdit = true;//是否可编辑
    public int selectDataSource;
    public String value;
    public String preFilledTitle;
    public ExtendsFieldBean extendsField;
    public String yshFormTemplateId;
    public List<DataItemBean> dataItem;
    /**
     * These are boxed values that default to 99 and 1. Either may be reset to null, and unboxing
     * null into an int throws NullPointerException. The class does not check that minimize stays
     * at or below maxUser.
     */
    public Integer maxUser = 99;//选人组件最大选择人数
    public Integer minimize = 1;//选人组件最小选择人数
    public List<UserAnswersBean> userAnswers;
    //是否为固定的标题：0 不固定， 1固定
    public int fixedFormTitle;
    /**
     * fixedFormTitle defaults to 0, which equals Non_Fixed.
     */
    public static final int Non_Fixed = 0;
    public static final int Fixed = 1;
    /**
     * Starts as an empty ArrayList, so it stays non-null until a caller assigns null. Its
     * FormFileSelectInfo elements are Serializable as well.
     */
    public List<FormFileSelectInfo> uploadFile = new ArrayList<>();
    public String remark;
    public boolean isTextNameAndPhone;

    public boolean isPhoneApply = false;

    public static class UserAnswersBean implements Serializable {
        public String areaCode;
        public String areaName;
        public String attachmentName;
        public String attachmentType;
        public String attachmentUrl;
        public String cityCode;
        public String cityName;
        public String cover;
        public String label;
        public String provinceCode;
        public String provinceName;
        public String sourceAddr;
        public int type;
        public String value;
        public String vid;
    }

    public static class DataItemBean implements Serializable {
        public String cover;
        public String id;
        public String sourceAddr;
        public String value;
    }

    public static class SelectItemBeanCopyDTO implements Serializable {
        private List<SelectItemBean> selectItemBeanList;

        public List<SelectItemBean> getSelectItemBeanList() {
            return selectItemBeanList;
        }

        public void setSelectItemBeanList(List<SelectItemBean> selectItemBeanList) {
            this.selectItemBeanList = selectItemBeanList;
        }
    }

    /**
     * key : 1717753717728
     * label : 单选A
     * value : 单选A
     * isOnlySingle : false
     * otherItems : 0
     * canInputOtherReason : false
     * select:false
     */
    public static class SelectItemBean implements Serializable, Cloneable {
        public String key;
        public String value;
        public String label;
        //是否被选中
        public boolean select;
        public boolean isOnlySingle;

        /**
         * otherItems is compared against this value elsewhere; the class itself never reads it.
         */
        public static final int OTHER_REASON = 1;

        public int otherItems;

        public boolean canInputOtherReason = false;
        public String otherReason;
        /**
         * 标识是否已经编辑
         */
        public boolean isEdit;

        /**
         * Makes a shallow copy through Object.clone. Every field is a String or a primitive, so
         * the copy can be changed without touching the original. Because the class implements
         * Cloneable the exception is not thrown here, but callers still have to catch it.
         */
        @Override
        public SelectItemBean clone() throws CloneNotSupportedException {
            return (SelectItemBean) super.clone();
        }
    }

    public static class ExtendsFieldBean implements Serializable {
        public String remark;
        public int size;
        /**
         * With the wildcard element type, elements can only be read as Object, and nothing but
         * null can be added. Serializing this bean needs each element to be Serializable at
         * runtime.
         */
        public List<?> typeList;
    }
}
