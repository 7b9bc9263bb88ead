/*
 * Provides the title and subtitle block for the one-key login page by reusing
 * AccountTitleSubtitleView and exposing its view info as OneKeyLoginTitleSubtitleViewInfo.
 */
package net.kd.businessnvwalogin.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.kd.baselog.LogUtils;
import net.kd.businessaccount.widget.AccountTitleSubtitleView;
import net.kd.businessnvwalogin.R;
import net.kd.businessnvwalogin.bean.OneKeyLoginTitleSubtitleViewInfo;

/**
 * 一键登录页面标题
 * 标题+副标题
 */
public class OneKeyLoginTitleSubtitleView extends AccountTitleSubtitleView {

    public OneKeyLoginTitleSubtitleView(Context context) {
        this(context, null);
    }

    public OneKeyLoginTitleSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneKeyLoginTitleSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttr(AttributeSet attrs) {

        LogUtils.d("business-nvwalogin", getViewInfo());
        // The parent's attribute reading runs first; the logged view info is the one present
        // before it.
        super.initAttr(attrs);
        getContext().obtainStyledAttributes(attrs, R.styleable.OneKeyLoginTitleSubtitleView);

    }

    @Override
    public OneKeyLoginTitleSubtitleViewInfo getViewInfo() {
        // Returns a new, unstored instance while mViewInfo is null, otherwise casts the stored
        // one.
        return mViewInfo == null ? new OneKeyLoginTitleSubtitleViewInfo() : (OneKeyLoginTitleSubtitleViewInfo) mViewInfo;
    }
}
