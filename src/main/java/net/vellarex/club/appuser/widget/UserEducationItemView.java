/*
 * Renders one education option in an adapter-driven list. The constructors obtain a WidgetHolder
 * for the inflated user_widget_education_item layout, and bindView fills its text view from a
 * UserEducationInfo. The item type is generic, so the adapter may pass any type, but only
 * UserEducationInfo items change the view.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserEducationInfo;

public class UserEducationItemView<T> extends RelativeLayout implements IView<WidgetHolder>
        , IBindView<T, CommonHolder> {

    private final WidgetHolder mHolder;

    public UserEducationItemView(Context context) {
        this(context, null);
    }

    public UserEducationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserEducationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs while mHolder is still null, so WidgetHolder.getHolder receives null and this view.
        // The result is kept final and handed back by every later getHolder call.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.user_widget_education_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, T item) {
        // Any other item type leaves the text and color from the previous bind in place.
        if (item instanceof UserEducationInfo) {
            UserEducationInfo userEducationInfo = (UserEducationInfo) item;
            // The selected entry is drawn in theme_main and the rest in text_1, so changing
            // isSelect and rebinding is what moves the highlight.
            getHolder().$(R.id.tv_education)
                    .text(userEducationInfo.getEducation())
                    .textColor(ResUtils.getColor(userEducationInfo.isSelect()
                            ? R.color.theme_main : R.color.text_1));
        }
    }
}
