/*
 * Wraps one Android View in the chainable ViewHolder base and adds helpers for specific view
 * types: RecyclerView layout managers, dividers and snapping, SmartRefreshLayout refresh and
 * load-more, WebView settings, RelativeLayout rules, fragment transactions and batch text, image
 * and visibility updates on child ids. Nearly every method returns this, so calls can be chained.
 * Listener and image calls first go to the proxies registered in ViewHolderManager and fall back
 * to the base class only when no proxy handled them. Three fields carry an adapter position, item
 * and view type for the caller, and onClear resets them when the view implements
 * OnDestroyListener.
 */
package net.kd.appcommon.holder;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.Map;

import net.kd.appcommon.listener.OnLoadState;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.NotRefreshAtOnceGridLayoutManager;
import net.kd.appcommon.widget.NotRefreshAtOnceLinearLayoutManager;
import net.kd.baseadapter.ViewHolderManager;
import net.kd.baseadapter.holder.ViewHolder;
import net.kd.baseadapter.widget.ItemTouchHelper;
import net.kd.baseres.utils.R2Utils;
import net.kd.baseutils.utils.DataUtils;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.baseutils.utils.ImageUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.listener.OnDestroyListener;

/**
 * The first type argument is plain View, so methods that need a narrower type check or cast
 * getView() themselves.
 */
public class CommonHolder extends ViewHolder<View, CommonHolder> {
    /***
     * 构造
     *
     * @param view View
     */
    public CommonHolder(@NonNull View view) {
        super(view);
    }
    /***
     * 构造
     *
     * @param context Context
     * @param layoutId layout id
     */
    public CommonHolder(@NonNull Context context, int layoutId) {
        // Inflating with a null parent means the layout root's XML layout params are not resolved
        // against any parent, and the view is left unattached.
        this(LayoutInflater.from(context).inflate(layoutId, null));
    }
    /***
     * 构造
     *
     * @param context Context
     * @param layoutId layout id
     * @param parent parent
     * @param isAttach 是否绑定
     */
    public CommonHolder(@NonNull Context context, int layoutId, @Nullable ViewGroup parent, @NonNull Boolean isAttach) {
        // When isAttach is true, LayoutInflater adds the inflated layout to parent and returns
        // parent, so this holder then wraps the parent rather than the inflated root.
        this(LayoutInflater.from(context).inflate(layoutId, parent, isAttach));
    }

    /***
     * build
     *
     * @param view view
     * @return holder
     */
    @NonNull
    public static CommonHolder build(@NonNull View view) {
        return new CommonHolder(view);
    }

    /***
     * 获得子Holder
     *
     * @return holders
     */
    @NonNull
    public ArrayMap<String, ViewHolder<?, ?>> getChildHolders() {
        return getHolders();
    }

    /***
     * 清除
     */
    @Override
    public void onClear() {
        // Read before super.onClear runs, so the destroy callback and the field reset below depend
        // on the clear state on entry, not on whatever state super.onClear leaves.
        boolean clear = isClear();
        super.onClear();

        // 视图销毁接口
        if (getView() instanceof OnDestroyListener && !clear) {
            ((OnDestroyListener) getView()).onDestroy();
            // Adapter bookkeeping goes back to its defaults only on this path, so a view that is
            // not an OnDestroyListener keeps its last position, item and type after clearing.
            mRsPosition = 0;
            mRsItem = null;
            mRsViewType = 0;
        }
    }
    /***
     * 子Holder构造清除
     */
    @Override
    public void disposeHoldersViewClear() {
        // The base class disposes first, and then the child holders are detached one by one below.
        super.disposeHoldersViewClear();
        // Each non-null child is detached from its view and dropped from the map while a copy of
        // the map is walked; null entries are skipped here and removed by the clear() below.
        for (Map.Entry<String, ViewHolder<?, ?>> entry : new ArrayMap<>(getHolders()).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            ClearUtils.detach(entry.getValue());
            getHolders().remove(entry.getKey());
        }
        getHolders().clear();
    }

