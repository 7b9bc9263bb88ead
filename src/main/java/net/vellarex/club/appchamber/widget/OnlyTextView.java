/*
 * Draws one post entry as a single centred text line for the post list. The constructor fixes the
 * size and style, and each bind picks the name to show and colours the row by its selection flag.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberPostInfo;

/**
 * define：岗位列表条目
 */

public class OnlyTextView extends AppCompatTextView implements IBindView<ChamberPostInfo, CommonHolder> {
    /**
     * Fixed look for every row: the text_1 colour, the full screen width, a height of 56 dp and 17
     * sp text, centred on both axes.
     */
    public OnlyTextView(Context context) {
        super(context);
        setTextColor(ResUtils.getColor(R.color.text_1));
        setWidth(ResUtils.getScreenWidth());
        setHeight((int) ResUtils.dpToPx(56));
        setTextSize(17);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ChamberPostInfo info) {
        //展示岗位的名称和职位名称，如果有，展示岗位名称，否则，展示职位名称
        if (TextUtils.isEmpty(info.getPostName())) {
            // The position text is the fallback when the post name is null or empty.
            setText(info.getPosition());
        } else {
            setText(info.getPostName());
        }
        // The colour is set again on every bind because rows are reused. A reused row would
        // otherwise keep the theme colour from a previously selected item.
        setTextColor(ResUtils.getColor(info.isSelected() ? R.color.theme_main : R.color.text_1));
    }
}
