/*
 * Binds the friend view provider contract to DynamicFriendView; init does nothing and only the
 * class is returned, never an instance.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.vellarex.club.commondynamic.provider.IDynamicFriendViewProvider;
import net.vellarex.club.dynamic.widget.DynamicFriendView;

public class DynamicFriendViewProvider implements IDynamicFriendViewProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<DynamicFriendView> getViewClass() {
        return DynamicFriendView.class;
    }
}
