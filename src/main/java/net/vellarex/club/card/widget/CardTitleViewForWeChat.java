/*
 * Same header as CardTitleView but inflated from card_widget_title_for_wechat; the inherited
 * setters, click wiring and listener call look up tv_name, tv_right_name, iv_right and iv by id in
 * that layout.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appcommon.holder.WidgetHolder;
import net.vellarex.club.card.R;

public class CardTitleViewForWeChat extends CardTitleView {

    public CardTitleViewForWeChat(Context context) {
        this(context,null);
    }

    public CardTitleViewForWeChat(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CardTitleViewForWeChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_title_for_wechat, this);
    }
}
