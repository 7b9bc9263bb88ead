/*
 * Per-position contract a list video view uses: UI setters for progress, play icon, loading,
 * retry, reset and orientation return the adapter so calls can chain, while play, pause and the
 * click hooks return nothing.
 */
package net.kd.modelbossinvideo;

import android.view.View;

public interface IVideoAdapter {

    int getItemCount();

    void setPlayerAndView(View mControlView, int position);

    IVideoAdapter setProgress(int position, int progress, String currentTime, String duration);

    IVideoAdapter setPlayIconVisible(int position, boolean show);

    IVideoAdapter setLoadVisible(int position, boolean show);

    IVideoAdapter setRetryVisible(int position, boolean show);

    IVideoAdapter resetUI(int position);

    IVideoAdapter setIsHorizontal(boolean isHorizontal, int position);

    void play(int position);

    void pause(int position);

    void onSingleClick(int position);

    void doubleClick(int position, float x, float y);

    void longClick(int position);

    void cancelLongClick(int position);

    IVideoAdapter hideControlView(int position);
}
