/*
 * A label chip bound from ActivityLabelInfo that reuses CommonLabelItemView's holder. It sets the
 * label text, background and theme text colour, plus right and bottom margins of 4 dp.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityLabelInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonLabelItemView;

public class ActivityLabelView extends CommonLabelItemView implements IBindView<ActivityLabelInfo, CommonHolder> {

    public ActivityLabelView(Context context) {
        this(context, null);
    }

    public ActivityLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ActivityLabelInfo info) {
        // A blank label sets nothing, so the chip keeps whatever text and style it already had.
        if (!TextUtils.isNull(info.getLabel())) {
            String nickname = info.getLabel();
            // For example, "ABCDEFGH" becomes "ABCDEF…", while a label of exactly 6 characters
            // stays as is.
            if (nickname.length() > 6) {
                nickname = nickname.substring(0, 6) + "\u2026";  //标签：最多展示6字，超过6字截断并加省略号
            }
            getHolder().$(R.id.tv_label).text(nickname)
                    .bg(ResUtils.getDrawable(R.drawable.shape_4_solid_fff1ed))
                    .textColor(ResUtils.getColor(R.color.theme_main))
                    .marginRightDp(4)
                    .marginBottomDp(4)
            ;
        }
    }
}
