/*
 * Maps holder state types to their layouts and marks which types offer retry, writing both into
 * the IHolderConfig passed in.
 */
package net.vellarex.club.commonysh.proxy;

import android.content.Context;

import net.kd.baseholder.listener.IHolderConfig;
import net.kd.baseholder.proxy.IHolderConfigProxy;
import net.vellarex.club.commonysh.R;

/***
 * 设置 empty page / net error page 的view
 */
public class HolderConfigProxy implements IHolderConfigProxy {

    @Override
    public void config(Context context, IHolderConfig holderConfig) {
        // Types 5 and 6 share the network-error layout, and types 2 and 4 share the empty layout.
        holderConfig.setLayout(2, R.layout.widget_holder_empty_v2)
                .setLayout(6, R.layout.widget_holder_net_error)
                .setLayout(5, R.layout.widget_holder_net_error)
                .setLayout(4, R.layout.widget_holder_empty_v2)
                .setLayout(1, R.layout.widget_holder_loading_v2);
        // Type 1, which has the loading layout, is left out of retry.
        holderConfig.setNeedRetryType(2)
                .setNeedRetryType(6)
                .setNeedRetryType(5)
                .setNeedRetryType(4)
                .setNeedRetryType(7);
    }
}
