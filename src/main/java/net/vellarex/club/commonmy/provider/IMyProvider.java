/*
 * Declares the ARouter provider service through which other modules get the View classes for two
 * kinds of list items and send three position-based click logs.
 */
package net.vellarex.club.commonmy.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IMyProvider extends IProvider {
    Class<? extends View> getMyInterpersonalItemViewClass();

    Class<? extends View> getMySupplyDemandItemViewClass();

    void sendT203ClickLog(int position, String cardPlanId);

    void sendT168ClickLog(int position);

    void sendT167ClickLog(int position);
}
