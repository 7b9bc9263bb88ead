/*
 * Supplies a blank page: its view is an empty FrameLayout and it holds no state or behaviour.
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

/**
 * 空白页，左右滑动时露出视频
 */
public class PLVECEmptyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds a new empty FrameLayout from the inflater's context each time; container and
        // saved state are ignored.
        return new FrameLayout(inflater.getContext());
    }
}
