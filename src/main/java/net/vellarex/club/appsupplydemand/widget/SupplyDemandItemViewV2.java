/*
 * Renders one supply-and-demand list item: the author block (avatar, name, certification icons,
 * post and company), a type tag, title, intro, a flexbox row of chips, the creation date and a
 * private-message button. bindView fills every view from a SupplyDemandRecommendListInfo and
 * stores the user id and the item itself as view tags. onClick later reads those tags back to open
 * a profile or a private letter. The protected set* steps are hooks that subclasses override to
 * drop or add parts. mQueryGroup, set through bindTakeData, travels with the log event sent when a
 * profile opens.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.SupplyDemandIndustryLabelsInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.event.SupplyDemandEvent;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class SupplyDemandItemViewV2 extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandRecommendListInfo, CommonHolder>, View.OnClickListener, IBindTakeData<SupplyDemandItemViewV2, String> {
    /**
     * Java runs this initializer after the FrameLayout constructor returns and before init(attrs)
     * in the constructor body. getHolder() then passes the stored holder back to
     * WidgetHolder.getHolder on every call.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandItemViewV2(Context context) {
        this(context, null);
    }

    public SupplyDemandItemViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors forward here, so init runs once per instance, with a null
     * AttributeSet and zero style when created from code.
     */
    public SupplyDemandItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_item_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        // onClick reads the data for these three views from tags that bindView sets. A tap before
        // the first bind finds no tag of the expected type and does nothing.
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.tv).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_avatar == v.getId()) {
            // The avatar keeps its user id under the key R.id.iv_avatar, while the name view uses
            // its plain tag. Both reads must match the setTag calls in bindView.
            Object tag = v.getTag(R.id.iv_avatar);
            getUserId(tag);
        } else if (R.id.tv_name == v.getId()) {
            Object tag = v.getTag();
            getUserId(tag);
        } else if (R.id.tv == v.getId()) {//私信
            // The private message only opens behind the login gate; the tag is read before the
            // gate, so it reflects the item bound when the view was tapped.
            Object tag = v.getTag();
            // If the tag is not the bound item, or the item has no user info, neither the private
            // letter nor the click log happens. The log goes out after the route call, with the
            // item id and the author uid.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                if (tag instanceof SupplyDemandRecommendListInfo) {
                    SupplyDemandRecommendListInfo supplyDemandRecommendListInfo = (SupplyDemandRecommendListInfo) tag;
                    SupplyDemandRecommendListInfo.UserInfoVODTO userInfoVO = supplyDemandRecommendListInfo.getUserInfoVO();
                    if (userInfoVO == null) {
                        return;
                    }
                    String uid = userInfoVO.getUid();
                    MessageRouteUtil.goPrivateLetterActivity(getContext(), userInfoVO.getUsername(), uid, supplyDemandRecommendListInfo.getId());
                    getHolder().$(ISupplyDemandProvider.class, "/net_vellarex_supplydemand/provider/SupplyDemandProvider").sendT056ClickLog(27, supplyDemandRecommendListInfo.getId(), uid, true);
                }
            });
        }
    }

    private void getUserId(Object tag) {
        // Only a String tag goes further, so an item bound without any user id makes the avatar
        // and name taps do nothing.
        if (tag instanceof String) {
            goPersonalHomePageActivity((String) tag);
        }
    }

    private void goPersonalHomePageActivity(String userId) {
        // Returning here skips both the navigation and the Send_Log event, so the event is sent
        // only when a profile is opened. mQueryGroup is null if bindTakeData was never called.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        MyRouteUtils.goMy(getContext(), userId);
        EventManager.send(SupplyDemandEvent.Send_Log, mQueryGroup);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandRecommendListInfo supplyDemandRecommendListInfo) {
        // The locals start at defaults, so an item without user info shows the default head
        // drawable and an empty name, post and company. The two certification icons are updated
        // only when user info exists.
        String userId = null;
        Object avatar = R.drawable.common_ic_new_default_head;
        String userName = null;
        boolean showCert = false;
        String post = null;
        String company = null;
        boolean showCompany = false;
        SupplyDemandRecommendListInfo.UserInfoVODTO userInfoVO = supplyDemandRecommendListInfo.getUserInfoVO();
        if (userInfoVO != null) {
            String uavatar = userInfoVO.getUavatar();
            if (!TextUtils.isEmpty(uavatar)) {
                avatar = uavatar;
            }
            userName = userInfoVO.getUsername();
            // Comparing from the literal side means a null status simply hides the icon.
            getHolder().$(R.id.iv_real_name_certification)
                    .visible("1".equals(userInfoVO.getRealNameAuth()));
            getHolder().$(R.id.iv_chamber_certification)
                    .visible("1".equals(userInfoVO.getIdentityStatus()));
            post = userInfoVO.getPost();
            showCert = !TextUtils.isEmpty(post);
            company = userInfoVO.getUnit();
            showCompany = !TextUtils.isEmpty(company);
            // The separator goes in front of the company only when a post is shown, e.g. post
            // "Manager" and unit "Acme" show "Manager" and " | Acme". If the unit is empty, the
            // joined text is set but stays hidden because showCompany is false.
            if (showCert) {
                company = " | " + company;
            }
        }
        userId = supplyDemandRecommendListInfo.getUserId();
        // The item's own userId wins, and the author's uid is used only when it is empty. The
        // result feeds the click tags and the own-item check in setButton.
        if (TextUtils.isEmpty(userId) && userInfoVO != null) {
            userId = userInfoVO.getUid();
        }
        getHolder().$(R.id.iv_avatar).image(avatar);
        getHolder().$(R.id.iv_avatar).visible(true);
        getHolder().f(R.id.iv_avatar).setTag(R.id.iv_avatar, userId);
        getHolder().$(R.id.tv_name).text(userName);
        getHolder().$(R.id.tv_name).visible(true);
        getHolder().f(R.id.tv_name).setTag(userId);
        getHolder().$(R.id.tv_post).text(post).visible(showCert);
        getHolder().$(R.id.tv_company).text(company).visible(showCompany);

        getHolder().$(R.id.iv_hot).visible(supplyDemandRecommendListInfo.isHot());
        getHolder().$(R.id.iv_supply_demand).image(1 == supplyDemandRecommendListInfo.getTarType() ? R.drawable.common_ic_supply_tag : R.drawable.common_ic_demand_tag);
        getHolder().$(R.id.tv_title).text(supplyDemandRecommendListInfo.getTitle());
        String intro = supplyDemandRecommendListInfo.getIntro();
        getHolder().$(R.id.tv_content).text(intro).visible(!TextUtils.isEmpty(intro));
        // Each bind appends chips, so the row is cleared first, or a rebound view would pile up
        // the chips of every item it showed. The chips are added in this order: address,
        // cooperation count, amount, trade labels, then manage labels.
        getHolder().f(R.id.fl, FlexboxLayout.class).removeAllViews();
        setAddress(supplyDemandRecommendListInfo.getCity());
        setCooperate(supplyDemandRecommendListInfo.getIntentionNum());
        setAmount(supplyDemandRecommendListInfo.getMoney());
        setLabel(supplyDemandRecommendListInfo.getTradeBridgeVOList());
        setLabelManage(supplyDemandRecommendListInfo.getNationalTradeVOS());
        setTime(supplyDemandRecommendListInfo.getCreatedTs());
        setButton(userId, supplyDemandRecommendListInfo);

        // The separator below the item collapses to 0 dp for the last item and is 16 dp otherwise.
        getHolder().$(R.id.view_spilt_line)
                .heightDp(supplyDemandRecommendListInfo.isLast() ? 0 : 16);
        if (supplyDemandRecommendListInfo.isHideInfo()) {
            // hideInfo runs after the author block was set visible above, so its hiding wins for
            // items flagged to hide info.
            hideInfo();
        }
    }

    protected void setAddress(String address) {
        // An empty city adds no chip. Subclasses can override this to drop the chip entirely.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        SupplyDemandAddressItemView view = new SupplyDemandAddressItemView(getContext());
        view.setName(address);
        getHolder().f(R.id.fl, FlexboxLayout.class).addView(view);
    }

    protected void setCooperate(String intentionNum) {
        if (TextUtils.isEmpty(intentionNum)) {
            return;
        }
        // intentionNum must be a decimal integer string, because parseInt throws otherwise. "0" or
        // a negative count adds no chip, while "3" adds one chip built from the format string with
        // "3".
        final int intInIntentionNum = Integer.parseInt(intentionNum);
        if (intInIntentionNum <= 0) {
            return;
        }
        SupplyDemandCooperateItemView view = new SupplyDemandCooperateItemView(getContext());
        view.setName(ResUtils.getString(R.string.common_cooperation_intention_format, intentionNum));
        getHolder().f(R.id.fl, FlexboxLayout.class).addView(view);
    }

    protected void setAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        // This is the app's own TextUtils, named in full because android.text.TextUtils is the
        // imported one. It formats the raw amount before it goes into the project-amount string.
        String supplyDemandMoneyValue = net.vellarex.club.commonysh.utils.TextUtils.getSupplyDemandMoneyValue(amount);
        SupplyDemandAmountItemView view = new SupplyDemandAmountItemView(getContext());
        view.setName(ResUtils.getString(R.string.common_project_amount_format, supplyDemandMoneyValue));
        getHolder().f(R.id.fl, FlexboxLayout.class).addView(view);
    }

    protected void setLabel(List<SupplyDemandIndustryLabelsInfo> labels) {
        // A null or empty list adds nothing. Otherwise each label becomes one chip, in list order,
        // with no merging of repeated names.
        if (labels == null || labels.isEmpty()) {
            return;
        }
        for (SupplyDemandIndustryLabelsInfo supplyDemandIndustryLabelsInfo : labels) {
            SupplyDemandLabelItemView view = new SupplyDemandLabelItemView(getContext());
            view.setName(supplyDemandIndustryLabelsInfo.getTradeName());
            getHolder().f(R.id.fl, FlexboxLayout.class).addView(view);
        }
    }

    /**
     * An empty hook in this class. The manage subclass overrides it to add chips for the national
     * trade list.
     */
    protected void setLabelManage(List<SupplyDemandIndustryLabelsInfo> labels) {

    }
    protected void setLabel(List<SupplyDemandIndustryLabelsInfo> labels, int viewId) {
        // This overload joins the trade names with commas into one text view. For example, ["A",
        // "B"] builds "A,B,", and the final comma is then deleted to give "A,B".
        String label = null;
        if (labels != null && !labels.isEmpty()) {
            StringBuilder labelBuilder = new StringBuilder();
            for (SupplyDemandIndustryLabelsInfo supplyDemandIndustryLabelsInfo : labels) {
                labelBuilder.append(supplyDemandIndustryLabelsInfo.getTradeName());
                labelBuilder.append(",");
            }
            int length = labelBuilder.length();
            if (length > 0) {
                labelBuilder.delete(length - 1, length);
            }
            label = labelBuilder.toString();
        }
        // A null or empty list leaves label null, which hides the target view.
        getHolder().$(viewId).text(label).visible(!TextUtils.isEmpty(label));
    }

    protected void setTime(String createdTs) {
        // createdTs must be a numeric string, since Long.parseLong throws on null or other text.
        // The parsed long is formatted by TimeUtils.getFormatYmd.
        getHolder().$(R.id.tv_time).text(TimeUtils.getFormatYmd(Long.parseLong(createdTs)));
    }

    protected void setButton(String userId, SupplyDemandRecommendListInfo supplyDemandRecommendListInfo) {
        String id = UserInfoManager.getId();
        // 4 and 0 are View.INVISIBLE and View.VISIBLE. The message button is invisible on the
        // user's own item but still keeps its space in the layout.
        getHolder().$(R.id.tv).visible(id.equals(userId) ? 4 : 0);
        // The whole item is stored so the private-message branch of onClick can read the author
        // and the item id.
        getHolder().f(R.id.tv).setTag(supplyDemandRecommendListInfo);
    }

    /**
     * The query group is stored per view by bindTakeData and sent with the profile-open log event.
     */
    private String mQueryGroup;

    @Override
    public SupplyDemandItemViewV2 bindTakeData(String queryGroup, int position, View view, boolean isIntercept) {
        // The value is only stored, and this view is returned for the adapter to use.
        mQueryGroup = queryGroup;
        return this;
    }

    /**
     * Hides the six author-block views. Views that show the item's own content, such as the title
     * and chips, are left as they are.
     */
    private void hideInfo() {
        getHolder().$(R.id.iv_avatar).visible(false);
        getHolder().$(R.id.tv_name).visible(false);
        getHolder().$(R.id.iv_real_name_certification).visible(false);
        getHolder().$(R.id.iv_chamber_certification).visible(false);
        getHolder().$(R.id.tv_post).visible(false);
        getHolder().$(R.id.tv_company).visible(false);
    }
}
