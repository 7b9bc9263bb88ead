package net.kd.basenetwork.bean;

import java.io.Serializable;

/**
 * Base class of the request bodies that go out as JSON (@Body). It declares no fields of its own:
 * every non-static, non-null field of a subclass is part of the body, and
 * {@code SignUtils.getSign(Request, List)} signs those same fields, so a field added here would
 * change every signature.
 */
public class Request implements Serializable {
}
