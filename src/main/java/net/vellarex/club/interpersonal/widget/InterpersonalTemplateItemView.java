/*
 * A list row for one add-friend message template. bindView writes the template's title and styles
 * the row at position 0 differently from the rest. Only the position decides that styling, so the
 * adapter's item order decides which template gets the edit icon.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalAddFriendTemplateInfo;
import net.vellarex.club.interpersonal.R;

/**
 * 描述：搜索-模板-子项-页面
 */
public class InterpersonalTemplateItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalAddFriendTemplateInfo.TemplateInfo,CommonHolder> {

    private final WidgetHolder mHolder;

    public InterpersonalTemplateItemView(Context context) {
        this(context, null);
    }

    public InterpersonalTemplateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalTemplateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_template_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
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
    public void bindView(CommonHolder holder, int _position, View parentView, int position, InterpersonalAddFriendTemplateInfo.TemplateInfo item) {
        // The title is written on every bind, so a reused row always shows the current item's
        // title.
        getHolder().$(R.id.tv_name).text(item.getTitle());
        //viewType为0时展示编辑按钮，其他不展示
        getHolder().$(R.id.iv_edit).visible(position == 0);
        // The row at position 0 gets a 12dp left margin and every other row gets 0. For example,
        // rows 0, 1 and 2 get 12, 0 and 0, and only row 0 shows the edit icon. Both the margin and
        // the icon's visibility are set on every bind, so a recycled row cannot keep the first
        // row's styling.
        getHolder().$(R.id.ll_root).marginLeftDp(position == 0 ? 12 : 0);
    }
}
