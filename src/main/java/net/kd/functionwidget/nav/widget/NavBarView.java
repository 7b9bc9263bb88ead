/*
 * Builds a title bar out of seven slots (center, left 1–3, right 1–3), each a NavBarItemView child
 * with a fixed id. The constructor reads XML attributes into one NavBarViewInfo, with one
 * NavBarItemViewInfo per slot. It then pushes each slot's info into its child view, showing or
 * hiding it, registers click handling on the six side slots, and applies the background from
 * NavWidgetManager. Clicks go first to an optional OnNavBarItemClickListener; when nothing
 * consumes a left1 click, the host activity is finished. A slot whose info is a search item (left3
 * or center) carries extra search settings and owns a NavBarItemSearchView that is reachable and
 * destroyable through this bar.
 */
package net.kd.functionwidget.nav.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.functionwidget.R;
import net.kd.functionwidget.nav.NavWidgetManager;
import net.kd.functionwidget.nav.bean.NavBarItemSearchViewInfo;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.bean.NavBarViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.listener.OnNavBarItemSearchViewListener;

/**
 * 标题栏
 */
public class NavBarView extends FrameLayout implements IWidget<WidgetHolder>, IBaseViewInfoData<NavBarViewInfo>, View.OnClickListener, OnDestroyListener {

    /**
     * Optional click callback; while null, interceptClick consumes nothing and onClick falls back
     * to its default handling.
     */
    protected OnNavBarItemClickListener mListener;
    private WidgetHolder mHolder;
    /**
     * Holds the per-slot infos that initAttr fills and updateItemView reads; setViewInfo replaces
     * it as a whole.
     */
    private NavBarViewInfo mViewInfo;

    public NavBarView(Context context) {
        this(context, null);
    }

