/*
 * Renders one region choice in a region list as a fixed-height row showing the region's value, in
 * orange when the item is marked selected.
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonysh.bean.AreaInfoV2;
import net.vellarex.club.commonysh.widget.CommonTextItemView;
import net.vellarex.club.policysubsidies.R;

/**
 * @describe 区域
 */
public class PolicySubsidiesAreaItemView extends CommonTextItemView implements IBindView<AreaInfoV2, CommonHolder> {

    public PolicySubsidiesAreaItemView(Context context) {
        this(context, null);
    }

    public PolicySubsidiesAreaItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolicySubsidiesAreaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This runs on every bind, so layout params and colors are reset each time, and a selection
     * change shows only after the adapter binds the row again. The 49dp height is converted to
     * pixels and truncated to int.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, AreaInfoV2 item) {
        // 设置条目高度
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResUtils.dpToPx(49)));
        // 增加距离左边16的Padding,文字字体大小13,设置白色背景
        getHolder().$(R.id.tv_name).text(item.getValue()).paddingLeftDp(16).textColor(ResUtils.getColor(item.isSelected() ? R.color.orange_F93809 : R.color.black_333333)).textSize(13)
                .bgColor(ResUtils.getColor(R.color.white));
    }
}
