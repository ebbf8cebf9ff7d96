/*
 * Shows a fixed business registration information web page in a WebView with JavaScript and DOM
 * storage enabled, and sets a SafeWebViewClient on it. The toolbar shows the company info title
 * with Up navigation enabled.
 */
package kr.co.taltador.ver1;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;

import common.project.buddy.app.activity.BaseActivity;
import common.project.buddy.app.web.SafeWebViewClient;
import common.project.buddy.app.databinding.CompanyInfoBinding;

public class CompanyInfoActivity extends BaseActivity<CompanyInfoBinding>
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding.bind(this);

        binding.webView.loadUrl("http://www.ftc.go.kr/bizCommPop.do?wrkr_no=000-00-00000");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);

        binding.webView.setWebViewClient(new SafeWebViewClient());
    }

	@Override
	public int getLayoutId() {
		return R.layout.activity_company_info;
	}

	@Override
	public void setupToolbar(Toolbar toolbar, CustomFontTextView title, CustomFontTextView leftTitle) {
		setNavigationEnabled(true);
		setToolbarTitle(R.string.company_info);
	}

	/**
	 * Up navigation simply finishes this screen, returning to whichever activity started it.
	 */
	@Override
	public boolean onSupportNavigateUp()
	{
		finish();
		return true;
	}

	@Override
	public String getScreenName()
	{
		return "사업자 정보 확인";
	}
}
