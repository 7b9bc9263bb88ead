/*
 * Describes one bridge action by id and name, plus whether it is a result, an optional loop
 * setting, a response delay and a response tag. Instances are made with build and then adjusted
 * through chainable setters that return this. They are passed as a Parcelable whose field order is
 * fixed by writeToParcel and the Parcel constructor. clone copies the nested LoopInfo so a copy's
 * loop can be changed on its own, and identity checks go only through the id.
 */
package net.kd.modeluh5nbridge.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.kd.model_unifyprotocol.listener.IEffective;
import net.kd.model_unifyprotocol.listener.IIsIt;
import net.kd.modeluh5nbridge.listener.ILoop;

/**
 * 动作信息
 */
public class ActInfo implements Parcelable, ILoop, Cloneable, IIsIt, IEffective {

    /**
     * 编号
     */
    public String id;
    /**
     * 名称
     */
    public String name;
    /**
     * 动作结果标记
     */
    public boolean isRes;
    /**
     * 动作循环参数
     */
    public LoopInfo loop;
    /**
     * 动作响应延时
     */
    public long delay;
    /**
     * 响应类型标记
     */
    public String resTag;

    /**
     * Leaves isRes false, loop null, delay 0 and resTag null until the setters change them.
     */
    public static ActInfo build(String id, String name) {
        ActInfo info = new ActInfo();
        info.id = id;
        info.name = name;
        return info;
    }

    public ActInfo() {
    }

    public ActInfo setIsRes(boolean isRes) {
        this.isRes = isRes;
        return this;
    }

    public ActInfo setLoopInfo(LoopInfo loop) {
        this.loop = loop;
        return this;
    }

    public ActInfo setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public ActInfo setResTag(String resTag) {
        this.resTag = resTag;
        return this;
    }

    /**
     * 冗余公有构造函数，约束使用build方法创建
     *
     * @param id
     * @param name
     * @param isRes
     * @param loop
     * @param delay
     */
    @Deprecated
    public ActInfo(String id, String name, boolean isRes, LoopInfo loop, long delay) {
        // resTag is not taken here and stays null.
        this.id = id;
        this.name = name;
        this.isRes = isRes;
        this.loop = loop;
        this.delay = delay;
    }

    protected ActInfo(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; isRes comes back from a
        // byte, where any non-zero value means true.
        id = in.readString();
        name = in.readString();
        isRes = in.readByte() != 0;
        loop = in.readParcelable(LoopInfo.class.getClassLoader());
        delay = in.readLong();
        resTag = in.readString();
    }

    public static final Creator<ActInfo> CREATOR = new Creator<ActInfo>() {
        @Override
        public ActInfo createFromParcel(Parcel in) {
            return new ActInfo(in);
        }

        @Override
        public ActInfo[] newArray(int size) {
            return new ActInfo[size];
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
        dest.writeByte((byte) (isRes ? 1 : 0));
        dest.writeParcelable(loop, flags);
        dest.writeLong(delay);
        dest.writeString(resTag);
    }

    @Override
    public boolean hasLoop() {
        return loop != null;
    }

    @Override
    public ActInfo clone() throws CloneNotSupportedException {
        ActInfo info = (ActInfo) super.clone();
        // Gives the copy its own LoopInfo, so calling setRepeat on the copy's loop leaves this
        // object's loop unchanged.
        if (info.loop != null) info.loop = loop.clone();
        return info;
    }

    @Override
    public String toString() {
        return "ActInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isRes=" + isRes +
                ", loop=" + loop +
                ", delay=" + delay +
                ", resTag='" + resTag + '\'' +
                '}';
    }

    @Override
    public boolean isIt(String id) {
        // An empty or null own id never matches, even against an empty argument: with id "" the
        // call isIt("") returns false.
        return !TextUtils.isEmpty(this.id) && this.id.equals(id);
    }

    public boolean isIt(ActInfo data) {
        // Asks the other action to compare against this id, so the result is false when either id
        // is empty or the argument is null.
        return data != null && data.isIt(id);
    }

    @Override
    public boolean isEffective() {
        return !TextUtils.isEmpty(id);
    }
}
