/*
 * Maps the multi-graph news slot to NormalMultiGraphNewsView by returning its class; callers
 * create the instances and init does nothing.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.INormalMultiGraphNewsViewProvider;
import net.vellarex.club.home.widget.NormalMultiGraphNewsView;

public class NormalMultiGraphNewsViewProvider implements INormalMultiGraphNewsViewProvider<NormalMultiGraphNewsView> {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<NormalMultiGraphNewsView> getNormalMultiGraphNewsViewClass() {
        return NormalMultiGraphNewsView.class;
    }
}
