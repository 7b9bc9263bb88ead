/*
 * Renders one benefits menu entry as a title, an optional subtitle and a grid of benefit pictures,
 * and an outer adapter binds it through bindView. bindView stores the MenuVO, picks a column count
 * and spacing from its size type, and rebuilds the grid's decoration and layout manager. It then
 * hands the picture list to the inner adapter, whose rows size each picture from that same state.
 * Click handlers on the title, subtitle and pictures log the stored menu name, and picture clicks
 * also navigate through YSCardKinKongUtils with the clicked position.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.widget.CustomItemDecoration;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YSCardKinKongUtils;
import net.vellarex.club.yscard.utils.YSCardViewUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 权益说明tab页面列表选项内容UI
 */
public class YSCardMenuPrivilegeTabItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardIntroductionDetailInfo.MenuVO, CommonHolder> {

    private WidgetHolder mHolder;
    private CommonAdapter<YSCardIntroductionDetailInfo.Dto> mPrivilegePicsAdapter;
    private RecyclerView mPrivilegePicsRV;
    private CustomItemDecoration mPrivilegePicsItemDecoration;
    /**
     * Set by bindView and read later by the click handlers and the picture adapter, so all of
     * those rely on a bind having happened first.
     */
    private YSCardIntroductionDetailInfo.MenuVO mMenuVO;
    /**
     *
     * item之间的水平间隔
     */
    protected int horInterval = 0;

    public YSCardMenuPrivilegeTabItemView(@NonNull Context context) {
        super(context);
        this.mHolder = getHolder();
        init(null);
    }

    public YSCardMenuPrivilegeTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(null);
    }

    public YSCardMenuPrivilegeTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(null);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_menu_privilege_tab_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        // initLayout must run before initEvent, because initEvent registers a listener on the
        // picture adapter that initLayout creates.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        //初始化权益图片列表
        initPicsRecyclerView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_header_title).listener((View.OnClickListener) v -> {
            //发送权益说明页面内容点击日志
            YsCardLogUtils.sendT244ClickLog(mMenuVO.menuName);
        });
        getHolder().$(R.id.tv_describe_text).listener((View.OnClickListener) v -> {
            //发送权益说明页面内容点击日志
            YsCardLogUtils.sendT244ClickLog(mMenuVO.menuName);
        });
        mPrivilegePicsAdapter.setOnItemClickListener((v, position, data) -> {
            //发送权益说明页面内容点击日志
            YsCardLogUtils.sendT244ClickLog(mMenuVO.menuName);
            // position is the picture's index in the grid, and it is passed on together with the
            // whole stored MenuVO.
            YSCardKinKongUtils.go(getContext(), mMenuVO, position);
        });
    }

    /**
     * 绑定选项内容UI
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, YSCardIntroductionDetailInfo.MenuVO menuVO) {
        this.mMenuVO = menuVO;
        List<YSCardIntroductionDetailInfo.Dto> picDtos = menuVO.getDtoList();
        // Four-size menus get 4 columns and spacing 12, two-size menus get 2 columns and spacing
        // 12, and anything else gets 1 column with no spacing.
        int spanCount = 1;
        if (menuVO.isFourSizeType()) {
            spanCount = 4;
            horInterval = 12;
        } else if (menuVO.isTwoSizeType()) {
            horInterval = 12;
            spanCount = 2;
        } else {
            horInterval = 0;
        }
        getHolder().$(R.id.tv_header_title).text(menuVO.menuName);
        getHolder().$(R.id.v_title_interval_line).visible(!TextUtils.isNull(menuVO.menuSubTitle));
        getHolder().$(R.id.tv_describe_text).text(menuVO.menuSubTitle);
        // The previous decoration is removed before a new one is added, so repeated binds of a
        // recycled view keep only one. With spacing 12, the new decoration gets 6 as its first and
        // third arguments.
        mPrivilegePicsRV.removeItemDecoration(mPrivilegePicsItemDecoration);
        mPrivilegePicsItemDecoration = CustomItemDecoration.build(horInterval / 2,
                12, horInterval / 2, 0);
        mPrivilegePicsRV.addItemDecoration(mPrivilegePicsItemDecoration);
        mPrivilegePicsRV.setItemAnimator(null);
        mPrivilegePicsRV.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        mPrivilegePicsRV.setNestedScrollingEnabled(false);
        // Items are put last, so the picture rows are bound after the spacing, the columns and
        // mMenuVO are already updated.
        mPrivilegePicsAdapter.putItems(true, picDtos);
    }

    /**
     * 初始化权益图片列表
     */
    private void initPicsRecyclerView() {
        (this.mPrivilegePicsAdapter = new CommonAdapter<YSCardIntroductionDetailInfo.Dto>() {//初始化Adapter
            @Override
            public void bindView(CommonHolder holder, int viewType, View view, int position, YSCardIntroductionDetailInfo.Dto item) {
                // The height is computed from the current menu, the grid view and the spacing,
                // which is state shared by every row of the current bind.
                int picHeight = YSCardViewUtils.countMenuPrivilegeItemPicHeight(mMenuVO, mPrivilegePicsRV, horInterval);
                holder.$(R.id.rsiv_privilege_pic).heightPx(picHeight);
                holder.$(R.id.rsiv_privilege_pic).image(item.img);
            }
        }).layout(R.layout.yscard_layout_menu_privilege_tab_pics_item);
        this.mPrivilegePicsRV = getHolder().f(R.id.rv_privilege_grid, RecyclerView.class);
        this.mPrivilegePicsRV.setAdapter(this.mPrivilegePicsAdapter);
    }

}
