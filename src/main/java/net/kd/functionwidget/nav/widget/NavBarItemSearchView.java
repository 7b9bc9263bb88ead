/*
 * Builds a search box for the navigation bar from a fixed layout holding a left icon, an input
 * field inside a container, a right icon and a commit text. Each constructor ends in init, which
 * reads XML attributes into mViewInfo, applies them to the child views through the update methods,
 * then attaches the text watcher and the click listener. Typing and tapping the commit text both
 * report the trimmed input to the registered OnNavBarItemSearchViewListener, with a flag that is
 * true only for the commit tap. setViewInfo swaps the whole configuration and re-applies it, and
 * onDestroy detaches the text watcher.
 */
package net.kd.functionwidget.nav.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.functionwidget.R;
import net.kd.functionwidget.nav.bean.NavBarItemSearchViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemSearchViewListener;

public class NavBarItemSearchView extends FrameLayout implements IWidget<WidgetHolder>,
        IBaseViewInfoData<ViewInfo>, View.OnClickListener, OnDestroyListener {

    /**
     * Field initializers run after the FrameLayout constructor but before init in the constructor
     * body, so mViewInfo and mTextWatcher already exist when initAttr and initEvent use them.
     */
    private WidgetHolder mHolder = getHolder();
    private NavBarItemSearchViewInfo mViewInfo = new NavBarItemSearchViewInfo();

    /**
     * Null until setOnNavBarItemSearchViewListener is called; both callbacks check for null, so
     * events before registration are dropped.
     */
    private OnNavBarItemSearchViewListener mSearchViewListener;
    public NavBarItemSearchView(Context context) {
        this(context, null);
    }

    public NavBarItemSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBarItemSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.function_nav_widget_nav_bar_item_search,
                this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object source) {
        AttributeSet attrs = (AttributeSet) source;
        initAttr(attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化属性
     * @param attrs 属性
     */
    @Override
    public void initAttr(AttributeSet attrs) {
        // Unset attributes fall back to -666, and the show flags default to true for the left icon
        // and false for the right icon and the commit text. Dimensions arrive in pixels: the
        // paddings keep them, while the two text sizes pass through ViewInfoUtils.pxTodp first.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NavBarItemSearchView);
        mViewInfo.showLeftIcon               = a.getBoolean(R.styleable.NavBarItemSearchView_nbisv_showLeftIcon, true);
        mViewInfo.leftIcon                   = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_leftIcon, -666);
        mViewInfo.leftIconLeftPadding        = (int) a.getDimension(R.styleable.NavBarItemSearchView_nbisv_leftIconLeftPadding, -666);
        mViewInfo.showRightIcon              = a.getBoolean(R.styleable.NavBarItemSearchView_nbisv_showRightIcon, false);
        mViewInfo.rightIcon                  = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_rightIcon, -666);
        mViewInfo.rightIconRightPadding      = (int) a.getDimension(R.styleable.NavBarItemSearchView_nbisv_rightIconRightPadding, -666);
        mViewInfo.inputBg                    = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_inputBg, -666);
        mViewInfo.inputLeftPadding           = (int) a.getDimension(R.styleable.NavBarItemSearchView_nbisv_inputLeftPadding, -666);
        mViewInfo.inputRightPadding          = (int) a.getDimension(R.styleable.NavBarItemSearchView_nbisv_inputRightPadding, -666);
        mViewInfo.inputTextSize              = ViewInfoUtils.pxTodp(a.getDimension(R.styleable.NavBarItemSearchView_nbisv_inputTextSize,-666));
        mViewInfo.inputTextColor             = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_inputTextColor, -666);
        mViewInfo.inputHintText              = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_inputHintText, -666);
        mViewInfo.inputHintTextColor         = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_inputHintTextColor,-666);
        mViewInfo.showRightCommitText        = a.getBoolean(R.styleable.NavBarItemSearchView_nbisv_showRightCommitText, false);
        mViewInfo.rightCommitText            = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_rightCommitText, -666);
        mViewInfo.rightCommitTextSize        = ViewInfoUtils.pxTodp(a.getDimension(R.styleable.NavBarItemSearchView_nbisv_rightCommitTextSize, -666));
        mViewInfo.rightCommitTextColor       = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_rightCommitTextColor, -666);
        mViewInfo.rightCommitTextBg          = a.getResourceId(R.styleable.NavBarItemSearchView_nbisv_rightCommitTextBg, -666);
        // This padding is stored as a pixel dimension truncated to int, like the other paddings
        // above.
        mViewInfo.rightCommitTextLeftPadding = (int) a.getDimension(R.styleable.NavBarItemSearchView_nbisv_rightCommitTextLeftPadding,-666);
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
        // 1 自身
        updateSelfView();
        // 2 左侧图标
        updateLeftIconView();
        // 3 输入框
        updateInputView();
        // 4 右侧图标
        updateRightIconView();
        // 5 右侧搜索文字
        updateRightCommitView();
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        // The watcher goes on the EditText, and this view handles clicks only for the commit text;
        // onDestroy removes the watcher again.
        getHolder().$(R.id.et_search).listener(mTextWatcher);
        getHolder().$(R.id.tv_commit_right).listener(this);
    }




    /**
     * 更新
     */
    public void updateSelfView(){
        // initAttr fills none of width, height, bg or the two margins, so these come from a
        // NavBarItemSearchViewInfo given to setViewInfo or from its defaults; each setter applies
        // only when hasSetAttribute accepts its value.
        new CommonHolder(this)
                .widthPx(ViewInfo.hasSetAttribute(mViewInfo.width),mViewInfo.width)
                .heightPx(ViewInfo.hasSetAttribute(mViewInfo.height),mViewInfo.height)
                .bgColorOrRes(ViewInfo.hasSetAttribute(mViewInfo.bg),false,mViewInfo.bg)
                .marginLeftPx(ViewInfo.hasSetAttribute(mViewInfo.leftMargin),mViewInfo.leftMargin)
                .marginRightPx(ViewInfo.hasSetAttribute(mViewInfo.rightMargin),mViewInfo.rightMargin);
    }
    public void updateLeftIconView(){
        // Visibility follows showLeftIcon alone, independent of whether leftIcon passed
        // hasSetAttribute.
        getHolder().$(R.id.iv_search_left).image(ViewInfo.hasSetAttribute(mViewInfo.leftIcon),mViewInfo.leftIcon);
        getHolder().$(R.id.iv_search_left).visible(mViewInfo.showLeftIcon);
        getHolder().$(R.id.iv_search_left).paddingLeftPx(ViewInfo.hasSetAttribute(mViewInfo.leftIconLeftPadding),mViewInfo.leftIconLeftPadding);
    }
    public void updateInputView(){
        // Hint, text size, colors and paddings go to the EditText, while inputBg is applied to its
        // container fl_input_root.
        getHolder().$(R.id.et_search).hint(ViewInfo.hasSetAttribute(mViewInfo.inputHintText),mViewInfo.inputHintText);
        getHolder().$(R.id.et_search).hintColorRes(ViewInfo.hasSetAttribute(mViewInfo.inputHintTextColor),mViewInfo.inputHintTextColor);
        getHolder().$(R.id.et_search).textSize(ViewInfo.hasSetAttribute(mViewInfo.inputTextSize),mViewInfo.inputTextSize);
        getHolder().$(R.id.et_search).textColorRes(ViewInfo.hasSetAttribute(mViewInfo.inputTextColor),mViewInfo.inputTextColor);
        getHolder().$(R.id.et_search).paddingLeftPx(ViewInfo.hasSetAttribute(mViewInfo.inputLeftPadding),mViewInfo.inputLeftPadding);
        getHolder().$(R.id.et_search).paddingRightPx(ViewInfo.hasSetAttribute(mViewInfo.inputRightPadding),mViewInfo.inputRightPadding);
        getHolder().$(R.id.fl_input_root).bgRes(ViewInfo.hasSetAttribute(mViewInfo.inputBg),(int) mViewInfo.inputBg);
    }
    public void updateRightIconView(){
        // Same pattern as the left icon: image and padding are guarded by hasSetAttribute, and
        // visibility comes from showRightIcon only.
        getHolder().$(R.id.iv_search_right).image(ViewInfo.hasSetAttribute(mViewInfo.rightIcon),mViewInfo.rightIcon);
        getHolder().$(R.id.iv_search_right).visible(mViewInfo.showRightIcon);
        getHolder().$(R.id.iv_search_right).paddingRightPx(ViewInfo.hasSetAttribute(mViewInfo.rightIconRightPadding),mViewInfo.rightIconRightPadding);
    }
    public void updateRightCommitView(){
        // The commit text stays hidden unless showRightCommitText is true; a tap on it is what
        // triggers the commit callback in onClick.
        getHolder().$(R.id.tv_commit_right).text(ViewInfo.hasSetAttribute(mViewInfo.rightCommitText),mViewInfo.rightCommitText);
        getHolder().$(R.id.tv_commit_right).visible(mViewInfo.showRightCommitText);
        getHolder().$(R.id.tv_commit_right).textSize(ViewInfo.hasSetAttribute(mViewInfo.rightCommitTextSize),mViewInfo.rightCommitTextSize);
        getHolder().$(R.id.tv_commit_right).textColorRes(ViewInfo.hasSetAttribute(mViewInfo.rightCommitTextColor),mViewInfo.rightCommitTextColor);
        getHolder().$(R.id.tv_commit_right).bgRes(ViewInfo.hasSetAttribute(mViewInfo.rightCommitTextBg),(int) mViewInfo.rightCommitTextBg);
        getHolder().$(R.id.tv_commit_right).paddingLeftPx(ViewInfo.hasSetAttribute(mViewInfo.rightCommitTextLeftPadding),mViewInfo.rightCommitTextLeftPadding);
    }

    /**
     * 输入文字监听
     */
    private SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        // Runs after every change to the input, including text set from code, and reports the
        // trimmed text with the commit flag false.
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if(mSearchViewListener==null){
                return;
            }
            mSearchViewListener.onTextChangedOrCommit(getHolder().$(R.id.et_search).textTrim(),
                    getHolder().f(R.id.et_search),false);
        }
    };

    /**
     * 点击事件
     *
     * @param view 控件
     */
    @Override
    public void onClick(View view) {

        // Other ids are ignored; for the commit text the callback gets the trimmed input, the
        // clicked view and the commit flag true.
        if (view.getId() == R.id.tv_commit_right) {
            if(mSearchViewListener!=null){
                mSearchViewListener.onTextChangedOrCommit(getHolder().$(R.id.et_search).textTrim(),
                        view,true);
            }
        }
    }

    @Override
    public ViewInfo getViewInfo() {
        return mViewInfo;
    }

    @Override
    public NavBarItemSearchView setViewInfo(ViewInfo viewInfo) {

        // instanceof is false for null and for a plain ViewInfo, so either case leaves the current
        // configuration and the child views unchanged.
        if (!(viewInfo instanceof NavBarItemSearchViewInfo)) {
            return this;
        }

        // Kept by reference, then initLayout re-applies all five groups; later edits to the same
        // object reach the views only through another setViewInfo or update call.
        mViewInfo = (NavBarItemSearchViewInfo) viewInfo;

        initLayout();
        return this;
    }


    @Override
    public void onDestroy() {
        // Only the text watcher is detached; the listener reference stays set.
        getHolder().$(R.id.et_search).remove(mTextWatcher);
    }

    /**
     * Passing null stops both callbacks; returns this for chaining.
     */
    public NavBarItemSearchView setOnNavBarItemSearchViewListener(OnNavBarItemSearchViewListener listener) {
        mSearchViewListener = listener;
        return this;
    }
}
