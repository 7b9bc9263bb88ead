/*
 * Draws one file row in an expert file list: an icon chosen from the file URL, the file name, a
 * bottom divider and an optional delete button. The adapter first passes section start positions
 * through bindTakeData, and then bindView stores the file and decides whether the divider is shown
 * and how far it sits from the row above. Tapping the row opens the file URL through FileUtils.
 * The delete icon passes the bound file to the listener.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonysh.utils.FileUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.data.MyResources;

public class MyExpertFileView extends RelativeLayout implements IView<WidgetHolder>, IBindView2<MyExpertDetailInfo.File, CommonHolder>, IBindTakeData<CommonHolder, int[]> {
    /**
     * Assigned during field initialization, before the constructor body calls init.
     */
    private final WidgetHolder mHolder = getHolder();
    private MyExpertDetailInfo.File mFile;
    private MyExpertFileView.OnListener mListener;

    // 代表性案例的position
    protected int representativeCasePosition;
    // 案例效果和影响的position
    protected int caseResultsImpactPosition;

    public MyExpertFileView(Context context) {
        super(context);
        init(null);
    }

    public MyExpertFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyExpertFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_expert_file, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Here event wiring runs after initData, unlike the edit views; both initLayout and
        // initData are empty.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() { }

    @Override
    public void initEvent() {
        // The activity is captured once, when the row is built, not when it is clicked, and it
        // must be a BaseActivity for the cast to succeed.
        BaseActivity activity = (BaseActivity) ActivityUtils.getCurrent();
        // 打开远程文件
        setOnClickListener(v -> FileUtils.openRemoteFile(activity, mFile.url));
        // 删除文件
        getHolder().$(R.id.iv_delete).listener((View.OnClickListener) v -> deleteFile());
    }

    @Override
    public void initData() { }

    @Override
    public CommonHolder bindTakeData(int[] positions, int outItemViewType, View itemView, boolean isItem) {
        // positions must have at least two entries: index 0 is the representative section start
        // and index 1 is the case results start; this method always returns null.
        this.representativeCasePosition = positions[0];
        this.caseResultsImpactPosition = positions[1];
        return null;
    }

    @Override
    public void bindView(CommonHolder holder, int outItemViewType, View outItemView, int position, MyExpertDetailInfo.File file, int size) {
        this.mFile = file;
        // Example: with size 5 and caseResultsImpactPosition 3, row 2 hides its divider with a
        // 16dp margin, row 4 hides it with a 0 margin, and row 0 shows it with a 16dp margin.
        boolean lastFile = position == size - 1;
        // This is true for the row just before the case results section starts; when that position
        // is 0, no row matches.
        boolean lastItemInModule = position == caseResultsImpactPosition - 1;
        // 列表的最后一个元素或案例效果和影响模块前的最后一个元素
        boolean lastItemInRV = lastFile || lastItemInModule;
        int spiltLineVisibility = lastItemInRV ? View.INVISIBLE : View.VISIBLE;
        int spiltLineTop = lastFile ? 0 : 16;
        // The icon depends only on the URL, not on the file name.
        int iconId = MyResources.filterExpertFileIconRes(file.url);
        // ---------------------------------------- 修改UI -----------------------------------------
        getHolder().$(R.id.iv_file_type).image(iconId);
        getHolder().$(R.id.tv_file_name).text(file.name);
        getHolder().$(R.id.v_bottom_line).visible(spiltLineVisibility);
        getHolder().$(R.id.v_bottom_line).marginTopDp(spiltLineTop);
    }

    // ---------------------------------------- 删除文件 ----------------------------------------------
    private void deleteFile() {
        // With no listener set, the tap does nothing.
        if (mListener != null) mListener.onDelete(mFile);
    }
    // ---------------------------------------- 显示删除按钮 --------------------------------------------
    public void showDeteleView() {
        // Nothing in this class hides the button again once it has been shown.
        getHolder().$(R.id.iv_delete).visible(true);
    }
    // ---------------------------------------- Listener -----------------------------------------------

    public void setOnListener(MyExpertFileView.OnListener listener) {
        this.mListener = listener;
    }

    public interface OnListener {
        void onDelete(MyExpertDetailInfo.File file);
    }

}
