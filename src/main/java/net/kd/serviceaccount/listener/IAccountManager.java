package net.kd.serviceaccount.listener;

import net.kd.servicelogin.listener.ILoginManager;
import net.kd.serviceoauth.listener.IOauthManager;
import net.kd.serviceverify.listener.IVerifyManager;

/**
 * 账号体系的统一管理者：登录、认证、验证码与账号管理
 */
public interface IAccountManager extends ILoginManager, IOauthManager, IVerifyManager, IAccountsManager {
}
