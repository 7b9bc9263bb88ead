/*
 * A booking card for an upcoming live channel: bindView shows the start date and a booking button
 * whose text, colour and background switch on the item's appointment flag. It also shows the
 * channel's splash image as a rounded background. The channel data sits in a nested object that
 * may be null, so the date and image then stay empty strings and the card shows a placeholder
 * cover. The image is fetched asynchronously with Glide and applied in its callback.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.sdep.R;

public class SDEPLiveBookingItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPLiveListInfo.ListDTO, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public SDEPLiveBookingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SDEPLiveBookingItemView(@NonNull Context context) {
        this(context, null);
    }


    public SDEPLiveBookingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_live_booking_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(Object data) {
        initLayout();
        // Unlike the guest widgets, data setup runs before event setup here; all three steps are
        // empty.
        initData();
        initEvent();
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPLiveListInfo.ListDTO item) {
        boolean appoStringmentFlag = item.isAppoStringmentFlag();
        SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = item.getMlChannelQueryListVO();
        // These defaults are kept when the channel object is null; they produce a blank date and
        // the empty-cover placeholder.
        String bg = "";
        String liveStartTime = "";
        if (null != mlChannelQueryListVO) {
            bg = mlChannelQueryListVO.getSplashImg();
            liveStartTime = mlChannelQueryListVO.getLiveStartTime();
        }
        getHolder().$(R.id.tv_live_date)
                .text(TextUtils.isNull(liveStartTime) ? liveStartTime : TimeUtils.getFormatDate(Long.parseLong(liveStartTime)));
        // Flag true gives the reserved text, gray_999999 and the solid e8e8e8 shape; false gives
        // the book-viewing text, purple_872FF9 and the stroked shape.
        getHolder().$(R.id.tv_booking)
                .text(ResUtils.getString(appoStringmentFlag ? R.string.common_reserved : R.string.common_book_viewing))
                .textColor(ResUtils.getColor(appoStringmentFlag ? R.color.gray_999999 : R.color.purple_872FF9))
                .bgRes(appoStringmentFlag ? R.drawable.shape_16_solid_e8e8e8 : R.drawable.shape_16_stroke_872ff9);
        
        // Any value TextUtils.isNull rejects falls through to the placeholder drawable set on the
        // cl view.
        if (!TextUtils.isNull(bg)) {
            loadCircleBg(bg);
        } else {
            getHolder().$(R.id.cl).bg(R.drawable.common_ic_live_booking_cover_empty);
        }
    }

    /**
     * Loads the url as a Drawable, centre-cropped first and then rounded with an 8dp radius so the
     * corners are cut from the cropped image. DiskCacheStrategy.ALL keeps both the source and the
     * transformed result in Glide's disk cache.
     */
    private void loadCircleBg(String url) {
        // 设置圆角并加载图片
        Glide.with(getContext())
                .asDrawable()
                .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(Integer.valueOf(8))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The loaded image becomes the background of the rl view when the load
                        // finishes, which can be after bindView has returned.
                        getHolder().$(R.id.rl)
                                .bg(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
