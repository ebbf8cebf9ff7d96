/*
 * Turns values from layout binding expressions into concrete view state: Glide image loads with
 * crop, rounded-corner and circle transforms, list data handed to the specific RecyclerView or
 * ViewPager2 adapter already attached, visibility decided through show and gone, and text, colours
 * and backgrounds for friend, feed, profile and chat rows. Each function is a top-level binding
 * adapter that generated binding code calls again whenever one of its bound expressions changes,
 * and none keeps state between calls. Every chat-row adapter reads the theme name from
 * PreferenceUtils under the same key on each call and branches on EnumApp.ChatThemeType, so a
 * theme change takes effect on the next rebind. List adapters test the adapter class set on the
 * view: the ones that cast directly need that adapter set before the first binding, while the rest
 * only log and drop the data.
 */
package kr.co.dalrino.buddy.extensions

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.masoudss.lib.WaveformSeekBar
import com.orhanobut.logger.Logger
import java.util.Locale
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.CategoryItem
import kr.co.dalrino.buddy.models.ClientMessage
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.Free
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse
import kr.co.dalrino.buddy.ui.components.ItemJoinView
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailAdapter
import kr.co.dalrino.buddy.ui.main.chat.ChatListAdapter
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel
import kr.co.dalrino.buddy.ui.main.etc.service.FaqCategoryAdapter
import kr.co.dalrino.buddy.ui.main.etc.settings.BlockFriendsAdapter
import kr.co.dalrino.buddy.ui.main.etc.store.FreeStoreAdapter
import kr.co.dalrino.buddy.ui.main.etc.store.StoreAdapter
import kr.co.dalrino.buddy.ui.main.feed.FeedAdapter
import kr.co.dalrino.buddy.ui.main.friend.FriendDefaultAdapter
import kr.co.dalrino.buddy.ui.main.friend.FriendPhotoAdapter
import kr.co.dalrino.buddy.ui.main.friend.FriendSearchAdapter
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryAdapter
import kr.co.dalrino.buddy.ui.sms.SmsSearchAdapter
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

/**
 * With a single attribute and requireAll = true, this adapter runs for every value of
 * onSingleClick, including null.
 */
@BindingAdapter(value = ["onSingleClick"], requireAll = true)
fun View.setOnNewSingleClickListener(clickListener: OnSingleClickListener?) {
    // A non-null listener is wrapped in OnNewSingleClickListener before being attached; a null one
    // clears any listener from an earlier bind instead of leaving it active on the view.
    clickListener?.let {
        setOnClickListener(OnNewSingleClickListener(it))
    } ?: setOnClickListener(null)
}

/**
 * The generic T lets the attribute take any model Glide's load accepts, such as a URL string or a
 * Uri; the request is only center-cropped, with no placeholder or error drawable.
 */
@BindingAdapter(value = ["bindTranslatePhoto"], requireAll = false)
fun <T> ImageView.bindTranslatePhoto(photo: T? = null) {
    val requestOptions = RequestOptions()
    requestOptions.centerCrop()

    // A non-null photo starts the load and calls show; a null photo makes no Glide request at all
    // and only calls gone, so the view's current drawable is not replaced.
    photo?.let {photoV ->
        Glide
            .with(this.context)
            .load(photoV)
            .apply(requestOptions)
            .into(this)
        show(this)
    } ?: run {
        gone(this)
    }
}

/**
 * Loads a photo with a cross-fade, center crop and optional rounded corners, falling back to the
 * placeholder and error drawables. Visibility is only ever pushed towards show, and only when
 * isVisibleFlag is true; this adapter never calls gone.
 */
@BindingAdapter(value = ["photo", "roundValue", "cornerType", "isVisibleFlag", "placeholder", "errorDrawableRes", "nickname"], requireAll = false)
fun <T> ImageView.bindImageView(photo: T? = null, roundValue: Int? = null, cornerType: EnumApp.CornerType? = null, isVisibleFlag: Boolean = true, placeholder: Drawable = context.getDrawable(R.drawable.chat_logo_sad_56) ?: drawable, errorDrawableRes: Drawable = context.getDrawable(R.drawable.chat_logo_sad_56) ?: drawable, nickname: String? = null) {
    // Maps the app's corner enum to the transformation library's enum: TOP rounds only the top
    // corners, BOTTOM only the bottom ones, and null or any other value rounds all four.
    val type = when(cornerType) {
        EnumApp.CornerType.TOP -> RoundedCornersTransformation.CornerType.TOP
        EnumApp.CornerType.BOTTOM -> RoundedCornersTransformation.CornerType.BOTTOM
        else -> RoundedCornersTransformation.CornerType.ALL
    }

    // CenterCrop runs first so the corners are rounded on the cropped bounds; for example
    // roundValue 16 gives CenterCrop then RoundedCornersTransformation(16, 0, type), with margin
    // 0. A null roundValue leaves the image square-cornered and only cropped.
    val transformation = roundValue?.let {
        MultiTransformation(CenterCrop(), RoundedCornersTransformation(it, 0, type))
    } ?:run {
        MultiTransformation(CenterCrop())
    }

    // A null photo still goes through Glide, which replaces any earlier request on this view, but
    // that request carries no crop or rounding and leaves visibility alone.
    photo?.let {photoV ->
        Glide.with(this.context)
            .load(photoV)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.bitmapTransform(transformation))
            .placeholder(placeholder)
            .error(errorDrawableRes)
            .into(this)
        // When isVisibleFlag is false the current visibility is kept as it is, whatever an earlier
        // bind set.
        if (isVisibleFlag)  show(this)
    }?: Glide.with(this.context)
        .load("")
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(placeholder)
        .error(errorDrawableRes)
        .into(this)
}

/**
 * Same flow as bindImageView but with a chat placeholder, and the null-photo request here also
 * applies the crop and rounding transformation.
 */
@BindingAdapter(value = ["photo", "roundValue", "cornerType", "isVisibleFlag", "placeholder", "errorDrawableRes"], requireAll = false)
fun <T> ImageView.bindChatImageView(photo: T? = null, roundValue: Int? = null, cornerType: EnumApp.CornerType? = null, isVisibleFlag: Boolean = true, placeholder: Drawable = context.getDrawable(R.drawable.bg_chat_photo_placeholder) ?: drawable, errorDrawableRes: Drawable = context.getDrawable(R.drawable.chat_logo_sad_56) ?: drawable) {
    val type = when(cornerType) {
        EnumApp.CornerType.TOP -> RoundedCornersTransformation.CornerType.TOP
        EnumApp.CornerType.BOTTOM -> RoundedCornersTransformation.CornerType.BOTTOM
        else -> RoundedCornersTransformation.CornerType.ALL
    }

    // Example: roundValue 8 with cornerType BOTTOM gives CenterCrop followed by
    // RoundedCornersTransformation(8, 0, BOTTOM).
    val transformation = roundValue?.let {
        MultiTransformation(CenterCrop(), RoundedCornersTransformation(it, 0, type))
    } ?:run {
        MultiTransformation(CenterCrop())
    }

    photo?.let {photoV ->
        Glide.with(this.context)
            .load(photoV)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.bitmapTransform(transformation))
            .placeholder(placeholder)
            .error(errorDrawableRes)
            .into(this)
        if (isVisibleFlag)  show(this)
    }?: Glide.with(this.context)
        .load("")
        .transition(DrawableTransitionOptions.withCrossFade())
        .apply(RequestOptions.bitmapTransform(transformation))
        .placeholder(placeholder)
        .error(errorDrawableRes)
        .into(this)
}

