/*
 * Hosts the vertical list of benefit menus, one YSCardMenuPrivilegeTabItemView per MenuVO, and
 * exposes that list through getMenuItemRecyclerView so a tab strip can follow it.
 * setIntroductionContent replaces the list items and reports through OnListener whether any menus
 * exist. The adapter is created in each constructor before init, because initListView attaches it
 * during initLayout.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.functionwidget.recycler.layoutmanager.ScrollFixedLayoutManager;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.yscard.R;

/**
 * 权益说明菜单内容列表部分
 */
public class YSCardMenuPrivilegeTabView extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder mHolder;
    private RecyclerView mMenuRecyclerView;//菜单滑动列表控件
    private CommonQuickAdapter<YSCardIntroductionDetailInfo.MenuVO> mMenuQuickAdapter;
    private YSCardIntroductionDetailInfo.Content mContent;
    private OnListener mListener;

    public YSCardMenuPrivilegeTabView(@NonNull Context context) {
        super(context);
        this.mHolder = getHolder();
        mMenuQuickAdapter = new CommonQuickAdapter<>();
        init(null);
    }

    public YSCardMenuPrivilegeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        mMenuQuickAdapter = new CommonQuickAdapter<>();
        init(attrs);
    }

    public YSCardMenuPrivilegeTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        mMenuQuickAdapter = new CommonQuickAdapter<>();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_menu_privilege_tab, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        this.initLayout();
        this.initEvent();
        this.initData();
    }

    @Override
    public void initLayout() {
        this.initListView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * 初始化菜单列表
     */
    public void initListView() {
        mMenuRecyclerView = getHolder().f(R.id.rv_menu_privileged, RecyclerView.class);
        // Rows use the item view class given here, and that class implements IBindView for MenuVO,
        // so each row receives its menu through bindView.
        mMenuQuickAdapter.layout(YSCardMenuPrivilegeTabItemView.class);
        mMenuRecyclerView.setItemAnimator(null);
        mMenuRecyclerView.setLayoutManager(new ScrollFixedLayoutManager(getContext(), RecyclerView.VERTICAL));
        mMenuRecyclerView.setAdapter(mMenuQuickAdapter);
    }

    /**
     * 获取菜单列表控件
     *
     * @return
     */
    public RecyclerView getMenuItemRecyclerView() {
        // This returns null until initListView has run; the constructors run it, so after
        // construction it is the rv_menu_privileged view.
        return mMenuRecyclerView;
    }

    /**
     * 设置菜单数据
     *
     * @param content
     */
    public void setIntroductionContent(YSCardIntroductionDetailInfo.Content content) {
        this.mContent = content;
        this.updateView();
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnListener(OnListener listener) {
        this.mListener = listener;
    }

    /**
     * 更新UI
     */
    private void updateView() {
        this.updateListView();
    }

    /**
     * 更新内容列表
     */
    private void updateListView() {
        // Null content, a null menu list and an empty list are all treated as empty. In that case
        // an empty ArrayList is put, so the adapter never receives null, and the listener is told
        // false. With three menus, the three MenuVOs are put and the listener gets true.
        boolean menuEmpty = mContent == null || mContent.menuVOList == null || mContent.menuVOList.isEmpty();
        List<YSCardIntroductionDetailInfo.MenuVO> datas = menuEmpty ? new ArrayList<>() : mContent.menuVOList;
        mMenuQuickAdapter.putItems(true, datas);
        // A listener set after setIntroductionContent misses that status, so it has to be
        // registered first.
        if (mListener != null) {
            mListener.onStatusChange(!menuEmpty);
        }
    }

    /**
     * 数据状态监听器
     */
    public interface OnListener {
        /**
         * hasData is true only when the content has at least one menu.
         */
        void onStatusChange(boolean hasData);
    }
}
