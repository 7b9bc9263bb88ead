/*
 * Holds one content compilation, and any field that is not supplied stays null.
 */
package net.vellarex.club.commonofficialaccount.bean

/**
 * Even the read total and the timestamps are nullable Strings, so callers must null-check and
 * parse them before comparing or adding.
 */
data class OfficialAccountContentCompilationVO(
    /**
     * 创建时间
     */
    val createdTs:String? = null,
    /**
     * 创建人ID
     */
    val creatorId:String? = null,
    /**
     * ID
     */
    val id:String? = null,
    /**
     * 合辑名字
     */
    val name:String? = null,
    /**
     * 阅读总量
     */
    val readNums:String? = null,
    /**
     * 合辑的状态
     */
    val status:String? = null,
    /**
     * 更新时间
     */
    val updatedTs:String? = null,
    /**
     * 更新人ID
     */
    val updatorId:String? = null,
    /**
     * 合辑链接
     */
    val url:String? = null,
)
