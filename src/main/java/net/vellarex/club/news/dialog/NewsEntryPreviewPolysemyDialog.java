/*
 * Lists several encyclopedia entries in a dialog, each drawn by NewsEntryPreviewPolysemyView
 * through a shared CommonAdapter. initLayout binds the adapter to the RecyclerView, and
 * setEncyclopediaList hands the caller's list to it. setTitle fills the heading from a format
 * string resource. Only the close icon dismisses the dialog.
 */
package net.vellarex.club.news.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonnews.bean.NewsEncyclopediaEntryInfo;
import net.vellarex.club.news.R;
import net.vellarex.club.news.widget.NewsEntryPreviewPolysemyView;

public class NewsEntryPreviewPolysemyDialog extends BaseDialog<CommonHolder> implements View.OnClickListener, OnAdapterListener {
    private List<NewsEncyclopediaEntryInfo> mEncyclopediaList;

    public NewsEntryPreviewPolysemyDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.news_dialog_entry_preview_polysemy;
    }

    @Override
    public void initLayout() {
        // The same CommonAdapter instance obtained through $ is used for the view, the item
        // layout, the listeners and the items.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(NewsEntryPreviewPolysemyView.class);


    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        // fl_root is registered, but onClick acts only on iv_close, so taps on fl_root reach only
        // super.onClick.
        $(R.id.fl_root).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        if(R.id.iv_close == vId){
            dismiss();
        }
    }

    public NewsEntryPreviewPolysemyDialog setTitle(String title) {
        // The given title is inserted into the news_entry_preview_polysemy_title format string.
        $(R.id.tv_top).text(ResUtils.getString(R.string.news_entry_preview_polysemy_title,title));
        return this;
    }

    public NewsEntryPreviewPolysemyDialog setEncyclopediaList(List<NewsEncyclopediaEntryInfo> encyclopediaList) {
        this.mEncyclopediaList = encyclopediaList;
        // A null list fails at size() here, before reaching the adapter.
        LogUtils.d("setEncyclopediaList","  "+encyclopediaList.size());
        $(CommonAdapter.class).setItems(mEncyclopediaList);
        return this;
    }
}
