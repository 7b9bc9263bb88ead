/*
 * Holds one efficiency tool entry that can be parcelled, compared by id through IIsSameById, and
 * copied with clone. The type field is separate from the server status and marks the entry as
 * normal, removed locally or added locally.
 */
package net.vellarex.club.commonhome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.kd.basedata.IIsSameById;

public class KingKongToolsInfo implements Parcelable, IIsSameById, Cloneable {
    public static final int Normal = 0;
    public static final int Remove = 1;
    public static final int Add = 2;
    /**
     * 高效工具
     */
    public String content;
    /**
     * 高效工具icon
     */
    public String icon;
    /**
     * 高效工具id
     */
    public String kingKongId;
    /**
     * 高效工具排序
     */
    public int num;
    /**
     * 高效工具状态（0：不展示 1：展示）
     */
    public int status;
    /**
     * 高效工具名称
     */
    public String title;
    /**
     * 高效工具更新时间
     */
    public String updateTs;
    /**
     * 更新用户
     */
    public String updaterName;
    /**
     * Defaults to Normal (0). The five-argument constructor sets it, and the two-argument
     * constructor leaves it at Normal.
     */
    public int type = Normal;//0正常 1删除（本地显示，不展示远端） 2增加(本地显示，不展示远端) 用于视图层处理高效工具列表

    /**
     * Sets only icon and title, so kingKongId stays null.
     */
    public KingKongToolsInfo(String icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public KingKongToolsInfo(String icon, String kingKongId, String title, int type, String content) {
        this.icon = icon;
        this.kingKongId = kingKongId;
        this.title = title;
        this.type = type;
        this.content = content;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, ending with type, so a local
     * Remove or Add marker survives a Parcel round trip.
     */
    protected KingKongToolsInfo(Parcel in) {
        content = in.readString();
        icon = in.readString();
        kingKongId = in.readString();
        num = in.readInt();
        status = in.readInt();
        title = in.readString();
        updateTs = in.readString();
        updaterName = in.readString();
        type = in.readInt();
    }

    public static final Creator<KingKongToolsInfo> CREATOR = new Creator<KingKongToolsInfo>() {
        @Override
        public KingKongToolsInfo createFromParcel(Parcel in) {
            return new KingKongToolsInfo(in);
        }

        @Override
        public KingKongToolsInfo[] newArray(int size) {
            return new KingKongToolsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(icon);
        dest.writeString(kingKongId);
        dest.writeInt(num);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeString(updateTs);
        dest.writeString(updaterName);
        dest.writeInt(type);
    }

    @Override
    public boolean isSameById(Object id) {
        // Requires a non-null kingKongId and a String argument. A null kingKongId throws
        // NullPointerException, and a non-String id throws ClassCastException; a null id returns
        // false.
        return kingKongId.equals((String) id);
    }

    @Override
    public KingKongToolsInfo clone() throws CloneNotSupportedException {
        // Object.clone copies each field. Every field is an int or an immutable String, so
        // changing a field on the copy leaves the original unchanged.
        return (KingKongToolsInfo) super.clone();
    }
}
