/*
 * Binds channel content items into rows that hold two alternative views. Items without a cover use
 * the text-only view, and items with a cover use the cover view. In each row exactly one of the
 * two is visible, and only that one receives the item.
 */
package net.kd.businessbossinfirefly.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.widget.FireFlyHomeContentView;
import net.kd.businessbossinfirefly.widget.FireFlyHomeTextContentView;
import net.kd.modelbossinfirefly.FireFlyChannelDataItemsInfo;

public class FireFlyListAdapter extends CommonAdapter<FireFlyChannelDataItemsInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.business_bossinfirefly_recycle_item_content;
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, FireFlyChannelDataItemsInfo info) {
        // Both visibilities are set in each branch because rows are reused; otherwise a row that
        // last showed a covered item would keep its cover view visible. isEmpty treats null and ""
        // alike.
        if (TextUtils.isEmpty(info.cover)) {
            commonHolder.$(R.id.hcv_content_text).visible(true);
            commonHolder.$(R.id.hcv_content).visible(false);
            commonHolder.f(R.id.hcv_content_text, FireFlyHomeTextContentView.class).setContent(info);
        } else {
            commonHolder.$(R.id.hcv_content_text).visible(false);
            commonHolder.$(R.id.hcv_content).visible(true);
            commonHolder.f(R.id.hcv_content, FireFlyHomeContentView.class).setContent(info);
        }
    }
}
