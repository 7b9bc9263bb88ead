/*
 * Shows a card's impression labels: a display strip at the top and three label-library pages in a
 * pager below. initData reads the card id and builds the pages, then asks the presenter for the
 * labels already shown. Network replies come back through onBind and bus events through onEvent.
 * Adding, removing or reordering a shown label ends in saveCardLabel, which sends the full ordered
 * list of label ids for the card. Manage mode turns on editing and drag handling in the display
 * strip and swaps the manage and complete buttons.
 */
package net.vellarex.club.card.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.card.R;
import net.vellarex.club.card.dialog.CardAddImpressionLabelDialog;
import net.vellarex.club.card.dialog.CardImpressionLabelDescriptionDialog;
import net.vellarex.club.card.fragment.CardImpressionLabelFragment;
import net.vellarex.club.card.listener.OnCardAddImpressionLabelListener;
import net.vellarex.club.card.widget.CardImpressionLabelView;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSaveCardLabelRequest;
import net.vellarex.club.commoncard.request.CardSaveLabelRequest;

import org.greenrobot.eventbus.Subscribe;

/**
 * 印象标记
 */

public class CardImpressionLabelActivity extends BaseActivity<CommonHolder> {

    /**
     * Read from the launching intent in initData; stays null when there is no intent or no extra.
     * It is passed to every fragment, request and the display view.
     */
    private String mCardId;

    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mPageAdapter;

    @Override
    public void initEvent() {
        // All four views route their clicks to onClick, which dispatches on the view id.
        $(R.id.tv_manage_labels).listener(this);
        $(R.id.tv_complete).listener(this);
        $(R.id.tv_add_label).listener(this);
        $(R.id.iv_question).listener(this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_impression_label;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(true);
        // With only three pages, a limit of 3 keeps every library page alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        // Keeps the indicator in sync and shows the add-label button only on the third page.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mViewPager.setAdapter(mPageAdapter);


        CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
        clDisplayLabel.setOnItemListeners();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mCardId = getIntent().getStringExtra(CardIntent.Card_ID);
        }
        // Must run after mCardId is read, because each fragment's argument bundle copies the card
        // id at creation.
        initFragment();
        CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
        clDisplayLabel.setInitData(CardImpressionLabelListInfo.Label_Type, mCardId);

        CardPresenter presenter = $(CardPresenter.class);
        // The reply arrives in onBind under "Get_Card_Show_Label" and fills the display strip.
        presenter.getCardShowLabel(mCardId);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // A label added from a library page is appended, or replaces the placeholder, and then the
        // whole shown list is saved again.
        if (event.isIt(CardEvent.Card_Impression_Label)) {
            CardImpressionLabelListInfo data = (CardImpressionLabelListInfo) event.getData();
            addImpressionLabelData(data);
            saveCardLabel();
        } else if (event.isIt(CardEvent.Card_Impression_Label_Library)) {
            CardImpressionLabelView impressionLabelView = f(R.id.cl_display_label, CardImpressionLabelView.class);
            List<CardImpressionLabelListInfo> infos = impressionLabelView.getImpressionLabelData();
            // When the strip has nothing left, the tip, manage and complete views are hidden and
            // the strip is reset with null before saving.
            if (infos == null || infos.isEmpty()) {
                $(R.id.tv_tips).visible(false);
                $(R.id.tv_manage_labels).visible(false);
                $(R.id.tv_complete).visible(false);
                f(R.id.cl_display_label, CardImpressionLabelView.class).setImpressionLabelData(null, true);
            }
            // Saves even when the list is empty, so the server receives an empty id list.
            saveCardLabel();
        } else if (event.isIt(CardEvent.Card_Label_Sort)) {
            saveCardLabel();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_manage_labels == id) {
            manageLabels();
        } else if (R.id.tv_complete == id) {
            manageLabelComplete();
        } else if (R.id.tv_add_label == id) {
            $(CardAddImpressionLabelDialog.class)
                    .setOnCardAddImpressionLabelListener(mOnCardAddImpressionLabelListener).show();
        } else if (R.id.iv_question == id) {
            CardImpressionLabelDescriptionDialog dialog = $(CardImpressionLabelDescriptionDialog.class);
            dialog.show();

        }
    }

    @Override
    public boolean onBind(String bindKey, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // An unchecked cast of the reply data; a null list is handled by
        // setImpressionLabelDisplayState as "no data".
        if ("Get_Card_Show_Label".equals(bindKey)) {
            List<CardImpressionLabelListInfo> list = (List<CardImpressionLabelListInfo>) data;
            CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
            clDisplayLabel.setImpressionLabelData(list, true);
            setImpressionLabelDisplayState(list);
        } else if ("Put_Save_Label_List".equals(bindKey)) {
            if (success) {
                // Other screens learn of a save through Card_Update_Label, and only when the save
                // succeeded.
                EventManager.send(CardEvent.Card_Update_Label);
            }
        } else if ("Post_Save_Card_Label".equals(bindKey)) {
            CardImpressionLabelListInfo labelListInfo = (CardImpressionLabelListInfo) data;
            if (labelListInfo != null) {
                // Forwards the label the server created so a listener can add it; a null reply
                // sends nothing.
                EventManager.send(CardEvent.Card_ADD_Label, labelListInfo);
            }
        }
        return super.onBind(bindKey, bind, netWorkBindInfo, data, response, success);
    }

    private final OnCardAddImpressionLabelListener mOnCardAddImpressionLabelListener = new OnCardAddImpressionLabelListener() {
        @Override
        public void onAddImpressionLabelListener(String content) {
            CardSaveCardLabelRequest request = new CardSaveCardLabelRequest();
            request.setLabelName(content);
            request.setCardId(mCardId);
            // Pager index plus one matches the Label_Library_Type given to each fragment in
            // initFragment; on the third tab, index 2, the type sent is "3".
            request.setLabelType(String.valueOf(mViewPager.getCurrentItem() + 1));
            CardPresenter presenter = $(CardPresenter.class);
            presenter.saveCardLabel(request);
        }
    };

