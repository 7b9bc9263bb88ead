/*
 * Holds the last and current fragment names in static fields shared by the whole process.
 * saveFragment replaces both together, and the getters return null until it has been called.
 */
package net.vellarex.club.commonysh.utils;

/**
 * 用于记录上一个Fragment以及当前的Fragment
 */
public class FragmentUtils {
    private static String mLastFragmentName;
    private static String mCurrentFragmentName;

    public static void saveFragment(String lastFragmentName, String currentFragmentName) {
        mLastFragmentName = lastFragmentName;
        mCurrentFragmentName = currentFragmentName;
    }


    public static String getLastFragmentName() {
        return mLastFragmentName;
    }

    public static String getCurrentFragmentName() {
        return mCurrentFragmentName;
    }

}
