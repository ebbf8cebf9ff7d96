/*
 * Shows a picked image and then either returns it to the caller or uploads it. onCreate decodes
 * the image from the Intent's data URI on a background thread and stores it in the photo field.
 * Only after a decode succeeds does it enable the OK button. With the "checkOnly" extra set, OK
 * returns the same URI with RESULT_OK. Otherwise uploadPhoto sends photo as a JPEG "file" part to
 * "member/add.photo", and onCommandCompleted handles the tag-1 reply with a completion alert or a
 * retry prompt.
 */
package kr.co.taltador.ver1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.pattern.Command;
import app.pattern.JSONCommand;
import app.pattern.SimpleCommand;

import common.util.DialogHelper;
import common.util.JsonHelper;

import kr.co.dalrino.buddy.R;

import buddy.app.core.ui.PhotoUploadCompleteListener;
import buddy.app.core.ui.base.SimpleBaseActivity;
import buddy.app.core.ui.util.ApiUrlBuilder;

public class PhotoUploadActivity extends SimpleBaseActivity implements View.OnClickListener ,Command.OnCommandCompletedListener {
    public Bitmap photo;


    /**
     * photo is non-null here, because the OK button that leads to this call is wired only after
     * the decode returns a bitmap.
     */
    public void uploadPhoto() {
        String description = getString(R.string.text_loading);
        DialogHelper.showProgress(PhotoUploadActivity.this, false);

        JSONCommand cmd = new JSONCommand(PhotoUploadActivity.this, ApiUrlBuilder.buildUrl("member/add.photo"));
        cmd.addJPGBitmapVariable("file", photo);
        cmd.setOnCommandResult(PhotoUploadActivity.this);
        // Tag 1 is the only case onCommandCompleted handles, so commands with any other tag get no
        // dialog.
        cmd.tag = 1;
        cmd.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);

        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Decoding runs in doInBackground off the main thread; onPostExecute runs on the main
        // thread, where views may be touched.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Uri uri = getIntent().getData();
                Bitmap bmp = JsonHelper.loadBitmap(getApplicationContext(), uri, 1024);
                return bmp;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                DialogHelper.hideProgress();
                // A null result shows the out-of-memory alert and leaves OK without a listener, so
                // cancel is the only button that acts.
                if (bitmap == null) {
                    DialogHelper.showAlert(PhotoUploadActivity.this, "", getString(R.string.text_out_of_memory));

                } else {
                    photo = bitmap;
                    ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(bitmap);
                    findViewById(R.id.btn_ok).setOnClickListener(PhotoUploadActivity.this);
                }
            }
        }.execute();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_cancel:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_ok:
                // In check-only mode nothing is uploaded; the caller gets back the original data
                // URI, not the decoded bitmap.
                if (getIntent().getBooleanExtra("checkOnly", false)) {
                    Intent intent = new Intent();
                    intent.setData(getIntent().getData());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    String description = getString(R.string.text_loading);
                    uploadPhoto();

                }
                break;
        }
    }

    @Override
    public void onCommandCompleted(Command _command) {

        // The tag is read as a field of SimpleCommand, which matches the cmd.tag assignment in
        // uploadPhoto.
        switch (((SimpleCommand) _command).tag) {
            case 1:
                final JSONCommand command = (JSONCommand) _command;
                DialogHelper.hideProgress();

                // Error code 0 is success; the server's message is shown in both branches, and on
                // success the alert's listener receives this activity.
                if (command.getErrorCode() == 0) {
                    DialogHelper.showAlertWithListener(this, "", command.getErrorMsg(),
                            new PhotoUploadCompleteListener(this));
                } else {
                    // Retry calls uploadPhoto again with the same bitmap; cancel has a null
                    // listener, so it only closes the dialog and the screen stays open.
                    DialogHelper.showConfirm(this, "",
                            command.getErrorMsg(),
                            ApiUrlBuilder.getResString(R.string.btn_retry),
                            ApiUrlBuilder.getResString(R.string.btn_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    uploadPhoto();
                                }
                            }, null);
                }
                break;
        }
    }

    @Override
    public String getScreenName() {
        return "사진 업로드";
    }
}
