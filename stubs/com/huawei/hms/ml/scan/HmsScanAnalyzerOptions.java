// Stand-in for Huawei Scan Kit (com.huawei.hms): which code types to scan.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private final int scanTypes;

    HmsScanAnalyzerOptions(int scanTypes) {
        this.scanTypes = scanTypes;
    }

    public int getScanTypes() {
        return scanTypes;
    }

    public static class Creator {
        private int scanTypes;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = type;
            for (int t : moreTypes) {
                scanTypes |= t;
            }
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes);
        }
    }
}
