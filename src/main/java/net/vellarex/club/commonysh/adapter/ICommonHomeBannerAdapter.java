/*
 * Contract for banner item adapters: it counts items, returns them and creates views, and binds
 * data into a view separately with getData.
 */
package net.vellarex.club.commonysh.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ICommonHomeBannerAdapter {
    int getCount();

    Object getItem(int position);

    long getItemId(int position);

    View getView(int position, View convertView, ViewGroup parent);

    void getData(View convertView, int position);
}
