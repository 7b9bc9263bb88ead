/*
 * Backs a list widget with item views the caller has already built: each position returns the view
 * held at that index in views, paired with the data item at the same index in mImageList. Tapping
 * an item's iv_delete control removes the entry from both lists and refreshes the widget, so the
 * two lists must stay the same length and in step.
 */
package net.vellarex.club.picturelive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.vellarex.club.commonysh.bean.PictureLivePreviewBeautifulItemInfo;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveBeautifulPictureItemView;

public class PictureLiveBetiAdapter extends BaseAdapter {
    private List<PictureLivePreviewBeautifulItemInfo> mImageList;
    /**
     * Pre-built views, one per data item; getView hands these out directly, so convertView is
     * never used.
     */
    private final List<PictureLiveBeautifulPictureItemView> views;

    private final Context context;

    public PictureLiveBetiAdapter(Context context, List<PictureLivePreviewBeautifulItemInfo> imageList, List<PictureLiveBeautifulPictureItemView> views) {
        this.mImageList = imageList;
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from the data list only, so views must hold at least as many entries or
        // getView fails.
        return mImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The delete listener is attached again on every getView call, so it captures the position
        // of the latest bind; after a removal, notifyDataSetChanged makes the widget rebind and
        // the remaining items get their new positions.
        views.get(position).findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageList.remove(position);
                views.remove(position);
                notifyDataSetChanged();
            }
        });
        return views.get(position);
    }

    /**
     * Returns the same list the adapter edits, so deletions show up in the caller's list.
     */
    public List<PictureLivePreviewBeautifulItemInfo> getDatas() {
        return mImageList;
    }
}
