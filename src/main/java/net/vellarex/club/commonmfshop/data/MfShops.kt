/*
 * Shared constants for shop roles. Role holds string names for the secretary general and the
 * supplier. YYDsUserTypes holds the integer user-type codes 0 to 4.
 */
package net.vellarex.club.commonmfshop.data

interface MfShops {
    interface Role{
        companion object{
            const val Secretary_General = "Secretary_General"//商会秘书长
            const val Suppliter = "Suppliter"//供货商
        }
    }
    interface YYDsUserTypes {//用户类型 0：未知 1：秘书长 2：供货商 3：普通用户 4：会员
        companion object{
            const val UnKonw = 0
            const val Secretary = 1
            const val Suppliter = 2
            const val User = 3
            const val Member = 4
        }
    }
}
