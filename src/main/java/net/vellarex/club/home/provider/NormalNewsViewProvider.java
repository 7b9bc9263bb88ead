/*
 * Returns NormalNewsView as the class for ordinary news items; no view is created here and init is
 * empty.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.INormalNewsViewProvider;
import net.vellarex.club.home.widget.NormalNewsView;

public class NormalNewsViewProvider implements INormalNewsViewProvider<NormalNewsView> {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<NormalNewsView> getNormalNewsViewClass() {
        return NormalNewsView.class;
    }
}
