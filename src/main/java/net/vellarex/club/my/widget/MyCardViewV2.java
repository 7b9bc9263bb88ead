/*
 * Card list variant with its own layout, a bold count label, and an empty state made of
 * tv_content_card and tv_go_card that replaces the list rv when there are no cards. The
 * one-argument setList switches between the two states, and both richer setList overloads end by
 * calling it, so its choice of showAll and showArrow is the one that sticks. Taps on tv_go_card go
 * to the listener given to setListener, and the more action goes through LoginUtils before the
 * card list opens.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyDynamicClickListener;
import net.vellarex.club.my.utils.MyLogUtils;

public class MyCardViewV2 extends MyCardView {
    public MyCardViewV2(Context context) {
        this(context, null);
    }

    public MyCardViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCardViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_card, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Called after super.initLayout; f fetches tv_count as a TextView so setTypeface can be
        // called on it directly.
        getHolder().f(R.id.tv_count, TextView.class).setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void initAdapterLayout() {
        getHolder().$(CommonAdapter.class).layout(MyBusinessCardItemViewV2.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Calling super.initEvent keeps the base view's listeners; this line adds the view itself
        // as handler for tv_go_card, which onClick then dispatches.
        getHolder().$(R.id.tv_go_card).listener(this);
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first for every click; tv_go_card is only forwarded to
        // mListener.onGo, and nothing happens if no listener is set.
        super.onClick(view);
        if (R.id.tv_go_card == view.getId()) {
            if (mListener != null) {
                mListener.onGo();
            }
        }
    }

    @Override
    protected void onMore() {
        // The callback passed to goLoginPage opens the card list and sends the click log with
        // argument "1".
        LoginUtils.goLoginPage(getContext(), result -> {
            CardRouteUtil.goCardListActivity(getContext());
            MyLogUtils.sendT164ClickLog("1");
        });
    }

    /**
     * Puts the view in the empty state without touching the adapter: list hidden, prompt and go
     * button shown, count hidden.
     */
    public MyCardViewV2 initView(Object title) {
        setName(title);
        showAll(false).showArrow(false);
        getHolder().$(R.id.rv).visible(false);
        getHolder().$(R.id.tv_content_card).visible(true);
        getHolder().$(R.id.tv_go_card).visible(true);
        getHolder().$(R.id.tv_count).visible(false);
        return this;
    }

    /**** list ****/
    public MyCardView setList(Object title, Object countText, List<CardDetailsInfo> list) {
        // This sets showAll and showArrow to false, but setList(list) below runs this class's
        // override, which sets them back to true for a non-empty list; the count is then shown
        // whatever the list size.
        setName(title).showAll(false).showArrow(false);
        setList(list);
        getHolder().$(R.id.tv_count).text(countText).visible(true);
        return this;
    }

    @Override
    public MyCardViewV2 setList(List<CardDetailsInfo> list) {
         // Null and empty lists take the same empty-state branch, and in both cases the list is
         // still handed to the adapter below.
         if (list == null || list.isEmpty()) {
             //空视图
             showAll(false).showArrow(false);
             getHolder().$(R.id.rv).visible(false);
             getHolder().$(R.id.tv_content_card).visible(true);
             getHolder().$(R.id.tv_go_card).visible(true);
         } else {
             //非空
             showAll(true).showArrow(true);
             getHolder().$(R.id.rv).visible(true);
             getHolder().$(R.id.tv_content_card).visible(false);
             getHolder().$(R.id.tv_go_card).visible(false);
         }
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }

    private OnMyDynamicClickListener mListener;

    public void setListener(OnMyDynamicClickListener listener) {
        mListener = listener;
    }
}
