/*
 * Supplies the cards of a horizontal mix slider. The adapter diffs NewComponentItem lists through
 * DiffCallBack, and onCreateViewHolder sizes each card from imageHeight and dimension resources.
 * The inner ViewHolder fills in the cover, four subtitle lines and a play button. Clicks on the
 * card or on the play button pass the item's deepLink or playDeepLink to the OnListener given at
 * construction. Both steps share imageHeight, so the card width equals the side of its square
 * cover.
 */
package com.bravolio.mplus.music.newsfeed.components.mix_slider

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.ItemMixSliderBinding
import com.bravolio.mplus.music.newsfeed.test.DiffCallBack
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem
import com.bravolio.mplus.music.util.extentions.setImageWithRadius

class MixSliderAdapter(private val imageHeight: Int, private val listener: OnListener) :
    ListAdapter<NewComponentItem,
            MixSliderAdapter.ViewHolder>(DiffCallBack()) {


    inner class ViewHolder(private val binding: ItemMixSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val negativeDP10 =
            itemView.context.resources.getDimensionPixelSize(R.dimen.margin_10dp_negative)
        /**
         * One square LayoutParams per holder is reused for both the cover and the border, so the
         * two overlap exactly.
         */
        private val imageParam = FrameLayout.LayoutParams(
            imageHeight,
            imageHeight
        )

        fun bindView(component: NewComponentItem) {
            binding.mImageViewCover.let { imageView ->
                imageView.layoutParams = imageParam
                imageView.setImageWithRadius(component.cover, 50.0)
            }
            binding.mImageViewBorder.layoutParams = imageParam

            val subTitles = component.subtitles
            val subTitleCount = subTitles?.size ?: 0

            // Subtitles are written only when there are at least four; with fewer, the four text
            // views are not touched in this bind.
            if (subTitleCount >= 4) {
                (0 until subTitleCount).forEach { _ ->
                    binding.mTextViewFirst.text = subTitles?.get(0)
                    binding.mTextViewSecond.text = subTitles?.get(1)
                    binding.mTextViewThird.text = subTitles?.get(2)
                    binding.mTextViewForth.text = subTitles?.get(3)
                }
            }

            // The play button is a quarter of the image width (imageHeight 400 gives 100 px), and
            // its negative bottom margin pushes it down so it overlaps the lower edge of the
            // frame.
            binding.mImageViewPlay.also { play ->
                play.layoutParams = ConstraintLayout.LayoutParams(
                    imageHeight / 4,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT

                ).apply { setMargins(0, 0, 0, negativeDP10) }

                // A fresh ConstraintLayout.LayoutParams has no constraints, so this step must come
                // after the assignment above. It centres the button in mConstraintLayout and
                // anchors its bottom to mFrameLayout.
                play.layoutParams = (play.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.startToStart = binding.mConstraintLayout.id
                    it.endToEnd = binding.mConstraintLayout.id
                    it.bottomToBottom = binding.mFrameLayout.id
                }
            }


            // Listeners are set again on each bind so that a recycled card reports the deep links
            // of the item it now shows.
            binding.root.setOnClickListener {
                listener.onItemClick(component.deepLink)
            }

            binding.mImageViewPlay.setOnClickListener {
                listener.onPlayClick(component.playDeepLink)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val marginBottomBigger = parent.context.resources.getDimensionPixelSize(
            R.dimen.margin_14dp
        )
        val marginDefault = parent.context.resources.getDimensionPixelSize(
            R.dimen.margin_12dp
        )

        val textSize = parent.context.resources.getDimensionPixelSize(
            R.dimen.text_size_10sp
        )
        val padVertical = parent.context.resources.getDimensionPixelSize(
            R.dimen.margin_6dp
        )

        val w = imageHeight
        // Card height stacks the square image, five lines of text_size_10sp, six vertical paddings
        // and both margins. For example, with text 30, image 300, margin 42, padding 18 and margin
        // 36, it is 150+300+42+108+36 = 636 px.
        val h = textSize * 5 + w + marginBottomBigger + (padVertical * 6) + marginDefault

        val binding = ItemMixSliderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )

        // These LinearLayout params replace the ones from inflation, with end and bottom margins
        // of marginDefault that space neighbouring cards.
        binding.root.layoutParams = LinearLayout.LayoutParams(w, h).apply {
            setMargins(0, 0, marginDefault, marginDefault)
        }

        binding.root.background = ContextCompat.getDrawable(
            parent.context,
            R.drawable.bg_component
        )

        return ViewHolder(binding)

    }

    interface OnListener {
        fun onItemClick(deepLink: String?)
        fun onPlayClick(playDeepLink: String?)
    }
}
