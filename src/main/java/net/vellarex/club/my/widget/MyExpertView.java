/*
 * The practice and litigation section, showing one vertical mixed list. MyExpertItemInfo entries
 * render through MyExpertItemView, and every other item renders through MyExpertFileView.
 * initLayout creates the adapter, attaches it with a linear manager and registers both view types.
 * setList replaces the items. Taps on the section's "more" go to MyBaseView and then to the
 * optional OnListener.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.vellarex.club.my.R;
import net.vellarex.club.my.bean.MyExpertItemInfo;

/**
 * 执业与诉讼
 */
public class MyExpertView extends MyBaseView {

    /**
     * View type ids returned by the type listener and paired with the item view classes in
     * initAdapterLayout.
     */
    public static final int Item = 1;
    public static final int File = 2;

    public MyExpertView(Context context) {
        this(context, null);
    }

    public MyExpertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyExpertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_expert, this);
    }

    @Override
    public void initLayout() {
        setNameBold();
        // The adapter must exist before initAdapterLayout, which configures this field.
        expertAdapter = new CommonAdapter<>();
        getHolder().<CommonHolder>$(R.id.rv).linearManager(true).adapter(expertAdapter);
        initAdapterLayout();
    }

    @Override
    public void initAdapterLayout() {
        expertAdapter.layout(MyExpertItemView.class, Item)
                .layout(MyExpertFileView.class, File)
                .takeData(new int[]{representativeCasePosition, caseResultsImpactPosition})
                .setOnGetItemViewTypeListener(new OnGetItemViewTypeListener() {
                    @Override
                    public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
                        // Anything that is not a MyExpertItemInfo, null included, is rendered as
                        // File.
                        if (item instanceof MyExpertItemInfo)
                            return Item;
                        else
                            return File;
                    }
                });
    }

    @Override
    protected void onMore() {
        // The base handling runs first, then the external listener if one is set.
        super.onMore();
        if (listener != null) {
            listener.onMore();
        }
    }

    protected CommonAdapter<Object> expertAdapter;

    /**
     * Returns this so calls can be chained.
     */
    public MyExpertView setList(List<Object> list) {
        expertAdapter.putItems(true, list);
        return this;
    }

    /**
     * These are read only when initAdapterLayout builds the array handed to takeData.
     */
    protected int representativeCasePosition;   // 代表案线
    protected int caseResultsImpactPosition;    // 案件结果及影响

    public void setRepresentativeCasePosition(int representativeCasePosition) {
        this.representativeCasePosition = representativeCasePosition;
    }

    public void setCaseResultsImpactPosition(int caseResultsImpactPosition) {
        this.caseResultsImpactPosition = caseResultsImpactPosition;
    }

    public interface OnListener {
        void onMore();
    }

    protected OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }
}
