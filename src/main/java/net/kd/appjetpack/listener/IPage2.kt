/*
 * Page setup contract: views from saved state, the view model, and free-form page data.
 */
package net.kd.appjetpack.listener

/**
 * 统一页面初始化代码
 */
interface IPage2 {
    fun initViews(savedInstanceState: Any?)
    /**
     * 初始化ViewModel
     */
    fun initViewModel()

    /**
     * 什么参数都可以，这里不做限制
     */
    fun initPage(): Any?
}
