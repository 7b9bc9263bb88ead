/*
 * Hashes submitted text with SHA-256 over its UTF-8 bytes and returns the digest as hex; queue
 * returns the presenter itself.
 */
package net.kd.servicenvwaencryption.presenter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.serviceencryption.listener.IEncryptionPresenter;

/**
 * 女娲加密：密码以 SHA-256 摘要（小写十六进制）提交，服务端只保存与比对摘要
 */
public class EncryptionPresenter extends CommonPresenter<CommonBindInfo> implements IEncryptionPresenter {

    @Override
    public EncryptionPresenter queue() {
        return this;
    }

    @Override
    public String encrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            // A SHA-256 digest is always 32 bytes, so the result is always 64 characters whatever
            // the input length.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // %02x on a Byte prints its unsigned value padded to two digits: byte -1 becomes
                // ff, and byte 10 becomes 0a.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
