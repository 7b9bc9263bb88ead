/*
 * Carries the product, terminal, version name, integer version code and system name of the side
 * making a bridge request. build fills the product and terminal and fixes the system to android;
 * the version fields are set by assigning the public fields. The object is passed as a Parcelable
 * with a fixed field order.
 */
package net.kd.modeluh5nbridge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 产品、端、系统信息
 */
public class ProTerSysInfo implements Parcelable {

    /**
     * 产品名
     */
    public String pro;
    /**
     * 端名
     */
    public String ter;
    /**
     * 版本名
     */
    public String vn;
    /**
     * 版本号（整形）
     */
    public int vc;
    /**
     * 系统名，build时为android
     */
    public String sys;

    public static ProTerSysInfo build(String pro, String ter) {
        // vn stays null and vc stays 0 after build.
        ProTerSysInfo info = new ProTerSysInfo();
        info.pro = pro;
        info.ter = ter;
        info.sys = "android";
        return info;
    }

    /**
     * Unlike build, leaves sys null.
     */
    public ProTerSysInfo() {
    }

    /**
     * 冗余公有构造函数，约束使用build方法创建
     *
     * @param pro
     * @param ter
     * @param vn
     * @param vc
     */
    @Deprecated
    public ProTerSysInfo(String pro, String ter, String vn, int vc) {
        this.pro = pro;
        this.ter = ter;
        this.vn = vn;
        this.vc = vc;
        this.sys = "android";
    }

    protected ProTerSysInfo(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: pro, ter, vn, vc, sys;
        // changing one side alone would shift every later value.
        pro = in.readString();
        ter = in.readString();
        vn = in.readString();
        vc = in.readInt();
        sys = in.readString();
    }

    public static final Creator<ProTerSysInfo> CREATOR = new Creator<ProTerSysInfo>() {
        @Override
        public ProTerSysInfo createFromParcel(Parcel in) {
            return new ProTerSysInfo(in);
        }

        @Override
        public ProTerSysInfo[] newArray(int size) {
            return new ProTerSysInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pro);
        dest.writeString(ter);
        dest.writeString(vn);
        dest.writeInt(vc);
        dest.writeString(sys);
    }

    @Override
    public String toString() {
        return "ProTerSysInfo{" +
                "pro='" + pro + '\'' +
                ", ter='" + ter + '\'' +
                ", vn='" + vn + '\'' +
                ", vc=" + vc +
                ", sys='" + sys + '\'' +
                '}';
    }
}
