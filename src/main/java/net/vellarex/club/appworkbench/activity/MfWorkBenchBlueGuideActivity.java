/*
 * Guide page that loads one remote image into iv_empty and sets the view's height so the image
 * fills the screen width while keeping its proportions.
 */
package net.vellarex.club.appworkbench.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appworkbench.R;

public class MfWorkBenchBlueGuideActivity extends BaseActivity<CommonHolder> {

    private String Empty_Image = "https://cdn.example/app/workbench/workbench_blue_book_empty2.png";

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        return R.layout.workbench_activity_blue_guide;
    }

    @Override
    public void initData() {
        //设置内容头图
        Glide.with(this)
                .asBitmap()
                .load(Empty_Image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                //适配原图比例
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Scales by screen width over image width: a 750×1200 image on a 1080-pixel screen
                // gives scale 1.44 and height 1728 pixels.
                float scale = (float) ResUtils.getScreenWidth() / width;
                int newHeightPx = (int) (height * scale);
                $(R.id.iv_empty).image(resource).heightPx(newHeightPx);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * No layout or event setup is needed; the page only shows the image.
     */
    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }
}
