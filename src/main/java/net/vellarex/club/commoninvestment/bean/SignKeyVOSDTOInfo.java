/*
 * Serializable model for one sign-up form field. It holds the key, title and type code, the user's
 * input and selection state, choice options, upload state, and limits such as lengthLimit, maxUser
 * and minimize. cardDrawable is transient, so Java serialization skips it and a deserialized copy
 * has it null.
 */
package net.vellarex.club.commoninvestment.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class: SignKeyVOSDTOInfo
 * Description: 修改投资活动签到时存储的实体类
 */
public class SignKeyVOSDTOInfo implements Serializable {

    /**
     * key ：标注的类型，每一种类型都有对应的值
     * title : 标题
     * checked : 是否选中
     * msgAlert : 输入输入框的提示语
     * type : 展示的item类型
     * list选中类型需要携带的参数
     */
    public transient Drawable cardDrawable;
    public String key;
    public String title;
    /**
     * type, lengthLimit, maxUser and minimize are boxed Integers. type and lengthLimit start null,
     * so unboxing them before they are set throws NullPointerException.
     */
    public Integer type;
    /**
     * Starts as an empty string rather than null, so string calls on it do not hit null before
     * input arrives.
     */
    public String inputValue = "";
    public boolean isEdit = false;

    //选中类型需要携带的参数
    public boolean isActivity = false;
    public String choiceKey = "";


    //自定义类型
    public Boolean checked = false;
    public List<SelectsDTO> selects;
    public SingleAndMultipleChoiceInfo multipleChoiceInfo;

    //上传文件需要携带的参数
    public List<InvestmentFileSelectInfo> uploadFile = new ArrayList<>();
    public String msgAlert;
    public String cachePath;               //文件上传路径
    public String cacheName;               //文件名
    /**
     * Starts as an empty list, so paths can be added without a null check.
     */
    public List<String> selectPath = new ArrayList<>();        //已选路径，路径可有多个
    public int custom_type;
    public String signKey;
    public String signValue;

    public String cardSkinUrlBg = "";
    public Integer lengthLimit;
    public Integer maxUser = 99;
    public Integer minimize = 1;
    public Boolean isSelectCardTrue = false;

    public SignKeyVOSDTOInfo() {

    }

    @Override
    public String toString() {
        return "SignKeyVOSDTOInfo{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", checked=" + checked +
                ", msgAlert='" + msgAlert + '\'' +
                ", type=" + type +
                ", selects=" + selects +
                ", lengthLimit=" + lengthLimit +
                ", isEdit=" + isEdit +
                ", maxUser=" + maxUser +
                ", minimize=" + minimize +
                ", custom_type=" + custom_type +
                ", inputValue='" + inputValue + '\'' +
                ", signKey='" + signKey + '\'' +
                ", signValue=" + signValue +
                '}';
    }

    /**
     * Key/value pair for one choice option. It is Serializable so that a selects list survives
     * serialization of the enclosing field.
     */
    public static class SelectsDTO implements Serializable {
        public String key;
        public String value;

        public SelectsDTO(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return "SelectsDTO{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
