/*
 * A floating inspector panel with three tabs: environment selection, the current page's location
 * stack, and a browsable tree of the views on the top page. All panel state lives in one shared
 * InspectorViewInfo. The tab, fold, selection and mode handlers change that state first and then
 * repaint the widgets it affects. Location data is polled: startRefreshLoc rebuilds the list of
 * activity, visible fragments and showing dialogs, then posts a delayed message whose handler
 * calls startRefreshLoc again, so destroy must run to end the cycle. updateViewOfView builds the
 * view tree from the top page's root view and updateViewOnViewChange draws it, while the owner
 * hears confirm, close and fold events through OnListener.
 */
package net.kd.appinspector.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.dialog.BaseDialog;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appinspector.R;
import net.kd.appinspector.adapter.EnvAdapter;
import net.kd.appinspector.bean.EnvInfo;
import net.kd.appinspector.bean.InspectorViewInfo;
import net.kd.appinspector.bean.LocationInfo;
import net.kd.appinspector.bean.ViewInfo;
import net.kd.appinspector.data.InspectorResources;
import net.kd.appinspector.data.Inspectors;
import net.kd.appinspector.utils.InspectorDataUtils;
import net.kd.appinspector.utils.InspectorViewUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ClipboardUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseutils.utils.ViewExposeUtils;

public class InspectorView extends FrameLayout {
    /**
     * Holds the tab, fold, mode, environment, location and view selections. The same instance is
     * handed to EnvAdapter in init, so the grid reads the selection that this class writes.
     */
    protected InspectorViewInfo viewInfo = new InspectorViewInfo();

    protected OnListener listener;

    protected LinearLayout rootLL;

    protected ImageView findViewIV;
    protected ImageView closeIV;

    protected View topHolderV;
    protected TextView titleTV;
    protected ImageView foldIV;

    private LinearLayout tabLL;
    protected TextView envTabTV;
    protected TextView locTabTV;
    protected TextView viewTabTV;

    protected EnvAdapter envAdapter;

    protected LinearLayout envDetailLL;
    protected TextView currentEnvTV;
    protected TextView oriEnvTV;
    protected TextView selectedEnvTV;

    protected RecyclerView envRV;

    protected LinearLayout locLL;
    /**
     * Seven location rows filled in init; row i shows entry i of the location list, and clicking
     * it selects position i.
     */
    protected List<TextView> locTVList = new ArrayList<>();

    protected LinearLayout locDetailLL;

    protected TextView pageTypeTV;
    protected TextView pagePackageTV;
    protected TextView pageClassNameTV;
    protected TextView pageHashCodeTV;

    protected TextView intentTV;
    protected TextView schemeTV;
    protected TextView schemeUriTV;

    protected TextView resultCodeTV;
    protected TextView requestCodeTV;
    protected TextView resultDataTV;

    protected TextView argumentsTV;

    protected LinearLayout viewLL;
    protected ImageView viewIV;

    protected LinearLayout childViewLL;

    protected LinearLayout viewDetailLL;

    protected TextView parentClassNameTV;
    protected TextView childCountTV;
    protected TextView extendClassNameTV;

    protected TextView viewTypeTV;
    protected TextView viewPageTV;
    protected TextView viewClassNameTV;
    protected TextView viewHashCodeTV;
    protected TextView viewIdTV;

    /**
     * Button bar whose weightSum is set to 3 or 2 to match how many buttons the current tab and
     * mode show.
     */
    protected LinearLayout bottomLL;

    TextView resetTV;
    TextView confirmTV;
    TextView copyTV;
    TextView switchModeTV;
    TextView refreshViewTV;
    TextView returnParentViewTV;

    public InspectorView(Context context) {
        super(context);
        init();
    }

    public InspectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InspectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Inflating into this attaches the layout as a child, so each findViewById below depends
        // on running after it.
        inflate(getContext(), R.layout.app_inspector_widget, this);

        rootLL = (LinearLayout) findViewById(R.id.ll_root);

        findViewIV = (ImageView) findViewById(R.id.iv_find_view);
        closeIV = (ImageView) findViewById(R.id.iv_close);
        // The close button always reports isManual as true.
        closeIV.setOnClickListener(v -> {
            if (null != listener) {
                listener.onClose(true);
            }
        });

