/*
 * Shows a user's personal profile text with one action button whose label and behaviour are set
 * through setContent and setButton. setContent stores the text, or null when it is empty and a
 * hint is shown instead, and then calls setButton, which sets mIsAdd. onClick reads mIsAdd to
 * either open the edit-info screen prefilled with mContent or show the stored text in a
 * MyPersonalProfileDialog.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.dialog.MyPersonalProfileDialog;

/**
 * 我的个人简介
 *
 */
public class MyPersonalProfileView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Assigned after the FrameLayout constructor returns but before init(attrs) runs, so the init
     * methods see this holder.
     */
    private final WidgetHolder mHolder = getHolder();
    private String mContent;
    //是否为添加。true：添加；false：更多
    private boolean mIsAdd = true;

    public MyPersonalProfileView(Context context) {
        this(context, null);
    }

    public MyPersonalProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPersonalProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.my_widget_personal_profile, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // The tv button is the only view wired to onClick.
        getHolder().$(R.id.tv).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv == id) {
            if (mIsAdd) {
                //添加个人简介
                EditInfo info = new EditInfo();
                // The edit screen caps input at 5000 characters and is prefilled with the current
                // text, which is null when no profile has been saved yet.
                info.setHintText(ResUtils.getString(R.string.user_input_introduction)).setInputLength(5000).setContentText(mContent)
                        .setTitle(ResUtils.getString(R.string.user_brief_introduction)).setShowDelete(false).setEditType(1)
                        .setInputType(EditorInfo.TYPE_CLASS_TEXT);
                UserRouteUtils.goEditInfoActivity(getContext(), info, 2041);
            } else {
                //展示个人简介
                MyPersonalProfileDialog dialog = getHolder().$(MyPersonalProfileDialog.class);
                dialog.setTitle2(mContent).show();
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 设置内容
     * @param content 内容
     */
    public MyPersonalProfileView setContent(String content, boolean isEditByMy, boolean isAll, boolean isVisibility) {
        // Empty or null content shows a hint instead, and isVisibility picks which of the two hint
        // strings is used. The button shows only when the viewer edits their own profile and
        // isVisibility is true. Example: empty content, isEditByMy true and isVisibility false
        // give hint2 and a hidden button.
        if (TextUtils.isEmpty(content)) {
            content = ResUtils.getString(isVisibility ? R.string.common_personal_profile_hint : R.string.common_personal_profile_hint2);
            mContent = null;
            setButton(isEditByMy && isVisibility, isAll);
        } else {
            // Real content always shows the button, and isAll then decides between the edit label
            // and view-more.
            mContent = content;
            setButton(true, isAll);
        }
        getHolder().$(R.id.tv_content).text(content);
        return this;
    }

    /**
     * 设置右侧按钮
     * @param isVisibility 是否显示
     * @param isAll 是否添加。true：添加；false：更多
     */
    public MyPersonalProfileView setButton(boolean isVisibility, boolean isAll) {
        // mIsAdd and the label change only when the button is visible, so hiding it keeps the
        // previous mIsAdd.
        getHolder().$(R.id.tv).visible(isVisibility);
        if (!isVisibility) {
            return this;
        }
        mIsAdd = isAll;
        // Reads mContent, so setContent must assign it before calling here. With isAll true, the
        // label is plus-add when there is no content and edit otherwise.
        Object text = TextUtils.isEmpty(mContent) ? R.string.common_plus_add : R.string.common_edit;
        getHolder().$(R.id.tv).text(isAll ? text : R.string.common_view_more);
        return this;
    }
}
