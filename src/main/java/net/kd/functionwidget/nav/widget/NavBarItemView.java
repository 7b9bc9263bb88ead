/*
 * Hosts one navigation bar item as a FrameLayout whose first child is configured from a
 * NavBarItemViewInfo. setViewInfo stores the info and runs updateView, which picks one update
 * method by the item's type. Text and icon items are written into the child directly, a search
 * child receives the nested ViewInfo, and other layouts receive the whole item through
 * IBaseViewInfoData. initRootView creates the child either from a View held in layoutRes or from a
 * layout id, and onDestroy forwards to the child at index 0 when it listens for it.
 */
package net.kd.functionwidget.nav.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;

public class NavBarItemView extends FrameLayout implements IView<WidgetHolder>, IBaseViewInfoData<NavBarItemViewInfo>, View.OnClickListener, OnDestroyListener {

    private WidgetHolder mHolder;

    public NavBarItemView(Context context) {
        this(context, null);
    }

    public NavBarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化
        init(attrs);
    }

    /**
     * Runs after super() and before init(attrs); mViewInfo is still null then, so getViewInfo
     * returns a fresh item of type None, and the updateView call from the constructor matches no
     * branch and changes nothing.
     */
    private NavBarItemViewInfo mViewInfo = getViewInfo();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {

        // Without a usable layoutRes there is no child to create, and null is returned.
        if (getViewInfo() == null || !ViewInfo.hasSetAttribute(getViewInfo().layoutRes)) {
            return null;
        }

        // A View in layoutRes is added only when it has no parent, since ViewGroup.addView throws
        // IllegalStateException for a view already attached elsewhere; the holder then wraps this
        // view.
        if (getViewInfo().layoutRes instanceof View) {
            if (((View) getViewInfo().layoutRes).getParent() == null) {
                addView((View) getViewInfo().layoutRes);
            }
            if (mHolder == null) {
                mHolder = WidgetHolder.initRootView(this);
            }
            return mHolder;
        }

        // Any other layoutRes must be an Integer layout id, or the cast throws ClassCastException.
        // The holder is created once and reused, so a later layoutRes change does not rebuild the
        // child here.
        if (mHolder == null) {
            mHolder = WidgetHolder.initRootView(
                    (int) getViewInfo().layoutRes,
                    this);
        }
        return mHolder;
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object source) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {

        updateView();
    }

    /**
     * 设置数据，并更新控件
     *
     * @param viewInfo 控件数据
     */
    @Override
    public NavBarItemView setViewInfo(NavBarItemViewInfo viewInfo) {

        // Null is ignored; otherwise the item is kept by reference and the child is refreshed at
        // once.
        if (viewInfo == null) {
            return this;
        }

        mViewInfo = viewInfo;

        initLayout();
        return this;
    }

    @Override
    public NavBarItemViewInfo getViewInfo() {
        // Never returns null: when no item is stored, a new default instance is returned without
        // being kept.
        if (mViewInfo == null) {
            return new NavBarItemViewInfo();
        }
        return mViewInfo;
    }

    public NavBarItemView updateView() {

        // Branches are tried in the order Text, Icon, Search, Other; a None type, or a Text or
        // Icon item whose layoutRes is null, matches none and leaves the child untouched.
        if (getViewInfo() == null) {
            return this;
        }

        // 文本
        if (getViewInfo().isText()) {
            updateTextView();
        }
        // 图标
        else if (getViewInfo().isIcon()) {
            updateIconView();
        }
        // 搜索框
        else if (getViewInfo().isSearch()) {
            updateSearchView();
        }
        // Tab
        // 用户个人信息
        // 其他布局
        else if (getViewInfo().isOther()) {
            updateOtherView();
        }

        return this;
    }

    public NavBarItemView updateTextView() {

        if (getViewInfo() == null) {
            return this;
        }

        // Each update method works on the holder's first child and only logs when there is none or
        // the type does not match.
        View view = getHolder().getFirstChild();
        if (view == null || !getViewInfo().isText()) {
            LogUtils.d(this, "Use this.updateTextView() need this.mViewInfo.isText() return true");
            return this;
        }

        CommonHolder holder = new CommonHolder(view);
        holder.text(ViewInfo.hasSetAttribute(mViewInfo.contentRes), mViewInfo.contentRes);
        holder.textSize(ViewInfo.hasSetAttribute(getViewInfo().textSize), getViewInfo().textSize);
        holder.textColorRes(ViewInfo.hasSetAttribute(getViewInfo().textColor), getViewInfo().textColor);
        // The typeface is set on every call: Blod gives DEFAULT_BOLD, and any other textStyle
        // resets it to DEFAULT.
        holder.textTypeface(getViewInfo().textStyle == NavBarItemViewInfo.Blod
                ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public NavBarItemView updateIconView() {

        if (getViewInfo() == null) {
            return this;
        }

        View view = getHolder().getFirstChild();
        if (view == null || !getViewInfo().isIcon()) {
            LogUtils.d(this, "Use this.updateIconView() need this.mViewInfo.isIcon() return true");
            return this;
        }

        CommonHolder holder = new CommonHolder(view);
        holder.image(
                ViewInfo.hasSetAttribute(getViewInfo().contentRes), getViewInfo().contentRes);
        return this;
    }

    public NavBarItemView updateSearchView() {

        if (getViewInfo() == null) {
            return this;
        }

        // 搜索框
        View view = getHolder().getFirstChild();
        if (view == null || !getViewInfo().isSearch()) {
            LogUtils.d(this, "Use this.updateSearchView() need this.mViewInfo.isSearch() return true");
            return this;
        }

        // NavBarItemSearchView also implements IBaseViewInfoData, so it is tested first and
        // receives the nested ViewInfo rather than the item itself; it ignores anything that is
        // not a NavBarItemSearchViewInfo.
        if (view instanceof NavBarItemSearchView) {
            ((NavBarItemSearchView) view).setViewInfo(getViewInfo().getViewInfo());
        }
        else if (view instanceof IBaseViewInfoData) {
            ((IBaseViewInfoData) view).setViewInfo(getViewInfo());
        }
        return this;
    }

    public NavBarItemView updateOtherView() {

        if (getViewInfo() == null) {
            return this;
        }

        // 其他布局数据
        View view = getHolder().getFirstChild();
        if (view == null || !getViewInfo().isOther()) {
            LogUtils.d(this, "Use this.updateSearchView() need this.mViewInfo.isOther() return true");
            return this;
        }

        // Children that do not implement IBaseViewInfoData are left as they are.
        if (view instanceof IBaseViewInfoData) {
            ((IBaseViewInfoData) view).setViewInfo(getViewInfo());
        }
        return this;
    }

    @Override
    public void onDestroy() {

        if (getChildCount() == 0) {
            return;
        }

        // Only the child at index 0 is notified, and only when it implements OnDestroyListener.
        if (getChildAt(0) instanceof OnDestroyListener) {
            ((OnDestroyListener) getChildAt(0)).onDestroy();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
