/*
 * Bundles one exchange between H5 and native code: the requester's product info, the requested
 * action with its argument string, and the result action sent back. The argument string is kept
 * alongside a parsed JSONStrInfo that setReqArg rebuilds on each change, so lookups by key read
 * the parsed form. Checks on the request and result actions delegate to ActInfo's id matching, and
 * the whole object is passed as a Parcelable.
 */
package net.kd.modeluh5nbridge.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.kd.model_unifyprotocol.bean.JSONStrInfo;

/**
 * 统一H5和原生交换交互的数据
 */
public class UH5NInfo implements Parcelable {

    /**
     * 版本号（整形）
     */
    public int vc;
    /**
     * 请求的产品、端、系统信息
     */
    public ProTerSysInfo reqPro;
    /**
     * 请求的动作信息
     */
    public ActInfo reqAct;
    /**
     * 请求的参数信息
     */
    private String reqArg;
    /**
     * Parsed form of reqArg; null whenever reqArg is null or empty.
     */
    private JSONStrInfo reqArgJsonStrInfo;

    /**
     * 反馈给请求者的结果动作，未设置时为null
     */
    public ActInfo resAct;

    public static UH5NInfo build(ActInfo reqAct) {
        UH5NInfo info = new UH5NInfo();
        info.reqAct = reqAct;
        return info;
    }

    public static UH5NInfo build(ActInfo reqAct, String reqArg) {
        UH5NInfo info = new UH5NInfo();
        info.reqAct = reqAct;
        // Goes through setReqArg so the parsed form is built together with the string.
        info.setReqArg(reqArg);
        return info;
    }

    public UH5NInfo() {
        // Objects made here or by build carry version 100; the Parcel constructor takes vc from
        // the parcel instead.
        vc = 100;
    }

    public UH5NInfo setResActInfo(ActInfo resAction) {
        this.resAct = resAction;
        return this;
    }

    public UH5NInfo setProTerSysInfo(ProTerSysInfo proTerSysInfo) {
        this.reqPro = proTerSysInfo;
        return this;
    }

    protected UH5NInfo(Parcel in) {
        vc = in.readInt();
        reqPro = in.readParcelable(ProTerSysInfo.class.getClassLoader());
        reqAct = in.readParcelable(ActInfo.class.getClassLoader());
        // The string and its parsed form are both read back, so the parsed form is not rebuilt
        // from reqArg here.
        reqArg = in.readString();
        reqArgJsonStrInfo = in.readParcelable(JSONStrInfo.class.getClassLoader());
        resAct = in.readParcelable(ActInfo.class.getClassLoader());
    }

    public static final Creator<UH5NInfo> CREATOR = new Creator<UH5NInfo>() {
        @Override
        public UH5NInfo createFromParcel(Parcel in) {
            return new UH5NInfo(in);
        }

        @Override
        public UH5NInfo[] newArray(int size) {
            return new UH5NInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "UH5NInfo{" +
                "vc=" + vc +
                ", reqPro=" + reqPro +
                ", reqAct=" + reqAct +
                ", reqArg=" + reqArg +
                ", resAct=" + resAct +
                '}';
    }

    public boolean isReqAct(String actId) {
        return reqAct != null && reqAct.isIt(actId);
    }

    public boolean isResAct(String actId) {
        return resAct != null && resAct.isIt(actId);
    }

    public boolean hasResAct() {
        // A result action with an empty id counts as absent.
        return resAct != null && resAct.isEffective();
    }

    public boolean hasResArg() {
        return !TextUtils.isEmpty(reqArg);
    }

    public Object getReqArg(String key, Object... defValue) {
        // Returns null when no argument string was set, even if a default value is passed.
        return reqArgJsonStrInfo == null ? null : reqArgJsonStrInfo.get(key, defValue);
    }

    public String getReqArg() {
        return reqArg;
    }

    public void setReqArg(String reqArg) {
        this.reqArg = reqArg;
        // An empty string clears the parsed form, so getReqArg(key, ...) then returns null.
        if (hasResArg()) reqArgJsonStrInfo = new JSONStrInfo(reqArg);
        else reqArgJsonStrInfo = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vc);
        dest.writeParcelable(reqPro, flags);
        dest.writeParcelable(reqAct, flags);
        dest.writeString(reqArg);
        dest.writeParcelable(reqArgJsonStrInfo, flags);
        dest.writeParcelable(resAct, flags);
    }
}
