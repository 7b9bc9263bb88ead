// Stand-in for XBanner (com.stx.xhb.androidx): builds one page of a banner from its layout.
package com.stx.xhb.androidx.holder;

import android.view.View;

public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View itemView, T data, int position);
}
