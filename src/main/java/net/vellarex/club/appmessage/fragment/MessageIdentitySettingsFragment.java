package net.vellarex.club.appmessage.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;

/**
 * Describe: 消息-身份设置
 */
public class MessageIdentitySettingsFragment extends BaseFragment<CommonHolder> {

    /** 页码 */
    private int mPage = 1;
    /** 每页展示数据条数 */
    private int mPageSize = 10;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.message_fragment_identity_settings;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if(isVisible){
            // 页面可见且已登录时，请求身份列表数据
            if(UserInfoManager.isLogin()){
                $(MessagePresenter.class).getLittleAssistantListInfo(1, mPage, mPageSize, -1);
            }
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object source, boolean result) {
        if(key.equals("Get_LittleAssistant_List")){

        }
        return super.onBind(key, bind, bindInfo, data, source, result);
    }
}
