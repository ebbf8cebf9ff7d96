/*
 * Composes a message to send to lobby/text with a gender choice and a count, and shows its total
 * point cost. onCreate loads the label and value arrays, reads the per-count price and count
 * options from the cached "cost" resource, then selects the first gender and count so the cost
 * line is filled before any tap. onClick moves a selection or, for tvSend, posts message, gender
 * and amount. onCommandCompleted reports the outcome and dispatches event 16 on success, and
 * messageWatcher keeps tvSend enabled only while the trimmed message has text.
 */
package kr.co.taltador.ver1;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.pattern.Command;
import app.pattern.EventDispatcher;
import app.pattern.JSONCommand;

import common.helper.DialogHelper;
import common.helper.JsonHelper;

import java.util.ArrayList;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;

import client.core.base.widget.util.DebugLog;
import client.core.base.widget.util.SimpleTextWatcher;
import client.core.main.app.MoveClickListener;
import client.core.main.app.SuccessListener;
import client.core.main.app.base.BaseActivity;
import client.core.main.app.binding.MultiMemoBinding;
import client.core.main.app.data.ApiUrlBuilder;
import client.core.main.app.data.ResourceCache;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiMemoActivity extends BaseActivity<MultiMemoBinding> implements Command.OnCommandCompletedListener, View.OnClickListener {
    /**
     * Count options held as strings; selectCount reads index 0 for the first button and index 1
     * for the second.
     */
    public ArrayList<String> amountOptions = new ArrayList<>();
    /**
     * Points per unit of count: 70 unless the cached cost resource gives a "text" value.
     */
    public int pricePerCount = 70;

    public String selectedGender;
    public String selectedAmount;
    /**
     * genderLabels and genderValues are parallel: the label at an index is shown, and the value at
     * the same index is sent.
     */
    public String[] genderLabels;
    public String[] countLabels;
    public String[] genderValues;

    public String getScreenName() {
        return "멀티 쪽지";
    }

    public int getLayoutId() {
        return R.layout.activity_multi_memo;
    }

    public void setupToolbar(Toolbar toolbar, CustomFontTextView tvBack, CustomFontTextView tvTitle) {
        this.setBackEnabled(false);
        this.setTitleRes(R.string.text_multi_memo_title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.setActivity(this);

        this.genderLabels = getResources().getStringArray(R.array.memo_gender_list);
        this.countLabels = getResources().getStringArray(R.array.user_count_list);
        this.genderValues = getResources().getStringArray(R.array.memo_gender_list_values);

        final JSONObject resource = ResourceCache.getInstance().resource;
        final JSONObject cost = resource == null ? null : JsonHelper.getObject(resource, "cost");
        if (cost != null) {
            // The "text" value has to be stored as an Integer, since it is cast straight to
            // Integer.
            this.pricePerCount = (Integer) cost.opt("text");
            final JSONArray broadcastList = cost.optJSONArray("broadcast");

            getString(R.string.text_multi_memo_used_point);
            for (int i = 0; i < broadcastList.length(); i++) {
                JSONObject item = JsonHelper.getArrayObject(broadcastList, i);
                // Options follow position in the broadcast array, not its contents: entry 0 adds
                // "30", entry 1 adds "50" and each later entry adds "100".
                if (i == 0) {
                    item.optInt("30");
                    String.format(getString(R.string.text_multi_memo_count_item), "30");
                    amountOptions.add("30");
                } else if (i == 1) {
                    item.optInt("50");
                    String.format(getString(R.string.text_multi_memo_count_item), "50");
                    amountOptions.add("50");
                } else {
                    item.optInt("100");
                    String.format(getString(R.string.text_multi_memo_count_item), "100");
                    amountOptions.add("100");
                }

            }
        }


        // selectCount reads amountOptions at 0 and 1. Without "cost", or with fewer than two
        // broadcast entries, the missing options take the values of the first two positions.
        if (this.amountOptions.size() < 1) {
            this.amountOptions.add("30");
        }
        if (this.amountOptions.size() < 2) {
            this.amountOptions.add("50");
        }
        // Selecting the first label of each set fills selectedGender, selectedAmount and the cost
        // line before the user taps anything.
        this.selectGender(this.genderLabels[0]);
        this.selectCount(this.countLabels[0]);

        // Registered after the initial selections, so tvSend is only re-checked once the text
        // changes.
        this.binding.etMessage.addTextChangedListener(this.messageWatcher);

    }

    /**
     * Resets all three views, then compares the given label with labels 0 and 1; any other label,
     * even an unknown one, selects the third view and genderValues[2].
     */
    public void selectGender(String gender) {
        this.binding.tvGenderAll.setSelected(false);
        this.binding.tvGenderMale.setSelected(false);
        this.binding.tvGenderFemale.setSelected(false);
        this.binding.tvGenderAll.setText(this.genderLabels[0]);
        this.binding.tvGenderMale.setText(this.genderLabels[1]);
        this.binding.tvGenderFemale.setText(this.genderLabels[2]);
        if (gender.equals(this.genderLabels[0])) {
            this.binding.tvGenderAll.setSelected(true);
            this.selectedGender = this.genderValues[0];
        } else if (gender.equals(this.genderLabels[1])) {
            this.binding.tvGenderMale.setSelected(true);
            this.selectedGender = this.genderValues[1];
        } else {
            this.binding.tvGenderFemale.setSelected(true);
            this.selectedGender = this.genderValues[2];
        }
    }

    /**
     * Any label other than countLabels[0] picks the second option. The cost is count times
     * pricePerCount: option "30" at the default price of 70 gives 2100, passed through
     * JsonHelper.formatNumber, with 30 as the count.
     */
    public void selectCount(String selectedCount) {
        this.binding.tvCount30.setSelected(false);
        this.binding.tvCount50.setSelected(false);
        this.binding.tvCount30.setText(this.countLabels[0]);
        this.binding.tvCount50.setText(this.countLabels[1]);
        if (selectedCount.equals(this.countLabels[0])) {
            selectedAmount = this.amountOptions.get(0);
            this.binding.tvCount30.setSelected(true);
        } else {
            selectedAmount = this.amountOptions.get(1);
            this.binding.tvCount50.setSelected(true);
        }

        // Integer.valueOf throws if the chosen option is not numeric.
        int count = Integer.valueOf(selectedAmount);
        int totalPrice = count * this.pricePerCount;
        String message = String.format(getString(R.string.text_multi_memo_status_format), JsonHelper.formatNumber(totalPrice), count);
        this.binding.tvCost.setText(message);
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_multi_message, menu);
        return true;
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_close:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    public void onClick(View view) {
        String message = "";
        switch (view.getId()) {
            case R.id.tvCount30:
                this.selectCount(this.countLabels[0]);
                break;
            case R.id.tvCount50:
                this.selectCount(this.countLabels[1]);
                break;
            case R.id.tvGenderAll:
                this.selectGender(this.genderLabels[0]);
                break;
            case R.id.tvGenderMale:
                this.selectGender(this.genderLabels[1]);
                break;
            case R.id.tvGenderFemale:
                this.selectGender(this.genderLabels[2]);
                break;
            case R.id.tvSend:
                // The message is trimmed, so one made only of spaces counts as empty and shows the
                // server_code_2112 alert without sending.
                message = this.binding.etMessage.getText().toString().trim();

                if (message.length() == 0) {
                    DialogHelper.showAlert(this, "", getString(R.string.server_code_2112));
                    return;
                }

                getString(R.string.text_loading);

                DialogHelper.showLoading(this, false);
                JSONCommand request = new JSONCommand(this, ApiUrlBuilder.buildUrl(("lobby/text")));
                request.setOnCommandResult(this);
                request.addPostBodyVariable("message", message);
                request.addPostBodyVariable("gender", this.selectedGender);
                request.addPostBodyVariable("amount", this.selectedAmount);
                // Tag 1 marks the send request; onCommandCompleted ignores commands with any other
                // tag.
                request.tag = 1;
                request.execute();
                break;
        }
    }

    public void onCommandCompleted(Command command) {
        // Hidden on every completion, before the tag is checked.
        DialogHelper.hideLoading();
        JSONCommand request = (JSONCommand) command;

        if (request.tag == 1) {
            if (request.getErrorCode() != 0) {
                // Code 2126 offers a move button handled by MoveClickListener, with no listener on
                // cancel; every other error shows a plain alert with the server message.
                if (request.getCode() == 2126) {
                    DialogHelper.showConfirm(this, "", request.getErrorMsg(), ApiUrlBuilder.getString(R.string.btn_move), ApiUrlBuilder.getString(R.string.btn_cancel), new MoveClickListener(this), null);
                } else {
                    DialogHelper.showAlert(this, "", request.getErrorMsg());
                }

            } else {
                // On success the server's message, read through getErrorMsg, is shown as a notice
                // with SuccessListener, and event 16 is dispatched through the shared
                // EventDispatcher.
                DialogHelper.showNotice(this, "", request.getErrorMsg(), new SuccessListener(this));

                EventDispatcher.getInstance().dispatchEvent(16);
            }
        }
    }

    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Created at construction but registered on etMessage in onCreate, so binding is already set
     * by the time a text change calls it.
     */
    public SimpleTextWatcher messageWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            DebugLog.debug("alex", "editable = " + s.toString());
            // Uses the same trim rule as the send check, so a message of spaces keeps tvSend
            // disabled.
            boolean enable = binding.etMessage.getText().toString().trim().length() != 0;
            binding.tvSend.setEnabled(enable);
        }
    };
}
