// Stand-in for Tencent place search (com.tencent.lbssearch), a service that cannot be had here: a response.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
