/*
 * Binds the video item view provider contract to DynamicItemVideoView; init does nothing and
 * getViewClass hands back only the class, with no view instance created or held.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.vellarex.club.commondynamic.provider.IDynamicItemVideoViewProvider;
import net.vellarex.club.dynamic.widget.DynamicItemVideoView;

public class DynamicItemVideoViewProvider implements IDynamicItemVideoViewProvider<DynamicItemVideoView> {

    @Override
    public void init(Context context) {
    }

    @Override
    public Class<DynamicItemVideoView> getViewClass() {
        return DynamicItemVideoView.class;
    }
}
