/*
 * A single enterprise row that inherits its holder and setup from InterpersonalItemView. bindView
 * writes the identity's unit into tv.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalEnterpriseItemView extends InterpersonalItemView implements IBindView<InterpersonalInfo.UserIdentityVOSDTO, CommonHolder> {
    public InterpersonalEnterpriseItemView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalEnterpriseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalEnterpriseItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // All construction goes through the superclass; this class adds only the binding.
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int itemViewType, InterpersonalInfo.UserIdentityVOSDTO item) {
        // Only the unit is shown; the identity's other fields are not used.
        getHolder().$(R.id.tv)
                .text(item.getUnit());
    }
}
