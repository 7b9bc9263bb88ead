/*
 * Shows an event's electronic ticket and waits for its holder to be signed in. initData reads the
 * apply id and activity id from the launching intent and sends two presenter requests, one for the
 * ticket and one for the sign-in status. Both answers come back through onBind, told apart by tag.
 * The ticket answer fills the title, time range, QR code, ticket number, address and participant
 * panel. The status answer either asks again after five seconds or, once signed in, opens the
 * seating plan and closes this screen.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityParticipantInfoView;
import net.vellarex.club.commonactivity.bean.ActivitySignInStatusInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 活动电子票
 */
public class ActivityElectronicTicketsActivity extends BaseActivity<CommonHolder> {

    private String                      mApplyId         = "";
    private String                      mActivityId      = "";
    private ActivityParticipantInfoView mParicipantView;
    /**
     * Counts every sign-in status answer received, whatever its status; onBind uses it so that
     * only a signed-in answer after the first one navigates away.
     */
    private int                         mCountSign       = 0;
    private static final String         Tickets_Bg_Url   = "https://cdn.example/app/activity/common_ic_electronic_tickets_bg.png";
    private static final String         Tickets_Top_Url  = "https://cdn.example/app/activity/common_ic_electronic_tickets_top.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.activity_activity_electronic_tickets;
    }

    @Override
    public void initLayout() {
        mParicipantView = f(R.id.apiv, ActivityParticipantInfoView.class);
        // Passes false to the participant panel, where the V2 screen passes true.
        mParicipantView.setTitleStatus(false);
        // Cached on disk with strategy ALL, so repeat visits reuse the fetched file.
        RequestBuilder builder = Glide.with(ActivityElectronicTicketsActivity.this).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loaded into a CustomTarget rather than straight into the view so the drawable can be set
        // as the view's background.
        builder.load(Tickets_Top_Url).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getHolder().$(R.id.iv_top).bg(resource);
            }
        });
        $(R.id.iv_service_bottom_second_bg).image(Tickets_Bg_Url);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mApplyId = intent.getStringExtra(ActivityIntents.Activity_Apply_Id);
            mActivityId = intent.getStringExtra(ActivityIntents.Activity_ID);
            // Both requests go out together with no ordering between them, so the status answer
            // can arrive before the ticket is drawn.
            $(ActivityPresenter.class).getTicket(mActivityId, mApplyId);
            $(ActivityPresenter.class).signInStatus(mApplyId);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if (tag.equals("Get_Ticket")) {
            if (data instanceof ActivityTicketInfo) {
                ActivityTicketInfo ticketInfo = (ActivityTicketInfo) data;
                initUI(ticketInfo);
                // The panel gets the whole ticket, drawn in #222222 at size 14.
                mParicipantView.setTicketInfo(ticketInfo, ResUtils.getColor(R.color.black_222222), 14);
            }
        } else if (tag.equals("Sign_In_Status")) {
            if (data instanceof ActivitySignInStatusInfo) {
                ActivitySignInStatusInfo signStatusInfo = (ActivitySignInStatusInfo) data;
                // Counted before the status check, so the first answer counts as 1 whether or not
                // the holder is signed in.
                mCountSign++;
                if (ActivitySignInStatusInfo.Sign_Status_1.equals(signStatusInfo.getSignStatus())) {
                    // Trace: the first answer is unsigned (count 1), so a retry is posted; the
                    // retry returns signed (count 2), so the seating plan opens. If the very first
                    // answer is already signed, the count is 1, nothing happens and no retry is
                    // posted.
                    if (mCountSign > 1) {
                        // Passes this method's tag string as the third argument.
                        ActivityRouteUtil.goActivitySeatingPlanActivity(ActivityElectronicTicketsActivity.this, mActivityId, tag);
                        finish();
                    }
                } else {
                    // 未签到时每5秒重新查询签到状态
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            $(ActivityPresenter.class).signInStatus(mApplyId);
                        }
                    }, 5000);
                }
            }
        }
        // Always handed on to the base class, including for tags handled above.
        return super.onBind(tag, sender, info, data, extra, success);
    }

    private void initUI(ActivityTicketInfo ticketInfo) {
        $(R.id.tv_top_title).text(ticketInfo.getActivityName());
        String activityStartTime = ticketInfo.getActivityStartTime();
        String activityStartTimeFormat = "";
        if (!android.text.TextUtils.isEmpty(activityStartTime)) {
            // The start and end times arrive as numeric strings; each is parsed as a long and
            // formatted only when non-empty, otherwise it stays "".
            activityStartTimeFormat = TimeUtils.getFormatYmdHhMm_ticket(Long.parseLong(activityStartTime));
        }
        String activityEndTime = ticketInfo.getActivityEndTime();
        String activityEndTimeFormat = "";
        if (!android.text.TextUtils.isEmpty(activityEndTime)) {
            activityEndTimeFormat = TimeUtils.getFormatYmdHhMm_ticket(Long.parseLong(activityEndTime));
        }
        String startEndTime = TimeUtils.getStartEndTime_ticket(activityStartTimeFormat, activityEndTimeFormat);
        $(R.id.tv_time).text(startEndTime);
        $(R.id.iv_code).image(ticketInfo.getTicketQrcode());
        $(R.id.tv_cicket_code).text(ticketInfo.getTicketNum());
        if (ticketInfo.getAddressInfo() != null) {
            ActivityTicketInfo.AddressInfo addressInfo = ticketInfo.getAddressInfo();
            // The province, city, area and detail are joined with no separator.
            $(R.id.tv_name_value).text(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getArea() + addressInfo.addressInfo);
            f(R.id.iv_position, ImageView.class).setVisibility(View.VISIBLE);
        } else {
            $(R.id.tv_name_value).text("");
            // INVISIBLE rather than GONE keeps the pin's space, so the address text does not
            // shift.
            f(R.id.iv_position, ImageView.class).setVisibility(View.INVISIBLE);
        }
    }
}
