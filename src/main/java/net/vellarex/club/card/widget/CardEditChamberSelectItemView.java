/*
 * List item for the card editor that shows one chamber's logo and name. After the parent binds the
 * position and info, the logo is loaded in one of two ways. For status "0" it goes through a Glide
 * target that dims it; otherwise it goes directly through the holder. The name goes to tv_content.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardShowChamberInfo;

// 所属商会
public class CardEditChamberSelectItemView extends CardEditSelectItemView implements IBindView<CardShowChamberInfo, CommonHolder> {
    /**
     * The Glide target of the last dimmed-logo load. It is cleared on every rebind so an older
     * request does not later draw into this recycled item.
     */
    private CustomTarget<Drawable> mLogoTarget;
    public CardEditChamberSelectItemView(Context context) {
        super(context);
    }

    public CardEditChamberSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardEditChamberSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardShowChamberInfo info) {
        super.bindView(position, info);
        final String url = info.getSystemLogo();
        if (mLogoTarget != null) {
            Glide.with(this).clear(mLogoTarget);
            mLogoTarget = null;
        }
        if("0".equals(info.getStatus())) {
            mLogoTarget = Glide.with(this).asDrawable().load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Alpha 102 of 255 draws the logo at 40% opacity.
                    resource.setAlpha(102);
                    CardEditChamberSelectItemView.this.getHolder().$(R.id.iv_avatar).image(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else {
            getHolder().$(R.id.iv_avatar).image(url);
        }

        getHolder().$(R.id.tv_content).text(info.getChamberName());
    }

    @Override
    protected boolean showAvatar() {
        return true;
    }
}
