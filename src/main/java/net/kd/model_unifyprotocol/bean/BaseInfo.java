/*
 * Holds an id, name, description and value as public strings. It can be parceled, for example for
 * storage through SPManager.putParcelable, and matches itself against an id through isIt.
 */
package net.kd.model_unifyprotocol.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.kd.model_unifyprotocol.listener.IIsIt;

/**
 * 统一协议的基础信息：编号、名称、描述、值
 */
public class BaseInfo implements Parcelable, IIsIt {
    /**
     * 编号
     */
    public String id;
    /**
     * 名称
     */
    public String name;
    /**
     * 描述
     */
    public String describe;
    /**
     * 值
     */
    public String value;

    public BaseInfo() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one order without the
     * other mixes up the fields.
     */
    protected BaseInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        describe = in.readString();
        value = in.readString();
    }

    /**
     * Looked up by reflection in SPManager.getParcelable, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel in) {
            return new BaseInfo(in);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(describe);
        dest.writeString(value);
    }

    /**
     * Comparison uses equals, so case matters, and a null argument never matches.
     */
    @Override
    public boolean isIt(String id) {
        // 空编号不与任何编号匹配
        return !TextUtils.isEmpty(this.id) && this.id.equals(id);
    }
}
