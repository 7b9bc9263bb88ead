/*
 * Callback given a view and its list of item strings to show.
 */
package net.vellarex.club.commonwidget.listener;

import android.view.View;

import java.util.List;

public interface SlideNavigationViewListener {
    void onShowMore(View view, List<String> items);
}
