/*
 * ARouter provider contract that supplies the activity tab fragment class and its skin pattern
 * value, and sends two kinds of click log keyed by a batch id.
 */
package net.vellarex.club.commonactivity.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IActivityProvider extends IProvider {
    Class<? extends Fragment> getActivityTabFragmentClass();

    /**
     * 获取 活动tab 的 换肤范围
     */
    int getActivityTabFragmentSkinPattern();

    void sendT275ClickLog(String batchId, String type);

    void sendT273ClickLog(String batchId, String ki);
}
