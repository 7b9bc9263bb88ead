/*
 * Bottom-sheet dialog that shows two lists of share options, the main set and an optional 更多 set,
 * and hands the chosen option to a share-result listener. Callers configure it through the chained
 * setters (options, ShareInfo, listeners, linear or grid mode, view info) before layout.
 * initLayout, initEvent and initData read those fields to build the center view, choose the list
 * managers and fill both adapters. Clicking an item dismisses the dialog, copies the item's media
 * and action types into the ShareInfo and calls disposeShare. onShow and onDismiss set
 * ShareViewManager's showing flag on and off.
 */
package net.kd.businessshare.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.DialogProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.IBaseProxyData;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessshare.R;
import net.kd.businessshare.ShareViewManager;
import net.kd.businessshare.adapter.ShareAdapter;
import net.kd.businessshare.bean.ShareDialogViewInfo;
import net.kd.businessshare.listener.OnShareViewResultListener;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.OnShareViewListener;

import static net.kd.businessshare.data.LogTags.Tag;

public class ShareDialog extends SingleButtonBottomDialog implements
        IBaseViewInfoData<ShareDialogViewInfo>,
        DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {

    /**
     * Both option lists start empty and are replaced, not copied, by setShareOptions and
     * setMoreOptions. They must not be null, because initLayout and onShow call size() on them.
     */
    private List<ShareItemInfo> mShareInfos;
    private List<ShareItemInfo> mMoreInfos;
    /**
     * May stay null until an item is clicked, when a blank ShareInfo is created. The same object
     * is then reused, and its media and action types are overwritten on each click.
     */
    private ShareInfo           mShareInfo;
    private OnShareResultListener mShareListener;
    private OnShareViewListener<ShareDialog> mViewListener;
    private boolean             isLinearLayout;
    private ShareDialogViewInfo mViewInfo;

    public ShareDialog(Context context) {
        super(context);
        mShareInfos = new ArrayList<ShareItemInfo>();
        mMoreInfos = new ArrayList<ShareItemInfo>();
        mViewInfo = new ShareDialogViewInfo();
    }

    @Override
    public void initLayout() {
        final Activity a = getOwnerActivity();
        // Full-width, full-height, edge-to-edge window handling is applied only when the owner
        // activity is not an IBaseProxyData.
        if(!(a instanceof IBaseProxyData)) {
            // 是否全屏显示，需要谨慎处理, 其中对于状态栏处理场景复杂
            $(DialogProxy.class)
                    .setFullWidth()
                    .setFullHeight()
                    .setTransparentNavigationBar()
                    .fitFullScreenStatusBarAndNavigation(getRootView());
        }
        // 底部对齐
        $(DialogProxy.class).setGravity(Gravity.BOTTOM);
        // 自定义布局文件
        setCenterView(View.inflate(getContext(), mViewInfo.layoutRes, null));
        // The layout, background and paddings are read from mViewInfo here, so setViewInfo must be
        // called before layout to take effect.
        setCenterBg(false, mViewInfo.centerBgRes);
        // 设置菜单内容的顶部和底部距离屏幕边缘的距离
        setCenterViewPaddingDp(mViewInfo.centerPaddingTopDp, mViewInfo.centerPaddingBottomDp);
        // Both adapters get the mode before the RecyclerViews receive them, so the item layout
        // matches the layout manager chosen below.
        $(ShareAdapter.class, "分享").setLinearLayout(isLinearLayout);
        $(ShareAdapter.class, "更多").setLinearLayout(isLinearLayout);
        LogUtils.d(Tag, "$(ShareAdapter.class1, \"分享\")=" + $(ShareAdapter.class, "分享"));
        LogUtils.d(Tag, "$(ShareAdapter.class1, \"更多\")=" + $(ShareAdapter.class, "更多"));

        if(isLinearLayout) {
            $(R.id.rv_share).linearManager(false).adapter($(ShareAdapter.class, "分享"));
            $(R.id.rv_more).linearManager(false).adapter($(ShareAdapter.class, "更多"));
        } else {
            // 每行个数不超过分享项数量, 为空时使用默认值
            int line = Math.min(mShareInfos.size(), ShareViewManager.INSTANCE.getItemLineCount());
            // Example: with 3 share options and a configured count of 5, min gives 3 columns. With
            // no options min gives 0, so the configured 5 is used instead of a zero-column grid.
            // The 更多 list uses the same count, which depends only on the share list's size.
            line = 0 == line ? ShareViewManager.INSTANCE.getItemLineCount() : line;
            $(R.id.rv_share).gridManager(true, line)
                    .adapter($(ShareAdapter.class, "分享"));
            $(R.id.rv_more).gridManager(true, line)
                    .adapter($(ShareAdapter.class, "更多"));
        }

        // 交给外部监听继续初始化视图
        if(null != mViewListener) {
            // Runs last, so the external listener sees the dialog after both lists have their
            // managers and adapters.
            mViewListener.initView(this, mShareInfos, mMoreInfos, mShareInfo);
        }
    }

    @Override
    public void initEvent() {
        // 点击非内容区域关闭功能
        setOnClickListener(R.id.v_holder_top);
        setOnClickListener(R.id.fl_bottom_button);
        $(ShareAdapter.class, "分享").setOnItemListeners();
        $(ShareAdapter.class, "更多").setOnItemListeners();
    }

    @Override
    public void initData() {
        LogUtils.d(Tag, "$(ShareAdapter.class2, \"分享\")=" + $(ShareAdapter.class, "分享"));
        LogUtils.d(Tag, "$(ShareAdapter.class2, \"更多\")=" + $(ShareAdapter.class, "更多"));
        // Fills both adapters from the option fields as they stand at this point.
        $(ShareAdapter.class, "分享").setItems(mShareInfos);
        $(ShareAdapter.class, "更多").setItems(mMoreInfos);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // The dialog closes before the share is dispatched, whatever the listener then does.
        dismiss();// 关闭Dialog

        // item is expected to be a ShareItemInfo from one of the two adapters.
        ShareItemInfo shareItemInfo = (ShareItemInfo) item;
        if(null == mShareInfo) {
            mShareInfo = new ShareInfo();
        }
        mShareInfo.mediaType = shareItemInfo.mediaType;
        mShareInfo.actionType = shareItemInfo.actionType;

        LogUtils.d(Tag, "mShareListener=" + mShareListener);
        LogUtils.d(Tag, "shareInfo.mediaType=" + mShareInfo.mediaType);
        LogUtils.d(Tag, "shareInfo.mediumType=" + mShareInfo.mediumType);
        LogUtils.d(Tag, "shareInfo.actionType=" + mShareInfo.actionType);
        LogUtils.d(Tag, "shareInfo.title=" + mShareInfo.title);
        LogUtils.d(Tag, "shareInfo.url=" + mShareInfo.url);
        LogUtils.d(Tag, "shareInfo.imageUrl=" + mShareInfo.imageUrl);

        if(null == mShareListener) {
            // Without a caller-supplied listener, the manager's simple listener is used, and it
            // stays stored for later clicks.
            mShareListener = ShareViewManager.INSTANCE.getSimpleOnShareResultListener();
        }
        // Only listeners of the view-result type receive the owning activity, and they get it
        // before disposeShare runs.
        if(mShareListener instanceof OnShareViewResultListener) {
            ((OnShareViewResultListener) mShareListener).setActivity(getActivityData());
        }
        // The listener receives itself as well as the ShareInfo, this dialog and the dialog
        // listener.
        mShareListener.disposeShare(mShareInfo, this, mShareListener, getOnDialogListener());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both the area above the panel and the bottom button close the dialog; any other id gets
        // only the super handling.
        if(v.getId() == R.id.v_holder_top) {
            dismiss();
        } else if(v.getId() == R.id.fl_bottom_button) {
            dismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // 当列表不为空时,并且放入列表再显示
        $(R.id.rv_more).visible(mMoreInfos.size() > 0);
        // 通知界面刷新
        f(R.id.rv_more, RecyclerView.class).getAdapter().notifyDataSetChanged();

        // Paired with onDismiss, which resets the same flag to false.
        ShareViewManager.INSTANCE.setShowPage(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ShareViewManager.INSTANCE.setShowPage(false);
    }

    @Override
    public SingleButtonBottomDialog setCenterView(View view) {
        return super.setCenterView(view);
    }

    @Override
    public ViewInfo getViewInfo() {
        // Returned as the base ViewInfo type, although setViewInfo takes the concrete
        // ShareDialogViewInfo.
        return mViewInfo;
    }

    @Override
    public ShareDialog setViewInfo(ShareDialogViewInfo viewInfo) {
        mViewInfo = viewInfo;
        return this;
    }

    /**
     * Removes the dimmed backdrop: the root view turns transparent and the window dim amount is
     * set to 0.
     */
    public ShareDialog setDimAmount() {
        getRootView().setBackgroundColor(ResUtils.getColor(android.R.color.transparent));
        $(DialogProxy.class).setDimAmount(0.0F);
        return this;
    }


    public ShareDialog setLinearLayout(boolean linearLayout) {
        isLinearLayout = linearLayout;
        return this;
    }

    public ShareDialog setShareOptions(List<ShareItemInfo> shareOptions) {
        mShareInfos = shareOptions;
        return this;
    }

    public ShareDialog setMoreOptions(List<ShareItemInfo> moreOptions) {
        mMoreInfos = moreOptions;
        return this;
    }

    public ShareDialog setShareInfo(ShareInfo shareInfo) {
        mShareInfo = shareInfo;
        return this;
    }

    public ShareDialog setOnShareListener(OnShareResultListener listener) {
        mShareListener = listener;
        return this;
    }

    public ShareDialog setOnShareViewListener(OnShareViewListener<ShareDialog> listener) {
        mViewListener = listener;
        return this;
    }
}
