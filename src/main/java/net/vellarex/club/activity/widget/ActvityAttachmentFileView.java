/*
 * A plain text row that lists an attachment by its file name. It is styled entirely in code:
 * screen width, 16 dp horizontal and 6 dp vertical padding, blue text on a white background, size
 * 12. bindView only swaps the text.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.investment.R;

public class ActvityAttachmentFileView extends AppCompatTextView implements IBindView<ActivityNewInfo.AttachmentInfo,CommonHolder> {

    /**
     * Only the Context constructor exists, so this view is built in code rather than inflated from
     * XML.
     */
    public ActvityAttachmentFileView(Context context) {
        super(context);
        setWidth(ResUtils.getScreenWidth()); // 设置宽度
        // dpToPx results are cast to int, which drops any fraction of a pixel.
        setPadding((int)ResUtils.dpToPx(16),(int)ResUtils.dpToPx(6),(int)ResUtils.dpToPx(16),(int)ResUtils.dpToPx(6));
        setTextColor(ResUtils.getColor(R.color.blue_1A72D0));
        setBackgroundColor(ResUtils.getColor(net.vellarex.club.activity.R.color.white));
        // TextView.setTextSize(float) uses scaled-pixel units, so this size follows the user's
        // font scale.
        setTextSize(12);
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, ActivityNewInfo.AttachmentInfo item) {
        setText(item.getFileName());
    }
}