/**
 * Loads into a CustomTarget instead of directly into the view, so the finished drawable can be
 * inspected before it is set; Glide.with(this) ties the request to the view's host lifecycle.
 */
@BindingAdapter(value = ["photo", "roundValue", "cornerType", "isVisibleFlag", "placeholder", "errorDrawableRes"], requireAll = false)
fun <T> ImageView.loadWithWebp(photo: T? = null, roundValue: Int? = null, cornerType: EnumApp.CornerType? = null, isVisibleFlag: Boolean = true, placeholder: Drawable = context.getDrawable(R.drawable.bg_chat_photo_placeholder) ?: drawable, errorDrawableRes: Drawable = context.getDrawable(R.drawable.chat_logo_sad_56) ?: drawable) {
    Glide.with(this)
        .asDrawable()
        .load(photo)
        .into(object : CustomTarget<Drawable>() {
            // Glide calls this when the request is cleared; dropping the drawable here keeps the
            // view from holding a resource Glide may reuse.
            override fun onLoadCleared(placeholder: Drawable?) {
                this@loadWithWebp.setImageDrawable(null)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                this@loadWithWebp.setImageDrawable(resource)
                // animated images (e.g. webp) have to be started explicitly
                if (resource is Animatable) {
                    resource.start()
                }
            }

        })
}

/**
 * requireAll = true, so this adapter applies only when both setImage and centerCrop are bound.
 */
@BindingAdapter(value = ["setImage", "centerCrop"], requireAll = true)
fun setImageView(imageView: ImageView, photo: String?, centerCrop: Boolean) {

    // A null path clears the image with resource 0 and returns before any Glide request is built.
    if (photo == null) {
        imageView.setImageResource(0)
        return
    }

    val requestOptions = RequestOptions()
    // With centerCrop false the request carries empty options, so Glide uses its default scaling
    // for the view.
    if (centerCrop) {
        requestOptions.centerCrop()
    }

    Glide.with(imageView.context)
        .load(photo)
        .apply(requestOptions)
        .into(imageView)
}

/**
 * Always calls show first, then loads either the photo or defaultImg circle-cropped, optionally
 * with a border whose width goes through pixelFromDP; only the case of no photo and no defaultImg
 * ends in gone.
 */
@BindingAdapter(value = ["setImageCircle", "defaultImg", "borderValue", "borderColor"], requireAll = false)
fun ImageView.setImageCircle(photo: String? = null, defaultImg: Drawable? = null, borderValue: Int? = null, borderColor: Int? = null) {
    show(this)
    // TextUtils.isEmpty is true for both null and "", so either one falls through to defaultImg.
    if (TextUtils.isEmpty(photo)) {
        defaultImg?.let {
            // result holds the ViewTarget returned by into when borderValue is set; a null
            // borderValue makes result null, which sends control to the borderless load below.
            // Example: borderValue 2 with borderColor null loads with
            // CropCircleWithBorderTransformation(pixelFromDP(2), 0).
            val result: ViewTarget<ImageView, Drawable>? = borderValue?.let { it ->
                val builder = Glide.with(context)
                    .load(defaultImg)
                val transformation = CropCircleWithBorderTransformation(context.pixelFromDP(it), borderColor ?: 0)
                builder.apply(RequestOptions.bitmapTransform(transformation)).into(this)
            }

            result?.let {
            } ?: run {
                // The borderless branch still uses the border transformation, with width 0 and
                // colour 0, so the image is cropped into a circle either way.
                Glide.with(context)
                    .load(defaultImg)
                    .apply(RequestOptions.bitmapTransform(CropCircleWithBorderTransformation(0, 0)))
                    .into(this)
            }
        }?: run {
            // With no photo and no fallback drawable, the image is cleared with resource 0 before
            // gone is called.
            setImageResource(0)
            gone(this)
        }
    } else {
        // defaultImg becomes the error drawable, so a failed photo load shows the fallback image.
        borderValue?.let {
            val builder = Glide.with(context)
                .load(photo)
                .error(defaultImg)
            // The border width is converted through pixelFromDP before use; a null borderColor
            // becomes colour 0.
            val transformation = CropCircleWithBorderTransformation(context.pixelFromDP(it), borderColor ?: 0)
            builder.apply(RequestOptions.bitmapTransform(transformation)).into(this)
        } ?:run {
            Glide.with(context)
                .load(photo)
                .error(defaultImg)
                .apply(RequestOptions.bitmapTransform(CropCircleWithBorderTransformation(0, 0)))
                .into(this)
        }
    }
}

/**
 * Sets the platform visibility constants directly, VISIBLE or GONE, without going through show or
 * gone.
 */
@BindingAdapter(value = ["bindShowProgress"])
fun ViewGroup.bindShowProgress(visible: Boolean) {
    visibility =
        if (visible) View.VISIBLE
        else View.GONE
}

/**
 * requireAll = true; the background must be an AnimationDrawable, because the cast below throws
 * for any other drawable type and for a null background.
 */
@BindingAdapter(value = ["bindStartAnimation"], requireAll = true)
fun startAnimation(imageView: ImageView, isStart: Boolean) {
    imageView.background.let {
        // start or stop is called on the same drawable instance the view holds, so the animation
        // runs inside the view.
        val drawable: AnimationDrawable = it as AnimationDrawable
        if (isStart) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }
}

/**
 * The direct cast requires a PhotoGalleryAdapter to be set on the pager before binding; null data
 * is passed through to setDataNullable unchanged.
 */
@BindingAdapter(value = ["bindPhotoGallery"])
fun ViewPager2.bindPhotoGallery(data: ArrayList<String>?) {
    (adapter as PhotoGalleryAdapter).setDataNullable(data)
}

/**
 * requireAll is left at its default of true, so all three attributes must be bound. Null data is
 * ignored, and a null category keeps the adapter's earlier category instead of clearing it.
 */
@BindingAdapter(value = ["bindFriendList", "category", "page"])
fun RecyclerView.bindFriendList(data: List<Friends>?, category: SortingType? = null, page: Int?) {
    data?.let {
        when (adapter) {
            is FriendDefaultAdapter -> {
                (adapter as FriendDefaultAdapter).run {
                    category?.let { this.category = it }
                    setDataNullable(data)
                }
            }
            is FriendPhotoAdapter -> {
                (adapter as FriendPhotoAdapter).run {
                    category?.let { this.category = it }
                    setDataNullable(data)
                }
            }
            else -> {
                Logger.d("bindfriend Adapter is Null")
            }
        }
    }
}


/**
 * Unlike bindFriendList, the category is assigned even when it is null, so a null binding resets
 * the adapter's category.
 */
@BindingAdapter(value = ["bindFeedList", "category", "page"])
fun RecyclerView.bindFeedList(data: ArrayList<Feed>?, category: SortingType? = null, page: Int?) {
    data?.let {
        when (adapter) {
            is FeedAdapter -> {
                (adapter as FeedAdapter).run {
                    this.category = category
                    setDataNullable(data)
                }
            }
            else -> {
                Logger.d("bindfriend Adapter is Null")
            }
        }
    }
}

/**
 * requireAll defaults to true, so the adapter runs only when both the list and the mode are bound;
 * the mode is set before the data so the new list is handled with it.
 */
