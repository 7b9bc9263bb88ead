/*
 * Binds one joined-chamber entry into the row inherited from InterpersonalItemView, showing the
 * chamber's logo as the avatar and its name as the title.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.interpersonal.R;

/**
 * 我的商协
 */
public class InterpersonalChamberItemView extends InterpersonalItemView implements IBindView<InterpersonalInfo.JoinedChamberLstDTO, CommonHolder> {

    public InterpersonalChamberItemView(Context context) {
        this(context, null);
    }

    public InterpersonalChamberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalChamberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The avatar is made visible on every bind, so a recycled row always shows it. info must be
     * non-null, because its getters are called directly.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int type, InterpersonalInfo.JoinedChamberLstDTO info) {
        //头像
        this.getHolder().$(R.id.iv_avatar)
                .image(info.getSystemLogo())
                .visible(true);

        // The chamber name goes into tv with no empty check.
        this.getHolder().$(R.id.tv).text(info.getName());
    }
}
