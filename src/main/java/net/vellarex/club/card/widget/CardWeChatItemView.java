/*
 * Inflates `card_widget_wechat_item` into a `FrameLayout` through `WidgetHolder`, and otherwise
 * runs empty layout, data and event hooks. Each constructor calls `init`, which runs the three
 * hooks in a fixed order. No binding or click handling is defined, so any content comes from the
 * layout alone.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;

/**
 * 说明：卡片-关联-微信的子项
 */
public class CardWeChatItemView
        extends FrameLayout
        implements IView<WidgetHolder> {

    //--------------------------View注入区域开始--------------------------//
    private final WidgetHolder
            mHolder = getHolder();
    //--------------------------View注入区域结束--------------------------//

    //--------------------------构造方法区域开始--------------------------//
    public CardWeChatItemView(Context context) {
        // Unlike the sibling views, each constructor here calls the matching `super` directly
        // instead of chaining. The one-argument form passes null to `init`.
        super(context);
        //初始化
        init(null);
    }

    public CardWeChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化
        init(attrs);
    }

    public CardWeChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化
        init(attrs);
    }
    //--------------------------构造方法区域结束--------------------------//

    //--------------------------初始化View区域开始--------------------------//
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflates `card_widget_wechat_item` with this `FrameLayout` as the container.
        return WidgetHolder.initRootView(R.layout.card_widget_wechat_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // During field initialization `mHolder` is still null when it is passed to
        // `WidgetHolder.getHolder`.
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        //初始化Layout
        initLayout();
        //初始化数据
        initData();
        //初始化事件
        initEvent();
    }
    //--------------------------初始化View区域结束--------------------------//

    //--------------------------初始化Layout区域开始--------------------------//
    @Override
    public void initLayout() {

    }

    /**
     * Empty: no data is loaded into this item.
     */
    @Override
    public void initData() {

    }

    //--------------------------初始化Layout区域结束--------------------------//

    //--------------------------初始化事件区域开始--------------------------//
    @Override
    public void initEvent() {

    }
    //--------------------------初始化事件区域结束--------------------------//

}
