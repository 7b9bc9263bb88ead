/*
 * Builds a bar of equally weighted tabs, each pairing a text with an icon, and reports taps to a
 * listener. XML attributes are collected into a TabsStyleInfo during construction, while texts and
 * icons arrive later through setTabsInfo. Nothing is drawn until both exist, and each change
 * rebuilds all children through initLayout. Every tab container stores its index as a view tag,
 * which onClick reads to record the selected position and hand the new and previous TabInfo to the
 * listener. updateTheme rescales height, text and icons from a ThemeInfo and then rebuilds.
 */
package net.vellarex.club.test.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.kd.librarysketch.RoundSketchImageView;

import net.kd.baselog.LogUtils;
import net.kd.basetheme.listener.ITheme;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IBaseWidget;
import net.kd.modeltheme.bean.ThemeInfo;
import net.vellarex.club.test.R;
import net.vellarex.club.test.bean.TabInfo;
import net.vellarex.club.test.bean.TabsInfo;
import net.vellarex.club.test.bean.TabsStyleInfo;

/**
 * 可配置文字与图标的Tab栏
 */
public class TabsView extends LinearLayout implements IBaseWidget, View.OnClickListener, ITheme<ThemeInfo>{

    /* 选中的位置 */
    private int mPosition;
    /* 样式类 */
    private TabsStyleInfo mTabsStyleInfo;
    /* Tab配置类 */
    private TabsInfo mTabsInfo;
    /* 状态监听器 */
    private OnPageChangeListener mChangeListener;
    /**
     * TabInfo built on the previous click and passed as lastTabInfo on the next one; it is null
     * until the first click, so the first callback receives null.
     */
    private TabInfo mLastTabInfo;

    public TabsView(Context context) {this(context, null);}

