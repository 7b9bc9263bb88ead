package net.vellarex.club.officialaccount.page.home.page

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import net.kd.appjetpack.dialog.BaseDialog2
import net.vellarex.club.officialaccount.R

class HomeLookIntroductionDialog(context: Context) : BaseDialog2(context) {

    private val BG = "https://cdn.example/app/officialaccount/official_account_ic_look_all_introduction_bg.png"
    private val Top_Img = "https://cdn.example/app/officialaccount/official_account_ic_look_all_introduction_top.png"

    override fun initPage(): Any = R.layout.official_account_dialog_look_introduction

    override fun initViewModel() {}

    override fun initViews(savedInstanceState: Any?) {
        Glide.with(context).load(BG).into(f(R.id.iv_bg, ImageView::class.java)!!)
        Glide.with(context).load(Top_Img).into(f(R.id.iv_top, ImageView::class.java)!!)

        setOnClickListener(R.id.iv_close)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            else -> {}
        }
    }

    fun setIntroduction(intro: String?): HomeLookIntroductionDialog? {
        `$`(R.id.tv_introduce)?.text(intro)
        return this
    }
}
