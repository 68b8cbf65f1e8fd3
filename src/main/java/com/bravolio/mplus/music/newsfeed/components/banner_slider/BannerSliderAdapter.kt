/*
 * Shows banner items in a ListAdapter that compares lists with DiffCallBack. Each item view is as
 * wide as the device minus a margin, with a gap on its right. The item shows its name and its
 * cover cropped to a 2:1 box, and a tap passes the item's deep link to the listener.
 */
package com.bravolio.mplus.music.newsfeed.components.banner_slider

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterBannerSliderBinding
import com.bravolio.mplus.music.newsfeed.test.DiffCallBack
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem
import com.bravolio.mplus.music.util.extentions.cropTop
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class BannerSliderAdapter(private var listener: (deepLink: String?) -> Unit) :
    ListAdapter<NewComponentItem, BannerSliderAdapter.ViewHolder>(DiffCallBack()) {

    /**
     * Read once when the adapter is built. It sets both the item view width and the crop size.
     */
    private val deviceWidth = DeviceInfoPreference.getInstance().getWidth()

    inner class ViewHolder(val binding: AdapterBannerSliderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(component: NewComponentItem) {
            binding.mTextViewTitle.setString(component.name)
            // The crop box is the full device width by half of it. For example, a width of 1080
            // gives a 1080 by 540 box.
            binding.mImageViewBanner.cropTop(component.cover, deviceWidth, deviceWidth / 2)
            // The listener is set again on every bind, so a recycled view reports the deep link of
            // the item it now shows.
            binding.root.setOnClickListener { listener.invoke(component.deepLink) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterBannerSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These params replace the ones from inflate. With a width of 1080, the item is 1080 minus
        // the margin_40dp pixel size, so part of the next item can show. The margin_12dp right
        // margin separates neighbouring items.
        binding.root.layoutParams = FrameLayout.LayoutParams(
            deviceWidth - (parent.context.resources.getDimensionPixelOffset(R.dimen.margin_40dp)),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { layoutParams -> layoutParams.setMargins(0, 0, parent.context.resources.getDimensionPixelOffset(R.dimen.margin_12dp), 0) }
        return ViewHolder(binding)
    }

}
