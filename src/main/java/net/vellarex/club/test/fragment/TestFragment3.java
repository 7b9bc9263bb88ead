/*
 * Fragment that uses the test_fragment layout and sets its tv text to a fixed label in initLayout.
 * initData and initEvent do nothing.
 */
package net.vellarex.club.test.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.test.R;

public class TestFragment3 extends BaseFragment<CommonHolder>   {


    @Override public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Same layout resource id as TestFragment and TestFragment2.
        return R.layout.test_fragment;
    }

    @Override public void initLayout() {
        $(R.id.tv).text("我是测试fragment3");
    }

    @Override public void initData() {
    }

    @Override public void initEvent() {
    }




}
