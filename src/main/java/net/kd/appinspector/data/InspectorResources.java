/*
 * Holds seven string resource ids in fixed order, from level 1 to level 7, so a level can be
 * looked up by array index.
 */
package net.kd.appinspector.data;

import net.kd.appinspector.R;

public interface InspectorResources {
    int[] Loc_Pres = new int[]{
            R.string.app_inspector_page_lv1,
            R.string.app_inspector_page_lv2,
            R.string.app_inspector_page_lv3,
            R.string.app_inspector_page_lv4,
            R.string.app_inspector_page_lv5,
            R.string.app_inspector_page_lv6,
            R.string.app_inspector_page_lv7
    };
}
