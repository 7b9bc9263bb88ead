/*
 * Plain paging holder filled from a response; its fields have no getters and are read directly.
 */
package net.kd.polyvlivemodel.bean;

import java.util.List;

/**
 * 商品列表分页数据，按 current（页码）和 size（每页条数）查询
 */
public class CLProductInfo {

    public int current;
    public int size;
    public int total;

    /**
     * 本页商品；没有商品时可能为 null
     */
    public List<CLProductContentBean> records;
}
