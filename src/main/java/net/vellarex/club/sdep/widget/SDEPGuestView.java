/*
 * A guest row for a recycler adapter: bindView fills the portrait, name, identities text and a
 * flag badge from a SDEPGuestInfo. The portrait goes to the holder as an Object, so it can be
 * either the item's portrait value or a drawable resource id.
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
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.sdep.R;

public class SDEPGuestView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPGuestInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public SDEPGuestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SDEPGuestView(@NonNull Context context) {
        this(context, null);
    }


    public SDEPGuestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPGuestInfo item) {
        // Typed as Object because it may be replaced by an int resource id below.
        Object portraitUrl = item.getPortrait();
        // Only null falls back to the default head drawable; an empty string is passed on
        // unchanged.
        if (null == portraitUrl) {
            portraitUrl = R.drawable.common_ic_new_default_head;
        }
        getHolder().$(R.id.iv_guest)
                .image(portraitUrl);
        getHolder().$(R.id.tv_guest_name)
                .text(item.getName());
        getHolder().$(R.id.tv_guest_post)
                .text(item.getIdentities());
        // The badge shows only while isFreeLimitStatus() is true and is hidden otherwise, which
        // also clears it on recycled rows.
        getHolder().$(R.id.tv_flag).visible(item.isFreeLimitStatus());
    }
}
