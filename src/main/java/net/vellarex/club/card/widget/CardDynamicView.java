/*
 * Shows a card's dynamic (article) section under a CardTitleView header, listing at most three
 * articles in a RecyclerView. initLayout registers item layouts for view types 1 to 7 on a
 * CommonAdapter, along with a selector that maps each bound object to one of those types. setList
 * fills the adapter with either the articles or a single placeholder string, and sets the header
 * title, count and edit action. Item taps open article details or the video list, a tap on the
 * placeholder goes to onEmpty, and the view-all row hands the full list to the more page.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsMoreInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.provider.IDynamicItemFourImageViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemImageViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemTextViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemThreeImageViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemTitleViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemVideoViewProvider;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonysh.utils.CheckPrivacyPolicyUtils;

public class CardDynamicView extends CardTitleView implements OnAdapterListener {

    /**
     * Number of articles shown inline; longer lists are cut to this many, and the view-all row
     * appears.
     */
    private static final int Max_Size = 3;
    /**
     * The last list passed to setList, kept whole so the more page receives every article, not
     * just the first three.
     */
    private List<DynamicDetailsInfo.ArticleDTO> mList;

    public CardDynamicView(Context context) {
        this(context, null);
    }

    public CardDynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_dynamic, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setImage(R.drawable.common_ic_card_dynamic);
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        // Item view classes come from providers looked up by route path. Types 2 to 7 are article
        // layouts, and type 1 is CardDetailsEmptyView for the placeholder string.
        getHolder().$(CommonAdapter.class)
                .layout(getHolder().$(IDynamicItemTitleViewProvider.class, new Object[]{"/ysh_club_dynamic/activity/DynamicItemTitleViewProvider"}).getViewClass(), 2)
                .layout(getHolder().$(IDynamicItemTextViewProvider.class, new Object[]{"/ysh_club_dynamic/activity/DynamicItemTextViewProvider"}).getViewClass() , 3)
                .layout(getHolder().$(IDynamicItemImageViewProvider.class, new Object[]{"/ysh_club_dynamic/activity/DynamicItemImageViewProvider"}).getViewClass(), 4)
                .layout(getHolder().$(IDynamicItemThreeImageViewProvider.class, new Object[]{"/ysh_club_dynamic/activity/DynamicItemThreeImageViewProvider"}).getViewClass(), 5)
                .layout(getHolder().$(IDynamicItemFourImageViewProvider.class, new Object[]{"/ysh_club_dynamic/activity/DynamicItemFourImageViewProvider"}).getViewClass() , 6)
                .layout(getHolder().$(IDynamicItemVideoViewProvider.class, new Object[]{"/ysh_club_dynamic/activity/DynamicItemVideoViewProvider"}).getViewClass(), 7)
                .layout(CardDetailsEmptyView.class, 1)
                .setOnGetItemViewTypeListener(new OnGetItemViewTypeListener() {
                    @Override
                    public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {
                        // Anything that is not an article, such as the placeholder string from
                        // setList, falls through to type 1.
                        if(bean instanceof DynamicDetailsInfo.ArticleDTO) {
                            DynamicDetailsInfo.ArticleDTO info = (DynamicDetailsInfo.ArticleDTO) bean;
                            String articleType = info.getContentType();
                            if(info.isTitle()) {
                                return 2;
                            } else if("2".equals(articleType)/*视频*/) {
                                return 7;
                            } else if("1".equals(articleType)/*图文*/) {
                                // Image articles are split by image count: 0 gives 3 (text),
                                // exactly 3 gives 5, 4 or more gives 6, and 1 or 2 fall through to
                                // 4. For example, 5 images give type 6.
                                List<String> list = info.getImgList();
                                int size = null == list || list.isEmpty() ? 0 : list.size();
                                if( 0 == size) {
                                    return 3;
                                } else if(Max_Size == size) {
                                    return 5;
                                } else if(size >= (Max_Size + 1)) {
                                    return 6;
                                }
                                return 4;
                            }
                            return 3;
                        }
                        return 1;
                    }
                });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().$(R.id.ll_all).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The parent's header click handling runs first. Then the view-all row builds a
        // CardDetailsMoreInfo from the current title text and the untruncated list.
        super.onClick(v);
        final int id = v.getId();
        if(R.id.ll_all == id) {
            CardDetailsMoreInfo info = new CardDetailsMoreInfo();
            info.setTitle(getHolder().$(R.id.tv_name).text());
            info.setDynamicList(mList);
            CardRouteUtil.goCardDetailsMore(getContext(), info);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // Type 1 is the placeholder row; tapping it calls the title listener's onEmpty if a
        // listener is set.
        if(1 == viewType) {
            if(null != mOnCardTitleClickListener)
                mOnCardTitleClickListener.onEmpty();
        } else if(item instanceof DynamicDetailsInfo.ArticleDTO) {
            final String id = ((DynamicDetailsInfo.ArticleDTO) item).getId();
            // Articles without an id are ignored rather than opening a details page.
            if(TextUtils.isEmpty(id)) {
                return;
            }
            DynamicRouteUtil.goDynamicDetails(getContext(), id);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // A tap on a child view inside an article opens the video list, but only when the id is
        // non-empty and the privacy policy check passes.
        if(item instanceof DynamicDetailsInfo.ArticleDTO) {
            final String id = ((DynamicDetailsInfo.ArticleDTO) item).getId();
            if(TextUtils.isEmpty(id)) {
                return;
            }
            if(CheckPrivacyPolicyUtils.isAgreePrivacyPolicy(getContext())) {
                DynamicRouteUtil.goToVideoList(getContext(), id);
            }
        }
    }

    /**
     * isVisitor picks the "TA" or "my" title format and hides the right edit action for visitors.
     * Returns this for chaining.
     */
    public CardDynamicView setList(List<DynamicDetailsInfo.ArticleDTO> list, boolean isVisitor) {
        mList = list;
        String name = isVisitor ? ResUtils.getString(R.string.common_ta_format, ResUtils.getString(R.string.common_dynamic)) : ResUtils.getString(R.string.common_my_format, ResUtils.getString(R.string.common_dynamic));
        final boolean isEmpty = null == list || list.isEmpty();
        if(!isEmpty) {
            final int size = list.size();
            // The view-all row and the title count use the full size. For 5 articles the row
            // shows, three items are listed, and the title is formatted with 5.
            getHolder().$(R.id.ll_all).visible(size > Max_Size);
            getHolder().$(R.id.view_spilt_line_dynamic).visible(true);
            initList(size);
            name = String.format(ResUtils.getString(R.string.common_card_details_title_format), name, size);
        }  else {
            getHolder().$(R.id.view_spilt_line_dynamic).visible(false);
            // A null or empty list puts one placeholder string in the adapter, which the type
            // selector maps to CardDetailsEmptyView.
            getHolder().$(CommonAdapter.class).setItems(ResUtils.getString(R.string.common_empty_card_details_dynamic));
        }
        setName(name);
        setRightName(R.string.common_edit);
        showRight(!isVisitor);
        return this;
    }

    private void initList(int size) {
        // Clears first so items from an earlier setList call are not kept when only the first
        // Max_Size entries are added one by one.
        getHolder().$(CommonAdapter.class).clear();
        if(size > Max_Size) {
            for(int i = 0; i<Max_Size; i++) {
                getHolder().$(CommonAdapter.class).addItem(mList.get(i));
            }
        } else {
            getHolder().$(CommonAdapter.class).setItems(mList);
        }
    }
}