    /***
     * 添加DIVIDER
     *
     * @param size 大小
     * @param spanCount 格
     * @param decoration 适配器
     * @return holder
     */
    @NonNull
    public CommonHolder addItemDecoration(float size, final int spanCount, @NonNull RecyclerView.Adapter decoration) {
        // The span fix-up listener is added only when a StaggeredGridLayoutManager is already set,
        // so call this after setting the layout manager; every other view still gets the divider.
        if(getView() instanceof RecyclerView && (
                ((RecyclerView) getView()).getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)
                    ((RecyclerView) getView()).getLayoutManager();
            ((RecyclerView) getView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // For each span, the manager writes the adapter position of the first fully
                    // visible item in that span into this array, which must have spanCount slots.
                    int[] firstPositions = new int[spanCount];
                    layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                    boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                    boolean found = false;
                    // Stops at the first span whose top item is position 1; e.g. spanCount 2 with
                    // positions {0, 1} sets found at i = 1.
                    for(int i = 0; i < spanCount && !found; i++) {
                        found = firstPositions[i] == 1;
                    }
                    // Only once scrolling is idle and item 1 is fully visible are spans
                    // reassigned, so the staggered layout recomputes which column each item sits
                    // in after scrolling back near the top.
                    if(idle && found) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            });
        }
        // A new listener is added on every call, so calling this repeatedly on the same
        // RecyclerView stacks scroll listeners as well as decorations.
        return addItemDecoration(new CommonDividerItemDecoration(size, spanCount)
                .setAdapter(decoration));
    }

    /***
     * 绑定PagerSnapHelper
     *
     * @param helpers helper args
     * @return holder
     */
    @NonNull
    public CommonHolder attachToPagerSnapHelper(PagerSnapHelper... helpers) {
        // A view that is not a RecyclerView makes this a no-op.
        if (!(getView() instanceof RecyclerView)) {
            return this;
        }
        RecyclerView recyclerView = (RecyclerView) getView();
        // With no argument a fresh PagerSnapHelper is used, and only the first helper passed is
        // ever attached. SnapHelper throws IllegalStateException if the RecyclerView already has a
        // fling listener, so attach at most once.
        if (helpers.length == 0) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        } else {
            helpers[0].attachToRecyclerView(recyclerView);
        }
        return this;
    }

    @NonNull
    @Override
    public CommonHolder listener(@Nullable Object listener) {
        boolean isProxy = false;
        // 监听方法代理
        if (ViewHolderManager.hasListenerMethodProxy()) {
            // The proxy's return value only decides whether the base listener() fallback at the
            // end is skipped. The refresh and radio-button branches below still run even if the
            // proxy handled the call.
            isProxy = ViewHolderManager.getListenerMethodProxy().onListener(this, getView(), listener);
        }

        // 刷新加载
        if (listener instanceof SimpleRefreshListener && getView() instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) getView()).setOnRefreshListener((SimpleRefreshListener) listener);
            ((SmartRefreshLayout) getView()).setOnLoadMoreListener((OnLoadMoreListener) listener);
            // The same listener object is installed for both refresh and load-more, so it must
            // also be an OnLoadMoreListener for the cast above to succeed.
            return this;
        }

        // 单选按钮改变监听
        if (getView() instanceof RadioButton && listener instanceof CompoundButton.OnCheckedChangeListener) {
            ((RadioButton) getView()).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) listener);
            return this;
        }
        // The base class binds the listener only when no proxy exists or the proxy returned false.
        return isProxy ? this : super.listener(listener);
    }

    @NonNull
    @Override
    public CommonHolder image(@Nullable Object path) {
        // 图片方法代理
        if (ViewHolderManager.hasImageMethodProxy()) {
            // The GIF flag is worked out from the path itself and passed to the proxy. A proxy
            // result of true ends the call, and false falls through to super.image.
            boolean isGif = ImageUtils.isGifPath(path);
            if (ViewHolderManager.getImageMethodProxy().onImage(this, isGif, null, getView(), path)) {
                return this;
            }
        }
        return super.image(path);
    }

    @NonNull
    @Override
    public CommonHolder image(boolean initialize, @Nullable Object... args) {
        // When initialize is false and exactly one argument is given, nothing is loaded at all,
        // neither by the proxy nor by the base class.
        if (!initialize && args.length == 1) {
            return this;
        }
        // The path to test comes from args[0] when initializing and from args[1] when not
        // initializing with two args. E.g. initialize false with args {x, p} takes isGifPath(p);
        // any other shape gives false.
        boolean isGif = (initialize && args.length > 0 && ImageUtils.isGifPath(args[0]))
                || (!initialize && args.length == 2 && ImageUtils.isGifPath(args[1]));

        // 图片方法代理
        if (ViewHolderManager.hasImageMethodProxy()
                && ViewHolderManager.getImageMethodProxy().onImage(this, isGif, null, getView(), initialize, args)) {
            return this;
        }
        return super.image(initialize, args);
    }

    /***
     * 是否启动刷新
     *
     * @param enable enable
     * @return holder
     */
    @NonNull
    public CommonHolder enableRefresh(boolean enable) {
        ((SmartRefreshLayout) getView()).setEnableRefresh(enable);
        // enableRefresh, enableLoadMore, finishRefresh and finishLoadMore cast without a type
        // check, so the wrapped view must be a SmartRefreshLayout or a ClassCastException is
        // thrown.
        return this;
    }
    /***
     * 是否启动加载
     *
     * @param enable enable
     * @return holder
     */
    @NonNull
    public CommonHolder enableLoadMore(boolean enable) {
        ((SmartRefreshLayout) getView()).setEnableLoadMore(enable);
        return this;
    }

    /***
     * 完成刷新
     *
     * @return holder
     */
    @NonNull
    public CommonHolder finishRefresh() {
        ((SmartRefreshLayout) getView()).finishRefresh();
        return this;
    }
    /***
     * 完成加载
     *
     * @return holder
     */
    @NonNull
    public CommonHolder finishLoadMore() {
        ((SmartRefreshLayout) getView()).finishLoadMore();
        return this;
    }

    /***
     * 内容是否加载成功
     *
     * @param state 是否成功
     * @return holder
     */
    @NonNull
    public CommonHolder loadState(boolean state) {
        // The view must both be a SmartRefreshLayout and implement OnLoadState. A plain
        // SmartRefreshLayout is silently ignored.
        if (getView() instanceof SmartRefreshLayout && getView() instanceof OnLoadState) {
            ((OnLoadState) getView()).setLoadState(state);
        }
        return this;
    }

    /***
     * 垂直或水平方向
     *
     * @param vertical true vertical 垂直
     *                 false horizontal 水平
     * @return holder
     */
    @NonNull
    public CommonHolder linearManagerNotRefreshAtOnce(boolean vertical) {
        // Any non-RecyclerView is left unchanged, and vertical false selects horizontal. Layouts
        // are never reversed.
        if (vertical && getView() instanceof RecyclerView) {
            ((RecyclerView) getView()).setLayoutManager(new NotRefreshAtOnceLinearLayoutManager(getView().getContext(),
                    RecyclerView.VERTICAL, false));
        } else if(getView() instanceof RecyclerView) {
            ((RecyclerView) getView()).setLayoutManager(new NotRefreshAtOnceLinearLayoutManager(getView().getContext(),
                    RecyclerView.HORIZONTAL, false));
        }
        return this;
    }
    /***
     * 垂直或水平方向
     *
     * @param vertical true vertical 垂直
     *                 false horizontal 水平
     * @param spanCount 几列
     * @return holder
     */
    @NonNull
    public CommonHolder gridManagerNotRefreshAtOnce(boolean vertical, int spanCount) {
        // spanCount is passed straight to the grid manager; the orientation rules are the same as
        // in linearManagerNotRefreshAtOnce.
        if (vertical && getView() instanceof RecyclerView) {
            ((RecyclerView) getView()).setLayoutManager(new NotRefreshAtOnceGridLayoutManager(getView().getContext(),
                    spanCount, RecyclerView.VERTICAL, false));
        } else if(getView() instanceof RecyclerView) {
            ((RecyclerView) getView()).setLayoutManager(new NotRefreshAtOnceGridLayoutManager(getView().getContext(),
                    spanCount, RecyclerView.HORIZONTAL, false));
        }
        return this;
    }

    /***
     * 设置可见
     *
     * @param ids IDS
     * @param value value
     * @return cr
     */
    @NonNull
    public CommonHolder visibles(int[] ids, Object value) {
        // Returns early when DataUtils.isEmptyOr reports ids or value as empty.
        if (DataUtils.isEmptyOr(ids, value)) {
            return this;
        }

        for (int i = 0; i < ids.length; i++) {
            // An array value is indexed in step with ids and cast to Object[], so it needs at
            // least ids.length elements. E.g. ids {a, b} with value {true} throws
            // ArrayIndexOutOfBoundsException at i = 1, and a primitive array such as int[] fails
            // the cast. A non-array value is applied to every id.
            if (value.getClass().isArray()) {
                ((CommonHolder) $(ids[i])).visible(((Object[]) value)[i]);
            } else {
                ((CommonHolder) $(ids[i])).visible(value);
            }
        }
        return this;
    }

    /***
     * 开始或停止动画
     *
     * @param start start
     * @return holder
     */
    @NonNull
    public CommonHolder animationStartOrCancel(boolean start) {
        // Without an attached Animation both the start and the cancel branch do nothing.
        if (getView().getAnimation() != null) {
            if(start) {
                getView().getAnimation().start();
            } else {
                getView().getAnimation().cancel();
            }
        }
        return this;
    }
    /***
     * 清除动画
     *
     * @param clear clear
     * @return holder
     */
    @NonNull
    public CommonHolder clearAnimation(boolean clear) {
        // Both conditions must hold; passing false or having no animation leaves the view
        // untouched.
        if (getView().getAnimation() != null && clear) {
            getView().clearAnimation();
        }
        return this;
    }

    /***
     * 设置文本
     * 允许多设置
     *
     * @param ids IDS
     * @param value value
     * @return cr
     */
    @NonNull
    public CommonHolder texts(int[] ids, Object value) {
        if (DataUtils.isEmptyOr(ids, value)) {
            return this;
        }

        for (int i = 0; i < ids.length; i++) {
            // Same pairing rule as visibles: array element i goes to id i, and a scalar value goes
            // to every id.
            if (value.getClass().isArray()) {
                ((CommonHolder) $(ids[i])).text(((Object[]) value)[i]);
            } else {
                ((CommonHolder) $(ids[i])).text(value);
            }
        }
        return this;
    }
    /***
     * 设置图片
     * 可多设置
     *
     * @param ids IDS
     * @param value value
     * @return cr
     */
    @NonNull
    public CommonHolder images(int[] ids, Object value) {
        if (DataUtils.isEmptyOr(ids, value)) {
            return this;
        }

        for (int i = 0; i < ids.length; i++) {
            // Unlike texts and visibles, this tests instanceof Object[], so a primitive array
            // skips the per-index branch and is passed whole as one image value instead of causing
            // a cast failure.
            if (value instanceof Object[]) {
                $(ids[i]).image(((Object[]) value)[i]);
            } else {
                $(ids[i]).image(value);
            }
        }
        return this;
    }

    /***
     * images
     *
     * @param idsOrView idsOrView
     * @param idOrView idOrView
     * @param values values
     * @return holder
     */
    public CommonHolder images(Object idsOrView, Object idOrView, Object values) {
        // All three arguments are first checked with DataUtils.isEmptyOr, and an empty one returns
        // early.
        if (DataUtils.isEmptyOr(idsOrView, idOrView, values)) {
            return this;
        }
        boolean isIds = idsOrView.getClass().isArray();
        boolean isId = idOrView.getClass().isArray();
        boolean isValue = values.getClass().isArray();

        // Arrays are expanded one argument at a time, in the order idsOrView, then idOrView, then
        // values, and each element is recursed on until all three are scalars. Values are not
        // paired with ids. E.g. ({p1, p2}, c, {u1, u2}) calls image(u1) and then image(u2) for c
        // under p1, then the same for c under p2.
        if (isIds) {
            for (Object view : (Object[]) idsOrView) {
                images(view, idOrView, values);
            }
        } else if (isId) {
            for (Object view : (Object[]) idOrView) {
                images(idsOrView, view, values);
            }
        } else if (isValue) {
            for (Object value : (Object[]) values) {
                images(idsOrView, idOrView, value);
            }
        } else if (idsOrView instanceof View) {
            // In the scalar case idOrView must be an Integer for the (int) cast. A first argument
            // that is neither a View nor an Integer does nothing.
            $((View) idsOrView, (int) idOrView).image(values);
        } else if (idsOrView instanceof Integer) {
            $((int) idsOrView, (int) idOrView).image(values);
        }
        return this;
    }

    /***
     * listeners
     *
     * @param listener listener
     * @param idsOrViews idsOrViews
     * @return holder
     */
    @NonNull
    public CommonHolder listeners(Object listener, Object... idsOrViews) {
        // The listener's type is tested in the order click, touch, text watcher, so a listener
        // implementing both click and touch is only set as a click listener. A listener of none of
        // these types, or a target that is neither a View nor an Integer, is skipped.
        for (Object idsOrView : idsOrViews) {
            if (listener instanceof View.OnClickListener) {
                if (idsOrView instanceof View) {
                    ((View) idsOrView).setOnClickListener((View.OnClickListener) listener);
                } else if (idsOrView instanceof Integer) {
                    f((int) idsOrView).setOnClickListener((View.OnClickListener) listener);
                }
            } else if (listener instanceof View.OnTouchListener) {
                if (idsOrView instanceof View) {
                    ((View) idsOrView).setOnTouchListener((View.OnTouchListener) listener);
                } else if (idsOrView instanceof Integer) {
                    f((int) idsOrView).setOnTouchListener((View.OnTouchListener) listener);
                }
            } else if (listener instanceof TextWatcher) {
                // A View target must be a TextView, and an id target must resolve to an EditText,
                // or the cast throws.
                if (idsOrView instanceof View) {
                    ((TextView) idsOrView).addTextChangedListener((TextWatcher) listener);
                } else if (idsOrView instanceof Integer) {
                    ((EditText) f((int) idsOrView)).addTextChangedListener((TextWatcher) listener);
                }
            }
        }
        return this;
    }

    /***
     * 是否运行JS
     *
     * @param enable enable
     * @return holder
     */
    @NonNull
    public CommonHolder setJavaScriptEnabled(boolean enable) {
        // WebView-only setting; for any other view type the call does nothing.
        if (getView() instanceof WebView) {
            ((WebView) getView()).getSettings().setJavaScriptEnabled(enable);
        }
        return this;
    }
    /***
     * webClient
     *
     * @param client client
     * @return holder
     */
    @NonNull
    public CommonHolder setWebViewClient(WebViewClient client) {
        // The client replaces any previous WebViewClient on the WebView; other views are ignored.
        if (getView() instanceof WebView) {
            ((WebView) getView()).setWebViewClient(client);
        }
        return this;
    }
    /***
     * 设置字体比例
     *
     * @param percent percent
     * @return holder
     */
    @NonNull
    public CommonHolder setTextZoom(int percent) {
        // The percent goes straight to WebSettings, where 100 is normal size; views that are not
        // WebViews ignore it.
        if (getView() instanceof WebView) {
            ((WebView) getView()).getSettings().setTextZoom(percent);
        }
        return this;
    }

    /***
     * itemTouchDp
     *
     * @param callback callback
     * @param root root
     * @param delay delay
     * @param rootDP rootDP
     * @param args args
     * @return holder
     */
    @NonNull
    public CommonHolder itemTouchHelperCustomDp(ItemTouchHelper.Callback callback, Handler root, long delay,
                                                int rootDP, boolean... args) {
        // The dp value is converted by ResUtils.dpToPx and then cast to int, which truncates any
        // fractional pixel instead of rounding. The return value of itemTouchHelperCustom is not
        // used, and this holder is returned.
        itemTouchHelperCustom(callback, root, delay, (int) ResUtils.dpToPx(rootDP), args);
        return this;
    }

    /***
     * add
     *
     * @param ft ft
     * @param fragment fragment
     * @param tags tags
     * @return holder
     */
    @NonNull
    public CommonHolder add(Object ft, Fragment fragment, String... tags) {
        // The wrapped view's id is the container, so the view needs an id. With no tag the
        // fragment is always added; with tags only the first is used, and the add happens only
        // when FragmentUtils.noHas(ft, tag) is true.
        if (tags.length == 0) {
            FragmentUtils.add(ft, getView().getId(), fragment);
        } else if (FragmentUtils.noHas(ft, tags[0])) {
            FragmentUtils.add(ft, getView().getId(), fragment, tags[0]);
        }
        return this;
    }

    /***
     * replace
     *
     * @param ft ft
     * @param fragment fragment
     * @param tags tags
     * @return holder
     */
    @NonNull
    public CommonHolder replace(Object ft, Fragment fragment, String... tags) {
        // Same tag rule as add: with no tag the replace always happens, and otherwise only when
        // FragmentUtils.noHas returns true for the first tag.
        if (tags.length == 0) {
            FragmentUtils.replace(ft, getView().getId(), fragment);
        } else if (FragmentUtils.noHas(ft, tags[0])) {
            FragmentUtils.replace(ft, getView().getId(), fragment, tags[0]);
        }
        return this;
    }

    /***
     * show
     *
     * @param ft ft
     * @param fragment fragment
     * @param tags tags
     * @return holder
     */
    @NonNull
    public CommonHolder show(Object ft, Fragment fragment, String... tags) {
        // The container id is not used here. When a tag is given, show runs only if
        // FragmentUtils.noHas returns true for it.
        if (tags.length == 0) {
            FragmentUtils.show(ft, fragment);
        } else if (FragmentUtils.noHas(ft, tags[0])) {
            FragmentUtils.show(ft, fragment, tags[0]);
        }
        return this;
    }

    /***
     * hide
     *
     * @param ft ft
     * @param fragment fragment
     * @param tags tags
     * @return holder
     */
    @NonNull
    public CommonHolder hide(Object ft, Fragment fragment, String... tags) {
        // Same gating as show: with a tag, hide is called only when FragmentUtils.noHas returns
        // true for the first tag.
        if (tags.length == 0) {
            FragmentUtils.hide(ft, fragment);
        } else if (FragmentUtils.noHas(ft, tags[0])) {
            FragmentUtils.hide(ft, fragment, tags[0]);
        }
        return this;
    }

    /***
     * set ID
     *
     * @param id id
     * @return holder
     */
    @NonNull
    public CommonHolder r2Id(int id) {
        R2Utils.setId(getView(), id);
        return this;
    }

    /***
     * 获得第一个子布局
     *
     * 有效GROUP父布局
     *
     * @return 布局
     */
    @Nullable
    public View getFirstChild() {
        // Returns null both for a view that is not a ViewGroup and for an empty ViewGroup, since
        // getChildAt(0) returns null when there are no children.
        if (getView() instanceof ViewGroup) {
            return ((ViewGroup) getView()).getChildAt(0);
        }
        return null;
    }

    /***
     * 设置布局
     *
     * @param enable 是否添加
     * @param verb 位置
     * @param anchor 锚孔
     * @return holder
     */
    @NonNull
    public CommonHolder setRule(boolean enable, int verb, int anchor) {
        // Disabling removes the verb no matter what its anchor was, so anchor is ignored when
        // enable is false.
        if (enable) {
            addRule(verb, anchor);
        } else {
            removeRule(verb);
        }
        return this;
    }
    /***
     * 移除布局
     *
     * @param verb 位置
     * @return holder
     */
    @NonNull
    public CommonHolder removeRule(int verb) {
        // Only RelativeLayout params can hold rules. Other params, or null params before the view
        // is laid out in a parent, make this a no-op.
        if (getView().getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) getView().getLayoutParams())
                    .removeRule(verb);
        }
        return this;
    }
    /***
     * 添加布局
     *
     * @param verb 位置
     * @param anchor 锚孔
     * @return holder
     */
    @Override
    @NonNull
    public CommonHolder addRule(int verb, int anchor) {
        // Changes the existing params object in place without calling setLayoutParams or
        // requesting layout, so the new rule takes effect on the next layout pass.
        if (getView().getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) getView().getLayoutParams())
                    .addRule(verb, anchor);
        }
        return this;
    }

    /***
     * 是否有图片布局
     *
     * @return bu
     */
    public boolean isImageView() {
        return getView() instanceof ImageView || getView() instanceof AppCompatImageView;
    }

    /***
     * 是否相同
     *
     * @param id id
     * @return bu
     */
    public boolean equalId(int id) {
        return R2Utils.equalId(getView(), id);
    }

    //region 全局属性
    private int mRsPosition;
    /**
     * Set only through the setters below and reset to 0 and null by onClear when the view is an
     * OnDestroyListener.
     */
    private Object mRsItem;
    private int mRsViewType;

    public int getRsPosition() {
        return mRsPosition;
    }
    public void setRsPosition(int position) {
        mRsPosition = position;
    }

    @Nullable
    public Object getRsItem() {
        return mRsItem;
    }
    public void setRsItem(@Nullable Object item) {
        mRsItem = item;
    }

    /**
     * Returns the value stored by setRsViewType.
     */
    public int getRsType() {
        return mRsViewType;
    }
    public void setRsViewType(int viewType) {
        mRsViewType = viewType;
    }
    //endregion
}
