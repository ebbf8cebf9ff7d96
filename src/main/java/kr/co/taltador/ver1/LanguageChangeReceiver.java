/*
 * On each broadcast it receives, logs the intent action and posts device=android to etc/resource,
 * handing the result to a ResourceCommandListener built from this receiver and the receiving
 * context.
 */
package kr.co.taltador.ver1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.pattern.JSONCommand;

import common.helper.AppLog;

import client.core.main.app.ResourceCommandListener;
import client.core.main.app.data.ApiUrlBuilder;

public class LanguageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.debug("Buddy_Comm", "intent = " + intent.getAction());
        JSONCommand command = new JSONCommand(context, ApiUrlBuilder.buildUrl("etc/resource"));
        command.addPostBodyVariable("device", "android");
        command.setOnCommandResult(new ResourceCommandListener(LanguageChangeReceiver.this, context));
        command.execute();
    }
}
