/*
 * Loads remote images into ImageViews through Glide, with each entry point pairing a URL variant
 * with a RequestOptions builder that sets transforms, placeholder, error drawable and disk cache.
 * Size and thumbnail variants are made by inserting a segment before "/images/" in the URL.
 * Placeholder colors and aspect ratios are read from the file name by one shared regex. When the
 * name has no color, placeholders fall back to colors that depend on the AppPreference theme.
 * Non-blocking requests cross-fade through the shared factory.
 */
package com.bravolio.mplus.music.util.extentions

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.preferences.AppPreference
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

private val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

/**
 * Group 1 is a word-character run after an underscore and is read as a hex color by imageColor;
 * group 2 is a number with up to three decimals and is read by aspect. For "cover_1A2B3C_1.5.jpg",
 * group 1 is "1A2B3C" and group 2 is "1.5". Because \w also matches underscores, other underscores
 * in the name can change what group 1 captures.
 */
private val regex = Regex("_([\\d\\w]+)_(\\d+\\.?\\d{0,3})")

fun ImageView.setImageWithRadius(url: String?, radius: Double? = 10.0, isBlocking: Boolean = false) {
    // A radius of 0.0 becomes 10.0, and null is passed on unchanged.
    val mRadius = if (radius == 0.0) 10.0 else radius
    if (isBlocking) {
        // submit().get() blocks the calling thread until the bitmap is decoded, so this path
        // belongs off the main thread; it also skips the placeholder, rounding and cross-fade.
        Glide.with(context).asBitmap().load(url).submit().also {
            // The bitmap is copied before clear(it) releases Glide's own bitmap, with ARGB_8888
            // used when the config is null, and post sets it on the UI thread.
            val bitmap = it.get().let { b -> b.copy(b.config ?: Bitmap.Config.ARGB_8888, false) }
            post { setImageBitmap(bitmap) }
            Glide.with(context).clear(it)
        }
    } else {
        Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade(factory))
            .apply(getRadiusPlaceholder(url, mRadius)).into(this)
    }
}

/**
 * The first request loads the original URL. Once Glide measures the view, getSize starts a second
 * request for a sized variant, and that request replaces the first in this view.
 */
fun ImageView.setImage(url: String?) {
    Glide.with(this).load(url)
        .apply(getColorPlaceholder(url)).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this).getSize { width, height ->
            when {
                // Example: a measured width of 300 falls in 151..380 and loads the md variant,
                // while any width above 768 reloads the original URL.
                width <= 150 -> setUrl(smWidth(url))
                width in 151..380 -> setUrl(mdWidth(url))
                width in 381..600 -> setUrl(lgWidth(url))
                width in 601..768 -> setUrl(xl(url))
                else -> setUrl(url)
            }
        }
}

/**
 * Uses the same options as setImage but has no size callback, so it starts no further reload.
 */
private fun ImageView.setUrl(url: String?) {
    Glide.with(this).load(url)
        .apply(getColorPlaceholder(url)).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this)
}

/**
 * Always loads the md variant and crops it to a circle, using a fixed drawable instead of a color
 * from the URL.
 */
fun ImageView.setCircleImage(url: String?) {
    Glide.with(this).load(mdWidth(url))
        .apply(getCirclePlaceholder()).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this)
}

/**
 * Loads the lg variant with no transform, only the color placeholder.
 */
fun ImageView.setSubscribeImage(url: String?) {
    Glide.with(this).load(lgWidth(url))
        .apply(getSubscribePlaceholder(url)).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this)
}

/**
 * Loads the thumbnail variant and blurs it with radius 100, without cropping.
 */
fun ImageView.setBlurImage(url: String?) {
    Glide.with(this).load(thumb(url))
        .apply(getCropBlurPlaceHolder(url)).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this)
}

/**
 * Keeps the top width by height region. DiskCacheStrategy.ALL stores both source and transformed
 * data, and skipMemoryCache makes repeat loads come from disk rather than memory.
 */
fun ImageView.cropTop(url: String?, width: Int, height: Int) {
    Glide.with(this).load(url)
        .apply(getCropPlaceHolder(url, width, height)).transition(DrawableTransitionOptions.withCrossFade(factory))
        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(this)
}

/**
 * The thumbnail is blurred first and then top-cropped, in the order the transforms are listed.
 */
