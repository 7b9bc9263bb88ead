/*
 * Reports HomeVideoItemView as the video item class through a raw Class return type, and init has
 * no setup.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.IHomeVideoItemViewProvider;
import net.vellarex.club.home.widget.HomeVideoItemView;

public class HomeVideoItemViewProvider implements IHomeVideoItemViewProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class getHomeVideoItemViewClass() {
        return HomeVideoItemView.class;
    }
}
