/*
 * Full-screen dialog fragment showing the same message-send layout, with the emoji panel sized to
 * the landscape keyboard height plus 12dp. onCreateView reuses or inflates the layout, clears the
 * window background, sizes the panel and registers a keyboard listener that keeps
 * landscapeKeyBordHeight current for the next fitKeyBord call. Both hide and onDestroyView remove
 * the listener.
 */
package com.easefun.polyv.livecloudclass.modules.media.danmu;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.easefun.polyv.livecloudclass.R;

import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;

public class PLVLCWriteCommentFragmentDialog extends DialogFragment {
    private View mLayout;
    private int landscapeKeyBordHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view passed in through setLayout, or kept from an earlier call, is reused. It is first
        // detached from any old parent, because Android will not add a view that already has a
        // parent.
        if (mLayout == null) {
            mLayout = inflater.inflate(R.layout.plvlc_player_message_send_layout, container);
        }
        if (mLayout.getParent() != null) {
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            parent.removeView(mLayout);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(inflater.getContext(), R.color.black_00000000)));
        initLayout();
        initEvent();
        return mLayout;
    }

    private void initLayout() {
        // E.g. a stored 800 px plus 12dp at density 3 (36 px) gives 836 px.
        landscapeKeyBordHeight = (int) (ResUtils.getLandscapeKeyBordHeight() + ResUtils.dpToPx(12));
        fitKeyBord();
    }

    private void initEvent() {
        ResUtils.setListener2(keyboardStateListener);
    }

    public void setLayout(View view) {
        mLayout = view;
    }

    /**
     * setFullScreen3 is applied after the window is shown, between setFocusNotAle and
     * clearFocusNotAle.
     */
    public void show() {
        ScreenUtils.setFocusNotAle(getDialog());
        getDialog().show();
        ScreenUtils.setFullScreen3(getDialog());
        ScreenUtils.clearFocusNotAle(getDialog());
    }

    public void fitKeyBord() {
        if (landscapeKeyBordHeight == 0) {
            return;
        }
        // Params are written only when the measured height differs. Before the first layout pass
        // getHeight returns 0, so a non-zero target gets written then.
        if (!(mLayout.findViewById(R.id.emoji_ly).getHeight() == landscapeKeyBordHeight)) {
            mLayout.findViewById(R.id.emoji_ly).getLayoutParams().height = landscapeKeyBordHeight;
        }
    }

    @Override
    public void onDestroyView() {
        ResUtils.removeListener2(keyboardStateListener);
        super.onDestroyView();
    }

    public void hide() {
        if (getDialog() != null) getDialog().hide();
        // The host activity must be an AppCompatActivity; with any other host this cast throws.
        ScreenUtils.setFullScreen3(((AppCompatActivity) getActivity()));
        ResUtils.removeListener2(keyboardStateListener);
    }

    private ResUtils.OnKeyboardStateListener keyboardStateListener = new ResUtils.OnKeyboardStateListener() {
        @Override
        public void onKeyboardState(boolean isListener, int keyBordHeight, boolean landscapeOrPostrait, boolean isLandscape) {
            if (isLandscape) {
                // Only stores the new height; the panel changes on the next fitKeyBord call.
                if (keyBordHeight > 0) {
                    landscapeKeyBordHeight = (int) (keyBordHeight + ResUtils.dpToPx(12));
                }
            }
        }
    };


}
