/*
 * Text list row for one MultipleChoiceInfo option; it reuses the layout and holder of TextListView
 * and only recolors tv_name according to selection.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;

public class UserPerfectIdentityIncomeView extends TextListView implements IBindView<MultipleChoiceInfo, CommonHolder> {

    public UserPerfectIdentityIncomeView(@NonNull Context context) {
        this(context, null);
    }

    public UserPerfectIdentityIncomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPerfectIdentityIncomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MultipleChoiceInfo info) {
        // Selected options show their value in theme_main and others in black_222222; the color is
        // reset on each bind, so a recycled row does not keep a stale highlight.
        boolean selected = info.isSelected();
        getHolder().$(R.id.tv_name)
                .text(info.getValue())
                .textColor(ResUtils.getColor(selected ? R.color.theme_main : R.color.black_222222));
    }
}
