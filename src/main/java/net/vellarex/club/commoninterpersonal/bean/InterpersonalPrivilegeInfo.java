/*
 * Privilege entry with a title, type and mark. Of the three constructors only the last sets mark,
 * so the others leave it false, and only type can be read back.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalPrivilegeInfo {
    private String title;
    private int type;
    private boolean mark;

    public InterpersonalPrivilegeInfo() {
    }

    public InterpersonalPrivilegeInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public InterpersonalPrivilegeInfo(String title, int type, boolean mark) {
        this.title = title;
        this.type = type;
        this.mark = mark;
    }

    public int getType() {
        return type;
    }
}
