/*
 * Caps the album at nine cells; items past the ninth stay in the list but are never laid out.
 */
package net.vellarex.club.activity.adapter;

import net.kd.appcommon.adapter.CommonAdapter;

public class ActivityPersonalAlbumAdapter extends CommonAdapter {

    @Override
    public int getItemCount() {
        if (getItems().size() > 9) {
            return 9;
        }
        return getItems().size();
    }

}
