/*
 * Holds one environment name and lets it travel in a Parcel; the parcel carries only that string.
 */
package net.kd.appinspector.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EnvInfo implements Parcelable {
    public String name = "";

    public EnvInfo() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. A name written as null comes
     * back null, not as the empty default.
     */
    protected EnvInfo(Parcel in) {
        name = in.readString();
    }

    public static final Creator<EnvInfo> CREATOR = new Creator<EnvInfo>() {
        @Override
        public EnvInfo createFromParcel(Parcel in) {
            return new EnvInfo(in);
        }

        @Override
        public EnvInfo[] newArray(int size) {
            return new EnvInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
