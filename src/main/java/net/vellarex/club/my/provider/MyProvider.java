/*
 * Implements the user-center provider interface. It forwards three click-log calls to MyLogUtils
 * and returns the view classes for the interpersonal and supply-demand item widgets.
 */
package net.vellarex.club.my.provider;

import android.content.Context;
import android.view.View;

import net.vellarex.club.commonmy.provider.IMyProvider;
import net.vellarex.club.my.utils.MyLogUtils;
import net.vellarex.club.my.widget.MyInterpersonalItemView;
import net.vellarex.club.my.widget.MySupplyDemandItemView;

/**
 * desc  : 用户中心组件 提供
 **/
public class MyProvider implements IMyProvider {
    /**
     * The body is empty, so the other methods do not depend on init having been called first.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void sendT167ClickLog(int entry) {
        MyLogUtils.sendT167ClickLog(entry);
    }

    @Override
    public void sendT168ClickLog(int entry) {
        MyLogUtils.sendT168ClickLog(entry);
    }

    @Override
    public void sendT203ClickLog(int clickPosition, String code) {
        MyLogUtils.sendT203ClickLog(clickPosition, code);
    }

    @Override
    public Class<? extends View> getMyInterpersonalItemViewClass() {
        return MyInterpersonalItemView.class;
    }

    @Override
    public Class<? extends View> getMySupplyDemandItemViewClass() {
        return MySupplyDemandItemView.class;
    }
}
