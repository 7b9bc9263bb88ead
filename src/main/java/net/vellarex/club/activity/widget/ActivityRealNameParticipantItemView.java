/*
 * Renders one real-name participant row. bindView shows the name and a masked identity number, or
 * the phone when no number exists, and draws the selection icon from showStatus. In edit mode it
 * also shows the delete and select controls. A phone field appears only for a selected participant
 * without a form, while editing. The bound item is kept in mItem so the phone field's text watcher
 * can write edits back into it. The help icon opens a PhonePopWindow near the phone label.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonwidget.dialog.PhonePopWindow;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * @desc: 实名制参与人项目的自定义视图
 */
public class ActivityRealNameParticipantItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityRealNameParticipantInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * The last bound item, which the text watcher writes into; it stays null until the first
     * bindView.
     */
    private ActivityRealNameParticipantInfo mItem;

    public ActivityRealNameParticipantItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityRealNameParticipantItemView(Context context) {
        this(context, null);
    }

    public ActivityRealNameParticipantItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.activity_widget_real_name_participant_item, this);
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
        // Clicks on the help icon reach onClick.
        getHolder().$(R.id.iv_phone_question).listener(this);

        //当 edit text 内容变化时，在编辑状态下直接更新 bean 里的手机号
        getHolder().f(R.id.et_phone, EditText.class).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typed text is written back only in edit mode; otherwise it stays in the view.
                // The setText call in bindView also fires this method and writes the value it just
                // set back into the item.
                if (mItem.isEdit()){
                    LogUtils.d(this, "onTextChanged-charSequence->" + charSequence);
                    mItem.setPhone(charSequence.toString());
                    LogUtils.d(this, "mItem.getPhone->" + mItem.getPhone());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_phone_question == v.getId()) {
            // The popup is placed relative to tv_phone's screen position: x is the label's left
            // edge plus 27dp and y is its top minus 70dp. NO_GRAVITY makes these absolute screen
            // coordinates, so the popup sits above and to the right of the label.
            TextView tv = getHolder().f(R.id.tv_phone, TextView.class);
            int[] location = new int[2];
            tv.getLocationOnScreen(location);
            getHolder().$(PhonePopWindow.class).showAtLocation(tv, Gravity.NO_GRAVITY,
                    (int) (location[0] + ResUtils.dpToPx(27)),
                    location[1] - (int) ResUtils.dpToPx(70));
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityRealNameParticipantInfo item) {
        mItem = item;
        getHolder().$(R.id.tv_name).text(item.getName());

        // Masking keeps the first 2 and last 4 characters. For example, "AB34567890" becomes
        // "AB************7890".
        String identityNumber = item.getIdentityNumber();
        String startOfNumber = TextUtils.isNull(identityNumber) || identityNumber.length() < 2 ? "" : identityNumber.substring(0,2);
        // The end part needs at least 6 characters, so a number of length 2 to 5 masks to "".
        String endOfNumber = TextUtils.isNull(identityNumber) || identityNumber.length() < 6 ? "" : identityNumber.substring(identityNumber.length() - 4);
        // With no identity number but a phone, the phone is shown unmasked; with neither, the text
        // is "".
        String ID = TextUtils.isNull(identityNumber) && !TextUtils.isNull(item.getPhone()) ? item.getPhone() : (TextUtils.isNull(startOfNumber) || TextUtils.isNull(endOfNumber) ? "" : startOfNumber + "************" + endOfNumber);
        getHolder().$(R.id.tv_id).text(ID);

        // Status 0 and 1 are operable, unselected and selected, at full opacity; 2 and 3 are
        // greyed to 0.4 alpha. Any other value leaves the icon and alpha as the previous bind set
        // them.
        int status = item.getShowStatus();
        if(0 == status) {
            //未选中，可操作
            getHolder().$(R.id.iv_select).image(R.drawable.activity_ic_real_name_participant_un_select);
            getHolder().f(R.id.iv_select).setAlpha(1f);
        } else if(1 == status) {
            //选中，可操作
            getHolder().$(R.id.iv_select).image(R.drawable.activity_ic_real_name_participant_selected);
            getHolder().f(R.id.iv_select).setAlpha(1f);
        } else if(2 == status) {
            //选中，灰色，不可操作
            getHolder().$(R.id.iv_select).image(R.drawable.activity_ic_real_name_participant_selected);
            getHolder().f(R.id.iv_select).setAlpha(0.4f);
        } else if(3 == status) {
            //未选中，灰色，不可操作
            getHolder().$(R.id.iv_select).image(R.drawable.activity_ic_real_name_participant_un_select);
            getHolder().f(R.id.iv_select).setAlpha(0.4f);
        }
        LogUtils.d(this,"item.isEdit()->" +item.isEdit());
        // Delete and select controls show only in edit mode.
        getHolder().$(R.id.iv_delete).visible(item.isEdit());
        getHolder().$(R.id.iv_select).visible(item.isEdit());


        // The phone field shows only when all three hold: status 1, no form, and edit mode.
        boolean isShowPhone = status == 1 && !item.isHasForm() && item.isEdit();// 如果已经选定报名人中的某一个人了才显示电话号码
        LogUtils.d(this,"isShowPhone->" +isShowPhone);
        // In edit mode a hidden phone field clears the item's phone; outside edit mode the phone
        // is left as it is.
        if (!isShowPhone && item.isEdit()){//当不显示 和编辑状态，将phone清空
            mItem.setPhone("");
        }
        LogUtils.d(this,"mItem.getPhone->" + mItem.getPhone()+", item.getPhone()->" + item.getPhone());
        // Set after the possible clearing, so a hidden field in edit mode holds "".
        getHolder().f(R.id.et_phone, EditText.class).setText(item.getPhone());
        getHolder().$(R.id.rl_phone).visible(isShowPhone);
    }
}
