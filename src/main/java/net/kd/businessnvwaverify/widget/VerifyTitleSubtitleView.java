/*
 * Extends the account title/subtitle view so the subtitle line ends with the area code and
 * account, styled apart from the subtitle. Attributes add area code, account, account color and
 * style to the shared view info. initLayout and setAreaCodeAndAccount both rebuild the line
 * through updateAccountView, which joins the texts and hands them to buildSpanString for color,
 * style and a clickable span.
 */
package net.kd.businessnvwaverify.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import net.kd.appcommon.listener.SimpleClickableSpan;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baselog.LogUtils;
import net.kd.businessaccount.widget.AccountTitleSubtitleView;
import net.kd.businessnvwaverify.R;
import net.kd.businessnvwaverify.bean.VerifyTitleSubtitleViewInfo;

/**
 * 功能：显示主标题，副标题，区号，国际电话号
 */
public class VerifyTitleSubtitleView extends AccountTitleSubtitleView {

    public VerifyTitleSubtitleView(Context context) {
        this(context, null);
    }

    public VerifyTitleSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyTitleSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initAttr(AttributeSet attrs) {
        // The parent's attributes are read first; these extra ones fall back to -666 when absent,
        // and the style defaults to bold.
        super.initAttr(attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerifyTitleSubtitleView);
        int areaCodeText = ta.getResourceId(R.styleable.VerifyTitleSubtitleView_vtsv_areaCodeText, -666);
        int accountText = ta.getResourceId(R.styleable.VerifyTitleSubtitleView_vtsv_accountText, -666);
        int accountTextColor = ta.getResourceId(R.styleable.VerifyTitleSubtitleView_vtsv_accountTextColor, -666);
        int accountTextStyle = ta.getInteger(R.styleable.VerifyTitleSubtitleView_vtsv_accountTextStyle, VerifyTitleSubtitleViewInfo.Text_Style_Bold);
        getViewInfo().areaCodeText = areaCodeText;
        getViewInfo().accountText = accountText;
        getViewInfo().accountTextColor = accountTextColor;
        getViewInfo().accountTextStyle = accountTextStyle;
    }

    @Override
    public void initLayout() {
        // Runs after the parent's layout step, so the combined line from updateAccountView is the
        // last text put on tv_subtitle during setup.
        super.initLayout();
        updateAccountView();
    }

    @Override
    public VerifyTitleSubtitleViewInfo getViewInfo() {
        // When mViewInfo is null, each call returns a new object, so values written to it are not
        // kept.
        return mViewInfo == null ? new VerifyTitleSubtitleViewInfo() : (VerifyTitleSubtitleViewInfo) mViewInfo;
    }

    public VerifyTitleSubtitleView setAreaCodeAndAccount(Object areaCodeText, Object accountText) {
        getViewInfo().areaCodeText = areaCodeText;
        getViewInfo().accountText = accountText;
        updateAccountView();
        return this;
    }

    public void updateAccountView() {
        String subTitle = ViewInfoUtils.toString(getViewInfo().subtitleText, R.string.business_nvwaverify_subtitle);
        String areaCode = ViewInfoUtils.toString(getViewInfo().areaCodeText, R.string.business_nvwaverify_area_code);
        String account = ViewInfoUtils.toString(getViewInfo().accountText, R.string.business_nvwaverify_account);
        // Adds a missing plus sign: "86" becomes "+86", while "+86" stays as it is.
        areaCode = areaCode.startsWith("+") ? areaCode : "+" + areaCode;

        // Example: subtitle "Code sent to ", area code "+86" and account "12345" give "Code sent
        // to +86 12345", with "+86 12345" as the part to style.
        String spanString = areaCode + " " + account;
        //添加颜色和加粗
        SpannableString spannableString = buildSpanString(subTitle + spanString, spanString, getViewInfo().accountTextStyle,
                ViewInfoUtils.toColor(getViewInfo().subtitleTextColor, R.color.black_666666),
                ViewInfoUtils.toColor(getViewInfo().accountTextColor, R.color.black_222222));
        // Writes the combined text directly to tv_subtitle, in place of any plain subtitle text
        // there.
        getHolder().$(R.id.tv_subtitle).text(spannableString);
    }

    /**
     * 添加颜色和加粗
     */
    private SpannableString buildSpanString(String originalStr, String colorStr, int textStyle, int subColor, int accountColor) {
        SpannableString spannableString = new SpannableString(originalStr);
        // An empty target gets no spans at all.
        if (TextUtils.isEmpty(colorStr)) {
            return spannableString;
        }
        // indexOf takes the first match, so if the subtitle already holds the same text the spans
        // land there. Example: "Hi " plus "+86 12345" gives start 3 and end 12.
        int start = originalStr.indexOf(colorStr);
        int end = start + colorStr.length();

        SimpleClickableSpan clickableSpan = new SimpleClickableSpan(new int[]{0, 1});
        // 设置颜色以及加粗
        spannableString.setSpan(new ForegroundColorSpan(subColor), 0, originalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The whole string first gets the subtitle color; the account color span is added last
        // over start to end, so that range shows the account color.
        spannableString.setSpan(new StyleSpan(textStyle), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(accountColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        LogUtils.d("business-nvwaverify", "spanStr=" + spannableString.toString());
        return spannableString;
    }
}
