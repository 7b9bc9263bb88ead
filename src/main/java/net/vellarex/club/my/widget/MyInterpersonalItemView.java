/*
 * Fills one contact-resource list row from a ListDTO: name, avatar, verification marks, job,
 * chamber, city, industry and a selection check. All the work is in bindView, which a list adapter
 * calls with the row's data. It writes through this view's own holder, not the CommonHolder
 * argument. connectStatus "2" hides the check and shows the connected mark; any other value, null
 * included, shows the check with its checked or normal image taken from isSelect. The constructors
 * run init, but the init steps are empty.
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
 * 我的--好友--人脉资源列表项Item
 */
public class MyInterpersonalItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<MyMatchingInterpersonalSupplyDemandInfo.ListDTO, CommonHolder> {
    /**
     * Set before the constructor body runs, while mHolder is still null, so WidgetHolder.getHolder
     * receives null and this view.
     */
    private final WidgetHolder mHolder = getHolder();

    public MyInterpersonalItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MyInterpersonalItemView(@NonNull Context context) {
        this(context, null);
    }

    public MyInterpersonalItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_interpersonal_item, this);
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

    /**
     * Each bind sets the text or visibility of every view in the row, so a recycled row does not
     * keep the values of an earlier item.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, MyMatchingInterpersonalSupplyDemandInfo.ListDTO listDTO) {
        // 名称
        String uname = listDTO.getUname();
        // A name that TextUtils.isNull reports empty is shown as blank text.
        getHolder().$(R.id.tv_name).text(TextUtils.isNull(uname) ? "" : uname);
        // 头像
        getHolder().$(R.id.iv_avatar).image(listDTO.getUavatar());
        // 实名认证
        getHolder().$(R.id.iv_real_name_certification).visible(listDTO.getRealNameAuth());
        // 商会认证
        getHolder().$(R.id.iv_chamber_certification).visible(listDTO.getIdentityAuth());
        // 企业名称
        String post = listDTO.getPost();
        String unit = listDTO.getUnit();
        // A non-empty post puts " | " before the unit, so the two views read as one line. For
        // example, post "Manager" and unit "Sales" show "Manager" and " | Sales"; with no post the
        // unit is shown bare.
        if (!android.text.TextUtils.isEmpty(post)) {
            unit = " | " + unit;
        }
        getHolder().$(R.id.tv_post).text(post).visible(!TextUtils.isNull(post));
        // Once prefixed, unit is never empty, so the company view shows whenever a post is
        // present.
        getHolder().$(R.id.tv_company).text(unit).visible(!TextUtils.isNull(unit));
        // 待完善数据--商会名称--商会职务
        {
            String chamberName = listDTO.getChamberName();
            String chamberPost = listDTO.getChamberPost();
            // Same joining as for post and unit, but the prefix goes on the chamber name, which
            // follows the chamber post.
            if (!android.text.TextUtils.isEmpty(chamberName)) {
                chamberName = " | " + chamberName;
            }
            getHolder().$(R.id.tv_chamber_post).text(chamberPost).visible(!TextUtils.isNull(chamberPost));
            getHolder().$(R.id.tv_chamber_company).text(chamberName).visible(!TextUtils.isNull(chamberName));
        }
        // 地址
        String city = listDTO.getCity();
        // The city is drawn with a 13 dp location icon and the view is hidden when the city is
        // empty.
        SpannableStringUtils.addSpannableDrawable(getHolder().f(R.id.tv_location, TextView.class), city,
                R.drawable.common_ic_location, (int) ResUtils.dpToPx(13), (int) ResUtils.dpToPx(13));
        getHolder().$(R.id.tv_location).visible(!TextUtils.isNull(city));
        // 所属行业
        String industry = listDTO.getTradeName();
        // Industry is shown only when present. The check and connected marks that follow depend on
        // connectStatus alone.
        getHolder().$(R.id.tv_industry).text(TextUtils.isNull(industry) ? "" : industry).visible(!TextUtils.isNull(industry));
        // 连接状态
        String connectStatus = listDTO.getConnectStatus();
        // 选中
        getHolder().$(R.id.iv_check)
                .image(ResUtils.getDrawable(listDTO.isSelect() ? R.drawable.my_ic_yscard_service_item_checked : R.drawable.my_ic_yscard_service_item_normal))
                .visible(TextUtils.isNull(connectStatus) || !"2".equals(connectStatus));
        // 已连接
        getHolder().$(R.id.iv_conn).visible(!TextUtils.isNull(connectStatus) && "2".equals(connectStatus));
    }
}
