/*
 * Bottom sheet dialog that lists poster styles, keeps at most one chosen entry in a list given by
 * the caller, and on confirm opens PictureLivePosterShareDialog with a bottom background picked by
 * that entry's action type, then dismisses itself. setList fills the adapter, and setSelectList
 * must be called before any tap, because both click handlers read mSelectList.
 */
package net.vellarex.club.picturelive.dialog;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSharePosterInfo;
import net.vellarex.club.commonysh.dialog.PictureBaseListBottomShareDialog;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLivePosterChooseItemView;

public class PicturePosterShareChooseDialog extends PictureBaseListBottomShareDialog {
    /**
     * Holds the caller's list object itself, not a copy, so item clicks change the list the caller
     * passed in; confirm reads its first element.
     */
    private List<PictureLiveSharePosterInfo> mSelectList;
    private String mCurrPiture;

    public PicturePosterShareChooseDialog(Context activity) {
        super(activity);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setName(R.string.common_poster_choose_style);
        setTv(R.string.common_confirm2);
    }

    @Override
    public void initItemView() {
        $(CommonAdapter.class).layout(PictureLivePosterChooseItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Item clicks now reach onClickItemView, and clicks on the confirm text view reach
        // onClick.
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The Default action type opens the share dialog with a bottom background and Building
        // opens it without one; any other type opens nothing, yet the dialog still dismisses.
        if (R.id.tv == id) {
            if (mSelectList.get(0).actionType.equals(PictureLiveSharePosterInfo.Action_Type_Default)) {
                $(PictureLivePosterShareDialog.class).getAlbumDetailsInfo().setBottomBg(true).setCurrPiture(mCurrPiture).show();
            } else if (mSelectList.get(0).actionType.equals(PictureLiveSharePosterInfo.Action_Type_Building)) {
                $(PictureLivePosterShareDialog.class).getAlbumDetailsInfo().setBottomBg(false).setCurrPiture(mCurrPiture).show();
            }
            dismiss();
        }
        super.onClick(v);
    }

    @Override
    public void onClickItemView(int position, Object entry, int viewType, View view, Object adapter, View listView) {
        if (entry instanceof PictureLiveSharePosterInfo) {
            PictureLiveSharePosterInfo id = (PictureLiveSharePosterInfo) entry;
            // Every flag is cleared before the toggle, so the clicked adapter entry ends chosen
            // and the list holds only that entry, giving a single choice; the notify call redraws
            // all rows.
            mSelectList.clear();
            for (Object item2 : (List) $(CommonAdapter.class).getItems()) {
                ((PictureLiveSharePosterInfo) item2).isChoose = false;
            }
            id.isChoose = !id.isChoose;
            if (id.isChoose) {
                mSelectList.add(id);
            } else {
                mSelectList.remove(id);
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
        super.onClickItemView(position, entry, viewType, view, adapter, listView);
    }

    public PicturePosterShareChooseDialog setSelectList(List<PictureLiveSharePosterInfo> datas) {
        mSelectList = new ArrayList<>();
        this.mSelectList = datas;
        return this;
    }

    public PicturePosterShareChooseDialog setList(List<PictureLiveSharePosterInfo> entries) {
        $(CommonAdapter.class).setItems(entries);
        return this;
    }

    public PicturePosterShareChooseDialog setCurrPiture(String currPiture) {
        mCurrPiture = currPiture;
        return this;
    }
}
