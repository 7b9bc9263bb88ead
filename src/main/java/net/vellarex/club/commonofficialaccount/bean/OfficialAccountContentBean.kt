/*
 * Holds one official-account content item with a default for every field, so it can be built with
 * no arguments. Counts, the like state and the search and compilation flags are var so they can be
 * changed in place.
 */
package net.vellarex.club.commonofficialaccount.bean

/**
 * Equality and hash code cover every constructor field, including the var ones, so changing
 * likeNum after storing an item in a hash set or map key changes its hash.
 */
data class OfficialAccountContentBean(
    val accountID: Long = 0,
    val albumViewVO: OfficialAccountContentAlbumVO? = null,
    var commentNum: String = "",
    val compilationVO: OfficialAccountContentCompilationVO? = null,
    val content: String = "",
    val contentType: String = "",
    //文章-1  动态图文-2  话题-3  图文实况-4 合集-5
    val createdTime: Long = 0,
    val createdTs: String = "",
    val hot: Long = 0,
    val hotNum: Long = 0,
    val id: String = "",
    val imgList: MutableList<String> = mutableListOf(),
    var like: String = "",
    var likeNum: String = "",
    val moduleID: Long = 0,
    var shareNum: String = "",
    val tarID: Long = 0,
    val tarType: String = "",
    val title: String = "",
    val type: Long = 0,
    val updatedTime: Long = 0,
    val updatedTs: String = "",
    val wxUserID: Long = 0,
    val width: String = "",
    val height: String = "",
    val publishType: String = "",
    val times: String = "",
    var isSearch: Boolean = false,
    var searchKey: String = "",
    var isCompilation:Boolean = false
) {

    /**
     * The type codes are strings, the same form as contentType.
     */
    companion object {
        val article = "1"
        val dynamic = "2"
        val topic = "3"
        val picture_Live = "4"
        val compilation = "5"//合集
    }


}
