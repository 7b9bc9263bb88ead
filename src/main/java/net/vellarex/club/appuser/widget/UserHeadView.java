/*
 * Builds the header of a personal home page. setData fills the name, avatar, certification badge,
 * follow and fan counts, and company and position from a PersonalHomePageInfo, and it switches
 * controls depending on whether the page is the viewer's own. setData also stores the user id that
 * onClick later passes to the follow and fans screens. setIntroduce strips spaces and line breaks
 * from the introduction and, after layout, replaces an ellipsized ending with a tappable label
 * that opens the full text.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsupplydemand.provider.IAuthenticationDialogProvider;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.bean.PersonalHomePageInfo;
import net.vellarex.club.commonuser.bean.UserAddJoinViewInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class UserHeadView extends FrameLayout implements IView<WidgetHolder>,
        View.OnClickListener {

    /**
     * Set by setData and null until then; onClick passes it as is to the follow and fans screens.
     */
    private String mUserId;
    private final WidgetHolder mHolder;
    /**
     * Holds the cleaned introduction, used both as the editor's prefilled content and as the
     * source text for truncation in setIntroduce.
     */
    private String mDes;

    public UserHeadView(Context context) {
        this(context, null);
    }

    public UserHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.user_widget_head, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
        initData();
    }


    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // One listener handles all seven controls, and onClick tells them apart by view id.
        mHolder.$(R.id.iv_edit).listener(this);
        mHolder.$(R.id.tv_edit).listener(this);
        mHolder.$(R.id.tv_edit_introduce).listener(this);
        mHolder.$(R.id.v_add_introduce).listener(this);
        mHolder.$(R.id.ll_follow).listener(this);
        mHolder.$(R.id.ll_fans).listener(this);
        mHolder.$(R.id.iv_certify).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The edit link and the add prompt open the same editor, prefilled with the current
        // cleaned introduction, which is null if none was ever set.
        if (v.getId() == R.id.tv_edit_introduce || v.getId() == (R.id.v_add_introduce)) {
            EditInfo inputData = new EditInfo();
            inputData.setHintText(ResUtils.getString(R.string.user_input_introduction))
                    .setInputLength(5000)
                    .setContentText(mDes)
                    .setTitle(ResUtils.getString(R.string.user_brief_introduction))
                    .setShowDelete(false)
                    .setEditType(1)
                    .setInputType(1);
            UserRouteUtils.goEditInfoActivity(getContext(), inputData, 2041);
        } else if (v.getId() == R.id.tv_edit || v.getId() == R.id.iv_edit) {
            UserRouteUtils.goUserInfoActivity(getContext(), 2042);
        } else if (v.getId() == R.id.ll_follow) {
            // The first argument selects the list: 0 here for follows, 1 below for fans.
            MyRouteUtils.goFollowAndFansActivity(0,mUserId,true, getContext());
        } else if (v.getId() == R.id.ll_fans) {
            MyRouteUtils.goFollowAndFansActivity(1,mUserId,true, getContext());
        } else if(v.getId() == R.id.iv_certify){
            // The provider is looked up through the holder by its route path, and
            // getAuthenticationDialog is called again on each tap.
            mHolder.$(IAuthenticationDialogProvider.class, "/net_vellarex_supplydemand/provider/AuthenticationDialogProvider")
                    .getAuthenticationDialog(getContext()).show();
        }
    }

    public void setIntroduce(String message) {
        LogUtils.d("setIntroduce", message);
        // An empty or null message changes nothing, so an earlier introduction stays on screen.
        if (!TextUtils.isNull(message)) {
            // " +" removes every space, not only repeated ones, and "\\n" removes line breaks, so
            // "a b\nc" becomes "abc".
            mDes = message.replaceAll(" +", "").replaceAll("\\n", "");
            LogUtils.d("setIntroduce", mDes);
            TextView desTv = mHolder.f(R.id.tv_des, TextView.class);
            mHolder.$(R.id.tv_des).text(mDes);
            mHolder.$(R.id.v_add_introduce).visible(false);
            mHolder.$(R.id.tv_des).visible(true);
            // Posting defers the measurement until after the text view has laid out the new text;
            // before that layout pass, getLayout would not reflect mDes.
            desTv.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = desTv.getLayout();
                    int l = desTv.getLineCount();
                    // The ellipsis count of the last line is the number of characters of mDes cut
                    // off at the end.
                    int ellipsisCount = layout.getEllipsisCount(l - 1);
                    LogUtils.d("setIntroduce", mDes.length() - ellipsisCount - 2 + "--->");
                    if (ellipsisCount > 0) {
                        // The cut keeps the length minus ellipsisCount minus 2 characters, then
                        // appends three dots and the two-character label. With 100 characters and
                        // 20 ellipsized, tag is 78, the new text is 83 characters, and both spans
                        // cover indices 81 to 83, exactly the label.
                        String str = mDes.substring(0, mDes.length() - ellipsisCount - 2);
                        SpannableString spannableString = new SpannableString(str + "..." + "全部");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#AD3048"));
                        int tag = mDes.length() - ellipsisCount - 2;
                        spannableString.setSpan(colorSpan, tag + 3, tag + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The clickable span repaints the label in theme_main without an
                        // underline. Its click opens the original message, not the cleaned mDes,
                        // in the text details screen.
                        ClickableSpan contentSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ResUtils.getColor(R.color.theme_main));
                                ds.setUnderlineText(false); //去掉下划线
                            }

                            @Override
                            public void onClick(View widget) {
                                UserRouteUtils.goTextDetailsActivity(getContext(), message, "个人简介");
                            }
                        };
                        spannableString.setSpan(contentSpan, tag + 3, tag + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        LogUtils.d("setIntroduce", " spannableString " + spannableString);
                        desTv.setText(spannableString);
                        // LinkMovementMethod is what makes the ClickableSpan respond to taps;
                        // without it the label would only be colored.
                        desTv.setMovementMethod(LinkMovementMethod.getInstance());
                        desTv.setHighlightColor(Color.TRANSPARENT); //设置点击后颜色变化
                    }
                }
            });
        }
    }

    public void setData(PersonalHomePageInfo info) {
        // getUserBaseInfoVO is dereferenced without a check, so it must be non-null.
        mUserId = info.getUserBaseInfoVO().getId();
        // On the viewer's own page, the follow and fans blocks and their dividers become
        // INVISIBLE, keeping their space. On other users' pages the counts are shown and the three
        // edit controls are hidden.
        if (info.isSelf()) {
            mHolder.$(R.id.v_line).visible(View.INVISIBLE);
            mHolder.$(R.id.ll_follow).visible(View.INVISIBLE);
            mHolder.$(R.id.v_line_small).visible(View.INVISIBLE);
            mHolder.$(R.id.ll_fans).visible(View.INVISIBLE);
        } else {
            mHolder.$(R.id.ll_follow).isClickable(true);
            mHolder.$(R.id.ll_fans).isClickable(true);
            mHolder.$(R.id.tv_follow_num).text(info.getFollowCount());
            mHolder.$(R.id.tv_fans_num).text(info.getFansCount());
            mHolder.$(R.id.iv_edit).visible(false);
            mHolder.$(R.id.tv_edit).visible(false);
            mHolder.$(R.id.tv_edit_introduce).visible(false);
        }
        mHolder.$(R.id.tv_user_name).text(info.getUserBaseInfoVO().getUname());
        mHolder.$(R.id.iv_user).image(info.getUserBaseInfoVO().getUavatar());
        // An auth status of 0 shows the not-certified badge; any other value shows the certified
        // one.
        mHolder.$(R.id.iv_certify).image(info.getAuthStatus() == 0 ? R.drawable.common_ic_not_certified : R.drawable.common_ic_certified);

        // With no introduction, the owner gets the add prompt, while visitors lose the whole
        // introduction block.
        if (TextUtils.isNull(info.getUserBaseInfoVO().getIntroduction())) {
            mHolder.$(R.id.tv_des).visible(false);
            if (info.isSelf()) {
                mHolder.$(R.id.v_add_introduce).visible(true);
                UserAddJoinView userAddJoinView = mHolder.f(R.id.v_add_introduce, UserAddJoinView.class);
                userAddJoinView.setData(new UserAddJoinViewInfo(1, "+ 添加个人简介", "更快的认识您"));
            } else {
                mHolder.$(R.id.ll_introduce).visible(false);
            }
        } else {
            mHolder.$(R.id.v_add_introduce).visible(false);
            mHolder.$(R.id.tv_des).visible(true);
            setIntroduce(info.getUserBaseInfoVO().getIntroduction());
        }
        // Without an identity object, the company and position views keep whatever text they
        // already had.
        if (info.getIdentityVO() != null) {
            mHolder.$(R.id.tv_company).text(info.getIdentityVO().getUnit());
            mHolder.$(R.id.tv_company_position).text(info.getIdentityVO().getPost());
        }
    }
}
