/*
 * Binds the title item view provider contract to DynamicItemTitleView; init does nothing and
 * getViewClass hands back only the class, with no view instance created or held.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.vellarex.club.commondynamic.provider.IDynamicItemTitleViewProvider;
import net.vellarex.club.dynamic.widget.DynamicItemTitleView;

public class DynamicItemTitleViewProvider implements IDynamicItemTitleViewProvider<DynamicItemTitleView> {
    @Override
    public void init(Context context) {
    }

    @Override
    public Class<DynamicItemTitleView> getViewClass() {
        return DynamicItemTitleView.class;
    }
}
