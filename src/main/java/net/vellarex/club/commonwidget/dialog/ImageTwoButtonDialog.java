/*
 * Shows an image dialog with a title, some content and two buttons, and reports the clicks through
 * DialogManager. The top button is reported as Left_Button and the bottom one as Right_Button. The
 * clicked view is passed along, so the listener can read any tag set with setTopTag or
 * setBottomTag. Each text setter has a boolean overload that only toggles visibility, so text and
 * visibility are set separately.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.R;

public class ImageTwoButtonDialog extends BaseDialog<CommonHolder> {

    public ImageTwoButtonDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dialog_image_two_button;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_top).listener(this);
        $(R.id.tv_bottom).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_top == id) {
            // The top button maps to the generic left-button event and the bottom button to the
            // right-button event.
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_bottom == id) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    public ImageTwoButtonDialog setTitleText(boolean visible) {
        $(R.id.tv_title).visible(visible);
        return this;
    }

    public ImageTwoButtonDialog setTitleText(Object title) {
        // Only the text changes; visibility is controlled by the boolean overload.
        $(R.id.tv_title).text(title);
        return this;
    }

    public ImageTwoButtonDialog setContent(boolean visible) {
        $(R.id.tv_content).visible(visible);
        return this;
    }

    public ImageTwoButtonDialog setContent(Object content) {
        $(R.id.tv_content).text(content);
        return this;
    }

    public ImageTwoButtonDialog setTop(boolean visible) {
        $(R.id.tv_top).visible(visible);
        return this;
    }

    public ImageTwoButtonDialog setTop(Object top) {
        $(R.id.tv_top).text(top);
        return this;
    }

    public ImageTwoButtonDialog setTopTag(Object topTag) {
        // Read back from the view that the listener receives when the top button is clicked.
        $(R.id.tv_top).tag(topTag);
        return this;
    }

    public ImageTwoButtonDialog setBottom(boolean visible) {
        $(R.id.tv_bottom).visible(visible);
        return this;
    }

    public ImageTwoButtonDialog setBottom(Object bottom) {
        $(R.id.tv_bottom).text(bottom);
        return this;
    }

    public ImageTwoButtonDialog setBottomTag(Object bottomTag) {
        $(R.id.tv_bottom).tag(bottomTag);
        return this;
    }

    public ImageTwoButtonDialog setImage(Object imageObj) {
        // The image view is made visible whatever imageObj is, even null.
        $(R.id.iv).visible(true).image(imageObj);
        return this;
    }
}
