/*
 * A prompt card that invites the user to follow an organization. It inflates its layout and sends
 * clicks from the close icon and the follow button to onClick. The follow button opens the page
 * for applying to a social organization. bindView takes no data.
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
import net.vellarex.club.home.R;
import net.vellarex.club.home.listener.GuideFollowChamberViewListener;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * ------------------------------------------------------------------------
 * 文件描述 引导关注的商会
 * ------------------------------------------------------------------------
 */
public class GuideFollowChamberView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener
        , IBindView<Object, CommonHolder> {
    private GuideFollowChamberViewListener guideFollowChamberViewListener;

    /**
     * Field initialisers run before the constructor body, so mHolder is already set when init
     * reaches initEvent, which uses the field directly.
     */
    private final WidgetHolder mHolder = getHolder();

    public GuideFollowChamberView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public GuideFollowChamberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GuideFollowChamberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_guide_follow_chamber, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object configs) {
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
        // Both views share this object as their listener, so onClick has to tell them apart by
        // view id.
        mHolder.$(R.id.iv_delete).listener(this);

        // 去关注
        mHolder.$(R.id.tv_go_follow).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by view id; a tap on the close icon has no effect here.
        if (v.getId() == R.id.iv_delete) {

        } else if (v.getId() == R.id.tv_go_follow) { // 跳转申请社会组织页
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
        }
    }

    /**
     * Stores the callback for this card; a later call replaces the earlier one.
     */
    public void setGuideFollowChamberViewListener(GuideFollowChamberViewListener value) {
        this.guideFollowChamberViewListener = value;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, Object bean) {
    }
}
