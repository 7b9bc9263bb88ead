/*
 * Lists guest cards vertically after the first child, which comes from the inflated
 * plvec_guests_layout. Each updateViewWithData call rebuilds the cards from scratch, one
 * PLVECLiveGuestView per list entry. onDestroy forwards to every card so their web views are
 * released.
 */
package com.easefun.polyv.liveecommerce.modules.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.easefun.polyv.liveecommerce.R;

import java.util.List;

import net.kd.polyvlivemodel.bean.CLLiveRoleInfo;

public class PLVECLiveGuestsLayout extends LinearLayout {
    public PLVECLiveGuestsLayout(Context context) {
        this(context, null);
    }

    public PLVECLiveGuestsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVECLiveGuestsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.plvec_guests_layout, this, true);
        setOrientation(VERTICAL);
    }

    public void updateViewWithData(List<CLLiveRoleInfo> list) {
        // Only the first child is kept. For example, with three cards from a previous call the
        // child count is 4, and removeViews(1, 3) drops all three.
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        // Null or empty list hides the whole layout; a later non-empty list shows it again.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        for (CLLiveRoleInfo info : list) {
            // Each entry gets a new card. A null entry yields a card that keeps its layout
            // defaults, because the card's update returns early on null.
            PLVECLiveGuestView guestView = new PLVECLiveGuestView(getContext());
            guestView.updateViewWithData(info);
            addView(guestView);
        }
    }

    public void onDestroy() {
        // The instanceof check skips any child that is not a guest card.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PLVECLiveGuestView) {
                ((PLVECLiveGuestView) getChildAt(i)).onDestroy();
            }
        }
    }
}