@BindingAdapter(value = ["bindChatList", "mode"])
fun RecyclerView.bindChatList(data: List<RoomResponse>?, mode: ChatViewModel.Mode) {
    data?.let {
        when (adapter) {
            is ChatListAdapter -> {
                (adapter as ChatListAdapter).run {
                    this.mode = mode
                    setDataNullable(data)
                }
            }
            else -> {
                Logger.d("chatlistfragment Adapter is Null")
            }
        }
    }
}

/**
 * Hands chat messages to the attached ChatDetailAdapter; unregister, nickname and photo each
 * replace the adapter's field only when non-null, so a binding that leaves one unset keeps the
 * value from an earlier bind.
 */
@BindingAdapter(value = ["bindChatDetailList", "unregister", "nickname", "photo", "positiveHandler"], requireAll = false)
fun RecyclerView.bindChatDetailList(data: List<ClientMessage>?
                                    , unregister: Boolean?
                                    , nickname: String?
                                    , photo: String?
                                    , positiveHandler: ((Int) -> Unit)? = null) {
    data?.let {
        when (adapter) {
            is ChatDetailAdapter -> {
                (adapter as ChatDetailAdapter).run {
                    unregister?.let {
                        this.unregister = unregister
                    }

                    nickname?.let {
                        this.nickname = nickname
                    }

                    photo?.let {
                        this.photo = photo
                    }
                    // The fields are assigned before submitList, so rows bound from this list can
                    // already read them. The handler is called from the block passed to submitList
                    // with the size of the submitted list; for example, 30 messages give
                    // positiveHandler(30).
                    submitList(data) {
                        positiveHandler?.let {
                            it(data.size)
                        }
                    }
                }
            }
            else -> {
                Logger.d("chatdetailactivity Adapter is Null")
            }
        }
    }
}

/**
 * Null data leaves the adapter as it is; an adapter of any other class only produces a debug log.
 */
@BindingAdapter(value = ["bindFreeStoreList"])
fun RecyclerView.bindFreeStoreList(data: List<Free>?) {
    data?.let {
        when (adapter) {
            is FreeStoreAdapter -> {
                (adapter as FreeStoreAdapter).run {
                    setDataNullable(it)
                }
            }
            else -> {
                Logger.d("bindFreeStoreList Adapter is Null")
            }
        }
    }
}

/**
 * The direct cast requires a StoreAdapter to be set before data arrives; null data is skipped.
 */
@BindingAdapter(value = ["bindStoreList"])
fun RecyclerView.bindStoreList(data: ArrayList<Product>?) {
    data?.let {
        (adapter as StoreAdapter).setDataNullable(it)
    }
}

@BindingAdapter(value = ["bindFaq"])
fun RecyclerView.bindFaq(data: List<CategoryItem>?) {
    // Null data, or an adapter of any other class, is skipped without a log.
    when (adapter) {
        is FaqCategoryAdapter -> {
            if (data != null) {
                (adapter as FaqCategoryAdapter).setDataNullable(data)
            }
        }
    }
}

@BindingAdapter(value = ["bindBlockFriendsList"])
fun RecyclerView.bindBlockFriendsList(data: List<Profile>?) {
    // Null data is ignored; an adapter of another class is only logged.
    data?.let {
        when (adapter) {
            is BlockFriendsAdapter -> {
                (adapter as BlockFriendsAdapter).setDataNullable(data)
            }
            else -> {
                Logger.d("bindBlockFriendsList Adapter is Null")
            }
        }
    }
}

@BindingAdapter(value = ["bindSmsSearchList"])
fun RecyclerView.bindSmsSearchList(data: List<CountryInfo>?) {
    // Same pattern: data reaches the adapter only when it is non-null and the adapter is a
    // SmsSearchAdapter.
    data?.let {
        when (adapter) {
            is SmsSearchAdapter -> {
                (adapter as SmsSearchAdapter).setDataNullable(data)
            }
            else -> {
                Logger.d("bindSmsSearchList Adapter is Null")
            }
        }
    }
}

@BindingAdapter(value = ["bindFriendSearchList"])
fun RecyclerView.bindFriendSearchList(data: List<Profile>?) {
    // Same pattern: data reaches the adapter only when it is non-null and the adapter is a
    // FriendSearchAdapter.
    data?.let {
        when (adapter) {
            is FriendSearchAdapter -> {
                (adapter as FriendSearchAdapter).setDataNullable(data)
            }
            else -> {
                Logger.d("bindFriendSearchList Adapter is Null")
            }
        }
    }
}

/**
 * Shows a section header only on the first row of its friend type. With items of types [My,
 * Favorite, Favorite, Default], position 1 and position 3 call show, while positions 0 and 2 call
 * gone. When items is null, visibility is left unchanged.
 */
@BindingAdapter(value = ["bindHeaderVisible", "pos", "items"], requireAll = false)
fun View.bindHeaderVisible(friends: Friends?, pos: Int, items: List<Friends>?) {
    // getType always returns one of the three FriendType values, as the exhaustive when in
    // bindHeaderTitle requires, so one of these branches always runs.
    when (EnumApp.FriendType.getType(friends?.type)) {
        EnumApp.FriendType.My -> {
            items?.let {
                gone(this)
            }
        }
        EnumApp.FriendType.Favorite -> {
            items?.let {
                val firstMyPos = run {
                    // indexOfFirst returns -1 when no Favorite row exists, and that never equals a
                    // real position, so the header stays gone.
                    val firstIndex = it.indexOfFirst {it.type == EnumApp.FriendType.Favorite.value}
                    firstIndex
                }

                // Only the row whose adapter position equals the first Favorite index gets the
                // header.
                if (pos == firstMyPos) {
                    show(this)
                } else {
                    gone(this)
                }
            }
        }
        EnumApp.FriendType.Default -> {
            items?.let {
                val firstDefaultPos = run {
                    val firstIndex = it.indexOfFirst {it.type == EnumApp.FriendType.Default.value}
                    firstIndex
                }

                if (pos == firstDefaultPos) {
                    show(this)
                } else {
                    gone(this)
                }
            }
        }
    }
}

/**
 * A null friend leaves the current text in place; rows of the My type get an empty title.
 */
@BindingAdapter(value = ["bindHeaderTitle"])
fun TextView.bindHeaderTitle(friends: Friends?) {
    friends?.let {
        val text = when (EnumApp.FriendType.getType(friends.type)) {
            EnumApp.FriendType.My -> ""
            EnumApp.FriendType.Favorite -> context.getString(R.string.favorites_friend)
            EnumApp.FriendType.Default -> context.getString(R.string.datalk_friends)
        }

        setText(text)
    }
}

/**
 * Starts from gone on each bind, so a recycled row never keeps an empty-state view shown by an
 * earlier item.
 */
@BindingAdapter(value = ["bindFriendEmpty", "pos", "items"], requireAll = false)
fun View.bindFriendEmpty(friends: Friends?, pos: Int, items: List<Friends>?) {
    gone(this)

    when (EnumApp.FriendType.getType(friends?.type)) {
        // For the user's own row the empty view shows when items is null or holds at most one
        // entry; for example, a size of 1 calls show and a size of 3 calls gone.
        EnumApp.FriendType.My -> {
            items?.let {
                if (it.size > 1) {
                    gone(this)
                } else {
                    show(this)
                }
            } ?: show(this)
        }
        // A Favorite row shows the empty view only when no Default rows exist and it is the last
        // item. Example: types [My, Favorite, Favorite] at position 2 call show, because size - 1
        // equals 2.
        EnumApp.FriendType.Favorite -> {
            gone(this)

            items?.let {
                val exist = items.any { it.type == EnumApp.FriendType.Default.value }

                if (exist) {
                    gone(this)
                } else {
                    if (it.size - 1 == pos) {
                        show(this)
                    } else {
                        gone(this)
                    }
                }
            }
        }
        EnumApp.FriendType.Default -> {
            // A Default row whose profile is null calls show on the empty view.
            if (friends?.profile == null) {
                show(this)
            } else {
                gone(this)
            }
        }
    }
}

