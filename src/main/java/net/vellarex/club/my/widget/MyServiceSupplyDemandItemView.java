/*
 * Binds one supply-or-demand post with its author into a list row. bindView fills the author
 * block, a supply or demand tag, title and intro, a wrap of label chips, the date and a contact
 * button. It then stores the post on the button as its tag. onClick reads that tag back after the
 * login step to open a private-letter chat with the author and report the click through the
 * supply-demand provider. The button is hidden for the user's own posts, so the tag is the only
 * link between a bind and a later click.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.bean.MyMatchingInterpersonalSupplyDemandInfo;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.my.R;

public class MyServiceSupplyDemandItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<MyMatchingInterpersonalSupplyDemandInfo.ListDTO, CommonHolder>, View.OnClickListener {
    /**
     * Assigned after the RelativeLayout constructor and before init, so getHolder runs here with
     * mHolder still null. Later calls reuse the stored holder.
     */
    private final WidgetHolder mHolder = getHolder();

    //region 系统实现
    public MyServiceSupplyDemandItemView(Context context) {
        this(context, null);
    }

    public MyServiceSupplyDemandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyServiceSupplyDemandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_service_supply_demand_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
    //endregion

    //region 初始化
    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Only the contact button gets a click handler. The post it acts on is attached as its tag
        // in bindView.
        getHolder().$(R.id.tv).listener(this);
    }
    //endregion

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int itemViewType, MyMatchingInterpersonalSupplyDemandInfo.ListDTO dto) {
        MyMatchingInterpersonalSupplyDemandInfo.UserInfo userInfoVO = dto.getUserInfoVO();
        // uid stays "" when the post has no author info, and the ownership check at the end relies
        // on that.
        String uid = "";
        if (userInfoVO != null) {
            uid = userInfoVO.getUid();
            String username = userInfoVO.getUsername();
            // When userInfoVO is null the whole author block is skipped, so those views keep
            // whatever a previous bind put in them.
            username = TextUtils.isNull(username)?"":username;
            getHolder().$(R.id.tv_name)
                    .text(username);
            String post = userInfoVO.getPost();
            String unit = userInfoVO.getUnit();
            if (!android.text.TextUtils.isEmpty(post)) {
                // A non-empty post is put in front of the unit with a separator. For example, post
                // "Manager" and unit "Sales Dept" give "Manager | Sales Dept". The company line is
                // shown only when the result is non-empty.
                unit = post + " | " + unit;
            }
            getHolder().$(R.id.tv_company).text(unit).visible(!android.text.TextUtils.isEmpty(unit));
            getHolder().$(R.id.iv_avatar).image(userInfoVO.getUavatar());
            getHolder().$(R.id.iv_real_name_certification)
                    .visible("1".equals(userInfoVO.getRealNameAuth()));
            getHolder().$(R.id.iv_chamber_certification)
                    .visible("1".equals(userInfoVO.getIdentityStatus()));
        }
        String tarType = dto.getTarType();
        if (!TextUtils.isNull(tarType)) {
            // When tarType is non-empty it must be an integer string, or parseInt throws. The
            // value 1 picks the supply tag and any other integer picks the demand tag.
            getHolder().$(R.id.iv_supply_demand)
                    .image(1 == Integer.parseInt(tarType) ?
                            R.drawable.common_ic_supply_tag : R.drawable.common_ic_demand_tag);
        }
        getHolder().$(R.id.iv_supply_demand).visible(!TextUtils.isNull(tarType));
        String title = dto.getTitle();
        title = TextUtils.isNull(title)?"":title;
        getHolder().$(R.id.tv_title).text(title);
        String intro = dto.getIntro();
        getHolder().$(R.id.tv_content).text(intro).visible(!TextUtils.isNull(intro));
        // Rows are rebound with new data, so the chips left by the last bind are removed before
        // new ones are added. Without this, labels would pile up across binds.
        getHolder().f(R.id.fl, FlexboxLayout.class).removeAllViews();
        String city = dto.getCity();
        // Chips are added in a fixed order: city, intention count, amount, then one per industry
        // label. Each kind is skipped when its value is empty.
        if (!TextUtils.isNull(city)) {
            //位置
            MySupplyDemandLabelItemView labelItemView = new MySupplyDemandLabelItemView(getContext());
            labelItemView.setBg(R.drawable.shape_2_solid_f3f5f9);
            labelItemView.setName(city);
            labelItemView.setTextColor(ResUtils.getColor(R.color.black_666666));
            getHolder().f(R.id.fl, FlexboxLayout.class).addView(labelItemView);
        }
        String intentionNum = dto.getIntentionNum();
        if (!TextUtils.isNull(intentionNum)) {
            //合作意向数
            MySupplyDemandLabelItemView labelItemView = new MySupplyDemandLabelItemView(getContext());
            labelItemView.setBg(R.drawable.shape_2_solid_eef7ff);
            labelItemView.setName(ResUtils.getString(R.string.common_cooperation_intention_format, intentionNum));
            labelItemView.setTextColor(ResUtils.getColor(R.color.blue_319FFE));
            getHolder().f(R.id.fl, FlexboxLayout.class).addView(labelItemView);
        }
        String money = dto.getMoney();
        if (!TextUtils.isNull(money)) {
            //合作金额
            MySupplyDemandLabelItemView labelItemView = new MySupplyDemandLabelItemView(getContext());
            labelItemView.setBg(R.drawable.shape_2_solid_fff4e8);
            // The raw money string goes through getSupplyDemandMoneyValue before it is put into
            // the amount format.
            labelItemView.setName(ResUtils.getString(R.string.common_project_amount_format, TextUtils.getSupplyDemandMoneyValue(money)));
            labelItemView.setTextColor(ResUtils.getColor(R.color.orange_E77600));
            getHolder().f(R.id.fl, FlexboxLayout.class).addView(labelItemView);
        }
        List<MyMatchingInterpersonalSupplyDemandInfo.TradeIndustryLabelsInfo> labelsInfoList = dto.getTradeBridgeVOList();
        if (labelsInfoList != null && !labelsInfoList.isEmpty()) {
            for (MyMatchingInterpersonalSupplyDemandInfo.TradeIndustryLabelsInfo labelsInfo : labelsInfoList) {
                //行业标签
                MySupplyDemandLabelItemView labelItemView = new MySupplyDemandLabelItemView(getContext());
                labelItemView.setBg(R.drawable.shape_2_solid_f3f5f9);
                labelItemView.setName(labelsInfo.getTradeName());
                labelItemView.setTextColor(ResUtils.getColor(R.color.black_666666));
                getHolder().f(R.id.fl, FlexboxLayout.class).addView(labelItemView);
            }
        }
        String createdTs = dto.getCreatedTs();
        getHolder().$(R.id.tv_time)
                .text(!TextUtils.isNull(createdTs) ? TimeUtils.getFormatYmd(Long.parseLong(createdTs)) : "");
        getHolder().$(R.id.tv)
                .visible(UserInfoManager.getId().equals(TextUtils.isNull(uid) ? "" : uid) ?
                        View.INVISIBLE : View.VISIBLE);
        // The click handler reads the post from this tag. Binding again replaces it with the
        // current row's post.
        getHolder().f(R.id.tv).setTag(dto);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv == id) {
            // All the work runs inside the callback passed to goLoginPage, so nothing happens
            // until LoginUtils invokes it.
            LoginUtils.goLoginPage(getContext(), realLogin -> {
                Object tag = v.getTag();
                if (tag instanceof MyMatchingInterpersonalSupplyDemandInfo.ListDTO) {
                    MyMatchingInterpersonalSupplyDemandInfo.ListDTO dto =
                            (MyMatchingInterpersonalSupplyDemandInfo.ListDTO) tag;
                    MyMatchingInterpersonalSupplyDemandInfo.UserInfo userInfo = dto.getUserInfoVO();
                    // A post with no author info gives no chat target, so the handler stops here
                    // and sends no log.
                    if (userInfo == null) {
                        return;
                    }
                    String uid = userInfo.getUid();
                    // The chat is opened with the author's name and uid plus the post id. The same
                    // post id and uid are then sent to the provider's click log.
                    MessageRouteUtil.goPrivateLetterActivity(getContext(), userInfo.getUsername(), uid,
                            dto.getId());
                    // The provider is looked up through the holder using its route path. The other
                    // arguments are passed on as given.
                    getHolder().$(ISupplyDemandProvider.class,
                            new Object[]{"/net_vellarex_supplydemand/provider/SupplyDemandProvider"}).sendT056ClickLog(
                            27,
                            dto.getId(), uid, true);
                }
            });
        }
    }
}
