/*
 * Vertical title-and-subtitle block whose texts and colours come from an
 * AccountTitleSubtitleViewInfo. Construction runs init, which reads the XML attributes into the
 * bean. initLayout then writes the bean to the two TextViews through the WidgetHolder. setViewInfo
 * swaps the bean and runs initLayout again. Each write is passed a flag from
 * ViewInfo.hasSetAttribute that says whether the value was set.
 */
package net.kd.businessaccount.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessaccount.R;
import net.kd.businessaccount.bean.AccountTitleSubtitleViewInfo;

/**
 * @描述:账号相关页面的标题+副标题
 */
public class AccountTitleSubtitleView extends LinearLayout implements IWidget<WidgetHolder>,
        IBaseViewInfoData<AccountTitleSubtitleViewInfo> {
    /** 代理 */
    private WidgetHolder mHolder = getHolder();
    /**
     * Filled through getViewInfo() during field initialisation, so a subclass that overrides
     * getViewInfo() gets its own view info type stored here.
     */
    protected AccountTitleSubtitleViewInfo mViewInfo = getViewInfo();

    /**
     * Used when the view is built in code; no attributes means every styled attribute takes its
     * default.
     */
    public AccountTitleSubtitleView(Context context) {
        this(context, null);
    }

    /**
     * Used for inflation from XML.
     */
    public AccountTitleSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountTitleSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after the field initialisers, so mHolder and mViewInfo are already assigned
        // when the attributes are read.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates this widget's layout into the view through WidgetHolder, which the later
        // tv_title and tv_subtitle lookups rely on.
        return WidgetHolder.initRootView(R.layout.business_account_widget_title_subtitle, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // Passes the cached holder, which is still null while the mHolder initialiser itself runs.
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // Order matters: the attributes must fill the bean before initLayout reads it; the event
        // and data steps do nothing here.
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // With null attrs, from the one-argument constructor, every lookup below returns its
        // default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AccountTitleSubtitleView);
        // getResourceId falls back to -666, the ViewInfo marker for unset, when the attribute is
        // absent.
        int titleText = typedArray.getResourceId(R.styleable.AccountTitleSubtitleView_atsv_titleText, -666);
        int titleTextColor = typedArray.getResourceId(R.styleable.AccountTitleSubtitleView_atsv_titleTextColor, -666);
        int subtitleText = typedArray.getResourceId(R.styleable.AccountTitleSubtitleView_atsv_subtitleText, -666);
        int subtitleTextColor = typedArray.getResourceId(R.styleable.AccountTitleSubtitleView_atsv_subtitleTextColor, -666);
        // The subtitle is shown unless the XML sets this attribute to false.
        boolean showSubtitle = typedArray.getBoolean(R.styleable.AccountTitleSubtitleView_atsv_showSubtitle, true);
        // Recycled once the plain values have been copied out.
        typedArray.recycle();

        // Stored as boxed Integer, so hasSetAttribute checks them as Numbers against -666.
        getViewInfo().titleText = titleText;
        getViewInfo().titleTextColor = titleTextColor;
        getViewInfo().subtitleText = subtitleText;
        getViewInfo().subtitleTextColor = subtitleTextColor;
        getViewInfo().showSubtitle = showSubtitle;
    }

    @Override
    public void initLayout() {
        // Title first, then subtitle; the two are independent.
        updateTitleView();
        updateSubtitleView();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public AccountTitleSubtitleViewInfo getViewInfo() {
        // Until mViewInfo is assigned, each call returns a new bean that is not kept; after
        // construction it returns the stored bean.
        return mViewInfo == null ? new AccountTitleSubtitleViewInfo() : mViewInfo;
    }

    @Override
    public AccountTitleSubtitleView setViewInfo(AccountTitleSubtitleViewInfo viewInfo) {
        // A null bean is ignored and the current one stays.
        if (viewInfo == null) {
            return this;
        }
        // The bean is kept by reference, so later field changes show only after another
        // setViewInfo or update call.
        mViewInfo = viewInfo;
        initLayout();
        return this;
    }

    public void updateTitleView() {
        // The flag tells the holder whether the text was set; the value may be a string resource
        // id, as initAttr stores it.
        getHolder().$(R.id.tv_title).text(ViewInfo.hasSetAttribute(getViewInfo().titleText), getViewInfo().titleText);
        // Colour goes through textColorRes, matching the colour resource id that initAttr stores.
        getHolder().$(R.id.tv_title).textColorRes(ViewInfo.hasSetAttribute(getViewInfo().titleTextColor), getViewInfo().titleTextColor);
    }

    public void updateSubtitleView() {
        // Visibility follows showSubtitle alone, whether or not subtitle text is set.
        getHolder().$(R.id.tv_subtitle).visible(getViewInfo().showSubtitle);
        getHolder().$(R.id.tv_subtitle).text(ViewInfo.hasSetAttribute(getViewInfo().subtitleText), getViewInfo().subtitleText);
        getHolder().$(R.id.tv_subtitle).textColorRes(ViewInfo.hasSetAttribute(getViewInfo().subtitleTextColor), getViewInfo().subtitleTextColor);
    }
}