/**
 * Builds the region text only when UserUtils.getCountry returns a non-empty value. The text itself
 * comes from regionCode.region(countryCode), and it is shortened only when a description is
 * present; a null or empty result ends in gone.
 */
@BindingAdapter(value = ["bindRegion"], requireAll = true)
fun TextView.bindRegion(profile: Profile?) {
    val regionStr = UserUtils
        .getCountry(profile)
        .takeIf { !it.isNullOrEmpty() }
        ?.let {
            profile?.let { profileV ->
                profileV.regionCode?.region(profileV.countryCode)
            }
        }?.let {
            // Truncation keeps 5 characters for a Korean system language and 10 otherwise, then
            // adds "...". Example with a description present on a non-Korean system: "Gangnam-gu,
            // Seoul" (17 characters) becomes "Gangnam-gu...". Without a description the full text
            // is kept.
            when {
                profile?.description.isNullOrEmpty() -> it
                SystemUtils.isKorean() -> {
                    // substring(0..4) uses an inclusive range, so exactly characters 0 to 4
                    // remain.
                    if (it.length > 5) {
                        "${it.substring(0..4)}..."
                    } else {
                        it
                    }
                }
                else -> {
                    if (it.length > 10) {
                        "${it.substring(0..9)}..."
                    } else {
                        it
                    }
                }
            }
        }

    // An empty result is treated like null and leads to gone.
    regionStr?.takeIf {
        it.isNotEmpty()
    }?.let {
        setText(it)
        show(this)
    } ?: gone(this)
}

@BindingAdapter(value = ["bindDesc"], requireAll = true)
fun TextView.bindDesc(profile: Profile?) {
    (UserUtils
        .getCountry(profile)
        .takeIf { !it.isNullOrEmpty() }
        ?.let {
            profile?.let { profileV ->
                profileV.regionCode?.region(profileV.countryCode)
            }
        }?.let {
            when {
                profile?.description.isNullOrEmpty() -> it
                SystemUtils.isKorean() -> {
                    if (it.length > 5) {
                        "${it.substring(0..4)}..."
                    } else {
                        it
                    }
                }
                else -> {
                    if (it.length > 10) {
                        "${it.substring(0..9)}..."
                    } else {
                        it
                    }
                }
            }
        }).let {
        // The text set is profile.description, or an empty string when the description is null or
        // empty.
        setText(profile?.description?.takeIf {
            it.isNotEmpty()
        } ?: "")
    }
}

/**
 * Hides the mark when the profile reports a location and shows it otherwise, including when
 * friends or profile is null; the My row then always gets gone, overriding the first decision.
 */
@BindingAdapter(value = ["bindFriendLocationMark"], requireAll = false)
fun ImageView.bindFriendLocationMark(friends: Friends?) {
    if (friends?.profile?.hasLocation == true) {
        gone(this)
    } else {
        show(this)
    }

    when (EnumApp.FriendType.getType(friends?.type)) {
        EnumApp.FriendType.My -> {
            gone(this)
        }
        else -> {}
    }
}

/**
 * requireAll defaults to true. For the user's own profile (same index) the live location
 * permission from D2LocationManager decides, not the stored hasLocation flag.
 */
@BindingAdapter(value = ["bindFriendSearchLocationMark", "myProfile"])
fun ImageView.bindFriendSearchLocationMark(item: Profile?, myProfile: Profile) {
    // Example: item index 7 and myProfile index 7 check the permission; item index 9 uses
    // item.hasLocation; a null item counts as no location and ends in show.
    val isUseLocation = when {
        item != null && myProfile.index == item.index -> {
            D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app)
        }
        item != null -> item.hasLocation
        else -> false
    }

    if (isUseLocation) {
        gone(this)
    } else {
        show(this)
    }
}

/**
 * Same decision as the friend-search mark, but the profile comes from the feed, and a feed without
 * a profile counts as no location.
 */
@BindingAdapter(value = ["bindFeedLocationMark", "myProfile"])
fun ImageView.bindFeedLocationMark(feed: Feed?, myProfile: Profile) {
    val isUseLocation = when {
        feed != null && feed.profile != null && myProfile.index == feed.profile.index -> {
            D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app)
        }
        feed != null -> feed.profile?.hasLocation?: false
        else -> false
    }

    if (isUseLocation) {
        gone(this)
    } else {
        show(this)
    }
}

/**
 * The My row is always gone. Other rows start gone and call show only when the profile has a
 * location and a non-null distance; the text is "・ " followed by UserUtils.getDistance.
 */
