/*
 * Binds one row of a chamber (organization) directory list. bindView acts only when the item is a
 * ChamberSocialOrganizationDirectoryInfo.ListDTO and does nothing for any other type. It fills in
 * the logo, the name, the formatted establish date and a settled-status badge through the view's
 * WidgetHolder. When there is no logo, it picks one of three default head drawables at random and
 * stores the pick on the item via setCustomAvatar. The init hooks run from the constructor, but
 * all three are empty here.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Random;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;

/**
 * The type parameter T lets any adapter item be passed in, and bindView filters by runtime type.
 */
public class HomeChamberItemView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder>, View.OnClickListener {
    //全局holder
    private final WidgetHolder mHolder = getHolder();

    public HomeChamberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs initLayout, initEvent and initData in that order; all three have empty bodies in
        // this class.
        init(attrs);
    }

    public HomeChamberItemView(Context context) {
        this(context, null);
    }

    public HomeChamberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_chamber_item, this);
    }

    //获取holder
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    @Override
    public void onClick(View v) {
    }

    @Override
    public void bindView(CommonHolder holder, int type, View view, int pos, T info) {
        if (info instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
            // Only the first row gets a 12dp top margin. Every other row resets to 0, because
            // recycled rows may have been bound at position 0 before.
            getHolder().$(R.id.cl).marginTopDp(pos == 0 ? 12f : 0f);
            ChamberSocialOrganizationDirectoryInfo.ListDTO cInfo = (ChamberSocialOrganizationDirectoryInfo.ListDTO) info;
            //头像信息
            String logo = cInfo.getLogo();
            // An empty or null logo falls back to a randomly chosen default avatar.
            if (TextUtils.isEmpty(logo)) {
                //没有头像需要随机自定义图
                int resId = 0;
                // nextInt(3) yields 0, 1 or 2, one for each default drawable. A new pick is made
                // on every bind.
                int position = new Random().nextInt(3);
                switch (position) {
                    case 0:
                        resId = R.drawable.common_ic_chamber_default_head_1;
                        break;
                    case 1:
                        resId = R.drawable.common_ic_chamber_default_head_2;
                        break;
                    case 2:
                        resId = R.drawable.common_ic_chamber_default_head_3;
                        break;
                    default:
                        resId = R.drawable.common_ic_chamber_default_head_1;
                        break;
                }
                // Records the chosen drawable on the item so that other code reading the item sees
                // the same avatar.
                cInfo.setCustomAvatar(resId);
                getHolder().$(R.id.iv).image(resId);
            } else {
                getHolder().$(R.id.iv).image(logo);
            }
            //商会名
            getHolder().$(R.id.tv_name).text(cInfo.getChamberName());
            //成立时间
            String establishTime = cInfo.getEstablishTime();
            // establishTime is parsed as a long timestamp, so a non-numeric value throws
            // NumberFormatException. An empty value gives an empty date string.
            String establishTimeString = !TextUtils.isEmpty(establishTime) ? TimeUtils.getFormatYmd(Long.parseLong(establishTime)) : "";
            getHolder().$(R.id.tv_time).text(String.format(ResUtils.getString(R.string.common_established_time_format), establishTimeString));
            // Visibility uses the project's TextUtils.isNull, not android.text.TextUtils, on the
            // raw establishTime.
            getHolder().$(R.id.tv_time).visible(!net.vellarex.club.commonysh.utils.TextUtils.isNull(establishTime));
            //入驻状态
            int settledStatus = cInfo.getSettledStatus();
            // The badge is visible only when settledStatus is 1, and in that case it carries the
            // verified drawable.
            getHolder().$(R.id.iv_status).visible(1 == settledStatus);
            getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(1 == settledStatus ? R.drawable.common_ic_chamber_label_status_verified : R.drawable.common_ic_chamber_label_status_pending));
        }
    }
}
