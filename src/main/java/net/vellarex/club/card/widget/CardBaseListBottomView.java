/*
 * Base row that shows one line of text in R.id.tv inside the tappable R.id.ll and copies that text
 * to the clipboard when tapped. Subclasses fill in the text and decide visibility. This class only
 * registers the click in initEvent and handles it in onClick, so every subclass inherits the copy
 * behaviour.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commonysh.utils.CopyUtils;

public class CardBaseListBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;

    public CardBaseListBottomView(Context context) {
        this(context, null);
    }

    public CardBaseListBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBaseListBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is assigned before init, which needs it to register the click listener.
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * 初始化UI根布局
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_base_list_bottom, this);
    }

    /**
     * 初始化UI对象
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 初始化UI布局和添加显示数据
     */
    @Override
    public void init(Object obj) {
        // The listener is set before initData here; because initData is empty, the order has no
        // visible effect.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll) {
            String text = getHolder().$(R.id.tv).text();
            // An empty row copies nothing and shows no toast.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // The success toast follows the copy call without checking any result from it.
            CopyUtils.copyText(getContext(), text);
            ToastUtils.showToast(R.string.common_copy_successfully);
        }
    }
}
