/*
 * Builds a vertical list with one PLVLCLiveGuestView per guest below the content inflated from
 * plvlc_guests_layout. Each update drops the guest rows from the previous update, then hides the
 * whole layout for a null or empty list or appends a fresh row for each guest. onDestroy passes
 * destruction down to the guest rows so their web views are released.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.desc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.easefun.polyv.livecloudclass.R;

import java.util.List;

import net.kd.polyvlivemodel.bean.CLLiveRoleInfo;

public class PLVLCLiveGuestsLayout extends LinearLayout {

    //<editor-fold defaultstate="collapsed" desc="构造器">
    // 构造器

    public PLVLCLiveGuestsLayout(Context context) {
        this(context, null);
    }

    public PLVLCLiveGuestsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVLCLiveGuestsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="初始化">
    // 初始化

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.plvlc_guests_layout, this, true);
        setOrientation(VERTICAL);
    }

    public void updateViewWithData(List<CLLiveRoleInfo> guestList) {
        // Removes every child after index 0, keeping the first child from the inflated layout;
        // with four children, removeViews(1, 3) leaves one.
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        // Old rows are removed before this check, so an empty list also clears what was shown
        // before.
        if (guestList == null || guestList.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        PLVLCLiveGuestView guestView;
        for (CLLiveRoleInfo guestsVO : guestList) {
            guestView = new PLVLCLiveGuestView(getContext());
            guestView.updateViewWithData(guestsVO);
            this.addView(guestView);
        }
    }

    public void onDestroy() {
        // Rows are destroyed but stay attached; only the next update removes them.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PLVLCLiveGuestView) {
                ((PLVLCLiveGuestView) getChildAt(i)).onDestroy();
            }
        }
    }
    //</editor-fold>
}
