/*
 * Bottom navigation tab for the pager-bottom-tab-strip library that inflates a layout holding an
 * icon, a title and a BadgeView, and swaps icon and title color between two states. initialize
 * loads the two drawables and the title from resource ids; setChecked then picks the matching
 * drawable and color and records the state in mChecked, which the drawable setters read to decide
 * whether a new drawable is shown at once. The text color setters only store values used by the
 * next setChecked call.
 */
package net.kd.functionwidget.tab.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import net.kd.functionwidget.R;
import net.kd.functionwidget.badge.widget.BadgeView;
import net.kd.functionwidget.common.utils.AnimateUtils;

/**
 * <p>
 * 普通的带图标的底部导航按钮
 * </p>
 */
public class TabItemView extends BaseTabItem {

    /**
     * 导航图标
     */
    private ImageView mIcon;

    /**
     * 导航未选择时候的图标
     */
    private Drawable mDefaultDrawable;
    /**
     * 导航选择时候的图标
     */
    private Drawable mCheckedDrawable;
    /**
     * 标题
     */
    private final TextView mTitle;
    /**
     * 消息数量
     */
    private final BadgeView mMessages;
    /**
     * 是否已经选择
     */
    private boolean mChecked;

    /**
     * Both colors start as the same semi-transparent black (alpha 0x56), so checked and unchecked
     * titles look alike until the color setters are called.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;

    public TabItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // attachToRoot true adds the inflated children to this view, so the findViewById calls
        // below search that layout.
        LayoutInflater.from(context).inflate(R.layout.function_tab_item_normal, this, true);


        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.title);
        mMessages = findViewById(R.id.bv_messages);
    }

    public TabItemView(Context context) {
        // Chains to the three-argument constructor with no attributes and default style 0.
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 指定该View用于无障碍服务呈现的类名
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports the library's NormalItemView class name to accessibility services, so this tab
        // is presented like that item type.
        return NormalItemView.class.getName();
    }

    /**
     * 初始化控件的内容值等
     *
     * @param defaultDrawableId 导航未选择时候的图标的ID
     * @param checkedDrawableId 导航选择时候的图标的ID
     * @param title             导航标题
     */
    public void initialize(int defaultDrawableId, int checkedDrawableId, String title) {
        // Only stores the drawables; the icon is not updated here, setChecked or a drawable setter
        // applies them.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), defaultDrawableId);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableId);
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            mIcon.setImageDrawable(mCheckedDrawable);
            mTitle.setTextColor(mCheckedTextColor);
            // Only checking plays the icon animation, over 150 ms with the values 1f and 0.8f;
            // unchecking swaps image and color without animation.
            AnimateUtils.scaleXyRecover(mIcon, 150, 1f, 0.8f);
        } else {
            mIcon.setImageDrawable(mDefaultDrawable);
            mTitle.setTextColor(mDefaultTextColor);
        }
        // Recorded after the update so the drawable setters can tell which drawable is currently
        // visible.
        mChecked = checked;
    }

    @Override
    public void setMessageNumber(int number) {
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
    public void setDefaultDrawable(Drawable defaultDrawable) {
        mDefaultDrawable = defaultDrawable;
        // Only the visible drawable is swapped; a new unchecked drawable set while checked waits
        // for the next setChecked(false).
        if (!mChecked) {
            mIcon.setImageDrawable(defaultDrawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable selectedDrawable) {
        mCheckedDrawable = selectedDrawable;
        if (mChecked) {
            mIcon.setImageDrawable(selectedDrawable);
        }
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Stored only; the current title keeps its color until the next setChecked call.
     */
    public void setTextDefaultColor(int defaultColor) {
        mDefaultTextColor = defaultColor;
    }

    public void setTextCheckedColor(int selectedColor) {
        mCheckedTextColor = selectedColor;
    }
}
