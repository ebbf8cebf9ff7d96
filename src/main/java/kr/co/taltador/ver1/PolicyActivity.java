/*
 * Shows one policy document. It fetches the whole policy object from "etc/policy" and displays the
 * field named by the "type" extra. The "title" extra becomes both the toolbar title and the screen
 * name. onCreate starts the load, and onCommandCompleted either offers retry or exit on error or
 * fills tv_text. PolicyListActivity supplies the two extras.
 */
package kr.co.taltador.ver1;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.pattern.Command;
import app.pattern.JSONCommand;

import common.util.DialogHelper;
import common.util.JsonHelper;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;

import buddy.app.core.ui.base.BaseActivity;
import buddy.app.core.ui.util.ApiUrlBuilder;

import org.json.JSONObject;

public class PolicyActivity extends BaseActivity implements Command.OnCommandCompletedListener {

    public JSONObject policy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public String getScreenName() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void setupToolbar(Toolbar _toolbar, CustomFontTextView tvToolbarTitle, CustomFontTextView tvToolbarProfileName) {
        setHomeAsUpEnabled(true);
        setToolbarTitleText(getIntent().getStringExtra("title"));
    }

    /**
     * Every call sends a new request; the progress dialog shown here is hidden as soon as
     * onCommandCompleted runs.
     */
    public void loadPolicy() {
        String description = getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);
        JSONCommand cmd = new JSONCommand(this, ApiUrlBuilder.buildUrl("etc/policy"));
        cmd.setOnCommandResult(this);
        cmd.execute();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadPolicy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onCommandCompleted(Command _command) {
        DialogHelper.hideProgress();

        // No tag is checked, so every completed command is treated as the policy response.
        final JSONCommand command = (JSONCommand) _command;

        // On a nonzero error code, retry runs loadPolicy again and exit finishes the screen.
        if (command.getErrorCode() != 0) {
            DialogHelper.showConfirm(this, "",
                    command.getErrorMsg(),
                    ApiUrlBuilder.getResString(R.string.text_retry),
                    ApiUrlBuilder.getResString(R.string.text_exit),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadPolicy();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            return;
        }

        // policy is kept in a field, but only the one entry chosen by the "type" extra is shown;
        // e.g. type "privacy" displays policy["privacy"].
        policy = JsonHelper.getObject(command.getBody(), "policy");
        String text = JsonHelper.getString(policy, getIntent().getStringExtra("type"));

        CustomFontTextView tvText = findViewById(R.id.tv_text);
        tvText.setText(text);
    }
}
