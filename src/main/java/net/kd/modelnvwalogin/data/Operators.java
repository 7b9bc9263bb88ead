/*
 * Turns an integer carrier code into a carrier name constant (1, 2 and 3 are mapped), and get
 * returns null for any other code.
 */
package net.kd.modelnvwalogin.data;

import android.util.SparseArray;

/**
 * Describe: 本地手机的运营商
 */
public class Operators {
    private static final SparseArray<String> Map;
    static {
        Map = new SparseArray<>();
        Map.put(1, Operators.CMCC);
        Map.put(3, Operators.CTCC);
        Map.put(2, Operators.CUCC);
    }
    public static String get(int type){
        return Map.get(type);
    }

    public static final String CMCC = "CMCC";
    public static final String CTCC = "CTCC";
    public static final String CUCC = "CUCC";
}
