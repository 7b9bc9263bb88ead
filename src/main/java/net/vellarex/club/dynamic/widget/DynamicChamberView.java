/*
 * Lets a post be tied to one or more chambers: a chooser row opens DynamicChamberDialog, and the
 * names picked there are joined and shown with a close button that clears the choice.
 * mChamberIdList holds the chosen ids and is what getChamberId returns. mChamberId is a single
 * preset id, passed to the dialog as its default together with the list. setChamberInfo and
 * clearChamberInfo switch the label between the chosen names with the replace text and the empty
 * state with the choose text.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.listener.OnChooseChamberListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.dialog.DynamicChamberDialog;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

public class DynamicChamberView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();

    /**
     * This preset id is passed to the dialog as the default; it survives clearChamberInfo, which
     * resets only the id list.
     */
    private String  mChamberId;//商会id
    private List<String> mChamberIdList;//商会id

    public DynamicChamberView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicChamberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicChamberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_dynamic_chamber,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object paramObj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.rl_choose_chamber).listener(this);
        getHolder().$(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(R.id.rl_choose_chamber == viewId){
            // The dialog gets both the preset id and the current id list, and reports the picks
            // back through mOnChooseChamberListener.
            getHolder().$(DynamicChamberDialog.class)
                    .setDefaultCheckChamber(mChamberId,mChamberIdList)
                    .setOnChooseChamberListener(mOnChooseChamberListener)
                    .show();
        }else if(R.id.iv_close == viewId){
            clearChamberInfo();
        }
    }

    public void setChamberInfo(String chamberName){
        // When TextUtils.isNull rejects the name, the choice is cleared, which also drops
        // mChamberIdList.
        if(!TextUtils.isNull(chamberName)){
            getHolder().$(R.id.tv_chamber).text(chamberName);
            getHolder().$(R.id.rl_chamber).visible(true);
            getHolder().$(R.id.tv_choose).text(ResUtils.getString(R.string.dynamic_replace));
        }else{
            clearChamberInfo();
        }
    }
    public void enableChangeChamber(){
        // When the user's join count is 1 or less, the close button, choose text and arrow are
        // hidden and the chooser row is disabled.
        if(UserInfoManager.getJoinNum() <= 1){
            getHolder().$(R.id.iv_close).visible(false);
            getHolder().$(R.id.tv_choose).visible(false);
            getHolder().$(R.id.iv_arrow).visible(false);
            getHolder().$(R.id.rl_choose_chamber).setEnabled(R.id.rl_choose_chamber,false);
        }
    }
    private void clearChamberInfo(){
        // Dropping the id list here means getChamberId returns null after a clear.
        mChamberIdList = null;
        getHolder().$(R.id.tv_chamber).text("");
        getHolder().$(R.id.rl_chamber).visible(false);
        getHolder().$(R.id.tv_choose).text(ResUtils.getString(R.string.common_to_choose));
    }

    private final OnChooseChamberListener mOnChooseChamberListener = new OnChooseChamberListener() {
        @Override
        public void OnChooseChamberListener(List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> data) {
            setChooseChamberData(data);
        }
    };
    public void setChooseChamberData(List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> data){
        StringBuilder str = new StringBuilder();
        // An empty pick leaves mChamberIdList as it was and passes an empty string on to
        // setChamberInfo.
        if(!data.isEmpty()){
            mChamberIdList = new ArrayList<>();
            for(int i=0;i<data.size();i++){
                ChamberSocialOrganizationMyJoinListInfo.ListDTO dto = data.get(i);
                mChamberIdList.add(dto.getChamberId());
                // Names are joined with commas and no spaces, so picks A and B give "A,B", with
                // the ids stored in the same order.
                if(i == 0){
                    str.append(dto.getChamberName());
                }else {
                    str.append(",");
                    str.append(dto.getChamberName());
                }
            }
        }
        setChamberInfo(str.toString());
    }


    public void setChamberId(List<String> chamberIdList,String chamberId){
        this.mChamberIdList = chamberIdList;
        this.mChamberId = chamberId;
        // A non-empty preset id hides the close button, so the preset choice cannot be cleared
        // from this view.
        if(!TextUtils.isNull(mChamberId)){
            //有初始值不要修改
            getHolder().$(R.id.iv_close).visible(false);
        }
    }
    /**
     * Returns the field's own list, or null when nothing is chosen or after a clear.
     */
    public List<String> getChamberId(){
        return mChamberIdList;
    }
}
