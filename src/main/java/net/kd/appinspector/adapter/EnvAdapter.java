/*
 * Renders each environment entry as a list row whose text colour, background and typeface show
 * whether it is the selected, original or current environment. The three positions come from a
 * shared InspectorViewInfo, which must be handed in through setInspectorViewInfo before any row is
 * bound.
 */
package net.kd.appinspector.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appinspector.R;
import net.kd.appinspector.bean.EnvInfo;
import net.kd.appinspector.bean.InspectorViewInfo;

public class EnvAdapter extends CommonAdapter<EnvInfo> {
    /**
     * Shared state read on every bind, so it must be non-null before the list binds its first row.
     */
    protected InspectorViewInfo viewInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Returns a layout resource id here rather than an inflated view.
        return R.layout.app_inspector_layout_recycler_tem;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, EnvInfo data) {
        boolean selected = viewInfo.getSelEnvPosition() == position;
        boolean ori = viewInfo.getOriEnvPosition() == position;
        boolean cur = viewInfo.getCurEnvPosition() == position;

        // Selected wins over original, and original wins over current. If position 2 is both
        // selected and original, it gets blue text, the selected background and bold type.
        int colorId = selected ? R.color.blue_009FE8 :
                ori ? R.color.green_0ED49B :
                        cur ? R.color.orange_FD6244 :
                                R.color.black_666666;
        int bgId = selected ? R.drawable.app_inspector_shape_selected_env_item_bg :
                ori ? R.drawable.app_inspector_shape_ori_env_item_bg :
                        cur ? R.drawable.app_inspector_shape_current_env_item_bg :
                                R.drawable.app_inspector_shape_normal_env_item_bg;

        int style = selected ? Typeface.BOLD :
                ori || cur ? Typeface.ITALIC :
                        Typeface.NORMAL;

        holder.$(R.id.tv_env).text(data.name);
        holder.$(R.id.tv_env).textColorRes(Integer.valueOf(colorId));
        holder.$(R.id.tv_env).textStyle(style);
        holder.$(R.id.tv_env).bgRes(bgId);
    }

    public void setInspectorViewInfo(InspectorViewInfo info) {
        this.viewInfo = info;
    }
}
