/*
 * Shows image toasts through one lazily created shared instance. The Loading type is shown in a
 * CommonDialog, and every other type in a centred system Toast that uses a custom view. Both show
 * and showBigToast call cancelToast first, so a new message replaces the previous toast or dialog.
 * showBigToast works like show but uses ImageToastViewV2, which adds a content line under the
 * text.
 */
package net.vellarex.club.commonwidget.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import net.kd.appcommon.dialog.CommonDialog;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonwidget.ImageToastView;
import net.vellarex.club.commonwidget.ImageToastViewV2;
import net.vellarex.club.commonwidget.bean.ImageToastType;

public class ImageToastManager {
    private static ImageToastManager mManager;
    private Toast mToast;
    private CommonDialog mDialog;

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static ImageToastManager getInstance() {
        if (mManager == null) {
            mManager = new ImageToastManager();
        }
        return mManager;
    }

    /**
     * Looks up the string resource and shows it through the String overload.
     */
    public void show(Context context, ImageToastType type , int resId) {
        show(context,type, ResUtils.getString(resId));
    }

    public void show(Context context, ImageToastType type , String text) {
        cancelToast();

        ImageToastView toastView = new ImageToastView(context);
        toastView.setType(type).setText(text);
        if (type == ImageToastType.Loading) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.addView(toastView);
            // The cast holds because addView without params gives the child RelativeLayout default
            // params. Adding CENTER_IN_PARENT centres the loading view in the dialog's layout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toastView.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mDialog = new CommonDialog(context);
            mDialog.setLayout(relativeLayout).show();
        } else {
            // makeText only supplies a Toast object, because setView then replaces its default
            // view with the image view, which shows the text.
            mToast = Toast.makeText
                    (context, text, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(toastView);
            mToast.show();
        }
    }

    /**
     * The fields are not cleared afterwards, so a later call cancels or dismisses the same,
     * already closed objects again.
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }

        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showBigToast(Context context, ImageToastType type, String text, String content) {
        cancelToast();

        ImageToastViewV2 toastView = new ImageToastViewV2(context);
        toastView.setType(type).setText(text).setContent(content);
        if (type == ImageToastType.Loading) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.addView(toastView);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toastView.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mDialog = new CommonDialog(context);
            mDialog.setLayout(relativeLayout).show();
        } else {
            mToast = Toast.makeText
                    (context, text, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(toastView);
            mToast.show();
        }
    }
}
