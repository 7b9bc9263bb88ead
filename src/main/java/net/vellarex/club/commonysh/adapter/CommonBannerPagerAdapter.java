/*
 * Supplies banner item views through the ICommonHomeBannerAdapter contract in two steps. getView
 * creates an item view, or reuses one, and keeps a Holder in the view's tag. getData later reads
 * that tag and loads the list entry's image into it with Glide. getData returns without binding
 * when the view has no tag, so it must run on a view that getView has already returned.
 */
package net.vellarex.club.commonysh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.vellarex.club.commonhome.bean.HomeBannerInfo;
import net.vellarex.club.commonysh.R;

public class CommonBannerPagerAdapter implements ICommonHomeBannerAdapter {
    private Context mContent;
    private final List<HomeBannerInfo.ListDTO> mArray;

    public CommonBannerPagerAdapter(Context content, List<HomeBannerInfo.ListDTO> array) {
        this.mContent = content;
        this.mArray = array;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the banner shows nothing instead of failing.
        return mArray == null ? 0 : mArray.size();
    }

    @Override
    public Object getItem(int position) {
        return mArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // A new view is inflated with a null parent. getView never loads an image; that
            // happens only in getData.
            convertView = View.inflate(mContent, R.layout.common_widget_avatar_banner_item, null);
            holder.ivChannelImg = convertView.findViewById(R.id.iv);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The tag is set again on a reused view too, so the tag is always the view's own Holder.
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public void getData(View convertView, int position) {
        if (convertView == null) {
            return;
        }
        Object tag = convertView.getTag();
        if (tag == null) {
            return;
        }
        Holder holder = (Holder) tag;
        // An empty or null list returns early. A non-empty list still needs the position to be in
        // range, because get is called without a bounds check.
        if (mArray == null || mArray.isEmpty()) {
            return;
        }
        HomeBannerInfo.ListDTO imageBannerInfo = mArray.get(position);
        // A null entry leaves the view's current image in place.
        if (imageBannerInfo != null) {
            Glide.with(mContent).load(imageBannerInfo.getImgUrl()).centerCrop().into(holder.ivChannelImg);
        }
    }

    public static class Holder {
        ImageView ivChannelImg;
    }
}
