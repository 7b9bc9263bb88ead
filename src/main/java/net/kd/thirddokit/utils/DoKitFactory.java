/*
 * Supplies a value for DoKitConfig.callBack, which accepts any Object; here it is a fixed String.
 */
package net.kd.thirddokit.utils;

public class DoKitFactory {

    public static Object createDoKitCallBack(){
        return "";
    }

}
