/*
 * Three-level region picker over the tree returned by AreaCodeManager, where each node has a name,
 * a code and children. The root level is filled at construction, or once the manager reports a
 * successful load. Choosing an item at one level looks up its index by name and fills the next
 * level from that node's children. After every fill the AreaSelectInfo result is rebuilt from the
 * stored root, city and district indices, and the confirm button passes it to the dialog listener
 * as the view's tag.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonscommon.bean.AreaCodeInfo;
import net.vellarex.club.commonscommon.listener.AreaCodeRequestListener;
import net.vellarex.club.commonscommon.manager.AreaCodeManager;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.bean.AreaSelectInfo;
import net.vellarex.club.commonwidget.pickerview.widget.CommonPickerView;

public class PickerAreaDialog extends CommonPikerDialog {
    private AreaSelectInfo mCurAreaSelectInfo;
    private int mOutPosition;

    private List<AreaCodeInfo> mAllList;
    /**
     * Name-to-index maps for the root list, the current root's children and the current city's
     * children; with duplicate names the later index wins, and a name missing from a map makes the
     * unboxing lookup throw.
     */
    private HashMap<String, Integer> mRootMap = new HashMap<>();
    private HashMap<String, Integer> mCurSecondMap = new HashMap<>();
    private HashMap<String, Integer> mCurThirdMap = new HashMap<>();

    private int mCurRootIdx = 0;
    private int mCurCityIdx;
    private int mCurDistrictIdx;

    public PickerAreaDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        mCurAreaSelectInfo = new AreaSelectInfo();
        // At depth 3 the follow-up call asks for depth 4, which matches no branch of
        // setSelectData, so it only passes an empty list and refreshes the result.
        mCommonPickerSelectListener = (criteria, selectedItem, depth) -> {
            if (depth == 1 && mRootMap.size() > 0) {
                mCurRootIdx = mRootMap.get(selectedItem);
            }
            if (depth == 2 && mCurSecondMap.size() > 0) {
                mCurCityIdx = mCurSecondMap.get(selectedItem);
            }
            if (depth == 3 && mCurThirdMap.size() > 0) {
                mCurDistrictIdx = mCurThirdMap.get(selectedItem);
            }
            if (depth <= 3) {
                setSelectData(selectedItem, depth + 1);
            }
        };
        setPickerConfig(3, null, "%s-%s-%s").setTitle("请选择地区");
        List<AreaCodeInfo> aList = AreaCodeManager.getInstance().getAreaList(null);
        // When no data is cached the manager is initialised and the root level is filled in
        // onSuccess; onFail leaves the picker empty.
        if (aList == null) {
            AreaCodeManager.getInstance().init();
            AreaCodeManager.getInstance().setAreaCodeRequestListener(new AreaCodeRequestListener() {
                @Override
                public void onSuccess() {
                    setSelectData(null, 1);
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            setSelectData(null, 1);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            DialogManager.send(this.getOnDialogListener(), CommonTipEvent.Left_Button, this, view);
            dismiss();
        } else if (view.getId() == R.id.tv_right) {
            CommonPickerView pickerView = f(R.id.pdv_common, CommonPickerView.class);
            if (pickerView.getPickerVal() != null) {
                // The tag is the result object the dialog keeps updating, set only when the picker
                // holds a value; Right_Button is sent and the dialog dismissed either way.
                view.setTag(mCurAreaSelectInfo);
            }
            DialogManager.send(this.getOnDialogListener(), CommonTipEvent.Right_Button, this, view);
            dismiss();
        }
    }

    private void resetAreaSelectObj() {
        // Reads nodes at the stored indices without bounds checks, so root, city and district must
        // all exist at those positions; each index keeps its value from the last selection at its
        // level.
        CommonPickerView pickerView = f(R.id.pdv_common, CommonPickerView.class);
        mCurAreaSelectInfo.setSelectVal(pickerView.getPickerVal());
        mCurAreaSelectInfo.setProvinceName(mAllList.get(mCurRootIdx).getName());
        mCurAreaSelectInfo.setProvinceCode(mAllList.get(mCurRootIdx).getCode());
        mCurAreaSelectInfo.setCityName(mAllList.get(mCurRootIdx).getChildren().get(mCurCityIdx).getName());
        mCurAreaSelectInfo.setCityCode(mAllList.get(mCurRootIdx).getChildren().get(mCurCityIdx).getCode());
        mCurAreaSelectInfo.setDistrictName(mAllList.get(mCurRootIdx).getChildren().get(mCurCityIdx).getChildren().get(mCurDistrictIdx).getName());
        mCurAreaSelectInfo.setDistrictCode(mAllList.get(mCurRootIdx).getChildren().get(mCurCityIdx).getChildren().get(mCurDistrictIdx).getCode());
        mCurAreaSelectInfo.setOutPosition(mOutPosition);
    }

    private void setSelectData(String key, int depth) {
        if (mAllList == null) {
            mAllList = AreaCodeManager.getInstance().getAreaList(null);
        }
        if (mAllList != null && mAllList.size() > 0) {
            List<String> idxList = new ArrayList<>();
            if (depth == 1) { //初始化分级选择器
                // Only a null or empty key builds the root map and list; at depth 1 any other key
                // leaves the list empty.
                if (TextUtils.isEmpty(key)) {
                    int i = 0;
                    for (AreaCodeInfo item : mAllList) {
                        mRootMap.put(item.getName(), i);
                        i++;
                    }
                    mCurRootIdx = 0;
                    idxList = getSelectList(mAllList);
                }
            } else if (depth == 2) { //第二级选择器
                // Example: with roots A (children A1, A2) and B (child B1), the root map is {A:0,
                // B:1}; picking B gives idx 1, the second map becomes {B1:0} and this level shows
                // [B1].
                int idx = mRootMap.get(key);
                List<AreaCodeInfo> curList = mAllList.get(idx).getChildren();
                if (curList != null && curList.size() > 0) {
                    // The map is cleared only when the new list has items, so an empty child list
                    // keeps the previous entries.
                    mCurSecondMap.clear();
                    int i = 0;
                    for (AreaCodeInfo item : curList) {
                        mCurSecondMap.put(item.getName(), i);
                        i++;
                    }
                }
                idxList = getSelectList(curList);
            } else if (depth == 3) { //第三级选择器
                int idx = mCurSecondMap.get(key);
                List<AreaCodeInfo> curList = mAllList.get(mCurRootIdx).getChildren().get(idx).getChildren();
                if (curList != null && curList.size() > 0) {
                    mCurThirdMap.clear();
                    int i = 0;
                    for (AreaCodeInfo item : curList) {
                        mCurThirdMap.put(item.getName(), i);
                        i++;
                    }
                }
                idxList = getSelectList(curList);
            }
            setPickerData(idxList, depth, 0);
            resetAreaSelectObj();
        }
    }

    private List<String> getSelectList(List<AreaCodeInfo> curList) {
        List<String> idxList = new ArrayList<>();
        if (curList != null && curList.size() > 0) {
            for (AreaCodeInfo item : curList) {
                idxList.add(item.getName());
            }
        }
        return idxList;
    }

    /**
     * Stores the value and copies it into the current result; resetAreaSelectObj copies it again
     * on every rebuild, so it persists across selections.
     */
    public PickerAreaDialog setOutPosition(int outPosition) {
        this.mOutPosition = outPosition;
        if (mCurAreaSelectInfo != null) {
            mCurAreaSelectInfo.setOutPosition(outPosition);
        }
        return this;
    }
}
