/*
 * A text view used as a section header in an invite-friends list: its styling is fixed in the
 * constructor, and bindView only swaps in the item's chamberName.
 */
package net.vellarex.club.organization.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonorganization.bean.InviteFriendListInfo;
import net.vellarex.club.organization.R;

/**
 * 标题
 */
public class TitleView extends AppCompatTextView implements IBindView<InviteFriendListInfo.InviteFriendListTitleInfo, CommonHolder> {

    /**
     * Only a Context constructor exists, so this view is built in code; layout inflation needs a
     * Context-and-AttributeSet constructor.
     */
    public TitleView(Context context) {
        super(context);
        setTextColor(ResUtils.getColor(R.color.black_222222));
        setBackgroundColor(ResUtils.getColor(R.color.gray_F6F6F6));
        // The header spans the full screen width at a fixed 47dp height with 12dp padding on each
        // side; long names are cut to one line with a trailing ellipsis.
        setWidth(ResUtils.getScreenWidth());
        setHeight((int) ResUtils.dpToPx(47));
        setPadding((int) ResUtils.dpToPx(12),
                (int) ResUtils.dpToPx(12),
                (int) ResUtils.dpToPx(12),
                (int) ResUtils.dpToPx(12));
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.LEFT | Gravity.FILL_VERTICAL);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, InviteFriendListInfo.InviteFriendListTitleInfo item) {
        setText(item.chamberName);
    }
}
