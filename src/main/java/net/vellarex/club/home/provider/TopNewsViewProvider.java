/*
 * Returns HomeTopNewsView as the top news view class, and init performs no setup.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.ITopNewsViewProvider;
import net.vellarex.club.home.widget.HomeTopNewsView;

public class TopNewsViewProvider implements ITopNewsViewProvider<HomeTopNewsView> {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<HomeTopNewsView> getViewClass() {
        return HomeTopNewsView.class;
    }
}
