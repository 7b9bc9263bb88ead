/*
 * Row that turns one InterpersonalContractDetailInfo into a single line of text: bindView sets tv
 * to the sentence built by getContractTip. getContractTip picks a string resource by the item's
 * type code and fills its placeholders from the item's fields, in an order that depends on the
 * template. Construction calls initLayout, initData and initEvent, which are all empty, so the row
 * does its work only when bound.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.kd.librarynetwork.utils.GsonUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractDetailInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalContractValueItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalContractDetailInfo, CommonHolder> {

    /**
     * Assigned by the field initializer, which runs before the constructor body calls init.
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalContractValueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InterpersonalContractValueItemView(Context context) {
        this(context, null);
    }

    public InterpersonalContractValueItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_contract_value_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    /**
     * The passed CommonHolder is not used; the text goes through this view's own holder.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int itemViewType, InterpersonalContractDetailInfo item) {
        getHolder().$(R.id.tv)
                .text(getContractTip(item));
    }

    /**
     * Compares the type code against string literals in turn and returns on the first match. The
     * literals are all distinct, so the order of the checks does not change the result. A null
     * type code matches none of them and reaches the fallback at the end.
     */
    private String getContractTip(InterpersonalContractDetailInfo item) {
        String typeId = item.getItemType();
        // Context.getString with format arguments follows Java's String.format rules, so any
        // argument a template does not reference is ignored.
        Context context = getContext();
        // 501 formats its template with the item's name and title.
        if ("501".equals(typeId)) {
            int res = R.string.interpersonal_contract_join_same_held_activity;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        // 503, 504 and 505 share one template and the same name and title arguments, so they
        // render identically apart from the item's values.
        if ("503".equals(typeId)) {
            int res = R.string.interpersonal_contract_visit_something;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        if ("504".equals(typeId)) {
            int res = R.string.interpersonal_contract_visit_something;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        if ("505".equals(typeId)) {
            int res = R.string.interpersonal_contract_visit_something;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        // 506 and 507 use different templates but take the same three arguments: name, chamber
        // name, then title.
        if ("506".equals(typeId)) {
            int res = R.string.interpersonal_contract_visit_someone_held_activity;
            String value = context.getString(res, item.getName(), item.getChamberName(), item.getTitle());
            return value;
        }
        if ("507".equals(typeId)) {
            int res = R.string.interpersonal_contract_join_someone_held_activity;
            String value = context.getString(res, item.getName(), item.getChamberName(), item.getTitle());
            return value;
        }
        if ("401".equals(typeId)) {
            int res = R.string.interpersonal_contract_school_same;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        // 301 passes getNum instead of a title, so its template's second placeholder receives the
        // count field.
        if ("301".equals(typeId)) {
            int res = R.string.interpersonal_contract_follow_same;
            String value = context.getString(res, item.getName(), item.getNum());
            return value;
        }
        // 302, 303, 304 and 308 put getCreatedTs first, then the name and title. The arguments are
        // positional, so their order must match each resource's placeholders or values land in the
        // wrong slots.
        if ("302".equals(typeId)) {
            int res = R.string.interpersonal_contract_like_same_article;
            String value = context.getString(res, item.getCreatedTs(), item.getName(), item.getTitle());
            return value;
        }
        if ("303".equals(typeId)) {
            int res = R.string.interpersonal_contract_comment_same_article;
            String value = context.getString(res, item.getCreatedTs(), item.getName(), item.getTitle());
            return value;
        }
        if ("304".equals(typeId)) {
            int res = R.string.interpersonal_contract_share_same_article;
            String value = context.getString(res, item.getCreatedTs(), item.getName(), item.getTitle());
            return value;
        }
        // 305, 306 and 307 take only the created time and the name.
        if ("305".equals(typeId)) {
            int res = R.string.interpersonal_contract_like_same_dynamic;
            String value = context.getString(res, item.getCreatedTs(), item.getName());
            return value;
        }
        if ("306".equals(typeId)) {
            int res = R.string.interpersonal_contract_comment_same_dynamic;
            String value = context.getString(res, item.getCreatedTs(), item.getName());
            return value;
        }
        if ("307".equals(typeId)) {
            int res = R.string.interpersonal_contract_share_same_dynamic;
            String value = context.getString(res, item.getCreatedTs(), item.getName());
            return value;
        }
        if ("308".equals(typeId)) {
            int res = R.string.interpersonal_contract_share_same_activity;
            String value = context.getString(res, item.getCreatedTs(), item.getName(), item.getTitle());
            return value;
        }
        // 201 uses the name and title; 202 uses the name and getNum.
        if ("201".equals(typeId)) {
            int res = R.string.interpersonal_contract_same_location;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        if ("202".equals(typeId)) {
            int res = R.string.interpersonal_contract_company_nearly;
            String value = context.getString(res, item.getName(), item.getNum());
            return value;
        }
        // Among these codes, 102 passes getNum, 104 and 105 put getCreatedTs first, and 101, 103
        // and 106 use the name and title.
        if ("101".equals(typeId)) {
            int res = R.string.interpersonal_contract_join_same_chamber;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        if ("102".equals(typeId)) {
            int res = R.string.interpersonal_contract_same_friend;
            String value = context.getString(res, item.getName(), item.getNum());
            return value;
        }
        if ("103".equals(typeId)) {
            int res = R.string.interpersonal_contract_same_company;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        if ("104".equals(typeId)) {
            int res = R.string.interpersonal_contract_same_chat_supply_demand;
            String value = context.getString(res, item.getCreatedTs(), item.getName(), item.getTitle());
            return value;
        }
        if ("105".equals(typeId)) {
            int res = R.string.interpersonal_contract_same_registration_activity;
            String value = context.getString(res, item.getCreatedTs(), item.getName(), item.getTitle());
            return value;
        }
        if ("106".equals(typeId)) {
            int res = R.string.interpersonal_contract_same_occupation;
            String value = context.getString(res, item.getName(), item.getTitle());
            return value;
        }
        // An unmatched code logs the item serialized to JSON and returns an empty string, so the
        // row shows no text instead of failing.
        LogUtils.d(this, "未在判断条件内->" + GsonUtils.creatJsonString(item));
        return "";
    }
}
