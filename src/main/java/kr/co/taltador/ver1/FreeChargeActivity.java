/*
 * Shows a two-column grid of free-charge entries loaded from the server and opens one of two offer
 * walls. onCreate builds the grid and calls loadStoreList, which posts to etc/store behind a
 * loading dialog. onCommandCompleted then either offers retry or quit, or rebuilds the activity's
 * items and the adapter's list from the response's "free" object. The two open methods run from
 * onRequestPermissionsResult: code 100 leads to the NASWall screen and 101 to the AdPopcorn offer
 * wall, each only when no result is denied.
 */
package kr.co.taltador.ver1;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.pattern.Command;
import app.pattern.JSONCommand;

import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.style.ApStyleManager;
import com.nextapps.naswall.NASWall;

import common.helper.DialogHelper;
import common.helper.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;
import kr.co.taltador.ver1.model.FreeChargeItem;

import client.core.main.app.FreeChargeItemListener;
import client.core.main.app.QuitListener;
import client.core.main.app.RetryListener;
import client.core.main.app.adapter.FreeChargeAdapter;
import client.core.main.app.base.BaseActivity;
import client.core.main.app.base.PurchaseItemCallback;
import client.core.main.app.decoration.SpacingItemDecoration;
import client.core.main.app.binding.FreeChargeBinding;
import client.core.main.app.data.ApiUrlBuilder;
import client.core.main.app.data.ResourceCache;
import client.core.main.app.data.UserSession;

import org.json.JSONObject;

public class FreeChargeActivity extends BaseActivity<FreeChargeBinding> implements Command.OnCommandCompletedListener {
    /**
     * Rebuilt on every successful load; the adapter receives these entries through addAll into its
     * own list, not this list object.
     */
    public ArrayList<FreeChargeItem> items = new ArrayList<>();
    public FreeChargeAdapter adapter;

    public PurchaseItemCallback itemListener = new FreeChargeItemListener(this);

    public String getScreenName() {
        return "무료충전소";
    }

    public int getLayoutId() {
        return R.layout.activity_free_charge;
    }

    public void setupToolbar(Toolbar toolbar, CustomFontTextView tvBack, CustomFontTextView tvTitle) {
        this.setBackEnabled(true);
        this.setTitleRes(R.string.text_free_charge);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.setActivity(this);

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        adapter = new FreeChargeAdapter(itemListener);

        binding.rvFreeChargeList.setLayoutManager(layoutManager);
        final int spanCount = 2;
        final int spacing = 1;
        final boolean includeEdge = false;
        // The spacing is 1 dp turned into pixels and cut to an int, so density 3.0 gives 3 px and
        // density 1.5 gives 1 px.
        binding.rvFreeChargeList.addItemDecoration(new SpacingItemDecoration(spanCount, (int) (spacing * getResources().getDisplayMetrics().density), includeEdge));
        binding.rvFreeChargeList.setAdapter(adapter);
        binding.rvFreeChargeList.setItemAnimator(new DefaultItemAnimator());

        loadStoreList();
    }

    public void loadStoreList() {
        getString(R.string.text_loading);
        DialogHelper.showLoading(this, false);
        // Posts store=google to etc/store; this activity is the result listener, so
        // onCommandCompleted runs when the request finishes.
        JSONCommand request = new JSONCommand(this, ApiUrlBuilder.buildUrl("etc/store"));

        request.addPostBodyVariable("store", "google");
        request.setOnCommandResult(this);
        request.execute();
    }

