/*
 * Binds one SupplyDemandRecommendListInfo into a row layout shared by supply/demand and
 * recommendation lists. The constructor inflates the layout through WidgetHolder and registers
 * this view as the click listener of the avatar, the name and the certification icon. bindView
 * fills the author block, a title led by a need/provide icon and an optional hot tag, a picture or
 * video cover, hashtags, a date/views/chats footer and a status stamp. It also stores the author's
 * uid as view tags, which onClick reads back to open the author's page, so a click navigates only
 * after a bind with a non-empty uid.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.AuthenticationDialog;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * @desc 供求与推荐公用布局
 */
public class SupplyDemandItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<SupplyDemandRecommendListInfo, CommonHolder>, View.OnClickListener {

    /**
     * Cached holder; it is null until the constructor assigns it from getHolder().
     */
    private final WidgetHolder mHolder;

    public SupplyDemandItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_item, this);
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
        // All three targets report to this view's onClick, which tells them apart by view id.
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.iv_chamber_certification).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_avatar == id) {
            // The avatar keeps the uid under the keyed tag R.id.iv_avatar, while the name uses the
            // plain tag; these reads must match the writes in bindView.
            getUserId(v.getTag(R.id.iv_avatar));
        } else if (R.id.tv_name == id) {
            getUserId(v.getTag());
        } else if (R.id.iv_chamber_certification == id) {
            // The certification icon opens AuthenticationDialog through the holder whatever the
            // item's identity status is.
            getHolder().$(AuthenticationDialog.class).show();
        }
    }

    private void getUserId(Object tag) {
        // A tag that is not a String, including null before the first bind, is ignored.
        if (tag instanceof String) {
            goPersonalHomePageActivity((String) tag);
        }
    }

    private void goPersonalHomePageActivity(String userId) {
        // An empty uid stops here, so an author without one has no page to open.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        MyRouteUtils.goMy(getContext(), userId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandRecommendListInfo item) {
        //头像名称等
        SupplyDemandRecommendListInfo.UserInfoVODTO userInfoVO = item.getUserInfoVO();
        String uavatar = userInfoVO.getUavatar();
        String uid = userInfoVO.getUid();
        // When the avatar URL is empty, the default head drawable is shown instead.
        getHolder().$(R.id.iv_avatar).image(TextUtils.isEmpty(uavatar), R.drawable.common_ic_new_default_head, uavatar);
        getHolder().f(R.id.iv_avatar).setTag(R.id.iv_avatar, uid);
        getHolder().$(R.id.tv_name).text(userInfoVO.getUsername());
        getHolder().f(R.id.tv_name).setTag(uid);
        // Identity status "1" picks the certified badge; any other value, null included, shows the
        // plain badge.
        getHolder().$(R.id.iv_chamber_certification).image("1".equals(userInfoVO.getIdentityStatus()) ? R.drawable.common_ic_chamber_certification_certified : R.drawable.common_ic_chamber_certification);
        getHolder().$(R.id.iv_chamber_recommend).image(R.drawable.common_ic_chamber_recommend).visible("1".equals(userInfoVO.getShowMedal()));

        //是否沟通过
        boolean chatStatus = item.isChatStatus();
        getHolder().$(R.id.iv_chatted).visible(chatStatus);
        getHolder().$(R.id.tv_chatted).visible(chatStatus);
        // Service accounts hide post and company and show the service badge, while other users do
        // the opposite, so each branch sets all three views for reused rows.
        if (MyAccountTypeProvider.isServiceAccount(userInfoVO.getUserType())) {
            getHolder().$(R.id.tv_post).visible(false);
            getHolder().$(R.id.tv_company).visible(false);
            getHolder().$(R.id.iv_service_account).visible(true);
        } else {
            String post = userInfoVO.getPost();
            getHolder().$(R.id.tv_post).text(post).visible(true);
            boolean notEmpty = !TextUtils.isEmpty(post);
            String unit = userInfoVO.getUnit();
            // A separator goes before the company only when a post exists; e.g. post P and unit U
            // show "P" and " | U". The company view hides whenever unit is empty, so a lone
            // separator never shows.
            String company = unit;
            if (notEmpty) {
                company = " | " + unit;
            }
            getHolder().$(R.id.tv_company).text(company).visible(!TextUtils.isEmpty(unit));
            getHolder().$(R.id.iv_service_account).visible(false);
        }

        //标题
        String title = item.getTitle();
        // A span of spacing entities reserves room before the title for the icons: three when hot,
        // two otherwise. A tar type of 1 picks the provide icon and any other value the need icon,
        // with 38 dp and 16 dp passed as the icon sizes.
        SpannableStringUtils.addSpannableTextDrawable(getHolder().f(R.id.tv_title, TextView.class),
                (item.isHot() ? "<span>&ensp&ensp&ensp</span>" : "<span>&ensp&ensp</span>") + title,
                1 != item.getTarType() ?
                        R.drawable.common_ic_i_need :
                        R.drawable.common_ic_i_provide,
                item.isHot(),
                R.drawable.common_ic_demand_hot_tag,
                (int) ResUtils.dpToPx(38),
                (int) ResUtils.dpToPx(16));

        //信息内容
        String videoUrl = null;
        // Content type 1 shows the item's own picture and always hides the play icon; other types
        // take the image from the video's cover URL.
        if (1 == item.getContentType()) {
            uavatar = item.getUavatar();
            getHolder().$(R.id.iv).image(uavatar).visible(!TextUtils.isEmpty(uavatar));
            getHolder().$(R.id.iv_play).visible(false);
        } else {
            SupplyDemandRecommendListInfo.VoDTO vo = item.getVo();
            if (null != vo) {
                videoUrl = vo.getCoverUrl();
                getHolder().$(R.id.iv).image(videoUrl).visible(!TextUtils.isEmpty(videoUrl));
            }
            // videoUrl stays null when vo is null, which hides the play icon.
            getHolder().$(R.id.iv_play).visible(!TextUtils.isEmpty(videoUrl));
        }
        // E.g. 3 images show the badge reading "+ 3"; 0 hides the badge, though its text is still
        // set.
        int imgsCount = item.getImgs();
        getHolder().$(R.id.fl_image_number).visible(imgsCount > 0);
        getHolder().$(R.id.tv_image_number).text("+ " + imgsCount);

        //标签
        String tag = null;
        List<String> lableNames = item.getLableNames();
        // E.g. labels [a, b] become "#a #b " with a trailing space; a null or empty list leaves
        // tag null.
        if (!(null == lableNames || lableNames.isEmpty())) {
            final StringBuilder builder = new StringBuilder();
            for (String tagItem : lableNames) {
                builder.append("#");
                builder.append(tagItem);
                builder.append(" ");
            }
            tag = builder.toString();
        }
        getHolder().$(R.id.tv_tag).text(tag);

        //底部文字
        StringBuilder builder = new StringBuilder();
        String createdTs = item.getCreatedTs();
        if (!TextUtils.isEmpty(createdTs)) {
            // createdTs must hold a number, because Long.parseLong throws NumberFormatException
            // for any other text; the value is then formatted as a date.
            builder.append(TimeUtils.getFormatYmd(Long.parseLong(createdTs)));
            builder.append("  |  ");
        }
        String readPeopleNum = item.getReadPeopleNum();
        // Missing counts are shown as 0.
        if (TextUtils.isEmpty(readPeopleNum)) {
            readPeopleNum = "0";
        }
        builder.append(String.format(ResUtils.getString(R.string.common_views_format), readPeopleNum));
        builder.append("  |  ");
        String chatPeopleNum = item.getChatPeopleNum();
        if (TextUtils.isEmpty(chatPeopleNum)) {
            chatPeopleNum = "0";
        }
        builder.append(String.format(ResUtils.getString(R.string.common_communications_format), chatPeopleNum));
        builder.append("  |  ");
        // Every part ends with the five-character separator "  |  ", so cutting the last five
        // characters drops the final one; e.g. "D  |  V  |  C  |  " becomes "D  |  V  |  C".
        getHolder().$(R.id.tv_bottom).text(builder.substring(0, builder.length() - 5));

        int status = item.getStatus();
        // Statuses 2, 3 and 4 show the expired, success and finished stamps; any other value hides
        // the stamp, so a reused row never keeps an old one.
        switch (status) {
            case 2:
                //已过期
                getHolder().$(R.id.iv_status).visible(true).image(R.drawable.supply_ic_status_expire);
                break;
            case 3:
                //交易成功
                getHolder().$(R.id.iv_status).visible(true).image(R.drawable.supply_ic_status_success);
                break;
            case 4:
                //已结束
                getHolder().$(R.id.iv_status).visible(true).image(R.drawable.supply_ic_status_finish);
                break;
            default:
                getHolder().$(R.id.iv_status).visible(false);
                break;
        }
    }
}
