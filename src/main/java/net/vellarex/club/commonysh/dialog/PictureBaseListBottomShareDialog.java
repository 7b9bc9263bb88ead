/*
 * Abstract bottom share sheet. Layout puts a CommonAdapter on the list and then lets the subclass
 * define item views through initItemView. The background view and the close icon only dismiss. The
 * text button sends a Single_Button event through EventManager and dismisses. Chainable setters
 * change the text button and the name label.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonysh.R;

/**
 * 底部视图分享
 * */
public abstract class PictureBaseListBottomShareDialog extends BaseDialog<CommonHolder> {

    public PictureBaseListBottomShareDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dialog_base_list_bottom_picture_share;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(false)

                .adapter($(CommonAdapter.class));
        // Runs after the adapter is attached, so the subclass can configure that same adapter
        // through $(CommonAdapter.class).
        initItemView();
    }
    /**强制定制子adapter，分享类型的viewholder不固定*/
    public abstract void initItemView();

    @Override
    public void initEvent() {
        $(R.id.view).listener(this);
        $(R.id.tv).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.view == id || R.id.iv_close == id) {
            dismiss();
        } else if (R.id.tv == id) {
            // Goes through the protected onTvClick, so a subclass can replace what the text button
            // does.
            onTvClick();
        }
        super.onClick(v);
    }
    protected PictureBaseListBottomShareDialog onTvClick(){
            // Sent through the global EventManager rather than to this dialog's own listener, so
            // receivers must subscribe to the event.
            EventManager.send(CommonTipEvent.Single_Button);
            dismiss();
            return this;
    }
    public PictureBaseListBottomShareDialog setTvVisible(boolean is){
        getHolder().$(R.id.tv).visible(is);
        return this;
    }
    public PictureBaseListBottomShareDialog setName(Object value) {
        // Setting a name also makes the label visible.
        getHolder().$(R.id.tv_name)
                .text(value)
                .visible(true);
        return this;

    }
    public PictureBaseListBottomShareDialog setTv(Object value) {
        getHolder().$(R.id.tv)
                .text(value);
        return this;
    }
    /**
     * 返回列表条目的个数
     *
     * @return int
     */
    public int getListSize() {
        // Counts the items currently held by the adapter, whatever the subclass put there.
        return $(CommonAdapter.class).getItemCount();
    }
}
