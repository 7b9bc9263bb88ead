/*
 * Builds one page of the interpersonal banner from a HomeRecommendInfoV2, inflated from
 * home_widegt_recommend_interpersonal_item. The constructors call init directly instead of
 * chaining, and the setup hooks are empty. All content is set by initView, which the banner
 * container calls right after constructing each page and which returns this for chaining. Each
 * section falls back to empty text or a default drawable when its part of the item is missing.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonscommon.bean.CommonTradeListInfo;
import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.home.R;

public class HomeRecommendInterpersonalItemView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeRecommendInterpersonalItemView(Context context) {
        super(context);
        init(null);
    }

    public HomeRecommendInterpersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeRecommendInterpersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.home_widegt_recommend_interpersonal_item, this);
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

    /**
     * Takes the model directly instead of going through an adapter binding; the caller creates a
     * fresh item for every page.
     */
    public HomeRecommendInterpersonalItemView initView(HomeRecommendInfoV2 infoV2) {
        // 数据填充
        CommonUserInfo wxUser = infoV2.getWxUserVO();
        String nameUser = "";
        Object portrait = R.drawable.common_ic_new_default_head;
        // Without a wx user, the default head drawable and an empty name are shown; with one, the
        // avatar value and user name are used as given.
        if (wxUser != null) {
            portrait = wxUser.getAvatar();
            nameUser = wxUser.getUserName();
        }

        // 头像、昵称
        getHolder().$(R.id.iv).image(portrait);
        getHolder().$(R.id.tv_name).text(nameUser);

        // 实名认证
        boolean realName = infoV2.isRealNameAuth();
        // The real-name badge is visible only when authenticated, and the drawable choice follows
        // the same flag.
        getHolder().$(R.id.iv_authentication_real_name).visible(realName);
        getHolder().$(R.id.iv_authentication_real_name).image( realName ? R.drawable.common_ic_card_authentication_real_name_verified : R.drawable.common_ic_card_authentication_real_name);

        // 身份认证
        boolean buness = infoV2.isIdentityAuth();
        getHolder().$(R.id.iv_authentication_identity).visible(buness);
        getHolder().$(R.id.iv_authentication_identity).image(buness ? R.drawable.common_ic_card_authentication_identity_verified : R.drawable.common_ic_card_authentication_identity);

        // 身份信息
        CommonUserIdentityInfo identity = infoV2.getIdentityVO();
        // Unit goes to tv_company and post goes to tv_post; both become empty strings when there
        // is no identity.
        String company = "";
        String post = "";
        if (identity != null) {
            company = identity.getUnit();
            post = identity.getPost();
        }
        getHolder().$(R.id.tv_company).text(company);
        getHolder().$(R.id.tv_post).text(post);

        // 行业标签
        String labelText = null;
        // Only the first trade's name is shown; a null or empty list, or an empty name, hides the
        // label.
        List<CommonTradeListInfo> labelList = infoV2.getTradeList();
        if (labelList != null && !labelList.isEmpty()) {
            labelText = labelList.get(0).getTradeName();
        }
        getHolder().$(R.id.tv_label).text(labelText).visible(!TextUtils.isEmpty(labelText));
        return this;
    }
}
