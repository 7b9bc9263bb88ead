/*
 * Binds the text item view provider contract to DynamicItemTextView; init does nothing and
 * getViewClass hands back only the class, with no view instance created or held.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.vellarex.club.commondynamic.provider.IDynamicItemTextViewProvider;
import net.vellarex.club.dynamic.widget.DynamicItemTextView;

public class DynamicItemTextViewProvider implements IDynamicItemTextViewProvider<DynamicItemTextView> {

    @Override
    public void init(Context context) {
    }

    @Override
    public Class<DynamicItemTextView> getViewClass() {
        return DynamicItemTextView.class;
    }
}
