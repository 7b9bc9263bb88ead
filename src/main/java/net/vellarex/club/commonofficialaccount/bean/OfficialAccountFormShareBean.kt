/*
 * Holds a questionnaire's share details; every field has a default, and state is -1 when unset.
 */
package net.vellarex.club.commonofficialaccount.bean

data class OfficialAccountFormShareBean(
      val chamberLogo:String = "",
      val id:String = "",
      val imgUrl:String ="" ,
      val questionnaireTitle:String = "",
      val state:Int = -1,
)
