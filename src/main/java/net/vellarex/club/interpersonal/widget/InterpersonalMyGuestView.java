/*
 * A guest-list row view that turns one InterpersonalGuestInfo.ListInfo into avatar, name,
 * location, job line, industry, certification badges and a right-hand action. bindView reads the
 * nested user and identity objects, either of which may be null, and falls back to empty text that
 * hides the related view. The friend flag string decides whether an icon image (add friend or
 * chat) or a styled status label is shown, and the two never show together. Its constructors do
 * not call init, so the empty hooks run only if some other code calls it.
 */
package net.vellarex.club.interpersonal.widget;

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
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

public class InterpersonalMyGuestView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalGuestInfo.ListInfo, CommonHolder> {
    public InterpersonalMyGuestView(Context context) {
        this(context, null);
    }

    public InterpersonalMyGuestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalMyGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Though declared below the constructors, this initializer still runs right after the
     * superclass constructor returns, before the rest of the constructor body.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_my_guest, this);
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int type, InterpersonalGuestInfo.ListInfo data) {
        // The user object may be null; then the avatar is left unchanged and both name and
        // location stay empty strings.
        InterpersonalGuestInfo.WxUserVOInfo wxUserVO = data.getWxUserVO();
        String userName = "";
        String location = "";
        if(wxUserVO != null){
            getHolder().$(R.id.iv_avatar).image(wxUserVO.getAvatar());
            userName = wxUserVO.getUserName();
            String city = wxUserVO.getCity();
            String province = wxUserVO.getProvince();
            // Location rule: a city of at most three characters is shown itself, a longer city is
            // replaced by the province, and an empty city gives an empty location that hides
            // tv_location. For example a four-character city with a non-empty province shows the
            // province.
            if(!TextUtils.isNull(city)){
                if(city.length() <= 3){
                    location = TextUtils.isNull(city) ? "" : city;
                }else {
                    location = TextUtils.isNull(province) ? "" : province;
                }
            }
        }
        getHolder().$(R.id.tv_name).text(userName);
        // The location icon is drawn 13 dp square, converted to pixels and truncated to int for
        // both width and height.
        SpannableStringUtils.addSpannableDrawable(getHolder().f(R.id.tv_location, TextView.class), location, R.drawable.common_ic_location, (int) ResUtils.dpToPx(13), (int) ResUtils.dpToPx(13));
        getHolder().$(R.id.tv_location).visible(!TextUtils.isNull(location));

        String post = "";
        InterpersonalGuestInfo.IdentityVOInfo identityVO = data.getIdentityVO();
        if(identityVO != null){
            // The identity post is joined in front of the unit with " | ", giving "post | unit";
            // with an empty post only the unit is shown, and an empty result hides tv_post.
            String unit = identityVO.getPost();
            post = identityVO.getUnit();
            if(!android.text.TextUtils.isEmpty(unit)){
                post = unit + " | " + post;
            }
        }
        getHolder().$(R.id.tv_post).text(post).visible(!TextUtils.isNull(post));

        getHolder().$(R.id.iv_real_name).visible(data.isRealNameAuth());
        getHolder().$(R.id.iv_identity).visible(data.isIdentityAuth());
        String tradeName = data.getTradeName();
        getHolder().$(R.id.tv_industry).text(TextUtils.isNull(tradeName) ? "" : tradeName).visible(!TextUtils.isNull(tradeName));
        Integer icId = null;
        boolean isShowAction = false;
        String friendflag = data.getFriendflag();
        // Flags "0", "2" and "3" show the add-friend icon and "1" the chat icon; "4" restyles
        // tv_states as white 12sp text on a gradient and "5" as theme-colored 13sp text on white.
        // Any other value, including null, runs no branch, so tv_states is shown with whatever
        // text and style it already had.
        if("0".equals(friendflag) || "2".equals(friendflag) || "3".equals(friendflag)){
            icId = R.drawable.common_ic_add_friend_original;
            isShowAction = true;
        }else if("1".equals(friendflag)){
            icId = R.drawable.common_ic_chat_original;
            isShowAction = true;
        }else if("4".equals(friendflag)){
            getHolder().$(R.id.tv_states).text(ResUtils.getString(R.string.common_go_through)).textSize(12).textColor(ResUtils.getColor(R.color.white_FFFFFF)).bg(ResUtils.getDrawable(R.drawable.shape_14_gradient_daab67_e1c18b));
        }else if("5".equals(friendflag)){
            getHolder().$(R.id.tv_states).text(ResUtils.getString(R.string.common_waiting_verification)).textSize(13).textColor(ResUtils.getColor(R.color.theme_main)).bgColor(ResUtils.getColor(R.color.white_FFFFFF));
        }
        // icId stays null and iv_right is hidden for every case that shows tv_states, so exactly
        // one of iv_right and tv_states is visible after each bind.
        getHolder().$(R.id.iv_right).image(icId).visible(isShowAction);
        getHolder().$(R.id.tv_states).visible(!isShowAction);
    }
}
