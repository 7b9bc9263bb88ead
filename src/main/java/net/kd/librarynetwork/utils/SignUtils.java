/*
 * Builds a request signature from a flat map of fields. Null fields and ignored fields are left
 * out, keys are sorted and joined as key=value pairs with "&", a fixed secret parameter is
 * appended, and the whole string is hashed with DigestUtils.getStrMd5. All three getSign overloads
 * feed formatSign.
 */
package net.kd.librarynetwork.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.kd.basenetwork.bean.Request;
import net.kd.baseutils.utils.DigestUtils;
import net.kd.baseutils.utils.ObjectUtils;
import net.kd.librarynetwork.bean.SignRequest;

public class SignUtils {
    /**
     * Appended as the final secret= pair of every signed string.
     */
    private static final String SECRET_KEY = "YOUR_SIGN_SECRET";

    public static String getSign(Request request, List<String> ignoreFieldNames) {
        Map<String, Object> object = ObjectUtils.getFieldsWithoutNull(request, ignoreFieldNames);
        return formatSign(object);
    }

    public static String getSign(SignRequest request) {
        // A SignRequest supplies its own list of ignored fields.
        Map<String, Object> object = ObjectUtils.getFieldsWithoutNull(request, request.ignoreFields());
        return formatSign(object);
    }

    /**
     * The map is signed as given. A null value becomes the text "null" through String.valueOf.
     */
    public static String getSign(Map<String, Object> object) {
        return formatSign(object);
    }

    /**
     * Example: {b=2, a=[x, y]} gives a=["x","y"]&b=2&secret=<key>, which is then hashed. An empty
     * map gives just "&secret=<key>".
     */
    private static String formatSign(Map<String, Object> object) {

        List<String> keys = new ArrayList<>(object.keySet());
        // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones.
        Collections.sort(keys);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String property = keys.get(i);
            Object object1 = object.get(property);
            String value;
            if (object1 instanceof List) {
                //noinspection unchecked
                List<Object> list = (List<Object>) object1;
                // Only lists whose first element is a String get the quoted form, with no spaces
                // after commas. Empty lists and other lists use List.toString, such as "[1, 2]",
                // which has spaces.
                if (list.size() > 0 && list.get(0) instanceof String) {
                    value = "[";
                    for (int l = 0; l < list.size(); l++) {
                        Object o2 = list.get(l);
                        value += "\"" + ((String) o2) + "\"";
                        if (l != list.size() - 1) {
                            value += ",";
                        }
                    }
                    value += "]";
                } else {
                    value = String.valueOf(object.get(property));
                }
            } else {
                value = String.valueOf(object.get(property));
            }

            // No "&" after the last pair. The secret supplies its own leading "&".
            if (i == keys.size() - 1) {
                //拼接时，不包括最后一个&字符
                sb.append(property)
                        .append("=")
                        .append(value);
            } else {
                sb.append(property)
                        .append("=")
                        .append(value)
                        .append("&");
            }
        }
        //末尾拼接秘钥：&secret=
        sb.append("&secret=").append(SECRET_KEY);
        return DigestUtils.getStrMd5(sb.toString());
    }


}