fun ImageView.cropTopBlur(url: String?, width: Int, height: Int) {
    Glide.with(this).load(thumb(url))
        .apply(getBlurCropTopPlaceHolder(url, width, height)).transition(DrawableTransitionOptions.withCrossFade(factory)).into(
            this
        )
}

fun ImageView.setRadioBlur(url: String?) {
    Glide.with(this).load(thumb(url))
        .apply(getBlurPlaceHolder(url)).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this)
}

/**
 * GranularRoundedCorners takes topLeft, topRight, bottomRight and bottomLeft, so only the two left
 * corners are rounded.
 */
fun ImageView.setImageLeftRadius(url: String?, radius: Float) {
    Glide.with(this).load(url)
        .apply(getLeftRadiusPlaceholder(url, radius)).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this)
}

/**
 * Rounds only the top-left and top-right corners after the center crop.
 */
fun ImageView.setImageTopRadius(url: String?, radius: Float) {
    Glide.with(this).load(url)
        .apply(getTopRadiusPlaceholder(url, radius)).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this)
}

/**
 * A zero radius becomes 10, and the placeholder is a fixed user drawable rather than a color from
 * the URL.
 */
fun ImageView.setUserProfile(url: String?, radius: Double? = 10.0) {
    val mRadius = if (radius == 0.0) 10.0 else radius
    Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade(factory))
        .apply(getUserPlaceholder(mRadius)).into(this)
}

fun ImageView.setBanks(url: String?) {
    Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade(factory))
        .apply(getBankPlaceholder()).into(this)
}

/**
 * Loads the sm variant but takes the placeholder color from the original URL, which carries the
 * same file name.
 */
fun ImageView.setPlayerBackground(url: String?, radius: Float = 0f) {
    Glide.with(this).load(smWidth(url)).transition(DrawableTransitionOptions.withCrossFade(factory))
        .apply(getPlayerBackgroundPlaceholder(url, radius)).into(this)
}

/**
 * Loads the lg variant with 25 px corners and a placeholder picked by theme.
 */
fun ImageView.setSongCover(url: String?) {
    Glide.with(this).load(lgWidth(url)).apply(getPlaceholder()).transition(DrawableTransitionOptions.withCrossFade(factory)).into(this)

}

/**
 * Returns 1f when nothing matches or the joined text does not parse. Two matches are joined with
 * ", " and fail to parse, so they also give 1f. A single "_1A2B3C_1.5" match gives 1.5f.
 */
fun String?.aspect(): Float {
    return regex.findAll(this ?: "").map { it.groupValues[2] }.joinToString()
        .run {
            if (isNotEmpty()) toFloatOrNull() ?: 1f else 1f
        }
}

/**
 * A URL with no color gives false. Otherwise the color counts as white when luminance over 256
 * exceeds 0.8, which means luminance above 204.8. "FFFFFF" gives 255/256 ≈ 0.996 and true;
 * "808080" gives 128/256 = 0.5 and false.
 */
fun isWhiteImage(url: String): Boolean {
    val color = url.imageColor()
    if (color.isBlank()) {
        return false
    }
    // parseInt throws NumberFormatException if the captured text is not hex.
    val rgb = Integer.parseInt(color, 16) // convert hex to an Int
    val r: Int = (rgb shr 16) and 0xFF
    val g: Int = (rgb shr 8) and 0xFF
    val b: Int = (rgb shr 0) and 0xFF
    // These are the Rec. 709 luma weights, so green counts most.
    val lum = 0.2126 * r + 0.7152 * g + 0.0722 * b
    return lum / 256 > 0.8

}

/**
 * toInt truncates, so a radius of 0 or any value below 1 gives 10 px corners, while the gradient
 * placeholder keeps the raw float radius.
 */
private fun getPlayerBackgroundPlaceholder(imageUrl: String?, radius: Float) =
    RequestOptions().transform(
        if (radius.toInt() == 0) RoundedCorners(10) else RoundedCorners(radius.toInt())
    ).placeholder(getGradientDrawable(imageUrl, radius)).error(getGradientDrawable(imageUrl, radius)).diskCacheStrategy(
        DiskCacheStrategy.DATA
    )

/**
 * CropType.TOP keeps the top w by h region of the scaled image.
 */
