/*
 * ARouter service contract for sending click logs, keyed by an id plus a post count or a type
 * string, and for getting a tab Fragment by index.
 */
package net.vellarex.club.commoninterpersonal.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IInterpersonalProvider extends IProvider{

    void sendT041ClickLog(int id, int postNum);
    void sendT046ClickLog(int id, int postNum);
    void sendT187ClickLog(int id, String type);
    Fragment getInterpersonalTabFragmentV3(int index);
}
