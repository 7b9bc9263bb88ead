// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): tab selection callbacks.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
