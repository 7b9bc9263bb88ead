/*
 * Shows one entry of an expert's practice history. The entry has an optional title and an
 * instruction text that can be folded to two lines, plus a "more" button that opens
 * MyPersonalProfileDialog with the full title and text. bindView stores the item and calls
 * updateView. updateView sets the texts, visibility and line limit, then waits 100 ms and reads
 * the laid-out TextView to decide whether the button shows. The click listener from initEvent
 * reads the itemInfo field at click time, so the dialog shows whichever item was bound last.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;
import net.vellarex.club.my.bean.MyExpertItemInfo;
import net.vellarex.club.my.dialog.MyPersonalProfileDialog;

/**
 * 专家详情-执业与诉讼经历 - 专家履历 item
 */
public class MyExpertItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<MyExpertItemInfo, CommonHolder> {

    protected boolean isOverMaxLines;
    /**
     * Set only by bindView and read by updateView and the click listener, so bindView must run
     * before either of them.
     */
    protected MyExpertItemInfo itemInfo;

    public MyExpertItemView(Context context) {
        super(context);
        init(null);
    }

    public MyExpertItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyExpertItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_expert_item, this);
    }

    /**
     * Field initializers run after the RelativeLayout constructor returns and before init() in the
     * constructor body, so the holder exists when initEvent looks views up.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        // itemInfo is read when the button is tapped, not when the listener is registered, so this
        // one listener serves every item later bound to a recycled view.
        getHolder().<CommonHolder>$(R.id.tv_more).listener((View.OnClickListener) v -> getHolder().$(MyPersonalProfileDialog.class).setTitle2(itemInfo.title).setInstruction(itemInfo.instruction).show());
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View posView, int type, MyExpertItemInfo itemInfo) {
        this.itemInfo = itemInfo;
        updateView();
    }

    public void updateView() {
        // Folded items are capped at two lines; unfolded ones get no effective limit.
        int maxLines = itemInfo.foldInstruction ? 2 : Integer.MAX_VALUE;

        String instruction = itemInfo.instruction;
        boolean textVisible = !TextUtils.isEmpty(instruction);

        getHolder().<CommonHolder>$(R.id.tv_title).text(itemInfo.title);
        getHolder().<CommonHolder>$(R.id.tv_title).visible(itemInfo.showTitle);

        getHolder().<CommonHolder>$(R.id.tv_instruction).text(instruction);
        getHolder().<CommonHolder>$(R.id.tv_instruction).visible(textVisible);
        getHolder().<CommonHolder>$(R.id.tv_instruction).maxLines(maxLines);

        // Waits so the TextView has laid out the new text and line limit before getLayout and
        // getLineCount are read. A fixed 100 ms wait is not tied to a layout pass.
        postDelayed(() -> {

            TextView tvInstruction = getHolder().f(R.id.tv_instruction, TextView.class);
            boolean over2 = isTextTruncated(tvInstruction);
            boolean twoLines = tvInstruction.getLineCount() == 2;
            // For example, a folded 5-line text lays out as 2 lines whose first line ends before
            // the text does, so the button shows. A one-line text ends on line one, so the button
            // stays hidden, as it does for any unfolded item.
            boolean moreVisible = itemInfo.foldInstruction && textVisible && over2 && twoLines;

            getHolder().<CommonHolder>$(R.id.tv_more).visible(moreVisible);
        }, 100);
    }

    /**
     * Returns false when the view has no layout yet. Otherwise it is true when the text continues
     * past the first displayed line.
     */
    public boolean isTextTruncated(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        return layout.getLineEnd(0) < textView.getText().length();
    }
}
