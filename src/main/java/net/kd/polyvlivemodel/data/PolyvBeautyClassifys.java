/*
 * Names of the two beauty effect categories; as package-private instance fields, they are readable
 * only through an instance.
 */
package net.kd.polyvlivemodel.data;

public class PolyvBeautyClassifys {
    // 滤镜
    String Filter = "Filter";
    // 美颜
    String Beauty = "Beauty";
}
