/*
 * Shows a member's profile, either the user's own or another member's, and runs the actions
 * offered on it: following, sending a message or points, reporting and blocking. Each request is a
 * JSONCommand that gets a tag from 1 to 6 and reports back to this activity, and
 * onCommandCompleted switches on that tag to fill the views or show dialogs. The profile is
 * fetched again in onResume, after a successful follow change and on reload, so memberJson and
 * memberDetail are replaced by each successful profile response. Dialog listeners are built with
 * this activity as an argument, and finish hands a changed follow state back to the caller.
 */
package kr.co.taltador.ver1

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.format.Time
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import app.pattern.Command
import app.pattern.EventDispatcher
import app.pattern.JSONCommand
import app.pattern.SimpleCommand

import b.a.a.a.y0.m.n1.c

import coil.target.ImageViewTarget

import common.util.AppLog
import common.util.DialogHelper
import common.util.JsonHelper

import java.util.Calendar

import kr.co.dalrino.april7base.controls.CustomFontTextView
import kr.co.dalrino.buddy.R
import kr.co.taltador.app.BlockConfirmListener
import kr.co.taltador.app.BlockDoneListener
import kr.co.taltador.app.BlockRetryListener
import kr.co.taltador.app.ChatNoticeListener
import kr.co.taltador.app.DismissListener
import kr.co.taltador.app.FollowRetryListener
import kr.co.taltador.app.MoveConfirmListener
import kr.co.taltador.app.ProfileCancelListener
import kr.co.taltador.app.ProfilePhotoAdapter
import kr.co.taltador.app.ProfileRetryListener
import kr.co.taltador.app.ReportDoneListener
import kr.co.taltador.app.ReportItemListener
import kr.co.taltador.app.ReportRetryListener
import kr.co.taltador.app.ResendConfirmListener
import kr.co.taltador.app.SendMessageListener
import kr.co.taltador.app.SendPointListener
import kr.co.taltador.app.base.BaseActivity
import kr.co.taltador.app.base.LocationManager
import kr.co.taltador.app.databinding.ActivityProfileDetailBinding
import kr.co.taltador.app.db.DatabaseHelper
import kr.co.taltador.app.dialog.SendMessageDialog
import kr.co.taltador.app.manager.ApiUrlBuilder
import kr.co.taltador.app.manager.AppInitializer
import kr.co.taltador.app.task.DatabaseTask
import kr.co.taltador.ver1.model.MemberDetailInfo
import kr.co.taltador.ver1.model.MemberInfo

import l.b_2

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as click listener for its own views and as the completion callback for its commands, so
 * clicks go through onClick and network results go through onCommandCompleted.
 */
class ProfileDetailActivity : BaseActivity<ActivityProfileDetailBinding>(), View.OnClickListener, Command.OnCommandCompletedListener {

    /**
     * Read from the "idx" extra in onCreate and sent as the "member" post variable in every
     * request; it is also the key for the stored message sequence, the chat room lookup and the
     * local chat deletion.
     */
    var memberIdx: String? = null
    /**
     * Read from the "isMe" extra; it chooses the member/profile or lobby/profile endpoint, hides
     * the report, block and send sections, and adds the edit menu.
     */
    var isMyProfile: Boolean = false
    /**
     * Parsed from the "member" object of the last successful profile response; finish builds its
     * result from it.
     */
    var memberDetail: MemberDetailInfo? = null
    /**
     * Raw "member" object of the profile response; toggleFollow reads "follow" from it, and the
     * photo viewer and message dialog read the nickname from it.
     */
    var memberJson: JSONObject? = null
    /**
     * Photo array of the last profile response; only its length is checked here, to decide whether
     * the photo list is shown.
     */
    var photoArray: JSONArray? = null
    /**
     * Report type and text remembered from the last reportMember call, set just before the request
     * is sent.
     */
    var reportType: String? = null
    var reportText: String? = null
    /**
     * Loaded in onCreate from shared preferences under "Seq_" plus the member index; when it is
     * null, an empty string is sent as "seq".
     */
    var messageSeq: String? = null
    /**
     * Text of the last sendMessage call that passed the empty check.
     */
    var pendingMessage: String? = null
    /**
     * Point amount of the last sendPoint call; sendMessage resets it to 0, so a nonzero value
     * means the last send was points.
     */
    var pendingPoint = 0
    /**
     * True when the "free" object of the profile response has a "LOCAL" key; the message dialog
     * gets it as isFree.
     */
    var hasLocalFlag = false
    /**
     * Set only after a successful follow or unfollow; finish returns a result only while it is
     * true.
     */
    var profileChanged = false

