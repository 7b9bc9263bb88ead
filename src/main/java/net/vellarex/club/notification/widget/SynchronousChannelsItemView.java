/*
 * Draws one sync-channel row: a checkbox icon, a title, a content line that falls back to
 * placeholder text, a template picker area and a preview button. bindView forwards to
 * setDisplayInfo, which works out every visual state from the item's editable and selectStatus
 * flags plus whether a template id is set. The views are looked up once in initLayout and reused
 * on every bind.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonnotification.bean.NotificationChannelsItemInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.notification.R;

/**
 * 同步渠道的item
 */
public class SynchronousChannelsItemView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<NotificationChannelsItemInfo, CommonHolder> {

    /**
     * Created during field initialisation, which Java runs after super() and before init(attrs),
     * so initLayout can already use the holder.
     */
    private final WidgetHolder mHolder = getHolder();
    private ImageView mIv;
    private TextView mTvTitle;
    private TextView mTvContent;

    public SynchronousChannelsItemView(Context context) {
        this(context, null);
    }

    public SynchronousChannelsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SynchronousChannelsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.notification_widget_synchronous_channels_item_view, this);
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
        //是否选中的图片
        mIv = getHolder().f(R.id.iv_select_status,
                ImageView.class);
        //图标的标题:例如"短信通知"
        mTvTitle = getHolder().f(R.id.tv_title,
                TextView.class);
        //item的内容
        mTvContent = getHolder().f(R.id.tv_content,
                TextView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView,
            int position, NotificationChannelsItemInfo notificationChannelsItemInfo) {
        setDisplayInfo(notificationChannelsItemInfo);
    }


    /**
     * 设置显示数据
     */
    public void setDisplayInfo(NotificationChannelsItemInfo info) {

        // A null item leaves the row showing whatever it last displayed.
        if (null == info) {
            return;
        }
        boolean isEnabled = info.editable;

        // Indexed by state: an editable row picks entry 0 or 1 and a read-only row picks entry 2
        // or 3, in each case by selectStatus.
        int[] iconArr = {
                //多选图标
                R.drawable.common_ic_cb,
                //多选选中图标
                R.drawable.common_ic_cb_checked,
                //不可编辑时多选图标
                R.drawable.common_ic_checkbox_readonly,
                //不可编辑时多选选中图标
                R.drawable.common_ic_cb_checked,};

        // Example: editable=false with selectStatus=true gives iconArr[3]; editable=true with
        // selectStatus=false gives iconArr[0].
        mIv.setImageDrawable(isEnabled ?
                ResUtils.getDrawable(info.selectStatus ?
                        iconArr[1] : iconArr[0]) :
                ResUtils.getDrawable(info.selectStatus ?
                        iconArr[3] : iconArr[2]));


        mTvTitle.setText(TextUtils.isNull(info.title) ? "" : info.title);

        // When no template name is set, the placeholder text supplied by the row's owner shows
        // instead.
        mTvContent.setText(TextUtils.isNull(info.contentText) ?
                info.placeHolderText :
                info.contentText);

        (getHolder().$(R.id.ll_content)
                //背景
                .bg(ResUtils.getDrawable(isEnabled ?
                        R.drawable.shape_4_stroke_f0eded :
                        R.drawable.shape_4_solid_e8e8e8)))
                //是否可用
                .isEnabled(isEnabled);

        // The arrow shows only on editable rows, matching the enabled state given to the picker
        // area just above.
        getHolder().$(R.id.iv_arrows)
                .visible(isEnabled);

        // From here isEnabled means the preview is possible, which needs both an editable row and
        // a chosen template. Example: editable=true with an empty selectTemplateId gives false, so
        // the preview text gets the second colour and is disabled.
        isEnabled = isEnabled && !TextUtils.isNull(info.selectTemplateId);

        getHolder().$(R.id.tv_preview)
                .textColor(ResUtils.getColor(isEnabled ? R.color.theme_main : R.color.orange_33f93809))
                .isEnabled(isEnabled);
    }
}
