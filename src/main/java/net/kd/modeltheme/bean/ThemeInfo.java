/*
 * Parcelable theme record carrying an id, name, type, priority, a start and end time window, and
 * color, icon, scale, line-count and visibility settings. isEffect checks the current clock to
 * decide whether the theme is active, and isForce and isDefault compare the type with the Themes
 * constants. ThemesInfo combines these checks to choose the current theme. The Parcel constructor
 * and writeToParcel must stay in step field for field.
 */
package net.kd.modeltheme.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.kd.modeltheme.data.Themes;

public class ThemeInfo implements Parcelable {

    public long id;
    public String name;
    public String type;
    public long priority;
    public long startTime;
    public long endTime;

    public String color1;
    public String icon1;
    public String color2;
    public String icon2;
    public String doneIcon1;
    public String[] selIcons1;

    public double scale1;
    public double scale2;
    public double scale3;

    public int maxLines1;
    public boolean visible1;

    public String[] icons1;

    public ThemeInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order
     * (icon1, doneIcon1 and icon2 come last after the arrays); a new field must be added at the
     * same position in both or every later field is read shifted.
     */
    protected ThemeInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readString();
        priority = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        color1 = in.readString();
        color2 = in.readString();
        scale1 = in.readDouble();
        scale2 = in.readDouble();
        scale3 = in.readDouble();
        maxLines1 = in.readInt();
        visible1 = in.readByte() != 0;
        icons1 = in.createStringArray();
        selIcons1 = in.createStringArray();
        icon1 = in.readString();
        doneIcon1 = in.readString();
        icon2 = in.readString();
    }

    /**
     * Required by Parcelable; ThemesInfo also passes it to createTypedArrayList to rebuild its
     * list.
     */
    public static final Creator<ThemeInfo> CREATOR = new Creator<ThemeInfo>() {
        @Override
        public ThemeInfo createFromParcel(Parcel in) {
            return new ThemeInfo(in);
        }

        @Override
        public ThemeInfo[] newArray(int size) {
            return new ThemeInfo[size];
        }
    };

    /**
     * Active once startTime has passed, with an endTime of zero or less meaning no end. Example
     * with now at 5000 and startTime 1000: endTime 0 gives true, endTime 4000 gives false, endTime
     * 6000 gives true; a startTime of 6000 gives false whatever the end.
     */
    public boolean isEffect() {
        if ((startTime <= System.currentTimeMillis() && endTime <= 0) ||
                (startTime <= System.currentTimeMillis() && endTime > System.currentTimeMillis())) {
            return true;
        }
        return false;
    }

    public boolean isEffectForce() {
        return isEffect() && isForce();
    }

    public boolean isEffectDefault() {
        return isEffect() && isDefault();
    }

    public boolean isForce() {
        // Calling equals on the constant makes a null type give false instead of throwing.
        return Themes.Type_Force.equals(type);
    }

    public boolean isDefault() {
        return Themes.Type_Default.equals(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeLong(priority);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(color1);
        dest.writeString(color2);
        dest.writeDouble(scale1);
        dest.writeDouble(scale2);
        dest.writeDouble(scale3);
        dest.writeInt(maxLines1);
        dest.writeByte((byte) (visible1 ? 1 : 0));
        dest.writeStringArray(icons1);
        dest.writeStringArray(selIcons1);
        dest.writeString(icon1);
        dest.writeString(doneIcon1);
        dest.writeString(icon2);
    }
}
