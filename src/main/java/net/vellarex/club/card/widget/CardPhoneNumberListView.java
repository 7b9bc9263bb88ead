/*
 * List row that binds one PhoneNumberInfo in either an edit state or a view state. In edit mode, a
 * checkbox reflects the show flag, and the registered phone is greyed and cannot be edited or
 * deleted. In view mode, the edit and delete actions follow the edit flag. All three string flags
 * count as true only when they equal "1".
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardPhoneNumberListView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PhoneNumberInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public CardPhoneNumberListView(Context context) {
        this(context, null);
    }

    public CardPhoneNumberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardPhoneNumberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_phone_number_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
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

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PhoneNumberInfo data) {
        CheckBox cbCheckbox = getHolder().f(R.id.cb_checkbox, CheckBox.class);
        //设置显示编辑状态
        cbCheckbox.setVisibility(data.isCardEdit ? View.VISIBLE : View.GONE);

        //设置显示电话
        //注册手机号不能编辑，灰色
        String registerPhone = data.isCardEdit() ? (isRegisterPhone(data.isRegisterPhone) ? ResUtils.getString(R.string.card_register_phone) : "") : isEdit(data.getEdit()) ? "" : ResUtils.getString(R.string.card_register_phone);
        // The card_register_phone label appended to the number depends on the mode. In edit mode
        // it appears only for the registered phone; in view mode it appears for any number whose
        // edit flag is not "1". Example: view mode with edit "0" shows the number plus the label
        // in black_999999.
        getHolder().$(R.id.tv_phone_number).text(data.getPhone() + registerPhone)
                .textColor(ResUtils.getColor(data.isCardEdit() ? isRegisterPhone(data.isRegisterPhone) ? R.color.gray_999999 : R.color.black_222222 : isEdit(data.getEdit()) ? R.color.black_222222 : R.color.black_999999));

        //设置编辑状态时的显示
        if (data.isCardEdit()) {//注册手机号不能删编辑
            // Registered phones lose the delete and edit icons. The checkbox state comes from the
            // show flag and is set only in this branch.
            getHolder().$(R.id.iv_delete).visible(!isRegisterPhone(data.isRegisterPhone));
            getHolder().$(R.id.tv_delete).visible(!isRegisterPhone(data.isRegisterPhone));
            getHolder().$(R.id.iv_edit).visible(!isRegisterPhone(data.isRegisterPhone));
            cbCheckbox.setChecked(isShow(data.getShow()));

        } else {//查看状态时的显示
            // Outside edit mode, the delete and edit icons appear only for numbers whose edit flag
            // is "1".
            getHolder().$(R.id.iv_delete).visible(isEdit(data.getEdit()));
            getHolder().$(R.id.tv_delete).visible(isEdit(data.getEdit()));
            getHolder().$(R.id.iv_edit).visible(isEdit(data.getEdit()));
        }
    }

    /**
     * Returns true only for "1". The TextUtils.isNull check runs first, so equals is reached only
     * for values it accepts.
     */
    private boolean isEdit(String edit) {
        return !TextUtils.isNull(edit) && edit.equals("1");
    }
    private boolean isRegisterPhone(String registerPhone) {
        return !TextUtils.isNull(registerPhone) && registerPhone.equals("1");
    }

    private boolean isShow(String show) {
        return !TextUtils.isNull(show) && show.equals("1");
    }
}
