/*
 * Lists subscription plans with their title, price and formatted duration. The active plan gets a
 * different background and a visible label. Tapping a row passes its plan to the lambda given to
 * the constructor.
 */
package com.bravolio.mplus.music.subscribe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterPlansBinding
import com.bravolio.mplus.music.subscribe.utils.Plan
import com.bravolio.mplus.music.util.extentions.setString

class PlansAdapter(private val plans: ArrayList<Plan>, private val listener: (Plan) -> Unit) :
    RecyclerView.Adapter<PlansAdapter.ViewHolder>() {

    interface OnListener {
        fun onClick(plan: Plan)
    }

    override fun getItemCount() = plans.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindViews(plans[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterPlansBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindViews(plan: Plan) {
            binding.mTextViewTitle.setString(plan.title)
            binding.mTextViewPrice.setString(plan.price)
            binding.mTextViewDuration.setString(plan.formattedDuration)

            // isActive may be null, and only an explicit true counts as active. Both branches set
            // the background and the label, so a recycled row never keeps the previous plan's
            // look.
            if (plan.isActive == true) {
                binding.root.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable._gradient)
                binding.mTextViewActive.visibility = View.VISIBLE
            } else {
                binding.root.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable._gradient_plan)
                // INVISIBLE rather than GONE keeps the label's space, so active and inactive rows
                // share the same layout.
                binding.mTextViewActive.visibility = View.INVISIBLE
            }

            // Rebound on every bind so the lambda receives the plan this row currently displays.
            binding.root.setOnClickListener {
                listener(plan)
            }
        }
    }
}
