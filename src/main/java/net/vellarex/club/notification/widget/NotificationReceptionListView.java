/*
 * Binds one notification receiver into a profile row: avatar, name, club post name, post and
 * company, read from the item's nested receiver info. It inflates the same layout as
 * NotificationResendView and fills it the same way, but it takes the nested ListDTO shape and
 * leaves the checkbox untouched. The setup hooks are empty, and all the work is in bindView.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonnotification.bean.NotificationReceptionInfo;
import net.vellarex.club.notification.R;

public class NotificationReceptionListView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<NotificationReceptionInfo.ListDTO, CommonHolder> {

    /**
     * Filled during construction, before init(attrs) runs, and passed back to
     * WidgetHolder.getHolder on each call.
     */
    private final WidgetHolder mHolder=getHolder();

    public NotificationReceptionListView(@NonNull Context context) {
        this(context,null);
    }

    public NotificationReceptionListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NotificationReceptionListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.notification_widget_resend,this);
    }




    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, NotificationReceptionInfo.ListDTO item) {

        // Receiver info, extend and identity may each be null. A missing level leaves the later
        // fields null instead of throwing, so a receiver without identity data still shows its
        // avatar and name.
        NotificationReceptionInfo.ListDTO.ReceiverInfoVODTO receiverInfoVO
                = item.getReceiverInfoVO();
        String iconUrl=null;
        String userName = null;
        String chamberName = null;
        String post = null;
        String company = null;

        if (null != receiverInfoVO) {
            NotificationReceptionInfo.ListDTO.ExtendDTO extend = receiverInfoVO.getExtend();
            if (null != extend) {
                iconUrl = extend.getUavatar();
                userName = extend.getUname();
                chamberName = extend.getPostName();
                NotificationReceptionInfo.ListDTO.ExtendDTO.IdentityVODTO identityVO = extend.getIdentityVO();
                if (null != identityVO) {
                    post = identityVO.getPost();
                    company = identityVO.getUnit();
                }
            }
        }


        // An empty or null avatar URL falls back to the bundled default head drawable; otherwise
        // the URL string is passed to image. The company view always receives " | " plus the unit,
        // so a null unit gives " | null". That view is hidden whenever the unit is empty, the same
        // rule the chamber name view follows.
        getHolder().$(R.id.iv)
                .image(TextUtils.isEmpty(iconUrl) ? R.drawable.common_ic_new_default_head : iconUrl);

        // 名称
        getHolder().$(R.id.tv_name).text(userName);

        // 会所名称
        getHolder().$(R.id.tv_chamber_post).text(chamberName)
                .visible(!TextUtils.isEmpty(chamberName));

        // 职务
        getHolder().$(R.id.tv_post).text(post);

        // 公司
        getHolder().$(R.id.tv_company).text(" | " +company)
                .visible(!TextUtils.isEmpty(company));

    }


}
