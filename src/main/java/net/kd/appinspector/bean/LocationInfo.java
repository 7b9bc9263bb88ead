/*
 * Describes one page (an activity, a fragment or a dialog) by its type string, package, class
 * names and hash code, plus extra text fields such as intent, scheme, arguments and result values.
 * Each typed constructor fills one page reference and the identity strings. The pageType string,
 * not the reference that was set, decides what isActivity, isFragment, isDialog and toString
 * report. clearPage drops the page references but keeps the text, so a cleared entry still prints.
 */
package net.kd.appinspector.bean;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

public class LocationInfo {
    /**
     * Each typed constructor sets at most one of these three, and the no-argument constructor
     * leaves all of them null.
     */
    public Activity activity;
    public Fragment fragment;
    public Dialog dialog;
    public String pageType;
    public String packageName;
    public String className;
    public String simpleClassName;
    public String hashCode;
    /**
     * These extra fields start empty rather than null, so toString prints '' for unset values. The
     * identity fields above start null and print as null.
     */
    public String intent = "";
    public String scheme = "";
    public String schemeUri = "";
    public String arguments = "";
    public String resultCode = "";
    public String requestCode = "";
    public String resultData = "";

    public LocationInfo() {
    }

    /**
     * pageType is stored as given and is not checked against the constructor used, so an activity
     * built with pageType "Fragment" is printed in the fragment form.
     */
    public LocationInfo(Activity activity, String pageType, String packageName, String className, String simpleClassName, String hashCode) {
        this.activity = activity;
        this.pageType = pageType;
        this.packageName = packageName;
        this.className = className;
        this.simpleClassName = simpleClassName;
        this.hashCode = hashCode;
    }

    public LocationInfo(Fragment fragment, String pageType, String packageName, String className, String simpleClassName, String hashCode) {
        this.fragment = fragment;
        this.pageType = pageType;
        this.packageName = packageName;
        this.className = className;
        this.simpleClassName = simpleClassName;
        this.hashCode = hashCode;
    }

    public LocationInfo(Dialog dialog, String pageType, String packageName, String className, String simpleClassName, String hashCode) {
        this.dialog = dialog;
        this.pageType = pageType;
        this.packageName = packageName;
        this.className = className;
        this.simpleClassName = simpleClassName;
        this.hashCode = hashCode;
    }

    public boolean isActivity() {
        // The comparison is exact and case-sensitive, and a null pageType makes all three checks
        // false.
        return "Activity".equals(pageType);
    }

    public boolean isFragment() {
        return "Fragment".equals(pageType);
    }

    public boolean isDialog() {
        return "Dialog".equals(pageType);
    }

    @Override
    public String toString() {
        // Activity output carries intent, scheme and result fields but not arguments, and fragment
        // output adds only arguments. Dialog output has just the identity fields. Any other or
        // null type falls through to the form that lists every field.
        if (isActivity()) {
            return "{" +
                    "pageType='" + pageType + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", className='" + className + '\'' +
                    ", simpleClassName='" + simpleClassName + '\'' +
                    ", hashCode='" + hashCode + '\'' +
                    ", intent='" + intent + '\'' +
                    ", scheme='" + scheme + '\'' +
                    ", schemeUri='" + schemeUri + '\'' +
                    ", resultCode='" + resultCode + '\'' +
                    ", requestCode='" + requestCode + '\'' +
                    ", resultData='" + resultData + '\'' +
                    '}';
        } else if (isFragment()) {
            return "{" +
                    "pageType='" + pageType + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", className='" + className + '\'' +
                    ", simpleClassName='" + simpleClassName + '\'' +
                    ", hashCode='" + hashCode + '\'' +
                    ", arguments='" + arguments + '\'' +
                    '}';
        } else if (isDialog()) {
            return "{" +
                    "pageType='" + pageType + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", className='" + className + '\'' +
                    ", simpleClassName='" + simpleClassName + '\'' +
                    ", hashCode='" + hashCode + '\'' +
                    '}';
        }
        return "{" +
                "pageType='" + pageType + '\'' +
                ", packageName='" + packageName + '\'' +
                ", className='" + className + '\'' +
                ", simpleClassName='" + simpleClassName + '\'' +
                ", hashCode='" + hashCode + '\'' +
                ", intent='" + intent + '\'' +
                ", scheme='" + scheme + '\'' +
                ", schemeUri='" + schemeUri + '\'' +
                ", arguments='" + arguments + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", requestCode='" + requestCode + '\'' +
                ", resultData='" + resultData + '\'' +
                '}';
    }

    /**
     * Only the page references are cleared; the identity and extra strings remain.
     */
    public void clearPage() {
        activity = null;
        fragment = null;
        dialog = null;
    }
}
