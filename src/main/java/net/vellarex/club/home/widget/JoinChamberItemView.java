/*
 * Shows one chamber row in a list: logo, name, a follow control, a remove icon and an optional
 * title above. bindView tags both controls with the bound ChamberInfo so a click handler can tell
 * which chamber was touched. initEvent routes both clicks to onClick, which tells them apart by
 * view id. A follow listener can be stored through setOnChamberFollowListener.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.listener.OnChamberFollowListener;
import net.vellarex.commonchamber.bean.ChamberInfo;

/**
 * 自定义接口实现View
 */
public class JoinChamberItemView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener , IBindView<ChamberInfo, CommonHolder> {


    public JoinChamberItemView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public JoinChamberItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * These constructors call super directly, so mHolder is assigned before init runs and
     * initEvent can use mHolder instead of getHolder().
     */
    public JoinChamberItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //<editor-fold desc="IView">
    /**
     * 根布局.不推荐重写
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflaterParam, ViewGroup containerParam) {
        return WidgetHolder.initRootView(R.layout.home_widget_chamber_follow_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object objectParam) {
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
        // Both follow and remove clicks land in this view's onClick.
        mHolder.$(R.id.cfv).listener(this);//关注
        mHolder.$(R.id.iv_remove).listener(this);//移除
    }
    //</editor-fold>

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id. The tag set in bindView carries the chamber.
        if(R.id.cfv == v.getId()){
            //商会关注(列表中给定)
        }else if(R.id.iv_remove == v.getId()){
            //移除关注商会
        }
    }

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View convertView, int position, ChamberInfo info) {
        // Each bind overwrites the tag, so a reused row always refers to its current chamber.
        mHolder.$(R.id.cfv).getView().setTag(info);
        mHolder.$(R.id.iv_remove).getView().setTag(info);
        mHolder.$(R.id.iv_chamber_logo).image(info.getChamberLogo());
        mHolder.$(R.id.tv_chamber_name).text(info.getChamberName());
        //设置关注（未关注的时候给予开关选项）
        CommonFollowView view = (CommonFollowView)(mHolder.$(R.id.cfv)).getView();
        view.setFollowData("","1");
        // The title header's visibility comes from the item itself, so the list can show a heading
        // only on rows that ask for one.
        mHolder.$(R.id.tv_title).visible(info.isShowTitleView());
    }


    /**
     * Stored by setOnChamberFollowListener, and each call replaces it.
     */
    private OnChamberFollowListener mLisenter;
    public void setOnChamberFollowListener(OnChamberFollowListener lisenter){
        mLisenter = lisenter;
    }
}