    private void initFragment() {
        List<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(R.string.card_platform_recommendation));
        titles.add(ResUtils.getString(R.string.card_friends_evaluation));
        titles.add(ResUtils.getString(R.string.card_customize));

        List<CardImpressionLabelFragment> fragmentList = new ArrayList<>();
        CardImpressionLabelFragment fragment;
        Bundle bundle;
        // One fragment per title, with library types 1, 2 and 3 in title order. Adding a title
        // adds a page with the next type.
        for (int i = 0; i < titles.size(); i++) {
            fragment = new CardImpressionLabelFragment();
            bundle = new Bundle();
            bundle.putString(CardIntent.Card_ID, mCardId);
            bundle.putInt(CardIntent.Label_Library_Type, i + 1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // The fragment list is wrapped as the one element of an Object array passed to the
        // adapter.
        mPageAdapter.setItems(true, new Object[]{fragmentList});
        MagicIndicatorInfo indicatorInfo = new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333),ResUtils.getColor(R.color.theme_main),ResUtils.getColor(R.color.theme_main),2,1);
        AppCommonNavigator navigator = new AppCommonNavigator(this,mViewPager, titles,indicatorInfo);
        navigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setScrollEnabled(true);
    }

    private void manageLabels() {
        $(R.id.tv_manage_labels).visible(false);
        $(R.id.tv_complete).visible(true);
        $(R.id.tv_tips).text(ResUtils.getString(R.string.card_impression_label_manage_tips));

        CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
        // Manage mode and drag handling are switched together here and in manageLabelComplete, so
        // the two stay in step.
        clDisplayLabel.manageImpressionLabel(true);
        clDisplayLabel.setItemTouchHelper(true);
    }

    private void manageLabelComplete() {
        $(R.id.tv_manage_labels).visible(true);
        $(R.id.tv_complete).visible(false);
        $(R.id.tv_tips).text(ResUtils.getString(R.string.card_impression_label_click_details));

        CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
        clDisplayLabel.manageImpressionLabel(false);
        clDisplayLabel.setItemTouchHelper(false);
    }

    /**
     * Returns true only when the strip holds an entry of NoData_Type. Null, an empty list, or only
     * real labels all give false.
     */
    private boolean hasLabelData() {
        CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
        List<CardImpressionLabelListInfo> infoList = clDisplayLabel.getImpressionLabelData();
        if (infoList == null || infoList.isEmpty()) return false;

        for (CardImpressionLabelListInfo info : infoList) {
            if (info.getType() == CardImpressionLabelListInfo.NoData_Type)
                return true;
        }
        return false;
    }

    private void addImpressionLabelData(CardImpressionLabelListInfo data) {
        // When that entry is present, the whole list becomes just the new label. Otherwise the
        // label is appended to the existing ones.
        if (hasLabelData()) {
            CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
            List<CardImpressionLabelListInfo> result = Arrays.asList(data);
            clDisplayLabel.setImpressionLabelData(result, true);
        } else {
            CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
            clDisplayLabel.addImpressionLabelData(data);
        }
        CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
        // Adding a label always leaves manage mode and turns off dragging, and
        // setImpressionLabelDisplayState then hides the complete button.
        clDisplayLabel.manageImpressionLabel(false);
        clDisplayLabel.setItemTouchHelper(false);
        setImpressionLabelDisplayState(clDisplayLabel.getImpressionLabelData());
    }

    private void setImpressionLabelDisplayState(List<CardImpressionLabelListInfo> infoList) {
        // A list holding only the NoData_Type entry still counts as data here, so the tips and
        // manage button stay visible.
        boolean hasData = infoList != null && !infoList.isEmpty();
        $(R.id.tv_tips).visible(hasData);
        $(R.id.tv_manage_labels).visible(hasData);
        $(R.id.tv_tips).text(ResUtils.getString(R.string.card_impression_label_click_details));
        $(R.id.tv_complete).visible(false);
        CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
        // The count is the raw list size. Three entries give 3, and null or empty gives 0.
        clDisplayLabel.setLabelCount(hasData ? infoList.size() : 0);
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mMagicIndicator.onPageSelected(position);
            // Only the third page, the customise tab at index 2, shows the add-label button.
            $(R.id.tv_add_label).visible(position == 2);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mMagicIndicator.onPageScrollStateChanged(state);
        }
    };

    private void saveCardLabel() {
        CardImpressionLabelView clDisplayLabel = f(R.id.cl_display_label, CardImpressionLabelView.class);
        List<CardImpressionLabelListInfo> infoList = clDisplayLabel.getImpressionLabelData();
        List<String> cardShowLabelIds = new ArrayList<>();
        // NoData_Type entries are skipped. For example, [label A, placeholder, label B] sends [A's
        // id, B's id], in the order the strip holds them, so a drag reorder is saved.
        if (infoList != null && !infoList.isEmpty()) {
            for (CardImpressionLabelListInfo info : infoList) {
                if (info.getType() == CardImpressionLabelListInfo.NoData_Type)
                    continue;
                cardShowLabelIds.add(info.getCardLabelId());
            }
        }

        CardSaveLabelRequest request = new CardSaveLabelRequest();
        request.setCardShowLabelIds(cardShowLabelIds);
        request.setCardId(mCardId);
        CardPresenter presenter = $(CardPresenter.class);
        // The reply is handled in onBind under "Put_Save_Label_List".
        presenter.putCardLabelList(request);
    }

}