    public TabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so attributes are read once per instance; mTabsInfo is
     * still null at this point, so no tabs exist until setTabsInfo.
     */
    public TabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object attrs) {
        // Must run before initLayout, because it creates mTabsStyleInfo and sets mPosition from
        // the initial position attribute.
        initAttr((AttributeSet) attrs);

        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TabsView);

        int textColor = typedArray.getResourceId(R.styleable.TabsView_tsv_textColor, 0);
        // Selected values default to their unselected counterparts, so setting only tsv_textColor
        // or tsv_iconSize styles both states alike.
        int selTextColor = typedArray.getResourceId(R.styleable.TabsView_tsv_selTextColor, textColor);
        float textSize = typedArray.getDimension(R.styleable.TabsView_tsv_textSize, 0);
        float selTextSize = typedArray.getDimension(R.styleable.TabsView_tsv_selTextSize, textSize);
        float paddingTop = typedArray.getDimension(R.styleable.TabsView_tsv_paddingTop, 0);
        float textIconInterval = typedArray.getDimension(R.styleable.TabsView_tsv_textIconInterval, 0);
        float iconSize = typedArray.getDimension(R.styleable.TabsView_tsv_iconSize, 0);
        float selIconSize = typedArray.getDimension(R.styleable.TabsView_tsv_selIconSize, iconSize);
        float centerIconSize = typedArray.getDimension(R.styleable.TabsView_tsv_centerIconSize, 0);
        float centerSelIconSize = typedArray.getDimension(R.styleable.TabsView_tsv_centerSelIconSize, centerIconSize);
        // iconLocation defaults to 1 while the other integer attributes default to 0;
        // TabsStyleInfo interprets these values.
        int iconLocation = typedArray.getInt(R.styleable.TabsView_tsv_iconLocation, 1);
        int iconScaleType = typedArray.getInt(R.styleable.TabsView_tsv_iconScaleType, 0);
        int initPosition = typedArray.getInt(R.styleable.TabsView_tsv_initPosition, 0);
        int orientation = typedArray.getInt(R.styleable.TabsView_tsv_orientation, 0);

        TabsStyleInfo info = mTabsStyleInfo = TabsStyleInfo.build();
        info.setPaddingTop((int) paddingTop);
        info.setTextIconInterval((int)textIconInterval);
        // Text sizes are read in pixels and pass through ResUtils.pxTodp before storage, since
        // buildTabText later hands them to TextView.setTextSize(float), which reads sp rather than
        // pixels.
        info.setTextSize((int) ResUtils.pxTodp(textSize), (int) ResUtils.pxTodp(selTextSize));
        info.setTextColor(textColor, selTextColor);
        info.setIconSize((int) iconSize, (int) selIconSize);
        info.setCenterIconSize((int) centerIconSize, (int) centerSelIconSize);
        info.setIconLocation(iconLocation);
        info.setIconScaleType(iconScaleType);
        info.setInitPosition(initPosition);
        info.setOrientation(orientation);
        // Besides storing the style, this resets mPosition to the initial position attribute.
        setTabsStyleInfo(mTabsStyleInfo);
    }

    @Override
    public void initLayout() {
        removeAllViews();
        // Old children are removed first so every call rebuilds from scratch; during construction
        // mTabsInfo is null, so the view stays empty here.
        if(mTabsInfo == null || mTabsStyleInfo == null){
            return;
        }
        View child;
        ViewGroup parent;

        // 设置每一个item占 总的比重
        setWeightSum(getTabCount());
        // 设置整体布局方向
        setOrientation(mTabsStyleInfo.isHorizontal() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        // One tab per text; each tab gets weight 1 against a weight sum equal to the tab count, so
        // four tabs each take a quarter of the bar.
        for(int i = 0; i <  mTabsInfo.texts.size(); i++){
            // tab的父容器
            parent = buildTab(i, mTabsStyleInfo.isHorizontal(), mTabsStyleInfo);

            child = buildTabText(i, isCurrentPosition(i), mTabsInfo, mTabsStyleInfo);
            View tabTextIconInterval = buildTextIconInterval(i, mTabsStyleInfo.isIconLocationLeftRight(), mTabsStyleInfo);
            View tabIcon = buildTabIcon(i, isCurrentPosition(i), mTabsInfo, mTabsStyleInfo);
            // Text comes before the icon only for right/bottom placement; for a centered icon the
            // tab is a FrameLayout, so its three children overlap instead of lining up.
            if(isAddTextFirst()){
                parent.addView(child);
                parent.addView(tabTextIconInterval);
                parent.addView(tabIcon);
            }else{
                parent.addView(tabIcon);
                parent.addView(tabTextIconInterval);
                parent.addView(child);
            }
            addView(parent);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored entirely and mPosition is left unchanged.
        if(mChangeListener == null){
            return;
        }
        int lastPosition = mPosition;
        // The index comes from the tag buildTab stored on the tapped container; the previous
        // position is saved first so the listener gets both.
        mPosition = (int) v.getTag(R.id.item_position);
        TabInfo tabInfo = buildTabInfo(mPosition, mTabsInfo);
        mChangeListener.onPageSelected(mPosition, lastPosition, tabInfo, mLastTabInfo);
        mLastTabInfo = tabInfo;

    }

    @Override
    public TabsView updateTheme(ThemeInfo info) {
        // Requires the view to already hold margin-compatible layout params from its parent, and
        // setTabsInfo to have been called, since mTabsInfo is dereferenced below.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Base height is 50dp in pixels times scale2; for example scale2 1.2 yields the pixel size
        // of 60dp.
        params.height = (int) (ResUtils.dpToPx(50) * info.scale2);
        LogUtils.d(this, "top="+getTop());
        LogUtils.d(this, "bottom="+getBottom());
        mTabsStyleInfo.setTextSize((int) (10 * info.scale1));
        mTabsStyleInfo.setIconSize((int) (ResUtils.dpToPx(26) * info.scale2));
        // Only the selected text color switches to the theme color; the unselected color keeps its
        // current value.
        mTabsStyleInfo.setTextColor(mTabsStyleInfo.textColor, info.color1);
        mTabsInfo.setIcons(info.icons1);
        mTabsInfo.setSelIcons(info.selIcons1);
        // Rebuilds every tab so the new sizes, colors and icons take effect.
        initLayout();
        return this;
    }

    /**
     * 设置样式信息
     */
    public TabsView setTabsStyleInfo(TabsStyleInfo tabsStyleInfo) {
        this.mTabsStyleInfo = tabsStyleInfo;
        // Replacing the style also moves the selection back to its initPosition.
        this.mPosition = tabsStyleInfo.initPosition;
        return this;
    }

    public TabsView setTabsInfo(TabsInfo tabsInfo) {
        this.mTabsInfo = tabsInfo;
        // Each new TabsInfo triggers a full rebuild.
        initLayout();
        return this;
    }

    public TabsView setChangeListener(OnPageChangeListener changeListener) {
        this.mChangeListener = changeListener;
        return this;
    }

    /**
     * 构建 tab的父容器
     */
    public ViewGroup buildTab(int position, boolean isHorizontal, TabsStyleInfo style) {
        // Each tab is 1px along the bar's axis and MATCH_PARENT across it; weight 1 then spreads
        // the remaining space equally.
        LinearLayout.LayoutParams lp = isHorizontal ? new LayoutParams(1, -1) : new LayoutParams(-1, 1);
        lp.weight = 1F;
        // A centered icon uses a FrameLayout; otherwise a LinearLayout lines up text, spacer and
        // icon along getTabOrientation.
        if(style.isIconLocationCenter()){
            FrameLayout parent = new FrameLayout(getContext());
            parent.setLayoutParams(lp);
            parent.setForegroundGravity(Gravity.CENTER);
            parent.setTag(R.id.item_position, position);
            parent.setOnClickListener(this);
            return parent;
        }else{
            LinearLayout parent = new LinearLayout(getContext());
            parent.setLayoutParams(lp);
            parent.setGravity(Gravity.CENTER);
            parent.setTag(R.id.item_position, position);
            parent.setOrientation(getTabOrientation());
            parent.setOnClickListener(this);
            return parent;
        }
    }

    /**
     * 构建 tab 的文字部分
     */
    public View buildTabText(int position, boolean isSel, TabsInfo sStyle, TabsStyleInfo style) {
        TextView child = new TextView(getContext());
        ViewGroup.LayoutParams clp = new ViewGroup.LayoutParams(-2, -2);
        child.setLayoutParams(clp);
        // Size and color follow the selected or unselected style; setTextSize(float) reads the
        // value as sp.
        child.setTextSize(isSel ? style.selTextSize : style.textSize);
        child.setTextColor(isSel ? style.getSelTextColor() : style.getTextColor());
        child.setText(sStyle.getText(position));
        return child;
    }

    /**
     * 获取 text 与icon之间的间距
     */
    private View buildTextIconInterval(int position, boolean visibly, TabsStyleInfo style) {
        View child = new View(getContext());
        // For left/right icon placement the spacer is interval wide and 1px tall, otherwise 1px
        // wide and interval tall, matching the tab's inner orientation.
        ViewGroup.LayoutParams lp = visibly ? new ViewGroup.LayoutParams(style.textIconInterval, 1) : new ViewGroup.LayoutParams(1, style.textIconInterval);
        child.setLayoutParams(lp);
        return child;
    }

    /**
     * 构建 tab 的图片部分
     */
    public View buildTabIcon(int position, boolean isSel, TabsInfo sStyle, TabsStyleInfo style) {
        RoundSketchImageView child = new RoundSketchImageView(getContext());
        int centerIconSize = isSel ? style.centerSelIconSize : style.centerIconSize;
        // A selected icon uses selIconSize only when selected icons exist; otherwise both states
        // share iconSize. The middle tab of an odd count uses the center sizes instead.
        int iconSize = isSel ?(sStyle.hadSelIcon() ? style.selIconSize :style.iconSize) : style.iconSize;
        ViewGroup.LayoutParams clp = isCenterIcon(position) ? new ViewGroup.LayoutParams(centerIconSize, centerIconSize) : new ViewGroup.LayoutParams(iconSize, iconSize);
        child.setLayoutParams(clp);
        child.setScaleType(style.isCenterCrop() ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER_INSIDE);
        Object icon = (isSel && sStyle.hadSelIcon()) ? sStyle.getSelIcon(position) : sStyle.getIcon(position);
        // Strings go to displayImage and Integers to displayResourceImage as resource ids; any
        // other type leaves the view without an image.
        if(icon instanceof String){
            child.displayImage((String) icon);
        }else if(icon instanceof Integer){
            child.displayResourceImage((Integer) icon);
        }
        return child;
    }

    /**
     * 是否是选中item
     */
    private boolean isCurrentPosition(int pos){
        return mPosition == pos;
    }

    /**
     * 是否是中间的按钮
     */
    private boolean isCenterIcon(int pos){
        // Only an odd count has a middle tab: with 5 tabs, 5f % 2 is 1 and (int) 2.5 is 2, so
        // index 2 qualifies; with 4 tabs none does.
        return (getTabCount() % 2) != 0 && pos == (int) (getTabCount() / 2);
    }

    /**
     * Collects both the normal and selected text and icon for pos, so the listener sees them
     * whatever the current state.
     */
    public TabInfo buildTabInfo(int pos, TabsInfo sStyle) {
        TabInfo tabInfo = new TabInfo();
        tabInfo.position = pos;
        tabInfo.text = sStyle.getText(pos);
        tabInfo.selText = sStyle.getSelText(pos);
        tabInfo.icon = sStyle.getIcon(pos);
        tabInfo.selIcon = sStyle.getSelIcon(pos);
        return tabInfo;
    }

    /**
     * 获取 tab内元素的方向
     */
    private int getTabOrientation() {
        return mTabsStyleInfo.isIconLocationLeftRight() ? HORIZONTAL : VERTICAL;
    }

    /**
     * item布局时按文字前布局
     */
    private boolean isAddTextFirst() {
        // Text comes first only with right/bottom icon placement and a non-centered icon.
        return mTabsStyleInfo.isIconLocationRightBottom() && !mTabsStyleInfo.isIconLocationCenter();
    }

    private float getTabCount(){
        // Returned as float because it feeds setWeightSum; 0 when no TabsInfo is set.
        return mTabsInfo == null ? 0 : mTabsInfo.getTabCount();
    }

    /**
     * 状态监听器
     */
    public interface OnPageChangeListener{
        /**
         * Called on every tap, including a tap on the already selected tab, in which case position
         * equals lastPosition.
         */
        void onPageSelected(int position, int lastPosition, TabInfo tabInfo, TabInfo lastTabInfo);
    }

    /**
     * init calls initEvent and then initData after initLayout; both hooks are empty here.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
