/*
 * Lets the user search for other users by typing in a text field and open a tapped result. Text
 * changes are debounced, and non-blank text is passed to the view model's getUserSearch. Empty or
 * whitespace-only input hides the results list and shows the clFindUserId view instead. Taps come
 * back through the view model's onMoveItem LiveData, which the activity observes to open either
 * the user's own profile screen or ProfileActivity. The results adapter and its data observer are
 * set up before the text stream is subscribed. The companion also supplies a data-binding adapter
 * for country names.
 */
package kr.co.dalrino.buddy.ui.main.friend

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityFriendSearchBinding
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.RcvDataObserver
import kr.co.dalrino.buddy.ui.myprofile.MyProfileActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.SystemUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class FriendSearchActivity : BaseAppActivity<ActivityFriendSearchBinding, FriendSearchViewModel>(R.layout.activity_friend_search) {
    companion object {
        /**
         * Builds an intent with an empty bundle, because opening the search screen needs no
         * extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, FriendSearchActivity::class.java).apply {
                val mBundle = bundleOf()
                putExtras(mBundle)
            }
            context.startActivity(intent)
        }

        /**
         * Layouts use this through the bindCountryName attribute. On a Korean system it shows
         * "name (enName)", elsewhere only the name, and a null item leaves the text unchanged.
         */
        @BindingAdapter("bindCountryName")
        @JvmStatic
        fun bindCountryName(view: TextView, item: CountryInfo?) {
            item?.also {
                view.text = if (SystemUtils.isKorean()) {
                    "${it.name} (${it.enName})"
                } else {
                    it.name
                }
            }
        }
    }

    override val viewModel: FriendSearchViewModel by viewModel()
    /**
     * Lazy, so binding exists when this is first used in setRecyclerView. It is registered on the
     * adapter to follow data changes for rvMain and layoutEmpty.
     */
    private val rcvDataObserver: RcvDataObserver by lazy { RcvDataObserver(binding.rvMain, binding.layoutEmpty, false) }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    override fun initializeView() {
        super.initializeView()

        setRecyclerView()

        viewModel.also { vm ->
            vm.onMoveItem.observe(lifecycleOwner) {

                // Null values are ignored, such as the one onClickProfile posts right after each
                // click.
                it?.also { moveItem ->

                    val myProfile = vm.myProfile.value
                    // Picking one's own entry from the results opens MyProfileActivity instead of
                    // the generic profile view.
                    if (myProfile != null && myProfile.index == moveItem.index) {
                        MyProfileActivity.startActivity(this)
                    } else {
                        moveProfileView(moveItem)
                    }
                }
            }
        }

        binding.etSearch.textChanges().debounce(369, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Empty and whitespace-only text both show clFindUserId and hide the list and
                // empty layout. Only other text starts a search.
                if (it.isNotEmpty()) {
                    if (it.trim().isEmpty()) {
                        binding.clFindUserId.show()
                        binding.rvMain.gone()
                        binding.layoutEmpty.gone()
                        return@subscribe
                    }

                    binding.clFindUserId.gone()
                    binding.rvMain.show()
                    // Sends the field's current text, read when the debounced event fires, rather
                    // than the emitted value.
                    binding.vm?.getUserSearch(binding.etSearch.text.toString())
                } else {
                    binding.clFindUserId.show()
                    binding.rvMain.gone()
                    binding.layoutEmpty.gone()
                }
            }
            .also {
                addToDisposable(it)
            }
    }

    private fun setRecyclerView() {
        with(binding.rvMain) {
            itemAnimator = DefaultItemAnimator()
            adapter = FriendSearchAdapter(binding.vm)
            (adapter as FriendSearchAdapter).registerAdapterDataObserver(rcvDataObserver)
        }
    }

    private fun moveProfileView(item: Profile?) {
        val intent = Intent(activity, ProfileActivity::class.java)
        // A null item sends index 0. The photo flag is true when the own profile is missing or its
        // photos are null or empty.
        intent.putExtra("INTENT_USER_INDEX", item?.index ?: 0)
        intent.putExtra("INTENT_USER_IS_EMPTY_PHOTO", binding.vm?.myProfile?.value?.photos.isNullOrEmpty())

        startActivity(intent)
    }
}
