/*
 * Shows the terms screen, which fetches three policy texts (service, privacy, location) from the
 * "etc/policy" endpoint and shows each one beside a checkbox. On a first start, onCreate calls
 * requestPolicy, and onCommandCompleted stores the texts and calls showPolicyTexts. After a
 * recreation, the saved texts are shown at once. The three checkbox listeners keep the agree
 * button and the agree-all box in step through updateAgreeButton. Accepting records a flag in the
 * app preferences and replaces this screen with RegisterGuideActivity.
 */
package kr.co.taltador.ver1;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import app.pattern.Command;
import app.pattern.JSONCommand;

import shared.util.DialogHelper;
import shared.util.JsonHelper;

import java.util.Objects;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;
import kr.co.taltador.ver1.smsverify.RegisterGuideActivity;

import common.project.buddy.app.AgreeAllListener;
import common.project.buddy.app.activity.BaseActivity;
import common.project.buddy.app.databinding.AgreementBinding;
import common.project.buddy.app.manager.ApiUrlBuilder;
import common.project.buddy.app.manager.AppSession;
import common.project.buddy.app.manager.UserSession;

import org.json.JSONObject;

public class AgreementActivity extends BaseActivity<AgreementBinding> implements View.OnClickListener, Command.OnCommandCompletedListener
{
    /**
     * Stays null until the policy response arrives or saved state restores it; onCreate tests only
     * this field to decide whether to request.
     */
    public String agreementString = null;
    public String privacyString = null;
    public String locationString = null;

    /**
     * Enables the agree button and ticks agree-all only when all three boxes are checked. For
     * example, with service and privacy checked but location not, the button is disabled and
     * agree-all is cleared.
     */
    public static void updateAgreeButton(AgreementActivity activity)
    {
        if (activity.binding.serviceCheck.isChecked() && activity.binding.privacyCheck.isChecked() && activity.binding.locationCheck.isChecked())
        {
            activity.binding.agreeButton.setEnabled(true);
            activity.setAgreeAllChecked(true);
        }
        else
        {
            activity.binding.agreeButton.setEnabled(false);
            activity.setAgreeAllChecked(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding.bind(this);

        // The texts are restored from the keys written in onSaveInstanceState, so a rotation does
        // not repeat the network request.
        if (savedInstanceState != null)
        {
            agreementString = savedInstanceState.getString("agreementString");
            privacyString = savedInstanceState.getString("privacyString");
            locationString = savedInstanceState.getString("locationString");
        }

        // When agreementString was saved, the privacy and location texts are shown as saved,
        // whatever their values.
        if (agreementString == null)
        {
            requestPolicy();
        }
        else
        {
            showPolicyTexts();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("agreementString", agreementString);
        outState.putString("privacyString", privacyString);
        outState.putString("locationString", locationString);
    }

    @Override
    public String getScreenName()
    {
        return "약관";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void setupToolbar(Toolbar toolbar, CustomFontTextView title, CustomFontTextView leftTitle) {
        setToolbarTitle(getString(R.string.text_policy_agreemet));
        setNavigationEnabled(false);
    }

    /**
     * The listener is removed before setChecked so that setting the box from code does not invoke
     * AgreeAllListener; a new listener is attached afterwards.
     */
    public final void setAgreeAllChecked(boolean checked)
    {
        binding.agreeAllCheck.setOnCheckedChangeListener(null);
        binding.agreeAllCheck.setChecked(checked);
        binding.agreeAllCheck.setOnCheckedChangeListener(new AgreeAllListener(this));
    }

    public void showPolicyTexts()
    {
        // The agree button gets its click listener only once texts are shown, so it does nothing
        // while loading.
        binding.agreeButton.setOnClickListener(this);

        binding.serviceTextView.setText(agreementString);
        binding.privacyTextView.setText(privacyString);
        binding.locationTextView.setText(locationString);

        binding.serviceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                AgreementActivity.updateAgreeButton(AgreementActivity.this);
            }
        });

        binding.privacyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                AgreementActivity.updateAgreeButton(AgreementActivity.this);
            }
        });

        binding.locationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                AgreementActivity.updateAgreeButton(AgreementActivity.this);
            }
        });

        // This also installs the agree-all listener for the first time; the agree button's enabled
        // state is set only when a box changes.
        setAgreeAllChecked(false);
    }

    public void requestPolicy()
    {
        getString(R.string.text_loading);
        // Shows progress before the request starts; onCommandCompleted hides it on both success
        // and error.
        DialogHelper.showProgress(AgreementActivity.this, false);

        JSONCommand cmd = new JSONCommand(this, ApiUrlBuilder.buildUrl("etc/policy"));
        cmd.setOnCommandResult(this);
        cmd.execute();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btnAgree)
        {
            // The guard checks only the service and privacy boxes; the location box affects only
            // whether updateAgreeButton enables the button.
            if (!binding.serviceCheck.isChecked() || !binding.privacyCheck.isChecked())
                return;

            Objects.requireNonNull(UserSession.getInstance());
            // The flag is saved before navigating, and finish removes this screen so Back does not
            // return to it.
            JsonHelper.putBoolean(AppSession.getInstance().prefs, "agreementAccepted", true);
            startActivity(new Intent(AgreementActivity.this, RegisterGuideActivity.class));
            finish();
        }
    }

    @Override
    public void onCommandCompleted(Command command)
    {
        DialogHelper.hideProgress();

        JSONCommand cmd = (JSONCommand)command;
        // Any nonzero error code shows a dialog: retry calls requestPolicy again and exit finishes
        // the activity.
        if (command.getErrorCode() != 0)
        {
            DialogHelper.showConfirmDialog(AgreementActivity.this, "",
                    cmd.getErrorMsg(), ApiUrlBuilder.getResString(R.string.text_retry),
                    ApiUrlBuilder.getResString(R.string.text_exit), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            requestPolicy();
                        }
                    }, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            finish();
                        }
                    });
        }
        else
        {
            // On success the body is read as policy.service, policy.privacy and policy.location,
            // and the three texts are then shown.
            JSONObject policy = JsonHelper.getJsonObject(cmd.getBody(), "policy");
            agreementString = JsonHelper.getString(policy, "service");
            privacyString = JsonHelper.getString(policy, "privacy");
            locationString = JsonHelper.getString(policy, "location");

            showPolicyTexts();
        }

    }
}
