/*
 * Binds one resend candidate into a profile row with a selection checkbox. Avatar, name, club post
 * name, post and company come from the item's extend data, and the checkbox state comes from the
 * item. The checkbox is only written here, never read, so a selection change must be recorded on
 * the item for a rebind to keep it.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonnotification.bean.NotificationResendInfo;
import net.vellarex.club.notification.R;

public class NotificationResendView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<NotificationResendInfo.ListDTO, CommonHolder> {

    /**
     * Filled during construction, before init(attrs) runs, and passed back to
     * WidgetHolder.getHolder on each call.
     */
    private final WidgetHolder mHolder=getHolder();
    public NotificationResendView(@NonNull Context context) {
        this(context,null);
    }

    public NotificationResendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NotificationResendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, NotificationResendInfo.ListDTO item) {
        // Extend sits directly on the item rather than under a receiver info object, so only
        // extend and identity can be missing. A null extend leaves every field null and shows the
        // default head as the avatar.
        NotificationResendInfo.ExtendDTO extendDTO = item.getExtend();


        String iconUrl=null;
        String userName = null;
        String chamberName = null;
        String post = null;
        String company = null;


        if (null != extendDTO) {
            iconUrl = extendDTO.getUavatar();
            userName = extendDTO.getUname();
            chamberName = extendDTO.getPostName();
            NotificationResendInfo.IdentityVODTO identityVO = extendDTO.getIdentityVO();
            if (null != identityVO) {
                post = identityVO.getPost();
                company = identityVO.getUnit();
            }
        }





        // An empty URL falls back to the default head. The company view gets " | " plus the unit
        // but is hidden when the unit is empty, so " | null" is not shown.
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


        // The checkbox is made visible on every bind, and its checked state comes only from
        // item.isCheck(), so recycled rows show each item's own selection.
        CheckBox cb = getHolder().f(R.id.cb, CheckBox.class);
        cb.setVisibility(VISIBLE);
        cb.setChecked(item.isCheck());
    }
}
