/*
 * Binds one expert-panel guest into a list item showing photo, name and title. The adapter calls
 * bindView for each position; the init hooks do no setup work.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPSpecialGuestInfo;
import net.vellarex.club.sdep.R;

/**
 * 描述：专家团嘉宾列表
 */
public class SDEPSpecialGuestView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPSpecialGuestInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public SDEPSpecialGuestView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPSpecialGuestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPSpecialGuestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPSpecialGuestInfo item) {
        Object photo = item.getPhoto();
        // A missing photo falls back to the default head drawable, passed as a boxed resource id
        // because image takes an Object.
        if (photo == null) {
            photo = Integer.valueOf(R.drawable.common_ic_new_default_head);
        }

        getHolder().$(R.id.iv_guest).image(photo);
        getHolder().$(R.id.tv_guest_name).text(item.getName());
        getHolder().$(R.id.tv_guest_post).text(item.getTitle());
        // The flag view is hidden on every bind.
        getHolder().$(R.id.tv_flag).visible(false);
    }
}
