/*
 * List item for the card editor that shows one identity entry: the unit in tv_content and the post
 * in tv_post, after the parent binds the position and info.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;

public class CardEditIdentitySelectItemView extends CardEditSelectItemView implements IBindView<CardIdentityDisplayListInfo, CommonHolder> {
    public CardEditIdentitySelectItemView(Context context) {
        super(context);
    }

    public CardEditIdentitySelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardEditIdentitySelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardIdentityDisplayListInfo info) {
        super.bindView(position, info);
        // Post text is hidden when the post is null or identical to the unit, so the same text is
        // not shown twice.
        final boolean showPost = (null != info.getPost() && !info.getPost().equals(info.getUnit()));
        // Both texts are set even when tv_post is hidden. For example, a post equal to the unit
        // hides tv_post, while a different post shows both.
        getHolder().$(R.id.tv_post).text(info.getPost());
        getHolder().$(R.id.tv_content).text(info.getUnit());
        getHolder().$(R.id.tv_post).visible(showPost);
    }

    @Override
    protected boolean showPost() {
        return true;
    }
}
