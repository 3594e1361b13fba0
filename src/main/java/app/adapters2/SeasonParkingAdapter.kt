/*
 * Shows season parking vehicle requests as cards with the request number, application type,
 * vehicle type, registration number and status. onCreateViewHolder inflates item_season_parking
 * and resolves six required child views in turn, throwing with the name of the first one absent.
 * The inner view holder then fills the CardBinding, using the adapter's context for format
 * strings, and reports row taps to the listener.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import listener.ItemClickListener
import app.ui.base.BaseListAdapter
import app.ui.base.ItemViewHolder
import com.jalletia.parkplace.R
import condo.VehicleRequest
import ui.binding.CardBinding

class SeasonParkingAdapter(val context: Context, val callback: ItemClickListener) : BaseListAdapter<VehicleRequest, SeasonParkingAdapter.SeasonParkingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_season_parking, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.line
        // missingId always holds the id currently being looked up. For example, it is
        // R.id.tv_status once line and tv_reference were found, so the final throw names the first
        // missing view.
        val line = ViewBindings.findChildViewById<View>(view, R.id.line)
        if (line != null) {
            missingId = R.id.tv_reference
            val reference = ViewBindings.findChildViewById<TextView>(view, R.id.tv_reference)
            if (reference != null) {
                missingId = R.id.tv_status
                val status = ViewBindings.findChildViewById<TextView>(view, R.id.tv_status)
                if (status != null) {
                    missingId = R.id.tv_vehicle
                    val vehicle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_vehicle)
                    if (vehicle != null) {
                        missingId = R.id.tv_vehicle_reg_no
                        val vehicleRegNo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_vehicle_reg_no)
                        if (vehicleRegNo != null) {
                            missingId = R.id.tv_vehicle_type
                            val vehicleType = ViewBindings.findChildViewById<TextView>(view, R.id.tv_vehicle_type)
                            if (vehicleType != null) {
                                // The root is cast to LinearLayout only after every child was
                                // found; a different root type throws ClassCastException here.
                                val layout = view as LinearLayout
                                // The views go into CardBinding in this order: line, reference,
                                // status, vehicle, registration number and vehicle type.
                                return SeasonParkingViewHolder(CardBinding(layout, line, reference, status, vehicle, vehicleRegNo, vehicleType), callback)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The holder is inner so that bind can use the adapter's context to load string resources.
     */
    inner class SeasonParkingViewHolder(val  binding: CardBinding, val callback: ItemClickListener) : ItemViewHolder<VehicleRequest>(binding.root) {

        private val viewType = 0

        override fun bind(item: VehicleRequest, position: Int) {
            // The three casts that follow throw ClassCastException if those binding fields do not
            // hold TextViews.
            binding.label.text = item.requestNo
            (binding.badge as TextView).text = item.applicationType
            (binding.accent as TextView).text = String.format(context.getString(R.string.season_parking_vehicle_type), item.vehicleType)
            (binding.indicator as TextView).text = String.format(context.getString(R.string.season_parking_vehicle_reg_no), item.vehicleNo)
            // Each format resource gets exactly one value through String.format; a placeholder
            // left without a value makes the call throw.
            binding.value.text = String.format(context.getString(R.string.season_parking_status), item.statusDesc)
            // The row click passes the view, the request and the position given at this bind.
            binding.root.setOnClickListener { callback.onItemClick(it, item, position) }
        }
    }
}
