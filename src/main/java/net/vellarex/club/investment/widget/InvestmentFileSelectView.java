/*
 * Grid of a form field's attached files, three per row, always ending in an add tile. The adapter
 * maps entry types to view types: "add_file" is 0 (FormAddFileView), "image" is 1 and "file" is 2
 * (both InvestmentFileView). Tapping the add tile asks for storage permission. Once it is granted,
 * the tapped entry, stamped with the outer row position and the tapped index, is sent as an upload
 * event. Tapping the close icon of an image or file sends a delete event with the same stamping.
 * The outer position comes from setImageList, and the tapped entry and index come from
 * onClickItemView, so a click must happen before the permission callback uses them.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoninvestment.bean.InvestmentFileSelectInfo;
import net.vellarex.club.commoninvestment.event.InvestmentEvent;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.adapter.FormFileSelectAdapter;
import net.vellarex.club.commonysh.widget.form.FormAddFileView;
import net.vellarex.club.investment.R;

public class InvestmentFileSelectView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();
    private final String[] FILE_TYPE = new String[]{"pdf", "word", "excel", "ppt", "txt"};
    private final String[] PICTURE_TYPE = new String[]{"bmp", "jpg", "png", "jpeg"};
    private List<InvestmentFileSelectInfo> mUploadFile;
    private List<String> mSelectPath;
    private InvestmentFileSelectInfo mSubFileInfo;
    private String mUpLoadingFilePath;
    /**
     * The parent list's row, set by setImageList and stamped as the outer position on every event
     * sent from here.
     */
    private int mPosition;
    /**
     * Index of the last tapped tile, read later by addFile once permission is granted.
     */
    private int mSubPosition;

    public InvestmentFileSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    public InvestmentFileSelectView(Context context) {
        this(context, null);
    }

    public InvestmentFileSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

        // Three columns with 10dp gaps. The false argument goes to GridSpacingItemDecoration as
        // its third setting.
        getHolder().$(R.id.rv)
                .gridManager(true, 3)
                .adapter(getHolder().$(FormFileSelectAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(3, (int) ResUtils.dpToPx(10), false));

        // View type 0 is the add tile. Types 1 and 2 share InvestmentFileView, which picks its
        // icon from the view type.
        getHolder().$(FormFileSelectAdapter.class)
                .layout(FormAddFileView.class, 0)
                .layout(InvestmentFileView.class, 1)
                .layout(InvestmentFileView.class, 2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        mSelectPath = new ArrayList();
    }

    @Override
    public void initData() {
        // Seeds the add tile, so a fresh view shows only the add button until setImageList
        // replaces the items.
        getHolder().$(FormFileSelectAdapter.class).addItem(new InvestmentFileSelectInfo("", "", "add_file"));
    }

    @Override
    public void initEvent() {
        getHolder().$(FormFileSelectAdapter.class).setOnItemListeners();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void onClickItemView(int position, Object object, int outSide_ViewType, View itemView, Object data, View view) {
        // Recorded before the type check, so a tap on a non-file item still updates the index.
        mSubPosition = position;
        if (object instanceof InvestmentFileSelectInfo) {
            mSubFileInfo = ((InvestmentFileSelectInfo) object);
            // Only the add tile, view type 0, reacts to a plain tap. Image and file tiles act only
            // through their close icon.
            switch (outSide_ViewType) {
                case 0:
                    mHolder.$(PermissionProxy.class)
                            .setOnPermissionStateListener(mOnPermissionStateListener)
                            .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On grant the upload event is sent. On denial nothing happens and the tapped entry stays
     * stored.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            addFile();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    /**
     * Uses the entry and index from the latest onClickItemView, plus the outer position from
     * setImageList. A tap on the add tile at index 2 in row 5 sends the add entry with out 5 and
     * in 2.
     */
    private void addFile() {
        mSubFileInfo.setOutPosition(mPosition);
        mSubFileInfo.setInPosition(mSubPosition);
        EventManager.send(InvestmentEvent.Upload_File_Position, mSubFileInfo);
    }

    @Override
    public void onClickItemChildView(int position, Object object, int outSide_ViewType, View view, Object data, View listView) {
        if (object instanceof InvestmentFileSelectInfo) {
            InvestmentFileSelectInfo info = (InvestmentFileSelectInfo) object;
            String type = info.getType();
            int id = view.getId();
            if (R.id.iv_close == id) {
                // Only real attachments can be deleted. The event carries the entry with its outer
                // row and its index in this grid.
                if (type.equals("image") || type.equals("file")) {
                    info.setOutPosition(mPosition);
                    info.setInPosition(position);
                    EventManager.send(InvestmentEvent.Delete_Upload_File_Position, info);
                }
            }
        }
    }

    /**
     * Drops the trailing add tile, so items [image, file, add] return [image, file]. subList gives
     * a view backed by the adapter's list, not a copy. An empty list makes size() - 1 equal -1,
     * and subList then throws IndexOutOfBoundsException.
     */
    public List<InvestmentFileSelectInfo> getFileInfo() {
        List<InvestmentFileSelectInfo> mReleaseUpLoadFile = (List) getHolder().$(FormFileSelectAdapter.class).getItems();
        //去掉最后一个添加图片的位置
        return mReleaseUpLoadFile.subList(0, mReleaseUpLoadFile.size() - 1);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> commonAdapter) {
            if (data instanceof InvestmentFileSelectInfo) {
                String type = ((InvestmentFileSelectInfo) data).getType();
                // Any type other than "add_file", "image" or "file", and any data that is not an
                // InvestmentFileSelectInfo, falls through to 0 and is drawn as an add tile.
                if (type.equals("add_file")) {
                    return 0;
                }
                if (type.equals("image")) {
                    return 1;
                }
                if (type.equals("file")) {
                    return 2;
                }
            }
            return 0;
        }
    };

    /**
     * Inserts one entry just before the last item so the add tile stays at the end. With 3 items
     * the new entry goes to index 2.
     */
    public void addImage(InvestmentFileSelectInfo list) {
        int itemCount = getHolder().$(FormFileSelectAdapter.class).getItemCount();
        getHolder().$(FormFileSelectAdapter.class).addItem(list, itemCount - 1);
    }

    /**
     * Replaces the adapter's items with the given list, then appends a new add tile so the grid
     * again ends with one.
     */
    public void setImageList(List<InvestmentFileSelectInfo> uploadFile, int parentPosition) {
        mPosition = parentPosition;
        mUploadFile = uploadFile;
        getHolder().$(FormFileSelectAdapter.class).setItems(uploadFile);
        getHolder().$(FormFileSelectAdapter.class).addItem(new InvestmentFileSelectInfo("", "", "add_file"));
    }

}
