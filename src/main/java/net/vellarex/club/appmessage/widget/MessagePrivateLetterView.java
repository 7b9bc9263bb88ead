/*
 * Binds one option row of the private-letter window from MessagePrivateLetterWindowInfo. The
 * constructor runs init after super so the item layout is attached, and the adapter then calls
 * bindView for each item.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessagePrivateLetterWindowInfo;

public class MessagePrivateLetterView extends RelativeLayout implements IView<WidgetHolder> , IBindView<MessagePrivateLetterWindowInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public MessagePrivateLetterView(Context context) {
        this(context, null);
    }

    public MessagePrivateLetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagePrivateLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(null);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.message_widget_private_letter_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MessagePrivateLetterWindowInfo messageInfo) {
        // Sets the image's selected state before its visibility, so a hidden image still carries
        // the flag and shows it once it becomes visible again.
        getHolder().f(R.id.iv_image, ImageView.class)
                .setSelected(messageInfo.isSelect());

        // Visibility comes only from isVisible and is independent of isSelect, so a selected item
        // can still be hidden.
        getHolder().<CommonHolder>$(R.id.iv_image)
                .visible(messageInfo.isVisible());

        // The content is written on every bind, so a reused row does not keep the previous item's
        // text.
        getHolder().<CommonHolder>$(R.id.tv_content)
                .text(messageInfo.getContent());
    }
}
