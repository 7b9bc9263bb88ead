/*
 * Lays out child views in wrapped rows, styles them as normal, selected or disabled, and can keep
 * its selection in step with a ViewPager. initAttr reads XML attributes into a FlowViewInfo and
 * creates the Flow, then updateItemViews builds one child per item string. Each onMeasure pass
 * feeds every shown child's size, margins included, to Flow, which places cells in lines; onLayout
 * then positions children from those cells by child index. A click reads the FlowCell tagged on
 * the child while measuring, toggles it in Flow or moves the bound pager, restyles the toggled
 * children and notifies the OnFlowListener.
 */
package net.kd.functionwidget.flow.widget;

import static net.kd.functionwidget.flow.datas.Flows.Fixed;
import static net.kd.functionwidget.flow.datas.Flows.Left_Align;
import static net.kd.functionwidget.flow.datas.Flows.No_Limit;
import static net.kd.functionwidget.flow.datas.Flows.Wrap_Content;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.functionwidget.R;
import net.kd.functionwidget.flow.bean.Flow;
import net.kd.functionwidget.flow.bean.FlowCell;
import net.kd.functionwidget.flow.bean.FlowItemViewInfo;
import net.kd.functionwidget.flow.bean.FlowLine;
import net.kd.functionwidget.flow.bean.FlowViewInfo;
import net.kd.functionwidget.flow.listener.OnFlowListener;

/**
 * 流式布局
 * 兼容ViewPager，选择同步
 * 支持 最小/最大 选择 设置
 * 并给出选择监听事件（点击事件）
 */

