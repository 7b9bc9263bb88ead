/*
 * Builds a numeric keypad from an inflated layout, styles its keys from XML attributes and reports
 * each tap to one listener. Every constructor ends in init, which reads attributes into a
 * NumberKeyboardViewInfo, applies them through the update methods, then binds clicks, in that
 * order because each later step reads what the earlier one stored. A click becomes a position in
 * the active key-id array, and that position indexes the NumberInputs code and text tables.
 * Whether a confirm key is shown decides which delete view appears and which id array is used for
 * both binding and lookup.
 */
package net.kd.functionwidget.number.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baseutils.utils.DataUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.constantdata.data.NumberInputs;
import net.kd.functionwidget.R;
import net.kd.functionwidget.number.bean.NumberKeyboardViewInfo;
import net.kd.functionwidget.number.bean.NumberResultInfo;
import net.kd.functionwidget.number.listener.OnNumberKeyboardListener;

public class NumberKeyboardView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener{

    /**
     * Divider views shown or hidden together by the single showKeyDivideLine flag.
     */
    private static final int[] Divide_Line_Ids = new int[]{
            //--水平线
            R.id.include_line_horizontal_1_2_3_top,
            R.id.include_line_horizontal_1_2_3_bottom,
            R.id.include_line_horizontal_4_5_6_bottom,
            R.id.include_line_horizontal_7_8_9_bottom,
            R.id.include_line_vertical_3_6_9_right,
            R.id.include_line_horizontal_dot_0_delete_bottom,
            //--垂直线
            R.id.include_line_vertical_1_2_between,
            R.id.include_line_vertical_2_3_between,
            R.id.include_line_vertical_4_5_between,
            R.id.include_line_vertical_5_6_between,
            R.id.include_line_vertical_7_8_between,
            R.id.include_line_vertical_8_9_between,
            R.id.include_line_vertical_dot_0_between,
            R.id.include_line_vertical_0_delete_between,
    };

    /**
     * Keys that get the number styling (digits and dot); the delete and confirm views are styled
     * by their own update methods.
     */
    private static final int[] Number_Key_Ids = new int[]{
            R.id.tv_code_0,
            R.id.tv_code_1,
            R.id.tv_code_2,
            R.id.tv_code_3,
            R.id.tv_code_4,
            R.id.tv_code_5,
            R.id.tv_code_6,
            R.id.tv_code_7,
            R.id.tv_code_8,
            R.id.tv_code_9,
            R.id.tv_code_dot
    };

    /**
     * Key ids used when no confirm key is shown; the position is the index into NumberInputs.Codes
     * and Code_Texts, so digit n sits at n, the dot at 10 and iv_code_del at 11.
     */
    private static final int[] No_Confirm_Key_Ids = new int[]{
            R.id.tv_code_0,
            R.id.tv_code_1,
            R.id.tv_code_2,
            R.id.tv_code_3,
            R.id.tv_code_4,
            R.id.tv_code_5,
            R.id.tv_code_6,
            R.id.tv_code_7,
            R.id.tv_code_8,
            R.id.tv_code_9,
            R.id.tv_code_dot,
            R.id.iv_code_del
    };

    /**
     * Counterpart used with a confirm key: the first eleven entries match No_Confirm_Key_Ids,
     * iv_code_del_confirm takes 11 and tv_code_confirm 12, so either delete view sends the same
     * code. Reordering either array changes what each key sends.
     */
    private static final int[] All_Key_Ids = new int[]{
            R.id.tv_code_0,
            R.id.tv_code_1,
            R.id.tv_code_2,
            R.id.tv_code_3,
            R.id.tv_code_4,
            R.id.tv_code_5,
            R.id.tv_code_6,
            R.id.tv_code_7,
            R.id.tv_code_8,
            R.id.tv_code_9,
            R.id.tv_code_dot,
            R.id.iv_code_del_confirm,
            R.id.tv_code_confirm
    };

