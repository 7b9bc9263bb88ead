/*
 * Card view for sharing a policy subsidy, combining a fixed remote background image with an
 * avatar, a name and a title supplied by the caller. Construction inflates the layout and starts
 * an asynchronous Glide load of the background, which fills iv when it arrives. The setters return
 * this so calls can be chained, for example setAvatar(url).setName(name).setTitle(title).
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.policysubsidies.R;

public class PolicySubsidiesShareDetailView extends FrameLayout implements IView<WidgetHolder> {
    private static final String Share_Picture_Url_Bg = "https://cdn.example/app/common_ic_share_policy_subsidies_new.png";
    /**
     * Field initializers run after the FrameLayout constructor returns and before init(attrs), so
     * this field is set before init runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public PolicySubsidiesShareDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PolicySubsidiesShareDetailView(@NonNull Context context) {
        this(context, null);
    }

    public PolicySubsidiesShareDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.policysubsidies_widget_share_detail, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object params) {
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
        // The request is bound to this view's context, and the image reaches iv only through
        // onResourceReady, so iv has no loaded background until the download finishes.
        Glide.with(getContext()).asDrawable().load(Share_Picture_Url_Bg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getHolder().$(R.id.iv).image(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Setters may be called before the background arrives, because they write to different views
     * than the Glide callback does.
     */
    public PolicySubsidiesShareDetailView setAvatar(Object avatar) {
        getHolder().$(R.id.iv_avatar).image(avatar);
        return this;
    }

    public PolicySubsidiesShareDetailView setName(Object name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

    public PolicySubsidiesShareDetailView setTitle(Object title) {
        getHolder().$(R.id.tv_title).text(title);
        return this;
    }
}
