/*
 * Shows the signed-in member's profile for editing: nickname, birth year, gender and about text,
 * plus a strip of profile photos. Values come from the session profile. Each edit is sent to the
 * server as a single field, and a successful save, upload or delete is followed by requestProfile,
 * whose reply replaces the session profile and redraws the screen. Photos come from the camera or
 * a document picker; a picked image first goes through PhotoUploadActivity, is then decoded off
 * the main thread, and is uploaded. Every server call reports to onCommandCompleted, which tells
 * calls apart by the tag set when the call was built, while captureUri and the item values survive
 * recreation through the saved-state bundle.
 */
package kr.co.taltador.ver1;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.pattern.Command;
import app.pattern.EventDispatcher;
import app.pattern.JSONCommand;
import app.pattern.SimpleCommand;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import common.util.FileHelper;
import common.util.AppLog;
import common.util.DialogHelper;
import common.util.FormHelper;
import common.util.JsonHelper;

import java.io.File;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;

import app.buddy.client.main.base.BaseActivity;
import app.buddy.client.main.base.ProfileItem;
import app.buddy.client.main.databinding.ProfileBinding;
import app.buddy.client.main.core.ApiUrlBuilder;
import app.buddy.client.main.core.AppSession;
import app.buddy.client.main.core.UserSession;

import shared.media.image.photo.view.load.util.BadgeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own command listener, so every JSONCommand built here calls back into
 * onCommandCompleted on completion.
 */
