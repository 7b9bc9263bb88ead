/*
 * Binds the single-image item view provider contract to DynamicItemImageView; init does nothing
 * and getViewClass hands back only the class, with no view instance created or held.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.vellarex.club.commondynamic.provider.IDynamicItemImageViewProvider;
import net.vellarex.club.dynamic.widget.DynamicItemImageView;

public class DynamicItemImageViewProvider implements IDynamicItemImageViewProvider<DynamicItemImageView> {
    @Override
    public void init(Context context) {
    }

    @Override
    public Class<DynamicItemImageView> getViewClass() {
        return DynamicItemImageView.class;
    }
}
