/*
 * Builds and shows a CustomBaseDialog from a title, optional content, a listener and up to three
 * button labels. Each short overload fills the missing arguments with null and forwards the call.
 * Calls end in one of four builder chains: the six-argument one with a flag, the two
 * eight-argument ones with and without a content size, or the image variant. Several overloads
 * have the same number of parameters, so the position of null and boolean arguments decides which
 * one a call binds to.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import net.vellarex.club.commonwidget.dialog.CustomBaseDialog;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;

/**
 * Dialog的快速创建类
 */
public class DialogUtils {

    /**
     * Title only: binds to the five-argument overload with content, listener and right label all
     * null.
     */
    public static void show(Context context,
                            Object titleRes) {
        show(context, titleRes, null, null, null);
    }

    public static void show(Context context,
                            Object titleRes,
                            Object contentRes) {
        // Title and content with no listener; this also reaches the five-argument overload.
        show(context, titleRes, contentRes, null, null);
    }

    public static void show(Context context,
                            Object titleRes,
                            CustomBaseDialogListener listener) {
        // Title and listener with no content: the listener fills the fourth parameter of the
        // five-argument overload.
        show(context, titleRes, null, listener, null);
    }

    public static void show(Context context,
                            Object titleRes,
                            Object contentRes,
                            CustomBaseDialogListener listener) {
        show(context, titleRes, contentRes, listener, null);
    }

    public static void show(Context context,
                            Object titleRes,
                            Object contentRes,
                            CustomBaseDialogListener listener,
                            Object rightRes) {
        // Passes false as the flag, so these dialogs reach setTransparent(false).
        show(context, false, titleRes, contentRes, listener, rightRes);
    }

    /**
     * The flag goes straight to setTransparent, and rightRes is registered together with the
     * listener in one setListener call.
     */
    public static void show(Context context,
                            boolean isOnlyOneButton,
                            Object titleRes,
                            Object contentRes,
                            CustomBaseDialogListener listener,
                            Object rightRes) {
        new CustomBaseDialog(context)
                .setTransparent(isOnlyOneButton)
                .setTitleText(titleRes)
                .setContent(contentRes)
                .setListener(listener, rightRes)
                .show();
    }

    /**
     * Forwards title, listener and left to the seven-argument overload, with content and rightRes
     * null.
     */
    public static void show(Context context,
                            Object titleRes,
                            CustomBaseDialogListener listener,
                            Object left,
                            boolean isOnly) {
        show(context,
                titleRes, null,
                listener, null,
                left, isOnly);
    }

    /**
     * isOnly only chooses the slots for the labels. When it is set, left becomes rightRes, right
     * becomes left and no right label is set. Otherwise left becomes rightRes, left is null and
     * right stays right. For example, isOnly=true with "OK","Cancel" gives rightRes "OK" and left
     * "Cancel".
     */
    public static void show(Context context,
                            Object titleRes,
                            CustomBaseDialogListener listener,
                            Object left,
                            Object right,
                            boolean isOnly) {
        if (isOnly) {
            show(context,
                    titleRes, null,
                    listener, left,
                    right, null);
        } else {
            show(context,
                    titleRes, null,
                    listener, left,
                    null, right);
        }
    }

    public static void show(Context context,
                            Object titleRes,
                            CustomBaseDialogListener listener,
                            Object left,
                            Object right,
                            Object third) {
        // Shifts the three labels one slot: left goes to rightRes, right goes to left and third
        // goes to right.
        show(context,
                titleRes, null,
                listener, left,
                right, third);
    }

    public static void show(Context context,
                            Object titleRes,
                            Object contentRes,
                            CustomBaseDialogListener listener,
                            Object rightRes,
                            Object left,
                            Object right) {
        // Forwards to the eight-argument builder below, keeping the content argument.
        show(context, false, titleRes, contentRes, listener, rightRes, left, right);
    }

    public static void show(Context context,
                            boolean isOnlyOneButton,
                            Object titleRes,
                            Object contentRes,
                            CustomBaseDialogListener listener,
                            Object rightRes,
                            Object left,
                            Object right) {
        // Sets the three labels in order: rightRes with the listener, then left, then right, and
        // then show().
        new CustomBaseDialog(context)
                .setTransparent(true)
                .setTitleText(titleRes)
                .setContent(contentRes)
                .setListener(listener, rightRes)
                .setLeft(left)
                .setRight(right)
                .show();
    }

    public static void show(Context context,
                            boolean isOnlyOneButton,
                            Object titleRes,
                            Object contentRes,
                            int size,
                            CustomBaseDialogListener listener,
                            Object rightRes,
                            Object left,
                            Object right) {
        // Same chain as the overload above, with setContentSize(size) called after the content and
        // before the listener and labels.
        new CustomBaseDialog(context)
                .setTransparent(true)
                .setTitleText(titleRes)
                .setContent(contentRes)
                .setContentSize(size)
                .setListener(listener, rightRes)
                .setLeft(left)
                .setRight(right)
                .show();
    }


    public static void showWithImage(Context context,
                                     Object imageRes,
                                     Object titleRes,
                                     CustomBaseDialogListener listener,
                                     Object rightRes,
                                     Object left,
                                     Object right) {
        // Image dialog without content: forwards with contentRes null.
        showWithImage(context,
                imageRes,
                titleRes, null,
                listener, rightRes,
                left, right);
    }

    public static void showWithImage(Context context,
                                     Object imageRes,
                                     Object titleRes,
                                     Object contentRes,
                                     CustomBaseDialogListener listener,
                                     Object rightRes,
                                     Object left,
                                     Object right) {
        // Sets the image first and does not call setTransparent, unlike the other builders.
        new CustomBaseDialog(context)
                .setImage(imageRes)
                .setTitleText(titleRes)
                .setContent(contentRes)
                .setListener(listener, rightRes)
                .setLeft(left)
                .setRight(right)
                .show();
    }
}
