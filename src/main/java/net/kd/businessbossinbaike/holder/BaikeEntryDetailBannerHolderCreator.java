/*
 * Supplies the pages of the entry details cover carousel. The carousel asks this creator for a
 * view holder, and each holder inflates a single-image layout and loads that page's picture
 * address into it with Glide.
 */
package net.kd.businessbossinbaike.holder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.holder.HolderCreator;
import com.stx.xhb.androidx.holder.ViewHolder;

import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.bean.BannerInfo;

/**
 * 词条详情封面轮播的页面：一页一张封面图
 */
public class BaikeEntryDetailBannerHolderCreator implements HolderCreator<ViewHolder<BannerInfo>> {

    @Override
    public ViewHolder<BannerInfo> createViewHolder(int viewType) {
        return new ViewHolder<BannerInfo>() {
            @Override
            public int getLayoutId() {
                return R.layout.baike_item_entry_detail_banner;
            }

            @Override
            public void onBind(View itemView, BannerInfo data, int position) {
                ImageView imageView = itemView.findViewById(R.id.iv_banner);
                // The default cover drawable shows while loading and again if the load fails, so a
                // missing or bad address still leaves an image in the page.
                Glide.with(itemView.getContext())
                        .load(data.picture)
                        .placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                        .error(R.drawable.baike_ic_entry_detail_banner_def)
                        .into(imageView);
            }
        };
    }

    @Override
    public int getViewType(int position) {
        // Every position reports the same type, so one holder kind serves all pages.
        return 0;
    }
}