public class FlowView extends ViewGroup implements IWidget<WidgetHolder>, IBaseViewInfoData<FlowViewInfo>,
        View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Field initializers run after the ViewGroup constructor and before init, so this already
     * holds a FlowViewInfo, created by getViewInfo while the field is still null, when initAttr
     * writes to it.
     */
    private FlowViewInfo mViewInfo =  getViewInfo();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.function_flow_widget_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public FlowView(Context context) {
        this(context, null);
    }

    public FlowView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Order matters: initAttr fills mViewInfo and creates mFlow, and initLayout and every later
     * measure pass rely on both; initEvent and initData do nothing here.
     */
    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet)attrs);
        initLayout();
        initEvent();
        initData();
    }

    /**
     * -666 marks an attribute absent from XML; the selected-state values fall back to the
     * normal-state ones when they still hold it, and a positive size switches its style to Fixed.
     */
    @Override
    public void initAttr(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FlowView);

        //item宽度
        int itemWidth = (int) ta.getDimension(R.styleable.FlowView_fv_itemWidth, -666);

        //item高度
        int itemHeight = (int) ta.getDimension(R.styleable.FlowView_fv_itemHeight, -666);

        //item最小垂直内边距；item默认内边距
        int minItemVerPadding = (int) ta.getDimension(R.styleable.FlowView_fv_minItemVerPadding, 0);

        //item最小水平内边距；item默认内边距
        int minItemHorPadding = (int) ta.getDimension(R.styleable.FlowView_fv_minItemHorPadding, 0);

        //item垂直外边距；item默认外边距
        int itemVerMargin = (int) ta.getDimension(R.styleable.FlowView_fv_itemVerMargin, 0);

        //item水平外边距；item默认外边距
        int itemHorMargin = (int) ta.getDimension(R.styleable.FlowView_fv_itemHorMargin, 0);

        //item垂直间距
        int itemVerInterval = (int) ta.getDimension(R.styleable.FlowView_fv_itemVerInterval, 0);

        //item水平间距
        int itemHorInterval = (int) ta.getDimension(R.styleable.FlowView_fv_itemHorInterval, 0);

        //设置了itemWidth后，宽度方式将会自动调整为：Fixed
        /**
         * 对于item宽度
         * 非固定
         * 根据内容占据宽度
         */
        int itemWidthStyle = ta.getInt(R.styleable.FlowView_fv_itemWidthStyle, Wrap_Content);
        /**
         * 对于item高度
         * 非固定
         * 根据内容占据高度
         */
        int itemHeightStyle = ta.getInt(R.styleable.FlowView_fv_itemHeightStyle, Wrap_Content);

        int itemAlignStyle = ta.getInt(R.styleable.FlowView_fv_itemAlignStyle, Left_Align);


        int maxSelItemCount = ta.getInteger(R.styleable.FlowView_fv_maxSelItemCount, 0);

        int minSelItemCount = ta.getInteger(R.styleable.FlowView_fv_minSelItemCount, 0);

        int defSelItemIndex = ta.getInteger(R.styleable.FlowView_fv_defSelItemIndex, -1);

        int maxOneLineItemCount = ta.getInteger(R.styleable.FlowView_fv_maxOneLineItemCount, No_Limit);

        //最大行数
        int maxLineCount = ta.getInteger(R.styleable.FlowView_fv_maxLineCount, No_Limit);

        //item布局文件，未设置时使用默认TextView
        int itemLayoutRes = ta.getResourceId(R.styleable.FlowView_fv_itemLayoutRes, -666);

        //非选中item
        int itemTextSize = (int) ta.getDimension(R.styleable.FlowView_fv_itemTextSize, -666);
        int itemTextColor = ta.getResourceId(R.styleable.FlowView_fv_itemTextColor, -666);
        int itemBg = ta.getResourceId(R.styleable.FlowView_fv_itemBg, -666);
        int itemTextStyle = ta.getInt(R.styleable.FlowView_fv_itemTextStyle, 0);

        //选中item
        int selItemTextSize = (int) ta.getDimension(R.styleable.FlowView_fv_selItemTextSize, -666);
        int selItemTextColor = ta.getResourceId(R.styleable.FlowView_fv_selItemTextColor, -666);
        int selItemBg = ta.getResourceId(R.styleable.FlowView_fv_selItemBg, -666);
        // Unlike the other text styles, this default is -666, so an absent value falls back to
        // itemTextStyle below.
        int selItemTextStyle = ta.getInt(R.styleable.FlowView_fv_selItemTextStyle, -666);

        //禁用item
        int unableItemTextSize = (int) ta.getDimension(R.styleable.FlowView_fv_unableItemTextSize, -666);
        int unableItemTextColor = ta.getResourceId(R.styleable.FlowView_fv_unableItemTextColor, -666);
        int unableItemBg = ta.getResourceId(R.styleable.FlowView_fv_unableItemBg, -666);
        int unableItemTextStyle = ta.getInt(R.styleable.FlowView_fv_unableItemTextStyle, 0);

        //item内容
        CharSequence[] items = ta.getTextArray(R.styleable.FlowView_fv_items);

        // Ensures mViewInfo is non-null before its fields are written.
        getViewInfo();
        //////////////////设置数据///////////////////////////
        mViewInfo.itemWidth = itemWidth;
        mViewInfo.itemHeight = itemHeight;
        mViewInfo.minItemVerPadding = minItemVerPadding;
        mViewInfo.minItemHorPadding = minItemHorPadding;
        mViewInfo.itemVerMargin = itemVerMargin;
        mViewInfo.itemHorMargin = itemHorMargin;
        mViewInfo.itemVerInterval = itemVerInterval;
        mViewInfo.itemHorInterval = itemHorInterval;
        // A positive itemWidth forces Fixed whatever fv_itemWidthStyle says; the -666 default is
        // not positive, so then the attribute's style, Wrap_Content if unset, is kept. Example:
        // fv_itemWidth of 80px gives Fixed even when another width style is given.
        mViewInfo.itemWidthStyle = mViewInfo.itemWidth > 0 ? Fixed: itemWidthStyle;
        mViewInfo.itemHeightStyle = mViewInfo.itemHeight > 0 ? Fixed : itemHeightStyle;
        mViewInfo.itemAlignStyle = itemAlignStyle;

        mViewInfo.maxSelItemCount = maxSelItemCount;
        mViewInfo.minSelItemCount = minSelItemCount;
        mViewInfo.defSelItemIndex = defSelItemIndex;
        mViewInfo.maxLineCount = maxLineCount;
        mViewInfo.maxOneLineItemCount = maxOneLineItemCount;
        mViewInfo.itemLayoutRes = itemLayoutRes;

        // Text sizes are read in pixels and stored after conversion by ViewInfoUtils.pxTodp.
        mViewInfo.info.textSize = ViewInfoUtils.pxTodp(itemTextSize);
        mViewInfo.info.textColor = itemTextColor;
        mViewInfo.info.bg = itemBg;
        mViewInfo.info.textStyle = itemTextStyle;

        // Example: fv_itemTextSize is set and fv_selItemTextSize is absent, so selected items get
        // the normal size; colour, background and style fall back the same way below, while the
        // disabled-state values have no fallback.
        mViewInfo.selInfo.textSize = ViewInfoUtils.pxTodp(selItemTextSize
                    ==  -666 ? itemTextSize : selItemTextSize);

        mViewInfo.selInfo.textColor = (selItemTextColor != -666 ? selItemTextColor : itemTextColor);
        mViewInfo.selInfo.bg = (selItemBg != -666 ? selItemBg : itemBg);
        mViewInfo.selInfo.textStyle = (selItemTextStyle != -666 ? selItemTextStyle : itemTextStyle);


        mViewInfo.unableInfo.textSize = ViewInfoUtils.pxTodp(unableItemTextSize);
        mViewInfo.unableInfo.textColor = unableItemTextColor;
        mViewInfo.unableInfo.bg = unableItemBg;
        mViewInfo.unableInfo.textStyle = unableItemTextStyle;

        ///////////////////////////////////////////////
        String[] itemStrs = new String[items == null ? 0 : items.length];
        // getTextArray gives null when fv_items is absent; items then stays null rather than an
        // empty list, while a given array becomes a fixed-size list of its strings.
        for(int i = 0;i < itemStrs.length;i++){
            itemStrs[i] = items[i].toString();
        }
        mViewInfo.items = items == null ? null : Arrays.asList(itemStrs);
        // Created here rather than at the field, so it exists before initLayout and the first
        // onMeasure.
        mFlow = new Flow();
        // Comes last, since ta must not be read after recycling.
        ta.recycle();
    }

    @Override
    public void initLayout() {
        updateItemViews();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public FlowViewInfo getViewInfo() {
        // Creates the info lazily on first call, so callers never receive null.
        mViewInfo = mViewInfo == null ? new FlowViewInfo() : mViewInfo;
        return mViewInfo;
    }

    @Override
    public FlowView setViewInfo(FlowViewInfo flowViewInfo) {
        // A null argument is ignored; a new info rebuilds children through initLayout while mFlow
        // is kept.
        if(flowViewInfo == null) return this;
        mViewInfo = flowViewInfo;
        initLayout();
        return this;
    }

    @Override
    public void onClick(View v) {
        //点击事件
        if(v.getTag(R.id.item_object) != null){
            FlowCell cell = (FlowCell) v.getTag(R.id.item_object);
            // Toggle first so that the listener and the bound ViewPager both see the new selection
            // state. When a bound ViewPager has to move, its onPageSelected does the toggle.
            if(mBindViewPager != null && mBindViewPager.getCurrentItem() != cell.childIndex){
                mBindViewPager.setCurrentItem(cell.childIndex);
            } else {
                mFlow.toggleCellSel(cell);
                updateToggleChildView();
            }

            if(mFlowListener != null){
                mFlowListener.onClick(cell);
            }
            if(mBindViewPager != null){
                // The pager is already on this index here, so this does not fire onPageSelected.
                mBindViewPager.setCurrentItem(cell.childIndex);
            }
        }
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Children get MarginLayoutParams so the margins that onMeasureChildWidth and
        // onMeasureChildHeight add are kept.
        return new MarginLayoutParams(p);
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used for XML children and for items inflated with this view as root, so their layout
        // margins survive.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Plain LayoutParams, so a child added without params contributes no margins to its
        // measured size.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Created in initAttr; holds the lines and cells of the last measure pass and the selection
     * changed through toggleCellSel.
     */
    private Flow mFlow;
    // Children hidden by the line limit, so a later measure pass can show them again.
    private final Set<View> mLineHiddenChildren = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure only supplies a default size; setMeasuredDimension at the end replaces
        // it with Flow's result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Hands Flow the parent specs and view info for this pass before any cell is added.
        mFlow.beforeMeasure(this, widthMeasureSpec, heightMeasureSpec, mViewInfo);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean hiddenByLimit = mLineHiddenChildren.contains(child);
            // Children that are GONE for other reasons are skipped, but those hidden by the line
            // limit still pass through so they can be shown again.
            if (child.getVisibility() == View.GONE && !hiddenByLimit) continue;
            // Once the line limit is reached, every following visible child is set to GONE; it is
            // remembered so that a later pass with room shows it again.
            if(mFlow.isOverMaxLineCount){
                //如果达到允许显示最大行数，则child不显示
                child.setVisibility(View.GONE);
                mLineHiddenChildren.add(child);
                continue;
            }
            // A child hidden in an earlier pass becomes visible again once the limit is no longer
            // reached at its position.
            if (hiddenByLimit) {
                child.setVisibility(View.VISIBLE);
                mLineHiddenChildren.remove(child);
            }
            // measureChild applies only the parent specs and padding; margins are added afterwards
            // by onMeasureChildWidth and onMeasureChildHeight.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = onMeasureChildWidth(child);
            int childHeight = onMeasureChildHeight(child);
            // The loop index becomes the cell's child index, which onLayout and updateChildView
            // resolve with getChildAt; a null cell gets no listener or tag in this pass.
            FlowCell cell = mFlow.addCell(i, childWidth, childHeight);
            if(cell != null){
                if(child instanceof TextView){//重新设置文本，刷新TextView
                    TextView t = (TextView)child;
                    t.setText(t.getText());
                }
                child.setOnClickListener(this);
                // onClick reads this tag to find the cell.
                child.setTag(R.id.item_object, cell);
            }
        }

        // Flow's measured width and height are read only after afterMeasure has finished the pass.
        mFlow.afterMeasure();
        setMeasuredDimension(mFlow.getMeasuredWidth(), mFlow.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Walks Flow's lines from the last measure pass and places each child at its cell's
        // bounds, given in this view's coordinates.
        for (int i = 0; i < mFlow.getLineCount(); i++) {
            FlowLine line = mFlow.getLine(i);
            for (int j = 0; j < line.getCount(); j++) {
                FlowCell cell = line.getCell(j);
                View child = getChildAt(cell.childIndex);
                if (child.getVisibility() == View.GONE) continue;
                child.layout(cell.left, cell.top, cell.right, cell.bottom);
            }
        }
    }

    /**
     *Toggle 选中某一个Item
     *
     *  @param childIndex  selectIndex
     *  @return FlowView
     */
    public FlowView toggleChildSel(int childIndex){
        // Also called from onPageSelected with the page position, so page index and child index
        // must correspond.
        mFlow.toggleCellSel(mFlow.getCell(childIndex));
        updateToggleChildView();
        return this;
    }


    public FlowView setItems(List<String> items){
        // Rebuilds children only when isDynamicItems holds.
        mViewInfo.items = items;
        updateItemViews();
        return this;
    }

    private OnFlowListener mFlowListener;

    /**
     *  监听事件
     *
     *  @param listener
     *  @return FlowView
     */
    public FlowView setOnFlowListener(OnFlowListener listener){
        // A null listener stops notifications, since onClick checks for it.
        mFlowListener = listener;
        return this;
    }


    public FlowView setupWithViewPager(ViewPager viewPager){
        //移除不需要的 ViewPager
        if(viewPager == null && mBindViewPager != null){
            mBindViewPager.removeOnPageChangeListener(mSimpleOnPageChangeListener);
        }
        //设置 新的ViewPager
        if(viewPager != null && viewPager != mBindViewPager){
            viewPager.addOnPageChangeListener(mSimpleOnPageChangeListener);
        }
        mBindViewPager = viewPager;
        return this;
    }


    private void updateItemViews() {
        // Leaves existing children untouched unless isDynamicItems holds; otherwise every child is
        // removed and rebuilt from items.
        if(!mViewInfo.isDynamicItems()) return;
        removeAllViews();
        boolean notSetLayoutRes = ViewInfo.notSetAttribute(mViewInfo.itemLayoutRes);
        for (int i = 0; i < mViewInfo.items.size(); i++) {
            View view;
            if (notSetLayoutRes) {
                view = createDefaultItemView(i);
            } else {
                // Inflating with this view as parent but not attaching makes the inflater build
                // params through generateLayoutParams(AttributeSet), keeping the item layout's
                // margins.
                view = LayoutInflater.from(getContext()).inflate(mViewInfo.itemLayoutRes, this, false);
            }
            // With the default defSelItemIndex of -1, no item starts with the selected style.
            boolean isSel = i == mViewInfo.defSelItemIndex;
            updateChildView(view, isSel ? mViewInfo.selInfo : mViewInfo.info);
            addView(view);
        }
    }

    /**
     * 创建默认的TextView
     * @param childIndex childIndex
     */
    private View createDefaultItemView(int childIndex) {
        // A fixed size uses the configured value, otherwise the TextView wraps its text;
        // horizontal margin goes left and right, vertical top and bottom, so an itemHorMargin of 8
        // adds 16 to the width onMeasureChildWidth reports.
        int width = mViewInfo.isFixedWidth() ? mViewInfo.itemWidth : MarginLayoutParams.WRAP_CONTENT;
        int height = mViewInfo.isFixedHeight() ? mViewInfo.itemHeight : MarginLayoutParams.WRAP_CONTENT;
        int pv = mViewInfo.minItemVerPadding;
        int ph = mViewInfo.minItemHorPadding;
        int mv = mViewInfo.itemVerMargin;
        int mh = mViewInfo.itemHorMargin;

        MarginLayoutParams lp = new MarginLayoutParams(width, height);
        lp.setMargins(mh, mv, mh, mv);

        TextView tv = new TextView(getContext());
        tv.setLayoutParams(lp);
        tv.setPadding(ph, pv, ph, pv);
        tv.setText(mViewInfo.items.get(childIndex));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * 计算决定Item宽度
     * @param view childView
     * @return 宽度
     */
    private int onMeasureChildWidth(View view) {
        // With a fixed width, itemWidth replaces the measured width before margins are added.
        // Example: itemWidth 100 and margins of 8 on each side give 116.
        int width = mViewInfo.isFixedWidth() ? mViewInfo.itemWidth : view.getMeasuredWidth();
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            width += lp.leftMargin + lp.rightMargin;
        }
        return width;
    }

    /**
     * 计算决定Item高度
     * @param view childView
     * @return 高度
     */
    private int onMeasureChildHeight(View view) {
        // Same rule for height: a fixed itemHeight of 40 with vertical margins of 6 gives 52.
        int height = mViewInfo.isFixedHeight() ? mViewInfo.itemHeight : view.getMeasuredHeight();
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            height += lp.topMargin + lp.bottomMargin;
        }
        return height;
    }


    private void updateToggleChildView(){
        // Only cells Flow reports as toggled are restyled, each by its select flag, so other
        // children keep their current style.
        List<FlowCell > selCells =  mFlow.getToggleCells();

        for (int i = 0;i < selCells.size();i++){
            FlowCell cell = selCells.get(i);
            updateChildView(cell.childIndex, cell.select ? mViewInfo.selInfo :  mViewInfo.info);
        }
    }

    private ViewPager mBindViewPager;
    /**
     * One final instance, so setupWithViewPager removes exactly the listener it added; a page
     * change toggles the child with the same index.
     */
    private final ViewPager.SimpleOnPageChangeListener mSimpleOnPageChangeListener
            = new ViewPager.SimpleOnPageChangeListener(){
        @Override
        public void onPageSelected(int position) {
            toggleChildSel(position);
        }
    };

    /**
     *  根据item的状态信息更新子View的样式
     *
     *  @param obj view or childIndex
     *  @param info object
     */
    private void updateChildView(Object obj, FlowItemViewInfo info){

        // obj must be a View or a boxed child index; any other type fails the int cast.
        View view = obj instanceof View ? (View) obj : getChildAt((int)obj);
        CommonHolder holder = new CommonHolder(view);

        // Each property goes to CommonHolder with a flag from ViewInfo.hasSetAttribute saying
        // whether that value was set, so the -666 marker and other unset values are flagged per
        // property.
        holder.bgRes((ViewInfo.hasSetAttribute(info.bg)),
                info.bg);
        holder.textSize((ViewInfo.hasSetAttribute(info.textSize)),
                info.textSize);
        holder.textStyle((ViewInfo.hasSetAttribute(info.textStyle)),
                info.textStyle);
        holder.textColorRes((ViewInfo.hasSetAttribute(info.textColor)),
                info.textColor);

    }
}
