/*
 * Holds nine totals and an id from a JSON record and implements Parcelable, so a Record can be
 * passed through a Parcel. Each nullable Int is written as a presence flag, 1 or 0, followed by
 * the value only when it is present. The string id goes through writeString. CREATOR reads the
 * same sequence back in constructor-parameter order, so writeToParcel and createFromParcel must
 * always change together. Fields inherited from Ok are not written.
 */
package com.quanorio.owner.bean.mask

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

/**
 * Three properties are named differently from their keys: entry_total becomes purchaseTotal,
 * allocate_total becomes allotTotal, and scrap_total becomes lossTotal.
 */
class Record(@SerializedName("untake_total") var untakeTotal: Int? = null,
             @SerializedName("distribute_total") var distributeTotal: Int? = null,
             @SerializedName("entry_total") var purchaseTotal: Int? = null,
             @SerializedName("balance_total") var balanceTotal: Int? = null,
             @SerializedName("stock_qty") var stockQty: Int? = null,
             @SerializedName("allocate_total") var allotTotal: Int? = null,
             @SerializedName("scrap_total") var lossTotal: Int? = null,
             @SerializedName("_id") var stockId: String? = null,
             @SerializedName("qty") var qty: Int? = null) : Ok(), Parcelable {
    /**
     * Example: untakeTotal = 5 and distributeTotal = null write 1, 5, 0, so the null field costs
     * only its flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(untakeTotal?.let { 1 } ?: 0)
        untakeTotal?.let { out.writeInt(untakeTotal!!) }
        out.writeInt(distributeTotal?.let { 1 } ?: 0)
        distributeTotal?.let { out.writeInt(distributeTotal!!) }
        out.writeInt(purchaseTotal?.let { 1 } ?: 0)
        purchaseTotal?.let { out.writeInt(purchaseTotal!!) }
        out.writeInt(balanceTotal?.let { 1 } ?: 0)
        balanceTotal?.let { out.writeInt(balanceTotal!!) }
        out.writeInt(stockQty?.let { 1 } ?: 0)
        stockQty?.let { out.writeInt(stockQty!!) }
        out.writeInt(allotTotal?.let { 1 } ?: 0)
        allotTotal?.let { out.writeInt(allotTotal!!) }
        out.writeInt(lossTotal?.let { 1 } ?: 0)
        lossTotal?.let { out.writeInt(lossTotal!!) }
        // stockId sits between lossTotal and qty, and the reader must use the same position.
        out.writeString(stockId)
        out.writeInt(qty?.let { 1 } ?: 0)
        qty?.let { out.writeInt(qty!!) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Record> = object : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record {
                // Arguments are evaluated left to right, and each branch reads its flag before its
                // value, so a 0 flag consumes no value slot.
                return Record(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }
    }
}
