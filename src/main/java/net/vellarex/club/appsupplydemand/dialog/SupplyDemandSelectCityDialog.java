/*
 * Three-level area picker for province, city and district, built from two lists. A breadcrumb
 * adapter holds the path picked so far, plus a trailing prompt item while the path is unfinished.
 * A choice list (CommonAdapter) shows the areas of the current level. mLevel and mCode act as the
 * shared cursor: getSupplyDemandAreaList requests the areas for mLevel under parent mCode, and
 * onBind stamps each returned area with mCode as its pcode. Picking an area writes it into the
 * breadcrumb and moves down one level, and clicking a breadcrumb entry jumps back to its level.
 * Confirm returns the breadcrumb items only after isFinish is set.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.adapter.SupplyDemandCitySelectedAdapter;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandCitySelectView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandCitySelectedView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCity;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandPresenter;

/**
 * 选择区域
 */
public class SupplyDemandSelectCityDialog extends BaseDialog<CommonHolder> {
    /**
     * Level shown in the choice list and filled by the next pick: 1 province, 2 city, 3 district.
     */
    private int mLevel;
    /**
     * Set once a level-3 item is picked or a stored three-level path is restored, and cleared when
     * the breadcrumb goes back to level 1 or 2, so confirm is refused until a full
     * province-city-district path exists.
     */
    private boolean isFinish;
    /**
     * Parent code sent with the area request. It is null at level 1, so the top-level list is
     * requested.
     */
    private String mCode;
    /**
     * Path supplied by the caller. Only initData reads it, to rebuild the breadcrumb.
     */
    private List<SupplyDemandCity> mSelectList;

    public SupplyDemandSelectCityDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.supply_demand_dialog_select_city;
    }

    @Override
    public void initLayout() {
        setLeft(R.string.cancel)
                .setRight(R.string.confirm);
        setTitleText(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_your_area)));
        $(R.id.rv_selected).<CommonHolder>linearManager(true)
                .adapter($(SupplyDemandCitySelectedAdapter.class));
        $(SupplyDemandCitySelectedAdapter.class).layout(SupplyDemandCitySelectedView.class);
        $(R.id.rv).<CommonHolder>linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SupplyDemandCitySelectView.class);
        setSelectTips(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_province_region)));
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
        $(SupplyDemandCitySelectedAdapter.class).setOnItemListeners();
        $(SupplyDemandCitySelectedAdapter.class).setOnAdapterListener(mOnAdapterListener);
    }

    // Clicking an already selected level goes back to that level
    private final OnAdapterListener mOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
            SupplyDemandCity data = (SupplyDemandCity) item;
            int level = data.getVerticalBarType();
            String pCode = data.getPcode();
            // Clicks on the current level do nothing. So do clicks on entries that have neither a
            // code nor a parent code.
            if (mLevel != level && (data.getCode() != null || pCode != null)) {
                mLevel = level;
                // Jumping to level 1 or 2 clears the finished state. Jumping to level 3 keeps
                // whatever state it had.
                isFinish = isFinish && 3 == mLevel;
                if (1 == mLevel) {
                    mCode = null;
                    setSelectTips(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_province_region)));
                    $(SupplyDemandCitySelectedAdapter.class).clear();
                    $(R.id.v_selected).visible(false);
                } else if (2 == mLevel) {
                    // The clicked city's pcode is its province's code, stamped in onBind, so the
                    // reload lists that province's cities again.
                    mCode = pCode;
                    String tips = String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_city));
                    setSelectTips(tips);
                    // Removes from the last index down to the clicked one, so each removal leaves
                    // the lower indices valid. With [P, C, D] and C clicked at position 1, indices
                    // 2 and 1 go and [P] remains; the city prompt is then appended.
                    int position1 = $(SupplyDemandCitySelectedAdapter.class).getItemCount() - 1;
                    for (int i = position1; i >= position; i--) {
                        SupplyDemandCity item1 = (SupplyDemandCity) $(SupplyDemandCitySelectedAdapter.class).getItem(i);
                        $(SupplyDemandCitySelectedAdapter.class).removeItem(item1);
                    }
                    SupplyDemandCity data1 = new SupplyDemandCity();
                    data1.setVerticalBarType(3);
                    data1.setSelect(true);
                    data1.setName(tips);
                    $(SupplyDemandCitySelectedAdapter.class).addItem(data1);
                } else if (3 == mLevel) {
                    mCode = pCode;
                }
                // Old choices are cleared before the request, so entries from the previous level
                // are not shown while it runs.
                $(CommonAdapter.class).clear();
                getSupplyDemandAreaList();
            }
        }

        @Override
        public void onClickItemChildView(int position, Object item, int type, View view, Object adapter, View listView) {
        }
    };

    @Override
    public void initData() {
        // Rebuilds the breadcrumb from the stored path; the loop handles only its first three
        // entries. Each entry gets its bar type and the previous entry's code as its pcode. A path
        // shorter than three gets a prompt for the next level, with mCode set to the last code.
        // For [P, C], the breadcrumb becomes [P, C, district prompt], mLevel is 3 and mCode is C's
        // code. For [P, C, D], mCode stays C's code, so the choice list again shows C's districts,
        // and isFinish is set.
        mLevel = 1;
        if (mSelectList != null && !mSelectList.isEmpty()) {
            $(R.id.v_selected).visible(true);
            $(SupplyDemandCitySelectedAdapter.class).setItems(mSelectList);
            String tips = null;
            String pCode = null;
            int size = mSelectList.size();
            for (int index = 0; index < size; index++) {
                SupplyDemandCity data = mSelectList.get(index);
                if (index == 0) {
                    mLevel = 2;
                    data.setVerticalBarType(1);
                    pCode = data.getCode();
                    tips = getSelectTips(mLevel);
                    if (size < 2) {
                        mCode = pCode;
                        addBottomItem(tips);
                    }
                } else if (index == 1) {
                    mLevel = 3;
                    data.setVerticalBarType(2);
                    data.setPcode(pCode);
                    pCode = data.getCode();
                    tips = getSelectTips(mLevel);
                    if (size < 3) {
                        mCode = pCode;
                        addBottomItem(tips);
                    }
                } else if (index == 2) {
                    mLevel = 3;
                    data.setVerticalBarType(3);
                    data.setPcode(pCode);
                    tips = getSelectTips(mLevel);
                    mCode = pCode;
                    isFinish = true;
                }
            }
            // The tips text from the last handled entry is shown.
            setSelectTips(tips);
        }
        // The area list is always requested here. Without a stored path, that is the province list
        // (level 1, null parent).
        getSupplyDemandAreaList();
    }

    private String getSelectTips(int level) {
        String tips = "";
        switch (level) {
            case 1:
                tips = String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_province_region));
                break;
            case 2:
                tips = String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_city));
                break;
            case 3:
                tips = String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_area_county));
                break;
        }
        return tips;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (R.id.tv_left == i) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_right == i) {
            List<SupplyDemandCity> list = (List<SupplyDemandCity>) $(SupplyDemandCitySelectedAdapter.class).getItems();
            // A non-empty breadcrumb is not enough. Confirm also needs a district to have been
            // picked or restored.
            if (list.isEmpty() || !isFinish) {
                ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_your_area)));
                return;
            }
            SupplyDemand chamber = new SupplyDemand();
            chamber.setCityList(list);
            v.setTag(chamber);
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        $(R.id.v_selected).visible(true);
        // Cleared first, so a pick leaves the path finished only when it is made at level 3.
        isFinish = false;
        SupplyDemandCity data = (SupplyDemandCity) item;
        if (1 == mLevel) {
            data.setVerticalBarType(1);
            $(SupplyDemandCitySelectedAdapter.class).addItem(data);
            addBottomItem(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_city)));
        } else if (2 == mLevel) {
            data.setVerticalBarType(2);
            // Index 1 holds the city prompt added after the province pick, so the city replaces
            // it. Index 2 is used the same way for the district.
            $(SupplyDemandCitySelectedAdapter.class).updateItem(data, 1);
            addBottomItem(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_area_county)));
        } else if (3 == mLevel) {
            data.setVerticalBarType(3);
            $(SupplyDemandCitySelectedAdapter.class).updateItem(data, 2);
        }
        // At level 3 the cursor stays put and nothing is reloaded, so picking another district
        // just replaces index 2.
        if (3 == mLevel) {
            isFinish = true;
            return;
        }
        mLevel++;
        // The picked area's code becomes the parent for the next level's request.
        mCode = data.getCode();
        getSupplyDemandAreaList();
    }

    /**
     * Appends a prompt entry with bar type 3 and the select flag set, and copies its text into the
     * tips label.
     */
    private void addBottomItem(String tips) {
        SupplyDemandCity data1 = new SupplyDemandCity();
        data1.setVerticalBarType(3);
        data1.setSelect(true);
        data1.setName(tips);
        $(SupplyDemandCitySelectedAdapter.class).addItem(data1);
        setSelectTips(tips);
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        if ("Get_Supply_Demand_Area_List".equals(action)) {
            if (data instanceof List) {
                // Scrolls to the top so each newly loaded level starts at its first entry.
                $(R.id.rv).scrollToPosition(0);
                List<SupplyDemandCity> list = (List<SupplyDemandCity>) data;
                if (list != null && !list.isEmpty()) {
                    for (SupplyDemandCity city : list) {
                        // Each area remembers the parent it was loaded under. The breadcrumb
                        // listener later uses this pcode to reload that area's own level.
                        city.setPcode(mCode);
                    }
                }
                $(CommonAdapter.class).setItems(list);
            }
        }
        return super.onBind(action, bind, info, data, response, success);
    }

    private void getSupplyDemandAreaList() {
        $(SupplyDemandPresenter.class).getSupplyDemandAreaList(mLevel, mCode);
    }

    private void setSelectTips(String content) {
        $(R.id.tv_select_tips).text(content);
    }

    public SupplyDemandSelectCityDialog setLeft(Object id) {
        $(R.id.tv_left).text(id);
        return this;
    }

    public SupplyDemandSelectCityDialog setTitleText(Object id) {
        $(R.id.tv_title).text(id);
        return this;
    }

    public SupplyDemandSelectCityDialog setRight(Object id) {
        $(R.id.tv_right).text(id);
        return this;
    }

    /**
     * Only stores the path. It affects the breadcrumb only when initData runs afterwards; a null
     * argument keeps the previous path.
     */
    public SupplyDemandSelectCityDialog setSelectList(SupplyDemand selected) {
        if (selected != null) {
            mSelectList = selected.getCityList();
        }
        return this;
    }

    public SupplyDemandSelectCityDialog setSelectList(List<SupplyDemandCity> mSelectList) {
        this.mSelectList = mSelectList;
        return this;
    }
}
