/*
 * Serves a list of fragments, and optional titles, to a ViewPager through FragmentPagerAdapter;
 * each fragment is built from a key by FragmentUtils.create. Every list change goes through
 * notifyItemChanged, which snapshots item id → position maps before and after notifyDataSetChanged
 * so getItemPosition can report each page as unchanged, moved or gone. Item ids join a fragment's
 * hashCode with its ITag tag data. instantiateItem rewrites a fragment's tag to the
 * "android:switcher:" name the superclass looks up. When page destruction is off, setItems can
 * reuse fragments already held by the FragmentManager instead of the new instances.
 */
package net.kd.baseadapter.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.kd.baseadapter.listener.IBaseFragmentPagerAdapter;
import net.kd.baseadapter.utils.AdapterUtils;
import net.kd.basedata.IBaseViewPagerData;
import net.kd.basedata.ITag;
import net.kd.baseerrorreport.ErrorReportManager;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ClassUtils;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.baseutils.utils.ResUtils;

/**
 * Also serves as its own IBaseViewPagerData holder for the ViewPager view.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter implements IBaseFragmentPagerAdapter, IBaseViewPagerData {
    private FragmentManager mFragmentManager;
    /**
     * Lazily begun by getTransaction and shared by the steps of one operation; after each
     * commitNow it is set back to null so the next operation begins a new transaction.
     */
    private FragmentTransaction mCurTransaction;
    /**
     * When false, destroyItem skips the superclass, so pages stay in the manager; combined with
     * isHandler it also selects the reuse branch of setItems.
     */
    private boolean isDestroyItem = true;
    private List<Fragment> mMyFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private ViewGroup mViewPager;
    /**
     * Item id → position (as a string) of the layout from the previous notifyItemChanged; read by
     * getItemPosition.
     */
    private HashMap<Long, String> mFragmentPositionMapBefore;
    /**
     * Item id → position of the current list, built just before notifyDataSetChanged.
     */
    private HashMap<Long, String> mFragmentPositionMapAfterUpdate;
    private Fragment mCurrentFragment;
    private int mCurrentPosition;

    /**
     * Passing fm here also keeps a copy for this class's own lookups and transactions.
     */
    public BaseFragmentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        mFragmentManager = fm;
    }

    public BaseFragmentPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        // The one-argument forms default to BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // primary page reaches the resumed state.
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public void setViewPagerData(Object data) {
        // The data must be a ViewGroup; any other type throws ClassCastException.
        mViewPager = (ViewGroup) data;
    }

    @Override
    public Object getViewPagerData() {
        return mViewPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        String fragmentTag = fragment.getTag();
        // Same name format FragmentPagerAdapter uses: "android:switcher:<containerId>:<itemId>".
        final String TAG = makeFragmentName(container.getId(), getItemId(position));
        Fragment exitFragment = mFragmentManager.findFragmentByTag(TAG);
        // Only a fragment that already has a different tag, and whose target name is not yet in
        // the manager, is renamed; the superclass then finds or adds it under that name.
        if(!TextUtils.isEmpty(fragmentTag) && !fragmentTag.equals(TAG) && exitFragment == null){
            try{
                // Writes Fragment's private mTag field by reflection on the class
                // ClassUtils.getClass resolves; a failure is logged and instantiation continues
                // with the old tag.
                Field field = ClassUtils.getClass(fragment.getClass(), Fragment.class).getDeclaredField("mTag");
                field.setAccessible(true);
                field.set(fragment, TAG);
            }catch (Exception e){
                LogUtils.e("base-utils", e);
            }catch (Throwable e){
                LogUtils.e("base-utils", e);
                ErrorReportManager.INSTANCE.report(e);
            }
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With destruction disabled, pages swiped away are neither detached nor removed.
        if(isDestroyItem)
            super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // An index past the end yields null rather than an exception.
        if(mMyFragments != null && mMyFragments.size() > position) {
            return mMyFragments.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Any position outside the list yields -1.
        long id = -1;
        if(position >= 0 && position < mMyFragments.size()) {
            Fragment fragment = mMyFragments.get(position);
            if (fragment instanceof ITag) {
                long childData = ((ITag) fragment).getTagData();
                if (childData != -1) {
                    // The id is the decimal text of hashCode, "666" and tag data, parsed back; for
                    // example hashCode 12345 and tag 2 give "123456662", id 123456662. The joined
                    // digits must fit in a long or parseLong throws NumberFormatException.
                    return Long.parseLong(fragment.hashCode() + "666" + childData);
                }
            }
            id = fragment.hashCode();
        }
        return id;
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuilds the same id getItemId gives, so both maps can be searched with it.
        long parentData = object.hashCode();
        if (object instanceof ITag){
            long childData = ((ITag)object).getTagData();
            if(childData != -1){
                parentData = Long.parseLong(parentData + "666" + childData);
            }
        }
        // An id missing from the current map means the page left the list, so POSITION_NONE lets
        // the ViewPager destroy it.
        String nowPosition = mFragmentPositionMapAfterUpdate.get(parentData);
        if(nowPosition != null) {
            // Looks the id up in the previous layout; for example a fragment that moved from "0"
            // to "1" returns 1, one still at "0" returns POSITION_UNCHANGED.
            for (long key : mFragmentPositionMapBefore.keySet()) {
                if (parentData == key) {
                    String oldPosition = mFragmentPositionMapBefore.get(key);
                    if (nowPosition.equals(oldPosition)) {
                        return POSITION_UNCHANGED;
                    } else {
                        return Integer.parseInt(nowPosition);
                    }
                }
            }
            // An id present now but not before is also reported as unchanged.
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(mTitles != null && mTitles.size() > position)
            return mTitles.get(position);
        else
            return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        if(mMyFragments == null) {
            mMyFragments = new ArrayList<>();
        }
        return mMyFragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Remembers the page the ViewPager treats as primary, for getCurrentFragment and
        // getCurrentPosition.
        mCurrentFragment = (Fragment) object;
        mCurrentPosition = position;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public BaseFragmentPagerAdapter setTitles(Object... titles) {
        if(mTitles == null)
            mTitles = new ArrayList<>();
        mTitles.clear();
        for(Object title : titles)
            mTitles.add(title instanceof String ? ((String)title) : ResUtils.getString((int)title));
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentPagerAdapter addTitle(Object title, int... position) {
        // Only the first element of position is used, as the insertion index.
        if(position.length > 0)
            mTitles.add(position[0], title instanceof String ? (String)title : ResUtils.getString((int)title));
        else
            mTitles.add(title instanceof String ? (String)title : ResUtils.getString((int)title));
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentPagerAdapter replaceTitle(Object title, int position) {
        mTitles.set(position, title instanceof String ? (String)title : ResUtils.getString((int)title));
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentPagerAdapter setItems(boolean isHandler, Object... items) {
        if(items == null || items.length == 0)
            return this;

        // When the first element is a Collection, it alone supplies the keys and any further
        // elements are ignored.
        if(items[0] instanceof Collection)
            return setItems(isHandler, (Collection<Object>) items[0]);

        return setItems(isHandler, Arrays.asList(items));
    }

    @Override
    public BaseFragmentPagerAdapter setItems(boolean isHandler, Collection<Object> keys) {
        if(mMyFragments == null)
            mMyFragments = new ArrayList<>();
        mMyFragments.clear();
        // isNotHandler is false only when destruction is off and isHandler is true, which is the
        // one case that reuses existing fragments.
        boolean isNotHandler = !isDestroyItem && isHandler ? false : true;
        // Reuse or removal of old pages is considered only when the manager already holds at least
        // one fragment.
        boolean isHasFragment = mFragmentManager != null && keys != null && mFragmentManager.getFragments().size() > 0 ? true : false;
        if(isHasFragment && !isNotHandler) {
            List<Fragment> mExitFragments = mFragmentManager.getFragments();
            int i = 0;
            for(Object key : keys){
                // A new fragment is still created for each key and tagged with its index through
                // AdapterUtils.setTag, then may be swapped for an existing one below.
                Fragment newFragment = AdapterUtils.setTag(createFragment(key), i);
                mMyFragments.add(newFragment);
                for(Fragment exitFragment : mExitFragments){
                    // Only existing fragments of exactly the same class are candidates.
                    if(newFragment.getClass() != exitFragment.getClass())
                        continue;
                    String newFragmentTag = newFragment.getTag();
                    String exitFragmentTag = exitFragment.getTag();
                    boolean isNewGetTag = false;
                    boolean isExitGetTag = false;
                    // With no manager tag, the ITag tag data stands in as the tag; -1 counts as no
                    // tag.
                    if(TextUtils.isEmpty(newFragmentTag) && newFragment instanceof ITag) {
                        long tag = ((ITag) newFragment).getTagData();
                        newFragmentTag = tag == -1 ? "" : "" + tag;
                        isNewGetTag = tag == -1 ? false : true;
                    }
                    if(TextUtils.isEmpty(exitFragmentTag) && exitFragment instanceof ITag){
                        long tag = ((ITag) exitFragment).getTagData();
                        exitFragmentTag = tag == -1 ? "" : "" + tag;
                        isExitGetTag = tag == -1 ? false : true;
                    }
                    // An existing tag ending in "666" plus the new tag is the same page; for
                    // example a name ending "…6662" matches new tag "2", and the scan stops there.
                    if(!TextUtils.isEmpty(exitFragmentTag) && exitFragmentTag.endsWith("666" + newFragmentTag)){
                        mMyFragments.set(i, exitFragment);
                        break;
                    }
                    //旧的fragment对象为该位置的fragment对象
                    if (!isNewGetTag)
                        mMyFragments.set(i, exitFragment);
                }
                i ++;
            }
            // The reuse branch returns here, skipping the creation loop below.
            notifyItemChanged();
            return this;
        }else if(isHasFragment && !mFragmentManager.isStateSaved()){
            List<Fragment> mExitFragments = mFragmentManager.getFragments();
            // Only the pages a FragmentPagerAdapter added (tagged "android:switcher:...") are
            // removed; the manager's other fragments stay.
            for(Fragment fragment : mExitFragments){
                if(fragment.getTag() != null && fragment.getTag().startsWith("android:switcher:"))
                    getTransaction().remove(fragment);
            }
            // All removals share one transaction from getTransaction, committed at once before new
            // pages are created.
            getTransaction().commitNow();
            mCurTransaction = null;
        }
        if(keys != null) {
            int i = 0;
            for (Object key : keys) {
                // Each new fragment is tagged with its index, the value later read back as tag
                // data for ids and reuse.
                mMyFragments.add(AdapterUtils.setTag(createFragment(key), i));
                i++;
            }
        }
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentPagerAdapter addItem(Object key, int... position) {
        // Unlike setItems, added fragments are not tagged with an index.
        if(position.length > 0)
            mMyFragments.add(position[0], createFragment(key));
        else
            mMyFragments.add(createFragment(key));
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentPagerAdapter replaceItem(Object oldObj, Object newObj) {
        if(newObj == null)
            return this;
        // oldObj is either a Fragment or an Integer index; an index past the end throws.
        Fragment oldFragment = oldObj instanceof Fragment ? (Fragment) oldObj : mMyFragments.get((int)oldObj);
        int index = mMyFragments.indexOf(oldFragment);
        if(index == -1)
            return this;
        // The old fragment leaves the manager at once; the new instance gets a new id, so
        // getItemPosition reports the old page as gone and the ViewPager instantiates the new one.
        removeFragmentFromFragmentManager(oldFragment);
        mMyFragments.set(index, createFragment(newObj));
        notifyItemChanged();
        return this;
    }

    @Override
    @Deprecated
    public IBaseFragmentPagerAdapter replaceItem2(Object oldObj, Object newObj) {
        if(newObj == null)
            return this;
        Fragment oldFragment = oldObj instanceof Fragment ? (Fragment) oldObj : mMyFragments.get((int)oldObj);
        int index = mMyFragments.indexOf(oldFragment);
        if(index == -1)
            return this;
        // Any Throwable from hiding, creating or showing is logged, and the views are still
        // notified.
        try {
            hideFragmentFromFragmentManager(oldFragment);
            Fragment newFragment = createFragment(newObj);
            mMyFragments.set(index, newFragment);
            showFragmentFromFragmentManager(newFragment);
        }catch (Throwable t){
            LogUtils.e("base-adapter", t);
        }
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentPagerAdapter removeItem(Object key) {
        if(key == null)
            return this;
        // key is a Fragment or an Integer index, resolved as in replaceItem.
        Fragment oldFragment = key instanceof Fragment ? (Fragment) key : mMyFragments.get((int)key);
        mMyFragments.remove(oldFragment);
        removeFragmentFromFragmentManager(oldFragment);
        notifyItemChanged();
        return this;
    }

    private void removeFragmentFromFragmentManager(Fragment oldFragment){
        // Uses its own transaction rather than mCurTransaction, and does nothing once state is
        // saved, when commitNow would throw.
        if(oldFragment != null && !mFragmentManager.isStateSaved()) {
            FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
            beginTransaction.remove(oldFragment);
            beginTransaction.commitNow();
        }
    }

    private void showFragmentFromFragmentManager(Fragment oldFragment){
        if(oldFragment != null && !mFragmentManager.isStateSaved()) {
            // Both calls go to the same shared transaction, which is committed and then cleared.
            getTransaction().show(oldFragment);
            getTransaction().commitNow();
            mCurTransaction = null;
        }
    }

    private void hideFragmentFromFragmentManager(Fragment oldFragment){
        if(oldFragment != null && !mFragmentManager.isStateSaved()) {
            getTransaction().hide(oldFragment);
            getTransaction().commitNow();
            mCurTransaction = null;
        }
    }

    private void notifyItemChanged(){
        // Order matters: the current map must be built before notifyDataSetChanged calls
        // getItemPosition, and the previous map is refreshed only afterwards so the next change
        // compares against this layout.
        setFragmentPositionMapUpdateAfter();
        notifyDataSetChanged();
        setFragmentPositionMapUpdateBefore();
    }

    @Override
    public int getPosition(Object key) {
        boolean isFragment = key instanceof Fragment;
        // Fragments match by identity; a Class key matches the first fragment of exactly that
        // class.
        if(isFragment && !mMyFragments.contains(key))
            return -1;
        for(int i = 0; i < mMyFragments.size(); i++) {
            // A key that is neither a Fragment nor a Class matches index 0 whenever the list is
            // non-empty.
            if((!isFragment || mMyFragments.get(i) == key) && (!(key instanceof Class) || mMyFragments.get(i).getClass() == key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public BaseFragmentPagerAdapter setFragmentManager(FragmentManager manager) {
        // Only this class's copy changes; the superclass keeps the manager given to the
        // constructor.
        mFragmentManager = manager;
        return this;
    }

    @Override
    public BaseFragmentPagerAdapter setDestoryItem(boolean isDestoryItem) {
        this.isDestroyItem = isDestoryItem;
        return this;
    }

    private void setFragmentPositionMapUpdateBefore(){
        if(mFragmentPositionMapBefore == null)
            mFragmentPositionMapBefore = new HashMap<>();
        mFragmentPositionMapBefore.clear();
        for(int i = 0; i < mMyFragments.size(); i++){
            // Keys are item ids, so two positions with the same id keep only the later position.
            mFragmentPositionMapBefore.put(getItemId(i), String.valueOf(i));
        }
    }

    private void setFragmentPositionMapUpdateAfter(){
        if(mFragmentPositionMapAfterUpdate == null)
            mFragmentPositionMapAfterUpdate = new HashMap<>();
        mFragmentPositionMapAfterUpdate.clear();
        for(int i = 0; i < mMyFragments.size(); i++){
            mFragmentPositionMapAfterUpdate.put(getItemId(i), String.valueOf(i));
        }
    }

    private Fragment createFragment(Object key){
        return FragmentUtils.create(key);
    }

    private static String makeFragmentName(int viewId, long id) {
        // Matches the tag prefix that setItems looks for when removing old pages.
        return "android:switcher:" + viewId + ":" + id;
    }

    private static String makeFragmentTagEndWith(long id){
        return ":" + id;
    }

    private FragmentTransaction getTransaction(){
        // Callers that commit must set mCurTransaction back to null, or later operations would
        // reuse a committed transaction.
        if(mCurTransaction == null){
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }
}
