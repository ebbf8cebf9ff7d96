/*
 * Runs the customer service menu. It hides the license, FAQ, notice and company info rows for
 * logged-out users. On each resume it shows a new-notice badge by comparing the latest notice
 * serial with the last one stored. onClick routes each row to the policy list, notices, the FAQ
 * web page, the license or company info screens, or prepares a support email. Bug and privacy
 * report emails are filled with the user's nickname and id from UserSession.
 */
package kr.co.taltador.ver1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import shared.util.AppLog;
import shared.util.JsonHelper;

import java.util.Objects;

import library.ui.view.widget.badge.image.helper.BadgeUtils;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;

import common.project.buddy.app.activity.BaseActivity;
import common.project.buddy.app.databinding.ContactBinding;
import common.project.buddy.app.manager.ApiUrlBuilder;
import common.project.buddy.app.manager.AppSession;
import common.project.buddy.app.manager.UserSession;

public class ContactActivity extends BaseActivity<ContactBinding> implements View.OnClickListener
{
	/**
	 * Request codes 107 to 110 are distinct, so results from the mail apps and the notice list can
	 * be told apart.
	 */
	public static final int REQUEST_CODE_MAIL_REPORT_BUG = 107;
	public static final int REQUEST_CODE_MAIL_REPORT_PRIVACY = 108;
	public static final int REQUEST_CODE_MAIL_REPORT_ASK_AD = 109;
    public static final int REQUEST_CODE_NOTICE_LIST = 110;

    final String SUPPORT_MAIL = "help@support.example";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding.bind(this);

		if (!AppSession.getInstance().isLoggedIn(this))
		{
			binding.licenseLayout.setVisibility(View.GONE);
			binding.faqLayout.setVisibility(View.GONE);
			binding.noticeLayout.setVisibility(View.GONE);
			binding.companyInfoLayout.setVisibility(View.GONE);
		}
    }

	@Override
	public void onResume()
	{
		super.onResume();
		UserSession s = UserSession.getInstance();
		Objects.requireNonNull(s);
		// -1 is the default when no serial is stored, so any serial of 0 or more counts as new.
		// For example, with a latest serial of 12, a stored 11 shows the badge and a stored 12
		// clears it.
		int lastSerial = JsonHelper.getInt(AppSession.getInstance().prefs, "lastNoticeSerial", -1);
		boolean hasNewNotice = s.latestNoticeSerial > lastSerial;
		AppLog.log("Buddy_Comm", "hasNewNotice = " + s.latestNoticeSerial + ">" + lastSerial + "  = " + hasNewNotice);
		if (hasNewNotice)
		{
			BadgeUtils.setBadge(this, binding.noticeBadge, R.drawable.icon_badge_n, false);
		}
		else
		{
			// Passes resource id 0 instead of the badge drawable.
			BadgeUtils.setBadge(this, binding.noticeBadge, 0, false);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_contact;
	}

	@Override
	public void setupToolbar(Toolbar toolbar, CustomFontTextView title, CustomFontTextView leftTitle) {
		setNavigationEnabled(true);
		setToolbarTitle(R.string.customer_serivce);
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	@Override
	public String getScreenName()
	{
		return "고객센터";
	}


	@Override
	public void onClick(View view)
	{
		switch (view.getId()) {
			case R.id.llRecommendation:
			{
				startActivity(new Intent(this, PolicyListActivity.class));
			}
			break;

			case R.id.llNotice:
			{
                // Started for a result; onResume runs again on return and recomputes the notice
                // badge.
                startActivityForResult(new Intent(this, NoticeActivity.class), REQUEST_CODE_NOTICE_LIST);
			}
			break;

			case R.id.llFAQ:
			{
				Intent intent = new Intent(this, OKWebViewActivity.class);
				intent.putExtra("key_screen_name", getString(R.string.faq_info));
				intent.putExtra("key_weblink_url", "https://" + ApiUrlBuilder.getResString(R.string.server_url) + "/web.php?name=faq");
				startActivity(intent);
			}
			break;

			case R.id.llReportBug:
			{
				//버그 제보
				String nickname = JsonHelper.getString(UserSession.getInstance().profile, "nickname");
				// The body's format string takes nickname, user id and the user agent, in that
				// order, as its three arguments.
				String id = UserSession.getInstance().userId;
				String deviceInfo = ApiUrlBuilder.getUserAgent();
				String body = String.format(getString(R.string.text_settings_mail_bug_report), nickname, id, deviceInfo);
				JsonHelper.sendMail(this, SUPPORT_MAIL, getString(R.string.text_settings_mail_bug_report_title), body, REQUEST_CODE_MAIL_REPORT_BUG);
			}
			break;

			case R.id.llReportAskad:
			{
				//광고문의
				JsonHelper.sendMail(this, SUPPORT_MAIL, getString(R.string.text_advertisement), "", REQUEST_CODE_MAIL_REPORT_ASK_AD);
			}
			break;

			case R.id.llReportPrivacy:
			{
				// 사생활 침해 신고
				String nickname = JsonHelper.getString(UserSession.getInstance().profile, "nickname");
				String id = UserSession.getInstance().userId;
				// This format string takes two arguments: nickname, then user id.
				String body = String.format(getString(R.string.text_settings_mail_priavcy), nickname, id);
				JsonHelper.sendMail(this, SUPPORT_MAIL, getString(R.string.text_settings_report_privacy), body, REQUEST_CODE_MAIL_REPORT_PRIVACY);
			}
			break;

			case R.id.llLicense:
			{
				//오픈소스 라이선스 표기
				Intent i = new Intent(this, LicenseActivity.class);
				startActivity(i);
			}
			break;

			case R.id.llCompanyInfo:
			{
				Intent i = new Intent(this, CompanyInfoActivity.class);
				startActivity(i);
			}
			break;
		}
	}
}