    /**
     * Field initializers run after the LinearLayout constructor returns and before init, so the
     * holder exists when the layout steps use it.
     */
    private WidgetHolder mHolder = getHolder();
    /**
     * Filled by initAttr; every update method and the key-id choice read from it.
     */
    private NumberKeyboardViewInfo mViewInfo = new NumberKeyboardViewInfo();
    /**
     * Stays null until setOnNumberKeyboardListener is called; onClick drops taps until then.
     */
    private OnNumberKeyboardListener mListener;

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one-argument constructor reaches here with a null AttributeSet, which init passes on
        // to initAttr.
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the keyboard layout with this view as the container.
        return WidgetHolder.initRootView(R.layout.function_number_widget_number_keyboard, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object initObj) {
        // Order matters: initLayout and initEvent read mViewInfo, which initAttr fills, and
        // initEvent picks its ids from showConfirmKey.
        initAttr((AttributeSet)initObj);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.NumberKeyboardView);
        int keyboardType = attributes.getInteger(R.styleable.NumberKeyboardView_nkv_keyBoardType, 0);
        boolean showKeyDivideLine = attributes.getBoolean(R.styleable.NumberKeyboardView_nkv_showKeyDivideLine, true);
        // Most attributes fall back to -666 when absent; the value is stored as is, and each
        // update step hands ViewInfo.hasSetAttribute of that value to the holder call alongside
        // it.
        int keyHeight = (int)attributes.getDimension(R.styleable.NumberKeyboardView_nkv_keyHeight, -666);
        int keyMargin = (int)attributes.getDimension(R.styleable.NumberKeyboardView_nkv_keyMargin, -666);
        int deleteKeyIcon = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_deleteKeyIcon, R.drawable.function_number_ic_dark_delete);
        int deleteKeyBgDrawable = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_deleteKeyBgDrawable, -666);
        int deleteKeyBgColor = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_deleteKeyBgColor, -666);
        int numberKeyBgDrawable = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_numberKeyBgDrawable, -666);
        int numberKeyBgColor = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_numberKeyBgColor, -666);
        int numberKeyTextColor = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_numberKeyTextColor, -666);
        float numberKeyTextSize = attributes.getDimension(R.styleable.NumberKeyboardView_nkv_numberKeyTextSize, -666);
        boolean showConfirmKey = attributes.getBoolean(R.styleable.NumberKeyboardView_nkv_showConfirmKey, false);
        int confirmKeyText = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_confirmKeyText, -666);
        float confirmKeyTextSize = attributes.getDimension(R.styleable.NumberKeyboardView_nkv_confirmKeyTextSize, -666);
        int confirmKeyTextColor = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_confirmKeyTextColor, -666);
        int confirmKeyBgColor = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_confirmKeyBgColor, -666);
        int confirmKeyBgDrawable = attributes.getResourceId(R.styleable.NumberKeyboardView_nkv_confirmKeyBgDrawable, -666);

        mViewInfo.keyHeight = keyHeight;
        mViewInfo.keyMargin = keyMargin;
        mViewInfo.keyboardType = keyboardType;
        mViewInfo.showKeyDivideLine = showKeyDivideLine;
        mViewInfo.deleteKeyIcon = deleteKeyIcon;
        mViewInfo.deleteKeyBg = ViewInfoUtils.drawableOrColorRes(deleteKeyBgDrawable, deleteKeyBgColor);
        mViewInfo.numberKeyBg = ViewInfoUtils.drawableOrColorRes(numberKeyBgDrawable, numberKeyBgColor);
        mViewInfo.numberKeyTextColor = numberKeyTextColor;
        // getDimension yields pixels, so the size is converted with pxTodp before it is stored for
        // the later textSize call.
        mViewInfo.numberKeyTextSize = ViewInfoUtils.pxTodp(numberKeyTextSize);
        mViewInfo.showConfirmKey = showConfirmKey;
        mViewInfo.confirmKeyText = confirmKeyText;
        mViewInfo.confirmKeyTextSize = ViewInfoUtils.pxTodp(confirmKeyTextSize);
        mViewInfo.confirmKeyTextColor = confirmKeyTextColor;
        mViewInfo.confirmKeyBg = ViewInfoUtils.drawableOrColorRes(confirmKeyBgColor, confirmKeyBgDrawable);
    }

    @Override
    public void initLayout() {
        updateDivideLineView();
        updateDeleteKeyView();
        updateNumberKeyView();
        updateConfirmKeyView();
    }

    @Override
    public void initEvent() {
        // Binding uses the id set chosen by showConfirmKey at this moment, so only the delete and
        // confirm views in that set receive clicks.
        for(int id : getKeyIds()){
            getHolder().$(id).listener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if(mListener != null && v != null){
            // Example: with a confirm key, tapping tv_code_confirm gives index 12 and sends
            // Codes[12] with Code_Texts[12]; tapping tv_code_7 gives 7 in either mode, and either
            // delete view gives 11.
            int index = DataUtils.indexOf(v.getId(), getKeyIds());
            // the dot key only counts on a decimals keyboard
            if(!mViewInfo.isInputTypeDecimals() && v.getId() == R.id.tv_code_dot){
                return;
            }
            mListener.onKeyboardEvent(new NumberResultInfo(NumberInputs.Codes[index], NumberInputs.Code_Texts[index]));
        }
    }

    //****************************** 更新 ******************************//

    public void updateDivideLineView(){
        for(int i = 0; i< Divide_Line_Ids.length; i++){
            // Every divider follows the same flag, so lines cannot be shown one by one.
            getHolder().$(Divide_Line_Ids[i]).visible(mViewInfo.showKeyDivideLine);
        }
    }

    public void updateDeleteKeyView(){
        // Exactly one delete view is visible: iv_code_del without a confirm key,
        // iv_code_del_confirm with one; both get the same height, margin, icon and background, so
        // switching modes keeps the look.
        getHolder().$(R.id.iv_code_del).visible(!mViewInfo.showConfirmKey);
        getHolder().$(R.id.iv_code_del).heightPx(ViewInfo.hasSetAttribute(mViewInfo.keyHeight), mViewInfo.keyHeight);
        getHolder().$(R.id.iv_code_del).marginPx(ViewInfo.hasSetAttribute(mViewInfo.keyMargin), mViewInfo.keyMargin);
        getHolder().$(R.id.iv_code_del).image(ViewInfo.hasSetAttribute(mViewInfo.deleteKeyIcon), mViewInfo.deleteKeyIcon);
        getHolder().$(R.id.iv_code_del).bgRes(ViewInfo.hasSetAttribute(mViewInfo.deleteKeyBg), (int)mViewInfo.deleteKeyBg);
        getHolder().$(R.id.iv_code_del_confirm).visible(mViewInfo.showConfirmKey);
        getHolder().$(R.id.iv_code_del_confirm).heightPx(ViewInfo.hasSetAttribute(mViewInfo.keyHeight), mViewInfo.keyHeight);
        getHolder().$(R.id.iv_code_del_confirm).marginPx(ViewInfo.hasSetAttribute(mViewInfo.keyMargin), mViewInfo.keyMargin);
        getHolder().$(R.id.iv_code_del_confirm).image(ViewInfo.hasSetAttribute(mViewInfo.deleteKeyIcon), mViewInfo.deleteKeyIcon);
        getHolder().$(R.id.iv_code_del_confirm).bgRes(ViewInfo.hasSetAttribute(mViewInfo.deleteKeyBg), (int)mViewInfo.deleteKeyBg);
    }

    public void updateNumberKeyView(){
        // The holder view shares the confirm key's visibility. Below, INVISIBLE rather than GONE
        // keeps the dot's slot in the layout, so the 0 and delete keys keep their positions on an
        // integer keyboard.
        getHolder().$(R.id.tv_code_number_holder).visible(mViewInfo.showConfirmKey);
        //--小数点是否显示
        getHolder().$(R.id.tv_code_dot).visible(mViewInfo.isInputTypeDecimals() ? View.VISIBLE : View.INVISIBLE);
        // The dot gets the number styling even while hidden, so it already matches when shown.
        for(int id : Number_Key_Ids){
            //--高度、边距
            getHolder().$(id).heightPx(ViewInfo.hasSetAttribute(mViewInfo.keyHeight), mViewInfo.keyHeight);
            getHolder().$(id).marginPx(ViewInfo.hasSetAttribute(mViewInfo.keyMargin), mViewInfo.keyMargin);
            //--字体颜色、大小
            getHolder().$(id).textColorRes(ViewInfo.hasSetAttribute(mViewInfo.numberKeyTextColor), mViewInfo.numberKeyTextColor);
            getHolder().$(id).textSize(ViewInfo.hasSetAttribute(mViewInfo.numberKeyTextSize), mViewInfo.numberKeyTextSize);
            //--背景
            getHolder().$(id).bgRes(ViewInfo.hasSetAttribute(mViewInfo.numberKeyBg), (int)mViewInfo.numberKeyBg);
        }
    }

    public void updateConfirmKeyView(){
        // Only visibility, text, text color, size, background and margin come from the attributes
        // here; the confirm key's height is left to the layout.
        getHolder().$(R.id.tv_code_confirm).visible(mViewInfo.showConfirmKey);
        getHolder().$(R.id.tv_code_confirm).text(ViewInfo.hasSetAttribute(mViewInfo.confirmKeyText), mViewInfo.confirmKeyText);
        getHolder().$(R.id.tv_code_confirm).textColorRes(ViewInfo.hasSetAttribute(mViewInfo.confirmKeyTextColor), mViewInfo.confirmKeyTextColor);
        getHolder().$(R.id.tv_code_confirm).textSize(ViewInfo.hasSetAttribute(mViewInfo.confirmKeyTextSize), mViewInfo.confirmKeyTextSize);
        getHolder().$(R.id.tv_code_confirm).bgRes(ViewInfo.hasSetAttribute(mViewInfo.confirmKeyBg), (int)mViewInfo.confirmKeyBg);
        getHolder().$(R.id.tv_code_confirm).marginPx(ViewInfo.hasSetAttribute(mViewInfo.keyMargin), mViewInfo.keyMargin);
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener listener){
        // Replaces any earlier listener; passing null silences clicks again, since onClick checks
        // it on each tap.
        mListener = listener;
    }

    //****************************** 私有 ******************************//

    private int[] getKeyIds(){
        // The same choice drives both binding in initEvent and index lookup in onClick, so both
        // must see the same showConfirmKey.
        return mViewInfo.showConfirmKey ? All_Key_Ids : No_Confirm_Key_Ids;
    }

}