        topHolderV = findViewById(R.id.v_top_holder);
        titleTV = (TextView) findViewById(R.id.tv_title);
        foldIV = (ImageView) findViewById(R.id.iv_fold);
        foldIV.setOnClickListener(v -> onClickFold());

        tabLL = (LinearLayout) findViewById(R.id.ll_tab);
        envTabTV = (TextView) findViewById(R.id.tv_tab_env);
        locTabTV = (TextView) findViewById(R.id.tv_tab_location);
        viewTabTV = (TextView) findViewById(R.id.tv_tab_view);

        // Positions 0, 1 and 2 are stored through updateViewOnTabSelected and decide which tab
        // body and which bottom buttons appear.
        envTabTV.setOnClickListener(v -> updateViewOnTabSelected(0));
        locTabTV.setOnClickListener(v -> updateViewOnTabSelected(1));
        viewTabTV.setOnClickListener(v -> updateViewOnTabSelected(2));

        envAdapter = new EnvAdapter();
        envAdapter.setContext(getContext());
        envAdapter.setOnItemClickListener((v, position, item) -> updateViewOnSelect(position));
        envAdapter.setInspectorViewInfo(viewInfo);
        envRV = (RecyclerView) findViewById(R.id.rv_env);
        // Environments are laid out four per row.
        envRV.setLayoutManager(new GridLayoutManager(getContext(), 4));
        envRV.setAdapter(envAdapter);

        envDetailLL = (LinearLayout) findViewById(R.id.ll_env_detail);
        currentEnvTV = (TextView) findViewById(R.id.tv_current_env);
        oriEnvTV = (TextView) findViewById(R.id.tv_ori_env);
        selectedEnvTV = (TextView) findViewById(R.id.tv_selected_env);

        locLL = (LinearLayout) findViewById(R.id.ll_location);
        locTVList.add((TextView) findViewById(R.id.tv_page_lv1));
        locTVList.add((TextView) findViewById(R.id.tv_page_lv2));
        locTVList.add((TextView) findViewById(R.id.tv_page_lv3));
        locTVList.add((TextView) findViewById(R.id.tv_page_lv4));
        locTVList.add((TextView) findViewById(R.id.tv_page_lv5));
        locTVList.add((TextView) findViewById(R.id.tv_page_lv6));
        locTVList.add((TextView) findViewById(R.id.tv_page_lv7));
        for (int i = 0; i < locTVList.size(); ++i) {
            // A copy made on each pass, because the lambda can capture only an effectively final
            // local.
            int position = i;
            locTVList.get(position).setOnClickListener(v -> updateViewOnLocSelected(position));
        }

        locDetailLL = (LinearLayout) findViewById(R.id.ll_location_detail);
        pageTypeTV = (TextView) findViewById(R.id.tv_page_type);
        pagePackageTV = (TextView) findViewById(R.id.tv_page_package);
        pageClassNameTV = (TextView) findViewById(R.id.tv_page_class_name);
        pageHashCodeTV = (TextView) findViewById(R.id.tv_page_hash_code);
        intentTV = (TextView) findViewById(R.id.tv_intent);
        schemeTV = (TextView) findViewById(R.id.tv_scheme);
        schemeUriTV = (TextView) findViewById(R.id.tv_scheme_uri);
        argumentsTV = (TextView) findViewById(R.id.tv_arguments);
        resultCodeTV = (TextView) findViewById(R.id.tv_result_code);
        requestCodeTV = (TextView) findViewById(R.id.tv_request_code);
        resultDataTV = (TextView) findViewById(R.id.tv_result_data);

        viewLL = (LinearLayout) findViewById(R.id.ll_view);
        viewIV = (ImageView) findViewById(R.id.iv_view);
        childViewLL = (LinearLayout) findViewById(R.id.ll_view_child);

        viewDetailLL = (LinearLayout) findViewById(R.id.ll_view_detail);
        parentClassNameTV = (TextView) findViewById(R.id.tv_parent_class_name);
        childCountTV = (TextView) findViewById(R.id.tv_child_count);
        extendClassNameTV = (TextView) findViewById(R.id.tv_extend_class_name);
        viewTypeTV = (TextView) findViewById(R.id.tv_view_type);
        viewPageTV = (TextView) findViewById(R.id.tv_view_page);
        viewClassNameTV = (TextView) findViewById(R.id.tv_view_class_name);
        viewHashCodeTV = (TextView) findViewById(R.id.tv_view_hash_code);
        viewIdTV = (TextView) findViewById(R.id.tv_view_id);

