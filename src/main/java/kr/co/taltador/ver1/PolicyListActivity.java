/*
 * Lists the policy documents. A click on a row maps its view id to a localized title and a type
 * key, then starts PolicyActivity with both as extras. In onCreate the location and warning rows
 * are hidden when AppSession reports no consent.
 */
package kr.co.taltador.ver1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;

import buddy.app.core.ui.base.BaseActivity;
import buddy.app.core.ui.databinding.ActivityPolicyListBinding;
import buddy.app.core.ui.util.AppSession;
import buddy.app.core.ui.util.ApiUrlBuilder;

public class PolicyListActivity extends BaseActivity<ActivityPolicyListBinding> implements View.OnClickListener {
    public boolean hasConsent;
    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setLifecycleOwner(this);

        // Consent is read only once per creation; onResume does not read it again, so the row
        // visibility stays as set here while the screen is open.
        hasConsent = AppSession.getInstance().hasConsent(this);
        if (!hasConsent) {
            binding.llLocation.setVisibility(View.GONE);
            binding.llWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public String getScreenName() {
        return "약관 및 권고사항";
    }

    @Override
    public void setupToolbar(Toolbar _toolbar, CustomFontTextView tvToolbarTitle, CustomFontTextView tvToolbarProfileName) {
        setHomeAsUpEnabled(true);
        setToolbarTitleRes(R.string.text_settings_recommendation);
    }

    @Override
    public void onClick(View v) {
        String title = "";
        String type = "";
        // Each case pairs a title resource with the key PolicyActivity uses to read the "policy"
        // object, e.g. llWarning maps to "note".
        switch (v.getId()) {
            case R.id.llPolicy:
                title = ApiUrlBuilder.getResString(R.string.text_policy_service);
                type = "service";
                break;
            case R.id.llPrivacy:
                title = ApiUrlBuilder.getResString(R.string.text_policy_privacy);
                type = "privacy";
                break;
            case R.id.llLocation:
                title = ApiUrlBuilder.getResString(R.string.terms_location);
                type = "location";
                break;
            case R.id.llWarning:
                title = ApiUrlBuilder.getResString(R.string.policy_operation);
                type = "note";
                break;
            case R.id.llYouth:
                title = ApiUrlBuilder.getResString(R.string.youth_policy);
                type = "youth";
                break;
        }

        // An id not listed above leaves title and type at their initial values, and PolicyActivity
        // is still started with them.
        Intent intent = new Intent(PolicyListActivity.this, PolicyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();


    }
}