public class MyProfileActivity extends BaseActivity<ProfileBinding> implements Command.OnCommandCompletedListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Request codes for startActivityForResult (100, 101, 103, 105); onActivityResult uses them to
     * pick the branch that handles the result.
     */
    static final int REQUEST_PHOTO_LIBRARY = 100;
    static final int REQUEST_PHOTO_FROM_UPLOADER = REQUEST_PHOTO_LIBRARY + 1;
    static final int REQUEST_ABOUT_INPUT = REQUEST_PHOTO_LIBRARY + 3;
    static final int REQUEST_PHOTO_FROM_CAMERA_DIRECT = REQUEST_PHOTO_LIBRARY + 5;

    /**
     * Command tags 1 to 4, stored on each command before it runs and read back in
     * onCommandCompleted to pick the matching reply handler.
     */
    static final int CMD_PROFILE_EDIT = 1;
    static final int CMD_MEMBER_PROFILE = CMD_PROFILE_EDIT + 1;
    static final int CMD_PHOTO_DELETE = CMD_PROFILE_EDIT + 2;
    static final int CMD_PHOTO_ADD = CMD_PROFILE_EDIT + 3;

    /**
     * The order is fixed: renderLabels and the about handling read index 0 as nickname, 1 as year,
     * 2 as gender and 3 as about, and clickable views carry these indexes as string tags. Each key
     * serves as the JSON field read from the session profile, the POST field name when saving, and
     * the saved-state bundle key.
     */
    public ProfileItem profileItems[] = {
            new ProfileItem(2, "nickname"
                    , ApiUrlBuilder.getString(R.string.profile_nickname_edit)
                    , "", "", "", false)
            , new ProfileItem(2, "year"
            , ApiUrlBuilder.getString(R.string.profile_birthyear)
            , "", "", "", false)
            , new ProfileItem(2, "gender"
                    , ApiUrlBuilder.getString(R.string.profile_gender)
                    , "", "gender_list", "gender_list_values", false)
            , new ProfileItem(4, "about"
                    , ApiUrlBuilder.getString(R.string.profile_about)
                    , "", "", "", false)
    };

    /**
     * Rebuilt in setupViews over profileItems; it opens the text and picker editors and formats
     * the year and gender labels.
     */
    public FormHelper formHelper;

    /**
     * Output target for the camera app. It is written to the saved state so it is still known if
     * the activity is recreated while the camera is in front. onActivityResult prefers it over the
     * returned data for library picks.
     */
    public Uri captureUri;
    /**
     * The photo-source chooser; it is assigned when shown and set back to null on cancel or once a
     * source is chosen.
     */
    public Dialog photoDialog = null;
    /**
     * Zero-based index of the photo whose delete button was tapped; deleteProfilePhoto sends it
     * one-based, so the third photo (index 2) goes out as seq "3".
     */
    public int selectedPhotoIndex;
    /**
     * Kept so that a failed upload can be retried with the same image; cleared after a successful
     * upload or when the retry dialog is cancelled.
     */
    public Bitmap pendingBitmap;


    @Override
    public void setupToolbar(Toolbar toolbar, CustomFontTextView leftButton, CustomFontTextView rightButton) {
        this.showBackButton(true);
        this.setToolbarTitle(R.string.text_edit_profile);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profile;
    }

    /**
     * On recreation, the item values come from the bundle and are only re-rendered, so unsaved
     * edits are not overwritten by the session profile; on a fresh start updateViews copies them
     * from the session profile. setupViews has to run first in both paths because it creates
     * formHelper, which renderLabels uses to format the year and gender.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.bindActivity(this);

        if(savedInstanceState != null) {
            String path = savedInstanceState.getString("captureUri");

            if(path != null)
                captureUri = Uri.parse(path);

            // A key missing from the bundle yields null for that item's value.
            for(int i=0; i < profileItems.length; i++)
                profileItems[i].value = savedInstanceState.getString(profileItems[i].key);

            setupViews();
            renderLabels();
        }
        else {
            setupViews();
            updateViews();
        }
    }

    @Override
    public String getScreenName() {
        return "프로필 수정";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only a non-null captureUri is written, so a bundle without the key restores as null in
        // onCreate.
        if(captureUri != null)
            outState.putString("captureUri", captureUri.toString());

        for(int i=0; i < profileItems.length; i++)
            outState.putString(profileItems[i].key, profileItems[i].value);
    }

    @Override
    public boolean onSupportNavigateUp(){
        this.finish();
        return true;
    }

    /**
     * Creates formHelper and draws the photos from the session profile. Of the item views, only
     * the about label gets a click listener here, routed through onClickViews, which reads the
     * view's string tag as an index into profileItems.
     */
    public void setupViews() {
        formHelper = new FormHelper(profileItems);
        JSONObject ownerProfile = UserSession.getInstance().profile;
        renderPhotos(ownerProfile);

        binding.aboutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickViews(v);
            }
        });
    }

    /**
     * Refreshes every item's value from the session profile by key, then redraws both photos and
     * labels; it runs on a fresh start and after each profile reload.
     */
    public void updateViews() {
        JSONObject ownerProfile = UserSession.getInstance().profile;

        for(int i=0, il=profileItems.length; i < il; i++) {
            ProfileItem it = profileItems[i];
            it.value = JsonHelper.getString(ownerProfile, it.key);
        }

        renderPhotos(ownerProfile);
        renderLabels();
    }

    /** Shows the items' current values in the labels. */
    private void renderLabels() {
        binding.nameView.setText(UserSession.getInstance().displayName);
        binding.nicknameView.setText(profileItems[0].value);
        binding.nicknameView.setTextColor(getResources().getColor(R.color.color_d50000));
        binding.birthYearView.setText(formHelper.formatValue(getApplicationContext(), profileItems[1]));
        binding.birthYearView.setTextColor(getResources().getColor(R.color.color_d50000));
        binding.genderView.setText(formHelper.formatValue(getApplicationContext(), profileItems[2]));
        binding.genderView.setTextColor(getResources().getColor(R.color.color_d50000));
        binding.aboutView.setText(profileItems[3].value);
    }

    /**
     * Fetches the current member profile with a blocking progress dialog; the CMD_MEMBER_PROFILE
     * branch of onCommandCompleted hides it and stores the result.
     */
    public void requestProfile() {
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);
        JSONCommand cmd = new JSONCommand(this, ApiUrlBuilder.buildUrl("member/profile"));
        cmd.setOnCommandResult(this);
        cmd.tag = CMD_MEMBER_PROFILE;
        cmd.execute();
    }

    /**
     * Posts one field named by the item's key with its trimmed value (" Kim " is sent as "Kim"),
     * so it.value must be non-null. The reply, success or error, ends in a profile reload.
     */
    public void saveProfileField(ProfileItem it) {
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);
        JSONCommand cmd = new JSONCommand(this, ApiUrlBuilder.buildUrl("member/edit.profile"));
        cmd.tag = CMD_PROFILE_EDIT;
        cmd.setOnCommandResult(this);
        cmd.addPostBodyVariable(it.key, it.value.trim());
        cmd.execute();
    }

    /**
     * Sends the one-based position of selectedPhotoIndex; the delete retry in onCommandCompleted
     * calls this again with the same index.
     */
    public void deleteProfilePhoto() {
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);
        JSONCommand cmd = new JSONCommand(this, ApiUrlBuilder.buildUrl("member/delete.photo"));
        cmd.addPostBodyVariable("seq", "" + (selectedPhotoIndex + 1));
        cmd.tag = CMD_PHOTO_DELETE;
        cmd.setOnCommandResult(this);
        cmd.execute();
    }

    /**
     * Stores the bitmap before sending so that the retry in the CMD_PHOTO_ADD failure branch can
     * resend it, then posts it as a JPEG under the field name "file".
     */
    public void uploadPhoto(Bitmap bitmap) {
        this.pendingBitmap = bitmap;
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);
        JSONCommand cmd = new JSONCommand(this, ApiUrlBuilder.buildUrl("member/add.photo"));
        cmd.addJPGBitmapVariable("file", bitmap);
        cmd.setOnCommandResult(this);
        cmd.tag = CMD_PHOTO_ADD;
        cmd.execute();
    }

    @Override
    public void onCommandCompleted(Command cmd) {
        DialogHelper.hideProgress();
        int tag = ((SimpleCommand)cmd).tag;
        String status;

        switch(tag) {
            case CMD_MEMBER_PROFILE:
            {
                JSONCommand c = (JSONCommand) cmd;

                // A nonzero error code is a failure. A status of "error" offers only a restart
                // that re-requests the profile; any other failure offers retry or close, and close
                // finishes the screen.
                if(c.getErrorCode() != 0) {
                    status = c.getStatus();

                    if("error".equals(status)) {
                        DialogHelper.showRetryConfirm(this, "", c.getErrorMsg(), getString(R.string.text_restart), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestProfile();
                            }
                        });
                    }
                    else {
                        DialogHelper.showConfirm(this, "", c.getErrorMsg(),  ApiUrlBuilder.getString(R.string.btn_retry),  ApiUrlBuilder.getString(R.string.btn_close), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestProfile();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyProfileActivity.this.finish();
                            }
                        });
                    }
                }
                else {
                    // The age is the current calendar year minus the stored birth year, without
                    // regard to the birthday; a missing year falls back to 0, so the age becomes
                    // the full current year. The object is then marked as the member's own with
                    // "isMe" = "Y".
                    JSONObject resp = c.getBody();
                    JSONObject memberObject = JsonHelper.getObject(resp, "member");

                    try {
                        int member_year = JsonHelper.optInt(memberObject, "year", 0);
                        Time now = new Time();
                        now.setToNow();
                        int age = now.year - member_year;
                        memberObject.put("age", age);
                        memberObject.put("isMe", "Y");
                    } catch (JSONException e) {
                     e.printStackTrace();
                    }

                    // The new profile replaces the session copy before updateViews reads it, then
                    // event 15 is dispatched with the same object.
                    UserSession.getInstance().setProfile(memberObject);
                    updateViews();
                    EventDispatcher.getInstance().dispatchEvent(15, memberObject);
                }
                break;
            }

            case CMD_PROFILE_EDIT:
            {
                JSONCommand c = (JSONCommand) cmd;

                // Both outcomes end in requestProfile (on error only after the alert is closed),
                // so labels changed locally go back to the server's values if the save failed.
                if(c.getErrorCode() != 0) {
                    DialogHelper.showAlertWithCallback(this, "", c.getErrorMsg(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestProfile();
                        }
                    });
                }
                else {
                    requestProfile();
                }
            }
            break;


            case CMD_PHOTO_DELETE:
            {
                JSONCommand c = (JSONCommand) cmd;

                // On success the server message is shown and the profile reloaded to redraw the
                // photo strip; on failure retry resends the delete for the same selectedPhotoIndex
                // and cancel does nothing.
                if(c.getErrorCode() == 0) {
                    DialogHelper.showAlertWithCallback(MyProfileActivity.this, "", c.getErrorMsg(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            requestProfile();
                        }
                    });
                }
                else {
                    DialogHelper.showConfirm(MyProfileActivity.this, "", c.getErrorMsg(), ApiUrlBuilder.getString(R.string.btn_retry), ApiUrlBuilder.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            deleteProfilePhoto();
                        }
                    }, null);
                }
            }
            break;

            case CMD_PHOTO_ADD:
            {
                JSONCommand c = (JSONCommand) cmd;

                // On success the pending bitmap is released and a fixed notice is shown before
                // reloading; on failure retry re-uploads pendingBitmap and cancel releases it.
                if(c.getErrorCode() == 0) {
                    pendingBitmap = null;
                    DialogHelper.showAlertWithCallback(MyProfileActivity.this, "", ApiUrlBuilder.getString(R.string.text_photo_add_warning), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            requestProfile();
                        }
                    });

                }
                else {
                    DialogHelper.showConfirm(MyProfileActivity.this, "", c.getErrorMsg(), ApiUrlBuilder.getString(R.string.btn_retry), ApiUrlBuilder.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            uploadPhoto(pendingBitmap);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pendingBitmap = null;
                        }
                    });
                }
            }
            break;
        }
    }

    /**
     * true opens the camera, false the document picker. captureUri is cleared first so a library
     * pick does not reuse an earlier camera target. If checkPermissions returns false the method
     * stops; request codes 1 and 2 are the ones onRequestPermissionsResult maps back to the camera
     * and library paths, which call this method again once every permission is granted.
     */
    public void openPhotoSource(final boolean LIBRARY_OR_CAMERA) {
        captureUri = null;

        if(LIBRARY_OR_CAMERA == true) {

            if(!JsonHelper.checkPermissions(this, 1
                    , new AlertDialog.Builder(this)
                            .setMessage(R.string.str_request_permission_camera)
                            .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Tries the app's own details page in system settings and
                                    // falls back to the general app list if no activity handles
                                    // that intent.
                                    try {
                                        //Open the specific App Info page:
                                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        startActivity(intent);
                                    } catch ( ActivityNotFoundException e ) {
                                        e.printStackTrace();

                                        //Open the generic Apps page:
                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                        startActivity(intent);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.btn_cancel, null).create(), Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) return;


            // Makes sure the Buddy folder under the app's pictures directory exists, then aims the
            // capture at the path from ApiUrlBuilder.tempFilePath.
            FileHelper.createDirectories(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + FileHelper.buildPath("/Buddy/"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String _cmdTmpFilePath = ApiUrlBuilder.tempFilePath(getApplicationContext());

//            Android 7.0 permission
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                captureUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(_cmdTmpFilePath));
            } else {
                captureUri = Uri.fromFile(new File(_cmdTmpFilePath));
                intent.putExtra("return-data", true);
            }
            // EXTRA_OUTPUT makes the camera write the full image into captureUri, and the camera
            // result branch in onActivityResult decodes it from there.
            AppLog.log(captureUri.toString());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            startActivityForResult(intent, REQUEST_PHOTO_FROM_CAMERA_DIRECT);
        }
        else {
            if(!JsonHelper.checkPermissions(this, 2
                    , new AlertDialog.Builder(this)
                            .setMessage(R.string.str_request_permission_album)
                            .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        //Open the specific App Info page:
                                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        startActivity(intent);
                                    } catch ( ActivityNotFoundException e ) {
                                        e.printStackTrace();

                                        //Open the generic Apps page:
                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                        startActivity(intent);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.btn_cancel, null).create()
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) return;

            // Opens the system document picker limited to openable items of any image type; the
            // chosen URI comes back under REQUEST_PHOTO_LIBRARY.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(intent, REQUEST_PHOTO_LIBRARY);
        }
    }

    /**
     * Decodes the image on a background AsyncTask so the main thread is not blocked, passing 1024
     * to JsonHelper.loadBitmap. A null result shows an out-of-memory alert; otherwise the bitmap
     * goes straight to uploadPhoto, which shows its own progress.
     */
    public void loadBitmapFromUri(Uri uri) {
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);
        AsyncTask<Uri, Integer, Object> asyncTask = new AsyncTask<Uri, Integer, Object>() {
            @Override
            protected Object doInBackground(Uri[] params) {
                return (Object) JsonHelper.loadBitmap(getApplicationContext(), params[0], 1024);
            }

            @Override
            protected void onPostExecute(Object result) {
                Bitmap bitmap = (Bitmap) result;
                DialogHelper.hideProgress();

                if(bitmap == null) {
                    DialogHelper.showAlert(MyProfileActivity.this, "", getString(R.string.text_out_of_memory));
                }
                else {
                    uploadPhoto(bitmap);
                }
            }
        };

        asyncTask.execute(uri);
    }

    /**
     * One denied permission ends here without reopening anything. An empty result array passes the
     * loop, so the matching source is reopened and its permission check runs again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(grantResults == null)
            return;

        for(int result : grantResults)
        {
            if(result == PackageManager.PERMISSION_DENIED)
                return;
        }

        // 1 and 2 are the request codes given to checkPermissions in openPhotoSource for the
        // camera and the library.
        switch(requestCode) {
            case 1:
                openPhotoSource(true);
                break;

            case 2:
                openPhotoSource(false);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent;

        // A library pick is sent to PhotoUploadActivity with checkOnly set; the URI it returns is
        // decoded under REQUEST_PHOTO_FROM_UPLOADER. These two branches return early and skip the
        // super call, while the camera and about branches reach it.
        if(requestCode == REQUEST_PHOTO_LIBRARY) {
            // a picked image goes through the uploader screen before it is loaded
            if (resultCode == Activity.RESULT_OK) {
                // captureUri is cleared before the picker opens, so this normally falls through to
                // the URI in the returned intent.
                Uri uri = captureUri;

                if (uri == null) {
                    uri = data.getData();
                }

                intent = new Intent(MyProfileActivity.this, PhotoUploadActivity.class);
                intent.setData(uri);
                intent.putExtra("checkOnly", true);
                startActivityForResult(intent, REQUEST_PHOTO_FROM_UPLOADER);
            }
            return;
        }
        else if(requestCode == REQUEST_PHOTO_FROM_UPLOADER) {
            if(resultCode == Activity.RESULT_OK) {
                loadBitmapFromUri(data.getData());
            }
            return;
        }
        else if(requestCode == REQUEST_PHOTO_FROM_CAMERA_DIRECT) {
            if(resultCode == Activity.RESULT_OK) {
                // The camera returns no image data here; the file it wrote to captureUri is
                // decoded instead.
                loadBitmapFromUri(captureUri);
            }
        }
        else if(requestCode == REQUEST_ABOUT_INPUT) {
            if(resultCode == Activity.RESULT_OK) {
                // A change that differs only in letter case is not saved ("kim" to "Kim" is
                // ignored), and neither is a null result.
                String about = data.getStringExtra("about");
                String currentAbout = profileItems[3].value;

                if(about != null && !about.equalsIgnoreCase(currentAbout)) {
                    ProfileItem item = null;
                    // Finds the "about" entry in the items held by formHelper and updates it, then
                    // saves profileItems[3], the about entry of the array formHelper was built
                    // from.
                    ProfileItem items[] = formHelper.items;

                    for(ProfileItem it : items) {
                        if(it.key != null && it.key.equals("about")) {
                            item = it;
                            break;
                        }
                    }

                    if(item != null && !about.equals(item.value)) {
                        item.value = about;
                    }

                    saveProfileField(profileItems[3]);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Each clickable view's tag must be a numeric string indexing profileItems; Integer.valueOf
     * throws on a missing or non-numeric tag. The view id then selects the editor: the text editor
     * for the nickname, a picker for birthday, gender or country, and MyAboutActivity for the
     * about text, whose result arrives as REQUEST_ABOUT_INPUT.
     */
    public void onClickViews(View v) {
        int id = v.getId();
        String indexString = (String)v.getTag();
        int index = Integer.valueOf(indexString);
        ProfileItem item = profileItems[index];

        switch(id)
        {
            case R.id.llNickName:
                formHelper.openTextEditor(this, item, itemChangeListener);
                break;

            case R.id.llBirthday:
            case R.id.llgender:
            case R.id.llCountry:
                formHelper.openPicker(this, item, itemChangeListener);
                break;

            case R.id.tvAbout:
            {
                String currentAbout = item.value;
                Intent intent = new Intent(this, MyAboutActivity.class);
                intent.putExtra("about", currentAbout);
                startActivityForResult(intent, REQUEST_ABOUT_INPUT);
            }
            break;
        }
    }


    /**
     * Called by the FormHelper editors after an item changes: updates the matching label, colours
     * it, and saves just that field. Keys match ignoring case, and unknown keys are ignored.
     */
    public FormHelper.ItemChangeListener itemChangeListener = new FormHelper.ItemChangeListener() {
        @Override
        public void onItemChanged(ProfileItem item) {
            String key = item.key;

            if("nickname".equalsIgnoreCase(key)) {
                binding.nicknameView.setText(item.value);
                binding.nicknameView.setTextColor(getResources().getColor(R.color.color_d50000));
                saveProfileField(item);
            }
            else if("year".equalsIgnoreCase(key)) {
                // The year also goes through formHelper.setValue on formHelper.owner before the
                // label is formatted and the year is saved.
                formHelper.setValue(formHelper.owner, item.value, -1);
                binding.birthYearView.setText(formHelper.formatValue(getApplicationContext(), item));
                binding.birthYearView.setTextColor(getResources().getColor(R.color.color_d50000));
                saveProfileField(item);
            }
            else if("gender".equalsIgnoreCase(key)) {
                binding.genderView.setText(formHelper.formatValue(getApplicationContext(), item));
                binding.genderView.setTextColor(getResources().getColor(R.color.color_d50000));
                saveProfileField(item);
            }
            else if("country".equalsIgnoreCase(key)) {
                binding.countryView.setText(formHelper.formatValue(getApplicationContext(), item));
                binding.countryView.setTextColor(getResources().getColor(R.color.color_d50000));
                // Choosing a country also greys the area label.
                binding.areaView.setTextColor(getResources().getColor(R.color.color_7f7f7f));
                saveProfileField(item);
            }
            else if("area".equalsIgnoreCase(key)) {
                binding.areaView.setText(formHelper.formatValue(getApplicationContext(), item));
                binding.areaView.setTextColor(getResources().getColor(R.color.color_d50000));
                saveProfileField(item);
            }
        }
    };


    /**
     * Rebuilds the photo strip from the profile's "photo" array: each entry becomes an 80dp square
     * holding a rounded image with a delete button at the bottom right. An add button is appended
     * only while fewer than five photos are listed; a missing array counts as zero photos and
     * shows only the add button.
     */
    public void renderPhotos(JSONObject m) {
        if(binding.photoContainer == null)
            return;

        binding.photoContainer.removeAllViews();
        int view_size = (int) AppSession.getInstance().dpToPx(80);
        int paddingRight = (int) AppSession.getInstance().dpToPx(5);

        int containerHeight = (int) (view_size);
        int containerWidth = (int) (view_size);
        // A single LayoutParams object is shared by every child of the strip; its 5dp right margin
        // is set only when a photo array exists, so the add button then gets it too.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(containerWidth, containerHeight);
        JSONArray photoUrls = JsonHelper.getJSONArray(m, "photo");
        int photoCount = 0;

        if(photoUrls != null) {
            photoCount = photoUrls.length();
            containerParams.setMargins(0, 0, paddingRight, 0);

            for(int i=0; i < photoCount; i++) {
                JSONObject url = JsonHelper.getJSONObjectAt(photoUrls, i);
                FrameLayout v = new FrameLayout(this);
                LinearLayout container = binding.photoContainer;
                final SimpleDraweeView drawee;
                int radius = (int)AppSession.getInstance().dpToPx(5);
                int border = JsonHelper.getBorderWidth(this, 1);

                RoundingParams roundParams = RoundingParams.fromCornersRadius(radius)
                        .setBorder(getResources().getColor(R.color.color_ededed), border);

                GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(getResources())
                        .setRoundingParams(roundParams)
                        .setPlaceholderImage(getResources().getDrawable(R.drawable.bg_whitebox_border_gray));

                GenericDraweeHierarchy hierarchy = builder.build();
                drawee = new SimpleDraweeView(this, hierarchy);
                BadgeUtils.loadPhoto(drawee, url, "medium");

                drawee.setClickable(true);
                // The tag carries the photo's position, read back at click time because the
                // listener is created inside the loop.
                drawee.setTag(i);
                drawee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the viewer at the tapped position and passes the whole session
                        // profile as a JSON string, from which the viewer gets the photos.
                        int index = (int)v.getTag();
                        Intent i = new Intent(MyProfileActivity.this, PhotoViewActivity.class);
                        i.putExtra("index", index);
                        i.putExtra("photos", UserSession.getInstance().profile.toString());
                        startActivity(i);
                    }
                });

                v.addView(drawee, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // delete button
                ImageButton button = new ImageButton(this);
                button.setPadding(0, 0, 0, 0);
                button.setBackgroundResource(R.drawable.ic_del_pic);
                button.setTag(i);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the index before confirming, since deleteProfilePhoto and its
                        // retry both read selectedPhotoIndex.
                        final int photoIndex = (int) view.getTag();

                        selectedPhotoIndex = photoIndex;

                        DialogHelper.showConfirm(MyProfileActivity.this
                                , ""
                                , getString(R.string.text_requet_delete_photo_confirm)
                                , ApiUrlBuilder.getString(R.string.btn_ok)
                                , ApiUrlBuilder.getString(R.string.btn_cancel)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteProfilePhoto();
                                    }
                                }, null);
                    }
                });

                FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                buttonLayoutParams.gravity = (Gravity.BOTTOM| Gravity.RIGHT);
                buttonLayoutParams.rightMargin = (int) AppSession.getInstance().dpToPx(3);
                buttonLayoutParams.bottomMargin = (int) AppSession.getInstance().dpToPx(3);

                v.addView(button, buttonLayoutParams);
                container.addView(v, containerParams);
            }
        }

        // With five or more photos the method ends without an add button.
        if(photoCount >= 5)
            return;

        ImageButton button = new ImageButton(this);
        button.setImageResource(R.drawable.img_profile_photo_plus);
        button.setBackgroundResource(R.drawable.bg_whitebox_border_gray);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the chooser dialog from view_photo_popup. Each source option dismisses
                // the dialog and clears photoDialog before opening the camera or the library. The
                // listeners read photoDialog when clicked, so they see the dialog that the show
                // call assigns at the end.
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(MyProfileActivity.this);
                final View popup = getLayoutInflater().inflate(R.layout.view_photo_popup, null);
                builderSingle.setTitle(getString(R.string.text_register_photo));
                builderSingle.setView(popup);
                builderSingle.setNegativeButton(ApiUrlBuilder.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        photoDialog = null;
                    }
                });

                popup.findViewById(R.id.tv_from_album).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(photoDialog != null) {
                            if(photoDialog.isShowing())
                                photoDialog.dismiss();
                        }

                        photoDialog = null;
                        openPhotoSource(false);
                    }
                });
                popup.findViewById(R.id.tv_from_camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(photoDialog != null) {
                            if(photoDialog.isShowing())
                                photoDialog.dismiss();
                        }

                        photoDialog = null;
                        openPhotoSource(true);
                    }
                });



                photoDialog = builderSingle.show();

            }
        });

        binding.photoContainer.addView(button, containerParams);
    }
}
