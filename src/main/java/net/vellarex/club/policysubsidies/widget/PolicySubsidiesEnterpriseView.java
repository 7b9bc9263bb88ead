/*
 * Shows the enterprise a user files under for policy subsidies: its name, its location and a
 * button whose label and target depend on whether the identity is complete.
 * setCorporateIdentityInfo caches the bean along with its improve flag, id and type, and onClick
 * routes from those cached values. It must therefore be called with a non-null bean before the
 * buttons are used.
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesCorporateIdentityInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.dialog.PolicySubsidiesModifyEnterpriseDialog;

/**
 * @Description: 政策补贴-填报主体
 */
public class PolicySubsidiesEnterpriseView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private WidgetHolder mHolder;
    private PolicySubsidiesCorporateIdentityInfo mInfo;

    public PolicySubsidiesEnterpriseView(Context context) {
        this(context, null);
    }

    public PolicySubsidiesEnterpriseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolicySubsidiesEnterpriseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.policysubsidies_widget_enterprise, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() { }

    @Override
    public void initData() { }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_complete).listener(this);
        getHolder().$(R.id.ll_modify).listener(this);
    }

    /**
     * Cached copies of the bean's improve flag, id and type; only onClick reads them.
     */
    private boolean mImprove;
    private String mId;
    private String mType;

    @Override
    public void onClick(View view) {
        // The complete button routes by type and improve flag, while the modify area always opens
        // the modify dialog preset with the cached id and unit.
        int id = view.getId();
        if(R.id.tv_complete == id) {
            // 去完善/修改主体身份信息
            if("2".equals(mType) || "3".equals(mType)){
                if(mImprove){
                    UserRouteUtils.goUserPerfectCorporateIdentityActivity(getContext(), mId, mInfo.getUnit());
                }else{
                    UserRouteUtils.goUserNewCorporateIdentityActivityFrom(getContext(), "1");
                }
            }
            // For type "1", both branches go to the perfect screen; for any other type the button
            // does nothing.
            if("1".equals(mType)){
                if(mImprove){
                    UserRouteUtils.goUserPerfectCorporateIdentityActivity(getContext(), mId, mInfo.getUnit());
                }else{
                    UserRouteUtils.goUserPerfectCorporateIdentityActivity(getContext(), mId, mInfo.getUnit());
                }
            }
        } else if (R.id.ll_modify == id) {
            // 修改主体弹框
            new PolicySubsidiesModifyEnterpriseDialog(getContext()).setInitUnit(mId, mInfo.getUnit()).show();
        }
    }


    public void setCorporateIdentityInfo(PolicySubsidiesCorporateIdentityInfo bean) {
        // A null bean leaves the earlier cached state and the displayed text unchanged.
        if(bean == null) return;
        mInfo = bean;
        mImprove = bean.isImprove();
        mId = bean.getId();
        mType = bean.getType();

        getHolder().$(R.id.tv_company).text(bean.getUnit());
        // The location row is hidden when getAddress returns an empty string.
        getHolder().$(R.id.tv_location).text(getAddress(bean)).visible(!TextUtils.isNull(getAddress(bean)));
        // A complete identity shows the edit label in dark gray with a gray arrow; an incomplete
        // one shows the perfect label in orange with a red arrow.
        if(mImprove){
            getHolder().$(R.id.tv_complete).text(ResUtils.getString(R.string.common_edit_information)).textColor(ResUtils.getColor(R.color.black_333333));
            getHolder().$(R.id.iv_arrow).image(ResUtils.getDrawable(R.drawable.policysubsidies_ic_gray_arrow));
        }else{
            getHolder().$(R.id.tv_complete).text(ResUtils.getString(R.string.common_policy_subsidies_perfect_information)).textColor(ResUtils.getColor(R.color.orange_F93809));
            getHolder().$(R.id.iv_arrow).image(ResUtils.getDrawable(R.drawable.policysubsidies_ic_red_arrow));
        }
    }

    private String getAddress(PolicySubsidiesCorporateIdentityInfo bean){
        // A non-empty address is used as it is. Otherwise province, city and area are joined, but
        // only when both province and city are present; if either is missing the result is empty.
        // Example: no address with province and city set gives province+city+area, and no address
        // with no city gives "".
        return TextUtils.isNull(bean.getAddress())? !TextUtils.isNull(bean.getProvince()) && !TextUtils.isNull(bean.getCity())? bean.getProvince() + bean.getCity() + bean.getArea() : "" : bean.getAddress();
    }

}
