/*
 * A dialog that shows a live stream's cover and a button to book or cancel viewing it. setLiveInfo
 * must run before setLiveBookingInfo and before any button tap, because both read mDto.
 * setLiveBookingInfo hides the cover, requests it and styles the button from the current booking
 * flag. onBind then shows the cover and, after a successful booking call, flips the flag and
 * broadcasts Update_Live_Booking_Status.
 */
package net.vellarex.club.sdep.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.commonsdep.bean.SDEPLiveCoverInfo;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;

/**
 * 标题：直播预约弹窗
 */
public class SDEPLiveBookingDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    /**
     * The caller's list item, changed in place on a successful booking, so holders of the same
     * object see the new flag.
     */
    private SDEPLiveListInfo.ListDTO mDto;

    public SDEPLiveBookingDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.sdep_dialog_live_booking;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.fl).listener(this);
        $(R.id.tv).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // Taps on either iv_close or fl dismiss the dialog.
        if (R.id.iv_close == viewId || R.id.fl == viewId) {
            //关闭
            dismiss();
        } else if (R.id.tv == viewId) {
            //预约
            boolean isBooking = mDto.isAppoStringmentFlag();//true已预约 false可预约
            // Sends "2" when already booked (the button then reads cancel) and "1" otherwise.
            $(SDEPPresenter.class).postLiveBooking(mDto.getChannelId(), mDto.getId(), isBooking ? "2" : "1");

        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object responseObj, Object extra, boolean success) {
        // The flag is toggled only after the server reports success; a failure leaves the flag and
        // the button unchanged.
        if ("Post_Live_Booking".equals(tag) && success) {
            // curStatus is the status before the toggle. Booked (true) becomes book_viewing with a
            // purple stroke; unbooked becomes reserved on a grey fill.
            boolean curStatus = mDto.isAppoStringmentFlag();
            mDto.setAppoStringmentFlag(!curStatus);
            EventManager.send(SDEPEvent.Update_Live_Booking_Status, mDto);
            //按切换后的预约状态刷新按钮
            $(R.id.tv).text(ResUtils.getString(curStatus ? R.string.common_book_viewing : R.string.common_reserved))
                    .textColor(ResUtils.getColor(curStatus ? R.color.purple_872FF9 : R.color.gray_999999))
                    .bgRes(curStatus ? R.drawable.shape_20_stroke_872ff9 : R.drawable.shape_20_solid_e8e8e8);
        } else if ("Get_Live_Cover".equals(tag) && responseObj instanceof SDEPLiveCoverInfo) {//获取直播封面
            SDEPLiveCoverInfo.SplashDTO splash = ((SDEPLiveCoverInfo) responseObj).getSplash();
            String image = null;
            String settleImage = null;
            String bigImage = null;
            String smallImage = null;
            if (splash != null) {
                String layout = splash.getLayout();
                smallImage = splash.getSplashImageUrl();
                bigImage = splash.getBigSplashImageUrl();
                // Layout "Normal" picks the small URL and any other set layout picks the big one;
                // with no layout, nothing is chosen here.
                if (!TextUtils.isNull(layout)) {
                    if ("Normal".equals(layout)) {//小图 SplashImageUrl
                        image = smallImage;
                        settleImage = smallImage;
                    } else {//大图BigSplashImageUrl
                        image = bigImage;
                        settleImage = bigImage;
                    }
                }
                // Falls back to the small URL. For example, a non-Normal layout without a big URL
                // still shows the small image.
                if (TextUtils.isNull(image)) {
                    //都展示小的
                    image = smallImage;
                    settleImage = smallImage;
                }
            }
            // The cover, hidden by setLiveBookingInfo, is shown again here. image and settleImage
            // always hold the same value, and the placeholder drawable is used when it is empty or
            // splash is null.
            $(R.id.iv).visible(true);
            Glide.with(getContext())
                    .load(TextUtils.isNull(image) ? R.drawable.common_ic_live_playback_cover_empty : settleImage)
                    .into(f(R.id.iv, RoundSketchImageView.class));

        }
        return super.onBind(tag, sender, netWorkBindInfo, responseObj, extra, success);
    }

    public SDEPLiveBookingDialog setLiveInfo(SDEPLiveListInfo.ListDTO dto) {
        this.mDto = dto;
        return this;
    }

    /**
     * The cover stays hidden until the Get_Live_Cover response reaches onBind.
     */
    public SDEPLiveBookingDialog setLiveBookingInfo() {
        $(R.id.iv).visible(false);
        $(SDEPPresenter.class).getLiveCover(mDto.getChannelId());
        boolean appoStringmentFlag = mDto.isAppoStringmentFlag();
        $(R.id.tv).text(ResUtils.getString(appoStringmentFlag ? R.string.common_cancel_book_viewing : R.string.common_book_viewing))
                .textColor(ResUtils.getColor(appoStringmentFlag ? R.color.gray_999999 : R.color.purple_872FF9))
                .bgRes(appoStringmentFlag ? R.drawable.shape_20_solid_e8e8e8 : R.drawable.shape_20_stroke_872ff9);
        return this;
    }
}
