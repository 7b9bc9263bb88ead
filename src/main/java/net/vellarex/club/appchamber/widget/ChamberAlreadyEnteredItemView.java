/*
 * Shows a joined chamber in the invite list: its avatar, name, contact name and phone, and task
 * progress as completed over total. initLayout sets the fixed key labels once at construction, and
 * bindView fills the values per item. The progress text gets its first character coloured grey
 * when all tasks are done and in the theme colour otherwise, and the pass icon is visible only in
 * the done case. When a chamber has no logo, a default avatar is picked at random and saved on the
 * item so later binds reuse it.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberInviteListInfo;

/**
 * 已入驻商会列表项
 */

public class ChamberAlreadyEnteredItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberInviteListInfo.InviteListInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public ChamberAlreadyEnteredItemView(Context context) {
        this(context, null);
    }

    public ChamberAlreadyEnteredItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberAlreadyEnteredItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object initObj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Key labels are the same for every row, so they are set once here and bindView only
        // supplies values; each key gets a full-width colon appended.
        getHolder().f(R.id.ittv_contacts, ImageTwoTextView.class).setKey(ResUtils.getString(R.string.chamber_contacts_name) + "：");
        getHolder().f(R.id.ittv_phone, ImageTwoTextView.class).setKey(ResUtils.getString(R.string.chamber_contacts_phone) + "：");
        getHolder().f(R.id.ittv_finish_step, ImageTwoTextView.class).setKey(ResUtils.getString(R.string.chamber_enter_status_2) + "：");
    }


    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {

    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_alread_entered_item, this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ChamberInviteListInfo.InviteListInfo data) {
        ChamberInviteListInfo.ChamberInfo chamberInfo = data.getChamberInfo();
        String textInfo = String.format(ResUtils.getString(R.string.chamber_task_progress), data.getCompleteTaskNum(), data.getTotalTaskNum());
        // Both counts are converted to numbers before comparing, so "5" and "5" mark the row
        // finished while "3" and "5" do not.
        if (TextUtils.strToNumber(data.getCompleteTaskNum()) == TextUtils.strToNumber(data.getTotalTaskNum())) {
            getHolder().f(R.id.ittv_finish_step, ImageTwoTextView.class).setValue(setPartialTextColor(textInfo, ResUtils.getColor(R.color.black_999999)));
            getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.chamber_ic_enter_pass)).visible(true);
        } else {
            getHolder().f(R.id.ittv_finish_step, ImageTwoTextView.class).setValue(setPartialTextColor(textInfo, ResUtils.getColor(R.color.theme_main)));
            // The pass icon is still assigned but hidden, so a recycled row that was finished does
            // not keep a visible icon.
            getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.chamber_ic_enter_pass)).visible(false);
        }
        if (chamberInfo != null) {
            //头像
            getHolder().$(R.id.iv_header_bg).image(TextUtils.isNull(chamberInfo.getLogo()) ? ResUtils.getDrawable(R.drawable.common_ic_default_head) : chamberInfo.getLogo());

            //商会名称
            getHolder().$(R.id.tv_chamber_name).text(chamberInfo.getName());
            //联系人姓名

            getHolder().f(R.id.ittv_contacts, ImageTwoTextView.class).setValue(chamberInfo.getContactName());
            //联系人电话
            getHolder().f(R.id.ittv_phone, ImageTwoTextView.class).setValue(chamberInfo.getContactPhone());

            // This block decides the final header image and replaces the one set just above: a
            // non-empty logo string is loaded as given, otherwise a stored or newly chosen default
            // drawable is used.
            String logoUrl = chamberInfo.getLogo();
            if (android.text.TextUtils.isEmpty(logoUrl)) {
                Integer res = chamberInfo.getCustomAvatar();
                if (res == null) {

                    // nextInt(3) yields 0, 1 or 2, one per default head, and the result is written
                    // back through setCustomAvatar so the same item keeps the same avatar when it
                    // is rebound while scrolling.
                    switch (new Random().nextInt(3)) {
                        case 0:
                            res = R.drawable.common_ic_chamber_default_head_1;
                            break;
                        case 1:
                            res = R.drawable.common_ic_chamber_default_head_2;
                            break;
                        case 2:
                            res = R.drawable.common_ic_chamber_default_head_3;
                            break;
                        default:
                            res = R.drawable.common_ic_chamber_default_head_1;
                            break;
                    }
                    chamberInfo.setCustomAvatar(res);
                }
                getHolder().$(R.id.iv_header_bg).image(ResUtils.getDrawable(res));

            } else {
                getHolder().$(R.id.iv_header_bg).image(logoUrl);
            }
        }

    }

    /**
     * Colours only the span from index 0 to 1, which is the first character; the input needs at
     * least one character for setSpan to accept that range.
     */
    public SpannableString setPartialTextColor(String string, int color) {
        SpannableString spanStr = new SpannableString(string);
        ForegroundColorSpan businessCardColor = new ForegroundColorSpan(color);
        spanStr.setSpan(businessCardColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
