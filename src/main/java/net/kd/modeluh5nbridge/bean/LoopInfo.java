/*
 * Describes how an action repeats: a type string taken from the four constants, a repeat count and
 * an interval. Objects start from defaults and are adjusted with chainable setters. They are
 * passed as a Parcelable and copied through clone when an ActInfo is cloned.
 */
package net.kd.modeluh5nbridge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动作循环的数据
 */
public class LoopInfo implements Parcelable, Cloneable {

    /**
     * 动作开始
     */
    public static final String Start = "start";

    /**
     * 动作暂停
     */
    public static final String Pause = "pause";

    /**
     * 动作恢复
     */
    public static final String Resume = "resume";

    /**
     * 动作取消
     */
    public static final String Cancel = "cancel";

    /**
     * 动作枚举标志无限循环
     */
    public static final int Repeat_Infinite = -1;

    /**
     * 动作枚举标志默认间隔1000ms
     */
    public static final long Interval_Default = 1000;

    /**
     * 动作循环类型（start、pause、resume、cancel）
     */
    public String type;
    /**
     * 动作循环的次数
     */
    public int repeat;
    /**
     * 动作循环的时间间隔
     */
    public long interval;

    /**
     * 无参数创建对象
     *
     * @return
     */
    public static LoopInfo build() {
        return new LoopInfo();
    }

    /**
     * 以默认值创建：开始、无限循环、默认间隔
     */
    public LoopInfo() {
        // With these defaults a bare build() means start, repeat forever (-1) and wait 1000 ms
        // between runs.
        type = LoopInfo.Start;
        repeat = LoopInfo.Repeat_Infinite;
        interval = LoopInfo.Interval_Default;
    }

    protected LoopInfo(Parcel in) {
        // Does not run the default assignments; every field comes from the parcel in the order
        // writeToParcel uses, so adding a field means changing both places in step.
        type = in.readString();
        repeat = in.readInt();
        interval = in.readLong();
    }

    public LoopInfo setType(String type) {
        this.type = type;
        return this;
    }

    public LoopInfo setRepeat(int repeat) {
        // No range check: a negative value other than Repeat_Infinite is stored as given.
        this.repeat = repeat;
        return this;
    }

    public LoopInfo setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(repeat);
        dest.writeLong(interval);
    }

    @Override
    public LoopInfo clone() throws CloneNotSupportedException {
        LoopInfo info = (LoopInfo) super.clone();
        // 所有基本数据和内部基础数据类型，此处无需新增新类
        return info;
    }

    public static final Creator<LoopInfo> CREATOR = new Creator<LoopInfo>() {
        @Override
        public LoopInfo createFromParcel(Parcel in) {
            return new LoopInfo(in);
        }

        @Override
        public LoopInfo[] newArray(int size) {
            return new LoopInfo[size];
        }
    };
}
