/*
 * Binds data-board tab icons, choosing the selected or normal drawable and sizing each tab from
 * the screen width. With exactly two tabs, both share the width less 40dp equally. Otherwise the
 * selected tab is 124dp wide and the others split what remains of the width less 48dp. The
 * selected tab is also taller, 58dp against 48dp.
 */
package net.vellarex.club.appworkbench.adapter;

import android.view.View;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchAppSecretariatPermissionsInfo;

public class WorkbenchDataBaordTabAdapter extends CommonAdapter<WorkbenchAppSecretariatPermissionsInfo> {
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView,int position, WorkbenchAppSecretariatPermissionsInfo info) {
        super.bindView(holder, viewType, itemView,position, info);
        int tab_Width;
        holder.$(R.id.iv_tab).image(ResUtils.getDrawable(info.isSelect() ? info.getSelectedIcon() : info.getNormalIcon()));

        if(getItemCount()==2){
            // Example on a 1080px screen at 3px per dp: (1080 - 120) / 2 = 480px per tab.
            tab_Width=(int) (ResUtils.getScreenWidth()-ResUtils.dpToPx(40))/2;
            holder.$(R.id.iv_tab).widthPx(tab_Width);
        }else {
            // Example on the same screen: 1080 - 144 = 936, the selected tab takes 372 and the
            // others (936 - 372) / 2 = 282 each, so three tabs fill 936px.
            int tabwidth=(int) (ResUtils.getScreenWidth()-ResUtils.dpToPx(48));
            int selectTabWidth=(int) (ResUtils.dpToPx(124));
            tab_Width=(tabwidth-selectTabWidth)/2;
            holder.$(R.id.iv_tab).widthPx(info.isSelect()?selectTabWidth:tab_Width);
        }

        holder.$(R.id.iv_tab).heightDp(info.isSelect()?58:48);
    }
}
