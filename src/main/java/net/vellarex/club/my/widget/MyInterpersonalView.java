/*
 * Fills one contact row with avatar, name, region, job, chamber, industry, a chat icon and two
 * verification marks. All the work is in bindView, which a list adapter calls with the row's
 * ListDTO, and it writes through this view's own holder. The constructors only call super and
 * never call init, so the empty init steps do not run.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyMatchingInterpersonalSupplyDemandInfo;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;

/**
 * 我的--好友--人脉资源列表
 */
public class MyInterpersonalView extends RelativeLayout implements IView<WidgetHolder>, IBindView<MyMatchingInterpersonalSupplyDemandInfo.ListDTO, CommonHolder> {
    /**
     * Set before the constructor body runs, while mHolder is still null, so WidgetHolder.getHolder
     * receives null and this view.
     */
    private final WidgetHolder mHolder = getHolder();

    public MyInterpersonalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyInterpersonalView(@NonNull Context context) {
        this(context, null);
    }

    public MyInterpersonalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_interpersonal, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, MyMatchingInterpersonalSupplyDemandInfo.ListDTO listDTO) {
        // 头像
        getHolder().$(R.id.iv_avatar).image(listDTO.getUavatar());
        // 名称
        String uname = listDTO.getUname();
        // Unlike the other fields, the name is passed on with no empty check.
        getHolder().$(R.id.tv_name).text(uname);
        // 地区
        String city = listDTO.getCity();
        String province = listDTO.getProvince();
        if (!TextUtils.isNull(city)) {
            // A city of three characters or fewer is shown as it is. A longer one is replaced by
            // the province, which is blank when no province is given; a city of "ABCD" with
            // province "XY" shows "XY".
            if (city.length() <= 3) {
                // 地级市小于等于3，直接显示市
                city = TextUtils.isNull(city) ? "" : city;
            } else {
                city = TextUtils.isNull(province) ? "" : province;
            }
        } else {
            // With no city the region stays blank, even if a province is present, and the location
            // view is hidden.
            city = "";
        }
        SpannableStringUtils.addSpannableDrawable(getHolder().f(R.id.tv_location, TextView.class), city,
                R.drawable.common_ic_location, (int) ResUtils.dpToPx(13), (int) ResUtils.dpToPx(13));
        getHolder().$(R.id.tv_location).visible(!TextUtils.isNull(city));
        // 工作信息
        String post = listDTO.getPost();
        String unit = listDTO.getUnit();
        // A non-empty post puts " | " before the unit, so post "Manager" and unit "Sales" show
        // "Manager" and " | Sales", and the company view then always shows.
        if (!android.text.TextUtils.isEmpty(post)) {
            unit = " | " + unit;
        }
        getHolder().$(R.id.tv_post).text(post).visible(!TextUtils.isNull(post));
        getHolder().$(R.id.tv_company).text(unit).visible(!TextUtils.isNull(unit));
        // 待完善数据--商会名称--商会职务
        {
            String chamberName = listDTO.getChamberName();
            String chamberPost = listDTO.getChamberPost();
            // Same joining for the chamber: the prefix goes on the name, which follows the chamber
            // post.
            if (!android.text.TextUtils.isEmpty(chamberName)) {
                chamberName = " | " + chamberName;
            }
            getHolder().$(R.id.tv_chamber_post).text(chamberPost).visible(!TextUtils.isNull(chamberPost));
            getHolder().$(R.id.tv_chamber_company).text(chamberName).visible(!TextUtils.isNull(chamberName));
        }
        // 聊天
        getHolder().$(R.id.iv_right).image(R.drawable.common_ic_chat_original);
        // 所属行业
        String industry = listDTO.getTradeName();
        // Industry shows only when present. After it, the real-name and joined marks follow
        // isRealNameAuth and isIdentityAuth.
        getHolder().$(R.id.tv_industry).text(TextUtils.isNull(industry) ? "" : industry).visible(!TextUtils.isNull(industry));
        // 已实名认证
        getHolder().$(R.id.iv_real_name).visible(listDTO.isRealNameAuth());
        // 已入会
        getHolder().$(R.id.iv_identity).visible(listDTO.isIdentityAuth());

    }
}
