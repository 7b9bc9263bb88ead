package net.kd.servicepraise.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 *使用的接口
 */
public interface PraiseApis {

    //点赞
    String Liked= NetWorkApiFactory.create(PraiseApis.class,"liked");//模块名，接口名


}
