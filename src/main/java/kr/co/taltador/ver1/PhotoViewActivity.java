/*
 * Shows a member's photos in a ViewPager, reading the title, URL list and start page from Intent
 * extras "nickName", "imageUrls" and "index". It shows the page counter and the indicator only
 * when there are at least two URLs. The static showPhotoRequiredDialog is separate: other screens
 * call it to check whether the session member has any photo before going on.
 */
package kr.co.taltador.ver1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import common.util.DialogHelper;
import common.util.JsonHelper;

import kr.co.dalrino.buddy.R;

import buddy.app.core.ui.PhotoPagerAdapter;
import buddy.app.core.ui.PhotoViewBackListener;
import buddy.app.core.ui.base.BindingActivity;
import buddy.app.core.ui.databinding.ActivityPhotoListBinding;
import buddy.app.core.ui.util.ApiUrlBuilder;
import buddy.app.core.ui.util.UserSession;

import org.json.JSONArray;

public class PhotoViewActivity extends BindingActivity<ActivityPhotoListBinding> {

    public PagerAdapter adapter;
    public String nickName;
    public String[] imageUrls;

    /**
     *
     * @param context Activity Context
     * @param isRequired 사진 필수 체크가 필요가 없는 경우 true
     * @return 사진이 등록되어 있는 경우 true, 없는 경우 프로필 편집 버튼을 누르면 프로필 편집 화면으로 이동
     */
    public static boolean showPhotoRequiredDialog(final Context context, boolean isRequired) {
        // Returns true without any dialog when isRequired is true or the member's "photo" array
        // has at least one entry; e.g. false with an empty array shows the dialog and returns
        // false.
        UserSession user = UserSession.getInstance();
        JSONArray photoList = JsonHelper.getArray(user.memberInfo, "photo");
        if (isRequired == true || (photoList != null && photoList.length() > 0)) {
            return true;
        } else {
            DialogHelper.showConfirm(
                    context,
                    "",
                    context.getString(R.string.text_photo_needed),
                    context.getString(R.string.btn_edit_profile),
                    ApiUrlBuilder.getResString(R.string.btn_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The profile button opens MainActivity with notiType "profile"; the
                            // other button has no listener and only closes the dialog.
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("notiType", "profile");
                            context.startActivity(intent);
                        }
                    }, null);

            // False is returned at once, before the user answers, because the dialog does not
            // block; callers should stop on false rather than wait for a choice.
            return false;
        }
    }

    @Override
    public String getScreenName() {
        return "사진 보기";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setLifecycleOwner(this);

        nickName = getIntent().getStringExtra("nickName");
        // The "imageUrls" extra is required, because its length is read below without a null
        // check.
        imageUrls = getIntent().getStringArrayExtra("imageUrls");

        adapter = new PhotoPagerAdapter(this);

        binding.pager.setAdapter(adapter);
        binding.tvTitle.setText(nickName);
        // With one URL the counter is hidden and the indicator is never attached to the pager.
        if (imageUrls.length > 1) {
            binding.tvCounter.setVisibility(View.VISIBLE);
            binding.indicator.setViewPager(binding.pager);
            binding.indicator.setFillColor(Color.parseColor("#d50000"));
            binding.indicator.setPageColor(Color.parseColor("#ffffff"));
            binding.indicator.setStrokeColor(Color.parseColor("#00000000"));
        } else {
            binding.tvCounter.setVisibility(View.GONE);
        }

        binding.btnBack.setOnClickListener(new PhotoViewBackListener(this));
        // Selecting the start page after the adapter is set lets the pager open on the tapped
        // photo; with no extra it opens on the first one.
        int index = getIntent().getIntExtra("index", 0);
        binding.pager.setCurrentItem(index);
    }
}
