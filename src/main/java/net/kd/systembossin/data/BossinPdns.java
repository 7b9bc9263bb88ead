/*
 * Two static lookup tables map each environment code to a base domain, one for the main app
 * service and one for the FF service. Both are filled once, when the class loads.
 */
package net.kd.systembossin.data;

import android.util.SparseArray;

public class BossinPdns {

    /**
     * SparseArray.get returns null for a code with no entry, so callers should pass only codes
     * that BossinEnvironments.find accepts.
     */
    private static final SparseArray<String> Pdn = new SparseArray<>();
    private static final SparseArray<String> FFPdn = new SparseArray<>();

    static {
        Pdn.put(BossinEnvironments.BOSSIN_PROD, "https://app.service-one.example/");
        Pdn.put(BossinEnvironments.BOSSIN_DEV, "https://app-dev.service-one.example/");
        Pdn.put(BossinEnvironments.BOSSIN_TEST, "https://app-test.service-one.example/");
        Pdn.put(BossinEnvironments.BOSSIN_PRE, "https://app-pre.service-one.example/");

        FFPdn.put(BossinEnvironments.BOSSIN_PROD, "https://www.service-two.example/api/");
        FFPdn.put(BossinEnvironments.BOSSIN_DEV, "https://dev.service-two.example/api/");
        FFPdn.put(BossinEnvironments.BOSSIN_TEST, "https://test.service-two.example/api/");
        FFPdn.put(BossinEnvironments.BOSSIN_PRE, "https://pre.service-two.example/api/");
    }

    public static String get(int environment) {
        return Pdn.get(environment);
    }

    public static String getFF(int environment){
        return FFPdn.get(environment);
    }
}
