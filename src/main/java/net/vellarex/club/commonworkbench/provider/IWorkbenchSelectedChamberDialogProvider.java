package net.vellarex.club.commonworkbench.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;

// 从外层暴露方法，需要建一个数据模型，供外部获取数据，返回值作为主要目的
// 去创建对应的 Class 路由名， 同时去创建 Module 的实现类，注解标识为路由，实现接口，加入代码路由
// 外部通过数据模型，组装后调用 ARouter 进行跳转，传参
@LifecycleNavigation
public interface IWorkbenchSelectedChamberDialogProvider<T> extends IProvider {

    /**
     * @param context                管家上下文
     * @param chamberInfo            商会列表数据
     * @param selectedChamberListner 回调接口实现类
     * @return 商会支持弹框
     */
    BaseDialog getWorkbenchSelectedChamberDialog(Context context, List<WorkbenchChamberInfo> chamberInfo, WorkBenchSelectedChamberListener selectedChamberListner);
}
