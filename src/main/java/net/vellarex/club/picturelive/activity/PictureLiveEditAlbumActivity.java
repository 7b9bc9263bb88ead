/*
 * Edits the sub-albums of the album whose id comes in the launching intent. The screen loads them
 * into a vertical list. Rows can be dragged up and down to reorder them, a row tap renames it, the
 * delete icon removes a row after a confirm dialog, and the confirm button adds a new sub-album.
 * The click handlers set mSubAlbumId, mPosition and isModifyName before opening a dialog, and the
 * dialog callbacks and onBind read these values. Create and rename use the same request and the
 * same response key. Each successful change is broadcast through EventManager so other screens can
 * update.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveCreatSubAlbumRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortAlbumRequest;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.adapter.PictureLiveEidtAlbumAdapter;
import net.vellarex.club.picturelive.dialog.PictureLiveCreatAlbumDialog;
import net.vellarex.club.picturelive.listener.OnCreatAlbumListener;
import net.vellarex.club.picturelive.widget.PictureLiveAlbumTitleView;

public class PictureLiveEditAlbumActivity extends BaseActivity<CommonHolder> {

    /**
     * Parent album id taken from the intent and sent with every request. It stays null if the
     * intent is null.
     */
    private String mId;
    private List<PictureLiveSubalbumInfo> subalbumInfos;
    /**
     * Id of the row being renamed or deleted. It is an empty string when a new sub-album is being
     * created.
     */
    private String mSubAlbumId;
    private int mPosition;
    /**
     * Tells onBind whether a create/rename reply updates the row at mPosition or adds a new row.
     */
    private boolean isModifyName;

    /**
     * The same request serves both actions: with mSubAlbumId empty it carries just the album id
     * and name, with a row's id it carries that id too. The loading view is shown here before the
     * request goes out.
     */
    private OnCreatAlbumListener mOnCreatAlbumListener = new OnCreatAlbumListener() {
        @Override
        public void onConfirm(String content) {
            $(LoadingProxy.class).show(false);
            PictureLiveCreatSubAlbumRequest request =
                    new PictureLiveCreatSubAlbumRequest(mId, content, mSubAlbumId);
            $(PictureLivePresenter.class).createSubAlbum(request);
        }
    };

    /**
     * Rows can be dragged up or down only. The swipe flags are 0, so swiping never starts and
     * onSwiped stays empty.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // 添加拖曳标识
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        // Swaps the two rows in the adapter's own list and moves the views to match. Dragging one
        // row past two others calls this once per row crossed. For example, dragging a from
        // [a,b,c] to the end swaps 0↔1 and then 1↔2, giving [b,c,a]. Returning true accepts each
        // step.
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            //得到拖动ViewHolder的position
            int fromPosition = viewHolder.getAdapterPosition();
            //得到目标ViewHolder的position
            int toPosition = target.getAdapterPosition();
            //更新资源列表
            Collections.swap((List<?>) $(PictureLiveEidtAlbumAdapter.class).getItems(), fromPosition, toPosition);
            //刷新位置交换
            $(PictureLiveEidtAlbumAdapter.class).notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        // When the drag is released the state returns to idle, and the whole current id order is
        // sent in one request. In the example above the request carries [b,c,a]. The list is sent
        // even if the row was dropped where it started.
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            //回到空闲状态时提交排序
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                List<PictureLiveSubalbumInfo> items = $(PictureLiveEidtAlbumAdapter.class).getItems();

                List<String> list = new ArrayList();
                for (PictureLiveSubalbumInfo item : items) {
                    list.add(item.getId());
                }

                PictureLiveSortAlbumRequest request = new PictureLiveSortAlbumRequest(mId, list);
                $(PictureLivePresenter.class).sortAlbum(request);
            }
        }

        // Rebinds every row after a drag so the dragged row's look is reset.
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //拖动结束后背景状态恢复
            $(PictureLiveEidtAlbumAdapter.class).notifyDataSetChanged();
        }
    });

    /**
     * Only the right button acts. It deletes the sub-album whose id the last row click stored.
     */
    private final CustomBaseDialogListener mDeleteListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object tag) {

        }

        @Override
        public void onRight(Object tag) {
            $(PictureLivePresenter.class).deleteSubAlbum(mId, mSubAlbumId);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.picturelive_activity_edit_album;
    }

    @Override
    public void initLayout() {
        // Attaches the drag helper to the list. Rows render as PictureLiveAlbumTitleView.
        $(R.id.rv).linearManager(true)
                .adapter($(PictureLiveEidtAlbumAdapter.class))
                .itemTouchHelper(itemTouchHelper, true);
        $(PictureLiveEidtAlbumAdapter.class).layout(PictureLiveAlbumTitleView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            // Loads the sub-albums once. Without an intent nothing is requested and the list stays
            // empty.
            $(PictureLivePresenter.class).getSubAlbum(mId);
        }
    }

    @Override
    public void initEvent() {
        $(R.id.cb_confirm).listener(this);
        $(PictureLiveEidtAlbumAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, itemView, adapter, listView);

        int id = itemView.getId();
        // mPosition is the clicked row's position. The create/rename and delete responses use
        // it to find the row, so if the list changes before the reply, a different row is updated
        // or removed.
        mPosition = position;
        // The cast assumes every list item is a PictureLiveSubalbumInfo.
        PictureLiveSubalbumInfo item = (PictureLiveSubalbumInfo) itemData;
        mSubAlbumId = item.getId();
        // Only the delete icon opens a dialog. A tap on any other child view still overwrites
        // mPosition and mSubAlbumId.
        if (R.id.iv_delete == id) {
            DialogUtils.show(PictureLiveEditAlbumActivity.this,
                    R.string.common_album_delete_album_tips,
                    mDeleteListener, null, R.string.cancel,
                    R.string.common_album_delete_confirm);
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, itemView, adapter, listView);
        // A row tap means rename: the dialog opens with the current name, and the reply will
        // update this row.
        mPosition = position;
        isModifyName = true;
        PictureLiveSubalbumInfo subalbumInfo = (PictureLiveSubalbumInfo) itemData;
        mSubAlbumId = subalbumInfo.getId();
        $(PictureLiveCreatAlbumDialog.class).modifyAlbumName(subalbumInfo.getSubAlbumName()).setOnCreatAlbumListener(mOnCreatAlbumListener).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        if (R.id.cb_confirm == id) {
            // The confirm button means create: the id is cleared so the request makes a new
            // sub-album, and the dialog's name field is reset to empty.
            mSubAlbumId = "";
            isModifyName = false;
            $(PictureLiveCreatAlbumDialog.class).modifyAlbumName("");
            $(PictureLiveCreatAlbumDialog.class).setOnCreatAlbumListener(mOnCreatAlbumListener).show();
        }
    }

    @Override
    public boolean onBind(String key, Object requestData, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {

        // Response keys. These must match the keys the presenter binds its requests to.
        String Creat_Sub_Album = "Creat_Sub_Album";
        String Get_Sub_Album = "Get_Sub_Album";
        String Delete_Sub_Album = "Delete_Sub_Album";
        String Sort_Sub_Album = "Sort_Sub_Album";

        if (Creat_Sub_Album.equals(key)) {
            if (data instanceof PictureLiveSubalbumInfo) {
                // A rename copies the returned fields onto the existing row object instead of
                // replacing it, then redraws the whole list.
                if (isModifyName) {
                    PictureLiveSubalbumInfo info = (PictureLiveSubalbumInfo) data;

                    PictureLiveSubalbumInfo item = $(PictureLiveEidtAlbumAdapter.class).getItem(mPosition);
                    item.setId(info.getId());
                    item.setQrCode(info.getQrCode());
                    item.setSubAlbumCkey(info.getSubAlbumCkey());
                    item.setWeight(info.getWeight());
                    item.setSubAlbumName(info.getSubAlbumName());
                    $(PictureLiveEidtAlbumAdapter.class).notifyDataSetChanged();
                } else {
                    // A new sub-album is added at the end of the list.
                    $(PictureLiveEidtAlbumAdapter.class).addItem((PictureLiveSubalbumInfo) data);
                }
                // Sent after both a create and a rename.
                EventManager.send(PictureLiveEvent.Album_Creat_And_Modigy_Name);

            }
        } else if (Get_Sub_Album.equals(key)) {
            // The loaded sub-albums are appended through the raw List cast without checking their
            // element type.
            if (data instanceof List) {
                List data1 = (List) data;
                $(PictureLiveEidtAlbumAdapter.class).addItems(data1);
            }
        } else if (Delete_Sub_Album.equals(key)) {
            // Only a true reply removes the row, the one found again at mPosition. The removed
            // item is sent with the event.
            if (data instanceof Boolean && (Boolean) data) {
                Object item = $(PictureLiveEidtAlbumAdapter.class).getItem(mPosition);
                $(PictureLiveEidtAlbumAdapter.class).remove((PictureLiveSubalbumInfo) item);
                EventManager.send(PictureLiveEvent.Album_Delete, item);
            }
        } else if (Sort_Sub_Album.equals(key)) {
            // A successful sort broadcasts the adapter's list in its current order.
            if (data instanceof Boolean && (Boolean) data) {
                List<PictureLiveSubalbumInfo> items = $(PictureLiveEidtAlbumAdapter.class).getItems();
                EventManager.send(PictureLiveEvent.Album_Sort,items);
            }
        }

        // Every response, handled above or not, is also passed to the base class.
        return super.onBind(key, requestData, bindInfo, data, extra, success);
    }
}
