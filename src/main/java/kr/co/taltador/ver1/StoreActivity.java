/*
 * Runs the in-app point store: it wires a billing manager and handler to this activity, fetches
 * the product list from the server, lists it, shows the user's point balance and drives a purchase
 * through server verification and consumption. Server replies arrive in onCommandCompleted and are
 * dispatched on the command tag. A product list reply queries billing details for its ids and then
 * reloads the profile. A profile reply redraws the points and, if the billing manager still holds
 * a purchase, asks the user to send it. A verification success consumes the purchase, and failed
 * replies show a retry dialog.
 */
package kr.co.taltador.ver1;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.pattern.Command;
import app.pattern.EventDispatcher;
import app.pattern.JSONCommand;
import app.pattern.SimpleCommand;

import com.android.billingclient.api.Purchase;

import common.util.AppLog;
import common.util.DialogHelper;
import common.util.JsonHelper;

import java.util.ArrayList;
import java.util.Objects;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;
import kr.co.taltador.ver1.model.StoreItem;

import app.buddy.core.ui.PurchaseItemListener;
import app.buddy.core.ui.QuitListener;
import app.buddy.core.ui.RetryProfileListener;
import app.buddy.core.ui.RetryPurchaseListener;
import app.buddy.core.ui.RetryStoreListener;
import app.buddy.core.ui.SendPurchaseListener;
import app.buddy.core.ui.adapter.StoreItemAdapter;
import app.buddy.core.ui.base.BaseActivity;
import app.buddy.core.ui.base.PurchaseItemCallback;
import app.buddy.core.ui.billing.BillingHandler;
import app.buddy.core.ui.billing.BillingManager;
import app.buddy.core.ui.billing.GoogleBillingHandler;
import app.buddy.core.ui.data.ApiUrlBuilder;
import app.buddy.core.ui.data.AppSession;
import app.buddy.core.ui.data.UserSession;
import app.buddy.core.ui.databinding.StoreLayoutBinding;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreActivity extends BaseActivity<StoreLayoutBinding> implements Command.OnCommandCompletedListener, EventDispatcher.OnEventDispatchedListener, BillingManager.BillingListener {
    //인앱 결제용 핸들러 객체
    public BillingManager billingManager;
    // @formatter:off
    public ArrayList<StoreItem> items = new ArrayList<>();
    /**
     * Set after a successful verification to the server's message, or to the purchase-complete
     * text when that message is empty.
     */
    public String purchaseMessage;
    public StoreItemAdapter adapter;
    // @formatter:on
    public PurchaseItemCallback itemListener = new PurchaseItemListener(this);

    /**
     * Set by event 13 and cleared at the start of loadProfile, so several events before one resume
     * still cause a single reload.
     */
    public boolean pendingProfileRefresh;
    /**
     * When true, onResume rebuilds the billing handler unless the manager is already Opened.
     */
    public boolean needsReinit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    public void setupToolbar(Toolbar toolbar, CustomFontTextView titleTextView, CustomFontTextView subtitleTextView) {
        setDisplayHomeAsUp(Boolean.TRUE);
        setTitleRes(R.string.text_point_charge);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same event number is unregistered in onDestroy, so the registration lasts as long as
        // the activity.
        EventDispatcher.getInstance().registerObserver(13, this);

        // 인앱 결제용 핸들러 초기화
        initInAppManager();

        binding.bindTo(this);

        // The adapter takes the billing manager, so initInAppManager must run before this line or
        // a null manager would be passed.
        adapter = new StoreItemAdapter(billingManager, itemListener);
        binding.listView.setAdapter(adapter);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        // Limits the rolling animation to digit characters and sets a 600 ms roll.
        binding.pointView.setCharacterLists("0123456789");
        binding.pointView.setAnimationDuration(600L);

        // Shows the balance already cached in the session, before any profile reply arrives.
        updatePointView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregisterObserver(13, this);

        // Same teardown as the first step of initInAppManager: release the handler, drop it, then
        // mark the manager Closed so the released handler is not used again.
        BillingManager mngr = billingManager;
        if (mngr.handler != null) {
            mngr.handler.release();
            mngr.handler = null;
        }

        mngr.setState(BillingManager.BillingState.Closed);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuild only when flagged and not Opened, so a working billing connection is not torn
        // down on every resume.
        if (needsReinit && !billingManager.state.equals(BillingManager.BillingState.Opened)) initInAppManager();

        if (pendingProfileRefresh) loadProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.log("Buddy_Comm", "RoseTabFragment requestCode = " + requestCode + "\t resultCode = " + resultCode);
        BillingManager mngr = billingManager;
        BillingHandler handler = mngr.handler;
        // The billing handler gets the first chance at the result and only unhandled results reach
        // the superclass; a missing handler counts as not handled.
        boolean handled = handler != null && handler.handleActivityResult(resultCode, requestCode, data);
        if (handled) {
            AppLog.log("Buddy_Comm", "RoseTabFragment inAppManager.handleActivityResult requestCode = " + requestCode + "\t resultCode = " + resultCode);
            return;
        } else {
            AppLog.log("Buddy_Comm", "RoseTabFragment super requestCode = " + requestCode + "\t resultCode = " + resultCode);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getScreenName() {
        return "스토어";
    }

    @Override
    public void onCommandCompleted(Command command) {
        // Each request shows a progress dialog before it executes, so every reply hides it first,
        // whatever its tag.
        DialogHelper.hideProgress();
        SimpleCommand base = (SimpleCommand) command;
        // Tags are set by loadStoreProducts (1), verifyPurchase (2) and loadProfile (3).
        switch (base.tag) {
            // store product list
            case 1:
                JSONCommand jsonCommand = (JSONCommand) command;
                if (jsonCommand.getErrorCode() != 0) {
                    // A failed product list offers retry or quit.
                    DialogHelper.showTwoButtonDialog(this, "", jsonCommand.getErrorMsg(), getString(R.string.btn_retry), getString(R.string.btn_quit), new RetryStoreListener(this), new QuitListener(this));
                    return;
                }

                JSONObject obj = jsonCommand.getBody();
                // The body nests the sections under product; each section has a name and an items
                // array.
                obj = JsonHelper.getObject(obj, "product");

                JSONArray sections = JsonHelper.getArray(obj, "sections");
                if (sections != null) {
                    // The list is cleared only when sections exist, so a reply without them leaves
                    // the old items on screen.
                    items.clear();
                    ArrayList<String> ids = new ArrayList<>();
                    // @formatter:off
                    for (int i = 0; i < sections.length(); i++) {
                        JSONObject child = JsonHelper.getObject(sections, i);
                        String sectionTitle = JsonHelper.getString(child, "name");
                        JSONArray itemList = JsonHelper.getArray(child, "items");
                        if (itemList != null) {
                            for (int n = 0; n < itemList.length(); n++) {
                                JSONObject item = JsonHelper.getObject(itemList, n);
                                String itemId = JsonHelper.getString(item, "product_id");
                                // Only the first item of each section carries the section title,
                                // and every item carries its section index i. Example: sections of
                                // 3 and 2 items give 5 items, titled at positions 0 and 3, with
                                // indexes 0, 0, 0, 1, 1. A missing price becomes 0.0.
                                items.add(new StoreItem(itemId,
                                        JsonHelper.getDouble(item, "price", 0.0),
                                        JsonHelper.getString(item, "name"),
                                        JsonHelper.getString(item, "description"),
                                        JsonHelper.getString(item, "emphasis"),
                                        JsonHelper.getString(item, "icon_url"),
                                        JsonHelper.getString(item, "badge_url"),
                                        n == 0 ? sectionTitle : null,
                                        i,
                                        null));
                                ids.add(itemId);
                            }
                        }
                    }
                    // @formatter:on

                    getString(R.string.text_loading);
                    DialogHelper.showProgress(this, false);

                    BillingHandler mngr = billingManager.handler;
                    if (mngr != null) {
                        // Asks billing for details of every product id in list order; skipped when
                        // there is no handler.
                        mngr.queryDetails(ids);
                    }

                    // The adapter shares this list by reference, so later changes to items reach
                    // it without another assignment.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();

                    // The profile is reloaded after each product list so the balance and any held
                    // purchase are checked.
                    loadProfile();
                }
                break;

            // purchase verification
            case 2:
                jsonCommand = (JSONCommand) command;
                if (jsonCommand.getErrorCode() != 0) {
                    // A failed verification offers a retry; the cancel button has no listener.
                    DialogHelper.showTwoButtonDialog(this, "", jsonCommand.getErrorMsg(), ApiUrlBuilder.getResourceString(R.string.btn_retry), ApiUrlBuilder.getResourceString(R.string.btn_cancel), new RetryPurchaseListener(this), null);
                    return;
                }
                purchaseMessage = jsonCommand.getErrorMsg();
                if (JsonHelper.isEmpty(purchaseMessage))
                    purchaseMessage = getString(R.string.text_purchase_complete);

                // The purchase is consumed only after the server has accepted it.
                consumePurchase();
                break;

            // member profile
            case 3: {
                jsonCommand = (JSONCommand) command;
                if (jsonCommand.getErrorCode() != 0) {
                    DialogHelper.showTwoButtonDialog(this, "", jsonCommand.getErrorMsg(), ApiUrlBuilder.getResourceString(R.string.btn_retry), ApiUrlBuilder.getResourceString(R.string.btn_cancel), new RetryProfileListener(this), null);
                    return;
                }

                JSONObject member = JsonHelper.getObject(jsonCommand.getBody(), "member");
                // The session is updated before the redraw because updatePointView reads the
                // balance from it.
                UserSession.getInstance().updateMember(member);
                updatePointView();

                // A purchase still held by the manager prompts the user to send it.
                if (billingManager.getPurchase() != null)
                    DialogHelper.showMessageDialog(this, "", getString(R.string.text_send_purchase), new SendPurchaseListener(this), null);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onEventDispatched(int what, Object data) {
        switch (what) {
            // profile changed elsewhere; reload on next resume
            case 13:
                pendingProfileRefresh = true;
                break;
        }
    }

    public void initInAppManager() {
        AppLog.log("Buddy_Comm", "initInAppManager");
        // Created lazily on the first call; later calls reuse the manager and only swap the
        // handler.
        if (billingManager == null)
            billingManager = new BillingManager();

        BillingManager mngr = billingManager;
        // The previous handler is released before the replacement so the old one is not left
        // running.
        if (mngr.handler != null) {
            mngr.handler.release();
            mngr.handler = null;
        }

        // Each init starts from Closed; NotAvailable is set below when init reports no support.
        mngr.setState(BillingManager.BillingState.Closed);
        mngr.listener = this;
        BillingHandler handler = new GoogleBillingHandler();
        mngr.handler = handler;
        // Handler and manager point at each other, and both report to this activity.
        handler.listener = this;
        handler.manager = mngr;
        // The result records whether billing is supported on this device.
        boolean supported = handler.init(this);// this is activity
        handler.available = supported;

        if (!supported) {
            mngr.setState(BillingManager.BillingState.NotAvailable);
        }
    }

    public void loadProfile() {
        // The flag is cleared before the request, so an event arriving while it runs schedules
        // another reload.
        pendingProfileRefresh = false;
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);

        JSONCommand command = new JSONCommand(this, ApiUrlBuilder.build("member/profile"));
        command.tag = 3;
        command.setOnCommandResult(this);
        command.execute();
    }

    public void loadStoreProducts() {
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);

        JSONCommand command = new JSONCommand(this, ApiUrlBuilder.build("etc/store"));
        command.tag = 1;
        Objects.requireNonNull(AppSession.getInstance());
        // The store is sent as google, matching the GoogleBillingHandler that initInAppManager
        // creates.
        command.addPostBodyVariable("store", "google");
        command.setOnCommandResult(this);
        command.execute();
    }

    public void verifyPurchase(boolean retry) {
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);

        try {
            // @formatter:off
            Purchase purchase = billingManager.getPurchase();

            String url = ApiUrlBuilder.build("etc/verify.purchase");
            JSONCommand command = new JSONCommand(this, url);
            command.setOnCommandResult(this);
            command.tag = 2;
            Objects.requireNonNull(AppSession.getInstance());
            command.addPostBodyVariable("store", "google");
            command.addPostBodyVariable("purchase_data", purchase.a);
            command.addPostBodyVariable("signature", purchase.b);
            // The retry flag is sent as "1" or "0".
            command.addPostBodyVariable("retry", retry ? "1" : "0");
            command.execute();
            // @formatter:on
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.hideProgress();
        }
    }

    public void consumePurchase() {
        getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);
        BillingManager mngr = billingManager;
        // Consumption goes through the current billing handler; with no handler, nothing is
        // consumed.
        if (mngr.handler != null) {
            if (AppLog.enabled) {
                AppLog.log("Buddy_IAB", "consumePurchase");
            }
            mngr.handler.consume();
        }
    }

    public void updatePointView() {
        // @formatter:off
        long point = JsonHelper.getLong(UserSession.getInstance().pointBalance, "point", 0L);
        String displayPoint = JsonHelper.formatNumber(point);
        binding.pointView.setText(displayPoint);
        // @formatter:on
    }
}
