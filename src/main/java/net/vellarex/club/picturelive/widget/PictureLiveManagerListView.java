/*
 * A list row for one managed picture album. bindView copies a PictureLiveListInfo into the title,
 * image count, chamber area, creation time, a status badge, an inner image list and three bottom
 * buttons (edit, hide/open, delete). The hide/open button either shows a confirm dialog at once or
 * first asks PictureLivePresenter for the personal or chamber album; that answer reaches onBind,
 * which then shows the dialog. Confirming sends albumAudit, or albumDelete for delete, and onBind
 * flips local state and posts refresh events on success. mItemInfo, mPosition and mIsOpen are set
 * in bindView and read by the click handlers, dialog listeners and onBind, so a row must be bound
 * before it is clicked.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hjq.shape.view.ShapeTextView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveChamberAlbumInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalAlbumInfo;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveCreateAlbumRequest;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.PictureLiveListItemView;
import net.vellarex.club.picturelive.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 图册-我的管理-列表
 */
public class PictureLiveManagerListView<T> extends FrameLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder>,
        View.OnClickListener, OnAdapterListener, OnBindListener {

    /**
     * 布局
     */
    private final WidgetHolder mHolder;
    /**
     * 数据
     */
    private PictureLiveListInfo mItemInfo;
    /**
     * Adapter position from the last bindView, sent with the refresh events so the owning list can
     * find this row.
     */
    private int mPosition;
    /**
     * 启用禁用标识
     */
    private boolean mIsOpen;
    /**
     * 接口获取到的个人图册信息
     */
    private PictureLivePersonalAlbumInfo mPersonalInfo;
    /**
     * 接口获取到的商会图册信息
     */
    private PictureLiveChamberAlbumInfo mChamberInfo;
    /**
     * 是否删除关联活动
     */
    private boolean mCanCelAssociate;

    public PictureLiveManagerListView(Context context) {
        this(context, null);
    }

    public PictureLiveManagerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The album objects start empty rather than null because the confirm listener reads
     * mPersonalInfo even when no personal-album request was made, such as the direct hide dialog
     * for non-personal albums.
     */
    public PictureLiveManagerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        mPersonalInfo = new PictureLivePersonalAlbumInfo();
        mChamberInfo = new PictureLiveChamberAlbumInfo();
        mCanCelAssociate = false;
        // Runs initLayout, initEvent and initData in that order, so the adapter and click
        // listeners exist before the first bind.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_manager_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The inner list uses the holder's CommonAdapter, and each album image in it is drawn by a
        // PictureLiveListItemView.
        getHolder()
                .$(R.id.rv_picture)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class));

        getHolder().$(CommonAdapter.class).layout(PictureLiveListItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();

        getHolder().$(R.id.tv_edit).listener(this);
        getHolder().$(R.id.tv_open).listener(this);
        getHolder().$(R.id.tv_delete).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Does nothing until a row is bound. Otherwise it opens the manager screen with the album
        // id, audit status and album status.
        if (R.id.tv_edit == id) {
            if (mItemInfo != null) {
                PictureLiveRouteUtil.goPictureLiveManagerActivity(getContext(), mItemInfo.getId(), mItemInfo.getAuditStatus(), mItemInfo.getAlbumStatus(), 2087);
            }
        } else if (R.id.tv_open == id) {
            // mIsOpen means audit status "1", so this branch hides the album. Album type "1" goes
            // through getPersonalAlbum first so the dialog can name an attached activity; other
            // types confirm at once.
            if (mIsOpen) {
                //隐藏图册
                if ("1".equals(mItemInfo.getAlbumType())) {
                    //请求接口获取提示内容
                    getHolder().$(PictureLivePresenter.class).getPersonalAlbum(mItemInfo.getId());
                } else {
                    //直接提示
                    DialogUtils.show(getContext(), R.string.common_hide_album, mCustomBaseDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
                }
            } else {
                //开启图册
                if ("1".equals(mItemInfo.getAlbumType())) {
                    // For opening, the order is reversed. Type "1" confirms at once, and other
                    // types fetch the chamber album first, and onBind then shows the dialog.
                    DialogUtils.show(getContext(), R.string.common_open_album, mCustomBaseDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
                } else {
                    //请求接口获取提示内容
                    getHolder().$(PictureLivePresenter.class).getChamberAlbum(mItemInfo.getId());
                }
            }
        } else if (R.id.tv_delete == id) {
            // Confirming this dialog goes to mCustomDeleteDialogListener, which calls albumDelete
            // for the bound item.
            DialogUtils.show(getContext(), R.string.common_delete_continue, mCustomDeleteDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
        }
    }

    @Override
    public void onClickItemView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {
        // Tapping an image opens the album detail page. It uses albumId when that is non-empty and
        // falls back to the item id.
        if (bean instanceof PictureLiveAlbumImageInfo) {
            //跳转图册详情
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(),
                    !TextUtils.isNull(mItemInfo.getAlbumId()) ? mItemInfo.getAlbumId() : mItemInfo.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, T item) {
        // Items of any other type are ignored, and the fields keep the values from the previous
        // bind.
        if (item instanceof PictureLiveListInfo) {
            mItemInfo = (PictureLiveListInfo) item;
            mPosition = position;
            //是否显示状态栏
            commonHolder.$(R.id.include_status).visible(!mItemInfo.isNotShowStatuView());
            //是否已启用
            mIsOpen = "1".equals(mItemInfo.getAuditStatus());
            // Only the first row gets a 12dp top gap, so the list has space at its top but not
            // between rows.
            commonHolder.$(R.id.cv_item).marginTopDp(position == 0 ? 12f : 0f);
            commonHolder.$(R.id.tv_title).text(mItemInfo.getAlbumName());
            String countText = "";
            // Examples: 0 images gives empty text; 5 gives the formatted total string; 100 or more
            // gives "99+". A negative count also gives empty text.
            if (mItemInfo.getImgCount() > 0 && mItemInfo.getImgCount() < 100) {
                countText = ResUtils.getString(R.string.common_picture_total_format, mItemInfo.getImgCount());
            } else if (mItemInfo.getImgCount() >= 100) {
                countText = "99+";
            }
            commonHolder.$(R.id.tv_count).text(countText);
            // With chamber data, the avatar is shown only when systemLogo is non-empty; the
            // fallback drawable is set but stays hidden. Without chamber data, ll_left is
            // INVISIBLE, so it keeps its space in the layout.
            if (mItemInfo.getChamberListVO() != null) {
                getHolder().$(R.id.iv_avatar)
                        .image(TextUtils.isNull(mItemInfo.getChamberListVO().getSystemLogo()) ? R.drawable.common_ic_ysh : mItemInfo.getChamberListVO().getSystemLogo())
                        .visible(!TextUtils.isNull(mItemInfo.getChamberListVO().getSystemLogo()));
                //显示商会名字
                getHolder().$(R.id.tv_name).text(mItemInfo.getChamberListVO().getName()).visible(true);
                getHolder().$(R.id.tv_name_max).visible(false);
                //显示左侧区域
                getHolder().f(R.id.ll_left, LinearLayout.class).setVisibility(VISIBLE);
            } else {
                //隐藏左侧区域
                getHolder().f(R.id.ll_left, LinearLayout.class).setVisibility(INVISIBLE);
            }
            //隐藏审核状态
            getHolder().$(R.id.tv_status).visible(false);

            // createdTs must be a numeric string. Long.parseLong throws NumberFormatException on
            // null or non-numeric text.
            getHolder().$(R.id.tv_time)
                    .text(TimeUtils.getPictureLiveTime(Long.parseLong(mItemInfo.getCreatedTs())));
            //顶部状态
            setListStatus();
            //图片
            setList();
            //底部状态
            setStatus();
        }
    }

    /**
     * Goes through the login page callback. If the item has no ckey it stops; otherwise it opens
     * the chamber home with the item's chamber id, ckey, name and logo.
     */
    private void getUserId() {
        LoginUtils.goLoginPage(getContext(), aBoolean -> {
            if (TextUtils.isNull(mItemInfo.getCkey())) {
                return;
            }
            ChamberRouteUtils.goChamberHome(getContext(), mItemInfo.getChamberId(), mItemInfo.getCkey(),
                    mItemInfo.getChamberName(), mItemInfo.getChamberLogo());
        });
    }

    /**
     * 图片
     */
    public PictureLiveManagerListView setList() {
        // With images, the list and count are shown, the adapter gets the images, and the bottom
        // block sits 6dp below. With a null or empty list, both are hidden and the bottom block
        // moves to 15dp.
        if (mItemInfo.getAlbumImages() != null && mItemInfo.getAlbumImages().size() > 0) {
            getHolder().$(R.id.rv_picture).visible(true);
            getHolder().$(R.id.tv_count).visible(true);
            getHolder().$(R.id.include_bottom).marginTopDp(6f);
            getHolder().$(CommonAdapter.class).setItems(mItemInfo.getAlbumImages());
        } else {
            getHolder().$(R.id.rv_picture).visible(false);
            getHolder().$(R.id.tv_count).visible(false);
            getHolder().$(R.id.include_bottom).marginTopDp(15f);
        }
        return this;
    }

    /**
     * 底部状态
     */
    private PictureLiveManagerListView setStatus() {
        //状态为4时禁用编辑按钮
        boolean hideUI = "4".equals(mItemInfo.getAlbumStatus());
        // Album status "4" (the in-appeal badge in setListStatus) greys out the edit button and
        // makes it disabled and not clickable.
        getHolder().$(R.id.tv_edit)
                .textColor(ResUtils.getColor(hideUI ? R.color.black_99323233 : R.color.black_323233))
                .bgRes(hideUI ? R.drawable.shape_16_solid_ffffff_stroke_dcdee0 :
                        R.drawable.shape_16_solid_ffffff_stroke_99dcdee0)
                .isEnabled(!hideUI)
                .isClickable(!hideUI);

        // The same flag is reused for album status "0" (the frozen badge), which disables the
        // hide/open button. Its label reads hide when audit status is "1" and open otherwise,
        // matching mIsOpen.
        hideUI = "0".equals(mItemInfo.getAlbumStatus());
        getHolder().$(R.id.tv_open)
                .text(ResUtils.getString("1".equals(mItemInfo.getAuditStatus()) ? R.string.common_hide : R.string.common_open))
                .textColor(ResUtils.getColor(hideUI ? R.color.black_99323233 : R.color.black_323233))
                .bgRes(hideUI ? R.drawable.shape_16_solid_ffffff_stroke_dcdee0 :
                        R.drawable.shape_16_solid_ffffff_stroke_99dcdee0)
                .isEnabled(!hideUI)
                .isClickable(!hideUI);
        // The delete button only gets its color and background here. Its enabled state is not
        // changed.
        getHolder().$(R.id.tv_delete)
                .textColor(ResUtils.getColor(R.color.black_323233))
                .bgRes(R.drawable.shape_16_solid_ffffff_stroke_dcdee0);
        return this;
    }

    /**
     * 相册状态
     */
    private void setListStatus() {
        // Maps album status to the badge: "3" hidden on yellow, "0" frozen on the theme color, "4"
        // in appeal on blue. Any other value hides the badge.
        if ("3".equals(mItemInfo.getAlbumStatus())) {
            getHolder().$(R.id.stv_status)
                    .text(ResUtils.getString(R.string.common_hide))
                    .visible(true);
            getHolder().f(R.id.stv_status, ShapeTextView.class)
                    .getShapeDrawableBuilder()
                    .setSolidColor(ResUtils.getColor(R.color.yellow_F99F09))
                    .intoBackground();
        } else if ("0".equals(mItemInfo.getAlbumStatus())) {
            getHolder().$(R.id.stv_status)
                    .text(ResUtils.getString(R.string.common_freeze))
                    .visible(true);
            getHolder().f(R.id.stv_status, ShapeTextView.class)
                    .getShapeDrawableBuilder()
                    .setSolidColor(ResUtils.getColor(R.color.theme_main))
                    .intoBackground();
        } else if ("4".equals(mItemInfo.getAlbumStatus())) {
            getHolder().$(R.id.stv_status)
                    .text(ResUtils.getString(R.string.common_in_appeal))
                    .visible(true);
            getHolder().f(R.id.stv_status, ShapeTextView.class)
                    .getShapeDrawableBuilder()
                    .setSolidColor(ResUtils.getColor(R.color.blue_0978F9))
                    .intoBackground();
        } else {
            getHolder().$(R.id.stv_status).visible(false);
        }
    }

    /**
     * Handles presenter results by request name. A failed delete or audit does nothing and shows
     * no message.
     */
    @Override
    public boolean onBind(String requestName, Object requestObj, BindInfo bindInfo, Object data, Object extra, boolean success) {
        // On success, the row's position goes out with Refresh_Delete so the list can drop the
        // row, and a success toast is shown.
        if ("Album_Delete".equals(requestName)) {
            if (success) {
                EventManager.send(PictureLiveEvent.Refresh_Delete, mPosition);
                ToastUtils.showToast(R.string.common_operation_success);
            }
        } else if ("Album_Audit".equals(requestName)) {
            if (success) {
                // Flips the label and mIsOpen on the spot instead of waiting for a rebind. For
                // example, an open row (mIsOpen true) now shows the open label and mIsOpen becomes
                // false; then Refresh_Audit carries the position.
                if (mIsOpen) {
                    getHolder().$(R.id.tv_open).text(ResUtils.getString(R.string.common_open));
                } else {
                    getHolder().$(R.id.tv_open).text(ResUtils.getString(R.string.common_hide));
                }
                mIsOpen = !mIsOpen;
                EventManager.send(PictureLiveEvent.Refresh_Audit, mPosition);
                ToastUtils.showToast(R.string.common_operation_success);
            }
        } else if ("Get_Personal_Album".equals(requestName)) {
            // The response replaces mPersonalInfo, which the confirm listener reads later. When
            // both business id and name are set, the dialog names the activity that hiding will
            // cancel. Any other data shows the plain hide dialog and keeps the earlier
            // mPersonalInfo.
            if (data instanceof PictureLivePersonalAlbumInfo) {
                mPersonalInfo = (PictureLivePersonalAlbumInfo) data;
                if (!TextUtils.isNull(mPersonalInfo.getBusinessId()) && !TextUtils.isNull(mPersonalInfo.getBusinessName())) {
                    DialogUtils.show(getContext(), ResUtils.getString(R.string.common_hide_associated_acitivity_cancel,
                                    mPersonalInfo.getBusinessName()),
                            mCustomBaseDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
                } else {
                    DialogUtils.show(getContext(), R.string.common_hide_album,
                            mCustomBaseDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
                }
            } else {
                DialogUtils.show(getContext(), R.string.common_hide_album,
                        mCustomBaseDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
            }
        } else if ("Get_Chamber_Album".equals(requestName)) {
            if (data instanceof PictureLiveChamberAlbumInfo) {
                mChamberInfo = (PictureLiveChamberAlbumInfo) data;
                if (!TextUtils.isNull(mChamberInfo.getBusinessId()) && !TextUtils.isNull(mChamberInfo.getBusinessName())) {
                    // A chamber album tied to an activity is stored in MMKV as JSON under its
                    // business id. The dialog is the same open prompt in every branch.
                    MMKVManager.put(mChamberInfo.getBusinessId(), GsonUtils.creatJsonString(mChamberInfo));
                    DialogUtils.show(getContext(), R.string.common_open_album,
                            mCustomBaseDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
                } else {
                    DialogUtils.show(getContext(), R.string.common_open_album,
                            mCustomBaseDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
                }
            } else {
                DialogUtils.show(getContext(), R.string.common_open_album,
                        mCustomBaseDialogListener, null, R.string.cp_cancel, R.string.common_confirm);
            }
        }
        if ("Save_Personal_Album".equals(requestName)) {
            if (data instanceof String) {
                String id = (String) data;
            }
        }
        return false;
    }

    /**
     * 删除对话框回调
     */
    private final CustomBaseDialogListener mCustomDeleteDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // Deletes the album of the row that was bound when the dialog was confirmed.
            getHolder().$(PictureLivePresenter.class).albumDelete(mItemInfo.getId());
        }
    };

    /**
     * 对话框回调
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // True only when the stored personal album has both a business id and name and the
            // bound item is album type "1", which is the hide flow that fetched the personal
            // album.
            mCanCelAssociate = !(TextUtils.isNull(mPersonalInfo.getBusinessId())
                    || TextUtils.isNull(mPersonalInfo.getBusinessName()))
                    && "1".equals(mItemInfo.getAlbumType());
            if (mCanCelAssociate) {
                // The request is built from the fetched personal album, with its business fields,
                // so the save reflects the attached activity being cancelled.
                PictureLiveCreateAlbumRequest request = new PictureLiveCreateAlbumRequest(mPersonalInfo.getAlbumName(),
                        mPersonalInfo.getAuditStatus(),
                        !TextUtils.isNull(mPersonalInfo.getBusinessId()) ? mPersonalInfo.getBusinessId() : "",
                        !TextUtils.isNull(mPersonalInfo.getBusinessName()) ? mPersonalInfo.getBusinessName() : "",
                        mPersonalInfo.getId(),
                        mPersonalInfo.getIntroduce(),
                        mPersonalInfo.getPhoneNumber(),
                        !TextUtils.isNull(mPersonalInfo.getBusinessName()) ? mPersonalInfo.getType() : "0",
                        mPersonalInfo.getUserId()
                );
                // The save and the audit below are sent one after the other without waiting for
                // each other's result.
                getHolder().$(PictureLivePresenter.class).savePersonalAlbum(request);
            }
            // The target status is the opposite of the current one: "0" to hide an open album and
            // "1" to open a hidden one, matching how mIsOpen reads "1".
            getHolder().$(PictureLivePresenter.class).albumAudit(mItemInfo.getId(),
                    mIsOpen ? "0" : "1");
        }
    };
}
