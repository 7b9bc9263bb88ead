/*
 * Loads a card's impression labels page by page for one label type and feeds them to a
 * CardImpressionLabelView. initData reads the card id and label type from the arguments and
 * requests page one. onBind then replaces the view's labels on page one or appends them on later
 * pages, after filtering to labels whose show is "0" and whose type matches. Load more is enabled
 * only when a full page of 30 came back. Events reload the list on a label update. A label added
 * by event is inserted directly when the type is 3, and a just-saved label is inserted when its
 * type matches.
 */
package net.vellarex.club.card.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardImpressionLabelView;
import net.vellarex.club.commoncard.bean.CardImpressionLabelInfo;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 印象标签
 *
 */
public class CardImpressionLabelFragment extends BaseFragment<CommonHolder> {

    private String mCardId;
    /**
     * Only a reply containing this many labels enables load more in onBind.
     */
    private final int mPageSize = 30;
    private int mPage = 1;
    /**
     * Stays 1 when there are no arguments. It is compared, as a string, with each label's view
     * label type.
     */
    private int mLabelType = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_fragment_impression_label;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        // Without arguments no request is made, and the view below is still given setInitData with
        // a null card id.
        Bundle mBundle = getArguments();
        if (mBundle != null){
            mCardId = mBundle.getString(CardIntent.Card_ID);
            // A missing type key yields 0 from getInt.
            mLabelType = mBundle.getInt(CardIntent.Label_Library_Type);
            $(CardPresenter.class).getCardLabelLibraryList(mPage,mPageSize,mCardId,mLabelType);
        }
        f(R.id.cl_label_library, CardImpressionLabelView.class).setInitData(CardImpressionLabelListInfo.Label_Library_Type,mCardId);

    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        // Load more starts off until onBind sees a full page.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
    }

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // mPage stays advanced even when that page comes back empty.
            mPage++;
            $(CardPresenter.class).getCardLabelLibraryList(mPage,mPageSize,mCardId,mLabelType);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPage = 1;
            $(CardPresenter.class).getCardLabelLibraryList(mPage,mPageSize,mCardId,mLabelType);
        }

        @Override
        public void refresh(boolean isRefresh) {
        }
    };

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // The base handling runs before the label events are checked.
        super.onEvent(event);
        if (event.isIt(CardEvent.Card_Update_Label)){ // 更新印象标签 列表
            // Requests page one again, so onBind replaces the view's labels rather than appending.
            mPage = 1;
            $(CardPresenter.class).getCardLabelLibraryList(mPage,mPageSize,mCardId,mLabelType);

        }else if (event.isIt(CardEvent.Card_ADD_Label)){ //  印象标签 添加
            // The event's label reaches the view only when this fragment shows label type 3, and
            // it is passed with the extra argument 0.
            CardImpressionLabelListInfo info = (CardImpressionLabelListInfo) event.getData();
            if (("3").equals(String.valueOf(mLabelType))){
                f(R.id.cl_label_library, CardImpressionLabelView.class).addImpressionLabelData(info,0);
            }

        }
    }

    @Override
    public boolean onBind(String bindKey, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        if ("Get_Card_Label_Library_List".equals(bindKey)) { // 获取 印象标签 库列表
            // The refresh indicator stops on every reply to this key, before the data is read.
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            // The cast assumes this key always carries CardImpressionLabelInfo; an empty or null
            // list leaves the view unchanged, and on a later page ends the load more with no more
            // data.
            CardImpressionLabelInfo info = (CardImpressionLabelInfo) data;
            List<CardImpressionLabelListInfo> list = info.getList();
            if (null != list && !list.isEmpty()) {
                // Example: 30 labels enables load more, while 12 disables it. The check uses the
                // count before filtering, so labels dropped by getCardImpressionLabelListInfo do
                // not change it.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list.size() >= mPageSize ? true : false);
                if (mPage == 1) {
                    f(R.id.cl_label_library, CardImpressionLabelView.class).setImpressionLabelData(getCardImpressionLabelListInfo(info.getList()),false);
                } else {
                    // The load-more indicator is stopped only on later pages, since page one
                    // arrives through a refresh.
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                    f(R.id.cl_label_library, CardImpressionLabelView.class).addImpressionLabelData(getCardImpressionLabelListInfo(info.getList()));
                }
            } else if (mPage > 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
        }else if ("Post_Save_Card_Label".equals(bindKey)){
            CardImpressionLabelListInfo info = (CardImpressionLabelListInfo) data;
            String labelType = info.getViewLabelType();
            // The saved label is added only when its type equals mLabelType as a string; for
            // example "2" matches mLabelType 2. A type that TextUtils.isNull rejects is skipped.
            if (!TextUtils.isNull(labelType) && labelType.equals(String.valueOf(mLabelType))){
                f(R.id.cl_label_library, CardImpressionLabelView.class).addImpressionLabelData(info);
            }

        }
        return super.onBind(bindKey, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * 形成印象标签列表：只保留 show 为 "0" 且属于当前标签类型的标签
     */
    private List<CardImpressionLabelListInfo> getCardImpressionLabelListInfo(List<CardImpressionLabelListInfo> data){
        // Returns a new list in the input order and leaves the input list untouched. Example: with
        // mLabelType 1, a label with show "0" and type "1" is kept, while show "1" or type "2" is
        // dropped.
        List<CardImpressionLabelListInfo> list = new ArrayList<>();
        for (CardImpressionLabelListInfo info : data){
            String show = info.getShow();
            String labelType = info.getViewLabelType();
            // A label with no view label type belongs to no type and is left out.
            if (!TextUtils.isNull(show) && "0".equals(show) && String.valueOf(mLabelType).equals(labelType)){
                list.add(info);
            }
        }
        return list;
    }
}
