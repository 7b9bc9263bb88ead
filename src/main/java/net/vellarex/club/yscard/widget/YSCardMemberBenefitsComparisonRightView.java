/*
 * Renders up to six frequency strings of a YSCardMemberBenefitsComparisonInfo as the right-hand
 * cells of a comparison row, with divider views between neighbours. bindTakeData stores a column
 * limit in mMaxSize. bindView hides every slot, caps the list to that limit, and reveals one text
 * slot per entry plus the divider before it. Because the limit starts at 0, rows bound before any
 * limit arrives show nothing.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardMemberBenefitsComparisonInfo;
import net.vellarex.club.yscard.R;

/**
 * 会员权益对比的右侧内容布局
 */
public class YSCardMemberBenefitsComparisonRightView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardMemberBenefitsComparisonInfo, CommonHolder>, IBindTakeData<YSCardMemberBenefitsComparisonRightView, Integer> {
    public YSCardMemberBenefitsComparisonRightView(Context context) {
        super(context);
        init(null);
    }

    public YSCardMemberBenefitsComparisonRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardMemberBenefitsComparisonRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Created before init, because field initialisers run between super() and the constructor
     * body.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_member_benefits_comparison_right, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object savedState) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, YSCardMemberBenefitsComparisonInfo info) {
        List<String> items = info.getFrequencyList();
        // Every slot and divider is hidden first, so a null or empty list leaves the row blank.
        int[] slotIds = {R.id.tv_name_right_1, R.id.tv_name_right_2, R.id.tv_name_right_3,
                R.id.tv_name_right_4, R.id.tv_name_right_5, R.id.tv_name_right_6,
                R.id.v_name_right_1, R.id.v_name_right_2, R.id.v_name_right_3,
                R.id.v_name_right_4, R.id.v_name_right_5};
        for (int slotId : slotIds) {
            getHolder().$(slotId).visible(false);
        }
        if (null == items || items.isEmpty()) {
            return;
        }
        int size = items.size();
        // Caps the entries at mMaxSize. For example, eight strings with a limit of 6 show six, and
        // three strings with a limit of 6 show slots 1 to 3 and dividers 1 and 2. Indices past 5
        // match no branch below, so a limit above six still shows at most six.
        size = size > mMaxSize ? mMaxSize : size;
        for (int i = 0; i < size; i++) {
            String text = items.get(i);
            // Null or empty entries show a dash so the column keeps its place.
            if (TextUtils.isEmpty(text)) {
                text = "-";
            }
            // Slots hidden above are made visible here for the current list only.
            if (i == 0) {
                getHolder().$(R.id.tv_name_right_1).text(text).visible(true);
            } else if (i == 1) {
                // From the second slot on, each entry also shows the divider to its left, so n
                // entries show n-1 dividers.
                getHolder().$(R.id.tv_name_right_2).text(text).visible(true);
                getHolder().$(R.id.v_name_right_1).visible(true);
            } else if (i == 2) {
                getHolder().$(R.id.tv_name_right_3).text(text).visible(true);
                getHolder().$(R.id.v_name_right_2).visible(true);
            } else if (i == 3) {
                getHolder().$(R.id.tv_name_right_4).text(text).visible(true);
                getHolder().$(R.id.v_name_right_3).visible(true);
            } else if (i == 4) {
                getHolder().$(R.id.tv_name_right_5).text(text).visible(true);
                getHolder().$(R.id.v_name_right_4).visible(true);
            } else if (i == 5) {
                getHolder().$(R.id.tv_name_right_6).text(text).visible(true);
                getHolder().$(R.id.v_name_right_5).visible(true);
            }
        }
    }

    /**
     * Defaults to 0, which makes the loop in bindView run zero times; a null from bindTakeData
     * keeps the previous value.
     */
    private int mMaxSize = 0;
    @Override
    public YSCardMemberBenefitsComparisonRightView bindTakeData(Integer integer, int position, View convertView, boolean isDataChanged) {
        if (null != integer) {
            mMaxSize = integer;
        }
        return this;
    }
}
