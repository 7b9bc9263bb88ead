package net.kd.businessaccount.listener;

/**
 * 提交按钮点击监听
 */
public interface OnSubmitListener {
    /**
     * 是否拦截本次提交（如未同意协议）
     *
     * @return true 拦截，不提交
     */
    boolean onSubmitIntercept();
}
