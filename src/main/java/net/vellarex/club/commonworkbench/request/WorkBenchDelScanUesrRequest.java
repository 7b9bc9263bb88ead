/*
 * Request body carrying a list of ids, write-only through its setter.
 */
package net.vellarex.club.commonworkbench.request;

import java.util.List;

public class WorkBenchDelScanUesrRequest {
    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
