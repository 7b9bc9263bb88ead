/*
 * Shows one selectable row in the card edit list. bindView sets the drag handle and the selection
 * icon from the item's selected flag and status. It then asks the overridable showAvatar, showPost
 * and showEdit hooks which parts to show. A status of "0" marks the row as frozen: the text is
 * greyed, the freeze label is shown, and the edit and drag controls are hidden whatever the hooks
 * return. The base hooks all return false, so only an overriding class turns those parts on.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CommonSelectInfo;

public class CardEditSelectItemView<T extends CommonSelectInfo> extends FrameLayout  implements IView<WidgetHolder> {
    /**
     * Set through getHolder while this field is still null; every later getHolder call passes this
     * field back to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardEditSelectItemView(@NonNull Context context) {
        this(context, null);
    }

    public CardEditSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardEditSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup attach) {
        return WidgetHolder.initRootView(R.layout.card_widget_edit_select_item, this);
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

    public void bindView(int pos, CommonSelectInfo item) {
        // The drag handle appears only for a selected row in multiple mode; isMore comes from the
        // flag the list view writes into each item. setFreeze may hide the handle again further
        // down.
        getHolder().$(R.id.iv_drag).visible(item.isMore() && item.isSelected());
        // Status "0" is the frozen state, and it drives both the icon choice and the greyed
        // styling below.
        boolean disable = "0".equals(item.getStatus());
        if (item.isSelected()) {
            // The frozen icon wins over the selection state, so a frozen row looks the same
            // whether it is selected or not.
            getHolder().$(R.id.iv_select_state).image(disable ? R.drawable.card_ic_edit_disable : R.drawable.card_ic_edit_select);
        } else {
            getHolder().$(R.id.iv_select_state).image(disable ? R.drawable.card_ic_edit_disable : R.drawable.card_ic_edit_unselect);
        }
        setAvatar(showAvatar());
        setPost(showPost());
        // Runs last on purpose: setFreeze's forced hiding overrides the drag visibility set at the
        // top of bindView.
        setEdit(showEdit(), disable);
    }
    private void setAvatar(boolean show) {//头像
        getHolder().$(R.id.iv_avatar).visible(show);
    }
    private void setPost(boolean show) {//职位
        getHolder().$(R.id.tv_post).visible(show);
    }
    protected void setEdit(boolean editShow, boolean disable) {
        setFreeze(editShow, disable);
    }
    /**
     * Visibility is set from editShow first, then forced off when the row is frozen. A frozen row
     * therefore never shows edit or drag controls, even if showEdit returns true.
     */
    protected void setFreeze(boolean editShow, boolean disable) {
        getHolder().$(R.id.iv_edit).visible(editShow);//编辑
        getHolder().$(R.id.tv_edit).visible(editShow);//编辑
        getHolder().$(R.id.tv_freeze).visible(disable);//冻结

        getHolder().$(R.id.tv_post).textColor(ResUtils.getColor(disable ? R.color.black_333333_40 : R.color.black_333333));
        getHolder().$(R.id.tv_content).textColor(ResUtils.getColor(disable ? R.color.black_333333_40 : R.color.black_333333));//标题

        if (disable) {
            getHolder().$(R.id.iv_edit).visible(false);
            getHolder().$(R.id.tv_edit).visible(false);
            getHolder().$(R.id.iv_drag).visible(false);
        }
    }

    /**
     * Default hooks return false, so a plain item shows no avatar, post or edit controls.
     */
    protected boolean showEdit() {
        return false;
    }
    protected boolean showAvatar() {
        return false;
    }
    protected boolean showPost() {
        return false;
    }
}
