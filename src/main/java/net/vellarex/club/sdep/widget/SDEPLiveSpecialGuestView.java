/*
 * Draws one guest in the horizontal guest strip of SDEPLiveSpecialGuestView's parent row,
 * SDEPLivePlayerItemView, which registers this class as its adapter's row layout. bindView puts
 * the guest's portrait and name into the row and spaces rows by position.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.sdep.R;

public class SDEPLiveSpecialGuestView extends FrameLayout implements IView<WidgetHolder>
,IBindView<SDEPGuestInfo, CommonHolder> {
    /**
     * Assigned by the field initializer, which runs after super(...) and before the constructor
     * calls init. getHolder sees a null mHolder here and the stored holder on every later call.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPLiveSpecialGuestView(Context context) {
        this(context, null);
    }

    public SDEPLiveSpecialGuestView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPLiveSpecialGuestView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_live_special_guest, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPGuestInfo item) {
        // The first row sits flush with the strip's edge and every later row gets a 16dp left
        // margin. So position 0 gets 0dp and position 3 gets 16dp, giving gaps only between
        // guests.
        getHolder().$(R.id.cl).marginLeftDp(position == 0 ? 0F : 16F);
        getHolder().$(R.id.iv_avatar).image(item.getPortrait());
        getHolder().$(R.id.tv_name).text(item.getName());
    }
}
