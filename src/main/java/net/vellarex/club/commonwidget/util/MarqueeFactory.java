/*
 * Builds one item View per data entry through the subclass's generateMarqueeItemView and keeps the
 * views and the data as parallel lists sharing each index. Each view's click handler reads the
 * listener only at click time, so setOnItemClickListener works before or after setData.
 */
package net.vellarex.club.commonwidget.util;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonwidget.listener.OnMarqueeItemClickListener;

/**
 * 跑马灯的条目工厂：把每条数据生成一个条目View，交给MarqueeView轮播
 *
 * @param <V> 条目View的类型
 * @param <E> 数据类型
 */
public abstract class MarqueeFactory<V extends View, E> {

    protected Context mContext;
    private final List<V> mViews = new ArrayList<>();
    private final List<E> mDatas = new ArrayList<>();
    private OnMarqueeItemClickListener<V, E> mOnItemClickListener;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    /**
     * 由一条数据生成它的条目View
     */
    public abstract V generateMarqueeItemView(E data);

    /**
     * 设置数据，为每条数据生成条目View
     */
    public void setData(List<E> datas) {
        mDatas.clear();
        // Both lists are cleared first, so passing null empties the factory.
        mViews.clear();
        if (datas == null) {
            return;
        }
        mDatas.addAll(datas);
        for (int i = 0; i < datas.size(); i++) {
            final E data = datas.get(i);
            final V view = generateMarqueeItemView(data);
            // The index is copied into a final local, so each click reports its own position.
            final int position = i;
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(view, data, position);
                }
            });
            mViews.add(view);
        }
    }

    public List<V> getMarqueeViews() {
        // Returns the live internal list, not a copy.
        return mViews;
    }

    public List<E> getData() {
        return mDatas;
    }

    public void setOnItemClickListener(OnMarqueeItemClickListener<V, E> listener) {
        this.mOnItemClickListener = listener;
    }
}
