/*
 * Edits the profile introduction and hands it back to the caller. The text comes from the "about"
 * intent extra and, when btn_save is tapped, returns in an "about" extra with RESULT_OK before the
 * activity finishes.
 */
package kr.co.taltador.ver1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import common.helper.DialogHelper;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;

import client.core.main.app.base.BaseActivity;
import client.core.main.app.binding.MyAboutBinding;
import client.core.main.app.data.ApiUrlBuilder;

public class MyAboutActivity extends BaseActivity<MyAboutBinding> {

    public String getScreenName() {
        return "자기 소개";
    }

    public int getLayoutId() {
        return R.layout.activity_my_about;
    }

    public void setupToolbar(Toolbar toolbar, CustomFontTextView tvBack, CustomFontTextView tvTitle) {
        this.setBackEnabled(true);
        this.setTitleRes(R.string.text_profile_intro);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.setActivity(this);

        this.binding.etIntro.setText(getIntent().getStringExtra("about"));
        // Puts the cursor after the prefilled text.
        this.binding.etIntro.setSelection(this.binding.etIntro.length());

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putExtra("about", binding.etIntro.getText().toString());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        // Visibility is set once, from the fields' lengths at creation; later edits to etEmail,
        // etPhone or etUrl do not change it here.
        binding.filterEmail.setVisibility(binding.etEmail.length() > 0 ? View.VISIBLE : View.GONE);
        binding.filterPhone.setVisibility(binding.etPhone.length() > 0 ? View.VISIBLE : View.GONE);
        binding.filterUrl.setVisibility(binding.etUrl.length() > 0 ? View.VISIBLE : View.GONE);

        // The keyword warning appears on every onCreate, including each recreation of the
        // activity.
        DialogHelper.showAlert(this, "", ApiUrlBuilder.getString(R.string.text_profile_keyword_warning));
    }

    /**
     * Up navigation finishes without calling setResult, so the caller gets no "about" extra.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


}
