/*
 * Shows an event popup image from the "url" extra in a Fresco SimpleDraweeView. The "not today"
 * and close buttons are handled by separate listener classes that receive this activity. The image
 * becomes clickable only when a non-empty "link" extra is present.
 */
package kr.co.taltador.ver1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawee.view.SimpleDraweeView;

import kr.co.dalrino.buddy.R;

import buddy.app.core.ui.PopupNoTodayListener;
import buddy.app.core.ui.PopupCloseListener;
import buddy.app.core.ui.base.SimpleBaseActivity;
import buddy.app.core.ui.PopupImageClickListener;

public class PopupActivity extends SimpleBaseActivity {

    public SimpleDraweeView eventImage;
    public String imageUrl;
    public String linkUrl;

    @Override
    public String getScreenName() {
        return "팝업";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventpopup);

        Intent intent = getIntent();

        // Both extras are kept in public fields, which the listeners can reach through the
        // activity passed to them.
        imageUrl = intent.getStringExtra("url");
        linkUrl = intent.getStringExtra("link");

        findViewById(R.id.btn_no_today).setOnClickListener(new PopupNoTodayListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new PopupCloseListener(this));

        eventImage = findViewById(R.id.sdv_event_img);
        eventImage.setImageURI(Uri.parse(imageUrl));
        // A null or empty link leaves the image without a click listener, so tapping it does
        // nothing.
        if (linkUrl != null && linkUrl.length() > 0) {
            eventImage.setOnClickListener(new PopupImageClickListener(this));
        }
    }
}
