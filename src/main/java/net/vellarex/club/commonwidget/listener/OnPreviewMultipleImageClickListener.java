/*
 * Receives the updated list of image strings, or an add-image request.
 */
package net.vellarex.club.commonwidget.listener;

import java.util.ArrayList;

public interface OnPreviewMultipleImageClickListener {
    void onImageListChangeListener(ArrayList<String> imageList);

    void onAddImage();
}
