/*
 * Shows one visitor record in a guest list. bindView reads a UserGuestInfo.ListDTO and fills the
 * avatar, name, footprint, identity line, visit time and a follow control. The follow control's
 * click listener is this view, registered once in initEvent. bindView stores the current record as
 * the control's tag, and onClick sends that tag as UserEvent.User_Follow, so a tap acts on the
 * most recently bound record.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserGuestInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.CommonFollowView;

public class UserGuestView extends FrameLayout implements IView<WidgetHolder>
    ,IBindView<UserGuestInfo.ListDTO,CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;

    public UserGuestView(Context context) {
        this(context,null);
    }

    public UserGuestView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As in the sibling widgets, the holder is fetched while mHolder is still null and then
        // kept for all later lookups.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.user_widget_guest,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Registered once per view instance, not once per bind; the record a tap acts on comes
        // from the tag set in bindView.
        getHolder().$(R.id.cfv).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, UserGuestInfo.ListDTO listDTO) {
        UserGuestInfo.ListDTO.WxUserVODTO  wxUserVODTO = listDTO.getWxUserVO();
        String avatar = null;
        String userName = null;
        String userId = null;
        // Without a user object, avatar, name and user id all stay null. That gives the default
        // head image, an empty name and a hidden follow control.
        if(wxUserVODTO != null) {
            avatar = wxUserVODTO.getAvatar();
            userName = wxUserVODTO.getUserName();
            userId = wxUserVODTO.getUserId();
        }
        getHolder().$(R.id.iv_avatar).image(TextUtils.isEmpty(avatar) ? R.drawable.common_ic_new_default_head : avatar);
        getHolder().$(R.id.tv_name).text(userName);

        String footprint = listDTO.getFootprint();
        // The formatted footprint is written back into the record, so rebinding the same record
        // reuses the cached string instead of formatting the view count again.
        if(TextUtils.isEmpty(footprint)) {
            footprint = String.format(ResUtils.getString(R.string.user_guest_footprint_format)
                    ,net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(listDTO.getViews()));
            listDTO.setFootprint(footprint);
        }
        getHolder().$(R.id.tv_footprint).text(footprint);

        UserGuestInfo.ListDTO.IdentityVODTO identityVODTO = listDTO.getIdentityVO();
        String identityInfo = "";
        if(identityVODTO != null) {
            StringBuilder sb = new StringBuilder();
            String post = identityVODTO.getPost();
            String unit = identityVODTO.getUnit();
            // Post and unit are joined as "post ｜ unit" when both are present, fall back to
            // whichever one is non-empty, and give an empty string when neither is; for post "A"
            // and unit "B" the line reads "A ｜ B".
            if (!TextUtils.isEmpty(post)) {
                sb.append(post);
                if(!TextUtils.isEmpty(unit)) {
                    sb.append(" ｜ ");
                    sb.append(unit);
                }
            }else if(TextUtils.isEmpty(post) && !TextUtils.isEmpty(unit)) {
                sb.append(unit);
            }
            identityInfo = sb.toString();
        }
        getHolder().$(R.id.tv_identity).text(identityInfo);

        String viewTime = listDTO.getViewTime();
        String displayTime = "";
        // A non-empty viewTime must hold a decimal long for Long.parseLong; an empty value shows
        // no time.
        if(!TextUtils.isEmpty(viewTime)) {
            displayTime = TimeUtils.getDisplayTime(Long.parseLong(viewTime));
        }
        getHolder().$(R.id.tv_time).text(displayTime);

        // Following needs a user id, so records without one hide the control and skip setting its
        // tag and follow state.
        boolean isFollowVisible = !TextUtils.isEmpty(userId);

        CommonFollowView cfv = (CommonFollowView)getHolder().f(R.id.cfv, CommonFollowView.class);
        if(isFollowVisible) {
            cfv.setTag(listDTO);
            cfv.setFollowData(userId, listDTO.getFlag());
        }
        getHolder().$(R.id.cfv).visible(isFollowVisible);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.cfv == id) {
            EventManager.send(UserEvent.User_Follow,v.getTag());
        }
    }
}
