/*
 * Renders one row of a united-meeting activity list and lets the user follow or unfollow that
 * activity. The adapter calls bindView, which stores the row's activity info and fills the title,
 * cover, time, address, plain-text introduction, labels, price and buttons, using colors and
 * backgrounds from the special's style. A tap on the follow button sends a request to
 * ActivityPresenter and a click log, and blocks further taps. The result arrives in onBind, which
 * flips the stored follow status and redraws the button only on success.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.provider.IActivityProvider;
import net.vellarex.club.commonactivity.request.ActivityFollowStatusRequest;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.commonsdep.bean.SDEPUnitedMeetingActivityInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;

import org.jsoup.Jsoup;

public class SDEPSpecialUnitedMeetingActivityItemView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView2<SDEPUnitedMeetingActivityInfo, CommonHolder>,
        View.OnClickListener,
        OnBindListener {
    private WidgetHolder mHolder;
    private SDEPUnitedMeetingActivityInfo mActivityInfo;
    /**
     * Set when a follow request starts. It is cleared on the "Change_Activity_Follow_Status"
     * callback whatever the result, so a failed request can be tried again.
     */
    private boolean mIsChangingFollow;

    public SDEPSpecialUnitedMeetingActivityItemView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPSpecialUnitedMeetingActivityItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs once here, so the follow button's click listener is attached when the view is
     * created and bindView only refreshes content.
     */
    public SDEPSpecialUnitedMeetingActivityItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        mIsChangingFollow = false;
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_special_united_meeting_activity_item, this);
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
        getHolder().$(R.id.tv_follow_status).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the follow button is handled; any other clicked view is ignored.
        if (R.id.tv_follow_status == id) {
            // A tap while a request is pending does nothing, so fast repeated taps cannot send
            // several opposite requests.
            if (mIsChangingFollow) {
                return;
            }
            mIsChangingFollow = true;
            // The request asks for the opposite of the current status: "1" (shown as followed by
            // setFollow) becomes "2", and any other value, null included, becomes "1".
            ActivityFollowStatusRequest request = new ActivityFollowStatusRequest(
                    "1".equals(mActivityInfo.getFollowStatus()) ? "2" : "1",
                    mActivityInfo.getId(),
                    3
            );
            getHolder().$(ActivityPresenter.class).changeFollowStatus(request);
            // The log text is chosen from the status before the change, because the local status
            // is only flipped later, in onBind.
            getHolder().$(IActivityProvider.class, new Object[]{"/ysh_club_activity/provider/ActivityProvider"})
                    .sendT275ClickLog(mActivityInfo.getId(),
                            "1".equals(mActivityInfo.getFollowStatus())  ? "取消关注" : "关注");
        }
    }

    @Override
    public boolean onBind(@NonNull String key, Object c, BindInfo bindInfo, Object holder, Object o2, boolean isSuccess) {
        // Only the follow-status result is handled. The flag is cleared before the success check
        // so a failure unblocks the button.
        if ("Change_Activity_Follow_Status".equals(key)) {
            mIsChangingFollow = false;
            if (isSuccess) {
                // The status is flipped locally, not re-read, so it follows the same "1"/"2" rule
                // as the request: "1" becomes "2", anything else becomes "1".
                mActivityInfo.setFollowStatus("1".equals(mActivityInfo.getFollowStatus()) ? "2" : "1");
                setFollow("1".equals(mActivityInfo.getFollowStatus()));
            }
        }
        return false;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, SDEPUnitedMeetingActivityInfo item, int itemCount) {
        // The bound item is kept so onClick and onBind act on whichever activity this row
        // currently shows.
        mActivityInfo = item;
        SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils.getStyleInfo(item.getSpecialStyle());
        // The last row (position + 1 == itemCount) gets the style's bottom-edge background resource and
        // 20dp bottom padding. Other rows get a flat color and 12dp.
        if (position + 1 == itemCount) {
            int bg = styleInfo.getUnitedMeetingActivityItemLastBg();
            getHolder().$(R.id.fl_content)
                    .bgRes(bg)
                    .paddingBottomDp(20);
            // Side margins are 8dp only when the style gives a background, so a styleless row (bg
            // 0) stays full width.
            getHolder().$(R.id.cl_content)
                    .marginRightDp(bg == 0 ? 0 : 8).marginLeftDp(bg == 0 ? 0 : 8);
        } else {
            int bg = styleInfo.getUnitedMeetingActivityItemBgColor();
            LogUtils.d(this, "item.getSpecialStyle()->" + item.getSpecialStyle()
                    + ", bgColor->" + bg);
            getHolder().$(R.id.fl_content)
                    .bgColor(ResUtils.getColor(bg == 0 ? R.color.black_00000000 : bg))
                    .paddingBottomDp(12);
            getHolder().$(R.id.cl_content)
                    .marginRightDp(bg == 0 ? 0 : 8).marginLeftDp(bg == 0 ? 0 : 8);
        }
        getHolder().$(R.id.tv_title)
                .text(item.getActivityName());
        getHolder().$(R.id.iv_cover)
                .imageDefault(item.getHeadImage(), R.drawable.sdep_ic_activity_default__bg);
        getHolder().$(R.id.tv_time)
                .text(getTime(item))
                .visible(!TextUtils.isNull(getTime(item)));
        getHolder().$(R.id.tv_address)
                .text(item.getAddressInfo())
                .visible(!TextUtils.isNull(item.getAddressInfo()));
        // Jsoup drops HTML tags and keeps the text, e.g. "<p>Hi <b>all</b></p>" gives "Hi all". A
        // null or empty introduction hides the view.
        String introduce = TextUtils.isNull(item.getIntroduce()) ? "" : Jsoup.parse(item.getIntroduce()).text();
        getHolder().$(R.id.tv_content)
                .text(introduce)
                .visible(!TextUtils.isNull(introduce));
        int buttonTextColor = styleInfo.getUnitedMeetingActivityTextColor();
        int buttonBg = styleInfo.getUnitedMeetingActivityButtonBg();
        int ecoPartnerTextColor = styleInfo.getUnitedMeetingActivityEcoPartnerTextColor();
        int ecoPartnerBg = styleInfo.getUnitedMeetingActivityEcoPartnerBg();
        // The go-watch button shows only when the button type is "4" or "5". Both it and the
        // picture-live button share the style's text color and background.
        getHolder().$(R.id.tv_go_watch)
                .visible("4".equals(item.getActivityButtonType()) || "5".equals(item.getActivityButtonType()))
                .textColorRes(buttonTextColor)
                .bgRes(buttonBg);
        getHolder().$(R.id.tv_picture_live)
                .visible(!TextUtils.isNull(item.getAlbumId()))
                .textColorRes(buttonTextColor)
                .bgRes(buttonBg);
        // Non-empty labels are joined with "#", and the first gets a leading space, e.g. labels
        // "A", "", "B" give " #A#B". No usable labels leave the string empty and hide the label
        // area.
        StringBuilder stringBuilder = new StringBuilder();
        if (item.getLabels() != null && !item.getLabels().isEmpty()) {
            for (SDEPUnitedMeetingActivityInfo.LabelDTOS labelDTOS : item.getLabels()) {
                if (!TextUtils.isNull(labelDTOS.getLabel())) {
                    stringBuilder.append(TextUtils.isNull(stringBuilder.toString()) ? " #" : "#")
                            .append(labelDTOS.getLabel());
                }
            }
        }
        getHolder().$(R.id.tv_eco)
                .textColorRes(ecoPartnerTextColor)
                .bgRes(ecoPartnerBg)
                .text(stringBuilder.toString());
        getHolder().$(R.id.fl_label)
                .visible(!TextUtils.isNull(stringBuilder.toString()));
        setFollow("1".equals(item.getFollowStatus()));
        boolean isEarlyBird = "1".equals(item.getEarlyBird());
        boolean isFreeTicket = "1".equals(item.getTicketType());
        // The early-bird price replaces the ticket price only when the early-bird flag is "1". A
        // ticket type of "1" hides the price whatever its value.
        String price = isEarlyBird ? item.getEarlyBirdPrice() : item.getTicketPrice();
        getHolder().$(R.id.tv_price)
                .text(TextUtils.isNull(price) ? "" : getPriceStr(price))
                .visible(!isFreeTicket);
    }

    private String getTime(SDEPUnitedMeetingActivityInfo item) {
        // Empty times become 0 before formatting. Text that is not a whole number makes
        // Long.parseLong throw NumberFormatException.
        long start = TextUtils.isNull(item.getActivityStartTime()) ? 0 : Long.parseLong(item.getActivityStartTime());
        long end = TextUtils.isNull(item.getActivityEndTime()) ? 0 : Long.parseLong(item.getActivityEndTime());
        return TimeUtils.getFormatYmdC(start) + "~" + TimeUtils.getFormatYmdC(end);
    }

    /**
     * Builds the currency symbol, the formatted price and the suffix "起". The first character is
     * set to 14dp and the suffix to 12dp, while the rest keeps the TextView's own size.
     */
    private SpannableString getPriceStr(String price) {
        String rmb = ResUtils.getString(R.string.common_rmb_symbol);
        String extra = "起";
        SpannableString spannableString = new SpannableString(rmb + TextUtils.numberToStrWithDecimalPoint2(price) + extra);
        spannableString.setSpan(
                new AbsoluteSizeSpan(14, true),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The suffix span runs from length minus the suffix length to the end. With a 6-character
        // string and a 1-character suffix, that is index 5 to 6.
        spannableString.setSpan(
                new AbsoluteSizeSpan(12, true),
                spannableString.length() - extra.length(),
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    private void setFollow(boolean following) {
        Drawable followStatus = ResUtils.getDrawable(following ? R.drawable.common_ic_special_and_activity_detail_followed
                : R.drawable.common_ic_special_and_activity_detail_add_follow);
        // setCompoundDrawables draws a drawable only inside its bounds, so the icon is sized to
        // its minimum width and height first.
        followStatus.setBounds(0,
                0,
                followStatus.getMinimumWidth(),
                followStatus.getMinimumHeight()
        );
        TextView followStatusTv = (TextView) getHolder().f(R.id.tv_follow_status, TextView.class);
        followStatusTv.setCompoundDrawables(followStatus, null, null, null);
        getHolder().$(R.id.tv_follow_status)
                .text(Integer.valueOf(following ? R.string.common_followed : R.string.common_follow));
    }

}
