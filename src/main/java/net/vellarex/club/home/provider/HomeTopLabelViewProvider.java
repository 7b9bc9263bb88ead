/*
 * Tells the home module which class implements its top label view; init does nothing and no
 * instance is created here.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.IHomeTopLabelViewProvider;
import net.vellarex.club.home.widget.HomeTopLabelView;

public class HomeTopLabelViewProvider implements IHomeTopLabelViewProvider<HomeTopLabelView> {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<HomeTopLabelView> getHomeTopLabelViewClass() {
        return HomeTopLabelView.class;
    }
}
