/*
 * Footer that shows a seat-name image scaled to the screen width, or hides itself when there is no
 * image. setSeatNameImage toggles the empty tip and the view's own visibility, then loads the
 * image through Glide as a Bitmap. Once it arrives, the bitmap is rescaled so its width equals the
 * screen width less 32dp and is placed in the image view. The constructor runs init in layout,
 * event, data order, and all three are empty here.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivitySeatingPlanFooterView extends FrameLayout implements
        IView<WidgetHolder>,
        android.view.View.OnClickListener {

    /**
     * Assigned after the superclass constructor and before the constructor body, so it is already
     * set when init runs.
     */
    private WidgetHolder mHolder = getHolder();

    private static final String Top_Bg = "https://cdn.example/app/activity/common_activity_bg.png";

    public ActivitySeatingPlanFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySeatingPlanFooterView(Context context) {
        this(context, null);
    }

    public ActivitySeatingPlanFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup v) {
        return WidgetHolder.initRootView(R.layout.activity_widget_seat_name_empty, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    public void setSeatNameImage(String seatNameImage){
        // When TextUtils.isNull reports the value empty, the tip is made visible and the whole
        // footer GONE; otherwise the tip is hidden and the footer VISIBLE.
        getHolder().$(R.id.tv_seat_number_tip).visible(TextUtils.isNull(seatNameImage));
        boolean isVisble = TextUtils.isNull(seatNameImage);
        setVisibility(isVisble ? GONE : VISIBLE);
        Glide.with(getContext())
                .asBitmap()
                .load(seatNameImage)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //等比例缩放图片
                        int placeholderWidth = (int)  (ResUtils.getScreenWidth() - ResUtils.dpToPx(32));
                        // The same factor on both axes keeps the aspect ratio. On a 1080px screen
                        // at density 3, 32dp is 96px, so the target is 984px; a 492px-wide image
                        // gets scale 2.0 and its height doubles too.
                        float scale = (float) placeholderWidth / resource.getWidth();
                        // 创建一个新的 Bitmap 来存储缩放后的图片
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        // createBitmap applies the matrix to the full source rectangle with
                        // filtering on, producing a new bitmap of the scaled size.
                        Bitmap scaledBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);

                        getHolder().$(R.id.iv_seat_name).image(scaledBitmap);
                    }
                });
    }
}
