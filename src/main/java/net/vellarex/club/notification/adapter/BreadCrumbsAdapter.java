/*
 * Shows a breadcrumb trail as a list, with every row built from the same layout resource. bindView
 * sets each row's title and then styles the row by its position: the last crumb is grey and has no
 * arrow, and every earlier crumb uses the theme colour and shows an arrow toward the next crumb.
 */
package net.vellarex.club.notification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.notification.R;
import net.vellarex.commonchamber.bean.BreadCrumbsInfo;

public class BreadCrumbsAdapter extends CommonAdapter<BreadCrumbsInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int layoutType) {
        return R.layout.notification_recycler_bread_crumbs;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View rootView, int position, BreadCrumbsInfo item) {
        super.bindView(holder, viewType, rootView, position, item);
        // 名称
        holder.$(R.id.tv_title).text(item.getTitle());
        // A lone crumb is the current level, so it gets grey text and no arrow.
        if (0 == position && 1 == getItemCount()) {
            // 只有一级标题
            holder.$(R.id.tv_title).textColor(ResUtils.getColor(R.color.black_999999));
            holder.$(R.id.iv_arrows).visible(false);
        } else {
            // 设置字体颜色
            holder.$(R.id.tv_title).textColor(ResUtils.getColor((getItemCount() - 1) == position ? R.color.black_999999 : R.color.theme_main));
            // 箭头
            holder.$(R.id.iv_arrows).visible((getItemCount() - 1) != position);
        }

    }

}
