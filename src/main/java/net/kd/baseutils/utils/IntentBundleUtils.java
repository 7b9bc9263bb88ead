/*
 * Reads typed values from URI query parameters, Intent extras, fragment arguments and Bundles, and
 * falls back to a default chosen by the caller. In the extra and Bundle readers, the runtime type
 * of the default picks the getter, so a null default matches no branch and is returned as null.
 * The Activity, Intent-for-URI and Fragment overloads only guard against null and then delegate to
 * the Intent, Uri and Bundle versions, which do the type dispatch.
 */
package net.kd.baseutils.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 从Uri参数、Intent extras和Bundle中按默认值类型取值的工具类，取不到时返回默认值
 */
public class IntentBundleUtils {

    //----------------Intent extras begin----------------

    public static <T> T getUriQueryParameter(Intent intent, String key, T defValue) {
        return intent != null ? getUriQueryParameter(intent.getData(), key, defValue) : defValue;
    }

    public static <T> T getUriQueryParameter(Uri data, String key, T defValue) {
        // Query parameters are strings, so when the key is present the result is that String
        // whatever type defValue has. A missing URI or key gives defValue.
        Object value = data != null ? data.getQueryParameter(key) : defValue;
        return value != null ? (T) value : defValue;
    }

    public static <T> T getIntentExtra(Activity activity, String key, T defValue) {
        return activity != null ? getIntentExtra(activity.getIntent(), key, defValue) : defValue;
    }

    /**
     * The intent must be non-null; only the Activity overload checks. For primitive-wrapper
     * defaults, the default is passed to the typed getter, so a missing key returns it.
     */
    public static <T> T getIntentExtra(Intent intent, String key, T defValue) {
        if (defValue instanceof Integer) {
            return (T) Integer.valueOf(intent.getIntExtra(key, (int) defValue));
        }
        if (defValue instanceof String) {
            // String is tested before the Serializable branch it also belongs to, so String
            // defaults are read with getStringExtra.
            String value = intent.getStringExtra(key);
            return value != null ? (T) value : defValue;
        }
        if (defValue instanceof Boolean) {
            return (T) Boolean.valueOf(intent.getBooleanExtra(key, (boolean) defValue));
        }
        if (defValue instanceof Short) {
            return (T) Short.valueOf(intent.getShortExtra(key, (short) defValue));
        }
        if (defValue instanceof Long) {
            return (T) Long.valueOf(intent.getLongExtra(key, (long) defValue));
        }
        if (defValue instanceof Character) {
            return (T) Character.valueOf(intent.getCharExtra(key, (char) defValue));
        }
        if (defValue instanceof Byte) {
            return (T) Byte.valueOf(intent.getByteExtra(key, (byte) defValue));
        }
        // Bundle is tested before Parcelable, which Bundle implements, so Bundle defaults are read
        // with getBundleExtra.
        if (defValue instanceof Bundle) {
            Bundle bundle = intent.getBundleExtra(key);
            return bundle != null ? (T) bundle : defValue;
        }
        if (defValue instanceof Float) {
            return (T) Float.valueOf(intent.getFloatExtra(key, (float) defValue));
        }
        if (defValue instanceof Double) {
            return (T) Double.valueOf(intent.getDoubleExtra(key, (double) defValue));
        }
        // Any ArrayList default is read as a Parcelable list here, because this test comes before
        // the Serializable branch that ArrayList would also match.
        if (defValue instanceof ArrayList) {
            ArrayList list = intent.getParcelableArrayListExtra(key);
            return list != null ? (T) list : defValue;
        }
        // This branch returns defValue when the key is missing.
        if (defValue instanceof Serializable) {
            Serializable value = intent.getSerializableExtra(key);
            return value != null ? (T) value : defValue;
        }
        if (defValue instanceof Parcelable) {
            // Reached only for Parcelable values that are not Bundles or Serializable. A missing
            // key gives defValue.
            Parcelable value = intent.getParcelableExtra(key);
            return value != null ? (T) value : defValue;
        }
        // Reached by a null default or an unlisted type, which is returned without reading the
        // intent.
        return defValue;
    }
    //----------------Intent extras end----------------
    //----------------Bundle begin----------------

    public static <T> T getBundleValue(Fragment fragment, String key, T defValue) {
        // A fragment without arguments returns the default value.
        return fragment != null && fragment.getArguments() != null
                ? getBundleValue(fragment.getArguments(), key, defValue) : defValue;
    }

    /**
     * Follows getIntentExtra with Bundle getters in the same test order, so the same type rules
     * apply. The bundle must be non-null.
     */
    public static <T> T getBundleValue(Bundle bundle, String key, T defValue) {
        if (defValue instanceof Integer) {
            return (T) Integer.valueOf(bundle.getInt(key, (int) defValue));
        }
        if (defValue instanceof String) {
            String value = bundle.getString(key);
            return value != null ? (T) value : defValue;
        }
        if (defValue instanceof Boolean) {
            return (T) Boolean.valueOf(bundle.getBoolean(key, (boolean) defValue));
        }
        if (defValue instanceof Short) {
            return (T) Short.valueOf(bundle.getShort(key, (short) defValue));
        }
        if (defValue instanceof Long) {
            return (T) Long.valueOf(bundle.getLong(key, (long) defValue));
        }
        if (defValue instanceof Character) {
            return (T) Character.valueOf(bundle.getChar(key, (char) defValue));
        }
        if (defValue instanceof Byte) {
            return (T) Byte.valueOf(bundle.getByte(key, (byte) defValue));
        }
        if (defValue instanceof Bundle) {
            Bundle bundle1 = bundle.getBundle(key);
            return bundle1 != null ? (T) bundle1 : defValue;
        }
        if (defValue instanceof Float) {
            return (T) Float.valueOf(bundle.getFloat(key, (float) defValue));
        }
        if (defValue instanceof Double) {
            return (T) Double.valueOf(bundle.getDouble(key, (double) defValue));
        }
        if (defValue instanceof ArrayList) {
            ArrayList list = bundle.getParcelableArrayList(key);
            return list != null ? (T) list : defValue;
        }
        // A missing key returns defValue.
        if (defValue instanceof Serializable) {
            Serializable value = bundle.getSerializable(key);
            return value != null ? (T) value : defValue;
        }
        if (defValue instanceof Parcelable) {
            Parcelable value = bundle.getParcelable(key);
            return value != null ? (T) value : defValue;
        }
        return defValue;
    }
    //----------------Bundle end----------------
}
