/*
 * Binds the three-image item view provider contract to DynamicItemThreeImageView; init does
 * nothing and getViewClass hands back only the class, so no view instance is created or held here.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.vellarex.club.commondynamic.provider.IDynamicItemThreeImageViewProvider;
import net.vellarex.club.dynamic.widget.DynamicItemThreeImageView;

public class DynamicItemThreeImageViewProvider implements IDynamicItemThreeImageViewProvider<DynamicItemThreeImageView> {
    @Override
    public void init(Context context) {
    }

    @Override
    public Class<DynamicItemThreeImageView> getViewClass() {
        return DynamicItemThreeImageView.class;
    }

}
