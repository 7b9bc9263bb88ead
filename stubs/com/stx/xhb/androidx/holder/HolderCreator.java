// Stand-in for XBanner (com.stx.xhb.androidx): gives the banner a ViewHolder for each page.
package com.stx.xhb.androidx.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder(int viewType);

    int getViewType(int position);
}
