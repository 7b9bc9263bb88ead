/*
 * Bottom action bar with three tappable views, all handled by this view's onClick as registered in
 * initEvent. R.id.mitv opens the card case screen and tv_left opens the new-card screen. tv_right
 * shows a CardSubmitBusinessCardDialog obtained from the holder. The action is chosen purely by
 * the clicked view's id.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.dialog.CardSubmitBusinessCardDialog;
import net.vellarex.club.commoncard.utils.CardRouteUtil;

public class CardBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;

    public CardBottomView(Context context) {
        this(context, null);
    }

    public CardBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is assigned before init so initEvent can find the three buttons.
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * 初始化UI根布局
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_bottom, this);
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
        getHolder().$(R.id.tv_left).listener(this);
        getHolder().$(R.id.tv_right).listener(this);
        getHolder().$(R.id.mitv).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mitv) {
            CardRouteUtil.goCardCaseActivity(getContext());
        } else if (id == R.id.tv_left) {
            // The fixed false and "" arguments mean this button opens the new-card screen with the
            // same values every time.
            CardRouteUtil.goCardNewActivity(getContext(), false, "");
        } else if (id == R.id.tv_right) {
            // The dialog is fetched from the holder by its class and then shown.
            getHolder().$(CardSubmitBusinessCardDialog.class).show();
        }
    }


}
