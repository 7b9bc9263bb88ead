/*
 * String keys for the search-history operations: add, fetch, clear all, and delete one record.
 */
package net.vellarex.club.commonsearch.data;

public interface SearchApis {
    String Add_Search_Record = "Add_Search_Record";
    String Get_Search_History = "Get_Search_History";
    String Delete_Search_History = "Delete_Search_History";
    String Delete_One_Search_Record = "Delete_One_Search_Record";
}
