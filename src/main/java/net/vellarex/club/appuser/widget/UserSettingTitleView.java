/*
 * Renders one row of a settings list. bindView puts the info's title and settingTitle into the
 * left and right texts of the mixed horizontal view, then uses the info's type to set the divider,
 * the right icon and the background. Types 1 and 2 take the same path: they show the divider, hide
 * iv_right and paint the row white. Type 3 hides the divider and adds a grey arrow only when
 * settingTitle is not null per TextUtils.isNull. Any other type leaves all three as they were.
 * init is empty, so the constructors do no setup of their own.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserSettingTitleViewInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class UserSettingTitleView extends FrameLayout implements IView<WidgetHolder>, IBindView<UserSettingTitleViewInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public UserSettingTitleView(Context context) {
        this(context, null);
    }

    public UserSettingTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSettingTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.user_widget_setting_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object intent) {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, UserSettingTitleViewInfo data) {
        // Both texts are set before the switch for every type, so the right text follows
        // settingTitle even when type 3 adds no arrow.
        mHolder.f(R.id.mhv, MixedHorizontalView.class).updateLeftTextView(data.title);
        mHolder.f(R.id.mhv, MixedHorizontalView.class).updateRightTextView(data.settingTitle);
        switch (data.type) {
            case 1:
                mHolder.$(R.id.v_line).visible(true);
                // iv_right is found inside the mixed view and set to GONE, so it takes no space in
                // the row.
                mHolder.f(R.id.mhv, MixedHorizontalView.class).findViewById(R.id.iv_right).setVisibility(GONE);
                mHolder.f(R.id.mhv, MixedHorizontalView.class).setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF));
                break;

            case 2:
                mHolder.$(R.id.v_line).visible(true);
                mHolder.f(R.id.mhv, MixedHorizontalView.class).findViewById(R.id.iv_right).setVisibility(GONE);
                mHolder.f(R.id.mhv, MixedHorizontalView.class).setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF));
                break;

            // Case 3 sets only the divider and possibly the arrow; the background and iv_right's
            // visibility are left as earlier binds set them.
            case 3:
                mHolder.$(R.id.v_line).visible(false);
                if (!TextUtils.isNull(data.settingTitle))
                    (mHolder.f(R.id.mhv, MixedHorizontalView.class)).updateRightImageView(R.drawable.common_ic_grey_arrow);
                break;
        }
    }
}
