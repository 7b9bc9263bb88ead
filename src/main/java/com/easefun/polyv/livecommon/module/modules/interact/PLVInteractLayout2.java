/*
 * Shows an interactive overlay for questionnaires, red packets, dynamic function calls and card
 * pushes by moving itself into a container chosen by the listener. Each public entry funnels into
 * openInsideWebView and passes true only for card pushes. The listener returns the container and
 * height, and the layout reparents itself there if needed and becomes visible.
 */
package com.easefun.polyv.livecommon.module.modules.interact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.plv.socket.event.interact.PLVShowPushCardEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;

/**
 * 互动布局：问卷、红包、卡片推送等互动在内嵌网页中打开
 */
public class PLVInteractLayout2 extends FrameLayout {
    private OnOpenInsideWebViewListener onOpenInsideWebViewListener;

    public PLVInteractLayout2(Context context) {
        super(context);
    }

    public PLVInteractLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOpenInsideWebViewListener(OnOpenInsideWebViewListener listener) {
        this.onOpenInsideWebViewListener = listener;
    }

    public void showQuestionnaire() {
        openInsideWebView(false);
    }

    public void receiveRedPaper(PLVRedPaperEvent redPaperEvent) {
        openInsideWebView(false);
    }

    public void onCallDynamicFunction(String function) {
        openInsideWebView(false);
    }

    public void showCardPush(PLVShowPushCardEvent cardEvent) {
        openInsideWebView(true);
    }

    /**
     * 互动网页由直播 SDK 提供，这里按使用方给的位置和高度显示互动层
     */
    private void openInsideWebView(boolean isOnlyCardPush) {
        // Without a listener there is nowhere to place the overlay, so the call does nothing.
        if (onOpenInsideWebViewListener == null) {
            return;
        }
        OpenUrlParam param = onOpenInsideWebViewListener.onOpenWithParam(isOnlyCardPush);
        // A null answer from the listener, or one with no container, cancels the open and leaves
        // the layout where it was.
        if (param == null || param.containerView == null) {
            return;
        }
        // Reparents only when the container changes. A view can have just one parent, so it is
        // removed from the old one first, because addView on a view that is still attached throws.
        if (getParent() != param.containerView) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            // Width fills the container and height is the listener's portraitHeight. When the
            // layout is already in that container its existing layout params are kept, so a new
            // height is not applied.
            param.containerView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, param.portraitHeight));
        }
        setVisibility(VISIBLE);
    }

    public interface OnOpenInsideWebViewListener {
        OpenUrlParam onOpenWithParam(boolean isOnlyCardPush);

        void onClosed();
    }

    public static class OpenUrlParam {
        public final int portraitHeight;
        public final ViewGroup containerView;

        public OpenUrlParam(int portraitHeight, ViewGroup containerView) {
            this.portraitHeight = portraitHeight;
            this.containerView = containerView;
        }
    }
}
