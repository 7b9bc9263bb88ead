/*
 * Shows one visitor row: avatar, name, job title, employer and a follow button. bindView reads the
 * visitor's user and identity parts, falls back to a default avatar and null text when a part is
 * missing, and shows the follow button only for entries whose friend flag is "0". The row inflates
 * its own layout during construction, and each later lookup goes through the holder stored in
 * mHolder.
 */
package net.vellarex.club.my.widget;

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
import net.kd.baseview.IView;
import net.vellarex.club.commonuser.bean.UserGuestInfo;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.my.R;

/***
 * 我的访客列表项
 */
public class MyGuestItemView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<UserGuestInfo.ListDTO, CommonHolder> {

    /**
     * Assigned by the field initializer, which runs after the superclass constructor and before
     * the constructor body. getHolder() therefore receives a null mHolder here and the stored
     * holder on every later call.
     */
    private final WidgetHolder mHolder = getHolder();

    /******************************************* IView start ******************************************/
    public MyGuestItemView(Context context) {
        this(context, null);
    }

    public MyGuestItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGuestItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // By this point the field initializer has run, so every init step sees the stored holder.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.my_widget_base_list_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Runs layout, then events, then data. All three are empty in this row.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    /******************************************* IView end ********************************************/

    /******************************************* initEvent start **************************************/

    @Override
    public void initEvent() {

    }

    /******************************************* initEvent end ****************************************/

    /******************************************* bindView *******************************************/

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, UserGuestInfo.ListDTO item) {
        // 无用户信息时显示默认头像
        Object avatar = R.drawable.common_ic_new_default_head;
        // Any of these can stay null and be passed straight to the text setters when the matching
        // part of the item is missing.
        String name = null, post = null, company = null;

        UserGuestInfo.ListDTO.WxUserVODTO wxUserVODTO = item.getWxUserVO();
        // With a user part present, the default avatar is replaced by whatever getAvatar returns,
        // even an empty value.
        if(wxUserVODTO != null) {
            avatar = wxUserVODTO.getAvatar();
            name = wxUserVODTO.getUserName();
        }

        getHolder().$(R.id.iv_avatar)
                .image(avatar);
        getHolder().<CommonHolder>$(R.id.tv_name).text(name);

        UserGuestInfo.ListDTO.IdentityVODTO identityVODTO = item.getIdentityVO();
        if(identityVODTO != null) {
            post = identityVODTO.getPost();
            company = identityVODTO.getUnit();
        }

        boolean hasPost = !TextUtils.isEmpty(post);
        getHolder().<CommonHolder>$(R.id.tv_post).text(post);
        // The separator goes in front of the company only when a post exists. Post "P" and company
        // "C" give "P" and " | C"; an empty post gives "C" alone.
        String companyText = hasPost ? " | " + company : company;
        // Visibility depends on company itself, not companyText, so an empty company hides the
        // field even when companyText is " | null".
        getHolder().<CommonHolder>$(R.id.tv_company)
                .text(companyText)
                .visible(!TextUtils.isEmpty(company));

        String friendFlag = item.getFriendFlag();
        String flag = item.getFlag();
        // Only the exact string "0" shows the button. Any other value, including null, hides it,
        // and flag sets the follow state it shows.
        if("0".equals(friendFlag)) {
            getHolder().<CommonFollowView>f(R.id.cfv, CommonFollowView.class)
                    .setUserFollowStatus(flag)
                    .setVisibility(View.VISIBLE);
        } else {
            getHolder().<CommonHolder>$(R.id.cfv)
                    .visible(false);
        }
    }

}
