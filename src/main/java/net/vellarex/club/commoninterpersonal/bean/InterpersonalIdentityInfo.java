package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalIdentityInfo {
    private String post;
    private String unit;

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }
}
