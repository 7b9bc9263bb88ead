/*
 * Request subclass with two package-private strings and no constructor or accessors.
 */
package net.vellarex.commonchamber.request;

import net.kd.basenetwork.bean.Request;

public class TestRequest extends Request {
    String xx;
    String ss;
}
