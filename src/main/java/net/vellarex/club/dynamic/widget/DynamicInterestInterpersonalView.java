/*
 * Card view for a suggested contact. bindView fills avatar and name from the nested user object,
 * shows post and unit on two text views joined by a separator, and styles a follow control from
 * the record's follow status. When the user object is missing, the avatar falls back to a default
 * head drawable and the name is set to null. Every field is written on every bind, so no value
 * from an earlier bind carries over.
 */
package net.vellarex.club.dynamic.widget;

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
import net.vellarex.club.commondynamic.bean.DynamicInterestInterpersonalInfo;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.dynamic.R;

public class DynamicInterestInterpersonalView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicInterestInterpersonalInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public DynamicInterestInterpersonalView(Context context) {
        this(context, null);
    }

    public DynamicInterestInterpersonalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicInterestInterpersonalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_interest_interpersonal,  this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object each) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, DynamicInterestInterpersonalInfo data) {
        // Declared as Object so it can hold either the drawable resource id or whatever getAvatar
        // returns; image() receives both kinds.
        Object avatar = R.drawable.common_ic_new_default_head;
        String name = null;
        CommonUserInfo wxUserVO = data.getWxUserVO();
        if (wxUserVO != null) {
            avatar = wxUserVO.getAvatar();
            name = wxUserVO.getUserName();
        }
        getHolder().$(R.id.iv_avatar).image(avatar);
        getHolder().$(R.id.tv_name).text(name);
        String post = null;
        String unit = null;
        CommonIdentityInfo identityVO = data.getIdentityVO();
        if (identityVO != null) {
            post = identityVO.getPost();
            unit = identityVO.getUnit();
        }
        boolean isEmptyPost = TextUtils.isEmpty(post);
        getHolder().$(R.id.tv_post).text(post).visible(!isEmptyPost);
        // The separator appears only when a post is shown. Post "Editor" and unit "Press" give
        // tv_post "Editor" and tv_company " | Press"; with no post, tv_company is just "Press";
        // with no unit, tv_company is hidden whatever its text.
        getHolder().$(R.id.tv_company).text(isEmptyPost ? unit : " | " + unit).visible(!TextUtils.isEmpty(unit));
        String followStatus = data.getFollowStatus();
        // Status "1" or "3" shows the outlined follow button with an add icon and the follow
        // label. Any other value, null included, shows the gray filled button with a done icon and
        // the followed label.
        if ("1".equals(followStatus) || "3".equals(followStatus)) {
            getHolder().$(R.id.ll_follow).bg(ResUtils.getDrawable(R.drawable.shape_14_stroke_main));
            getHolder().$(R.id.iv_follow).image(R.drawable.common_ic_add_main);
            getHolder().$(R.id.tv_follow).text(R.string.common_follow).textColor(ResUtils.getColor(R.color.theme_main));
        } else {
            getHolder().$(R.id.ll_follow).bg(ResUtils.getDrawable(R.drawable.shape_14_solid_e8e8e8));
            getHolder().$(R.id.iv_follow).image(R.drawable.common_ic_done);
            getHolder().$(R.id.tv_follow).text(R.string.common_followed).textColor(ResUtils.getColor(R.color.gray_999999));
        }
    }
}
