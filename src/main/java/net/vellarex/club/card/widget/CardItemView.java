/*
 * Custom FrameLayout that shows one contact or address section of a card: up to two entries in two
 * nested CardContactItemView rows, plus an optional "view all" link with an arrow. The public
 * setList records whether the section holds contacts or addresses and picks the visibility of the
 * view-all controls. The private setList then binds the rows. onClick reads the recorded flag
 * again, so a tap on the link or the arrow calls onContact or onAddress on the registered
 * listener.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardContactClickListener;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

public class CardItemView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned during field initialization, which runs after the FrameLayout constructor returns
     * and before init(attrs), so initEvent can already reach the holder.
     */
    private final WidgetHolder mHolder = getHolder();
    private OnCardContactClickListener mOnCardContactClickListener;
    private boolean mIsContact;

    public CardItemView(Context context) {
        this(context, null);
    }

    public CardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_view_all).listener(this);
        getHolder().$(R.id.iv_right).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The text link and the arrow act as one target. Taps before a listener is set are
        // ignored, and mIsContact picks which callback fires.
        if (R.id.tv_view_all == id || R.id.iv_right == id) {
            if (null == mOnCardContactClickListener) {
                return;
            }
            if (mIsContact) {
                mOnCardContactClickListener.onContact();
            } else {
                mOnCardContactClickListener.onAddress();
            }
        }
    }

    public CardItemView setImage(Object url) {
        getHolder().$(R.id.iv).image(url);
        return this;
    }

    public CardItemView setName(Object name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

    /**
     * Counts of 1 or less clear the text with null; num 3 shows common_size_format filled with 3.
     */
    public CardItemView setValue(int num) {
        String result = null;
        if (num > 1) {
            result = ResUtils.getString(R.string.common_size_format, num);
        }
        getHolder().$(R.id.tv_value).text(result);
        return this;
    }

    /**
     * Picks the visibility of the view-all controls and may append blank entries to the passed
     * list so that a second row binds. Contact trace: size 3 with maxIsDisplay 2 gives VISIBLE; a
     * one-item list with size 1 and maxIsDisplay 2 gets one "" appended and gives INVISIBLE, which
     * keeps the controls' space.
     */
    public CardItemView setList(List list, int size, int maxIsDisplay, boolean isContact, boolean card) {
        mIsContact = isContact;
        int isDisplay = View.GONE;
        if (isContact) {
            if (size > maxIsDisplay || size > 1) {
                if (size > 1) {
                    isDisplay = View.VISIBLE;
                }
                setList(list, isDisplay, card);
                return this;
            } else {
                // pad the list with empty entries up to two items
                for (int i = size; i < maxIsDisplay; i++) {
                    // Checks the actual list length, so padding stops once two entries exist.
                    if (list.size() > 1) {
                        break;
                    }
                    list.add("");
                }
                if (maxIsDisplay > 1) {
                    isDisplay = View.INVISIBLE;
                }
                setList(list, isDisplay, card);
                return this;
            }
        } else {
            // The address branch compares maxIsDisplay with size in the opposite order.
            // maxIsDisplay 2 gives VISIBLE for any size, and padding happens only when
            // maxIsDisplay is 1 or less and no larger than size.
            if (maxIsDisplay > size || maxIsDisplay > 1) {
                if (maxIsDisplay > 1) {
                    isDisplay = View.VISIBLE;
                }
                setList(list, isDisplay, card);
                return this;
            } else {
                // pad the list with empty addresses up to two items
                for (int i = maxIsDisplay; i < size; i++) {
                    if (list.size() > 1) {
                        break;
                    }
                    // Pads with empty CardAddresssDTO objects rather than strings.
                    list.add(new CardDetailsInfo.CardAddresssDTO());
                }
                if (size > 1) {
                    isDisplay = View.INVISIBLE;
                }
                setList(list, isDisplay, card);
                return this;
            }
        }
    }

    /**
     * Entry 0 is bound unconditionally, so the list needs at least one item. The second row gets
     * null and is GONE when only one item exists.
     */
    private void setList(List list, int isDisplay, boolean card) {
        Object firstItem = list.get(0);
        Object secondItem = null;
        boolean isVisibility = false;
        if (list.size() > 1) {
            secondItem = list.get(1);
            isVisibility = true;
        }
        getHolder().f(R.id.cciv, CardContactItemView.class).initView(firstItem, card);
        getHolder().f(R.id.cciv2, CardContactItemView.class)
                .initView(secondItem, card).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        // Card mode always hides the view-all controls, whatever visibility the caller chose.
        if (card) {
            showAll(View.GONE);
        } else {
            showAll(isDisplay);
        }
    }

    /**
     * The divider is never GONE: anything other than VISIBLE makes it INVISIBLE, so it keeps its
     * layout space.
     */
    private void showAll(int isDisplay) {
        getHolder().f(R.id.view_spilt_line_line_contact).setVisibility(isDisplay == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        getHolder().f(R.id.tv_view_all).setVisibility(isDisplay);
        getHolder().f(R.id.iv_right).setVisibility(isDisplay);
    }

    /**
     * Leaves mIsContact as it was, so the callback still depends on the last setList call or
     * two-argument setter call.
     */
    public void setOnCardContactClickListener(OnCardContactClickListener onCardContactClickListener) {
        mOnCardContactClickListener = onCardContactClickListener;
    }

    public void setOnCardContactClickListener(OnCardContactClickListener onCardContactClickListener, boolean isContact) {
        mOnCardContactClickListener = onCardContactClickListener;
        mIsContact = isContact;
    }
}
