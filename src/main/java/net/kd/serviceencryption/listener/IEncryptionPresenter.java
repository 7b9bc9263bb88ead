package net.kd.serviceencryption.listener;

/**
 * 敏感数据（如密码）提交前的加密
 */
public interface IEncryptionPresenter {

    /**
     * @return 加密后的文本，content 为null时返回null
     */
    String encrypt(String content);
}
