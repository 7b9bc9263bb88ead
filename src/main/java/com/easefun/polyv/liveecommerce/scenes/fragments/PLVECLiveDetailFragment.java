/*
 * Detail page fragment that stores the channel detail and bulletin handed to it and shows an empty
 * FrameLayout. Its only outward call is onViewCreated on an optional listener, which tells the
 * host that the view now exists.
 */
package com.easefun.polyv.liveecommerce.scenes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.livescenes.model.bulletin.PolyvBulletinVO;

/**
 * 直播带货的直播详情页：频道详情和公告
 */
public class PLVECLiveDetailFragment extends Fragment {
    private OnViewActionListener onViewActionListener;
    private PolyvLiveClassDetailVO classDetailVO;
    private PolyvBulletinVO bulletinVO;

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is optional; one set after the view is created misses this notification.
        if (onViewActionListener != null) {
            onViewActionListener.onViewCreated();
        }
    }

    public void setClassDetailVO(PolyvLiveClassDetailVO classDetailVO) {
        // Only keeps the reference; the view is not updated here.
        this.classDetailVO = classDetailVO;
    }

    public void setBulletinVO(PolyvBulletinVO bulletinVO) {
        this.bulletinVO = bulletinVO;
    }

    /**
     * Host callback, fired once each time this fragment's view is created.
     */
    public interface OnViewActionListener {
        void onViewCreated();
    }
}
