package net.kd.baseadapter.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collection;

/**
 * fragment pager adapter
 */
public interface IBaseFragmentPagerAdapter {

    /**
     * 替换新的Item（注意，如果有相同的Items则会不添加）
     *
     * @param newItems 新的Item
     * @return 当前适配器
     */
    IBaseFragmentPagerAdapter setItems(boolean eachNew, Object... newItems);

    /**
     * 替换新的Item（注意，如果有相同的Items则会不添加）
     *
     * @param newItems 新的Item
     * @param eachNew  false相同界面允许存在多个、true相同界面不允许重复
     * @return 当前适配器
     */
    IBaseFragmentPagerAdapter setItems(boolean eachNew, Collection<Object> newItems);

    /**
     * 添加Item
     *
     * @param item        Item
     * @param position    Item位置
     * @return 当前适配器
     */
    IBaseFragmentPagerAdapter addItem(Object item, int... position);

    /**
     * 替换Item
     *
     * @param item
     * @param newItem
     * @return 当前适配器
     */
    IBaseFragmentPagerAdapter replaceItem(Object item, Object newItem);

    /**
     * 替换Item
     *
     * @param targetItem 旧标签
     * @param newItem    新标签
     * @return 当前适配器
     */
    IBaseFragmentPagerAdapter replaceItem2(Object targetItem, Object newItem);

    /**
     * 删除Item
     *
     * @param item Item
     * @return 当前适配器
     */
    IBaseFragmentPagerAdapter removeItem(Object item);

    /**
     * 获取Item的位置
     *
     * @return Item位置
     */
    int getPosition(Object item);

    /**
     * 获取当前位置（除Pager没法获取；替换Fragment也没法获取）
     *
     * @return 当前位置
     */
    int getCurrentPosition();

    /**
     * 获取当前Item（除Pager没法获取；替换Fragment也没法获取）
     *
     * @return 当前视图对象
     */
    Fragment getCurrentFragment();


    /**
     * 设置FragmentManager
     *
     * @param fragmentManager
     * @return
     */
    IBaseFragmentPagerAdapter setFragmentManager(FragmentManager fragmentManager);

    /**
     * 设置是否销毁Item
     *
     * @param destroyItem
     * @return
     */
    IBaseFragmentPagerAdapter setDestoryItem(boolean destroyItem);

    /**
     * 设置标签
     *
     * @param titles
     * @return
     */
    IBaseFragmentPagerAdapter setTitles(Object... titles);

    /**
     * 添加标签
     *
     * @param title       标签，可以是字符串或者资源ID
     * @param position    标签位置
     * @return
     */
    IBaseFragmentPagerAdapter addTitle(Object title, int... position);

    /**
     * 添加标签
     *
     * @param targetTitle 旧标签
     * @param newTitle    新标签
     * @return
     */
    IBaseFragmentPagerAdapter replaceTitle(Object targetTitle, int newTitle);
}
