/*
 * Finds the back icon and title views of the entrusted Activity by id name and updates them. Each
 * setter returns the proxy for chaining and does nothing when the view is missing or has another
 * type.
 */
package net.kd.appcommon.proxy;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.kd.baseproxy.base.BaseProxy;

/**
 * des:标题栏代理：设置界面标题栏中返回按钮(iv_back)的图标与标题(tv_title)
 */
public class NavigationProxy<T extends Activity> extends BaseProxy<T> {

    private View find(String idName) {
        if (getEntrust() == null) return null;
        // The id is resolved at runtime from the app package; getIdentifier returns 0 for an
        // unknown name, which becomes null here.
        int id = getEntrust().getResources().getIdentifier(idName, "id", getEntrust().getPackageName());
        return id == 0 ? null : getEntrust().findViewById(id);
    }

    public NavigationProxy<T> setBackIcon(int iconRes) {
        View back = find("iv_back");
        if (back instanceof ImageView) {
            ((ImageView) back).setImageResource(iconRes);
        }
        return this;
    }

    public NavigationProxy<T> setTitle(CharSequence title, int color) {
        View view = find("tv_title");
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
            ((TextView) view).setTextColor(color);
        }
        return this;
    }
}
