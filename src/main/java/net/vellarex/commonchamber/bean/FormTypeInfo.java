/*
 * Read-only membership type record; id is a boxed Integer that may be null, while type defaults to
 * 0.
 */
package net.vellarex.commonchamber.bean;

/**
 * 入会类型
 */
public class FormTypeInfo {
    private int type;
    private Integer id;
    private String memberTypeName;

    public int getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }
}