    companion object {
        /**
         * Value of errorCode that marks a successful command; it is also the default for integer
         * lookups such as "follow" and "year".
         */
        const val defaultValue = 0
    }

    override fun getScreenName(): String = "회원 프로필"

    override fun getLayoutId(): Int = R.layout.activity_profile_detail

    /**
     * The title depends on isMyProfile, which onCreate sets from the intent.
     */
    override fun setupToolbar(toolbar: Toolbar, tvTitleView: CustomFontTextView, tvRightView: CustomFontTextView) {
        this.setBackButtonVisible(true)
        if (isMyProfile) {
            this.setToolbarTitle(R.string.text_my_profile)
        } else {
            this.setToolbarTitle(R.string.title_profile_detail)
        }
    }

    /**
     * When a follow change succeeded and a profile is loaded, returns RESULT_OK with "is_follow"
     * (true when follow is 1) and a MemberInfo whose photo is the medium URL of the first photo,
     * or null when there are none. Otherwise the activity ends with any result set earlier, such
     * as the one from onReload or deleteChatData.
     */
    override fun finish() {
        if (profileChanged && memberDetail != null) {
            val profileIntent = Intent()
            memberDetail?.let { profile ->
                val followFlag = (profile.follow == 1)
                profileIntent.putExtra("is_follow", followFlag)
                val member = MemberInfo(profile.idx, profile.nickname, profile.gender, profile.age, profile.about,
                    profile.region, if (profile.photo.isNullOrEmpty()) null else profile.photo!![0]?.medium, profile.distance)
                profileIntent.putExtra("member_data", member)
                setResult(Activity.RESULT_OK, profileIntent)
            }
        }
        super.finish()
    }

    /**
     * Refetches the profile and marks the result with "reload" set to true; finish replaces this
     * result if a follow change happened afterwards.
     */
    override fun onReload() {
        super.onReload()
        this.loadProfile()
        val intent = Intent()
        intent.putExtra("reload", true)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back presses go through finish so the follow result is attached.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Views whose tag is a String starting with "image" open the photo viewer at the index that
     * follows the prefix; all other views are dispatched by id. The viewer starts only when
     * PhotoViewActivity.showPhotoRequiredDialog returns true, and it uses request code 111.
     */
    override fun onClick(v: View) {
        val tag = v.tag
        if (tag != null && tag is String && tag.startsWith("image")) {
            if (PhotoViewActivity.showPhotoRequiredDialog(this, false)) {
                // Worked case: tag "image0", set on the main photo, becomes substring "0" and
                // index 0; a suffix that is not a number would throw NumberFormatException here.
                val index = tag.substring("image".length).toInt()
                val photoViewIntent = Intent(this, PhotoViewActivity::class.java)
                photoViewIntent.putExtra("nickName", JsonHelper.getString(memberJson, "nickname"))
                photoViewIntent.putExtra("imageUrls", ApiUrlBuilder.getImageUrls(memberJson))
                photoViewIntent.putExtra("index", index)
                startActivityForResult(photoViewIntent, 111)
            }
        } else {
            when (v.id) {
                R.id.btnReport -> this.confirmReportOrBlock(true)
                R.id.btnBlock -> this.confirmReportOrBlock(false)
                R.id.btnStartLocation, R.id.btnStartLocationMember -> this.startLocation(null)
                R.id.llActionFavorite -> this.toggleFollow()
                // The message dialog gets the free flag and the nickname, with the
                // unknown-nickname string used when "nickname" is missing.
                R.id.llSendMessage -> {
                    val sendMessageDialog = SendMessageDialog()
                    sendMessageDialog.isFree = this.hasLocalFlag
                    sendMessageDialog.nickname = JsonHelper.getStringOrDefault(memberJson, "nickname", ApiUrlBuilder.getString(R.string.text_nickanme_unknown))
                    sendMessageDialog.listener = SendMessageListener(this, sendMessageDialog)
                    sendMessageDialog.show(this.supportFragmentManager, "send_message")
                }
                // The point dialog uses an inflated layout that is also given to SendPointListener
                // together with this activity; cancel has no listener and just closes the dialog.
                R.id.llSendPoint -> {
                    val layout = this.layoutInflater.inflate(R.layout.alert_send_point, null) as LinearLayout
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.text_send_point_title)
                    builder.setView(layout as View)
                    builder.setNegativeButton(ApiUrlBuilder.getString(R.string.btn_cancel), null as DialogInterface.OnClickListener?)
                    builder.setPositiveButton(ApiUrlBuilder.getString(R.string.btn_send2), SendPointListener(layout, this))
                    builder.show()
                }
            }
        }
    }

