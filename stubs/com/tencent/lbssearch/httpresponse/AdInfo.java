// Stand-in for Tencent place search (com.tencent.lbssearch): the administrative area of a place.
package com.tencent.lbssearch.httpresponse;

public class AdInfo {
    public String province;
    public String city;
    public String district;
}
