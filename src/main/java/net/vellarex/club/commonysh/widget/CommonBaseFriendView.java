/*
 * Renders one row of a friend list from any of three bean types, and bindView picks the path by
 * runtime type. Guest entries are filled inline, new-friend entries go through setData, and search
 * results go through setSearchData. All three paths write the same views: avatar, name, location,
 * post and unit, industry, the two verification badges and the right-hand icon. They also share
 * one location rule and one post-formatting rule, so a change to either has to be repeated in
 * each. Every view is reached through the WidgetHolder kept in mHolder.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalGuestInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendListInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalSearchFriendListInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * T is unbounded, and bindView acts only on the three bean types it tests for. Any other bean,
 * including null, fails every instanceof check and leaves the row unchanged.
 */
public class CommonBaseFriendView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    /**
     * Set by calling getHolder during field initialization, while this field is still null, so the
     * first WidgetHolder.getHolder call receives null. Every later call passes the stored holder
     * back in.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Unlike the other widgets here, this constructor does not call init, so initLayout, initEvent
     * and initData run only if init is invoked from outside.
     */
    public CommonBaseFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonBaseFriendView(Context context) {
        this(context, null);
    }

    public CommonBaseFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Hands the row layout resource and this view to WidgetHolder and returns its result as
        // the root view.
        return WidgetHolder.initRootView(R.layout.common_widget_base_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
    public void bindView(CommonHolder commonHolder, int viewType, View rootView, int position, T bean) {
        // Guest entries keep the user details in a nested wxUserVO. When that is null the avatar
        // is not set, and the name and location stay empty strings.
        if(bean instanceof InterpersonalGuestInfo.ListInfo){
            InterpersonalGuestInfo.ListInfo entity = (InterpersonalGuestInfo.ListInfo) bean;
            InterpersonalGuestInfo.WxUserVOInfo wxUserVO = entity.getWxUserVO();
            String name = "";
            String location = "";
            if(wxUserVO != null){
                getHolder().$(R.id.iv_avatar).image(wxUserVO.getAvatar());
                name = wxUserVO.getUserName();

                String userCity = wxUserVO.getCity();
                String userProvince = wxUserVO.getProvince();
                // A city of at most 3 characters is shown as is, a longer city is replaced by the
                // province, and a missing city gives no location. For example, a 3-character city
                // shows itself, while an 8-character city shows the province, or an empty string
                // if the province is missing.
                if(!TextUtils.isNull(userCity)){
                    if(userCity.length() <= 3){
                        if(TextUtils.isNull(userCity)){
                            userCity = "";
                        }
                        location = userCity;
                    }else {
                        if(TextUtils.isNull(userProvince)){
                            userProvince = "";
                        }
                        location = userProvince;
                    }
                }
            }
            // Both badges are set on every bind, directly from the entry's auth flags.
            getHolder().$(R.id.iv_real_name).visible(entity.isRealNameAuth());
            getHolder().$(R.id.iv_identity).visible(entity.isIdentityAuth());

            getHolder().$(R.id.tv_name).text(name);
            TextView locationTv = getHolder().f(R.id.tv_location, TextView.class);
            // The location text is written with the location icon attached at 13dp by 13dp. The
            // whole view is then hidden when the location string is empty.
            SpannableStringUtils.addSpannableDrawable(locationTv, location, R.drawable.common_ic_location, (int) ResUtils.dpToPx(13), (int) ResUtils.dpToPx(13));
            getHolder().$(R.id.tv_location).visible(!TextUtils.isNull(location));

            InterpersonalGuestInfo.IdentityVOInfo identityVO = entity.getIdentityVO();
            // Without identityVO the post line stays empty and is hidden. With a post, the line
            // reads post, bar, unit, so post Manager and unit Sales give "Manager | Sales". With
            // no post, only the unit is shown.
            String postUnit = "";
            if(identityVO != null){
                String post = identityVO.getPost();
                postUnit = identityVO.getUnit();
                if(!android.text.TextUtils.isEmpty(post)){
                    postUnit = post + " | " + postUnit;
                }
            }
            getHolder().$(R.id.tv_post).text(postUnit).visible(!TextUtils.isNull(postUnit));

            String friendflag = entity.getFriendflag();
//            0：加好友  1：发消息
            String tradeName = entity.getTradeName();
            // The industry text falls back to an empty string, and the view is hidden, whenever
            // TextUtils.isNull reports the trade name missing.
            getHolder().$(R.id.tv_industry).text(TextUtils.isNull(tradeName)? "" : tradeName).visible(!TextUtils.isNull(tradeName));
            // Only the flag "1" selects the chat icon. A missing flag or any other value,
            // including "0", shows the add-friend icon.
            getHolder().$(R.id.iv_right).image(TextUtils.isNull(friendflag)? R.drawable.common_ic_add_friend_original : ("1".equals(friendflag)?R.drawable.common_ic_chat_original : R.drawable.common_ic_add_friend_original));
        }else if(bean instanceof InterpersonalNewFriendListInfo.ListInfo){
            InterpersonalNewFriendListInfo.ListInfo entity = (InterpersonalNewFriendListInfo.ListInfo) bean;
            setData(entity);
        }else if(bean instanceof InterpersonalSearchFriendListInfo){
            InterpersonalSearchFriendListInfo entity = (InterpersonalSearchFriendListInfo) bean;
            setSearchData(entity, position);
        }
    }

    /**
     * Fills a row from a new-friend entry using the same location and post rules as the guest
     * branch of bindView. The avatar and name come straight from the entry, the right icon is the
     * chat icon whatever the entry holds, and the divider is left untouched.
     */
    private void setData(InterpersonalNewFriendListInfo.ListInfo data) {
        String avatar = data.getUavatar();
        getHolder().$(R.id.iv_avatar).image(avatar);

        String userName = data.getUname();
        String userCity = data.getCity();
        String userProvince = data.getProvince();

        String area = "";
        if(!TextUtils.isNull(userCity)){
            if(userCity.length() <= 3){
                if(TextUtils.isNull(userCity)){
                    userCity = "";
                }
                area = userCity;
            }else {
                if(TextUtils.isNull(userProvince)){
                    userProvince = "";
                }
                area = userProvince;
            }
        }
        getHolder().$(R.id.tv_name).text(userName);
        TextView locationTv = getHolder().f(R.id.tv_location, TextView.class);
        SpannableStringUtils.addSpannableDrawable(locationTv, area, R.drawable.common_ic_location, (int) ResUtils.dpToPx(13), (int) ResUtils.dpToPx(13));
        getHolder().$(R.id.tv_location).visible(!TextUtils.isNull(area));

        String post = data.getPost();
        String postTotalUnit = data.getUnit();
        if(!android.text.TextUtils.isEmpty(post)){
            postTotalUnit = post + " | " + postTotalUnit;
        }
        getHolder().$(R.id.tv_post).text(postTotalUnit).visible(!TextUtils.isNull(postTotalUnit));

        getHolder().$(R.id.iv_right).image(R.drawable.common_ic_chat_original);

        String tradeName = data.getTradeName();
        getHolder().$(R.id.tv_industry).text(TextUtils.isNull(tradeName)? "" : tradeName).visible(!TextUtils.isNull(tradeName));
        getHolder().$(R.id.iv_real_name).visible(data.isRealNameAuth());
        getHolder().$(R.id.iv_identity).visible(data.isIdentityAuth());
    }

    /**
     * Fills a search-result row in the same way as setData. The only addition is the divider,
     * which depends on position.
     */
    public void setSearchData(InterpersonalSearchFriendListInfo data, int position) {
        String avatar = data.getUavatar();
        getHolder().$(R.id.iv_avatar).image(avatar);

        String userName = data.getUname();
        String userCity = data.getCity();
        String userProvince = data.getProvince();

        String area = "";
        // Same city-or-province rule as setData and the guest branch of bindView.
        if(!TextUtils.isNull(userCity)){
            if(userCity.length() <= 3){
                if(TextUtils.isNull(userCity)){
                    userCity = "";
                }
                area = userCity;
            }else {
                if(TextUtils.isNull(userProvince)){
                    userProvince = "";
                }
                area = userProvince;
            }
        }
        getHolder().$(R.id.tv_name).text(userName);

        TextView locationTv = getHolder().f(R.id.tv_location, TextView.class);
        SpannableStringUtils.addSpannableDrawable(locationTv, area, R.drawable.common_ic_location, (int) ResUtils.dpToPx(13), (int) ResUtils.dpToPx(13));
        getHolder().$(R.id.tv_location).visible(!TextUtils.isNull(area));

        String post = data.getPost();
        String postTotalUnit = data.getUnit();
        if(!android.text.TextUtils.isEmpty(post)){
            postTotalUnit = post + " | " + postTotalUnit;
        }
        getHolder().$(R.id.tv_post).text(postTotalUnit).visible(!TextUtils.isNull(postTotalUnit));

        // Search results show the chat icon whatever the entry holds, as new-friend rows do.
        getHolder().$(R.id.iv_right).image(R.drawable.common_ic_chat_original);

        String tradeName = data.getTradeName();
        getHolder().$(R.id.tv_industry).text(TextUtils.isNull(tradeName)? "" : tradeName).visible(!TextUtils.isNull(tradeName));

        // The divider shows only for a positive position, so rows bound at position 0 or below have
        // none.
        getHolder().$(R.id.line).visible(position > 0);
        getHolder().$(R.id.iv_real_name).visible(data.isRealNameAuth());
        getHolder().$(R.id.iv_identity).visible(data.isIdentityAuth());
    }
}
