/*
 * Shows a case card for a card privilege. setIntroductionContent stores the content and rebuilds
 * the title, the subtitle, a background chosen by card level and a remote image loaded with Glide.
 * setYSCardInfo must run before content arrives, because the background lookup reads the card
 * level. Once the image is ready, the background is stretched to the image height plus a fixed
 * offset and the parent is asked to lay out again. Tapping the image logs a click and navigates
 * with the content's module object.
 */
package net.vellarex.club.yscard.widget;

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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;
import net.vellarex.club.yscard.utils.YSCardKinKongUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 卡用户特权的案例展示
 */
public class YSCardCaseIntroductionView extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder mHolder = getHolder();
    private YSCardIntroductionDetailInfo.Content mContent;
    private YSCardInfoV2 mYSCardInfo;

    public YSCardCaseIntroductionView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public YSCardCaseIntroductionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardCaseIntroductionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_case_introduction, this);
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
        getHolder().$(R.id.rsiv_introduction).listener((OnClickListener) v -> {
            YsCardLogUtils.sendT242ClickLog();
            // Uses mContent, so a tap before setIntroductionContent has run would dereference
            // null.
            YSCardKinKongUtils.go(getContext(), mContent.yshCardModuleContentVO,0);
        });
    }

    @Override
    public void initData() {

    }

    public void setYSCardInfo(YSCardInfoV2 cardInfo) {
        this.mYSCardInfo = cardInfo;
    }

    public void setIntroductionContent(YSCardIntroductionDetailInfo.Content content) {
        mContent = content;
        updateView();
    }

    private void updateView() {
        // Null or empty content hides the view and skips every update below.
        boolean hasData = mContent != null && !mContent.isEmptyData();
        this.setVisibility(hasData ? VISIBLE : GONE);
        if (!hasData) return;

        // 标题
        String contentTitle = mContent.yshCardModuleContentVO.title;
        // Falls back to the outer content title when TextUtils.isNull reports the module title as
        // null or empty.
        String title = TextUtils.isNull(contentTitle) ? mContent.title : contentTitle;
        // 副标题
        String subTitile = mContent.yshCardModuleContentVO.subTitle;
        boolean hasSubTitile = !TextUtils.isNull(subTitile);
        // 背景高度需要多添加两个边距的高的偏移量，其中一个边距是原本就有的偏移量
        int bgDp = hasSubTitile ? 88 : 65;
        int bgPx = (int) ResUtils.dpToPx(bgDp);

        // Only the first entry of the dto list is shown, so the list must have at least one
        // element.
        String imageUrl = mContent.yshCardModuleContentVO.getDtoList().get(0).img;

        getHolder().$(R.id.tv_title)
                .text(title);

        getHolder().$(R.id.tv_sub_title)
                .text(subTitile);
        // Without a subtitle, a zero height and zero top margin collapse its space instead of
        // leaving an empty line.
        getHolder().$(R.id.tv_sub_title)
                .heightPx(hasSubTitile ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
        getHolder().$(R.id.tv_sub_title)
                .marginTopDp(hasSubTitile ? 6 : 0);

        getHolder().$(R.id.iv_bg)
                .image(YSCardResources.Introduction_Bgs[mYSCardInfo.getLevel()]);
        // Reset to wrap content first, so a height computed for earlier content does not stay
        // while the new image loads.
        getHolder().$(R.id.iv_bg)
                .heightPx(ViewGroup.LayoutParams.WRAP_CONTENT);

        Glide.with(this)
                .asDrawable()
                .load(imageUrl)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        getHolder().$(R.id.rsiv_introduction)
                                .image(drawable);

                        // The 16 ms delay lets the image view lay out with its new drawable before
                        // its height is read. For example, a 300 px image with a 264 px offset
                        // gives a 564 px background.
                        postDelayed(() -> {
                            int rsivHeight = getHolder().$(R.id.rsiv_introduction).height();
                            getHolder().$(R.id.iv_bg)
                                    .heightPx(rsivHeight + bgPx);

                            // The background height changed after layout, so the parent must lay
                            // out again for the new size to take effect.
                            getParent().requestLayout();
                        }, 16);
                    }

                    // Nothing is released here; the loaded drawable stays on the image view.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
