/*
 * Plain data holder for one user category entry: an id, a name and a rank under a user and product
 * line.
 */
package net.kd.polyvlivemodel.bean;

public class UserCategoryInfo {
    public String userId;
    public String productLine;
    public int categoryId;
    public String categoryName;
    public int rank;
}
