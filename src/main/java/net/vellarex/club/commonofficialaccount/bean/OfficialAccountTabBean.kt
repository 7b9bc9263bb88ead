/*
 * Describes a tab that can nest child tabs of the same type, and passes it between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and children are written and rebuilt recursively through CREATOR.
 */
package net.vellarex.club.commonofficialaccount.bean

import android.os.Parcel
import android.os.Parcelable

data class OfficialAccountTabBean(
        val accountId:String?,
       val id:String?,
       val name:String?,
       val status:String?,
       val wxUserId:String?,
       val children:ArrayList<OfficialAccountTabBean>? = null,
       val parentId:String?,
       val rank:String?
):Parcelable{
       /**
        * Any change to this order must be mirrored in writeToParcel, or values land in the wrong
        * properties.
        */
       constructor(parcel: Parcel) : this(
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.createTypedArrayList(CREATOR),
              parcel.readString(),
              parcel.readString()
       )

       override fun writeToParcel(parcel: Parcel, flags: Int) {
              parcel.writeString(accountId)
              parcel.writeString(id)
              parcel.writeString(name)
              parcel.writeString(status)
              parcel.writeString(wxUserId)
              // A null children list is written as a marker, so createTypedArrayList gives back
              // null, not an empty list.
              parcel.writeTypedList(children)
              parcel.writeString(parentId)
              parcel.writeString(rank)
       }

       override fun describeContents(): Int {
              return 0
       }

       /**
        * Android looks up the creator by the field name CREATOR.
        */
       companion object CREATOR : Parcelable.Creator<OfficialAccountTabBean> {
              override fun createFromParcel(parcel: Parcel): OfficialAccountTabBean {
                     return OfficialAccountTabBean(parcel)
              }

              override fun newArray(size: Int): Array<OfficialAccountTabBean?> {
                     return arrayOfNulls(size)
              }
       }
}
