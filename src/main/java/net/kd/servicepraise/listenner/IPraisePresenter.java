/*
 * Base presenter for likes: it keeps a liked flag set from a "1"/"0" status string, and subclasses
 * send the like request.
 */
package net.kd.servicepraise.listenner;

import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;

/**
 *点赞presenter层
 */
public  abstract class IPraisePresenter extends CommonPresenter {
public boolean isLiked;

    /**
     * 使用点赞状态
     * @param status
     */
    public void setLikeStatus(String status){

        // Only "1" and "0" change the flag, and any other value leaves isLiked as it was. A null
        // status throws here.
        if(status.equals("1")){

            isLiked = true;

        }else if(status.equals("0")){

            isLiked = false;

        }

    }

public boolean isLiked(){

    return isLiked;

}

    /**
     * 点赞提交请求
     */
    public abstract void onLikeAction(String memberId, String type, String itemId, String appId, String status, OnNetWorkCallback... callbacks);

}
