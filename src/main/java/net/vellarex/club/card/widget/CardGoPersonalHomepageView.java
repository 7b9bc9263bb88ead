/*
 * Fills itself from the card_widget_go_personal_homepage layout through WidgetHolder. It binds no
 * data and wires no events, because its init hooks are empty, so everything it shows comes from
 * that layout.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;

public class CardGoPersonalHomepageView extends FrameLayout  implements IView<WidgetHolder> {
    /**
     * Set through getHolder while still null; later getHolder calls pass it back to WidgetHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardGoPersonalHomepageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors delegate here, so init runs once whichever constructor is used.
        init(attrs);
    }

    public CardGoPersonalHomepageView(@NonNull Context context) {
        this(context, null);
    }

    public CardGoPersonalHomepageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup attach) {
        return WidgetHolder.initRootView(R.layout.card_widget_go_personal_homepage, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
    }
}