    public NavBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stores the holder once so that later getHolder calls pass it back in instead of starting
        // from null.
        mHolder = getHolder();
        // This must run before init: while mViewInfo is null, getViewInfo hands out a fresh
        // NavBarViewInfo on every call, so the slot infos written in initAttr would not be kept.
        mViewInfo = getViewInfo();
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.function_nav_widget_nav_bar, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NavBarView);

        int centerText = typedArray.getResourceId(R.styleable.NavBarView_nbv_centerText, -666);
        int centerTextSize = NavWidgetManager.getTextSize((int) typedArray.getDimension(R.styleable.NavBarView_nbv_centerTextSize, -666));
        int centerTextColor = NavWidgetManager.getTextColor(typedArray.getResourceId(R.styleable.NavBarView_nbv_centerTextColor, -666));
        int centerIcon = typedArray.getResourceId(R.styleable.NavBarView_nbv_centerIcon, -666);
        int centerLayoutRes = typedArray.getResourceId(R.styleable.NavBarView_nbv_centerLayoutRes, -666);
        // The center type defaults to 1 and the left1 and right1 types default to 7, so those
        // slots can build without XML; every other type defaults to 0, and buildLayoutItemInfo
        // returns null for 0.
        int centerType = typedArray.getInt(R.styleable.NavBarView_nbv_centerType, 1);
        int centerTextStyle = typedArray.getInt(R.styleable.NavBarView_nbv_centerTextStyle, 0);
        // Center text survives only for types 7 and 1. For example, type 3 with text set drops the
        // text, so the center falls through to its icon, then its layout, then the default search
        // layout.
        if (centerType != 7 && centerType != 1) {
            centerText = -666;
        }

        int left1Text = typedArray.getResourceId(R.styleable.NavBarView_nbv_left1_Text, -666);
        int left1Icon = typedArray.getResourceId(R.styleable.NavBarView_nbv_left1_Icon, -666);
        int left1Type = typedArray.getInt(R.styleable.NavBarView_nbv_left1_Type, 7);
        typedArray.getInt(R.styleable.NavBarView_nbv_left1_TextStyle, 0);
        // Only types 7 and 2 keep a left1 icon, mapped through NavWidgetManager.getLeftIcon1Res.
        // With no XML at all the type is 7, so getLeftIcon1Res(-666) decides the icon; any other
        // type clears it.
        if (left1Type != 7 && left1Type != 2) {
            left1Icon = -666;
        } else {
            left1Icon = NavWidgetManager.getLeftIcon1Res(left1Icon);
        }
        int left1LayoutRes = typedArray.getResourceId(R.styleable.NavBarView_nbv_left1_LayoutRes, -666);

        int left2Text = typedArray.getResourceId(R.styleable.NavBarView_nbv_left2_Text, -666);
        int left2TextSize = NavWidgetManager.getTextSize((int) typedArray.getDimension(R.styleable.NavBarView_nbv_left2_TextSize, -666));
        int left2TextColor = NavWidgetManager.getTextColor(typedArray.getResourceId(R.styleable.NavBarView_nbv_left2_TextColor, -666));
        int left2Icon = typedArray.getResourceId(R.styleable.NavBarView_nbv_left2_Icon, -666);
        int left2Type = typedArray.getInt(R.styleable.NavBarView_nbv_left2_Type, 0);
        int left2TextStyle = typedArray.getInt(R.styleable.NavBarView_nbv_left2_TextStyle, 0);
        int left2LayoutRes = typedArray.getResourceId(R.styleable.NavBarView_nbv_left2_LayoutRes, -666);

        int left3Type = typedArray.getInt(R.styleable.NavBarView_nbv_left3_Type, 0);
        int left3LayoutRes = typedArray.getResourceId(R.styleable.NavBarView_nbv_left3_LayoutRes, -666);

        int right1Text = typedArray.getResourceId(R.styleable.NavBarView_nbv_right1_Text, -666);
        int right1Icon = typedArray.getResourceId(R.styleable.NavBarView_nbv_right1_Icon, -666);
        int right1Type = typedArray.getInt(R.styleable.NavBarView_nbv_right1_Type, 7);
        int right1TextStyle = typedArray.getInt(R.styleable.NavBarView_nbv_right1_TextStyle, 0);
        int right1TextSize = NavWidgetManager.getTextSize((int) typedArray.getDimension(R.styleable.NavBarView_nbv_right1_TextSize, -666));
        int right1TextColor = NavWidgetManager.getTextColor(typedArray.getResourceId(R.styleable.NavBarView_nbv_right1_TextColor, -666));
        int right1LayoutRes = typedArray.getResourceId(R.styleable.NavBarView_nbv_right1_LayoutRes, -666);

        int right2Text = typedArray.getResourceId(R.styleable.NavBarView_nbv_right2_Text, -666);
        int right2Icon = typedArray.getResourceId(R.styleable.NavBarView_nbv_right2_Icon, -666);
        int right2Type = typedArray.getInt(R.styleable.NavBarView_nbv_right2_Type, 0);
        int right2TextStyle = typedArray.getInt(R.styleable.NavBarView_nbv_right2_TextStyle, 0);
        int right2TextSize = NavWidgetManager.getTextSize((int) typedArray.getDimension(R.styleable.NavBarView_nbv_right2_TextSize, -666));
        int right2TextColor = NavWidgetManager.getTextColor(typedArray.getResourceId(R.styleable.NavBarView_nbv_right2_TextColor, -666));
        int right2LayoutRes = typedArray.getResourceId(R.styleable.NavBarView_nbv_right2_LayoutRes, -666);

        int right3Text = typedArray.getResourceId(R.styleable.NavBarView_nbv_right3_Text, -666);
        int right3Icon = typedArray.getResourceId(R.styleable.NavBarView_nbv_right3_Icon, -666);
        int right3Type = typedArray.getInt(R.styleable.NavBarView_nbv_right3_Type, 0);
        int right3TextStyle = typedArray.getInt(R.styleable.NavBarView_nbv_right3_TextStyle, 0);
        int right3TextSize = NavWidgetManager.getTextSize((int) typedArray.getDimension(R.styleable.NavBarView_nbv_right3_TextSize, -666));
        int right3TextColor = NavWidgetManager.getTextColor(typedArray.getResourceId(R.styleable.NavBarView_nbv_right3_TextColor, -666));
        int right3LayoutRes = typedArray.getResourceId(R.styleable.NavBarView_nbv_right3_LayoutRes, -666);

        typedArray.getBoolean(R.styleable.NavBarView_nbv_notSetDefaultBg, false);

        // Only the center and left3 slots go through checkSearchTypeAtrr, so only they can end up
        // with search settings.
        getViewInfo().centerInfo = buildLayoutItemInfo(centerText, centerIcon, centerTextColor, centerTextSize, centerLayoutRes, centerType, "center", centerTextStyle);
        checkSearchTypeAtrr(getViewInfo().centerInfo, typedArray, -666);

        // Left1 has text or icon first; only when both are missing does it fall back to a layout
        // item, whose type comes from NavBarItemViewInfo.setTypeDefaultOtherLayout(left1Type).
        // setTypeDefaultSelf is then applied to whichever info was built.
        getViewInfo().left1Info = buildTextIconItemInfo(left1Text, left1Icon, "left1");
        if (getViewInfo().left1Info == null) {
            getViewInfo().left1Info = buildLayoutItemInfo(left1LayoutRes, NavBarItemViewInfo.setTypeDefaultOtherLayout(left1Type), "left1");
        }
        if (getViewInfo().left1Info != null) {
            getViewInfo().left1Info.setTypeDefaultSelf(left1Type);
        }

        getViewInfo().left2Info = buildTextIconItemInfo(left2Text, left2Icon, left2TextColor, left2TextSize, "left2", left2TextStyle);
        if (getViewInfo().left2Info == null) {
            getViewInfo().left2Info = buildLayoutItemInfo(left2LayoutRes, NavBarItemViewInfo.setTypeDefaultOtherLayout(left2Type), "left2");
        }
        if (getViewInfo().left2Info != null) {
            getViewInfo().left2Info.setTypeDefaultSelf(left2Type);
        }

        // Left3 has no text or icon path; with its default type 0 it stays null unless a type is
        // set in XML.
        getViewInfo().left3Info = buildLayoutItemInfo(left3LayoutRes, left3Type, "left3");
        checkSearchTypeAtrr(getViewInfo().left3Info, typedArray, -666);

        getViewInfo().right1Info = buildTextIconItemInfo(right1Text, right1Icon, right1TextColor, right1TextSize, "right1", right1TextStyle);
        if (getViewInfo().right1Info == null) {
            getViewInfo().right1Info = buildLayoutItemInfo(right1LayoutRes, NavBarItemViewInfo.setTypeDefaultOtherLayout(right1Type), "right1");
        }

        getViewInfo().right2Info = buildTextIconItemInfo(right2Text, right2Icon, right2TextColor, right2TextSize, "right2", right2TextStyle);
        if (getViewInfo().right2Info == null) {
            getViewInfo().right2Info = buildLayoutItemInfo(right2LayoutRes, NavBarItemViewInfo.setTypeDefaultOtherLayout(right2Type), "right2");
        }
        if (getViewInfo().right2Info != null) {
            getViewInfo().right2Info.setTypeDefaultSelf(right2Type);
        }

        getViewInfo().right3Info = buildTextIconItemInfo(right3Text, right3Icon, right3TextColor, right3TextSize, "right3", right3TextStyle);
        if (getViewInfo().right3Info == null) {
            getViewInfo().right3Info = buildLayoutItemInfo(right3LayoutRes, NavBarItemViewInfo.setTypeDefaultOtherLayout(right3Type), "right3");
        }
        if (getViewInfo().right3Info != null) {
            getViewInfo().right3Info.setTypeDefaultSelf(right3Type);
        }

        // Recycled last because checkSearchTypeAtrr reads further search attributes from the same
        // array during this method.
        typedArray.recycle();
    }

    @Override
    public void initLayout() {
        updateCenterItemView();
        updateLeft1ItemView();
        updateLeft2ItemView();
        updateLeft3ItemView();
        updateRight1ItemView();
        updateRight2ItemView();
        updateRight3ItemView();

        new CommonHolder(this)
                .bgColorOrRes(NavWidgetManager.isColorBg(), NavWidgetManager.getBg());

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.niv_left_1).listener(this);
        getHolder().$(R.id.niv_left_2).listener(this);
        getHolder().$(R.id.niv_left_3).listener(this);
        getHolder().$(R.id.niv_right_1).listener(this);
        getHolder().$(R.id.niv_right_2).listener(this);
        getHolder().$(R.id.niv_right_3).listener(this);
    }

    @Override
    public void onClick(View v) {
        if (interceptClick(v, getItemInfo(v.getId()))) {
            return;
        }
        if (v.getId() == R.id.niv_left_1) {
            getHolder().finishActivity();
        }
    }

    @Override
    public NavBarViewInfo getViewInfo() {
        // Callers that write into the returned object only change the bar once mViewInfo is
        // non-null, which the constructor ensures.
        return mViewInfo == null ? new NavBarViewInfo() : mViewInfo;
    }

    @Override
    public NavBarView setViewInfo(NavBarViewInfo viewInfo) {
        // A null argument is ignored and the current infos stay displayed.
        if (viewInfo == null) {
            return this;
        }
        mViewInfo = viewInfo;
        // Re-renders all seven slots and the background; click listeners stay registered, since
        // the child views are the same.
        initLayout();
        return this;
    }

    @Override
    public void onDestroy() {
        // Only a search slot's item view is destroyed; if neither left3 nor center is a search
        // item, this does nothing.
        NavBarItemView navBarItemView = findNavBarItemSearchView();
        if (getHolder() == null || navBarItemView == null) {
            return;
        }
        navBarItemView.onDestroy();
    }

    public NavBarItemView getCenterNavBarItemView() {
        return getHolder().f(R.id.niv_center);
    }

    public NavBarItemView getLeft1NavBarItemView() {
        return getHolder().f(R.id.niv_left_1);
    }

    public NavBarItemView getLeft2NavBarItemView() {
        return getHolder().f(R.id.niv_left_2);
    }

    public NavBarItemView getLeft3NavBarItemView() {
        return getHolder().f(R.id.niv_left_3);
    }

    public NavBarItemView getRight1NavBarItemView() {
        return getHolder().f(R.id.niv_right_1);
    }

    public NavBarItemView getRight2NavBarItemView() {
        return getHolder().f(R.id.niv_right_2);
    }

    public NavBarItemView getRight3NavBarItemView() {
        return getHolder().f(R.id.niv_right_3);
    }

    public NavBarItemSearchView getNavBarItemSearchView() {
        NavBarItemView navBarItemView = findNavBarItemSearchView();
        if (navBarItemView == null) {
            return null;
        }
        // The search view is expected to be the first child of the slot's item view; any other
        // child type yields null.
        View view = navBarItemView.getChildAt(0);
        if (view instanceof NavBarItemSearchView) {
            return (NavBarItemSearchView) view;
        } else {
            return null;
        }
    }

    /**
     * Has no effect when no search slot exists, or when its first child is not a
     * NavBarItemSearchView, so call it after the view info that defines the search slot is in
     * place.
     */
    public NavBarView setOnNavBarItemSearchViewListener(OnNavBarItemSearchViewListener listener) {
        NavBarItemSearchView navBarItemSearchView = getNavBarItemSearchView();
        if (navBarItemSearchView != null) {
            navBarItemSearchView.setOnNavBarItemSearchViewListener(listener);
        }
        return this;
    }


    public NavBarView setOnNavBarItemClickListener(OnNavBarItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public NavBarView updateRight3ItemView() {
        updateItemView(getViewInfo().right3Info, R.id.niv_right_3);
        return this;
    }

    public NavBarView updateRight2ItemView() {
        updateItemView(getViewInfo().right2Info, R.id.niv_right_2);
        return this;
    }

    public NavBarView updateRight1ItemView() {
        updateItemView(getViewInfo().right1Info, R.id.niv_right_1);
        return this;
    }

    public NavBarView updateLeft3ItemView() {
        updateItemView(getViewInfo().left3Info, R.id.niv_left_3);
        return this;
    }

    private NavBarView updateLeft2ItemView() {
        updateItemView(getViewInfo().left2Info, R.id.niv_left_2);
        return this;
    }

    public NavBarView updateLeft1ItemView() {
        updateItemView(getViewInfo().left1Info, R.id.niv_left_1);
        return this;
    }

    public NavBarView updateCenterItemView() {
        updateItemView(getViewInfo().centerInfo, R.id.niv_center);
        return this;
    }

    public NavBarView setCenterText(Object o) {
        // Pushes the new center info straight into the center view without updateItemView, so the
        // slot's visibility is left as it was.
        getViewInfo().setCenterText(o);
        getHolder().f(R.id.niv_center, NavBarItemView.class).setViewInfo(getViewInfo().centerInfo);
        return this;
    }

    /**
     * Maps a slot id to its info; any id not listed, including the center id, falls back to
     * centerInfo.
     */
    private NavBarItemViewInfo getItemInfo(int viewId) {
        if (viewId == R.id.niv_left_1) {
            return getViewInfo().left1Info;
        }
        if (viewId == R.id.niv_left_2) {
            return getViewInfo().left2Info;
        }
        if (viewId == R.id.niv_left_3) {
            return getViewInfo().left3Info;
        }
        if (viewId == R.id.niv_right_1) {
            return getViewInfo().right1Info;
        }
        if (viewId == R.id.niv_right_2) {
            return getViewInfo().right2Info;
        }
        if (viewId == R.id.niv_right_3) {
            return getViewInfo().right3Info;
        }
        return getViewInfo().centerInfo;
    }

    /**
     * Only left1 and right1 return the listener's result, so only those two clicks can be
     * consumed. The other slots' callbacks run and false is returned. The callbacks are matched by
     * id, so exactly one runs per click.
     */
    protected boolean interceptClick(View v, NavBarItemViewInfo viewInfo) {
        if (mListener == null) {
            return false;
        }
        if (v.getId() == R.id.niv_center) {
            mListener.onCenterClick(v, viewInfo);
        }
        if (v.getId() == R.id.niv_left_1) {
            return mListener.onLeft1Click(v, viewInfo);
        }
        if (v.getId() == R.id.niv_left_2) {
            mListener.onLeft2Click(v, viewInfo);
        }
        if (v.getId() == R.id.niv_left_3) {
            mListener.onLeft3Click(v, viewInfo);
        }
        if (v.getId() == R.id.niv_right_1) {
            return mListener.onRight1Click(v, viewInfo);
        }
        if (v.getId() == R.id.niv_right_2) {
            mListener.onRight2Click(v, viewInfo);
        }
        if (v.getId() == R.id.niv_right_3) {
            mListener.onRight3Click(v, viewInfo);
        }
        return false;
    }

    /**
     * Text wins over icon; when neither is set, null tells the caller to try a layout item
     * instead. This two-resource form uses only the text defaults from NavWidgetManager, with no
     * color, size or style.
     */
    private NavBarItemViewInfo buildTextIconItemInfo(int txtRes, int iconRes, String tag) {
        if (ViewInfo.hasSetAttribute(txtRes)) {
            return NavBarItemViewInfo.buildText(txtRes, NavWidgetManager.getTextLayoutRes(), tag);
        } else if (ViewInfo.hasSetAttribute(iconRes)) {
            return NavBarItemViewInfo.buildIcon(iconRes, NavWidgetManager.getIconLayoutRes(), tag);
        }
        return null;
    }

    /**
     * Same priority as the short form, but a text item also carries the color, size and style read
     * from XML.
     */
    private NavBarItemViewInfo buildTextIconItemInfo(int txtRes, int iconRes, int textColor, int textSize, String tag, int textStyle) {
        if (ViewInfo.hasSetAttribute(txtRes)) {
            return NavBarItemViewInfo.buildText(txtRes, NavWidgetManager.getTextLayoutRes(), textColor, textSize, tag, textStyle);
        } else if (ViewInfo.hasSetAttribute(iconRes)) {
            return NavBarItemViewInfo.buildIcon(iconRes, NavWidgetManager.getIconLayoutRes(), tag);
        }
        return null;
    }

    /**
     * Type 0 always yields null, even with a layout set. A set layout is used with its type as
     * given. A missing layout builds something only for type 3, which gets the default search
     * layout; any other type with no layout yields null.
     */
    private NavBarItemViewInfo buildLayoutItemInfo(int layoutRes, int type, String tag) {
        if (type == 0) {
            return null;
        } else if (ViewInfo.hasSetAttribute(layoutRes)) {
            return NavBarItemViewInfo.build(layoutRes, type, tag);
        } else if (ViewInfo.notSetAttribute(layoutRes) && type == 3) {
            // no custom layout given for the search type: use the default search layout
            return NavBarItemViewInfo.build(NavWidgetManager.getSearchLayoutRes(), type, tag);
        }
        return null;
    }

    /**
     * Center priority: type 0 gives null, then text, then icon, then the layout rules. For
     * example, type 1 with only an icon set builds an icon item, and the layout resource is
     * ignored.
     */
    private NavBarItemViewInfo buildLayoutItemInfo(int centerText, int centerIcon, int centerTextColor, int centerTextSize,
                                                   int centerLayoutRes, int centerType, String tag, int centerTextStyle) {
        if (centerType == 0) {
            return null;
        } else if (ViewInfo.hasSetAttribute(centerText)) {
            return NavBarItemViewInfo.buildText(centerText, NavWidgetManager.getTextLayoutRes(), centerTextColor, centerTextSize, tag, centerTextStyle);
        } else if (ViewInfo.hasSetAttribute(centerIcon)) {
            return NavBarItemViewInfo.buildIcon(centerIcon, NavWidgetManager.getIconLayoutRes(), tag);
        }
        return buildLayoutItemInfo(centerLayoutRes, centerType, tag);
    }

    private void updateItemView(NavBarItemViewInfo itemViewInfo, int viewId) {
        // A null or none info hides the slot with GONE, except left3, which keeps whatever
        // visibility it already has.
        if (itemViewInfo == null) {
            if (viewId != R.id.niv_left_3) {
                getHolder().$(viewId).visible(View.GONE);
            }
            return;
        }
        if (itemViewInfo.isNone()) {
            if (viewId != R.id.niv_left_3) {
                getHolder().$(viewId).visible(View.GONE);
            }
            return;
        }
        // Made visible first so that a slot hidden by an earlier pass reappears when setViewInfo
        // supplies new content.
        getHolder().$(viewId).visible(View.VISIBLE);
        getHolder().f(viewId, NavBarItemView.class).setViewInfo(itemViewInfo);
    }

    private void checkSearchTypeAtrr(NavBarItemViewInfo navBarItemViewInfo, TypedArray typedArray, int defRes) {
        // Returns early for null infos and for non-search items, so only search slots get a
        // NavBarItemSearchViewInfo.
        if (navBarItemViewInfo == null || typedArray == null) {
            return;
        }
        if (!navBarItemViewInfo.isSearch()) {
            return;
        }
        NavBarItemSearchViewInfo viewInfo = new NavBarItemSearchViewInfo();
        // The left search icon is shown by default and the right one is hidden by default. Every
        // other search value falls back to defRes, -666 here, when absent.
        viewInfo.showLeftIcon = typedArray.getBoolean(R.styleable.NavBarView_nbv_showSearchLeftIcon, true);
        viewInfo.leftIcon = typedArray.getResourceId(R.styleable.NavBarView_nbv_searchLeftIcon, defRes);
        viewInfo.leftIconLeftPadding = (int) typedArray.getDimension(R.styleable.NavBarView_nbv_searchLeftIconLeftPadding, defRes);
        viewInfo.showRightIcon = typedArray.getBoolean(R.styleable.NavBarView_nbv_showSearchRightIcon, false);
        viewInfo.rightIcon = typedArray.getResourceId(R.styleable.NavBarView_nbv_searchRightIcon, defRes);
        viewInfo.rightIconRightPadding = (int) typedArray.getDimension(R.styleable.NavBarView_nbv_searchRightIconRightPadding, defRes);
        viewInfo.bg = typedArray.getResourceId(R.styleable.NavBarView_nbv_searchBg, defRes);
        viewInfo.width = (int) typedArray.getDimension(R.styleable.NavBarView_nbv_searchWidth, defRes);
        viewInfo.height = (int) typedArray.getDimension(R.styleable.NavBarView_nbv_searchHeight, defRes);
        viewInfo.leftMargin = (int) typedArray.getDimension(R.styleable.NavBarView_nbv_searchLeftMargin, defRes);
        viewInfo.rightMargin = (int) typedArray.getDimension(R.styleable.NavBarView_nbv_searchRightMargin, defRes);
        viewInfo.inputBg = typedArray.getResourceId(R.styleable.NavBarView_nbv_searchInputBg, defRes);
        // The input text size is read as a dimension and converted through ViewInfoUtils.pxTodp.
        // An absent size sends the -666 default through the same conversion.
        viewInfo.inputTextSize = ViewInfoUtils.pxTodp(typedArray.getDimension(R.styleable.NavBarView_nbv_searchInputTextSize, defRes));
        viewInfo.inputTextColor = typedArray.getResourceId(R.styleable.NavBarView_nbv_searchInputTextColor, defRes);
        viewInfo.inputHintText = typedArray.getResourceId(R.styleable.NavBarView_nbv_searchInputHintText, defRes);
        viewInfo.inputHintTextColor = typedArray.getResourceId(R.styleable.NavBarView_nbv_searchInputHintTextColor, defRes);
        navBarItemViewInfo.setViewInfo(viewInfo);
    }


    private NavBarItemView findNavBarItemSearchView() {
        // Left3 is checked before center, so if both are search items, left3's view is the one
        // returned, listened to and destroyed.
        if (getViewInfo().left3Info != null && getViewInfo().left3Info.isSearch()) {
            return getLeft3NavBarItemView();
        }
        if (getViewInfo().centerInfo != null && getViewInfo().centerInfo.isSearch()) {
            return getCenterNavBarItemView();
        }
        return null;
    }
}
