/*
 * A small dialog with a length-limited text field and confirm and cancel buttons, used to enter an
 * album name. The field can be prefilled through modifyAlbumName for a rename. Confirm is enabled
 * only while the text is non-empty by TextUtils.isNull, and it is updated on every text change.
 * Confirm passes the current text to the registered OnCreatAlbumListener and dismisses.
 */
package net.vellarex.club.picturelive.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.listener.OnCreatAlbumListener;

/**
 * @fileName：   PictureLiveCreatAlbumDialog
 * @desc：    创建相册 or 重命名相册
 *
 **/
public class PictureLiveCreatAlbumDialog extends BaseDialog<CommonHolder> {

    /**
     * Keeps cb_confirm enabled only while the field holds text that TextUtils.isNull does not
     * treat as empty.
     */
    private TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String content) {
            if(TextUtils.isNull(content)){
                $(R.id.cb_confirm).isEnabled(false);
            }else {
                $(R.id.cb_confirm).isEnabled(true);
            }
        }
    };

    public PictureLiveCreatAlbumDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_dialog_creat_album;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.cb_confirm).listener(this);
        $(R.id.cb_cancel).listener(this);
        // Registered in initEvent, so the confirm state follows typing from the first edit.
        f(R.id.let_content, LimitEditText.class).setTextChangeListener(mTextChangeListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(R.id.cb_confirm == id){
            if (mOnCreatAlbumListener != null) {
                // The text is read at click time, so it includes any prefill from modifyAlbumName
                // plus the user's edits. Without a listener the dialog just closes.
                mOnCreatAlbumListener.onConfirm(f(R.id.let_content, LimitEditText.class).getContent());
            }
            dismiss();
        }else
        if(R.id.cb_cancel == id){
            dismiss();
        }
    }

    public PictureLiveCreatAlbumDialog modifyAlbumName(String content) {
        f(R.id.let_content, LimitEditText.class).setContent(content);
        return this;
    }

    private OnCreatAlbumListener mOnCreatAlbumListener;
    public PictureLiveCreatAlbumDialog setOnCreatAlbumListener(OnCreatAlbumListener onCreatAlbumListener) {
        // Only the first non-null listener is kept; later calls are ignored.
        if(mOnCreatAlbumListener == null){
            mOnCreatAlbumListener = onCreatAlbumListener;
        }
        return this;
    }



}
