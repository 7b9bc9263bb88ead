/*
 * Live home page fragment that adds, on top of the common home base, a host listener for live
 * controls: media play mode, lines, definition, low-latency mode, reward, questionnaire, red paper
 * and floating window. The fragment itself only calls onViewCreated on it.
 */
package com.easefun.polyv.liveecommerce.scenes.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.plv.socket.event.redpack.PLVRedPaperEvent;

import java.util.List;

/**
 * 直播带货的直播主页
 */
public class PLVECLiveHomeFragment extends PLVECCommonHomeFragment {
    private OnViewActionListener onViewActionListener;

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null-checked, so the listener must be set before the view is created to receive this
        // call.
        if (onViewActionListener != null) {
            onViewActionListener.onViewCreated();
        }
    }

    public interface OnViewActionListener {
        void onChangeMediaPlayModeClick(View v, int mediaPlayMode);

        void onChangeLinesClick(View v, int linesPos);

        /**
         * Returns the definition list paired with an index, so the host answers the click with
         * both the options and a position.
         */
        Pair<List<PolyvDefinitionVO>, Integer> onShowDefinitionClick(View v);

        void onDefinitionChangeClick(View v, int definitionPos);

        int onGetMediaPlayModeAction();

        int onGetLinesCountAction();

        int onGetLinesPosAction();

        int onGetDefinitionAction();

        /**
         * Receives the rectangle the video view should use.
         */
        void onSetVideoViewRectAction(Rect videoViewRect);

        void onShowRewardAction();

        void onShowQuestionnaire();

        boolean isCurrentLowLatencyMode();

        void switchLowLatencyMode(boolean isLowLatency);

        void onReceiveRedPaper(PLVRedPaperEvent redPaperEvent);

        void onClickDynamicFunction(String function);

        void onClickFloatingFunction();

        void onViewCreated();
    }
}
