/*
 * Backs a ViewPager with a list of fragments built from arbitrary objects, and keeps page
 * positions correct when that list is replaced, edited or reordered. Every mutator edits the
 * fragment and title lists and then calls notifyItemChanged. That method snapshots item ids to
 * indices before and after the refresh, so getItemPosition can compare the two snapshots. setItems
 * can reuse same-class fragments already held by the FragmentManager instead of creating new ones.
 * Direct add, remove, show and hide operations go through one cached transaction, which is
 * committed immediately and then dropped.
 */
package net.kd.baseadapter.adapter;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * 基于 {@link FragmentStatePagerAdapter} 的动态 Fragment 适配器,
 * 通过 hashCode 与 tagData 记录刷新前后的位置来计算 getItemPosition。
 */
public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter implements IBaseFragmentPagerAdapter, IBaseViewPagerData {

    /**
     * When true, saveState returns null and setItems never reuses fragments from the manager.
     */
    private boolean isDestroyItem = false;
    private List<Fragment> mMyFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private FragmentManager mMyFragmentManager;
    /**
     * Cached transaction shared by the remove, show and hide helpers; it is reset to null after
     * each commitNow so the next call begins a fresh one.
     */
    private FragmentTransaction mCurTransaction;
    /**
     * Updated only by setPrimaryItem; it stays null until the pager first reports a primary page.
     */
    private Fragment mCurrentFragment;
    private ViewGroup mViewPager;
    private int mCurrentPosition;

    /**
     * Item id to index string, recorded after the previous refresh; getItemPosition treats it as
     * the old layout.
     */
    private HashMap<Long, String> mFragmentPositionMapBefore;

    /**
     * Item id to index string for the current list, rebuilt just before notifyDataSetChanged.
     */
    private HashMap<Long, String> mFragmentPositionMapAfterUpdate;

    public BaseFragmentStatePagerAdapter(FragmentActivity _fragmentActivity) {
        this(_fragmentActivity.getSupportFragmentManager());
    }

    public BaseFragmentStatePagerAdapter(Fragment _fragment) {
        this(_fragment.getChildFragmentManager());
    }

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the visible page's fragment is resumed, and the others stop at
        // STARTED.
        this(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.mMyFragmentManager = fm;
        this.mCurTransaction = null;
    }

    @Override
    public void setViewPagerData(Object _data) {
        mViewPager = (ViewGroup) _data;
    }

    @Override
    public Object getViewPagerData() {
        return mViewPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        //通过反射移除父类中该位置保存的状态,使 fragment 不使用旧状态恢复
        try {
            // Clears the saved state stored for this position so the superclass builds a fresh
            // fragment rather than restoring the old one; any lookup failure is only logged, and
            // instantiation continues.
            Field field = ClassUtils.getClass(getClass().getSuperclass(), FragmentStatePagerAdapter.class).getDeclaredField("mSavedState");//NoSuchFieldException
            field.setAccessible(true);
            Object o = field.get(this);
            if (o != null) {
                ArrayList<Fragment.SavedState> savedState = (ArrayList) o;
                if (savedState.size() > position) {
                    Field field1 = ClassUtils.getClass(getClass().getSuperclass(), FragmentStatePagerAdapter.class).getDeclaredField("mFragmentManager"); //NoSuchFieldException
                    field1.setAccessible(true);
                    if (field1.get(this) != null && savedState.get(position) != null) {
                        // The entry is cleared in place, so later entries keep their indices. It
                        // is only cleared when it is non-null and the superclass has a
                        // fragment manager.
                        savedState.set(position, null);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("base-adapter", e);
        } catch (Throwable e) {
            LogUtils.e("base-adapter", e);
            ErrorReportManager.INSTANCE.report(e);
        }

        Object object = super.instantiateItem(container, position);

        ITag tag = null;
        if (object instanceof ITag) {
            tag = (ITag) object;
        }

        ITag tagGetItem = null;

        if (getItem(position) instanceof ITag) {
            tagGetItem = (ITag) getItem(position);
        }
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {

        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Only the upper bound is checked, so past the end this yields null and a negative
        // position reaches List.get.
        if (mMyFragments == null || mMyFragments.size() <= position)
            return null;
        return mMyFragments.get(position);
    }

    /**
     * Builds an id from hashCode and tagData, so the same fragment instance gets a different id
     * when its tag data differs. For example, hashCode 12345 with tagData 7 becomes the digits
     * "12345" + "666" + "7", parsed as 123456667; without tag data (-1) the id is just the
     * hashCode.
     */
    public long getItemId(int position) {
        if (position < 0 || position >= mMyFragments.size()) return -1;
        Fragment fragment = mMyFragments.get(position);
        if (fragment instanceof ITag) {
            long tagData = ((ITag) fragment).getTagData();
            if (tagData != -1) {//存在tagData
                return Long.parseLong(fragment.hashCode() + "666" + tagData);
            }
        }
        return fragment.hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {


        // Rebuilds the same id that getItemId produces, so it can be matched against the keys of
        // both position maps.
        long objectHashcode = object.hashCode();

        if (object instanceof ITag) {
            long tagData = ((ITag) object).getTagData();
            if (tagData != -1) {//存在tagData
                objectHashcode = Long.parseLong(objectHashcode + "666" + tagData);
            }
        }

        String s = mFragmentPositionMapAfterUpdate.get(objectHashcode);
        // A fragment missing from the current list is reported as removed, and the pager destroys
        // its page.
        if (s == null) {
            return POSITION_NONE;
        }


        // For example, with A at 0 and B at 1, removing A gives after={B:"0"} and
        // before={A:"0",B:"1"}. A is absent from after and returns POSITION_NONE. For B, "0"
        // differs from "1", so the new index 0 is returned.
        for (Map.Entry<Long, String> v : mFragmentPositionMapBefore.entrySet()) {
            Long hashCode = v.getKey();
            if (hashCode == objectHashcode) {//相等
                String b = mFragmentPositionMapBefore.get(hashCode);
                if (s.equals(b)) {
                    return POSITION_UNCHANGED;
                } else {//不相等
                    return Integer.parseInt(s);
                }
            }

        }

        // An id that is new since the last refresh keeps its current page.
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null && mTitles.size() > position) {
            return mTitles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        if (mMyFragments == null) {
            mMyFragments = new ArrayList<>();
        }
        return mMyFragments.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Records what the pager shows, for getCurrentFragment and getCurrentPosition.
        mCurrentFragment = (Fragment) object;
        mCurrentPosition = position;
        super.setPrimaryItem(container, position, object);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means no page state is saved, so nothing is restored later.
        return isDestroyItem ? null : super.saveState();
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public BaseFragmentStatePagerAdapter setTitles(Object... _object) {
        if (mTitles == null) {
            mTitles = new ArrayList<>();
        }
        mTitles.clear();
        for (Object o : _object) {
            // Each entry is used as-is if it is a String; otherwise it is cast to Integer and
            // resolved as a string resource id, so any other type throws ClassCastException.
            mTitles.add(o instanceof String ? (String) o : ResUtils.getString((Integer) o));
        }
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentStatePagerAdapter addTitle(Object _object, int... _position) {
        // The optional varargs position inserts the title at that index; without it the title is
        // appended.
        if (_position.length > 0) {
            mTitles.add(_position[0], _object instanceof String ? (String) _object : ResUtils.getString((Integer) _object));
        } else {
            mTitles.add(_object instanceof String ? (String) _object : ResUtils.getString((Integer) _object));
        }
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentStatePagerAdapter replaceTitle(Object _object, int _position) {
        mTitles.set(_position, _object instanceof String ? (String) _object : ResUtils.getString((Integer) _object));
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentStatePagerAdapter setItems(boolean _isRestart, Object... _objects) {
        if (_objects == null) return this;
        // A single Collection passed as the first argument is unwrapped, so both call styles reach
        // the same overload.
        if (_objects.length > 0 && _objects[0] instanceof Collection<?>) {
            return setItems(_isRestart, (Collection<Object>) _objects[0]);
        }
        return setItems(_isRestart, Arrays.asList(_objects));
    }

    @Override
    public BaseFragmentStatePagerAdapter setItems(boolean _isRestart, Collection<Object> _objects) {
        if (mMyFragments == null) {
            mMyFragments = new ArrayList<Fragment>();
        }
        // Copies the previous list before clearing, so the old pages can still be found in the
        // manager below.
        List<Fragment> oldFragments = new ArrayList<>(mMyFragments);
        mMyFragments.clear();

        int index = 0;
        // Reuse is off when destroyItem is set or the caller did not ask for a restart-style
        // reuse.
        boolean isReStart = isDestroyItem || !_isRestart;


        boolean isByTag = false;
        // Reuse is only attempted when the manager already holds fragments.
        if (mMyFragmentManager != null && _objects != null && mMyFragmentManager.getFragments().size() > 0) {
            isByTag = true;
        }

        if (isByTag && !isReStart) {//复用FragmentManager中已存在的同类fragment

            List<Fragment> list = mMyFragmentManager.getFragments();
            for (Object o : _objects) {
                // A new fragment is always created and tagged with its index first; it is kept
                // only if no same-class fragment from the manager replaces it.
                Fragment fragment = createFragment(o);
                fragment = AdapterUtils.setTag(fragment, index);
                mMyFragments.add(fragment);

                for (Fragment fragmentFromFragmentManager : list) {
                    boolean isByClass = fragment.getClass() == fragmentFromFragmentManager.getClass();
                    if (isByClass) {

                        String tag = fragment.getTag();//新建fragment的tag
                        String existTag = fragmentFromFragmentManager.getTag();//已存在fragment的tag

                        boolean isTagData = false;
                        boolean isExistTagData = false;


                        // An empty tag falls back to the ITag tag data as text; the flags record
                        // that the tag came from tag data.
                        if (TextUtils.isEmpty(tag)) {//如果为空

                            if (fragment instanceof ITag) {
                                long tagData = ((ITag) fragment).getTagData();
                                tag = tagData == -1 ? "" : tagData + "";
                                isTagData = tagData != -1;
                            }
                        }

                        if (TextUtils.isEmpty(existTag)) {
                            if (fragmentFromFragmentManager instanceof ITag) {
                                long tagData = ((ITag) fragmentFromFragmentManager).getTagData();
                                existTag = tagData == -1 ? "" : tagData + "";
                                isExistTagData = tagData != -1;
                            }
                        }
                        // An equal non-empty tag is a definite match, which stops the search.
                        // Otherwise a same-class fragment is still taken when either side lacks
                        // tag data, and the scan goes on, so a later candidate can replace it. Two
                        // fragments whose tag data differ, such as 5 and 3, are never swapped.
                        if (!TextUtils.isEmpty(tag) && tag.equals(existTag)) {
                            mMyFragments.set(index, fragmentFromFragmentManager);
                            break;
                        } else if (!isTagData || !isExistTagData) {
                            mMyFragments.set(index, fragmentFromFragmentManager);
                        }
                    }
                }

                index++;
            }
        } else {

            // Removes this adapter's old pages from the manager before building new ones; the
            // manager's other fragments stay. This is skipped once state is saved, since
            // committing after that throws IllegalStateException.
            if (isByTag && !mMyFragmentManager.isStateSaved()) {
                List<Fragment> list = mMyFragmentManager.getFragments();
                for (Fragment fragment : list) if (oldFragments.contains(fragment)) getTransaction().remove(fragment);
                getTransaction().commitNow();
                mCurTransaction = null;
            }
            // A null collection leaves the list empty, and the pager is then notified with no
            // pages.
            if (_objects != null) {
                for (Object o : _objects) {
                    mMyFragments.add(AdapterUtils.setTag(createFragment(o), index));
                    index++;
                }
            }
        }
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentStatePagerAdapter addItem(Object _object, int... _position) {
        if (_position.length > 0) {
            // Unlike setItems, fragments added here are not tagged through AdapterUtils.
            mMyFragments.add(_position[0], createFragment(_object));
        } else {
            mMyFragments.add(createFragment(_object));
        }
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentStatePagerAdapter replaceItem(Object _oldObject, Object _newObject) {
        if (_newObject == null) return this;
        Fragment oldFragment;
        // The old item may be an index, which is cast to Integer, or the fragment itself; one not
        // in the list leaves the adapter unchanged.
        if ((!(_oldObject instanceof Fragment))) {
            oldFragment = mMyFragments.get((int) _oldObject);
        } else {
            oldFragment = (Fragment) _oldObject;
        }
        int oldPosition = mMyFragments.indexOf(oldFragment);
        if (oldPosition == -1) return this;
        try {


            // The old fragment leaves the manager before the new one takes its slot. A failure is
            // logged, and the pager is still notified.
            removeFragmentFromFragmentManager(oldFragment);
            mMyFragments.set(oldPosition, createFragment(_newObject));
        } catch (Throwable e) {
            LogUtils.e("base-adapter", e);
        }
        notifyItemChanged();
        return this;
    }

    @Override
    public IBaseFragmentPagerAdapter replaceItem2(Object _oldObject, Object _newObject) {
        if (_newObject == null) return this;
        Fragment oldFragment;
        if ((!(_oldObject instanceof Fragment))) {
            oldFragment = mMyFragments.get((int) _oldObject);
        } else {
            oldFragment = (Fragment) _oldObject;
        }
        int oldPosition = mMyFragments.indexOf(oldFragment);
        if (oldPosition == -1) return this;
        try {


            // Unlike replaceItem, the old fragment is only hidden and stays in the manager; show
            // is then applied to the newly created fragment.
            hideFragmentFromFragmentManager(oldFragment);

            Fragment newFragment = createFragment(_newObject);

            mMyFragments.set(oldPosition, newFragment);

            showFragmentFromFragmentManager(newFragment);
        } catch (Throwable e) {
            LogUtils.e("base-adapter", e);
        }
        notifyItemChanged();
        return this;
    }

    @Override
    public BaseFragmentStatePagerAdapter removeItem(Object _object) {

        if (_object == null) return this;
        Fragment fragment;
        if (!(_object instanceof Fragment)) {
            // The index form resolves the fragment first; because the variable is a Fragment,
            // remove(Object) is called rather than remove(int).
            fragment = mMyFragments.get((int) _object);
        } else {
            fragment = (Fragment) _object;
        }
        mMyFragments.remove(fragment);

        removeFragmentFromFragmentManager(fragment);

        notifyItemChanged();
        return this;
    }

    private void removeFragmentFromFragmentManager(Fragment _fragment) {

        // The transaction is skipped after state is saved, because committing then throws
        // IllegalStateException; the list change still happens in the caller.
        if (_fragment != null && !mMyFragmentManager.isStateSaved()) {
            getTransaction().remove(_fragment);
            getTransaction().commitNow();
            mCurTransaction = null;
        }
    }

    private void showFragmentFromFragmentManager(Fragment _fragment) {
        if (_fragment != null && !mMyFragmentManager.isStateSaved()) {

            getTransaction().show(_fragment);

            getTransaction().commitNow();
            mCurTransaction = null;
        }
    }


    private void hideFragmentFromFragmentManager(Fragment _fragment) {
        if (_fragment != null && !mMyFragmentManager.isStateSaved()) {
            getTransaction().hide(_fragment);

            getTransaction().commitNow();
            mCurTransaction = null;
        }
    }


    /**
     * Order matters: the after-map must match the new list before notifyDataSetChanged calls
     * getItemPosition. The before-map is refreshed afterwards so it becomes the old layout for the
     * next change.
     */
    private void notifyItemChanged() {
        setFragmentPositionMapUpdateAfter();
        notifyDataSetChanged();
        setFragmentPositionMapUpdateBefore();
    }

    @Override
    public int getPosition(Object _object) {
        // A Fragment matches by identity, and a Class matches the first fragment of exactly that
        // class. Any other object passes both checks, so for example a String returns 0 whenever
        // the list is non-empty.
        if (_object instanceof Fragment && !mMyFragments.contains(_object)) return -1;
        for (int i = 0; i < mMyFragments.size(); i++) {
            if (_object instanceof Fragment && mMyFragments.get(i) != _object) continue;
            if (_object instanceof Class<?> && mMyFragments.get(i).getClass() != _object) continue;
            return i;
        }
        return -1;
    }

    @Nullable
    @Override
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public BaseFragmentStatePagerAdapter setFragmentManager(FragmentManager fm) {
        // Only this adapter's reuse and transaction logic use the new manager; the superclass
        // keeps the one passed to the constructor.
        this.mMyFragmentManager = fm;
        this.mCurTransaction = null;
        return this;
    }

    @Override
    public BaseFragmentStatePagerAdapter setDestoryItem(boolean _isDestroyItem) {
        isDestroyItem = _isDestroyItem;
        return this;
    }

    private void setFragmentPositionMapUpdateBefore() {
        if (mFragmentPositionMapBefore == null) {
            mFragmentPositionMapBefore = new HashMap<>();
        }
        mFragmentPositionMapBefore.clear();
        for (int i = 0; i < mMyFragments.size(); i++) {
            // Duplicate ids collapse into one key, and the last index wins.
            mFragmentPositionMapBefore.put(getItemId(i), String.valueOf(i));
        }
    }

    private void setFragmentPositionMapUpdateAfter() {
        if (mFragmentPositionMapAfterUpdate == null) {
            mFragmentPositionMapAfterUpdate = new HashMap<>();
        }
        mFragmentPositionMapAfterUpdate.clear();
        for (int i = 0; i < mMyFragments.size(); i++) {
            mFragmentPositionMapAfterUpdate.put(getItemId(i), String.valueOf(i));
        }
    }

    private Fragment createFragment(Object _object) {
        return FragmentUtils.create(_object);
    }

    private FragmentTransaction getTransaction() {
        // Begins a transaction lazily and returns the cached one until a helper resets it after
        // commitNow.
        return mCurTransaction == null ? mCurTransaction = mMyFragmentManager.beginTransaction() : mCurTransaction;
    }
}
