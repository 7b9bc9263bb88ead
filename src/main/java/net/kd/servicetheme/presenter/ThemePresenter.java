/*
 * Starts the theme request under the bind entry keyed by ThemeApis.Get_Themes, using the Retrofit
 * call from ThemeApi with the given URL, and returns that same entry to the caller.
 */
package net.kd.servicetheme.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicetheme.data.ThemeApis;
import net.kd.servicetheme.utils.ThemeApi;

public class ThemePresenter extends CommonPresenter<CommonBindInfo> {

    public CommonBindInfo getThemes(String url, OnNetWorkCallback... callbacks) {
        get(ThemeApis.Get_Themes
        ).api(ThemeApi.get().getThemes(url)
        ).start(getCallback(callbacks));
        return get(ThemeApis.Get_Themes);
    }

    @Override
    public ThemePresenter queue() {
        return this;
    }
}
