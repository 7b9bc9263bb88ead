package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalPrivilegeInfo {
    private int type;

    public int getType() {
        return type;
    }
}
