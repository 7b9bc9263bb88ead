/*
 * Row widget for one chamber member (InterpersonalMemberInfo.ListDTO), showing avatar, name,
 * chamber post, job and company, and a right-side chat, add-friend or quick-contact indicator.
 * bindView stores the member's wxUserId as tags on the avatar and name and keeps its isActive
 * value in mIsActive. Clicks on either view read that tag back and either open the member's page
 * through MyRouteUtils.goMy or show a notice dialog. initEvent registers the click listener once
 * during construction, so bindView only has to refresh tags and state.
 */
package net.vellarex.club.interpersonal.widget;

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
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMemberInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.interpersonal.R;

public class InterpersonalMemberView extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalMemberInfo.ListDTO, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * isActive value of the last bound member; a value of "0" blocks navigation in getUserId.
     */
    private String mIsActive;

    private static final String Image_Url = "https://cdn.example/app/interpersonal/interpersonal_ic_quick_contact.gif";

    public InterpersonalMemberView(@NonNull Context context) {
        this(context,null);
    }

    public InterpersonalMemberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalMemberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_member, this);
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

    }

    @Override
    public void initEvent() {
        getHolder().<CommonHolder>$(R.id.iv_avatar).listener(this);
        getHolder().<CommonHolder>$(R.id.tv_name).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_avatar == id) {
            // The avatar holds its user id under the key R.id.iv_avatar, while the name uses the
            // plain tag, matching how bindView sets them.
            Object tag = v.getTag(R.id.iv_avatar);
            getUserId(tag);
        }else if(R.id.tv_name == id){
            Object tag = v.getTag();
            getUserId(tag);
        }
    }

    private void getUserId(Object id){
        // A missing user id or an inactive member ("0") shows the notice dialog instead of
        // navigating; a non-null tag that is not a String does nothing.
        if (id == null || "0".equals(mIsActive)) {
            //提示
            DialogUtils.show(getContext(),
                    R.string.common_tips,
                    R.string.common_not_wx_user,
                    null,
                    null,
                    null,
                    R.string.common_i_see);
        }else {
            if (id instanceof String) {
                String userId = (String) id;
                goPersonalHomePageActivity(userId);
            }
        }
    }

    private void goPersonalHomePageActivity(String userId) {
        // Empty ids stop here without routing, even though they passed the null check in
        // getUserId.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        MyRouteUtils.goMy(getContext(), userId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, InterpersonalMemberInfo.ListDTO dto) {
        //头像
        String portrait = dto.getPortrait();
        String wxUserId = dto.getWxUserId();
        mIsActive = dto.getIsActive();
        String postName = dto.getChamberPostName();

        getHolder().<CommonHolder>$(R.id.iv_avatar)
                .image(TextUtils.isEmpty(portrait),R.drawable.common_ic_new_default_head,portrait);
        getHolder().f(R.id.iv_avatar).setTag(R.id.iv_avatar,wxUserId);

        //姓名
        getHolder().<CommonHolder>$(R.id.tv_name).text(dto.getName());
        getHolder().f(R.id.tv_name).setTag(wxUserId);

        //商会职务
        getHolder().<CommonHolder>$(R.id.tv_chamber_post)
                .text(postName).visible(!TextUtils.isEmpty(postName));

        //职位
        String postN = null;
        String companyNameN = null;
        // The identity object may be null, which leaves post and company null so both views are
        // hidden.
        InterpersonalMemberInfo.ListDTO.IdentityVODTO identityVO = dto.getIdentityVO();
        if (identityVO != null) {
            postN = identityVO.getPost();
            companyNameN = identityVO.getUnit();
        }

        boolean isVisible = !TextUtils.isEmpty(postN);
        getHolder().<CommonHolder>$(R.id.tv_post).text(postN).visible(isVisible);

        // Same separator rule as the person card: " | " is added only after a visible post, and
        // the company view hides when the unit is empty.
        String companyText = isVisible ? " | " + companyNameN : companyNameN;
        getHolder().<CommonHolder>$(R.id.tv_company).text(companyText).visible(!TextUtils.isEmpty(companyNameN));

        //右侧图标
        boolean rightShowIcon = true;
        Integer rightIcon = null;
        // With a join count above zero, an active member ("1") gets the chat icon and any other
        // member gets the animated quick-contact image instead of the icon. With no joins, every
        // member gets the add-friend icon.
        if (UserInfoManager.getJoinNum() > 0) {
            if ("1".equals(dto.getIsActive())) {
                rightIcon = R.drawable.common_ic_chat_original;
            }else{
                rightShowIcon = false;
                getHolder().<CommonHolder>$(R.id.iv_quick_contact)
                        .imageGif(Image_Url);
            }
        }else{
            rightIcon = R.drawable.common_ic_add_friend_original;
        }
        // INVISIBLE rather than GONE keeps the icon's space in the row while the quick-contact
        // image is shown.
        getHolder().<CommonHolder>$(R.id.iv_right)
                .image(rightIcon).visible(rightShowIcon ? View.VISIBLE : View.INVISIBLE);
        //快捷联系图与右侧图标显示相反
        getHolder().<CommonHolder>$(R.id.iv_quick_contact).visible(!rightShowIcon);
    }
}
