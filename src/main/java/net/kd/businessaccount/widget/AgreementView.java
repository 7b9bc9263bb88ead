/*
 * Shows an agree/disagree icon next to a line of text built from a prefix, up to five agreement
 * names and a suffix, with each name styled, colored and clickable. XML attributes are read once
 * into an AgreementViewInfo, which then holds all display state. initLayout renders the icon and
 * the text from that info, and setViewInfo or setAgree re-render after a change. Tapping the icon
 * toggles isAgree and swaps the icon, and isAgree reports the current choice. Tapping a name goes
 * to the OnAgreementListener when one is set; otherwise it opens a web page or an HTML text screen
 * for that agreement.
 */
package net.kd.businessaccount.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleClickableSpan;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessaccount.R;
import net.kd.businessaccount.bean.AgreementInfo;
import net.kd.businessaccount.bean.AgreementViewInfo;
import net.kd.businessaccount.listener.OnAgreementListener;
import net.kd.serviceweb.utils.WebRouteUtils;

/**
 * @描述:该类主要用于展示同意协议
 */
public class AgreementView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener
        , IBaseViewInfoData<AgreementViewInfo> {
    //region [变量属性-数据]
    /** 代理 */
    private WidgetHolder mHolder = getHolder();

    /**  布局信息-定义相关的布局的属性配置信息  */
    protected AgreementViewInfo mViewInfo = getViewInfo();
    /**  协议被点击的监听器  */
    protected OnAgreementListener mAgreementListener;
    //endregion

    //region [规范处理]
    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run after super returns and before init, so mViewInfo already holds a
     * fresh AgreementViewInfo when the attributes are read into it.
     */
    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_account_widget_agreement, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Order matters: attributes fill the view info before initLayout renders it, and initEvent
     * binds the icon click afterwards.
     */
    @Override
    public void init(Object attrs) {
        //获取属性属性
        initAttr((AttributeSet)attrs);
        //初始化属性
        initLayout();
        //初始化事件
        initEvent();
        //初始化数据
        initData();
    }

    @Override
    public void initAttr(final AttributeSet attrs) {
        //获取属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AgreementView);
        // -666 is what gets stored for each resource or dimension attribute missing from XML; the
        // text style falls back to Typeface.NORMAL and isAgree to false.
        int preTextRes = typedArray.getResourceId(R.styleable.AgreementView_amv_preText,
                -666);
        int endTextRes = typedArray.getResourceId(R.styleable.AgreementView_amv_endText,
                -666);
        int agreementSymbolText = typedArray.getResourceId(R.styleable.AgreementView_amv_agreementSymbolText,
                -666);
        int agreement1Text = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement1_Text,
                -666);
        int agreement2Text = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement2_Text,
                -666);
        int agreement3Text = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement3_Text,
                -666);
        int agreement4Text = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement4_Text,
                -666);
        int agreement5Text = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement5_Text,
                -666);
        int agreement1UrlText = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement1_UrlText,
                -666);
        int agreement2UrlText = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement2_UrlText,
                -666);
        int agreement3UrlText = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement3_UrlText,
                -666);
        int agreement4UrlText = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement4_UrlText,
                -666);
        int agreement5UrlText = typedArray.getResourceId(R.styleable.AgreementView_amv_agreement5_UrlText,
                -666);
        int notAgreementTextSize = (int)typedArray.getDimension(R.styleable.AgreementView_amv_notAgreementTextSize,
                -666);
        int notAgreementTextColor = typedArray.getResourceId(R.styleable.AgreementView_amv_notAgreementTextColor,
                -666);
        int agreementTextColor = typedArray.getResourceId(R.styleable.AgreementView_amv_agreementTextColor,
                -666);
        int agreementTextSize = (int)typedArray.getDimension(R.styleable.AgreementView_amv_agreementTextSize,
                -666);
        int agreementTextStyle = typedArray.getInteger(R.styleable.AgreementView_amv_agreementTextStyle,
                Typeface.NORMAL);
        int agreeUnSelectIcon = typedArray.getResourceId(R.styleable.AgreementView_amv_agreeUnSelectIcon,
                -666);
        // The selected icon always comes from this drawable; only the unselected icon can be set
        // from XML.
        int agreeSelectIcon = R.drawable.business_account_ic_agreement_select_icon;
        boolean isAgree = typedArray.getBoolean(R.styleable.AgreementView_amv_is_agree,
                false);

        //设置属性
        getViewInfo().preText = preTextRes;
        getViewInfo().endText = endTextRes;
        getViewInfo().agreementSymbolText = agreementSymbolText;
        // All five slots are added even when their attributes are missing; updateAgreementsView
        // later drops entries whose name is null or empty.
        getViewInfo().addAgreementInfo(AgreementInfo.build(0,
                ViewInfoUtils.resToString(agreement1Text),
                ViewInfoUtils.resToString(agreement1UrlText)));
        getViewInfo().addAgreementInfo(AgreementInfo.build(0,
                ViewInfoUtils.resToString(agreement2Text),
                ViewInfoUtils.resToString(agreement2UrlText)));
        getViewInfo().addAgreementInfo(AgreementInfo.build(0,
                ViewInfoUtils.resToString(agreement3Text),
                ViewInfoUtils.resToString(agreement3UrlText)));
        getViewInfo().addAgreementInfo(AgreementInfo.build(0,
                ViewInfoUtils.resToString(agreement4Text),
                ViewInfoUtils.resToString(agreement4UrlText)));
        getViewInfo().addAgreementInfo(AgreementInfo.build(0,
                ViewInfoUtils.resToString(agreement5Text),
                ViewInfoUtils.resToString(agreement5UrlText)));
        // Text sizes are read in pixels and stored after pxTodp converts them.
        getViewInfo().notAgreementTextSize = ViewInfoUtils.pxTodp(notAgreementTextSize);
        getViewInfo().notAgreementTextColor = notAgreementTextColor;
        getViewInfo().agreementTextColor = agreementTextColor;
        getViewInfo().agreementTextSize = ViewInfoUtils.pxTodp(agreementTextSize);
        getViewInfo().agreementTextStyle = agreementTextStyle;
        getViewInfo().agreeUnSelectIcon = agreeUnSelectIcon;
        getViewInfo().agreeSelectIcon = agreeSelectIcon;
        getViewInfo().isAgree = isAgree;
    }

    @Override
    public void initLayout() {
        //更新是否同意的信息
        updateAgreeSelectView();
        //更新协议的信息
        updateAgreementsView();
    }

    @Override
    public void initEvent() {
        //region [设置是否同意的图标-点击事件]
        getHolder().$(R.id.iv_agreement)
                .listener(this);
        //endregion
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the agreement icon is handled here; clicks with any other view id are ignored.
        if (id != R.id.iv_agreement) {
            return;
        }
        //同意协议的状态发生变化
        getViewInfo().toggleAgree();
        //更新同意协议的View
        updateAgreeSelectView();
    }
    //endregion

    //region [逻辑处理]
    @Override
    public AgreementViewInfo getViewInfo() {
        // When mViewInfo is null, a new instance is returned but not stored, so writes to it would
        // be lost; after construction the field is set, and setViewInfo never clears it.
        return mViewInfo == null ? new AgreementViewInfo() : mViewInfo;
    }

    @Override
    public AgreementView setViewInfo(AgreementViewInfo viewInfo) {
        if (viewInfo == null) {
            return this;
        }
        // A null argument keeps the current info; otherwise the new info replaces it and
        // initLayout redraws both the icon and the agreement text.
        mViewInfo = viewInfo;
        initLayout();
        return this;
    }
    public AgreementView setOnAgreementListener(OnAgreementListener agreementListener) {
        this.mAgreementListener = agreementListener;
        return this;
    }

    @Override
    public void initData() {
        
    }

    /**
     * 设置是否同意的信息
     */
    public AgreementView setAgree(boolean isAgree) {
        //是否同意
        getViewInfo().isAgree = isAgree;
        //更新协议是否同意的信息
        updateAgreeSelectView();
        return this;
    }

    /**
     * 返回是否同意的信息
     */
    public boolean isAgree() {
        // Reads the view info, so the result reflects both taps on the icon and calls to setAgree
        // or setViewInfo.
        return getViewInfo().isAgree;
    }

    //endregion
    
    //region [UI更新]
    /**
     * 更新协议的同意的View显示
     */
    public void updateAgreeSelectView() {
        // The selected or unselected icon is chosen according to isAgree, and the image is applied
        // only when that chosen icon counts as set.
        Object icon = getViewInfo().isAgree ?
                getViewInfo().agreeSelectIcon : getViewInfo().agreeUnSelectIcon;
        getHolder().$(R.id.iv_agreement)
                .image(ViewInfo.hasSetAttribute(icon), icon);
    }
    /**
     * 设置协议的文本
     */
    public void updateAgreementsView() {
        // The second argument is the fallback string resource passed to ViewInfoUtils.toString for
        // the prefix and, below, the suffix.
        String preText = ViewInfoUtils.toString(getViewInfo().preText,
                R.string.business_account_agreement_pre);
        String endText = ViewInfoUtils.toString(getViewInfo().endText,
                R.string.business_account_agreement_end);
        StringBuilder realText = new StringBuilder(preText);
        List<AgreementInfo> realAgreements = new ArrayList<>();
        //region [拼接协议文本]
        for (int i = 0; i < getViewInfo().getAgreementInfos().size(); i++) {
            AgreementInfo agreement = getViewInfo().getAgreementInfos().get(i);
            // Null entries and entries with empty names are skipped, so only named agreements get
            // text and a clickable span.
            if (agreement == null || TextUtils.isEmpty(agreement.name)) {
                continue;
            }
            realText.append(agreement.name);
            realAgreements.add(agreement);
        }
        realText.append(endText);
        //endregion

        SpannableString realAgreementText = buildSpanString(realText.toString(),
                realAgreements,
                getViewInfo().agreementTextStyle,
                //未同意协议的文字的颜色
                ViewInfoUtils.toColor(getViewInfo().notAgreementTextColor, R.color.black_999999),
                //同意协议的文字的颜色
                ViewInfoUtils.toColor(getViewInfo().agreementTextColor, R.color.red_D01A33));
        // The highlight is set to transparent so that tapping a link leaves no colored selection
        // background.
        getHolder().$(R.id.tv_agreement).text(realAgreementText);
        highLightColor(getHolder().$(R.id.tv_agreement).itemView,
                true,
                Color.TRANSPARENT);
    }

    /**
     * With isColorInt true the value is used as a color int; otherwise a String is parsed as a
     * color and anything else is treated as a color resource id.
     */
    private void highLightColor(View textView, boolean isColorInt, Object color) {
        if (textView instanceof TextView) {
            ((TextView)textView).setHighlightColor(isColorInt ? (int)color :
                    (color instanceof String ? Color.parseColor((String)color) : ResUtils.getColor((int)color)));
        } else if (textView instanceof AppCompatTextView) {
            ((AppCompatTextView)textView).setHighlightColor(isColorInt ? (int)color :
                    (color instanceof String ? Color.parseColor((String)color) : ResUtils.getColor((int)color)));
        }
    }
    //endregion

    //region [协议文本处理]
    /**
     * 构建点击效果的 SpannableString
     *
     * @param totalText    超级长文本
     * @param agreementInfos   需要包裹 ClickableSpan 的内容
     */
    private SpannableString buildSpanString(String totalText, List<AgreementInfo> agreementInfos, int agreementTextStyle, int notAgreementTextColor, int agreementTextColor) {
        // 直接构造会点击的 SpannableString
        SpannableString spanStr = new SpannableString(totalText);
        LogUtils.d(AgreementView.this, "totalText=" + totalText);
        LogUtils.d(AgreementView.this, "agreementInfos=" + agreementInfos);
        for (int index = 0; index < agreementInfos.size(); index++) {
            AgreementInfo agreement = agreementInfos.get(index);
            String childText = agreement.name;
            // Span positions come from the first occurrence of the name in the whole text, so if
            // the name also appears in the prefix or in an earlier name, the span lands at that
            // earlier spot.
            int startIndex = totalText.indexOf(childText);
            int endIndex = totalText.indexOf(childText) + childText.length();
            // Each span captures its own agreement, so a tap reports or opens the entry under it.
            SimpleClickableSpan clickableSpan = new SimpleClickableSpan(new int[]{0, 1}){
                @Override
                public void onClick(View widget) {
                    // When a listener is set it takes the whole click; the built-in web routing
                    // runs only when no listener is set.
                    if (mAgreementListener != null) {
                        //监听器不为空
                        mAgreementListener.onClick(widget, agreement);
                    } else {
                        //监听器为空
                        if (agreement.isHtmlText()) {
                            //打开H五文本
                            WebRouteUtils.goHtmlTextWebViewActivity(getContext(),
                                    agreement.title,
                                    agreement.htmlText);
                        } else {
                            //打开H五网页
                            WebRouteUtils.goWebViewActivity(getContext(),
                                    agreement.title,
                                    agreement.url);
                        }
                    }
                }
            };
            // The base color covers the whole text and is set once, on the first agreement, so
            // with no agreements no color span is set at all; the per-agreement color spans added
            // below override it over their own ranges.
            if (index==0) {
                spanStr.setSpan(new ForegroundColorSpan(notAgreementTextColor), 0, totalText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            //文字样式
            spanStr.setSpan(new StyleSpan(agreementTextStyle), startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //包裹 ClickableSpan
            spanStr.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //文本颜色
            spanStr.setSpan(new ForegroundColorSpan(agreementTextColor), startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        LogUtils.d(AgreementView.this, "spanStr=" + spanStr.toString());
        return spanStr;
    }
    //endregion
}