@BindingAdapter(value = ["bindFriendDistance", "category"])
fun TextView.bindFriendDistance(friends: Friends?, category: SortingType?) {
    when (EnumApp.FriendType.getType(friends?.type)) {
        EnumApp.FriendType.My -> {
            gone(this)
        }
        else -> {
            gone(this)

            friends?.let {friend ->
                val useLocation = friend.profile?.hasLocation ?: false

                if (useLocation) {
                    friends.profile?.distance?.let {
                        show(this)

                        ("・ " + UserUtils.getDistance(it)).let {str ->
                            setText(str)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Starts with gone and calls show only when the profile has a location flag and a distance value.
 */
@BindingAdapter(value = ["bindSearchFriendDistance"], requireAll = false)
fun TextView.bindSearchFriendDistance(profile: Profile?) {
    gone(this)
    val useLocation = profile?.hasLocation ?: false

    if (profile != null && useLocation) {
        profile.distance?.let {
            show(this)

            ("・ " + UserUtils.getDistance(profile.distance)).let {str ->
                setText(str)
            }
        }
    }
}

/**
 * Non-My rows always call show; when there is no profile or no access date, setText receives null,
 * which leaves the TextView empty.
 */
@BindingAdapter(value = ["bindFriendLastAccessDate", "category"])
fun TextView.bindFriendLastAccessDate(friends: Friends?, category: SortingType?) {
    when (EnumApp.FriendType.getType(friends?.type)) {
        EnumApp.FriendType.My -> {
            gone(this)
        }
        else -> {
            show(this)

            val text = friends?.profile?.lastAccessDate?.let {
                it.lastAccessDate()
            }
            setText(text)
        }
    }
}

/**
 * Always calls show; a missing profile or access date sets null text, so the view stays visible
 * but empty.
 */
@BindingAdapter(value = ["bindSearchFriendLastAccessDate"], requireAll = false)
fun TextView.bindSearchFriendLastAccessDate(profile: Profile?) {
    show(this)

    val text = if (profile != null && profile.lastAccessDate != null) {
        profile.lastAccessDate?.let {
            it.lastAccessDate()
        }
    } else {
        null
    }

    setText(text)
}

/**
 * Starts with gone and shows the "・ "-prefixed distance only for a feed whose profile has a
 * location and a distance value.
 */
@BindingAdapter(value = ["bindFeedDistance", "category", "otherIndex", "myProfile"], requireAll = false)
fun TextView.bindFeedDistance(feed: Feed?, category: SortingType?, otherIndex: Int?, myProfile: Profile?) {
    gone(this)
    feed?.let {
        val useLocation = feed.profile?.hasLocation ?: false

        if (useLocation) {
            feed.profile?.distance?.let {
                show(this)

                ("・ " + UserUtils.getDistance(it)).let {str ->
                    setText(str)
                }
            }
        }
    }
}

/**
 * requireAll = true. The view always gets show; the "・ " prefix is added only when a formatted
 * date exists, and an empty string is set otherwise.
 */
@BindingAdapter(value = ["bindFeedLastAccessDate"], requireAll = true)
fun TextView.bindFeedLastAccessDate(feed: Feed?) {
    show(this)

    val text = if (feed != null && feed.profile?.lastAccessDate != null) {
        feed.profile?.lastAccessDate?.let {
            it.lastAccessDate()
        }
    } else {
        null
    }

    (text?.let { "・ $it" } ?: "").let {
        setText(it)
    }
}

/**
 * When isFormat is true, fullStr is used as a format pattern with changeStr as its only argument;
 * for example "Hello %s" with "world" gives "Hello world". The result is passed to
 * setTextViewCustom along with changeStr, startIndex, colour and style. A null changeStr does
 * nothing at all.
 */
@BindingAdapter(value = ["bindChangeTextStyle", "isFormat", "changeStr", "startIndex", "changeColor", "styleType", "isUnderLine", "fullUnderLine"], requireAll = false )
fun TextView.bindChangeTextStyle(
    fullStr: String,
    isFormat: Boolean,
    changeStr: String?,
    startIndex: Int = -1,
    changeColor: Int,
    styleType: Int,
    isUnderLine: Boolean? = null,
    fullUnderLine: Boolean? = null
) {
    changeStr?.let {
        try {
            var str = fullStr
            // A pattern that doesn't match its argument throws from String.format; the catch below
            // logs it and leaves the text as it was.
            if (isFormat) str = String.format(str, changeStr)
            // Null underline flags are passed on as false.
            setTextViewCustom(str, it, startIndex, color = changeColor, styleType = styleType, isUnderLine = isUnderLine ?: false, fullUnderLine = fullUnderLine ?: false)
        } catch (e: Exception) {
            Logger.e("bindChangeTextStyle error = ${e.message}")
        }
    }
}

@BindingAdapter(value = ["bindSetHtml"], requireAll = false)
fun TextView.bindSetHtml(text: String) {
    // FROM_HTML_MODE_LEGACY separates block-level elements with two newlines.
    val styledText = androidx.core.text.HtmlCompat.fromHtml(
        text,
        androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    setText(styledText)
}

// 친구 프래그 리스트, 사진 에러처리 바인딩
@BindingAdapter(value = ["bindFriendMainEmpty", "friendVisible", "photoVisible"], requireAll = false)
fun View.bindFriendMainEmpty(displayType: FriendViewModel.DisplayType, friendVisible: Boolean, photoVisible: Boolean ) {
    // Only the flag that belongs to the current display type decides; for example, Photo with
    // friendVisible true and photoVisible false ends in gone.
    Logger.d("displayType = ${displayType} friendVisible = ${friendVisible} photoVisible = ${photoVisible}")

    when (displayType) {
        FriendViewModel.DisplayType.List -> {
            when (friendVisible) {
                true ->  show(this)
                else -> gone(this)
            }
        }
        FriendViewModel.DisplayType.Photo -> {
            when (photoVisible) {
                true ->  show(this)
                else -> gone(this)
            }
        }
    }
}

/**
 * Selected: red_orange text with a 1-wide pale_salmon stroke on white and radius 12. Unselected:
 * light_brown_grey text with a grey line stroke. A null value changes nothing.
 */
@BindingAdapter(value = ["bindCategoryOnOff"], requireAll = true )
fun TextView.bindCategoryOnOff(isSelect: Boolean?) {
    isSelect?.let {
        val color: Int
        // Both branches give color a value before the single setTextColor below, so the text
        // colour and the outline always change together.
        when (isSelect) {
            true -> {
                color = context.getColorCompat(R.color.red_orange)
                ContextCompat
                    .getColor(context, R.color.pale_salmon)
                    .let { strokeColor ->
                        ContextCompat
                            .getColor(context, R.color.white)
                            .let { backColor ->
                                bindSetDrawable(strokeWidth = 1, strokeColor = strokeColor, backColor = backColor, radius = 12)
                            }
                    }
            }
            else -> {
                color = context.getColorCompat(R.color.light_brown_grey)
                ContextCompat
                    .getColor(context, R.color.greyscale_8_line_grey_88)
                    .let { strokeColor ->
                        ContextCompat
                            .getColor(context, R.color.white)
                            .let { backColor ->
                                bindSetDrawable(strokeWidth = 1, strokeColor = strokeColor, backColor = backColor, radius = 12)
                            }
                    }
            }
        }
        this.setTextColor(color)
    }
}

/**
 * A null value leaves the current contents unchanged.
 */
@BindingAdapter(value = ["bindItemJoinText"], requireAll = false)
fun ItemJoinView.bindItemJoinText(value: String?) {
    value?.let {
        setContents(it)
    }
}

@BindingAdapter(value = ["bindGender"], requireAll = false)
fun ItemJoinView.bindGender(gender: Gender?) {
    gender?.let {
        // This when is used as a value without else, so Gender has exactly these three constants.
        val str = when (it) {
            Gender.All -> context.getString(R.string.all)
            Gender.Female -> context.getString(R.string.female)
            Gender.Male -> context.getString(R.string.male)
        }

        setContents(str)
    }
}

@BindingAdapter(value = ["bindAge"], requireAll = false)
fun TextView.bindAge(profile: Profile?) {
    profile?.let {
        // The age goes into the my_profile_age format string as text; the strings come from the
        // application context, not from the view's context.
        setText(String.format(BuddyApp.app.getString(R.string.my_profile_age), it.age.toString()))
        // Both sides are lowercased with the default locale, so the comparison with
        // Gender.Male.value ignores case; a match gives soft_blue and anything else gives
        // rosy_pink.
        setTextColor(ContextCompat.getColor(BuddyApp.app, if (Gender.Male.value.lowercase(Locale.getDefault()) == it.gender.lowercase(Locale.getDefault())) R.color.soft_blue else R.color.rosy_pink))
    }
}

@BindingAdapter(value = ["bindSendOrder"], requireAll = false)
fun ItemJoinView.bindSendOrder(sendOrder: EnumApp.MultiSendOrder) {
    setContents(sendOrder.textStr)
}

@BindingAdapter(value = ["bindSendCount"], requireAll = false)
fun ItemJoinView.bindSendCount(sendCount: EnumApp.Count) {
    setContents(sendCount.textStr)
}

/**
 * Formats the pattern with the default locale; for example "%d points" with 3 gives "3 points".
 */
@BindingAdapter(value = ["bindStringFormatInt", "value"], requireAll = false)
fun TextView.bindStringFormatInt(stringFormat: String, value: Int) {
    stringFormat.format(value).let {
        setText(it)
    }
}

@BindingAdapter(value = ["bindMoreVisible", "myProfile"], requireAll = false)
fun View.bindMoreVisible(otherIndex: Int, myProfile: Profile) {
    // myProfile.index is used as a branch value, so the view gets gone only when otherIndex equals
    // the user's own index.
    when (otherIndex) {
        myProfile.index -> {
            gone(this)
        }
        else -> {
            show(this)
        }
    }
}

@BindingAdapter(value = ["chatDayBg", "prevItem", "firstItem"],
    requireAll = false)
/**
 * Styles the date separator for the current chat theme, then shows the formatted date only when
 * context.isSameDate says the item and prevItem differ. A null item or a null date leaves
 * visibility and text unchanged.
 */
fun TextView.chatDayBg(item: ClientMessage?, prevItem: ClientMessage?, firstItem: ClientMessage?) {
    // A missing preference value falls back to "DEFAULT", which, like any other unmatched theme,
    // takes the else branch.
    when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
        EnumApp.ChatThemeType.KAKAOTALK -> {
            context.getColorCompat(R.color.black_two_20).also { color ->
                setTextColor(context.getColorCompat(R.color.white_two))
                bindSetDrawable(backColor = color, radius = 12)
            }
        }
        EnumApp.ChatThemeType.LINE -> {
            context.getColorCompat(R.color.greyish_brown_three_20).also { color ->
                setTextColor(context.getColorCompat(R.color.white_four))
                bindSetDrawable(backColor = color, radius = 12)
            }
        }
        EnumApp.ChatThemeType.TELEGRAM -> {
            context.getColorCompat(R.color.greyish_brown_two_20).also { color ->
                setTextColor(context.getColorCompat(R.color.white_three))
                bindSetDrawable(backColor = color, radius = 12)
            }
        }
        else -> {
            context.getColorCompat(R.color.white).also { color ->
                setTextColor(context.getColorCompat(R.color.brown_grey))
                bindSetDrawable(backColor = color, radius = 12)
            }
        }
    }

    item?.let {
        it.date?.let {
            // The date pattern comes from a string resource, so it can differ per locale.
            it.formatDate(context.getString(R.string.chat_detail_date_format))
        }?.also { dateStr ->
            if (context.isSameDate(item, prevItem)) {
                gone(this)
            } else {
                show(this)
                setText(dateStr)
            }
        }
    }
}

@BindingAdapter(value = ["chatNick", "prevItem", "firstItem", "nickname", "unregister"],
    requireAll = false)
/**
 * Runs only when item, prevItem and firstItem are all non-null, so a message without a previous
 * one is left as it was bound before.
 */
fun TextView.chatNick(item: ClientMessage?, prevItem: ClientMessage?, firstItem: ClientMessage?, nickname: String?, unregister: Boolean?) {
    arrayOf(item, prevItem, firstItem).takeIf {
        it.all { it != null }
    }?.filterNotNull()?.let {
        // The list holds exactly three entries here, so destructuring gives the message and the
        // previous message; the first item is skipped with _.
        val (message, previous, _) = it

        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                setTextColor(context.getColorCompat(R.color.greyish_brown))
            }
            EnumApp.ChatThemeType.LINE -> {
                setTextColor(context.getColorCompat(R.color.greyish_brown_three))
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                setTextColor(context.getColorCompat(R.color.greyish_brown_two))
            }
            else -> {
                setTextColor(context.getColorCompat(R.color.brown_grey))
            }
        }

        // The formatted time only gates the visibility check: when the message has no date,
        // visibility is not touched. isSameTime on the current and previous message decides
        // between gone and show.
        message.date?.let {
            it.formatDate(context.getString(R.string.chat_detail_time_format))
        }?.also { dateStr ->
            when (isSameTime(context, message, previous)) {
                true ->  gone(this)
                else -> {
                    show(this)
                }
            }
        }

        // The nickname is shown only when it is non-null and unregister is not true; a null
        // unregister counts as not unregistered. Example: a nickname with unregister true shows
        // conversation_unknown.
        val text = when (nickname != null && unregister != true) {
            true -> nickname
            else -> context.getString(R.string.conversation_unknown)
        }

        setText(text)
    }
}

@BindingAdapter(value = ["chatTime", "nextItem"],
    requireAll = false)
/**
 * Compares each message with the next one rather than the previous one: when isSameTime is true
 * the time is hidden, otherwise it is shown with the formatted time.
 */
fun TextView.chatTime(chatTime: ClientMessage?, nextItem: ClientMessage?) {
    when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
        EnumApp.ChatThemeType.KAKAOTALK -> {
            setTextColor(context.getColorCompat(R.color.greyish_brown))
        }
        EnumApp.ChatThemeType.LINE -> {
            setTextColor(context.getColorCompat(R.color.greyish_brown_three))
        }
        EnumApp.ChatThemeType.TELEGRAM -> {
            setTextColor(context.getColorCompat(R.color.greyish_brown_two))
        }
        else -> {
            setTextColor(context.getColorCompat(R.color.very_light_pink_grey))
        }
    }
    
    // A null message or a null date keeps the text colour just set but leaves visibility and text
    // unchanged.
    chatTime?.let {clientMessage ->
        clientMessage.date?.let {
            it.formatDate(context.getString(R.string.chat_detail_time_format))
        }?.also { dateStr ->
            val isSameTime = isSameTime(context, clientMessage, nextItem)
            if (isSameTime) {
                gone(this)
            } else {
                show(this)
                setText(dateStr)
            }
        }
    }
}

@BindingAdapter(value = ["chatSendMessage"],
    requireAll = false)
/**
 * Sets the outgoing bubble's theme colours with radius 8, then shows the raw message text for the
 * Text and New types and calls gone for every other type.
 */
fun TextView.chatSendMessage(item: ClientMessage?) {
    item?.let { clientMessage ->
        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                context.getColorCompat(R.color.dandelion).also { color ->
                    setTextColor(context.getColorCompat(R.color.black_two))
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            EnumApp.ChatThemeType.LINE -> {
                context.getColorCompat(R.color.lightish_green).also { color ->
                    setTextColor(context.getColorCompat(R.color.black_two))
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                context.getColorCompat(R.color.very_light_green).also { color ->
                    setTextColor(context.getColorCompat(R.color.light_black))
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            else -> {
                context.getColorCompat(R.color.very_light_pink).also { color ->
                    setTextColor(context.getColorCompat(R.color.light_black))
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
        }

        // New messages are shown exactly like Text ones; other types such as Audio are drawn
        // elsewhere in the row, so this bubble calls gone.
        when (Message.Type.getType(clientMessage.type)) {
            Message.Type.Text -> {
                show(this)
                setText(clientMessage.message)
            }
            Message.Type.New -> {
                show(this)
                setText(clientMessage.message)
            }
            else -> {
                gone(this)
            }
        }
    }
}

@BindingAdapter(value = ["chatReceivedMessage"],
    requireAll = false)
/**
 * Every theme branch uses very_light_white with light_black text, so only the message type and the
 * translation flag change what this bubble shows.
 */
fun TextView.chatReceivedMessage(item: ClientMessage?) {
    item?.let { clientMessage ->
        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                context.getColorCompat(R.color.very_light_white).also { color ->
                    setTextColor(context.getColorCompat(R.color.light_black))
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            EnumApp.ChatThemeType.LINE -> {
                context.getColorCompat(R.color.very_light_white).also { color ->
                    setTextColor(context.getColorCompat(R.color.light_black))
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                context.getColorCompat(R.color.very_light_white).also { color ->
                    setTextColor(context.getColorCompat(R.color.light_black))
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            else -> {
                context.getColorCompat(R.color.very_light_white).also { color ->
                    setTextColor(context.getColorCompat(R.color.light_black))
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
        }

        when (Message.Type.getType(clientMessage.type)) {
            Message.Type.Text -> {
                show(this)
                // With isTrans == 1 a non-empty translation replaces the original; an empty or
                // null translation falls back to message. Example: isTrans 1 and translatedMessage
                // "" shows the original text.
                setText((if (clientMessage.isTrans == 1) clientMessage.translatedMessage?.takeIf {
                    it.isNotEmpty()
                }?: clientMessage.message else clientMessage.message))
            }
            Message.Type.New -> {
                show(this)
                setText((if (clientMessage.isTrans == 1) clientMessage.translatedMessage?.takeIf {
                    it.isNotEmpty()
                }?: clientMessage.message else clientMessage.message))
            }
            else -> {
                gone(this)
            }
        }
    }
}

@BindingAdapter(value = ["chatReceivedVoiceBg"],
    requireAll = false)
/**
 * Applies the incoming voice bubble background for the theme and shows the layout only for Audio
 * messages.
 */
fun ConstraintLayout.chatReceivedVoiceBg(item: ClientMessage?) {
    item?.let {
        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                context.getColorCompat(R.color.very_light_white).also { color ->
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            EnumApp.ChatThemeType.LINE -> {
                context.getColorCompat(R.color.very_light_white).also { color ->
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                context.getColorCompat(R.color.very_light_white).also { color ->
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            else -> {
                context.getColorCompat(R.color.very_light_white).also { color ->
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
        }

        // Any type other than Audio, including one getType does not recognise, ends in gone.
        when (Message.Type.getType(it.type)) {
            Message.Type.Audio -> {
                show(this)
            }
            else -> {
                gone(this)
            }
        }
    }
}

@BindingAdapter(value = ["chatSendVoiceBg"],
    requireAll = false)
/**
 * Same flow as the incoming voice bubble, with the outgoing colours for each theme.
 */
fun ConstraintLayout.chatSendVoiceBg(item: ClientMessage?) {
    item?.let {
        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                context.getColorCompat(R.color.dandelion).also { color ->
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            EnumApp.ChatThemeType.LINE -> {
                context.getColorCompat(R.color.lightish_green).also { color ->
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                context.getColorCompat(R.color.very_light_green).also { color ->
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
            else -> {
                context.getColorCompat(R.color.very_light_pink).also { color ->
                    bindSetDrawable(backColor = color, radius = 8)
                }
            }
        }

        when (Message.Type.getType(it.type)) {
            Message.Type.Audio -> {
                show(this)
            }
            else -> {
                gone(this)
            }
        }
    }
}

@BindingAdapter(value = ["chatReceivedWaveformBg"],
    requireAll = false)
/**
 * Picks a pair of colours per theme: first is the waveform background, second is the
 * played-progress colour.
 */
fun WaveformSeekBar.chatReceivedWaveformBg(item: ClientMessage?) {
    item?.let { clientMessage ->
        val pair: Pair<Int, Int>
        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                pair = Pair(context.getColorCompat(R.color.pinkish_grey), context.getColorCompat(R.color.light_black))
            }
            EnumApp.ChatThemeType.LINE -> {
                pair = Pair(context.getColorCompat(R.color.pinkish_grey_three), context.getColorCompat(R.color.light_black))
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                pair = Pair(context.getColorCompat(R.color.pinkish_grey_two), context.getColorCompat(R.color.light_black))
            }
            else -> {
                pair = Pair(context.getColorCompat(R.color.very_light_pink_grey), context.getColorCompat(R.color.light_black))
            }
        }
        // Both colours are applied from the same pair, so the background and progress always come
        // from one theme.
        setWaveBackgroundColor(pair.first)
        setWaveProgressColor(pair.second)
    }


}

@BindingAdapter(value = ["chatSendWaveformBg"],
    requireAll = false)
/**
 * Same as the incoming waveform, with outgoing colours; the default theme uses pale_salmon for the
 * background and red_orange for the progress.
 */
fun WaveformSeekBar.chatSendWaveformBg(item: ClientMessage?) {
    item?.let { clientMessage ->
        val pair: Pair<Int, Int>
        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                pair = Pair(context.getColorCompat(R.color.pea), context.getColorCompat(R.color.black_two))
            }
            EnumApp.ChatThemeType.LINE -> {
                pair = Pair(context.getColorCompat(R.color.boring_green), context.getColorCompat(R.color.black_two))
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                pair = Pair(context.getColorCompat(R.color.light_grey_green), context.getColorCompat(R.color.lichen))
            }
            else -> {
                pair = Pair(context.getColorCompat(R.color.pale_salmon), context.getColorCompat(R.color.red_orange))
            }
        }
        setWaveBackgroundColor(pair.first)
        setWaveProgressColor(pair.second)
    }


}

@BindingAdapter(value = ["chatReceivedVoiceTime"],
    requireAll = false)
/**
 * Only the text colour changes here; a null item leaves it as it was.
 */
fun TextView.chatReceivedVoiceTime(item: ClientMessage?) {
    item?.let {
        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                setTextColor(context.getColorCompat(R.color.greyish_brown))
            }
            EnumApp.ChatThemeType.LINE -> {
                setTextColor(context.getColorCompat(R.color.greyish_brown))
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                setTextColor(context.getColorCompat(R.color.greyish_brown_two))
            }
            else -> {
                setTextColor(context.getColorCompat(R.color.very_light_pink_grey))
            }
        }
    }
}

@BindingAdapter(value = ["chatSendVoiceTime"],
    requireAll = false)
/**
 * Outgoing voice-time colour per theme; the default theme uses pale_salmon.
 */
fun TextView.chatSendVoiceTime(item: ClientMessage?) {
    item?.let {
        when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
            EnumApp.ChatThemeType.KAKAOTALK -> {
                setTextColor(context.getColorCompat(R.color.black_two))
            }
            EnumApp.ChatThemeType.LINE -> {
                setTextColor(context.getColorCompat(R.color.black_three))
            }
            EnumApp.ChatThemeType.TELEGRAM -> {
                setTextColor(context.getColorCompat(R.color.lichen))
            }
            else -> {
                setTextColor(context.getColorCompat(R.color.pale_salmon))
            }
        }
    }
}

@BindingAdapter(value = ["chatReadIcon", "myProfile"],
    requireAll = false)
/**
 * The read mark depends on the viewer: isUseVip receives the profile's isVip value, with 0L when
 * the profile or field is null, and a false result ends in gone whatever the read state.
 */
fun ImageView.chatReadIcon(item: ClientMessage?, myProfile: Profile?) {
    item?.let {
        val isVip = myProfile?.isVip?: 0L
        val useVip = isUseVip(isVip)

        when (useVip) {
            true -> {
                show(this)
                // The read and unread icons each come in a variant per theme; the theme is read
                // again inside each branch, so both branches follow the same preference.
                when (it.isRead) {
                    true -> {
                        val resId = when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
                            EnumApp.ChatThemeType.KAKAOTALK -> {
                                R.drawable.chat_ic_check_read_kakao
                            }
                            EnumApp.ChatThemeType.LINE -> {
                                R.drawable.chat_ic_check_read_line
                            }
                            EnumApp.ChatThemeType.TELEGRAM -> {
                                R.drawable.chat_ic_check_read_telegram
                            }
                            else -> {
                                R.drawable.chat_ic_check_read
                            }
                        }
                        setImageResource(resId)
                    }
                    else -> {
                        val resId = when (EnumApp.ChatThemeType.getType(PreferenceUtils.getString("PREF_NEW_CHAT_THEME_TYPE", "DEFAULT") ?: "DEFAULT")) {
                            EnumApp.ChatThemeType.KAKAOTALK -> {
                                R.drawable.chat_ic_check_notread_kakao
                            }
                            EnumApp.ChatThemeType.LINE -> {
                                R.drawable.chat_ic_check_notread_line
                            }
                            EnumApp.ChatThemeType.TELEGRAM -> {
                                R.drawable.chat_ic_check_notread_telegram
                            }
                            else -> {
                                R.drawable.chat_ic_check_notread
                            }
                        }
                        setImageResource(resId)
                    }

                }
            }
            else -> {
                gone(this)
            }
        }


    }
}

@BindingAdapter(value = ["bindTranslateShow"],
    requireAll = true)
/**
 * isActivated switches the view into the activated state, so state-list colours or drawables in
 * the layout follow the toggle along with the text.
 */
fun TextView.bindTranslateShow(isShow: Boolean) {
    isActivated = isShow

    val resStr = when(isShow) {
        true -> {
            context.getString(R.string.hide_translate)
        }
        else -> {
            context.getString(R.string.show_translate)
        }
    }

    text = resStr
}

@BindingAdapter(value = ["bindTranslateIcon"],
    requireAll = true)
/**
 * Only the activated state changes; the icon's look comes from its state-list resources.
 */
fun View.bindTranslateIcon(isShow: Boolean) {
        isActivated = isShow
}

@BindingAdapter(value = ["bindCollapseExpand"],
    requireAll = true)
/**
 * true calls expandView and false calls collapseView; the animation itself is left to those
 * helpers.
 */
fun View.bindCollapseExpand(isTransShow: Boolean) {
        when(isTransShow) {
            true -> {
                expandView(this)
            }
            else -> {
                collapseView(this)
            }
        }
}

@BindingAdapter(value = ["bindTranslateImg", "isPapago", "isGoogle"],
    requireAll = false)
/**
 * The isPapago flag is checked first, so when both flags are true only that flag's icon is shown;
 * with neither flag set the view gets gone.
 */
fun ImageView.bindTranslateImg(type: EnumApp.TranslateType, isPapago: Boolean, isGoogle: Boolean) {
        when {
            isPapago -> {
                setImageResource(type.papagoResId)
                show(this)
            }
            isGoogle -> {
                setImageResource(type.googleResId)
                show(this)
            }
            else -> {
                gone(this)
            }
        }
}

@BindingAdapter(value = ["bindVipUseHide"],
    requireAll = false)
/**
 * Calls show when isOverTime() is true and gone otherwise; bindVipUseShow below does the reverse,
 * and a null value leaves visibility unchanged in both.
 */
fun View.bindVipUseHide(isVip: Long?) {
    isVip?.let {
        when (it.isOverTime()) {
            true -> {
                show(this)
            }
            else -> {
                gone(this)
            }
        }
    }
}

@BindingAdapter(value = ["bindVipUseShow"],
    requireAll = false)
/**
 * Mirror of bindVipUseHide: isOverTime() true gives gone, false gives show.
 */
fun View.bindVipUseShow(isVip: Long?) {
    isVip?.let {
        when (it.isOverTime()) {
            true -> {
                gone(this)
            }
            else -> {
                show(this)
            }
        }
    }
}

/**
 * requireAll defaults to true; with both codes non-null, case-sensitive equal strings give gone
 * and different ones give show, while a null code leaves visibility as it was.
 */
@BindingAdapter(value = ["bindSameCountry", "otherCountryCode"])
fun View.bindSameCountry(myCountryCode: String?, otherCountryCode: String?) {
    arrayOf(myCountryCode, otherCountryCode).takeIf {
        it.all { it != null }
    }?.filterNotNull()?.let {
        val (myCode, otherCode) = it
        if (myCode == otherCode) {
            gone(this)
        } else {
            show(this)
        }
    }
}

@BindingAdapter(value = ["bindTranslateCheck"],
    requireAll = false)
/**
 * Null content calls gone right away. Otherwise visibility is decided inside the callback passed
 * to detectLanguage: a detected code matching the system language gives gone, a different one
 * gives show, and a null code changes nothing.
 */
fun View.bindTranslateCheck(content: String?) {
    content?.let {msg ->
        detectLanguage(msg) { detectCode ->
            detectCode?.let {
                // The detected code is first converted with getSystemLanguageCode, so it is
                // compared in the form SystemUtils.isLanguageSameAsSystem expects.
                val systemLanguageCode = getSystemLanguageCode(it)
                when (SystemUtils.isLanguageSameAsSystem(systemLanguageCode)) {
                    true -> {
                        gone(this)
                    }
                    else -> {
                        show(this)
                    }
                }
            }
        }
    } ?: gone(this)
}

@BindingAdapter(value = ["bindIsKoreanView"],
    requireAll = false)
fun View.bindIsKoreanView(isKorean: Boolean) {
    when (isKorean) {
        true -> show(this)
        else -> gone(this)
    }
}

@BindingAdapter(value = ["bindCountryType"],
    requireAll = false)
/**
 * A null countryType leaves the text unchanged.
 */
fun TextView.bindCountryType(countryType: String?) {
    Logger.d("countryType  =${countryType}")

    countryType?.let{
        // When the value equals the localized all string, the literal "All" is shown instead of a
        // country code.
        if (it == BuddyApp.app.getString(R.string.all)) {
            setText("All")
        } else {
            val code = ResourceUtils.getCountryCode(countryType)

            // The codes "XX" and "WW" are shown bare; any other code gets getFlag() and a space in
            // front, so "KR" is shown as the flag text followed by " KR".
            val visibleStr = when (code == "XX" || code == "WW") {
                true -> code
                else -> code.getFlag() + " " + code
            }

            setText(visibleStr)
        }
    }
}

@BindingAdapter(value = ["bindCheckTimezone"], requireAll = false)
fun View.bindCheckTimezone(timezone: String?) {
    Logger.d("${("haneul bindCheckTimezone timezone = ${timezone}")}")

    when (timezone.isNullOrEmpty()) {
        false -> {
            // The timezone is compared as a string with SystemUtils.getSystemTimeZone, so two
            // identifiers for the same offset still count as different.
            when (timezone == SystemUtils.getSystemTimeZone()) {
                true -> {
                    gone(this)
                }
                else -> {
                    show(this)
                }
            }
        }
        else -> {
            gone(this)
        }
    }
}

@BindingAdapter(value = ["bindTimezoneFormat"], requireAll = false)
fun TextView.bindTimezoneFormat(timezone: String?) {
    Logger.d("${("haneul bindTimezoneFormat timezone = ${timezone}")}")

    setText(when (timezone.isNullOrEmpty()) {
        false -> {
            // This branch is reached only when isNullOrEmpty is false, so timezone is non-null at
            // the !!.
            System.currentTimeMillis().convertUtcToLocalTime(timezone!!)
        }
        else -> {
            "-"
        }
    })
}

/**
 * Formats with the default locale; for example position 2 and maxCount 5 show "2/5", and the
 * position is printed exactly as it is passed in.
 */
@BindingAdapter(value = ["bindPhotoCount", "maxCount"], requireAll = false)
fun TextView.bindPhotoCount(position: Int, maxCount: Int) {
    "%d/%d".format(position, maxCount).let {
        setText(it)
    }
}
