/*
 * Loads an image URL into an ImageView with Glide and a cross-fade, either plainly with
 * placeholder and error drawables, or center-cropped and blurred.
 */
package kr.co.dalrino.buddy.extensions

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

fun ImageView.getImage(context: Context, uri: String?, errorDrawableRes: Int = 0, placeholder: Int = 0) {
    // A null uri clears the image and starts no Glide request.
    if (uri == null) {
        setImageResource(0)
        return
    }

    Glide.with(context)
        .load(uri).transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(placeholder)
        .error(errorDrawableRes)
        .into(this)
}

fun ImageView.getBlurImage(context: Context, uri: String?) {
    if (uri == null) {
        setImageResource(0)
        return
    }

    // Center-crop runs before the blur, so the blur covers the cropped area, with 50 as the radius
    // and 2 as the sampling factor.
    val multiTransformation = MultiTransformation(CenterCrop(), BlurTransformation(50, 2))

    Glide.with(context)
        .load(uri)
        .transition(DrawableTransitionOptions.withCrossFade())
        .apply(RequestOptions.bitmapTransform(multiTransformation))
        .into(this)
}
