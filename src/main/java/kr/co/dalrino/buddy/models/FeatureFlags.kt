/*
 * Eight on/off switches carried between Android components as a Parcelable. writeToParcel and the
 * Creator must keep the same field order, because the values are stored by position with no names.
 */
package kr.co.dalrino.buddy.models

import android.os.Parcel
import android.os.Parcelable

data class FeatureFlags(
    var moreFreeCharge: Boolean,
    var moreAttendance: Boolean,
    var moreCoupangAttendance: Boolean,
    var moreLoopReward: Boolean,
    var moreInviteFriend: Boolean,
    var tabLoop: Boolean,
    var tabCall: Boolean,
    var adDaro: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Boolean is written as an Int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        dest.writeInt(if (moreFreeCharge) 1 else 0)
        dest.writeInt(if (moreAttendance) 1 else 0)
        dest.writeInt(if (moreCoupangAttendance) 1 else 0)
        dest.writeInt(if (moreLoopReward) 1 else 0)
        dest.writeInt(if (moreInviteFriend) 1 else 0)
        dest.writeInt(if (tabLoop) 1 else 0)
        dest.writeInt(if (tabCall) 1 else 0)
        dest.writeInt(if (adDaro) 1 else 0)
    }

    class Creator : Parcelable.Creator<FeatureFlags> {
        override fun createFromParcel(parcel: Parcel): FeatureFlags {
            // Reads the eight Ints in constructor order. A new flag must go at the same position
            // here and in writeToParcel.
            return FeatureFlags(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FeatureFlags?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureFlags> = Creator()
    }
}
