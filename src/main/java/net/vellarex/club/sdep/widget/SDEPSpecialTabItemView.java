/*
 * Bottom-tab item that switches between a default and a selected icon and title color. initialize
 * sets both drawables, either from resources or with the selected one loaded through Glide from a
 * URL. setChecked applies the pair that matches the state and records it in mChecked. The Glide
 * callback and the drawable setters consult mChecked, so an icon that arrives later replaces the
 * one on screen only when it matches the current state.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import net.kd.functionwidget.badge.widget.BadgeView;
import net.kd.functionwidget.common.utils.AnimateUtils;
import net.vellarex.club.sdep.R;

/**
 * 自定义tab控件
 */
public class SDEPSpecialTabItemView extends BaseTabItem {
    private ImageView mIcon;
    private final TextView mTitle;
    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    private final BadgeView mMessages;

    /**
     * Both colors start at the same ARGB value, so checking a tab leaves the title color unchanged
     * until the two setters below supply different colors.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;

    /**
     * The last value given to setChecked; it decides whether new drawables are shown at once.
     */
    private boolean mChecked;

    public SDEPSpecialTabItemView(Context context) {
        this(context, null);
    }

    public SDEPSpecialTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPSpecialTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so the findViewById calls below find its icon,
        // title and badge.
        LayoutInflater.from(context).inflate(R.layout.function_tab_item_normal, this, true);

        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.title);
        mMessages = findViewById(R.id.bv_messages);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see this tab as a NormalItemView.
        return NormalItemView.class.getName();
    }

    /**
     * 初始化
     *
     * @param normalResId   未选中时图标
     * @param selectResId   选中时图标
     * @param normalTitle   显示文字
     */
    public void initialize(int normalResId, int selectResId, String normalTitle) {
        // Only the stored drawables change here. The icon on screen updates at the next setChecked
        // call.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), normalResId);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), selectResId);
        mTitle.setText(normalTitle);
    }

    /**
     * 初始化
     *
     * @param normalResId   未选中时图标id
     * @param normalUrl     选中时图标，网址
     * @param normalTitle   显示文字
     */
    public void initialize(int normalResId, String normalUrl, String normalTitle) {
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), normalResId);
        // The selected drawable arrives asynchronously. Until then mCheckedDrawable keeps its
        // previous value, null on the first call, and a checked tab shows that. On arrival it
        // replaces the icon only if the tab is checked, rerunning the scale animation.
        Glide.with(getContext()).asDrawable().load(normalUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(
                    Drawable resource,
                    Transition<? super Drawable> transition
            ) {
                mCheckedDrawable = resource;
                if (mChecked) {
                    mIcon.setImageDrawable(mCheckedDrawable);
                    AnimateUtils.scaleXyRecover(mIcon, 150, 1.0f, 0.8f);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        mTitle.setText(normalTitle);
    }

    @Override
    public void setChecked(boolean checked) {
        // Checking applies the selected drawable and color and runs the scale animation.
        // Unchecking swaps back with no animation.
        if (checked) {
            mIcon.setImageDrawable(mCheckedDrawable);
            mTitle.setTextColor(mCheckedTextColor);
            AnimateUtils.scaleXyRecover(mIcon, 150, 1.0f, 0.8f);
        } else {
            mIcon.setImageDrawable(mDefaultDrawable);
            mTitle.setTextColor(mDefaultTextColor);
        }
        this.mChecked = checked;
    }

    @Override
    public void setMessageNumber(int number) {
        // The count goes straight to the badge view.
        mMessages.setBadgeCount(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // True shows the badge in highlight mode; false hides it.
        if (hasMessage) {
            mMessages.setHighLightMode();
        } else {
            mMessages.setVisibility(GONE);
        }
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        // Stored for the next unchecked state, and shown now only if the tab is unchecked.
        mDefaultDrawable = drawable;
        if (!mChecked) {
            mIcon.setImageDrawable(drawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        mCheckedDrawable = drawable;
        if (mChecked) {
            mIcon.setImageDrawable(drawable);
        }
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Takes effect at the next setChecked call, not immediately.
     */
    public void setTextDefaultColor(int defaultColor) {
        mDefaultTextColor = defaultColor;
    }

    public void setTextCheckedColor(int checkedColor) {
        mCheckedTextColor = checkedColor;
    }
}
