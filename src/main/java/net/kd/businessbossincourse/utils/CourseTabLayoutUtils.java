/*
 * Restyles a tab's label by replacing its text with a SpannableString whose single StyleSpan makes
 * all of it bold when selected or normal otherwise; a null tab or null text is left alone.
 */
package net.kd.businessbossincourse.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;

public class CourseTabLayoutUtils {

    /**
     * 设置tab是否选中
     * @param tab
     * @param isSelect
     */
    public static void setTabSelected(TabLayout.Tab tab, boolean isSelect) {
        if (tab != null && tab.getText() != null) {
            // Trimming drops leading and trailing spaces from the label.
            String content = tab.getText().toString().trim();
            SpannableString ss = new SpannableString(content);
            StyleSpan bodySpan = new StyleSpan(isSelect ? Typeface.BOLD : Typeface.NORMAL);
            ss.setSpan(bodySpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(ss);
        }
    }
}
