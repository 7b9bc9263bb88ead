/*
 * Returns NormalVideoNewsView as the class for video news items; callers create the instances and
 * init does nothing.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.INormalVideoNewsViewProvider;
import net.vellarex.club.home.widget.NormalVideoNewsView;

public class NormalVideoNewsViewProvider implements INormalVideoNewsViewProvider<NormalVideoNewsView> {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<NormalVideoNewsView> getNormalVideoNewsViewClass() {
        return NormalVideoNewsView.class;
    }
}
