/*
 * Lists payment gateways in a RecyclerView, one row per entry of the given list, each showing that
 * gateway's logo. Tapping a row passes its gateway to the listener.
 */
package com.bravolio.mplus.music.subscribe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.AdapterPaymentGatewaysBinding
import com.bravolio.mplus.music.subscribe.utils.Gateway
import com.bravolio.mplus.music.util.extentions.setBanks

class GatewaysAdapter(private val gateways: ArrayList<Gateway>, private val listener: OnListener) :
    RecyclerView.Adapter<GatewaysAdapter.ViewHolder>() {

    interface OnListener {
        fun onClickListener(gateway: Gateway)
    }

    override fun getItemCount() = gateways.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(gateways[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterPaymentGatewaysBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Inner so each row can reach the adapter's listener.
     */
    inner class ViewHolder(val binding: AdapterPaymentGatewaysBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(gateway: Gateway) {
            binding.mImageViewBank.setBanks(gateway.logo)
            // The click listener is set again on every bind, so a recycled row reports the gateway
            // it currently shows.
            binding.root.setOnClickListener {
                listener.onClickListener(gateway)
            }
        }
    }
}
