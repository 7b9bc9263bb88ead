/*
 * Reads a limit-search type and a keyword from the host activity's launch intent when attached,
 * and derives two flags the activity can query: whether results are restricted to that type, and
 * whether the indicator shows. When the type is "6", it lazily creates one search fragment through
 * the ILiveProvider returned by the entrust's $ call, and later pushes new keywords into that same
 * fragment. handleAutoSearch passes the cached fragment, so that fragment is null unless
 * getLivePlaybackSearchFragment has run first.
 */
package net.vellarex.club.home.proxy;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import net.kd.baseproxy.base.BaseProxy;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonlive.provider.ILiveProvider;
import net.vellarex.club.home.activity.HomeSearchActivityV2;

public class HomeSearchLimitTypeProxy extends BaseProxy<HomeSearchActivityV2> {
    private String mLimitSearchType;
    private String mSearchKeyword;
    private boolean mShowIndicator = true;
    private boolean mOnlyShowLimitSearchTypeResult = false;
    private Fragment mActivityLiveFragment;

    @Override
    public void onAttach(HomeSearchActivityV2 entrust) {
        super.onAttach(entrust);
        mLimitSearchType = getEntrust().getIntent().getStringExtra(HomeIntent.Limit_Search_Type);
        mSearchKeyword = getEntrust().getIntent().getStringExtra(HomeIntent.Search_Keyword);
        // A missing or empty keyword becomes "", so getSearchKeyword returns non-null until
        // handleAutoSearch assigns another value.
        mSearchKeyword = TextUtils.isEmpty(mSearchKeyword) ? "" : mSearchKeyword;
        // Any non-empty type restricts results, not only "6", and nothing resets this flag
        // afterwards.
        if (!TextUtils.isEmpty(mLimitSearchType)) {
            mOnlyShowLimitSearchTypeResult = true;
        }
        // This check reads mLimitSearchType, so it must stay after that field is assigned above.
        if (isLimitSearchTypeLivePlayback()) {
            mShowIndicator = false;
        }
    }

    public boolean isShowIndicator() {
        return mShowIndicator;
    }

    public boolean isOnlyShowLimitSearchTypeResult() {
        return mOnlyShowLimitSearchTypeResult;
    }

    public String getLimitSearchType() {
        return mLimitSearchType;
    }

    public String getSearchKeyword() {
        return mSearchKeyword;
    }

    public void handleAutoSearch(String searchKeyWord) {
        // The keyword is stored before the early return, so an unrestricted search still keeps it
        // for a later getLivePlaybackSearchFragment call.
        mSearchKeyword = searchKeyWord;
        if (!mOnlyShowLimitSearchTypeResult) {
            return;
        }
        if (isLimitSearchTypeLivePlayback()) {
            getEntrust().$(ILiveProvider.class, new Object[]{"/ysh_club_live/provider/LiveProvider"})
                    .refreshLivePlaybackSearchFragment(mActivityLiveFragment, mSearchKeyword);
        }

    }

    public Fragment getLivePlaybackSearchFragment() {
        // The fragment is created once, with the keyword current at that moment. Later calls
        // return the same instance, and new keywords reach it only through handleAutoSearch.
        if (mActivityLiveFragment == null) {
            mActivityLiveFragment = getEntrust().$(ILiveProvider.class, new Object[]{"/ysh_club_live/provider/LiveProvider"})
                    .getLivePlaybackSearchFragment(getEntrust(), mSearchKeyword);
        }

        return mActivityLiveFragment;
    }

    public boolean isLimitSearchTypeLivePlayback() {
        return "6".equals(mLimitSearchType);
    }
}
