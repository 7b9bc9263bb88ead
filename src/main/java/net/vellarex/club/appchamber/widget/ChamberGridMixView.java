/*
 * Shows a grid of chambers as icon-and-name cells and routes a tapped cell to that chamber's page.
 * updateData builds one grid cell per ChamberInfo, in list order. Cells for chambers with no
 * system logo get a randomly chosen default avatar, which is also written back onto the
 * ChamberInfo. The click listener looks up the tapped index in that same list, which is why the
 * two lists must stay in step. As a list item, bindView feeds the followed-chamber data in and
 * applies an optional bottom margin.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.grid.bean.GridImageTextInfo;
import net.kd.functionwidget.grid.widget.GridMixedImageTextView;
import net.kd.functionwidget.mixed.bean.MixedImageTextViewInfo;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.MyFollowChamberInfo;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 描述：图文视图-用于展示全国协会的协会信息
 */
public class ChamberGridMixView extends GridMixedImageTextView implements IBindView<MyFollowChamberInfo, CommonHolder> {
    /**
     * This keeps the constructor's context for the unsettled-chamber route; it is the same context
     * the View itself was built with.
     */
    private final Context mContext;

    public ChamberGridMixView(Context context) {
        this(context, null);
    }

    public ChamberGridMixView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChamberGridMixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }
    /**
     * A null or empty list returns at once, leaving the grid data, cell style and click listener
     * as they were.
     */
    public void updateData(List<ChamberInfo> infoList) {
        if (infoList != null && infoList.size() != 0) {
            MixedImageTextViewInfo textViewInfo = new MixedImageTextViewInfo();
            //设置item的宽度
            textViewInfo.weight = ResUtils.getScreenWidth() >> 2;
            //设置图标的宽高
            textViewInfo.iconWidth = ResUtils.dpToPx(50);
            textViewInfo.iconHeight = ResUtils.dpToPx(50);
            //设置排列方向以及图标和文字的间隔
            textViewInfo.orientation = 1;
            textViewInfo.interval = 20.0F;
            //设置文字的颜色和大小
            textViewInfo.textColor = R.color.black_999999;
            textViewInfo.textSize = 12.0F;
            //设置文字的宽度
            textViewInfo.textWidth = ResUtils.dpToPx(70);
            // Spacing, orientation and shape are handed to GridMixedImageTextView as plain
            // numbers.
            textViewInfo.marginVertical = 10.0F;
            textViewInfo.shape = 1;
            ArrayList<GridImageTextInfo> list = new ArrayList<>();
            // One GridImageTextInfo is added per ChamberInfo, in list order, so grid index i
            // always refers to infoList.get(i).
            for (ChamberInfo chamberInfo : infoList) {
                String systemLogo = chamberInfo.getSystemLogo();
                //若systemLogo为空，则随机给一个默认头像
                if (TextUtils.isEmpty(systemLogo)) {
                    // random.nextInt(3) returns 0, 1 or 2, choosing one of three default heads;
                    // each updateData call draws again, so a chamber's default head can differ
                    // between binds.
                    Random random = new Random();
                    int nextInt = random.nextInt(3);
                    int defResId;
                    switch (nextInt) {
                        case 0:
                            defResId = R.drawable.common_ic_chamber_default_head_1;
                            break;
                        case 1:
                            defResId = R.drawable.common_ic_chamber_default_head_2;
                            break;
                        case 2:
                            defResId = R.drawable.common_ic_chamber_default_head_3;
                            break;
                        default:
                            defResId = R.drawable.common_ic_chamber_default_head_1;
                            break;
                    }
                    //更新协会头像为当前随机的默认头像
                    chamberInfo.setCustomAvatar(defResId);
                    list.add(new GridImageTextInfo(defResId, chamberInfo.getName()));
                } else {
                    list.add(new GridImageTextInfo(systemLogo, chamberInfo.getName()));
                }
            }
            this.setMixedImageTextViewArr(textViewInfo);
            this.setDatas(list);
            //grid图文-item点击事件
            setGridItemClickListener(index -> LoginUtils.goLoginPage(getContext(), aBoolean -> {
                ChamberInfo chamberInfo1 = infoList.get(index);
                Integer settledStatus = chamberInfo1.getSettledStatus();
                // Only a settledStatus of exactly 0 counts as unsettled; null or any other value
                // goes to the normal chamber home.
                if(settledStatus != null && settledStatus == 0){
                    //未入驻跳转到未入驻协会主页
                    ChamberSocialOrganizationDirectoryInfo.ListDTO noSettledData = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                    noSettledData.setCkey(chamberInfo1.getCkey());
                    noSettledData.setChamberId(chamberInfo1.getId());
                    noSettledData.setChamberName(chamberInfo1.getName());
                    noSettledData.setSystemLogo(chamberInfo1.getSystemLogo());
                    noSettledData.setCustomAvatar(chamberInfo1.getCustomAvatar());
                    //跳转到未入驻协会主页
                    ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(mContext,noSettledData);
                } else {
                    //正常跳转到协会首页
                    ChamberRouteUtils.goChamberHome(getContext(),
                            chamberInfo1.getId(),
                            chamberInfo1.getCkey(),
                            chamberInfo1.getName(),
                            chamberInfo1.getSystemLogo()
                    );
                }
            }));
        }
    }

    //item已关注协会是否需要设置marginBottom
    public void setBottomMargin(MyFollowChamberInfo info){
        // Nothing is changed when the flag is false, so the layout params keep whatever they held
        // before.
        if (info.isShowBottomMargin) {
            // The cast requires grid_rv's parent to be a LinearLayout. The same chain also gives
            // the grid a white background, then a 10 dp bottom margin and full screen width.
            LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) getHolder().$(R.id.grid_rv).bg(R.color.white_FFFFFF).getView().getLayoutParams();
            mlp.bottomMargin = (int) ResUtils.dpToPx(10);
            mlp.width = ResUtils.getScreenWidth();
            getHolder().$(R.id.grid_rv).getView().setLayoutParams(mlp);
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MyFollowChamberInfo data) {
        // A null or empty chamberLst clears earlier grid data.
        if (data.chamberLst == null || data.chamberLst.isEmpty()) {
            setDatas(new ArrayList<GridImageTextInfo>());
        }
        // updateData runs even when the list is empty; it then returns without changing anything,
        // so the cleared grid from the step above stays.
        updateData(data.chamberLst);
        setBottomMargin(data);
    }
}