        bottomLL = (LinearLayout) findViewById(R.id.ll_bottom);

        resetTV = (TextView) findViewById(R.id.tv_reset);
        // Reset restores the defaults through resetInfo and then confirms the resulting selection
        // at once. Without a listener the click does nothing, not even the reset.
        resetTV.setOnClickListener(v -> {
            if (null != listener) {
                viewInfo.resetInfo();
                listener.onConfirm(viewInfo.getSelEnvInfo());
            }
        });

        confirmTV = (TextView) findViewById(R.id.tv_confirm);
        confirmTV.setOnClickListener(v -> {
            if (null != listener) {
                listener.onConfirm(viewInfo.getSelEnvInfo());
            }
        });

        copyTV = (TextView) findViewById(R.id.tv_copy);
        copyTV.setOnClickListener(v -> copyInfo());

        switchModeTV = (TextView) findViewById(R.id.tv_switch_mode);
        switchModeTV.setOnClickListener(v -> {
            switchMode();
        });

        refreshViewTV = (TextView) findViewById(R.id.tv_refresh_view);
        refreshViewTV.setOnClickListener(v -> {
            refreshView();
        });

        returnParentViewTV = (TextView) findViewById(R.id.tv_return_parent_view);
        returnParentViewTV.setOnClickListener(v -> {
            // Moves the inspection one level up. When no parent info exists, as at the root, the
            // click is ignored.
            ViewInfo parentInfo = InspectorDataUtils.getParentViewInfo(viewInfo);
            if (parentInfo == null) {
                return;
            }
            viewInfo.setCurViewInfo(parentInfo);
            updateViewOnViewChange();
        });
    }

    /**
     * Full repaint after the environment list in viewInfo has been set: grid items first, then the
     * mode button label, then the environment texts.
     */
    public void updateView() {
        envAdapter.setItems(viewInfo.getEnvList());
        updateViewOfMode();
        updateViewOfInfo();
    }

    /**
     * Called from a grid click. notifyDataSetChanged redraws every cell, so both the previously
     * selected cell and the newly selected cell update.
     */
    private void updateViewOnSelect(int position) {
        viewInfo.setSelEnvPosition(position);
        envAdapter.notifyDataSetChanged();
        updateViewOfInfo();
    }

    /**
     * Folding hides the close button, tabs, bottom bar and every tab body, leaving the fold icon
     * and the title. Expanding shows only the body of the stored tab. The find-view marker appears
     * only while folded in focus mode; for example, folded with focus mode on gives findViewIV
     * VISIBLE and all three bodies GONE.
     */
    public void updateViewOnFold() {
        int iconResId = viewInfo.isFold() ? R.drawable.app_inspector_ic_window_fold : R.drawable.app_inspector_ic_window_expand;
        int findVisibility = viewInfo.isFold() && viewInfo.isFocusMode() ? View.VISIBLE : View.GONE;
        int baseVisibility = viewInfo.isFold() ? View.GONE : View.VISIBLE;
        int envVisibility = viewInfo.getTabType() == Inspectors.Tab.Env && !viewInfo.isFold() ? View.VISIBLE : View.GONE;
        int locVisibility = viewInfo.getTabType() == Inspectors.Tab.Location && !viewInfo.isFold() ? View.VISIBLE : View.GONE;
        int viewVisibility = viewInfo.getTabType() == Inspectors.Tab.View && !viewInfo.isFold() ? View.VISIBLE : View.GONE;

        findViewIV.setVisibility(findVisibility);
        foldIV.setImageResource(iconResId);

        closeIV.setVisibility(baseVisibility);
        topHolderV.setVisibility(baseVisibility);
        tabLL.setVisibility(baseVisibility);

        envRV.setVisibility(envVisibility);
        envDetailLL.setVisibility(envVisibility);

        locLL.setVisibility(locVisibility);
        locDetailLL.setVisibility(locVisibility);

        bottomLL.setVisibility(baseVisibility);

        viewLL.setVisibility(viewVisibility);
        viewDetailLL.setVisibility(viewVisibility);

        updateViewOfInfo();
    }

    /**
     * The title shows the current environment name alone, while the three detail lines put each
     * name after its label string.
     */
    private void updateViewOfInfo() {
        String current = ResUtils.getString(R.string.app_inspector_current) + viewInfo.getCurEnvInfo().name;
        String ori = ResUtils.getString(R.string.app_inspector_ori) + viewInfo.getOriEnvInfo().name;
        String selected = ResUtils.getString(R.string.app_inspector_selected) + viewInfo.getSelEnvInfo().name;
        titleTV.setText(viewInfo.getCurEnvInfo().name);
        currentEnvTV.setText(current);
        oriEnvTV.setText(ori);
        selectedEnvTV.setText(selected);
    }

    /**
     * Positions 0, 1 and 2 mean environment, location and view. The env tab shows reset and
     * confirm, the location tab shows copy, and the view tab shows switch mode and return parent,
     * plus refresh only in full mode.
     */
    private void updateViewOnTabSelected(int position) {
        viewInfo.setTabType(position);

        boolean isEnv = position == 0;
        boolean isLoc = position == 1;
        boolean isView = position == 2;

        // Example: the view tab in full mode shows switch, refresh and return, giving weightSum 3.
        // In focus mode refresh is hidden and weightSum drops to 2, the same as the env tab with
        // reset and confirm.
        int weightSum = isView && !viewInfo.isFocusMode() ? 3 : 2;

        int envColor = ResUtils.getColor(isEnv ? R.color.black_222222 : R.color.black_666666);
        int locColor = ResUtils.getColor(isLoc ? R.color.black_222222 : R.color.black_666666);
        int viewColor = ResUtils.getColor(isView ? R.color.black_222222 : R.color.black_666666);

        int envResId = isEnv ? R.drawable.app_inspector_shape_tab_selected_item_bg : R.drawable.app_inspector_shape_tab_normal_item_bg;
        int locResId = isLoc ? R.drawable.app_inspector_shape_tab_selected_item_bg : R.drawable.app_inspector_shape_tab_normal_item_bg;
        int viewResId = isView ? R.drawable.app_inspector_shape_tab_selected_view_item_bg : R.drawable.app_inspector_shape_tab_normal_item_bg;

        int envVisibility = isEnv ? View.VISIBLE : View.GONE;
        int locVisibility = isLoc ? View.VISIBLE : View.GONE;
        int viewVisibility = isView ? View.VISIBLE : View.GONE;

        bottomLL.setWeightSum(weightSum);

        envTabTV.setTextColor(envColor);
        envTabTV.setBackgroundResource(envResId);
        envRV.setVisibility(envVisibility);
        envDetailLL.setVisibility(envVisibility);
        envTabTV.setTypeface(Typeface.defaultFromStyle(isEnv ? Typeface.BOLD : Typeface.NORMAL));

        locTabTV.setTextColor(locColor);
        locTabTV.setBackgroundResource(locResId);
        locLL.setVisibility(locVisibility);
        locDetailLL.setVisibility(locVisibility);
        locTabTV.setTypeface(Typeface.defaultFromStyle(isLoc ? Typeface.BOLD : Typeface.NORMAL));

        viewTabTV.setTextColor(viewColor);
        viewTabTV.setBackgroundResource(viewResId);
        viewLL.setVisibility(viewVisibility);
        viewDetailLL.setVisibility(viewVisibility);
        viewTabTV.setTypeface(Typeface.defaultFromStyle(isView ? Typeface.BOLD : Typeface.NORMAL));

        resetTV.setVisibility(isEnv ? View.VISIBLE : View.GONE);
        confirmTV.setVisibility(isEnv ? View.VISIBLE : View.GONE);
        copyTV.setVisibility(isLoc ? View.VISIBLE : View.GONE);
        switchModeTV.setVisibility(isView ? View.VISIBLE : View.GONE);
        refreshViewTV.setVisibility(isView && !viewInfo.isFocusMode() ? View.VISIBLE : View.GONE);
        returnParentViewTV.setVisibility(isView ? View.VISIBLE : View.GONE);

        // The middle spacer is hidden only on the location tab.
        findViewById(R.id.v_middle_holder).setVisibility(isEnv || isView ? View.VISIBLE : View.GONE);
    }

    /**
     * Repaints the seven rows and the detail fields for the chosen location. Rows that are neither
     * current nor selected are reset first. The current row is then painted orange and the
     * selected row blue, so when both are the same index the selected style wins because it is
     * applied last.
     */
    public void updateViewOnLocSelected(int locPosition) {
        viewInfo.setSelLocPosition(locPosition);

        int normalColor = ResUtils.getColor(R.color.black_666666);
        int selColor = ResUtils.getColor(R.color.blue_009FE8);
        int selCurColor = ResUtils.getColor(R.color.orange_FD6244);
        Drawable selCurDrawable = ResUtils.getDrawable(R.drawable.app_inspector_shape_current_location);
        Drawable selDrawable = ResUtils.getDrawable(R.drawable.app_inspector_shape_selected_location);

        for (int i = 0; i < locTVList.size(); ++i) {
            if (i != viewInfo.getSelLocPosition() && i != viewInfo.getCurLocPosition()) {
                TextView view = locTVList.get(i);
                view.setTextColor(normalColor);
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        int locCurPosition = viewInfo.getCurLocPosition();
        // Positions past the last row of locTVList (0..6) have no row to paint.
        if (locCurPosition < locTVList.size()) {
            TextView curView = locTVList.get(locCurPosition);
            curView.setTextColor(selCurColor);
            curView.setCompoundDrawablesWithIntrinsicBounds(null, null, selCurDrawable, null);
        }

        int locSelPosition = viewInfo.getSelLocPosition();
        if (locSelPosition < locTVList.size()) {
            TextView selView = locTVList.get(locSelPosition);
            selView.setTextColor(selColor);
            selView.setCompoundDrawablesWithIntrinsicBounds(null, null, selDrawable, null);
        }

        // The detail fields come from the selected entry of the location list held by viewInfo.
        LocationInfo locInfo = viewInfo.getSelLocInfo();
        boolean isActivity = locInfo.isActivity();
        boolean isFragment = locInfo.isFragment();

        pageTypeTV.setText(locInfo.pageType);
        pagePackageTV.setText(locInfo.packageName);
        pageClassNameTV.setText(locInfo.className);
        pageHashCodeTV.setText(locInfo.hashCode);

        intentTV.setText(locInfo.intent);
        schemeTV.setText(locInfo.scheme);
        schemeUriTV.setText(locInfo.schemeUri);

        resultCodeTV.setText(locInfo.resultCode);
        requestCodeTV.setText(locInfo.requestCode);
        resultDataTV.setText(locInfo.resultData);

        // The visibility calls below toggle each detail TextView's parent, so the whole row
        // disappears. Intent, scheme and result rows show only for activities, and the arguments
        // row only for fragments.
        argumentsTV.setText(locInfo.arguments);

        ((View) intentTV.getParent()).setVisibility(isActivity ? View.VISIBLE : View.GONE);
        ((View) schemeTV.getParent()).setVisibility(isActivity ? View.VISIBLE : View.GONE);
        ((View) schemeUriTV.getParent()).setVisibility(isActivity ? View.VISIBLE : View.GONE);

        ((View) resultCodeTV.getParent()).setVisibility(isActivity ? View.VISIBLE : View.GONE);
        ((View) requestCodeTV.getParent()).setVisibility(isActivity ? View.VISIBLE : View.GONE);
        ((View) resultDataTV.getParent()).setVisibility(isActivity ? View.VISIBLE : View.GONE);

        ((View) argumentsTV.getParent()).setVisibility(isFragment ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws the current ViewInfo: a snapshot bitmap, a list holding the view itself plus one row
     * per child, and the detail fields. Returns early when no view is selected. The local named
     * viewInfo shadows the field, so panel state is read through this.viewInfo.
     */
    private void updateViewOnViewChange() {
        ViewInfo viewInfo = this.viewInfo.getCurViewInfo();
        if (viewInfo == null) {
            return;
        }

        Bitmap bitmap = InspectorViewUtils.createViewBitmap(viewInfo.view);
        int childCount = viewInfo.childCount;
        String child = ResUtils.getString(R.string.app_inspector_view_child);
        String parent = ResUtils.getString(R.string.app_inspector_view_parent);
        boolean isVisible = viewInfo.view != null;
        int markCol = ResUtils.getColor(isVisible ? R.color.orange_FD7F44 : R.color.black_666666);
        // A missing view is treated like View.NO_ID.
        int id = isVisible ? viewInfo.view.getId() : -1;
        // View.NO_ID (-1) shows as an empty string; any other id shows as its resource entry name,
        // for example "R.id.ll_root", or as an empty string when it has no resource entry.
        String idStr = "";
        if (id != -1) {
            try {
                idStr = "R.id." + getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                idStr = "";
            }
        }

        // With no bitmap a placeholder drawable is set, and the preview is then hidden by the
        // visibility call further down.
        if (bitmap == null) {
            viewIV.setImageResource(R.drawable.app_inspector_shape_view_null);
        } else {
            viewIV.setImageBitmap(bitmap);
        }

        childViewLL.removeAllViews();
        // There are childCount + 1 rows: row 0 is the inspected view with the parent prefix, and
        // rows 1..childCount map to childs.get(i - 1). Example: childCount 2 gives rows for the
        // view, childs[0] and childs[1].
        for (int i = 0; i < childCount + 1; ++i) {
            LinearLayout childLL = (LinearLayout) inflate(getContext(), R.layout.app_inspector_layout_child_view, null);
            ViewInfo itemViewInfo = i == 0 ? viewInfo : viewInfo.childs.get(i - 1);
            boolean itemVis = itemViewInfo.view != null && itemViewInfo.view.getVisibility() == View.VISIBLE;
            // A visible row 0 is orange, a visible child is dark gray, and any row whose view is
            // null or not VISIBLE is light gray.
            int itemColor = itemVis ? i == 0 ? R.color.orange_FD7F44 : R.color.black_666666 : R.color.black_999999;

            TextView textView = (TextView) childLL.getChildAt(0);
            textView.setText(((i == 0) ? parent : child) + itemViewInfo.simpleClassName);
            textView.setTag(R.id.item_object, itemViewInfo);
            textView.setTextColor(ResUtils.getColor(itemColor));
            // Only visible children get the drill-down click; the tag set above carries their
            // ViewInfo to childListener.
            if (itemVis && i != 0) {
                textView.setOnClickListener(childListener);
            }

            Bitmap childBitMap = InspectorViewUtils.createViewBitmap(itemViewInfo.view);
            if (childBitMap != null) {
                ImageView viewIV = (ImageView) childLL.getChildAt(1);
                viewIV.setImageBitmap(childBitMap);
            }
            childViewLL.addView(childLL);
        }

        viewPageTV.setText(viewInfo.pageClassName);
        parentClassNameTV.setText(viewInfo.parentClassName);
        childCountTV.setText(viewInfo.childCount + "个");
        extendClassNameTV.setText(viewInfo.extendClassName);
        viewTypeTV.setText(viewInfo.viewType);
        viewClassNameTV.setText(viewInfo.className);
        viewHashCodeTV.setText(viewInfo.hashCode);
        viewIdTV.setText(idStr);

        viewIV.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        childViewLL.setVisibility(childCount > 0 ? View.VISIBLE : View.GONE);

        // The find-view marker is updated only while the panel is folded. When the panel is
        // expanded the method stops here.
        if (!this.viewInfo.isFold()) {
            return;
        }

        findViewIV.setBackgroundColor(markCol);
        findViewIV.setVisibility(this.viewInfo.isFocusMode() ? View.VISIBLE : View.GONE);

        if (isVisible && this.viewInfo.isFocusMode()) {
            // When a real view is selected in focus mode, the marker pulses from normal size to
            // double and back over one second.
            float[] scaleArray = new float[]{1.0F, 2.0F, 1.0F};
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(findViewIV, "scaleX", scaleArray);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(findViewIV, "scaleY", scaleArray);
            animatorX.setDuration(1000);
            animatorY.setDuration(1000);
            animatorX.start();
            animatorY.start();
        }
    }

    /**
     * Toggles fold, repaints, then reports the new fold state to the listener.
     */
    private void onClickFold() {
        this.viewInfo.setFold(!this.viewInfo.isFold());
        updateViewOnFold();
        if (null != listener) {
            listener.onFold(this.viewInfo.isFold());
        }
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * 回收数据
     */
    public void destroy() {
        // Removing all callbacks and messages drops the pending poll posted by startRefreshLoc,
        // which ends the refresh cycle.
        viewInfo.destroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取视图数据
     *
     * @return InspectorViewInfo 视图数据
     */
    public InspectorViewInfo getViewInfo() {
        return viewInfo;
    }

    /**
     * Flips between focus and full mode. Focus mode hides refresh and uses weightSum 2, while full
     * mode shows refresh with weightSum 3. The button label is then updated and the tree rebuilt
     * for the new mode.
     */
    private void switchMode() {
        int viewMode = viewInfo.isFocusMode() ? Inspectors.ViewMode.Full : Inspectors.ViewMode.Focus;
        viewInfo.setViewMode(viewMode);

        int refreshVisibility = viewInfo.isFocusMode() ? View.GONE : View.VISIBLE;
        int weightSum = viewInfo.isFocusMode() ? 2 : 3;

        bottomLL.setWeightSum(weightSum);
        refreshViewTV.setVisibility(refreshVisibility);
        updateViewOfMode();
        updateViewOfView();
    }

    private void refreshView() {
        updateViewOfView();
    }

    private void updateViewOfMode() {
        // The button names the mode it switches to: in focus mode it reads as full mode, and the
        // reverse.
        int titleRes = viewInfo.isFocusMode() ? R.string.app_inspector_full_mode : R.string.app_inspector_focus_mode;
        switchModeTV.setText(titleRes);
    }

    private void copyInfo() {
        // Copying works only on the location and view tabs; on the environment tab nothing
        // happens. The entry's toString goes to the clipboard, and a toast names its simple class.
        if (viewInfo.getTabType() == Inspectors.Tab.Location) {
            LocationInfo locInfo = viewInfo.getSelLocInfo();
            if (null == locInfo) {
                return;
            }
            ClipboardUtils.copy(null, locInfo.toString());
            ToastUtils.showToast(locInfo.simpleClassName + ResUtils.getString(R.string.app_inspector_copy_success));
        } else if (viewInfo.getTabType() == Inspectors.Tab.View) {
            ViewInfo itemViewInfo = viewInfo.getCurViewInfo();
            if (null == itemViewInfo) {
                return;
            }
            ClipboardUtils.copy(null, itemViewInfo.toString());
            ToastUtils.showToast(itemViewInfo.simpleClassName + ResUtils.getString(R.string.app_inspector_copy_success));
        }
    }

    /**
     * Refreshes locations now and posts message 0 after 2000 ms. The handler calls back here, so
     * the poll repeats about every two seconds until destroy removes the pending message.
     */
    public void startRefreshLoc() {
        updateViewOfLoc();
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Rebuilds the view tree from the last location entry, which is the topmost page, and calls
     * clearPage on each earlier entry. The root view comes from the activity, else the fragment,
     * else the dialog, when it is the matching Base type. With no root view the current tree is
     * kept. updateViewOnViewChange runs in every case.
     */
    private void updateViewOfView() {
        // A null location list counts as empty, so only the final redraw runs.
        int size = viewInfo.getLocList() == null ? 0 : viewInfo.getLocList().size();
        for (int i = 0; i < size; ++i) {
            LocationInfo locInfo = viewInfo.getLocList().get(i);
            if (i == size - 1) {
                View rootView = null;
                String className = locInfo.className;
                if (locInfo.activity instanceof BaseActivity) {
                    rootView = ((BaseActivity) locInfo.activity).getRootView();
                } else if (locInfo.fragment instanceof BaseFragment) {
                    rootView = ((BaseFragment) locInfo.fragment).getRootView();
                } else if (locInfo.dialog instanceof BaseDialog) {
                    rootView = ((BaseDialog) locInfo.dialog).getRootView();
                }
                if (null != rootView) {
                    boolean release = viewInfo.getCurViewInfo() != null;
                    // A tree from the same page class is not destroyed here; only a different page
                    // class name releases the old tree before it is replaced.
                    if (release && !className.equals(viewInfo.getCurViewInfo().pageClassName)) {
                        viewInfo.getCurViewInfo().destroy();
                    }
                    ViewInfo itemViewInfo = InspectorDataUtils.create(rootView, viewInfo, this, null, true, locInfo.className);
                    viewInfo.setCurViewInfo(itemViewInfo);
                    break;
                }
            } else {
                locInfo.clearPage();
            }
        }
        updateViewOnViewChange();
    }

    /**
     * Builds the location stack: the current activity first, then, for a FragmentActivity, the
     * chain of visible fragments followed by the showing dialogs. Returns at once when no activity
     * is current.
     */
    private void updateViewOfLoc() {
        Activity current = ActivityUtils.getCurrent();
        if (null == current) {
            return;
        }
        boolean changed = false;
        boolean changedTop = false;
        boolean changedBottom = false;
        List<LocationInfo> locList = new ArrayList<>();
        locList.add(InspectorDataUtils.create(current));
        if (current instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) current).getSupportFragmentManager();
            filterLocInfo(current, locList, manager);
            locList.addAll(InspectorDataUtils.create(current, InspectorViewUtils.getShowDialogList(current)));
        }
        int size = viewInfo.getLocList().size();
        int curSize = locList.size();
        // A change means the size, the first class name or the last class name differs. Example:
        // old [A, F] and new [A, F, D] differ in size, while old [A, F] and new [A, G] differ at
        // the end.
        if (size != curSize) {
            changed = true;
        }
        if (size > 0 && curSize > 0 && !viewInfo.getLocList().get(0).className.equals(locList.get(0).className)) {
            changedTop = true;
        }
        if (size > 0 && curSize > 0 && !viewInfo.getLocList().get(size - 1).className.equals(locList.get(curSize - 1).className)) {
            changedBottom = true;
        }

        // On a change the last entry becomes both the current and the selected location, and rows
        // past the list length are hidden. Each row label is its Loc_Pres prefix followed by the
        // simple class name.
        if (changed || changedTop || changedBottom) {
            viewInfo.setLocList(locList);
            viewInfo.setCurLocPosition(curSize - 1);
            for (int i = 0; i < locTVList.size(); i++) {
                TextView textView = locTVList.get(i);
                textView.setText(ResUtils.getString(InspectorResources.Loc_Pres[i]) + (i >= locList.size() ? "" : locList.get(i).simpleClassName));
                textView.setVisibility(i >= locList.size() ? View.GONE : View.VISIBLE);
            }
            updateViewOnLocSelected(curSize - 1);
        }
        // The tree is rebuilt only when the panel is folded, or when it is expanded in full mode
        // with no view info yet. Otherwise the tree being browsed stays as it is.
        if (!viewInfo.isFold() && (viewInfo.isFocusMode() || viewInfo.hasViewInfo())) {
            return;
        }
        updateViewOfView();
    }

    /**
     * Drills into the clicked child: the tag set in updateViewOnViewChange holds its ViewInfo,
     * which becomes the current one.
     */
    protected View.OnClickListener childListener = v -> {
        ViewInfo viewInfo = (ViewInfo) v.getTag(R.id.item_object);
        this.viewInfo.setCurViewInfo(viewInfo);
        updateViewOnViewChange();
    };

    /**
     * Adds the first fragment at this level whose view passes checkExpose2, then recurses into
     * that fragment's child manager. Returns the deepest fragment on that path, or null when none
     * at this level qualifies. Only one fragment per level is followed, so the list gains at most
     * one entry per nesting level.
     */
    private Fragment filterLocInfo(Activity activity, List<LocationInfo> list, FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (ViewExposeUtils.checkExpose2(fragment.getView())) {
                list.add(InspectorDataUtils.create(activity, fragment));
                Fragment destFragment = filterLocInfo(activity, list, fragment.getChildFragmentManager());
                return null == destFragment ? fragment : destFragment;
            }
        }

        return null;
    }

    // 每次收到消息即刷新页面位置，startRefreshLoc 会再次延时发送，形成轮询
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startRefreshLoc();
        }
    };

    /**
     * OnListener 监听
     */
    public interface OnListener {
        /**
         * onConfirm receives the selected environment from confirm, and from reset after
         * resetInfo; onClose gets true from the close button; onFold gets the state after the
         * toggle.
         */
        void onConfirm(EnvInfo selEnvInfo);
        void onClose(boolean isManual);
        void onFold(boolean isFold);
    }
}
