/*
 * Carries an identity to create or update. The full constructor takes its ten values ordered
 * alphabetically by name rather than in field order, and since nine are Strings, a swapped
 * argument still compiles: passing unit where address is expected stores the unit as the address.
 * The trades list is stored as the same reference, not copied. Only id, unit, post and selected
 * have setters.
 */
package net.vellarex.club.commonuser.request;

import java.util.List;

/**
 * 新增或修改身份；selected "1" 为默认身份，type "1" 企业、"2" 机构
 */
public class InsertIdentityRequest {
    private String id;
    private String unit;
    private String post;
    private String selected;
    private String address;
    private String latitude;
    private String longitude;
    private String source;
    private List<String> trades;
    private String type;

    public InsertIdentityRequest() {
    }

    public InsertIdentityRequest(String address, String id, String latitude, String longitude, String post,
                                 String selected, String source, List<String> trades, String type, String unit) {
        this.address = address;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.post = post;
        this.selected = selected;
        this.source = source;
        this.trades = trades;
        this.type = type;
        this.unit = unit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
