/*
 * A list-style view for enterprise identities that inherits its holder and setup from
 * InterpersonalBaseListView. bindView writes each identity's unit into tv.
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

public class InterpersonalEnterpriseListView extends InterpersonalBaseListView implements IBindView<InterpersonalInfo.UserIdentityVOSDTO, CommonHolder> {
    public InterpersonalEnterpriseListView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalEnterpriseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalEnterpriseListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // All setup is left to the superclass constructor.
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int itemViewType, InterpersonalInfo.UserIdentityVOSDTO item) {
        // Only the unit text is bound; the identity's other fields are not read.
        getHolder().$(R.id.tv)
                .text(item.getUnit());
    }
}
