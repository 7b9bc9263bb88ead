/*
 * Binds recommended content items. Each row shows the title, and a FireFlyPlatformAuthorView shows
 * the author nickname, the creation time formatted by FireFlyUtils.getDisplayTime and the same
 * grey for both colors.
 */
package net.kd.businessbossinfirefly.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.util.FireFlyUtils;
import net.kd.businessbossinfirefly.widget.FireFlyPlatformAuthorView;
import net.kd.modelbossinfirefly.FireFlyChannelDataItemsInfo;

public class FireFlyRecommendAdapter extends CommonAdapter<FireFlyChannelDataItemsInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.business_bossinfirefly_recycle_item_recommend_content;
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, FireFlyChannelDataItemsInfo info) {
        commonHolder.$(R.id.tv_content_title).text(info.title);
        // A null nickname is shown as an empty string. info.author itself is dereferenced without
        // a check, so it must not be null.
        commonHolder.f(R.id.pav, FireFlyPlatformAuthorView.class).setName(info.author.nickname != null ? info.author.nickname : "").
                setTime(FireFlyUtils.getDisplayTime(info.createTime)).setViewColor(ResUtils.getColor(R.color.black_999999), ResUtils.getColor(R.color.black_999999)).setViewGone();
    }
}
