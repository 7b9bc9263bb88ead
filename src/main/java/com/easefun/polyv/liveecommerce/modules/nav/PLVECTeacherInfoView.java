/*
 * Shows the teacher's avatar, name and praise count. Each setter writes straight to one view found
 * through the WidgetHolder. The avatar setter first normalizes the address to https before Glide
 * loads it.
 */
package com.easefun.polyv.liveecommerce.modules.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.liveecommerce.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVECTeacherInfoView extends RelativeLayout implements IView< WidgetHolder > {
    //<editor-fold defaultstate="collapsed" desc="变量">
    //Holder
    private WidgetHolder holder = getHolder();
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="构造">
    public PLVECTeacherInfoView(Context context) {
        this(context, null);
    }

    public PLVECTeacherInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVECTeacherInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores the AttributeSet, and its three steps are empty here.
        init(attrs);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="IView接口">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plvec_teacher_info_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object param) {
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
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="对外提供的方法">
    /**
     * 设置老师头像
     * @param teacherAvatar 头像地址，缺少协议时补上https://
     */
    public void setTeacherAvatar(String teacherAvatar) {
        if (teacherAvatar.startsWith("//")) {
            teacherAvatar = "https:" + teacherAvatar;
        } else if (!teacherAvatar.startsWith("http")) {
            teacherAvatar = "https://" + teacherAvatar;
        }
        // The default avatar drawable is shown until the image loads or if loading fails.
        Glide.with(getContext()).load(teacherAvatar).placeholder(R.drawable.plv_default_avatar).into(getHolder().f(R.id.ifv_teacher_avatar, ImageFilterView.class));
    }

    /**
     * 设置老师名字
     * @param teacherName 老师名字
     */
    public void setTeacherName(String teacherName) {
        getHolder().$(R.id.tv_teacher_name).text(teacherName);
    }

    /**
     * 设置点赞数，并显示点赞图标
     * @param praiseNumber 点赞数
     */
    public void setPraiseNumber(String praiseNumber) {
        // The praise icon is made visible on every call, even when the count text is empty.
        getHolder().$(R.id.iv_praise).visible(true);
        getHolder().$(R.id.tv_praise_number).text(praiseNumber);
    }

    public TextView getTeacherName() {
        // Returns the name TextView itself, not its text.
        return getHolder().f(R.id.tv_teacher_name, TextView.class);
    }
    //</editor-fold>

}
