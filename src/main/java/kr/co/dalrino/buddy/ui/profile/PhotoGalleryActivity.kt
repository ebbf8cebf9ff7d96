/*
 * Shows the photo URLs passed in the launching intent as a swipeable pager and returns the page
 * the user ended on to the caller. initializeView copies the intent extras into
 * PhotoGalleryViewModel and attaches the adapter. It then lets onMovePosition move the pager,
 * while the page callback feeds the shown page back into onPosition. Both the back button and the
 * close button go through showExitDialog. That method may first show an interstitial ad, then puts
 * the current page into the "IDX" extra, sets RESULT_OK and finishes.
 */
package kr.co.dalrino.buddy.ui.profile

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityPhotoGalleryBinding
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.isOverTime
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.AdInterstitial
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoGalleryActivity : BaseAppActivity<ActivityPhotoGalleryBinding, PhotoGalleryViewModel>(R.layout.activity_photo_gallery) {

    override val viewModel: PhotoGalleryViewModel by viewModel()
    /**
     * Created on first access, which is the getAdMobInterstitial call in initializeView.
     */
    private val adInterstitial: AdInterstitial by lazy { AdInterstitial(activity) }

    override fun initializeView() {
        super.initializeView()
        adInterstitial.getAdMobInterstitial()
        binding.vm = viewModel

        val card = intent.getStringArrayListExtra("DATA")
        // Defaults to -1 when absent. updatePosition clamps that to 0, but the raw value still
        // decides whether tvCount is shown and is posted to onMovePosition.
        val position = intent.getIntExtra("POSITION", -1)
        val memberIdx = intent.getIntExtra("IDX", 0)
        val nickname = intent.getStringExtra("NICKNAME")
        val isMy = intent.getBooleanExtra("IS_MY", false)
        Logger.d("card = $card position = $position memberIdx = $memberIdx nickName = $nickname isMy = $isMy")

        card?.apply {
            viewModel.updateData(this)
        }
        viewModel.updateMemberIdx(memberIdx)
        // Set before the observer below is attached; LiveData hands the latest value to the
        // observer once the activity is started, so the pager then jumps to it without animation,
        // e.g. 3 gives page 3.
        viewModel.onMovePosition.value = position
        viewModel.updatePosition(position)
        nickname?.apply {
            viewModel.updateNickName(this)
        }

        when {
            position >= 0 -> {
                binding.tvCount.show()
            }
            else -> binding.tvCount.gone()
        }
        initAdapter()

        // Registered after initAdapter so the pager already has its adapter when the first
        // position arrives.
        viewModel.onMovePosition.observe(lifecycleOwner) {
            binding.vpPhoto.setCurrentItem(it, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Routed through showExitDialog so the result intent is set on this path too.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    fun onClickClose(view: View) {
        Logger.d("view = ${view.id}")
        showExitDialog()
    }

    //어댑터 연결
    private fun initAdapter() {
        binding.vpPhoto.apply {
            adapter = PhotoGalleryAdapter(binding.vm, this@PhotoGalleryActivity)
            // Keeps one page on each side of the visible one laid out.
            offscreenPageLimit = 1
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.updatePosition(position)
                }
            })
        }
    }

    private fun showExitDialog() {
        val isMy = intent.getBooleanExtra("IS_MY", false)

        // The ad is considered only for another member's gallery, and only when the ad object
        // exists and getLoadingAd() is true; every other case just returns the page and finishes.
        if (adInterstitial.getAdMobInterstitial() != null && adInterstitial.getLoadingAd() && isMy.not()) {

            // A missing profile or VIP value falls back to 0L before isOverTime decides.
            val vip = binding.vm?.getMyProfile()?.value?.isVip ?: 0L
            if (vip.isOverTime()) {
                if (checkAdInterstitial()) {
                    adInterstitial.showAdMobInterstitial(activity) {
                        // Records when the ad was shown so checkAdInterstitial waits a full
                        // exposure cycle before the next one.
                        PreferenceUtils.putLong("PREF_NEW_AD_INTERSTITIAL_NOT_SHOWING", System.currentTimeMillis())
                        // Reuses the "IDX" key that carried the member index in, now holding the
                        // pager's current page.
                        intent.putExtra("IDX", binding.vpPhoto.currentItem)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    // Finishing is left to the ad's completion callback.
                    return
                } else {
                    intent.putExtra("IDX", binding.vpPhoto.currentItem)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                intent.putExtra("IDX", binding.vpPhoto.currentItem)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            intent.putExtra("IDX", binding.vpPhoto.currentItem)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun checkAdInterstitial(): Boolean {
        return try {
            // Example: last shown at 1,000,000 ms with a 600,000 ms cycle gives 1,600,000. With no
            // stored time the base is 0, so only the cycle length must have passed. Any exception
            // returns false, meaning no ad.
            val timeToDisplay = PreferenceUtils.getLong("PREF_NEW_AD_INTERSTITIAL_NOT_SHOWING", 0L) + ResourceUtils.adExposureCycle
            val current = System.currentTimeMillis()
            current >= timeToDisplay
        } catch (e: Exception) {
            Logger.e("e = ${e.message}")
            false
        }
    }
}
