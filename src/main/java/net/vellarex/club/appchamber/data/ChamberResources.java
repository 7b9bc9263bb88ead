/*
 * Maps each build channel key to the address of the become-associate web page, and resolves the
 * address for the running build from AppGradles.channel, falling back to the production entry.
 */
package net.vellarex.club.appchamber.data;

import java.util.HashMap;
import java.util.Map;

import net.vellarex.club.commonysh.data.AppGradles;

public class ChamberResources {

    private static final Map<String,String> Become_Associate_Waps = new HashMap<>();

    static {
        Become_Associate_Waps.put("ysh_devs02a","https://web-dev.company.example/middlemanContact");
        Become_Associate_Waps.put("ysh_tests02a","https://web-test.company.example/middlemanContact");
        Become_Associate_Waps.put("ysh_tests03a","https://web-test.company.example/middlemanContact");
        Become_Associate_Waps.put("ysh_tests02b","https://web-test.company.example/middlemanContact");
        Become_Associate_Waps.put("ysh_sit","https://web-sit.company.example/middlemanContact");
        Become_Associate_Waps.put("ysh_product","https://web.company.example/middlemanContact");
    }

    /**
     * Looks up AppGradles.channel in the static map. A channel with no entry, including a null
     * channel, gets the "ysh_product" address, so the result is non-null as long as that entry
     * stays in the static block.
     */
    public static String getBecomeAssociateWap() {
        String url = Become_Associate_Waps.get(AppGradles.channel);
        if(url == null) {
            url = Become_Associate_Waps.get("ysh_product");
        }

        return url;
    }

}
