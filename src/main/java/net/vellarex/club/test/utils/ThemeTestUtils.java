/*
 * Builds a four-tab TabsInfo for tests, pairing the home, book, focus and user string resources
 * with their matching drawable icons.
 */
package net.vellarex.club.test.utils;

import net.vellarex.club.test.R;
import net.vellarex.club.test.bean.TabsInfo;

public class ThemeTestUtils {

    public static TabsInfo createTabsInfo(){
        TabsInfo info = TabsInfo.build().setTexts2(R.string.test_tab_home, R.string.test_tab_book, R.string.test_tab_focus, R.string.test_tab_user);
        info.setIcons2(R.drawable.test_ic_tab_home, R.drawable.test_ic_tab_book, R.drawable.test_ic_tab_focus, R.drawable.test_ic_tab_user);
        return info;
    }
}
