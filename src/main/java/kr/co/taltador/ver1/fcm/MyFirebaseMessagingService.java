/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. onMessageReceived makes sure the
 * message's string map is filled in and drops empty payloads and those marked adjust_purpose. It
 * then hands the map to a DelayedCommand, and all notification work runs in that command's
 * completion callback. The callback works out the badge, title, body and optional image, then
 * shows a system notification or a member notification, loading the image first when one is given.
 * onNewToken stores the token, passes it to Adjust, and dispatches event 17 on the main thread.
 */
package kr.co.taltador.ver1.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import app.pattern.Command;
import app.pattern.DelayedCommand;
import app.pattern.EventDispatcher;
import app.pattern.LoadFrescoImageCommand;

import base.app.shared.common.push.message.notify.BadgeUtils;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import common.util.JsonHelper;
import common.util.AppLog;

import java.util.Map;

import kr.co.dalrino.buddy.R;

import core.app.base.main.listener.ImageNotificationListener;
import core.app.base.main.manager.AppInitializer;
import core.app.base.main.manager.AppSession;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // When field b is null, it is rebuilt from bundle a_4 and stored back, so the read below
        // always sees a map.
        if(message.b == null) {
            Bundle bundle = message.a_4;
            Map<String, String> data = new ArrayMap<>();
            for(String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if(value instanceof String) {
                    String strValue = (String) value;
                    // Transport keys are skipped, and values that are not Strings are dropped. For
                    // example, {"gcm.n.e":"1","member":"42","badge":"3"} becomes {member=42,
                    // badge=3}.
                    if(key.startsWith("google.") || key.startsWith("gcm.") ||
                            key.equals("from") ||
                            key.equals("message_type") || key.equals("collapse_key")) {
                        continue;
                    }
                    data.put(key, strValue);
                }
            }
            message.b = data;
        }
        final Map<String, String> data = message.b;
        if(!data.isEmpty()) {
            // Payloads carrying adjust_purpose are only logged and never shown.
            if(data.get("adjust_purpose") != null) {
                AppLog.log("Buddy_Comm", "onMessageReceived silent push");
                return;
            }
            // The map travels to the callback through setData/getData, so the callback must cast
            // it back.
            DelayedCommand delayedCommand = new DelayedCommand(1L);
            delayedCommand.setData(data);
            delayedCommand.setOnCommandResult(new Command.OnCommandCompletedListener() {
                @Override
                public void onCommandCompleted(Command command) {
                    Map<String, String> data = (Map<String, String>) command.getData();
                    Bundle b = new Bundle();
                    for (String key : data.keySet()) {
                        String value = data.get(key);
                        b.putString(key, value);
                        AppLog.log("Buddy_Comm", "key = " + key + "\t value = " + value);
                    }
                    Intent intent = new Intent();
                    intent.putExtras(b);
                    Context context = getApplicationContext();

                    // A missing preference counts as "1", so badges are on by default.
                    boolean BadgeViewOn = "1".equals(context.getSharedPreferences("Default", Context.MODE_MULTI_PROCESS).getString("subscribe_badge_view", "1"));

                    Bundle extras = intent.getExtras();
                    String member = extras.getString("member", "");
                    String title = extras.getString("title", context.getString(R.string.app_name));
                    // A missing badge gives 0; a non-numeric value throws NumberFormatException
                    // out of the callback.
                    int notifCount = Integer.parseInt(extras.getString("badge", "0"));
                    String messageOption = extras.getString("action", "on");
                    // With badges off the app count is zeroed, but notifCount is still passed to
                    // the member notification below.
                    if (BadgeViewOn) {
                        AppInitializer.getInstance().setBadgeCount(notifCount);
                    } else {
                        AppInitializer.getInstance().setBadgeCount(0);
                    }
                    String image = null;
                    String message = extras.getString("message", null);
                    // If the message extra parses as JSON, its title, body and image replace the
                    // plain values.
                    JSONObject json = JsonHelper.parseJson(message);
                    if (json != null) {
                        title = JsonHelper.getString(json, "title");
                        message = JsonHelper.getString(json, "body");
                        image = JsonHelper.getString(json, "image");
                    }
                    // A non-empty body_loc_key takes priority for the body, with body_loc_args
                    // passed along. On JSONException the stack trace is printed and the earlier
                    // message is kept.
                    String loc_key = extras.getString("body_loc_key", "");
                    String loc_value = "";
                    if (!loc_key.equals("")) {
                        loc_key = extras.getString("body_loc_key", "");
                        loc_value = extras.getString("body_loc_args", "");
                        try {
                            message = BadgeUtils.getLocalizedMessage(context, loc_key, loc_value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Falls back to the raw message extra, then to body, then to the empty string,
                    // so the body is never null past this point.
                    if (message == null) {
                        message = extras.getString("message", null);
                        if (message == null)
                            message = extras.getString("body", "");
                    }
                    // An empty member means a "system" notification with count 1. Otherwise event
                    // 16 is dispatched with the member, and a notification follows unless action
                    // is "off", compared case-insensitively.
                    if (member.equals("")) {
                        BadgeUtils.showNotification(context, "system", member, title, message, null, 1);
                    } else {
                        EventDispatcher.getInstance().dispatchEvent(16, member);
                        if (!"off".equalsIgnoreCase(messageOption)) {
                            // The JSON step may have left the title empty, so the app name is
                            // restored.
                            if (JsonHelper.isEmpty(title))
                                title = context.getString(R.string.app_name);
                            if (JsonHelper.isEmpty(image)) {
                                BadgeUtils.showNotification(context, "message", member, title, message, null, notifCount);
                            } else {
                                // The notification is deferred until the image loads;
                                // ImageNotificationListener receives the same fields used on the
                                // plain path.
                                LoadFrescoImageCommand command = new LoadFrescoImageCommand(image);
                                command.setOnCommandResult(new ImageNotificationListener(member, title, message, notifCount));
                                command.execute();
                            }
                        }
                    }
                }
            });
            delayedCommand.execute();
        } else {
            AppLog.log("Buddy_Comm", "onMessageReceived silent push");
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A null token is ignored entirely.
        if(token != null) {
            JsonHelper.putPreference(AppSession.getInstance().context, "deviceToken", token);
            Adjust.setPushToken(token, AppSession.getInstance().context);

            // Posting to the main looper makes event 17's listeners run on the main thread
            // whatever thread delivered the token.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    EventDispatcher.getInstance().dispatchEvent(17, null);
                }
            });
        }
    }
}
