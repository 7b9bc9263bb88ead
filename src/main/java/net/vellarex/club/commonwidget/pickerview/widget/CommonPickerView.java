/*
 * Combines up to five PickerView columns, found in the inflated layout, into one picker whose
 * visible column count, header labels and result string are set by the caller. Each column's
 * select callback records the chosen string in its mValN field and forwards it with the column's
 * 1-based index to one outer listener. getPickerVal then formats the five recorded values with the
 * format given to setReturnFormat. The constructor's init runs initLayout before initEvent,
 * because the callbacks are attached to the column views that initLayout looks up.
 */
package net.vellarex.club.commonwidget.pickerview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.pickerview.listener.CommonPickerSelectListener;

public class CommonPickerView extends FrameLayout implements IWidget<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();
    private PickerView mPv1, mPv2, mPv3, mPv4, mPv5;
    /**
     * Starts at 5; setLevel keeps it between 0 and 5.
     */
    private int mLevel = 5;
    private String mVal1, mVal2, mVal3, mVal4, mVal5;
    private List<String> mList1, mList2, mList3, mList4, mList5;
    private CommonPickerSelectListener mCommonPickerSelectListener;
    private String mValFormat;

    public CommonPickerView(Context context) {
        this(context, null);
    }

    public CommonPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void initAttr(AttributeSet attrs) {

    }

    @Override
    public void init(Object initParams) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        // Each column's callback is the only place its mValN changes, so those values stay null
        // until that column reports a selection.
        mPv1.setOnSelectListener((pickerView, selected) -> {
            mVal1 = selected;
            if (null != mCommonPickerSelectListener) {
                mCommonPickerSelectListener.onSelected(pickerView, selected, 1);
            }
        });
        mPv2.setOnSelectListener((pickerView, selected) -> {
            mVal2 = selected;
            if (null != mCommonPickerSelectListener) {
                mCommonPickerSelectListener.onSelected(pickerView, selected, 2);
            }
        });
        mPv3.setOnSelectListener((pickerView, selected) -> {
            mVal3 = selected;
            if (null != mCommonPickerSelectListener) {
                mCommonPickerSelectListener.onSelected(pickerView, selected, 3);
            }
        });
        mPv4.setOnSelectListener((pickerView, selected) -> {
            mVal4 = selected;
            if (null != mCommonPickerSelectListener) {
                mCommonPickerSelectListener.onSelected(pickerView, selected, 4);
            }
        });
        mPv5.setOnSelectListener((pickerView, selected) -> {
            mVal5 = selected;
            if (null != mCommonPickerSelectListener) {
                mCommonPickerSelectListener.onSelected(pickerView, selected, 5);
            }
        });
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.widget_picker_common, this);
    }

    @Override
    public void initLayout() {
        mPv1 = mHolder.$(R.id.pv_level_1).getView(R.id.pv_level_1);
        mPv1.setCanShowAnim(true);
        mPv2 = mHolder.$(R.id.pv_level_2).getView(R.id.pv_level_2);
        mPv2.setCanShowAnim(true);
        mPv3 = mHolder.$(R.id.pv_level_3).getView(R.id.pv_level_3);
        mPv3.setCanShowAnim(true);
        mPv4 = mHolder.$(R.id.pv_level_4).getView(R.id.pv_level_4);
        mPv4.setCanShowAnim(true);
        mPv5 = mHolder.$(R.id.pv_level_5).getView(R.id.pv_level_5);
        mPv5.setCanShowAnim(true);
    }

    @Override
    public void initData() {

    }

    public CommonPickerView setLevel(int level) {
        // A negative level is ignored and anything above 5 becomes 5; for example, level 3 makes
        // ll_level_1 to ll_level_3 visible and passes false for 4 and 5, while level 0 passes
        // false for all of them.
        if (level < 0) {
            return this;
        }
        this.mLevel = Math.min(level, 5);
        mHolder.$(R.id.ll_level_1).visible(mLevel >= 1);
        mHolder.$(R.id.ll_level_2).visible(mLevel >= 2);
        mHolder.$(R.id.ll_level_3).visible(mLevel >= 3);
        mHolder.$(R.id.ll_level_4).visible(mLevel >= 4);
        mHolder.$(R.id.ll_level_5).visible(mLevel >= 5);
        return this;
    }

    public CommonPickerView setDisplayFormat(String displayFormat) {
        // Labels are separated by '-'; a string with no '-' changes nothing, and this method only
        // ever shows labels, never hides them.
        if (TextUtils.isEmpty(displayFormat) || !displayFormat.contains("-")) {
            return this;
        }
        // String.split drops trailing empty parts: "Year-Month-Day" gives 3 labels for tv_level_1
        // to tv_level_3, while "A-B-" gives only 2; columns beyond the count keep their previous
        // label state.
        String[] displays = displayFormat.split("-");
        int size = displays.length;
        if (size >= 5) {
            mHolder.$(R.id.tv_level_5).visible(true).text(displays[4]);
        }
        if (size >= 4) {
            mHolder.$(R.id.tv_level_4).visible(true).text(displays[3]);
        }
        if (size >= 3) {
            mHolder.$(R.id.tv_level_3).visible(true).text(displays[2]);
        }
        if (size >= 2) {
            mHolder.$(R.id.tv_level_2).visible(true).text(displays[1]);
        }
        if (size >= 1) {
            mHolder.$(R.id.tv_level_1).visible(true).text(displays[0]);
        }
        return this;
    }

    public void setCommonPickerSelectListener(CommonPickerSelectListener mCommonPickerSelectListener) {
        // Only the first non-null listener is kept and later calls are ignored, while a null
        // passed first leaves the slot open.
        if (null == this.mCommonPickerSelectListener) {
            this.mCommonPickerSelectListener = mCommonPickerSelectListener;
        }
    }

    /**
     * A level outside 1 to 5 does nothing; a null or empty list is stored for that level but the
     * column is not touched, so it keeps its earlier data and selection.
     */
    public void setDataList(List<String> pvs, int level, int selected) {
        if (level == 1) {
            mList1 = pvs;
            if (null == pvs || pvs.size() <= 0) return;
            mPv1.setDataList(pvs);
            mPv1.setSelected(selected);
        } else if (level == 2) {
            mList2 = pvs;
            if (null == pvs || pvs.size() <= 0) return;
            mPv2.setDataList(pvs);
            mPv2.setSelected(selected);
        } else if (level == 3) {
            mList3 = pvs;
            if (null == pvs || pvs.size() <= 0) return;
            mPv3.setDataList(pvs);
            mPv3.setSelected(selected);
        } else if (level == 4) {
            mList4 = pvs;
            if (null == pvs || pvs.size() <= 0) return;
            mPv4.setDataList(pvs);
            mPv4.setSelected(selected);
        } else if (level == 5) {
            mList5 = pvs;
            if (null == pvs || pvs.size() <= 0) return;
            mPv5.setDataList(pvs);
            mPv5.setSelected(selected);
        }
    }

    public CommonPickerView setReturnFormat(String format) {
        this.mValFormat = format;
        return this;
    }

    public String getPickerVal() {
        // mValFormat must be set first, since String.format throws on a null format. The five
        // column values are passed in order and any the format does not use are ignored: with
        // "%s-%s" and values "2024" and "05" the result is "2024-05", and a column never selected
        // prints as "null".
        return String.format(mValFormat, mVal1, mVal2, mVal3, mVal4, mVal5);
    }

    public void onDestroy() {
        // Each column is released on its own, and the null checks let this run even if initLayout
        // never assigned the fields.
        if (null != mPv1) {
            mPv1.onDestroy();
        }
        if (null != mPv2) {
            mPv2.onDestroy();
        }
        if (null != mPv3) {
            mPv3.onDestroy();
        }
        if (null != mPv4) {
            mPv4.onDestroy();
        }
        if (null != mPv5) {
            mPv5.onDestroy();
        }
    }
}