private fun getCropPlaceHolder(imageUrl: String?, w: Int, h: Int) = RequestOptions().transform(
    (CropTransformation(w, h, CropTransformation.CropType.TOP))
).placeholder(getColorDrawable(imageUrl)).error(getColorDrawable(imageUrl))

private fun getCropBlurPlaceHolder(imageUrl: String?) = RequestOptions()
    .transform(BlurTransformation(100)).placeholder(getColorDrawable(imageUrl)).error(getColorDrawable(imageUrl)).diskCacheStrategy(
        DiskCacheStrategy.DATA
    )

/**
 * Blur runs before the top crop, because transforms applies them in the order listed.
 */
private fun getBlurCropTopPlaceHolder(imageUrl: String?, width: Int, height: Int) = RequestOptions()
    .transforms(
        BlurTransformation(100),
        CropTransformation(width, height, CropTransformation.CropType.TOP)
    ).placeholder(getColorDrawable(imageUrl)).error(getColorDrawable(imageUrl)).diskCacheStrategy(
        DiskCacheStrategy.DATA
    )

private fun getBlurPlaceHolder(imageUrl: String?) = RequestOptions()
    .transforms(
        BlurTransformation(100),
        CenterCrop()
    ).placeholder(getColorDrawable(imageUrl)).error(getColorDrawable(imageUrl)).diskCacheStrategy(
        DiskCacheStrategy.DATA
    )

/**
 * RoundedCorners gets r truncated, so 10.7 becomes 10, while the gradient gets it as a float.
 * CenterCrop comes first, so the corners are cut on the cropped image.
 */
private fun getRadiusPlaceholder(imageUrl: String?, r: Double? = 10.0) =
    RequestOptions().transforms(
        CenterCrop(), r?.run { RoundedCorners(toInt()) }
    )
        .placeholder(
            r?.run { getGradientDrawable(imageUrl, toFloat()) }
        ).error(
            r?.run { return@run getGradientDrawable(imageUrl, toFloat()) }
        )
        .diskCacheStrategy(
            DiskCacheStrategy.DATA
        )

/**
 * The placeholder and error image are a fixed drawable, and the radius is truncated to whole
 * pixels.
 */
private fun getUserPlaceholder(r: Double? = 10.0) = RequestOptions().transforms(
        r?.let { RoundedCorners(it.toInt()) }

    ).placeholder(
        R.drawable.ic_user_placeholder
    ).error(
        R.drawable.ic_user_placeholder
    )
        .diskCacheStrategy(DiskCacheStrategy.DATA)

/**
 * Puts 10 px corners on the loaded image over a solid placeholder color taken from the URL.
 */
private fun getColorPlaceholder(url: String?) =
    RequestOptions().transform(
        RoundedCorners(10)
    ).placeholder(getColorDrawable(url)).error(getColorDrawable(url)).diskCacheStrategy(
        DiskCacheStrategy.DATA
    )

private fun getSubscribePlaceholder(url: String?) =
    RequestOptions()
        .placeholder(getColorDrawable(url)).error(getColorDrawable(url)).diskCacheStrategy(
            DiskCacheStrategy.DATA
        )

private fun getLeftRadiusPlaceholder(url: String?, radius: Float) =
    RequestOptions()
        .transforms(
            CenterCrop(),
            GranularRoundedCorners(radius, 0f, 0f, radius)
        )
        .placeholder(getGradientDrawable(url, radius))
        .error(getGradientDrawable(url, radius))
        .diskCacheStrategy(DiskCacheStrategy.DATA)

private fun getTopRadiusPlaceholder(url: String?, radius: Float) =
    RequestOptions()
        .transforms(
            CenterCrop(),
            GranularRoundedCorners(radius, radius, 0f, 0f)
        )
        .placeholder(getGradientDrawable(url, radius)).error(getGradientDrawable(url, radius))
        .diskCacheStrategy(DiskCacheStrategy.DATA)

private fun getCirclePlaceholder() = RequestOptions()
    .transform(
        CircleCrop()
    ).placeholder(
        R.drawable._placeholder_circle
    ).error(
        R.drawable._placeholder_circle
    ).diskCacheStrategy(DiskCacheStrategy.DATA)

private fun getBankPlaceholder() = RequestOptions()
    .transform(
        RoundedCorners(10)
    ).placeholder(
        R.drawable._placeholder_bank
    ).error(
        R.drawable._placeholder_bank
    ).diskCacheStrategy(DiskCacheStrategy.DATA)

