/*
 * Binds one honored-guest row. It loads the portrait, and tapping the portrait opens the image
 * viewer with just that picture. It also sets the name, post and unit, and hides the divider above
 * the first row. setUserIntroduction shortens any introduction longer than 49 characters and adds
 * a "...查看更多" link, which opens ActivityPersonalInfoDialog for this guest.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.dialog.ActivityPersonalInfoDialog;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetInfo;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityHonoredGuestView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ActivityHonoredGusetInfo, CommonHolder>, View.OnClickListener {

    private WidgetHolder mHolder;

    public ActivityHonoredGuestView(Context context) {
        this(context, null);
    }

    public ActivityHonoredGuestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityHonoredGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_honnored_guest, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {


    }

    @Override
    public void initEvent() {
        // This view is registered as the click listener for the introduction text, but its onClick
        // does nothing. Taps there matter only through the clickable span that setUserIntroduction
        // adds.
        getHolder().$(R.id.tv_user_des).listener(this);
    }

    @Override
    public void onClick(View view) {

    }

    private void setUserIntroduction(ActivityHonoredGusetInfo info, int position) {
        TextView tv = getHolder().f(R.id.tv_user_des, TextView.class);

        // The full text is set first, so an introduction of 49 characters or fewer, or an empty
        // one, stays exactly as it is.
        tv.setText(info.getIntroduction());
        if (!TextUtils.isNull(info.getIntroduction())) {
            // For example, a 60-character introduction keeps its first 49 characters, followed by
            // "..." and "查看更多".
            if (info.getIntroduction().length() > 49) {
                String content = tv.getText().subSequence(0, 49).toString();
                SpannableString spannableString = new SpannableString(content + "...查看更多");
                int realLength = content.length();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置文本颜色
                        ds.setColor(ResUtils.getColor(R.color.theme_main));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        getHolder().$(ActivityPersonalInfoDialog.class).setHonoredGusetInfo(info).show();
                    }
                }, realLength + 3, realLength + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                LogUtils.d("查看更多", spannableString);
                tv.setText(spannableString);
                // LinkMovementMethod is needed for the ClickableSpan to receive taps. The
                // transparent highlight stops a coloured box from showing while the link is
                // pressed.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setHighlightColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, ActivityHonoredGusetInfo info) {
        commonHolder.$(R.id.iv_header_bg).image(info.getPortrait());
        commonHolder.f(R.id.iv_header_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets a one-element list and start index 0, so only this guest's
                // portrait is shown.
                List<String> list = new ArrayList<>();
                list.add(info.getPortrait());
                MediaRouteUtil.goMediaImageViewActivity(getContext(), 0, list, false);
            }
        });
        commonHolder.$(R.id.tv_user_name).text(info.getName());
        commonHolder.$(R.id.tv_post).text(info.getPost());
        commonHolder.$(R.id.tv_company).text(info.getUnit());
        // The first row's divider is transparent, so no line shows above the top guest. All later
        // rows use the gray colour.
        commonHolder.$(R.id.view_line).bgColor(position == 0 ? Color.TRANSPARENT : ResUtils.getColor(R.color.gray_F0EDED));
        setUserIntroduction(info, position);
    }
}
