/*
 * Base for signed request bodies. ignoreFields() returns a new empty list, so no field is excluded
 * unless a subclass overrides it.
 */
package net.kd.librarynetwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 需要签名的请求体，字段（忽略的除外）参与 {@link net.kd.librarynetwork.utils.SignUtils#getSign(SignRequest)} 的签名
 */
public class SignRequest implements Serializable {

    /**
     * 不参与签名的字段名
     */
    public List<String> ignoreFields() {
        return new ArrayList<>();
    }
}
