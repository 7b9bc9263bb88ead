/*
 * Holds a boolean flag and a long id, both set once in the constructor.
 */
package net.kd.servicepraise.request;

public class KdNetRequest {

    private boolean flag;

    private long id;

    public KdNetRequest(boolean flag, long id){

        this.flag = flag;

        this.id = id;

    }

}
