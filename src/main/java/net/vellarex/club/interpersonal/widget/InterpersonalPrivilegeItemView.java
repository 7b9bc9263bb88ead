/*
 * Displays a privilege item's background image, chosen by the info's type from four remote images
 * and loaded with Glide using a centre crop. The layout is set up through the holder at
 * construction and the three init steps are empty, so setData is the only place content is
 * applied.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalPrivilegeInfo;
import net.vellarex.club.interpersonal.R;

/**
 * <b>描述</b>：特权列表子视图
 * <p>
 */
public class InterpersonalPrivilegeItemView extends RelativeLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    /**
     * Indexed by type minus one: type 1 uses index 0, and so on up to type 4 using index 3.
     */
    private final String[] mBg = {"https://cdn.app.example/app/interpersonal/interpersonal_ic_unlock_boss_information.png",
                            "https://cdn.app.example/app/interpersonal/interpersonal_ic_chamber2.png",
                            "https://cdn.app.example/app/interpersonal/interpersonal_add_friends_chat_endlessly.png",
                            "https://cdn.app.example/app/interpersonal/interpersonal_ic_accurate_matching_network.png"};
    public InterpersonalPrivilegeItemView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalPrivilegeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalPrivilegeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null here, so the holder is obtained from WidgetHolder.getHolder(null,
        // this) and stored for later calls.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_privilege_item, this);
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

    /**
     * Maps type 1–4 onto mBg. For any other type no load is started and the ImageView keeps
     * whatever it already shows. Returns this for chaining.
     */
    public InterpersonalPrivilegeItemView setData(InterpersonalPrivilegeInfo info){
        int type = info.getType();
        if(1 == type){
            Glide.with(getContext()).load(mBg[0]).
                    transform(new CenterCrop()).
                    into(getHolder().f(R.id.iv, ImageView.class));
        }else if(2 == type){
            Glide.with(getContext()).load(mBg[1]).
                    transform(new CenterCrop()).
                    into(getHolder().f(R.id.iv, ImageView.class));
        }else if(3 == type){
            Glide.with(getContext()).load(mBg[2]).
                    transform(new CenterCrop()).
                    into(getHolder().f(R.id.iv, ImageView.class));
        }else if(4 == type){
            Glide.with(getContext()).load(mBg[3]).
                    transform(new CenterCrop()).
                    into(getHolder().f(R.id.iv, ImageView.class));
        }
        return this;
    }
}
