/*
 * Displays ParkingLot entries. onCreateViewHolder inflates one row binding with the context passed
 * to the constructor. bind writes each lot's location and its count of free chargers.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.jalletia.parkplace.R
import condo.ParkingLot
import databinding.ItemEvChargingBinding

/** EV charging lots, one tile per car-park level: where, and how many chargers are free. */
class EVChargingAdapter(val context: Context) : BaseListAdapter<ParkingLot, EVChargingAdapter.LotViewHolder>() {

    /**
     * Inflates with the adapter's own context rather than parent.context; attachToRoot is false.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LotViewHolder(ItemEvChargingBinding.inflate(LayoutInflater.from(context), parent, false))

    inner class LotViewHolder(val binding: ItemEvChargingBinding) : ItemViewHolder<ParkingLot>(binding.root) {
        override fun bind(item: ParkingLot, position: Int) {
            binding.tvLocation.text = item.location
            // The count is the format argument of the ev_charging_available string. Rows get no
            // click listener, so tapping a lot does nothing.
            binding.tvAvailableLots.text = context.getString(R.string.ev_charging_available, item.availableLots)
        }
    }
}
