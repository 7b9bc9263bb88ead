/*
 * Drives an album header bar with these controls: batch-operation toggle, report, edit,
 * list/waterfall switch, face search, a view counter and a sub-album indicator. setAlbumId stores
 * the album id and fires two PictureLivePresenter requests. Their results come back through onBind
 * under "Get_Album_Details" and "Get_Sub_Album". Those results set the counter, the edit button,
 * the switch and the indicator, and they hand the sub-album list to OnCommonAlbumManagerListener.
 * Clicks for batch mode and the layout switch flip local flags and report the new state to the
 * same listener. Report, edit and face search pass mAlbumId, so they depend on setAlbumId having
 * been called.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnCommonAlbumManagerListener;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CommonAlbumManagerView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnBindListener {

    private WidgetHolder mHolder = getHolder();
    private MagicIndicator mMagicIndicator;
    private boolean mIsOperation = false;//是否批量操作中
    private OnCommonAlbumManagerListener mOnCommonAlbumManagerListener;
    private PictureLiveAlbumDetailsInfo mAlbumDetailsInfo;
    /**
     * Set only by setAlbumId. Until then, report, edit and face search all pass null as the album
     * id.
     */
    private String mAlbumId;
    /**
     * Starts false, and each accepted tap on ll_switch flips it. The switch text and icon follow
     * its value.
     */
    private boolean isCell = false;

    public CommonAlbumManagerView(@NonNull Context context) {
        this(context, null);
    }

    public CommonAlbumManagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAlbumManagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.common_widget_album_manager, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Kept so it can be handed to the listener along with the sub-album list in onBind.
        mMagicIndicator = getHolder().f(R.id.mi_selected, MagicIndicator.class);
    }

    @Override
    public void initData() {
        // Shows a zero count until the album details arrive.
        setViewTotal("0");
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_batch_operation).listener(this);
        getHolder().$(R.id.tv_report).listener(this);
        getHolder().$(R.id.tv_edit).listener(this);
        getHolder().$(R.id.ll_switch).listener(this);
        getHolder().$(R.id.rl_face).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_batch_operation == id) {
            //批量操作（取消）
            mIsOperation = !mIsOperation;
            // The label follows the new flag, showing cancel while batch mode is on. It is updated
            // even when no listener is set.
            getHolder()
                    .$(R.id.tv_batch_operation)
                    .text(ResUtils.getString(mIsOperation ? R.string.common_cancel_batch_operation : R.string.common_batch_operation));
            if (mOnCommonAlbumManagerListener != null) {
                mOnCommonAlbumManagerListener.batchOperation(mIsOperation);
            }
        } else if (R.id.tv_report == id) {
            //举报
            SupplyDemandRouteUtil.goSupplyDemandReportActivity(getContext(), mAlbumId, false, 7);
        } else if (R.id.tv_edit == id) {
            //编辑
            PictureLiveRouteUtil.goPictureLiveManagerActivity(getContext(), mAlbumId, 2086);
        } else if (R.id.ll_switch == id) {
            //cell模式和图片模式切换
            if (mOnCommonAlbumManagerListener != null) {
                // The flip happens only when a listener exists, so without one the text, icon and
                // flag all stay as they were.
                isCell = !isCell;
                getHolder().$(R.id.tv_switch).text(ResUtils.getString(isCell ? R.string.common_switch_cell : R.string.common_switch_waterfall));
                getHolder().$(R.id.iv_switch).image(ResUtils.getDrawable(isCell ? R.drawable.common_ic_cell : R.drawable.picturelive_ic_switch));
                mOnCommonAlbumManagerListener.onSwitchSortType(isCell);
            }
        } else if (R.id.rl_face == id) {
            //人脸搜索
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName()
                    , "T183", "", "");
            // Opens only once the album details have arrived, since the album name is read from
            // them.
            if (mAlbumDetailsInfo != null) {
                PictureLiveRouteUtil.goPictureLiveFaceImageSearchActivity(getContext(), mAlbumId, mAlbumDetailsInfo.getAlbumName());
            }
        }
    }

    public void setOnCommonAlbumManagerListener(OnCommonAlbumManagerListener onCommonAlbumManagerListener) {
        mOnCommonAlbumManagerListener = onCommonAlbumManagerListener;
    }

    public void setAlbumId(String albumId) {
        this.mAlbumId = albumId;
        // Both requests go out together, and their replies may come back in either order, each
        // handled by its own tag in onBind.
        getHolder().$(PictureLivePresenter.class).getAlbumDetailsInfo(mAlbumId);
        getHolder().$(PictureLivePresenter.class).getSubAlbum(mAlbumId);
    }

    public void setViewTotal(String total) {
        // The raw total is formatted by TextUtils.numberToStr2 before going into the
        // common_view_count string.
        total = TextUtils.numberToStr2(total);
        getHolder().$(R.id.tv_view_count).text(ResUtils.getString(R.string.common_view_count, total));
    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Album_Details".equals(tag)) {
            if (data instanceof PictureLiveAlbumDetailsInfo) {
                mAlbumDetailsInfo = (PictureLiveAlbumDetailsInfo) data;
                setViewTotal(mAlbumDetailsInfo.getBrowseTotal());
                // The edit button shows only when getAdminUser is exactly "1". Any other value,
                // null included, hides it.
                if ("1".equals(mAlbumDetailsInfo.getAdminUser())) {
                    getHolder().$(R.id.tv_edit).visible(true);
                } else {
                    getHolder().$(R.id.tv_edit).visible(false);
                }
            }
        } else if ("Get_Sub_Album".equals(tag)) {
            // The switch and the indicator show only for a non-empty list. The listener gets the
            // indicator and the list even when the list is empty.
            if (data instanceof List) {
                List pictureLiveSubAlbumInfoList = (List) data;
                if (pictureLiveSubAlbumInfoList == null || pictureLiveSubAlbumInfoList.size() == 0) {
                    getHolder().$(R.id.ll_switch).visible(false);
                    getHolder().$(R.id.mi_selected).visible(false);
                } else {
                    getHolder().$(R.id.ll_switch).visible(true);
                    getHolder().$(R.id.mi_selected).visible(true);
                }
                if (mOnCommonAlbumManagerListener != null) {
                    //子相册信息,解析完成回调给具体的页面
                    mOnCommonAlbumManagerListener.getSubAlbumData(mMagicIndicator, pictureLiveSubAlbumInfoList);
                }
            } else {
                // Data that is not a List, such as null from a failed request, hides the switch
                // and the indicator and does not call the listener.
                getHolder().$(R.id.ll_switch).visible(false);
                getHolder().$(R.id.mi_selected).visible(false);
            }

        }
        // Returns false for every tag.
        return false;
    }


    /**
     * 更新批量操作的点击状态
     */
    public void updateBatchOperationClickStatus(boolean enabled) {
        // Only enables or disables the button. mIsOperation and the label stay as they are.
        getHolder().$(R.id.tv_batch_operation).isEnabled(enabled);
    }


    /**
     * 获取MagicIndicator
     */
    public MagicIndicator getMagicIndicator() {
        // Looks the view up through the holder again instead of returning mMagicIndicator, but it
        // uses the same id that initLayout uses.
        return getHolder().f(R.id.mi_selected, MagicIndicator.class);
    }
}
