/*
 * RecyclerView view holder that adds nothing beyond keeping the item view passed in.
 */
package net.kd.baseadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

}