    /**
     * Only the etc/store request is sent from here, so every command is cast to JSONCommand
     * without checking a tag.
     */
    public void onCommandCompleted(Command command) {
        DialogHelper.hideLoading();
        JSONCommand request = (JSONCommand) command;

        // A non-zero error code shows the server message with retry and quit buttons handled by
        // RetryListener and QuitListener, and the current list stays as it is.
        if (request.getErrorCode() != 0) {
            String title = "";
            String message = request.getErrorMsg();
            DialogHelper.showConfirm(this, title, message, getString(R.string.btn_retry), getString(R.string.btn_quit), new RetryListener(this), new QuitListener(this));
        } else {
            JSONObject body = JsonHelper.getObject(request.getBody(), "free");
            // With no "free" object, or an empty one below, nothing is cleared and the grid keeps
            // its earlier entries.
            if (body == null) return;

            Iterator<String> temp = body.keys();
            ArrayList<String> keys = new ArrayList<String>();
            while (temp.hasNext()) {
                String key = temp.next();
                keys.add(key);
            }
            if (keys.size() > 0) {
                // The adapter is emptied and redrawn before the new entries go in, so a reload
                // never stacks on top of old rows.
                if (adapter.getItemCount() > 0) {
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                }
                items.clear();
                for (int i = 0; i < keys.size(); i++) {
                    // Each pair becomes one entry, value first and key second: a body of {"a":"x"}
                    // gives FreeChargeItem("x", "a"), in the JSONObject's key order.
                    FreeChargeItem vo = new FreeChargeItem(JsonHelper.getString(body, keys.get(i)), keys.get(i));
                    items.add(vo);
                }
                if (adapter.items == null) {
                    adapter.items = new ArrayList<>();
                }
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void openAdPopcornOfferWall() {
        // Ties the offer wall to the signed-in user through UserSession's userId before it opens.
        IgawAdpopcorn.setUserId(this, UserSession.getInstance().userId);

        HashMap<String, Object> parameter = new HashMap<String, Object>();
        JSONObject jResource = ResourceCache.getInstance().resource;
        // The title is the "IGA" string of the cached resource's "free" object; with no cached
        // resource, null is passed as that object.
        parameter.put("OFFERWALL_TITLE_TEXT", JsonHelper.getString(jResource == null ? null : JsonHelper.getObject(jResource, "free"), "IGA"));
        parameter.put("TOP_BAR_TEXT_COLOR", Color.parseColor("#ffffff"));
        parameter.put("TOP_BAR_BG_COLOR", Color.parseColor("#212121"));
        parameter.put("TOP_BAR_HEIGHT", 57);
        parameter.put("TOP_BAR_CLOSE_BTN_RESOURCE_ID", R.drawable.close);
        parameter.put("TOP_BAR_SHADOW", true);
        parameter.put("BOTTOM_BAR_BG_COLOR", Color.parseColor("#212121"));

        ApStyleManager.setCustomOfferwallStyle(parameter);
        IgawAdpopcorn.openOfferWall(this);
    }

    public void openNasWall() {

        final JSONObject userInfo = UserSession.getInstance().userInfo;

        final String key = (UserSession.getInstance().userId);
        final String sex = JsonHelper.getString(userInfo, "gender");
        final String birth = JsonHelper.getString(userInfo, "year");

        int age = 0;

        // Age counts the birth year as 1, so a birth year one below the current year gives 2; a
        // missing or non-numeric year leaves age at 0 because the parse error is swallowed.
        Time now = new Time();
        now.setToNow();
        int year = now.year;

        try {
            int myBirthYear = Integer.valueOf(birth);
            age = year - myBirthYear + 1;
        } catch (Throwable err) {
        }

        NASWall.SEX sexSex;
        // An empty gender means unknown; "male" maps to male and any other non-empty value to
        // female.
        if (JsonHelper.isEmpty(sex)) {
            sexSex = NASWall.SEX.SEX_UNKNOWN;
        } else {
            sexSex = ("male".equals(sex)) ? NASWall.SEX.SEX_MALE : NASWall.SEX.SEX_FEMALE;
        }

        NASWall.init(this, false);
        NASWall.open(this, key, age, sexSex);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each case returns early, skipping the super call, when any result is denied; an empty
        // grantResults array passes the check and opens the wall.
        switch (requestCode) {
            case 100: {
                for (int g : grantResults) {
                    if (g != PackageManager.PERMISSION_GRANTED) return;
                }
                openNasWall();
                break;
            }
            case 101: {
                for (int g : grantResults) {
                    if (g != PackageManager.PERMISSION_GRANTED) return;
                }
                openAdPopcornOfferWall();
                break;
            }
        }

        // Reached for codes other than 100 and 101, or after a wall has been opened.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


}
