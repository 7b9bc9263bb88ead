/*
 * Small header card showing a teacher's avatar, name and praise count. The constructor runs init,
 * whose three hooks are empty, so the view is driven only by its setters. setTeacherAvatar
 * normalizes the address and loads it with Glide, while the name and praise setters write text
 * into the layout's views.
 */
package com.easefun.polyv.livecommon.module.modules.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecommon.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVTeacherInfoView extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * Assigned after the RelativeLayout constructor returns, while holder is still null.
     */
    private WidgetHolder holder = getHolder();

    // 构造函数
    public PLVTeacherInfoView(Context context) {
        this(context, null);
    }

    public PLVTeacherInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVTeacherInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup attachParent) {
        return WidgetHolder.initRootView(R.layout.plv_teacher_info_view, PLVTeacherInfoView.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, PLVTeacherInfoView.this);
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

    }

    @Override
    public void initData() {
    }

    //修改教师头像
    public void setTeacherAvatar(String url) {
        if (url.startsWith("//")) {
            url = "https:" + url;
        } else if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        // The default avatar is shown while the image loads.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.plv_default_avatar)
                .into(getHolder().f(R.id.ifv_teacher_avatar, ImageFilterView.class));
    }

    //修改教师名称
    public void setTeacherName(String name) {
        getHolder().$(R.id.tv_teacher_name).text(name);
    }

    //设置点赞数量
    public void setPraiseNumber(String num) {
        // Each call makes the praise icon visible, even for an empty count, and the text is shown
        // exactly as given.
        getHolder().$(R.id.iv_praise).visible(true);
        getHolder().$(R.id.tv_praise_number).text(num);
    }

    /**
     * Returns the name TextView itself, not its text.
     */
    public TextView getTeacherName() {
        return getHolder().f(R.id.tv_teacher_name, TextView.class);
    }

}