/**
 * Both expressions pick the dark drawable in dark theme and the light one otherwise, for the
 * placeholder and the error image alike.
 */
private fun getPlaceholder() = RequestOptions()
    .transform(
        RoundedCorners(25)
    ).placeholder(if (AppPreference.getInstance().isDarkTheme()) R.drawable.ic_placeholder_dark else R.drawable.ic_placeholder_light).error(
        if (AppPreference.getInstance().isDarkTheme().not()) R.drawable.ic_placeholder_light else R.drawable.ic_placeholder_dark
    ).diskCacheStrategy(DiskCacheStrategy.DATA)

/**
 * Uses the file-name color when there is one. For a null URL or one with no match, it uses
 * "202225" in dark theme or "90A6B5" in light theme. The light fallback drops opacity and level,
 * so it is always a solid fill.
 */
fun getGradientDrawable(
    url: String?,
    radius: Float = 0f,
    opacity: Boolean = false,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP,
    level: String? = "00"
) =

    (url?.imageColor()?.run {
        if (isNotEmpty()) getGradientColorDrawable(
            this,
            radius,
            opacity,
            orientation,
            level

        ) else if (AppPreference.getInstance().isDarkTheme()) getGradientColorDrawable(
            "202225",
            radius,
            opacity,
            orientation,
            level
        ) else getGradientColorDrawable(
            "90A6B5",
            radius,
            orientation = orientation
        )
    } ?: if (AppPreference.getInstance().isDarkTheme()) getGradientColorDrawable(
        "202225",
        radius,
        opacity,
        orientation,
        level
    ) else getGradientColorDrawable(
        "90A6B5",
        radius,
        orientation = orientation
    ))


/**
 * Solid counterpart of getGradientDrawable, with a dark fallback of "28292A" instead of "202225".
 * A six-digit capture parses as an opaque color, and text Color.parseColor cannot read throws
 * IllegalArgumentException.
 */
fun getColorDrawable(url: String?) = (url?.imageColor()?.run {
    if (isNotEmpty()) ColorDrawable(Color.parseColor("#${this}")) else if (AppPreference.getInstance().isDarkTheme()) ColorDrawable(
        Color.parseColor(
            "#28292A"
        )
    ) else ColorDrawable(Color.parseColor("#90A6B5"))
} ?: if (AppPreference.getInstance().isDarkTheme()) ColorDrawable(Color.parseColor("#28292A")) else ColorDrawable(
    Color.parseColor("#90A6B5")
))

/**
 * With opacity, the second stop puts level in front as the alpha byte: color "1A2B3C" with level
 * "80" gives "#801A2B3C". With BOTTOM_TOP, the gradient runs from opaque at the bottom to that
 * alpha at the top, and the default "00" is fully transparent. Without opacity both stops are
 * equal, giving a solid fill.
 */
private fun getGradientColorDrawable(
    color: String,
    radius: Float = 0f,
    opacity: Boolean = false,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP,
    level: String? = "00"
) = (if (opacity) GradientDrawable(
    orientation,
    intArrayOf(
        Color.parseColor("#${color}"),
        Color.parseColor("#${level}${color}")
    )
) else GradientDrawable(
    orientation,
    intArrayOf(Color.parseColor("#${color}"), Color.parseColor("#${color}"))
)).apply { cornerRadius = radius }


/**
 * Each variant helper inserts a size segment before every "/images/" occurrence, so
 * "/images/a.jpg" becomes "/r_lg_w_webp/images/a.jpg". A URL without that segment comes back
 * unchanged, and null stays null.
 */
private fun lgWidth(url: String?) = url?.replace("/images/", "/r_lg_w_webp/images/")

private fun mdWidth(url: String?) = url?.replace("/images/", "/r_md_w_webp/images/")

fun smWidth(url: String?) = url?.replace("/images/", "/r_sm_w_webp/images/")

private fun xl(url: String?) = url?.replace("/images/", "/r_xl_w_webp/images/")

private fun thumb(url: String?) = url?.replace("/images/", "/r_thumb_webp/images/")

/**
 * Joins group 1 of every match with ", ", so an empty result means no color. Null is searched as "
 * ", which never matches.
 */
fun String?.imageColor() =
    regex.findAll(this ?: " ").map { it.groupValues[1] }.joinToString()
