/*
 * Bottom dialog that shows the message-send layout and sizes its emoji panel (R.id.emoji_ly) to
 * the landscape soft keyboard height. initLayout starts emojiLayoutHeight from the height read
 * through PolyvMMKV plus an offset that depends on the SDK level, then applies it. The keyboard
 * listener added in initEvent raises that height when a taller landscape keyboard is reported,
 * saves the raw height and applies it again. onDestroy removes that listener.
 */
package com.easefun.polyv.livecloudclass.modules.media.danmu;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.livecloudclass.R;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.DialogProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.polyvliveservice.utils.PolyvMMKV;

public class PLVLCWriteCommentDialog extends BaseDialog<CommonHolder> {
    private int emojiLayoutHeight;
    private OnViewActionListener onViewActionListener;
    private static final int Emoji_Tab_height = 36;
    private static final int Keyboard_Margin_Top = 12;
    /**
     * Added to each raw keyboard height to get the panel height: 0 above API 29, otherwise -24dp
     * in pixels, e.g. -72 px at density 3.
     */
    private static final int Landscape_KeyBord_Height_Offset = Build.VERSION.SDK_INT>29?0:(int)ResUtils.dpToPx(-24);


    public PLVLCWriteCommentDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.plvlc_player_message_send_layout;
    }

    @Override
    public void initLayout() {
        //未被绑定声明周期，需要手动设置全屏
        if (isUnAbleBindLifeProxy()) {
            $(DialogProxy.class)
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setFullHeight()
                    .setTransparentNavigationBar();

            $(DialogProxy.class).fitFullScreenStatusBarAndNavigation(getRootView());
        }

        //软键盘高度

        emojiLayoutHeight =PolyvMMKV.getLandscapeKeyBordHeight()+Landscape_KeyBord_Height_Offset;

        // The saved value is a raw keyboard height, so the offset is added here the same way the
        // listener adds it; a result of zero or less leaves the panel at its layout height.
        updateViewByKeyBoard();

        $(DialogProxy.class).setAnimations(R.style.plvlc_dialog_animate_translate_translate);

        ScreenUtils.setFullScreen3(this);
    }

    @Override
    public void initEvent() {
        ResUtils.listenerKeyBordUsed(this, true);
        ResUtils.setListener2(keyboardStateListener);
    }

    private ResUtils.OnKeyboardStateListener keyboardStateListener = new ResUtils.OnKeyboardStateListener() {
        @Override
        public void onKeyboardState(boolean isListener, int keyBordHeight, boolean landscapeOrPostrait, boolean isLandscape) {

            // Forwards isListener on every callback, before the landscape check, so portrait
            // events reach the outside listener too.
            if(onViewActionListener != null) {
                onViewActionListener.onKeyboardState(isListener);
            }

            if (isLandscape) {
                // Only a keyboard taller than the current panel is taken, so the panel never
                // shrinks here. Example at API 29, density 3, screen height 1080: an 800 px
                // keyboard gives 728 px, which is under the 810 px limit, so it is applied.
                if (keyBordHeight > 0 && keyBordHeight > emojiLayoutHeight) {
                    int layoutHeight = keyBordHeight+Landscape_KeyBord_Height_Offset;
                    // 超过屏幕高度 3/4 的值视为无效
                    if(layoutHeight>(ResUtils.getScreenHeight()*0.75f)){
                        return;
                    }
                    emojiLayoutHeight = layoutHeight;

                    // The raw height is saved rather than the offset one, because initLayout adds
                    // the offset back.
                    PolyvMMKV.setLandscapeKeyBordHeight(keyBordHeight);

                    updateViewByKeyBoard();
                }
            }
        }
    };



    /**
     * Writes emojiLayoutHeight into the panel's existing LayoutParams, and does nothing while the
     * height is zero or less.
     */
    public void updateViewByKeyBoard() {
        if (emojiLayoutHeight <= 0) {
            return;
        }
        View emojiLayout = f(R.id.emoji_ly);
        ViewGroup.LayoutParams emotionLyParams = emojiLayout.getLayoutParams();
        emotionLyParams.height =emojiLayoutHeight;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        super.hide();

    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ResUtils.removeListener2(keyboardStateListener);
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    /**
     * Called with the isListener flag from each keyboard callback.
     */
    public interface OnViewActionListener {
        void onKeyboardState(boolean isLandscape);
    }
}
