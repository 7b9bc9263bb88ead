/*
 * Shows the top three chambers of a digital ranking, each slot with a logo, a name and a clickable
 * medal icon. The caller passes the ranked list to setChamberInfo, which fills the slots and keeps
 * each slot's item. onClick later reads those stored items, so a click on a medal before any list
 * arrives, or on a slot never filled, does nothing. The constructors inflate the layout through
 * the holder and then run init, which wires the three medal clicks.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.commonchamber.bean.ChamberDigitalRankingScoreInfo;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 描述：协会数字化榜单-前三名
 */
public class ChamberDigitalzationTopView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * The field initializer runs after the FrameLayout constructor returns and before init(attrs),
     * so the layout and click wiring see it assigned.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberDigitalzationTopView(Context context) {
        // Each shorter constructor delegates down to the three-argument one, so field
        // initialization and init run exactly once.
        this(context,null);
    }

    public ChamberDigitalzationTopView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChamberDigitalzationTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AttributeSet is handed to init only as its data argument, and init ignores it.
        init(attrs);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_digitalzation_top,this);
    }

    @Override
    public void init(Object data) {
        // Layout and data setup are empty here, so the only real work is the click wiring in
        // initEvent.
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
        // Only the medal icons take clicks; the logo images and name texts of the slots do not.
        getHolder().$(R.id.iv_no1).listener(this);
        getHolder().$(R.id.iv_no2).listener(this);
        getHolder().$(R.id.iv_no3).listener(this);
    }

    /**
     * Each field holds the item shown in slot 1, 2 or 3, set by setChamberInfo and read by
     * onClick; it stays null until a list fills that slot.
     */
    private ChamberDigitalRankingScoreInfo.ChamberDigitalRankingScoreListInfo scoreItem1, scoreItem2, scoreItem3;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The medal id picks the slot, and the rank sent to the click log matches it: 1, 2 or 3.
        if (R.id.iv_no1 == id) {
            // A null item means the slot was never filled, so the click is dropped with no log and
            // no navigation.
            if (scoreItem1 != null) {
                ChamberLogUtils.sendT137ClickLog(scoreItem1.getCkey(), 1);
                // Navigation to the chamber home uses the stored item's id, ckey, name and logo,
                // the same logo shown in the slot.
                ChamberRouteUtils.goChamberHome(getContext(),
                        scoreItem1.getChamberId(),
                        scoreItem1.getCkey(),
                        scoreItem1.getChamberName(),
                        scoreItem1.getLogo());
            }
        } else if (R.id.iv_no2 == id) {
            if (scoreItem2 != null) {
                ChamberLogUtils.sendT137ClickLog(scoreItem2.getCkey(), 2);
                ChamberRouteUtils.goChamberHome(getContext(),
                        scoreItem2.getChamberId(),
                        scoreItem2.getCkey(),
                        scoreItem2.getChamberName(),
                        scoreItem2.getLogo());
            }
        } else if (R.id.iv_no3 == id) {
            if (scoreItem3 != null) {
                ChamberLogUtils.sendT137ClickLog(scoreItem3.getCkey(), 3);
                ChamberRouteUtils.goChamberHome(getContext(),
                        scoreItem3.getChamberId(),
                        scoreItem3.getCkey(),
                        scoreItem3.getChamberName(),
                        scoreItem3.getLogo());
            }
        }
    }

    /**
     * The list must not be null, since size() is called on it at once. An empty list matches no
     * branch, so the views and stored items stay as they were.
     */
    public void setChamberInfo(List<ChamberDigitalRankingScoreInfo.ChamberDigitalRankingScoreListInfo> chamberInfoList ) {
        // This is a size of three or more. Only indexes 0 to 2 are read, so with five items the
        // slots show items 0, 1 and 2 and ignore the last two.
        if (chamberInfoList.size() > 3 || chamberInfoList.size() == 3) {
            getHolder().$(R.id.iv_image_1).image(chamberInfoList.get(0).getLogo()).visible(true);
            getHolder().$(R.id.tv_no1).text(chamberInfoList.get(0).getChamberName())
                    .visible(true);
            getHolder().$(R.id.iv_no1).visible(true);
            scoreItem1 = chamberInfoList.get(0);
            // Slots 2 and 3 are made visible here, with their image, name and medal icon.
            getHolder().$(R.id.iv_image_2).image(chamberInfoList.get(1).getLogo()).visible(true);
            getHolder().$(R.id.tv_no2).text(chamberInfoList.get(1).getChamberName()).visible(true);
            getHolder().$(R.id.iv_no2).visible(true);
            scoreItem2 = chamberInfoList.get(1);
            getHolder().$(R.id.iv_image_3).image(chamberInfoList.get(2).getLogo()).visible(true);
            getHolder().$(R.id.tv_no3).text(chamberInfoList.get(2).getChamberName()).visible(true);
            getHolder().$(R.id.iv_no3).visible(true);
            scoreItem3 = chamberInfoList.get(2);
        } else if (chamberInfoList.size() == 2) {
            getHolder().$(R.id.iv_image_1).image(chamberInfoList.get(0).getLogo()).visible(true);
            getHolder().$(R.id.tv_no1).text(chamberInfoList.get(0).getChamberName())
                    .visible(true);
            getHolder().$(R.id.iv_no1).visible(true);
            scoreItem1 = chamberInfoList.get(0);
            getHolder().$(R.id.iv_image_2).image(chamberInfoList.get(1).getLogo()).visible(true);
            getHolder().$(R.id.tv_no2).text(chamberInfoList.get(1).getChamberName()).visible(true);
            getHolder().$(R.id.iv_no2).visible(true);
            scoreItem2 = chamberInfoList.get(1);
            getHolder().$(R.id.iv_image_3).visible(false);
            getHolder().$(R.id.tv_no3).visible(false);
            getHolder().$(R.id.iv_no3).visible(false);
        } else if (chamberInfoList.size() == 1) {
            // With one item, slots 2 and 3 are hidden first; then slot 1 is stored and filled.
            getHolder().$(R.id.iv_image_2).visible(false);
            getHolder().$(R.id.tv_no2).visible(false);
            getHolder().$(R.id.iv_no2).visible(false);
            getHolder().$(R.id.iv_image_3).visible(false);
            getHolder().$(R.id.tv_no3).visible(false);
            getHolder().$(R.id.iv_no3).visible(false);
            scoreItem1 = chamberInfoList.get(0);
            getHolder().$(R.id.iv_image_1).image(chamberInfoList.get(0).getLogo()).visible(true);
            getHolder().$(R.id.tv_no1).text(chamberInfoList.get(0).getChamberName())
                    .visible(true);
            getHolder().$(R.id.iv_no1).visible(true);
        }
    }
}
