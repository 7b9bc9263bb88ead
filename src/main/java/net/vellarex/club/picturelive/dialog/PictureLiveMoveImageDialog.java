/*
 * A dialog that lists sub-albums as destinations for moving images, with one choice allowed at a
 * time. setSubAlbum builds a fresh list without the current album, clears all flags, resets the
 * choice and loads the adapter. A row tap marks that row selected, clears the rest and records it
 * in mCurrentSelect. Confirm requires a choice, showing a toast otherwise, then passes it to
 * PictureLiveMoveImageListener and dismisses.
 */
package net.vellarex.club.picturelive.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.listener.PictureLiveMoveImageListener;
import net.vellarex.club.picturelive.widget.PictureLiveAlbumImageMoveView;

/**
 * @fileName：   PictureLiveMoveImageDialog
 * @desc：    移动图片到 对应文件夹
 *
 **/
public class PictureLiveMoveImageDialog extends BaseDialog<CommonHolder>  implements View.OnClickListener {

    private PictureLiveMoveImageListener mMoveImageListener;
    /**
     * This is the list walked by onClickItemView; its positions match the adapter rows when both
     * are set together in setSubAlbum.
     */
    private List<PictureLiveSubalbumInfo> mSubalbumInfos = new ArrayList<>();
    /**
     * Null means nothing has been picked, and confirm is then refused.
     */
    private PictureLiveSubalbumInfo mCurrentSelect;

    public PictureLiveMoveImageDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_dialog_move_image;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PictureLiveAlbumImageMoveView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        if(R.id.tv_cancel == id){
            dismiss();
        }else
        if(R.id.tv_confirm == id){
            if(mCurrentSelect == null){
                ToastUtils.showToast(ResUtils.getString(R.string.common_select_album_tips));
                return;
            }
            if (mMoveImageListener != null) {
                mMoveImageListener.onSelectedAlbum(mCurrentSelect);
            }
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        // Example: with three rows, tapping position 1 leaves the flags as false, true, false.
        for (int i = 0; i < mSubalbumInfos.size(); i++) {
            if(i==position){
                mSubalbumInfos.get(i).setSeleted(true);
            }else {
                mSubalbumInfos.get(i).setSeleted(false);
            }
        }
        mCurrentSelect = (PictureLiveSubalbumInfo)data;
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    public PictureLiveMoveImageDialog setSubAlbum(List<PictureLiveSubalbumInfo> subalbumInfos,String selectId) {
        mSubalbumInfos = new ArrayList<>();
        // Every incoming item has its flag cleared, including the excluded one. Example: ids a, b
        // and c with selectId b give a list of a and c.
        for (int i = 0; i <subalbumInfos.size() ; i++) {
            subalbumInfos.get(i).setSeleted(false);
            if(!subalbumInfos.get(i).getId().equals(selectId)){
                mSubalbumInfos.add(subalbumInfos.get(i));
            }
        }
        // Reset so a choice from earlier data cannot be confirmed after a reload.
        mCurrentSelect = null;
        $(CommonAdapter.class).setItems(mSubalbumInfos);
        return this;
    }

    public void updateSubAlbum(List<PictureLiveSubalbumInfo> subAlbum) {
        // Only replaces the list walked by onClickItemView; the adapter's items are not changed
        // here.
        mSubalbumInfos = subAlbum;
    }

    public PictureLiveMoveImageDialog setMoveImageListener(PictureLiveMoveImageListener moveImageListener) {
        // Only the first listener is kept; later calls are ignored.
        if(mMoveImageListener == null){
            mMoveImageListener = moveImageListener;
        }
        return this;
    }

}
