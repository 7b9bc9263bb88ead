/*
 * Binds the four-image item view provider contract to DynamicItemFourImageView; init does nothing
 * and getViewClass hands back only the class, so no view instance is created or held here.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.vellarex.club.commondynamic.provider.IDynamicItemFourImageViewProvider;
import net.vellarex.club.dynamic.widget.DynamicItemFourImageView;

public class DynamicItemFourImageViewProvider implements IDynamicItemFourImageViewProvider<DynamicItemFourImageView> {
    @Override
    public void init(Context context) {
    }

    @Override
    public Class<DynamicItemFourImageView> getViewClass() {
        return DynamicItemFourImageView.class;
    }

}
