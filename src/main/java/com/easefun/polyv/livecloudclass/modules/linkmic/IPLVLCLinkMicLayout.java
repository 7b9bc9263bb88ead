/*
 * Declares how the wide-screen link-mic list and its render views are shown or hidden, and reports
 * folding and unfolding through one OnLinkListFoldListener.
 */
package com.easefun.polyv.livecloudclass.modules.linkmic;

/**
 * 连麦列表布局接口（竖屏、横屏宽屏样式）
 */
public interface IPLVLCLinkMicLayout {

    void showLinkMicList();

    void hideLinkMicList();

    /**
     * 显示连麦画面列表
     */
    void showLinkRenderList();

    void hideLinkRenderList();

    void setOnLinkListFoldListener(OnLinkListFoldListener onLinkListFoldListener);

    /**
     * 连麦列表收起/展开回调
     */
    interface OnLinkListFoldListener {
        void fold();

        void show();
    }
}
