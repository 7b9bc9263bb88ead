/*
 * List row built on TextListView's layout that binds a PostInfo by putting its position text into
 * tv_name. Only an entry whose position equals the literal 自定义 is tinted with the theme main
 * colour. Every other entry is black_222222.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.PostInfo;

public class PostListView extends TextListView implements IBindView<PostInfo, CommonHolder> {
    public PostListView(Context context) {
        this(context, null);
    }

    public PostListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PostInfo item) {
        // equals is exact, so a position with surrounding spaces keeps the default colour.
        getHolder()
                .$(R.id.tv_name).text(item.getPosition())
                .textColor(ResUtils.getColor(item.getPosition().equals("自定义") ? R.color.theme_main : R.color.black_222222));

    }
}