    /**
     * Every request shows a progress dialog first, so it is hidden here before anything else.
     * Tags: 1 profile, 2 report, 3 block, 4 follow, 5 message, 6 point. Each branch casts the
     * command to JSONCommand.
     */
    override fun onCommandCompleted(command: Command) {
        DialogHelper.hideProgress()
        when ((command as SimpleCommand).tag) {
            1 -> {
                val profileCommand = command as JSONCommand
                // An errorCode equal to defaultValue (0) means success; any other value shows the
                // server's errorMsg with a retry option.
                if (profileCommand.errorCode == defaultValue) {
                    memberJson = JsonHelper.getJSONObject(profileCommand.body, "member")
                    val json = memberJson
                    // With no "member" object, the four text fields are cleared and the other
                    // views keep their state, but the "free" flag below is still read.
                    if (json == null) {
                        c.s0(this, R.id.tvNickName, "")
                        c.s0(this, R.id.tvAgeGender, "")
                        c.s0(this, R.id.tvRegion, "")
                        c.s0(this, R.id.tvAbout, "")
                    } else {
                        memberDetail = JsonHelper.parse(json, MemberDetailInfo::class.java)
                        // A follow value of 1 shows the checked bookmark icon; any other value
                        // shows the add icon.
                        val followImage = if (memberDetail?.follow == 1) R.drawable.icon_ic_bookmark_2_check else R.drawable.icon_ic_bookmark_2_add
                        binding.ivFavorite.setImageResource(followImage)
                        c.s0(this, R.id.tvNickName, JsonHelper.getStringOrDefault(memberJson, "nickname", getString(R.string.text_nickanme_unknown)))
                        var agegender = ""
                        binding.tvRegion.text = agegender
                        val age = JsonHelper.getString(memberJson, "age")
                        val gender = JsonHelper.getString(memberJson, "gender")
                        var age_txt = ""
                        // On the user's own profile the age is derived from "year": a year 30
                        // below the current one gives 30. A result of 0 or less adds nothing, and
                        // a missing year falls back to 0.
                        if (isMyProfile) {
                            val year = JsonHelper.getInt(memberJson, "year", defaultValue)
                            val today = Time()
                            today.setToNow()
                            val currentYear = today.year
                            val userAge = currentYear - year
                            if (userAge > 0) {
                                age_txt = age_txt + " / " + String.format(ApiUrlBuilder.getString(R.string.text_age_format), Integer.valueOf(userAge))
                            }
                        } else if (!JsonHelper.isEmpty(age)) {
                            age_txt = age_txt + " / " + String.format(ApiUrlBuilder.getString(R.string.text_age_format), age)
                        }
                        // Only the values "male" and "female" add a gender part; any other value
                        // is ignored.
                        if (!JsonHelper.isEmpty(gender) && (gender == "male" || gender == "female")) {
                            age_txt = age_txt + " / " + if (gender == "male") ApiUrlBuilder.getString(R.string.text_male) else ApiUrlBuilder.getString(R.string.text_female)
                        }
                        // Every part is added with a leading " / ". For example, age A and gender
                        // B build " / A / B", and substring(3) drops the first three characters to
                        // give "A / B". An empty string means neither part was present.
                        c.s0(this, R.id.tvAgeGender, if (age_txt.isNotEmpty()) age_txt.substring(3) else age_txt)
                        val memberDetailInfo = memberDetail
                        if (memberDetailInfo != null) {
                            val isValidLocation = LocationManager.getInstance().isLocationEnabled(applicationContext)
                            // The region is shown when it is not empty and either this is another
                            // member's profile or it is the user's own with location enabled.
                            val second_location = if (memberDetailInfo.region.isNotEmpty() && ((isMyProfile && isValidLocation) || !isMyProfile)) true else false
                            if (second_location) {
                                binding.tvRegion.text = memberDetailInfo.region
                                binding.ivRegion.visibility = View.VISIBLE
                                binding.tvRegion.visibility = View.VISIBLE
                            } else {
                                binding.ivRegion.visibility = View.GONE
                                binding.tvRegion.visibility = View.GONE
                            }
                            // On the user's own profile, a disabled location shows the
                            // location-off section and wires its start button.
                            if (isMyProfile) {
                                if (isValidLocation) {
                                    binding.layoutLocationOff.visibility = View.GONE
                                    binding.ivLocation.isSelected = true
                                } else {
                                    binding.layoutLocationOff.visibility = View.VISIBLE
                                    binding.ivLocation.isSelected = false
                                    binding.btnStartLocation.setOnClickListener(this)
                                }
                            } else {
                                // For another member the distance, the start button and its
                                // section are hidden first, then shown again case by case below.
                                binding.btnStartLocationMember.visibility = View.GONE
                                binding.tvDistance.visibility = View.GONE
                                binding.layoutLocationMember.visibility = View.GONE
                                val visibleDistanceMap = LocationManager.getInstance().isLocationEnabled(this.applicationContext)
                                val hasDistance = !memberDetailInfo.distance.isNullOrEmpty()
                                // The distance appears only when this device has location enabled
                                // and the server sent a distance; otherwise, when the member's
                                // location value is 1, the start-location button is offered
                                // instead.
                                if (visibleDistanceMap && hasDistance) {
                                    binding.ivLocation.isSelected = true
                                    binding.ivDistance.isSelected = true
                                    binding.tvDistance.text = memberDetailInfo.distance
                                    binding.tvDistance.visibility = View.VISIBLE
                                } else {
                                    if (memberDetailInfo.location == 1) {
                                        binding.ivLocation.isSelected = true
                                        binding.ivDistance.isSelected = true
                                        binding.btnStartLocationMember.visibility = View.VISIBLE
                                        binding.btnStartLocationMember.setOnClickListener(this)
                                        binding.layoutLocationMember.visibility = View.VISIBLE
                                    } else {
                                        binding.ivLocation.isSelected = false
                                        binding.ivDistance.isSelected = false
                                    }
                                }
                                // Shows how long ago the member was last active (access_time is in seconds)
                                memberDetailInfo.access_time?.let {
                                    try {
                                        // access_time is in seconds and is multiplied by 1000 to
                                        // get milliseconds; abs makes a time in the future count
                                        // as elapsed time.
                                        val millSeconds = Math.abs(Calendar.getInstance().timeInMillis - (it * 1000))
                                        // Each unit comes from the one before by integer division,
                                        // so a month counts as 30 days and a year as 12 such
                                        // months.
                                        val seconds = millSeconds / 1000
                                        val min = seconds / 60
                                        val hour = min / 60
                                        val day = hour / 24
                                        val week = day / 7
                                        val month = day / 30
                                        val year = month / 12
                                        // The first matching branch wins, from the largest unit
                                        // down. Worked case: 90000 seconds give 1500 minutes, 25
                                        // hours, 1 day and 0 weeks, months and years, so the
                                        // before_1day string is used. A difference of 29 days
                                        // gives week 4 and before_weeks, and 30 days gives month 1
                                        // and before_1month.
                                        val timeCallback = when {
                                            year > 1 -> applicationContext.getString(R.string.before_years, year)
                                            year == 1L -> applicationContext.getString(R.string.before_last_year)
                                            month in 2L..11L -> applicationContext.getString(R.string.before_months, month)
                                            month == 1L -> applicationContext.getString(R.string.before_1month)
                                            week in 2L..4L -> applicationContext.getString(R.string.before_weeks, week)
                                            week == 1L -> applicationContext.getString(R.string.before_1week)
                                            day in 2L..6L -> applicationContext.getString(R.string.before_days, day)
                                            day == 1L -> applicationContext.getString(R.string.before_1day)
                                            hour in 2L..23L -> applicationContext.getString(R.string.before_hours, hour)
                                            hour == 1L -> applicationContext.getString(R.string.before_1hour)
                                            min in 2L..59L -> applicationContext.getString(R.string.before_minutes, min)
                                            min == 1L -> applicationContext.getString(R.string.before_1minute)
                                            seconds in 2L..59L -> applicationContext.getString(R.string.before_seconds, seconds)
                                            seconds < 2 -> applicationContext.getString(R.string.just_now)
                                            else -> applicationContext.getString(R.string.before_long_time)
                                        }
                                        binding.tvAccessTime.text = timeCallback
                                    } catch (e: NumberFormatException) {
                                        binding.tvAccessTime.text = applicationContext.getString(R.string.before_long_time)
                                    }
                                }
                            }
                        }
                        // A null or empty about text is replaced with the no-about string.
                        val second = memberDetail?.about
                        val memo = if (second == null || second.isEmpty()) getString(R.string.text_no_about) else memberDetail?.about
                        c.s0(this, R.id.tvAbout, memo!!)
                        if (memberDetail != null) {
                            val photo = memberDetail!!.photo
                            // An empty photo list loads the placeholder drawable and removes the
                            // click listener, so there is nothing to open. Otherwise the first
                            // photo's medium URL is loaded, with the placeholder drawable also
                            // passed to the request, and the view is tagged "image0" so onClick
                            // opens the viewer at index 0. Hardware bitmaps are only requested on
                            // API 26 and newer.
                            if (photo != null && photo.isEmpty()) {
                                val view = binding.ivUserPhoto
                                val detail = b_2.a(view.context)
                                val config = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
                                detail.a(l.y.d(
                                        view.context, R.drawable.profile_picture, null, emptyList(), null, null, emptyList(), config, null, null, null, null, null, null, null, null, null, null, null, l.d0.c.b_5, l.y.e.a_4, ImageViewTarget(view), null, null, 0, null, 0, null, 0, null))
                                binding.ivUserPhoto.setOnClickListener(null)
                            } else {
                                val imageUrl = photo?.get(0)?.medium
                                binding.ivUserPhoto.setOnClickListener(this)
                                val view = binding.ivUserPhoto
                                val detail = b_2.a(view.context)
                                val config = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
                                val target = ImageViewTarget(view)
                                detail.a(l.y.d(
                                        view.context, imageUrl, null, emptyList(), null, null, listOf(l.b0.a()), config, null, null, null, null, null, null, null, null, null, null, null, l.d0.c.b_5, l.y.e.a_4, target, l.c0.a(100), null, R.drawable.profile_picture, l.d0.c.a_4, R.drawable.profile_picture, l.d0.c.a_4, R.drawable.profile_picture, l.d0.c.a_4))
                                binding.ivUserPhoto.tag = "image0"
                            }
                        }
                        // The list and its title are shown only for a non-empty photo array; a
                        // missing or empty array hides both.
                        photoArray = JsonHelper.getJSONArray(memberJson, "photo")
                        if (photoArray != null) {
                            if (photoArray!!.length() > 0) {
                                binding.tvPhotoTitle.visibility = View.VISIBLE
                                binding.rvPhotos.visibility = View.VISIBLE
                                binding.rvPhotos.adapter = ProfilePhotoAdapter(this)
                            } else {
                                binding.tvPhotoTitle.visibility = View.GONE
                                binding.rvPhotos.visibility = View.GONE
                            }
                        } else {
                            binding.tvPhotoTitle.visibility = View.GONE
                            binding.rvPhotos.visibility = View.GONE
                        }
                    }
                    // Read from the response body, not from "member", so this also runs when the
                    // member object is missing; without a "free" object the previous flag is kept.
                    val free = JsonHelper.getJSONObject(profileCommand.body, "free")
                    if (free != null) {
                        this.hasLocalFlag = free.has("LOCAL")
                    }
                } else {
                    // ProfileRetryListener and ProfileCancelListener are each built with this
                    // activity.
                    DialogHelper.showConfirm(this, "", profileCommand.errorMsg, ApiUrlBuilder.getString(R.string.btn_retry), ApiUrlBuilder.getString(R.string.btn_cancel), ProfileRetryListener(this), ProfileCancelListener(this))
                }
            }
            // The report and block results show the server's message on success and on failure,
            // with their own done or retry listener.
            2 -> {
                val reportCommand = command as JSONCommand
                if (reportCommand.errorCode == defaultValue) {
                    DialogHelper.showAlertWithCallback(this, "", reportCommand.errorMsg, ReportDoneListener(this))
                } else {
                    DialogHelper.showConfirm(this, "", reportCommand.errorMsg, ApiUrlBuilder.getString(R.string.btn_retry), ApiUrlBuilder.getString(R.string.btn_cancel), ReportRetryListener(this), null)
                }
            }
            3 -> {
                val blockCommand = command as JSONCommand
                if (blockCommand.errorCode == defaultValue) {
                    DialogHelper.showAlertWithCallback(this, "", blockCommand.errorMsg, BlockDoneListener(this))
                } else {
                    DialogHelper.showConfirm(this, "", blockCommand.errorMsg, ApiUrlBuilder.getString(R.string.btn_retry), ApiUrlBuilder.getString(R.string.btn_cancel), BlockRetryListener(this), null)
                }
            }
            // On success the follow change is recorded for finish and the profile is loaded again,
            // so the icon shows the state held by the server. data holds the state from before the
            // request.
            4 -> {
                val bookmarkCommand = command as JSONCommand
                if (bookmarkCommand.errorCode == defaultValue) {
                    val isFollow = bookmarkCommand.data as Boolean
                    profileChanged = true
                    this.loadProfile()
                } else {
                    DialogHelper.showConfirm(this, "", bookmarkCommand.errorMsg, ApiUrlBuilder.getString(R.string.btn_retry), ApiUrlBuilder.getString(R.string.btn_cancel), FollowRetryListener(this), null)
                }
            }
            // Messages and points share one path. On success the chat room is updated from the
            // response body and event 16 is sent, and the tag only picks the confirmation text.
            5, 6 -> {
                val sendCommand = command as JSONCommand
                if (sendCommand.errorCode == defaultValue) {
                    AppInitializer.getInstance().updateChatRoom(null, memberIdx, sendCommand.body)
                    EventDispatcher.getInstance().dispatchEvent(16, null)
                    if (sendCommand.tag == 5) {
                        DialogHelper.showAlert(this, "", this.getString(R.string.text_message_sent))
                    } else {
                        DialogHelper.showAlert(this, "", this.getString(R.string.text_point_sent))
                    }
                } else {
                    // Two server codes get a confirm dialog with their own listeners, a resend
                    // listener for 2128 and a move listener for 2126; any other failure shows a
                    // plain alert with the server message.
                    when (sendCommand.code) {
                        2128 -> DialogHelper.showConfirm(this, "", sendCommand.errorMsg, ApiUrlBuilder.getString(R.string.btn_send2), ApiUrlBuilder.getString(R.string.btn_cancel), ResendConfirmListener(this), DismissListener.INSTANCE)
                        2126 -> DialogHelper.showConfirm(this, "", sendCommand.errorMsg, ApiUrlBuilder.getString(R.string.btn_move), ApiUrlBuilder.getString(R.string.btn_cancel), MoveConfirmListener(this), null)
                        else -> DialogHelper.showAlert(this, "", sendCommand.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * Reads the member index and own-profile flag from the intent and sets the initial visibility.
     * Click listeners for follow, message, points, report and block are attached only for another
     * member's profile. No request is sent here; onResume loads the profile.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        this.memberIdx = this.intent.getStringExtra("idx")
        this.isMyProfile = this.intent.getBooleanExtra("isMe", false)
        this.messageSeq = this.getSharedPreferences("Default", android.content.Context.MODE_MULTI_PROCESS).getString("Seq_" + this.memberIdx, null)
        binding.layoutLocationOff.visibility = View.GONE
        binding.layoutBlockReport.visibility = if (this.isMyProfile) View.GONE else View.VISIBLE
        binding.viewMemberDivider.visibility = if (this.isMyProfile) View.GONE else View.VISIBLE
        binding.layoutLocationMember.visibility = View.GONE
        if (this.isMyProfile) {
            binding.viewSendDivider.visibility = View.GONE
            binding.layoutSendActions.visibility = View.GONE
        } else {
            binding.viewSendDivider.visibility = View.VISIBLE
            binding.layoutSendActions.visibility = View.VISIBLE
            binding.llActionFavorite.setOnClickListener(this)
            binding.llSendMessage.setOnClickListener(this)
            binding.llSendPoint.setOnClickListener(this)
            binding.btnReport.setOnClickListener(this)
            binding.btnBlock.setOnClickListener(this)
        }
    }

    /**
     * The edit menu is added only for the user's own profile, and the method returns true in both
     * cases.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (this.isMyProfile) {
            this.menuInflater.inflate(R.menu.menu_user_profile, menu)
        }
        return true
    }

    /**
     * The edit screen is opened without waiting for a result; onResume reloads the profile when
     * this screen comes back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            this.startActivity(Intent(this, MyProfileActivity::class.java))
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after onCreate and on every return to this screen, so the profile is fetched each time
     * it becomes visible.
     */
    override fun onResume() {
        super.onResume()
        this.loadProfile()
    }

    override fun onSupportNavigateUp(): Boolean {
        this.finish()
        return true
    }

    /**
     * Reads the current follow state from memberJson: 1 calls lobby/unfollow, and any other value,
     * including a missing one (0), calls lobby/follow. The state before the request is kept as the
     * command's data, and the result arrives under tag 4.
     */
    fun toggleFollow() {
        this.getString(R.string.text_loading)
        DialogHelper.showProgress(this, false)
        var isFollow = JsonHelper.getInt(memberJson, "follow", defaultValue)
        val follow = (isFollow == 1)
        val command = JSONCommand(this, ApiUrlBuilder.getUrl(if (follow) "lobby/unfollow" else "lobby/follow"))
        command.addPostBodyVariable("member", memberIdx)
        command.tag = 4
        command.setData(follow)
        command.setOnCommandResult(this)
        command.execute()
    }

    /**
     * BlockConfirmListener is built with this activity; cancel has no listener.
     */
    fun showBlockConfirm() {
        DialogHelper.showConfirm(this, "", this.getString(R.string.text_sure_block),
            ApiUrlBuilder.getString(R.string.btn_block), ApiUrlBuilder.getString(R.string.btn_cancel), BlockConfirmListener(this),
            null)
    }

    /**
     * The six report reasons are listed in this order and go to ReportItemListener, built with
     * this activity.
     */
    fun showReportDialog() {
        val items = arrayOf(
            this.getString(R.string.text_report_1),
            this.getString(R.string.text_report_2),
            this.getString(R.string.text_report_3),
            this.getString(R.string.text_report_4),
            this.getString(R.string.text_report_5),
            this.getString(R.string.text_report_etc))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.text_report)
        builder.setItems(items, ReportItemListener(this))
        builder.setNegativeButton(this.getString(R.string.text_cancel), null as DialogInterface.OnClickListener?)
        builder.show()
    }

    /**
     * Deletes the member's chat room from the local database in a DatabaseTask, then removes it
     * from the in-memory list, sends event 20 with the member index, sets result code 1 and closes
     * the screen. finish replaces that result with RESULT_OK if a follow change happened.
     */
    fun deleteChatData() {
        this.getString(R.string.text_loading)
        DialogHelper.showProgress(this, false)
        object : DatabaseTask<String?, String, Boolean>(true) {
            override fun doInDatabase(db: SQLiteDatabase, strings: Array<String?>): Boolean {
                DatabaseHelper.deleteChatRoom(db, strings[0])
                return true
            }

            override fun onPostExecute(bool: Boolean) {
                this.complete(bool)
                DialogHelper.hideProgress()
                val manager = AppInitializer.getInstance()
                manager.removeChatRoom(memberIdx)
                EventDispatcher.getInstance().dispatchEvent(20, memberIdx)
                this@ProfileDetailActivity.setResult(1)
                this@ProfileDetailActivity.finish()
            }
        }.execute(memberIdx)
    }

    /**
     * Posts the member index to lobby/block; the result arrives under tag 3.
     */
    fun blockMember() {
        this.getString(R.string.text_loading)
        DialogHelper.showProgress(this, false)
        val command = JSONCommand(this, ApiUrlBuilder.getUrl("lobby/block"))
        command.addPostBodyVariable("member", memberIdx)
        command.tag = 3
        command.setOnCommandResult(this)
        command.execute()
    }

    /**
     * Empty text shows an alert and sends nothing. The text goes as "message[]" with type "text",
     * and confirm is sent as "1" or "0". The result arrives under tag 5.
     */
    fun sendMessage(text: String?, confirm: Boolean) {
        if (JsonHelper.isEmpty(text)) {
            DialogHelper.showAlert(this, "", this.getString(R.string.text_no_message))
            return
        }
        this.pendingPoint = defaultValue
        this.pendingMessage = text
        this.getString(R.string.text_loading)
        DialogHelper.showProgress(this, false)
        val command = JSONCommand(this, ApiUrlBuilder.getUrl("lobby/send"))
        command.setOnCommandResult(this)
        command.addPostBodyVariable("member", memberIdx)
        if (messageSeq == null) command.addPostBodyVariable("seq", "") else command.addPostBodyVariable("seq", messageSeq)
        command.addPostBodyVariable("message[]", text)
        command.addPostBodyVariable("confirm", if (confirm) "1" else "0")
        command.addPostBodyVariable("type", "text")
        command.tag = 5
        command.execute()
    }

    /**
     * Sends the amount as a string with type "point" and the same seq and confirm fields as a
     * message; the result arrives under tag 6.
     */
    fun sendPoint(point: Int, confirm: Boolean) {
        this.pendingPoint = point
        this.getString(R.string.text_loading)
        DialogHelper.showProgress(this, false)
        val command = JSONCommand(this, ApiUrlBuilder.getUrl("lobby/send"))
        command.setOnCommandResult(this)
        command.addPostBodyVariable("member", memberIdx)
        if (messageSeq == null) command.addPostBodyVariable("seq", "") else command.addPostBodyVariable("seq", messageSeq)
        command.addPostBodyVariable("type", "point")
        command.addPostBodyVariable("point", "" + point)
        command.addPostBodyVariable("confirm", if (confirm) "1" else "0")
        command.tag = 6
        command.execute()
    }

    /**
     * Picks the endpoint from isMyProfile and always posts the member index; the result arrives
     * under tag 1.
     */
    fun loadProfile() {
        this.getString(R.string.text_loading)
        DialogHelper.showProgress(this, false)
        val command = JSONCommand(this, ApiUrlBuilder.getUrl(if (isMyProfile) "member/profile" else "lobby/profile"))
        command.addPostBodyVariable("member", memberIdx)
        command.setOnCommandResult(this)
        command.tag = 1
        command.execute()
    }

    /**
     * Type "3" needs text and is the only type that sends it; for that type, empty text shows an
     * alert and sends nothing. The result arrives under tag 2.
     */
    fun reportMember(type: String?, text: String?) {
        if ("3" == type && JsonHelper.isEmpty(text)) {
            DialogHelper.showAlert(this, "", this.getString(R.string.text_type_contents))
            return
        }
        this.getString(R.string.text_loading)
        DialogHelper.showProgress(this, false)
        reportType = type
        reportText = text
        val command = JSONCommand(this, ApiUrlBuilder.getUrl("lobby/report"))
        command.addPostBodyVariable("member", memberIdx)
        command.addPostBodyVariable("type", type)
        if ("3" == type) {
            command.addPostBodyVariable("text", text)
        }
        command.tag = 2
        command.setOnCommandResult(this)
        command.execute()
    }

    // When a chat room with this member exists, a notice about keeping the chat is shown before reporting or blocking
    fun confirmReportOrBlock(isReport: Boolean) {
        val targetUserIdx: String? = memberIdx
        val manager = AppInitializer.getInstance()
        var hasChatData = false
        // A null or empty chat room list counts as no chat. Otherwise the rooms are scanned for
        // one whose userIdx matches the member index, ignoring case, and the scan stops at the
        // first match.
        if (!(manager.chatRooms == null || manager.chatRooms.size <= 0)) {
            for (index in manager.chatRooms.indices) {
                if (targetUserIdx!!.equals(manager.chatRooms[index].userIdx, ignoreCase = true)) {
                    AppLog.debug("[MsgManager] exist ChatRoom userIndex:$targetUserIdx")
                    hasChatData = true
                    break
                }
            }
        }
        if (!hasChatData) {
            if (isReport) {
                showReportDialog()
            } else {
                showBlockConfirm()
            }
        } else {
            val title = getString(R.string.title_didyouknow)
            // trimIndent drops the blank first and last lines and the shared five-space indent, so
            // two single-line messages end up separated by one blank line.
            val contents = ("\n     " + getString(R.string.message_save_chat_in_others) + "\n     " + "\n     " + getString(R.string.message_how_to_save_chat_in_others) + "\n     ").trimIndent()
            // ChatNoticeListener gets the isReport flag together with this activity.
            DialogHelper.showNotice(this, title, contents, ApiUrlBuilder.getString(R.string.btn_ok), ChatNoticeListener(isReport, this))
        }
    }
}
