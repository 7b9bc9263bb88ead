/*
 * Cycles list items as TextViews inside a ViewFlipper, sliding each new item in from the bottom.
 * setData hands the list to startWithList, which posts start to a Handler. start clears the
 * flipper, shows item 0, and begins flipping only when there are at least two items. An
 * in-animation listener then advances mPosition and prepares the TextView for the next item. When
 * isClose is set, each item is drawn as a short dark pill with a trailing close icon. Tapping the
 * icon calls mOnCloseListener, and tapping the text reports the item position to
 * mOnChamberHomeSupplyDemandListener.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SearchView.OnCloseListener;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.span.VerticalCenterImageSpan;
import net.vellarex.club.commonwidget.listener.OnChamberHomeSupplyDemandListener;

public class CommonMarqueeView<T> extends ViewFlipper {
    private List<T> mList;
    private int mAnimDuration = 2000;
    private int mTextSize = 14;
    private int mTextColor;
    private int mPosition;

    private boolean mSingleLine = false;
    private OnChamberHomeSupplyDemandListener mOnChamberHomeSupplyDemandListener;
    private Handler mHandler;
    /**
     * Read by createTextView when it builds or fills a view, so it has to be set before setData
     * for the pill style to apply.
     */
    private boolean isClose;

    private OnCloseListener mOnCloseListener;

    /* 判断动画是否正在进行 */
    private boolean isAnimStart = false;

    public CommonMarqueeView(Context context) {
        this(context, null);
    }

    public CommonMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs, 0);
        // The list starts empty here, and only startWithList replaces it with a non-empty list.
        this.mList = new ArrayList<>();
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonMarqueeView, defStyleAttr, 0);
        // The default flip interval is 5000 ms between items.
        int interval = typedArray.getInteger(R.styleable.CommonMarqueeView_cmv_interval, 5000);
        this.mAnimDuration = typedArray.getInt(R.styleable.CommonMarqueeView_cmv_amin_duration, 2000);
        // The size is kept in pixels and converted back with pxTodp in createTextView. At the
        // default it round-trips to a text size of 14.
        this.mTextSize = (int) typedArray.getDimension(R.styleable.CommonMarqueeView_cmv_text_size, ResUtils.dpToPx(14));
        this.mTextColor = typedArray.getColor(R.styleable.CommonMarqueeView_cmv_text_color, ResUtils.getColor(R.color.theme_main));
        this.mSingleLine = typedArray.getBoolean(R.styleable.CommonMarqueeView_cmv_single_line, false);
        typedArray.recycle();
        setFlipInterval(interval);
    }

    public CommonMarqueeView setData(List<T> list) {
        startWithList(list, R.anim.cmv_anim_bottom_in, R.anim.cmv_anim_bottom_out);
        return this;
    }

    public CommonMarqueeView setOnChamberHomeSupplyDemandListener(OnChamberHomeSupplyDemandListener onChamberHomeSupplyDemandListener) {
        this.mOnChamberHomeSupplyDemandListener = onChamberHomeSupplyDemandListener;
        return this;
    }

    public CommonMarqueeView setOnCloseListener(OnCloseListener listener) {
        this.mOnCloseListener = listener;
        return this;
    }

    public CommonMarqueeView setClose(boolean close) {
        isClose = close;
        return this;
    }


    /**
     * 开始调用
     *
     * @param list
     * @param animIn
     * @param animOut
     */
    public void startWithList(List<T> list, int animIn, int animOut) {
        // A null or empty list returns without touching the views, so whatever was shown before
        // stays.
        if (null == list || list.isEmpty()) return;
        mList = list;
        postStart(animIn, animOut);
    }

    private void postStart(int animIn, int animOut) {
        // getHandler is null while the view is not attached. The fallback Handler uses the calling
        // thread's Looper, so this must run on a thread that has one.
        if (getHandler() == null) {
            mHandler = new Handler();
            mHandler.post(() -> start(animIn, animOut));
        } else {
            getHandler().post(() -> start(animIn, animOut));
        }
    }

    private void start(int animIn, int animOut) {
        // The old children, animation and flip timer are dropped first, so a second setData
        // restarts from item 0 instead of mixing two lists.
        removeAllViews();
        clearAnimation();
        stopFlipping();
        mPosition = 0;
        addView(createTextView(mList.get(mPosition)));
        // With one item, no animations are set and no flipping starts. An in-animation left from
        // an earlier list would still get the listener below.
        if (mList.size() > 1) {
            setInAndOutAnimation(animIn, animOut);
            startFlipping();
        }

        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    /* 每个动画执行的时候监测，如果在动画进行中重新执行此动画，就中断重复动画 */
                    if (isAnimStart) {
                        // Cancels an in-animation that starts while the previous one has not
                        // ended, so one step is not run twice.
                        animation.cancel();
                    }
                    /* 标记动画开始了 */
                    isAnimStart = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Wraps around: with three items, position 2 becomes 3 and resets to 0.
                    mPosition++;
                    if (mPosition >= mList.size()) {
                        mPosition = 0;
                    }
                    TextView tv = createTextView(mList.get(mPosition));
                    // Only a newly created view needs adding, because a reused view is already a
                    // child of the flipper.
                    if (tv.getParent() == null) {
                        addView(tv);
                    }
                    /* 标记动画结束了 */
                    isAnimStart = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private TextView createTextView(T item) {
        // Reuses the child after the displayed one, with the index taken modulo 3. A new TextView
        // is built only when that slot is empty, so styling and listeners are applied just once
        // per view.
        TextView tv = (TextView) getChildAt((getDisplayedChild() + 1) % 3);
        if (null == tv) {
            tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(mTextColor);
            tv.setTextSize(ResUtils.pxTodp(mTextSize));
            tv.setIncludeFontPadding(false);
            tv.setSingleLine(mSingleLine);
            if (mSingleLine) {
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (isClose) {
                if (tv.getLayoutParams() == null) {
                    tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                tv.setBackground(ResUtils.getDrawable(R.drawable.shape_14_solid_66000000));
                tv.setPadding((int) ResUtils.dpToPx(12), (int) ResUtils.dpToPx(4), (int) ResUtils.dpToPx(8), (int) ResUtils.dpToPx(4));
            }
            // The click reports the position tag set on the view.
            tv.setOnClickListener(view -> {
                if (mOnChamberHomeSupplyDemandListener != null) {
                    // The tag is the Integer set from mPosition, so it unboxes to the item's
                    // position in mList.
                    mOnChamberHomeSupplyDemandListener.onListener((int) view.getTag());
                }
            });
        }
        // Items that are not CharSequence are shown as empty text.
        CharSequence mString = item instanceof CharSequence ? (CharSequence) item : "";
        if (isClose) {
            setSpanText(mString, tv);
        } else {
            tv.setText(mString);
        }
        tv.setTag(mPosition);
        return tv;
    }

    private void setSpanText(CharSequence mString, TextView tv) {
        // Only text longer than 14 characters is cut. Twenty characters become the first 14 plus
        // "...", which is 17 in total.
        if (!TextUtils.isEmpty(mString) && mString.length() > 14) {
            mString = mString.subSequence(0, 14) + "...";
        }
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the pressed color.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(ResUtils.getColor(R.color.transparent));

        // The trailing space is a placeholder character that the close icon span replaces.
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(mString + " ");
        Drawable drawable = ResUtils.getDrawable(R.drawable.common_ic_marquee_close);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalCenterImageSpan colorSpan = new VerticalCenterImageSpan(drawable);
        spanableInfo.setSpan(colorSpan, spanableInfo.length() - 1, spanableInfo.length(), 1);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mOnCloseListener != null) {
                    // The item listener is cleared before onClose, so text taps stop reporting
                    // positions once the marquee is closed. This only happens when a close
                    // listener is set.
                    mOnChamberHomeSupplyDemandListener = null;
                    mOnCloseListener.onClose();
                }
            }
        };
        // The clickable span covers the same last character as the icon, so only the icon area
        // triggers close.
        spanableInfo.setSpan(clickableSpan, spanableInfo.length() - 1, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanableInfo);
    }

    private void setInAndOutAnimation(int animIn, int animOut) {
        Animation animationIn = AnimationUtils.loadAnimation(getContext(), animIn);
        setInAnimation(animationIn);
        Animation animationOut = AnimationUtils.loadAnimation(getContext(), animOut);
        setOutAnimation(animationOut);
    }

}
