/*
 * Constant strings grouped by use: web page types, JavaScript interface object names, and id-type
 * codes such as the activity code.
 */
package net.vellarex.club.commonweb.data;

public interface Webs {

    interface Type {
        String Normal = "Normal";
        String Live_Detail = "Live_Detail";
    }

    interface JavascriptInterfaceName {
        String Js_Call_JavaObj = "jsCallJavaObj";
        String YshApp = "YshApp";
    }

    interface CommonIdType {
        /**
         * 传递是活动id
         */
        String Activity = "1";
    }
}
