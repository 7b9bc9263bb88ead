/*
 * Banner record whose constructor sets only img; every other field keeps its default, null for
 * Strings and 0 for numbers.
 */
package net.vellarex.club.commonhome.bean;

public class BannerInfo {

    public String img;
    public  String title ;
    public  String  content ;
    public  String  num ;
    public  String updateTs ;
    public  long switchFrequence ;
    public  long bannerId ;
    public  String updaterName ;
    public  int status ;


    public BannerInfo(String img){
        this.img = img;
    }
}
