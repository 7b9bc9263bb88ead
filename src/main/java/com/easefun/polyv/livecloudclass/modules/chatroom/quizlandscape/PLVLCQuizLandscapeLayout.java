/*
 * Shows the chat panel used in landscape and supplies its content. It is hidden when built in
 * portrait, and visible otherwise. It inflates its own layout, then after attachment sizes itself
 * to a third of the screen's long side and the full short side. Callers can move a message list
 * into its root container from another parent. Callers can also set a blurred background image
 * loaded from a URL with Glide.
 */
package com.easefun.polyv.livecloudclass.modules.chatroom.quizlandscape;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecommon.ui.transform.BlurTransformation2;
import com.easefun.polyv.livecommon.ui.widget.PLVMessageRecyclerView;
import com.plv.thirdpart.blankj.utilcode.util.ScreenUtils;

import net.kd.baseutils.utils.ResUtils;

public class PLVLCQuizLandscapeLayout extends FrameLayout{
    // <editor-fold defaultstate="collapsed" desc="变量">
    public static final float RATIO_W = 0.33f;
    public static final float RATIO_H = 1.0f;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">
    public PLVLCQuizLandscapeLayout(Context context) {
        this(context, null);
    }

    public PLVLCQuizLandscapeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVLCQuizLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="private业务方法">

    private void initView(){
        // Visibility is chosen once, from the orientation at construction time.
        if(ScreenUtils.isPortrait()){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
        }
        LayoutInflater.from(getContext()).inflate(R.layout.plvlc_chatroom_quiz_landscape_layout, this, true);

        initLayoutWH();
    }

    private void initLayoutWH(){
        // getLayoutParams() only exists once the view has a parent, so the resize is queued with
        // post rather than done in the constructor.
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Taking max and min makes the size the same whichever orientation the screen
                // currently reports.
                int screenWidth = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                int screenHeight = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                layoutParams.width = (int)(screenWidth * RATIO_W);
                layoutParams.height = (int)(screenHeight * RATIO_H);
                setLayoutParams(layoutParams);
            }
        });
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public业务方法">
    /**
     * 将 {@link PLVMessageRecyclerView} 添加到当前聊天布局中
     */
    public void attachPLVMessageRecyclerView(PLVMessageRecyclerView plvMessageRecyclerView) {
        if (plvMessageRecyclerView == null) {
            return;
        }
        ViewGroup rlRoot = findViewById(R.id.rl_root);
        // A list already in this panel is left alone, so it is not removed and re-added.
        if (plvMessageRecyclerView.getParent() == rlRoot) {
            return;
        }
        // The list must already have a parent, and its layout params must be RelativeLayout
        // params, or these lines fail. Its existing params are reused in the new container.
        ViewGroup parent = (ViewGroup) plvMessageRecyclerView.getParent();
        parent.removeView(plvMessageRecyclerView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) plvMessageRecyclerView.getLayoutParams();
        plvMessageRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The 25 dp left inset is applied each time the list is moved here.
        plvMessageRecyclerView.setPadding((int) ResUtils.dpToPx(25), 0, 0, 0);
        rlRoot.addView(plvMessageRecyclerView, layoutParams);
    }

    public void updateChatBackground(String url, int radius){
        // A blank URL leaves whatever background is currently shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        Glide.with(this)
                .asDrawable()
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation2(getContext(), radius)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The background view is only made visible once a load succeeds.
                        // onLoadCleared does nothing, so the last image stays in place.
                        ImageView ivChatBg = findViewById(R.id.iv_chat_bg);
                        ivChatBg.setVisibility(VISIBLE);
                        ivChatBg.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                });

    }
    // </editor-fold>
}
