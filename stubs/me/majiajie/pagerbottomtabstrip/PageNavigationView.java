// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): lays custom tabs out in one row.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {

        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            for (BaseTabItem item : items) {
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            NavigationController controller = new NavigationController(items);
            if (!items.isEmpty()) {
                // The first tab starts checked, before any listener is added.
                controller.setSelect(0);
            }
            return controller;
        }
    }
}
