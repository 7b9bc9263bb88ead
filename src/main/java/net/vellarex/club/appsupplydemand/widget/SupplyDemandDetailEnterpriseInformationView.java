/*
 * Shows the publisher's card on the detail screen: avatar, name, post, company, city, a
 * business-license entry and a legal-person badge. initView fills the fields and stores the
 * publisher id and license path as view tags. onClick later reads those tags back: the avatar or
 * name opens the publisher's home page, and the license opens an image viewer. Tags are the only
 * state the two share, so a click whose tag is missing or empty does nothing.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;

/**
 * 供需详情-企业信息
 */
public class SupplyDemandDetailEnterpriseInformationView extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailEnterpriseInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SupplyDemandDetailEnterpriseInformationView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailEnterpriseInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_enterprise_information, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        // All three tappable views share this one handler; onClick tells them apart by view id.
        getHolder().$(R.id.iv_enterprise_information_avatar).listener(this);
        getHolder().$(R.id.tv_enterprise_information_name).listener(this);
        getHolder().$(R.id.tv_enterprise_information_business_license).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The plain tag holds the license path on the license view and the publisher id on the
        // name view.
        Object tag = v.getTag();
        //点击用户头像
        if (R.id.iv_enterprise_information_avatar == id) {
            // The avatar's id is stored under a keyed tag, so it is read with that key here rather
            // than with getTag().
            getUserId(v.getTag(R.id.iv_enterprise_information_avatar));

            //点击用户名字
        } else if (R.id.tv_enterprise_information_name == id) {
            getUserId(v.getTag());

            //点击营业执照
        } else if (R.id.tv_enterprise_information_business_license == id && tag instanceof String) {
            // The license opens as a one-image gallery starting at index 0.
            List<String> images = new ArrayList<>();
            images.add((String) tag);
            MediaRouteUtil.goMediaImageViewActivity(getContext(), 0, images);
        }
    }

    private void getUserId(Object tag) {
        // Tags that are not Strings, including null, are ignored.
        if (tag instanceof String) {
            goPersonalHomePageActivity((String) tag);
        }
    }

    /**
     * 跳转用户主页
     *
     * @param publisherId 用户Id
     */
    private void goPersonalHomePageActivity(String publisherId) {
        // An empty id leaves the click without effect.
        if (TextUtils.isEmpty(publisherId)) return;
        MyRouteUtils.goMy(getContext(), publisherId);
    }

    public SupplyDemandDetailEnterpriseInformationView initView(String avatar, String name, SupplyDemandDetailInfo.YshContentCompanyVODTO companyVO, String city, boolean legalCertification, String publisherId) {
        //用户信息
        Object value = R.drawable.common_ic_new_default_head;
        // value holds either the avatar string or, when the avatar is null or empty, the default
        // head drawable id.
        if (!TextUtils.isEmpty(avatar)) {
            value = avatar;
        }
        getHolder().$(R.id.iv_enterprise_information_avatar).image(value);
        getHolder().$(R.id.tv_enterprise_information_name).text(name);

        //用户Id
        if (!TextUtils.isEmpty(publisherId)) {
            // Tags are written only for a non-empty id. The avatar uses a keyed tag and the name
            // uses the plain tag, matching how onClick reads them.
            getHolder().f(R.id.iv_enterprise_information_avatar).setTag(R.id.iv_enterprise_information_avatar, publisherId);
            getHolder().f(R.id.tv_enterprise_information_name).setTag(publisherId);
        }

        //企业信息
        String post = null;
        String company = null;
        String businessLicense = null;
        String companyCity = null;

        // A null companyVO leaves post, company and license null, which hides those rows below.
        if (null != companyVO) {
            post = companyVO.getPost();
            company = companyVO.getUnit();
            businessLicense = companyVO.getLicense();
        }
        //职位
        boolean isPost = !TextUtils.isEmpty(post);
        getHolder().$(R.id.tv_enterprise_information_post).text(post).visible(isPost);

        //公司
        String postAndPlace = isPost ? " | " + company : company;
        // With a post, the company gets a " | " prefix so it reads after the post: post "Manager"
        // and unit "X" give " | X"; no post gives "X". Visibility depends on the company alone.
        getHolder().$(R.id.tv_enterprise_information_company).text(postAndPlace).visible(!TextUtils.isEmpty(company));

        //城市
        boolean isCompanyCity = !TextUtils.isEmpty(city);
        // An empty city leaves the text null and hides the row; otherwise the city is formatted
        // through common_city_format.
        companyCity = isCompanyCity ? ResUtils.getString(R.string.common_city_format, city) : null;
        getHolder().$(R.id.tv_enterprise_information_city).text(companyCity).visible(isCompanyCity);


        //营业执照
        boolean isBusinessLicense = !TextUtils.isEmpty(businessLicense);
        // The tag is set only when a license exists, and the row is hidden otherwise.
        if (isBusinessLicense) getHolder().f(R.id.tv_enterprise_information_business_license).setTag(businessLicense);
        getHolder().$(R.id.tv_enterprise_information_business_license).visible(isBusinessLicense);

        //法人信息
        getHolder().$(R.id.tv_enterprise_information_legal_person_information).visible(legalCertification);
        // Returns this so the caller can chain further setup.
        return this;
    }
}
