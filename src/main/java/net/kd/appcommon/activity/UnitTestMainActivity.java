/*
 * Root activity for unit tests. Its layout, event and data hooks do nothing, and its root view is
 * returned as the activity_test_main layout resource id.
 */
package net.kd.appcommon.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.R;
import net.kd.appcommon.holder.CommonHolder;

/** 单元测试根页面 */
public class UnitTestMainActivity extends BaseActivity<CommonHolder> {

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_test_main;
    }
}
