/*
 * Identity-list item that inherits its behaviour from UserIdentityListView but inflates
 * user_widget_identity_management. It shows selection with a check box and, in single-choice mode,
 * with extra selected markers.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;

/**
 * 描述：用户-身份管理View
 */
public class UserIdentityManagementView extends UserIdentityListView {

    public UserIdentityManagementView(@NonNull Context context) {
        this(context, null);
    }

    public UserIdentityManagementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIdentityManagementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_identity_management, this);
    }

    @Override
    protected void setSelected(CommonUserIdentityInfo info){
        // The cb check box always mirrors isSelect. v_select and tv_select are shown only for
        // selected items and only when the item is not multiple choice; in multiple-choice mode
        // their visibility is left untouched.
        boolean isSelected = info.isSelect();
        getHolder().f(R.id.cb, CheckBox.class)
                .setChecked(isSelected);
        if (!info.isMultipleChoice()){
            getHolder().$(R.id.v_select)
                    .visible(isSelected);
            getHolder().$(R.id.tv_select)
                    .visible(isSelected);
        }
    }
}
