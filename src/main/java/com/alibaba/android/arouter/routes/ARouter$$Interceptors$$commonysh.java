package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

import net.vellarex.club.commonysh.interceptor.LoginInterceptor;

/**
 * Interceptor index of the commonysh module: each interceptor by its priority.
 */
public class ARouter$$Interceptors$$commonysh implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
