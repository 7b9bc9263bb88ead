/*
 * Popup listing four image-sort choices in a vertical RecyclerView that spans the screen width.
 * initLayout wires up the list and its row view, initData fills in the fixed choices, and
 * initEvent registers row and container clicks; a tapped row is passed to the listener given to
 * setSortListener.
 */
package net.vellarex.club.picturelive.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumImageSortInfo;
import net.vellarex.club.commonpicturelive.listener.PictureLiveSortListener;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveAlbumSortItemView;

public class PictureLiveAlblumSortPopupWindow extends BasePopUpWindow<CommonHolder> {

    /**
     * Optional; while null, row taps reach only the base class.
     */
    private PictureLiveSortListener mSortListener;

    public PictureLiveAlblumSortPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewParent) {
        // Returns a layout resource id, which the base window inflates as its root.
        return R.layout.picturelive_dialog_album_sort;
    }

    @Override
    public void initLayout() {
        setTouchable(true);
        setWidth(ResUtils.getScreenWidth());
        $(R.id.rv_sort)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PictureLiveAlbumSortItemView.class);
    }

    @Override
    public void initData() {
        // The sort codes do not follow list order: the first label carries "2" and the second "1",
        // so a listener must go by the code in each item, not by its position.
        List<PictureLiveAlbumImageSortInfo> pictureLiveSharePosterInfos = new ArrayList<>();
        pictureLiveSharePosterInfos.add(new PictureLiveAlbumImageSortInfo(ResUtils.getString(R.string.common_album_image_sort_type_1),
                "2"));
        pictureLiveSharePosterInfos.add(new PictureLiveAlbumImageSortInfo(ResUtils.getString(R.string.common_album_image_sort_type_2),
                "1"));
        pictureLiveSharePosterInfos.add(new PictureLiveAlbumImageSortInfo(ResUtils.getString(R.string.common_album_image_sort_type_3),
                "3"));
        pictureLiveSharePosterInfos.add(new PictureLiveAlbumImageSortInfo(ResUtils.getString(R.string.common_album_image_sort_type_4),
                "4"));

        $(CommonAdapter.class).setItems(pictureLiveSharePosterInfos);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // The container is also routed to this window's click handling, separately from row taps.
        $(R.id.cl_container).listener(this);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // The base handler runs first, then the row's data is cast to the sort item and sent to
        // the listener.
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        PictureLiveAlbumImageSortInfo sortInfo = (PictureLiveAlbumImageSortInfo) data;

        if (mSortListener != null) {
            mSortListener.onSort(sortInfo);
        }
    }

    /**
     * 排序监听
     */
    public void setSortListener(PictureLiveSortListener l) {
        mSortListener = l;
    }

}
