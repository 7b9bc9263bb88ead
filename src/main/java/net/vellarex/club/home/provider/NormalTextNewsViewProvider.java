/*
 * Returns NormalTextNewsView as the class for text-only news items; callers create the instances
 * and init does nothing.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.INormalTextNewsViewProvider;
import net.vellarex.club.home.widget.NormalTextNewsView;

public class NormalTextNewsViewProvider implements INormalTextNewsViewProvider<NormalTextNewsView> {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<NormalTextNewsView> getNormalTextNewsViewClass() {
        return NormalTextNewsView.class;
    }
}
