/*
 * Each call from ActionScript names an ad SDK action in its first argument; call() matches that
 * string and forwards the rest of the arguments, together with the current Android activity, to
 * static IgawAdpopcorn or IgawAdpopcornExtension methods. For actions that report back later, an
 * anonymous listener is registered that turns each SDK callback into a status event on the same
 * FREContext, with the callback's name as the event code and a string payload as the level.
 * Nothing is returned directly: every path ends by returning null, and results reach ActionScript
 * only through those asynchronous status events.
 */
package com.igaworks.adpopcorn.plugin.ane;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.cores.common.APPopupAdError;
import com.igaworks.adpopcorn.cores.common.APVideoError;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPLoadVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPPopupAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPRewardInfoCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPShowVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

import lib.common.base.text.LogText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both fields are overwritten at the start of every call, so they only ever hold the values of the
 * most recent call.
 */
public class IgawAdpopcornFunction implements FREFunction {
    private Context activity;
    private String methodName = "";

    /**
     * freContext is declared final so the anonymous listeners below can keep it and dispatch
     * events long after this method has returned.
     */
    public FREObject call(final FREContext freContext, FREObject[] freObjects) {
        activity = freContext.getActivity();

        try {
            // Matching is exact and case-sensitive: "openOfferwall" opens the offer wall, but
            // "openOfferWall" falls through to the final else and is only logged.
            methodName = freObjects[0].getAsString();

            Log.d("IgawAdpopcornANEPlugin", "Method Name : " + methodName);

            if (methodName.equals("openOfferwall")) {
                IgawAdpopcorn.openOfferWall(activity);
            } else if (methodName.equals("openFeedOfferWall")) {
                IgawAdpopcorn.openFeedOfferWall(activity);
            } else if (methodName.equals("setUserId")) {
                // Actions that read freObjects[1] or freObjects[2] need those arguments from
                // ActionScript; if too few are passed, the index error is caught by the final
                // catch and the call just returns null.
                IgawAdpopcorn.setUserId(activity
                        , freObjects[1].getAsString());
            } else if (methodName.equals("setSensorLandscapeEnable")) {
                IgawAdpopcorn.setSensorLandscapeEnable(activity
                        , freObjects[1].getAsBool());
            } else if (methodName.equals("setEventListener")) {
                // The three privacy and offer wall callbacks send events with an empty level, so
                // ActionScript learns only which event happened.
                IgawAdpopcorn.setEventListener(activity
                        , new IAdPOPcornEventListener() {
                    @Override
                    public void OnAgreePrivacy() {
                        Log.d("IgawAdpopcornANEPlugin", "OnAgreePrivacy");

                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnAgreePrivacy", "");
                        }
                    }

                    @Override
                    public void OnClosedOfferWallPage() {
                        Log.d("IgawAdpopcornANEPlugin", "OnClosedOfferWallPage");

                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnClosedOfferWallPage", "");
                        }
                    }

                    @Override
                    public void OnDisagreePrivacy() {
                        Log.d("IgawAdpopcornANEPlugin", "OnDisagreePrivacy");

                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnDisagreePrivacy", "");
                        }
                    }
                });
            } else if (methodName.equals("loadVideoAd")) {
                IgawAdpopcorn.loadVideoAd(activity, new IAPLoadVideoAdEventListener() {
                    @Override
                    public void OnLoadVideoAdFailure(APVideoError arg0) {
                        Log.d("IgawAdpopcornANEPlugin", "OnLoadVideoAdFailure");
                        if (freContext != null) {
                            // The failure events carry the SDK error message as the level, while
                            // the success and close events send an empty string.
                            freContext.dispatchStatusEventAsync("OnLoadVideoAdFailure", arg0.getErrorMessage());
                        }
                    }

                    @Override
                    public void OnLoadVideoAdSuccess() {
                        Log.d("IgawAdpopcornANEPlugin", "OnLoadVideoAdSuccess");
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnLoadVideoAdSuccess", "");
                        }

                    }
                });
            } else if (methodName.equals("showVideoAd")) {
                IgawAdpopcorn.showVideoAd(activity, new IAPShowVideoAdEventListener() {
                    @Override
                    public void OnShowVideoAdFailure(APVideoError arg0) {
                        Log.d("IgawAdpopcornANEPlugin", "OnShowVideoAdFailure");
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnShowVideoAdFailure", arg0.getErrorMessage());
                        }

                    }

                    @Override
                    public void OnShowVideoAdSuccess() {
                        Log.d("IgawAdpopcornANEPlugin", "OnShowVideoAdSuccess");
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnShowVideoAdSuccess", "");
                        }

                    }

                    @Override
                    public void OnVideoAdClose() {
                        Log.d("IgawAdpopcornANEPlugin", "OnVideoAdClose");
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnVideoAdClose", "");
                        }
                    }
                });
            } else if (methodName.equals("setCashRewardAppFlag")) {
                IgawAdpopcornExtension.setCashRewardAppFlag(activity
                        , freObjects[1].getAsBool());
            } else if (methodName.equals("useFlagShowWhenLocked")) {
                IgawAdpopcornExtension.useFlagShowWhenLocked(activity
                        , freObjects[1].getAsBool());
            } else if (methodName.equals("setClientRewardCallbackListener")) {
                // The plugin flag is set on the extension before the reward listener is
                // registered.
                IgawAdpopcornExtension.setFromPluginAPI(activity, true);
                IgawAdpopcornExtension.setClientRewardCallbackListener(activity
                        , new IAPClientRewardCallbackListener() {
                    @Override
                    public void onDidGiveRewardItemResult(boolean arg0, String arg1, int arg2, String arg3) {
                        // Passes arg3 and "/" to LogText.concat, then appends the text of arg0
                        // ("true" or "false"); arg1 and arg2 are not sent.
                        String callData = LogText.concat(arg3, "/").append(String.valueOf(arg0)).toString();
                        Log.d("IgawAdpopcornANEPlugin", "onDidGiveRewardItemResult : " + callData);
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("onDidGiveRewardItemResult", callData);
                        }
                    }

                    @Override
                    public void onGetRewardInfo(boolean arg0, String arg1, APClientRewardItem[] arg2) {
                        Log.d("IgawAdpopcornANEPlugin", "onGetRewardInfo");
                        // A null or empty item array returns here, so ActionScript receives no
                        // onGetRewardInfo event at all for that callback.
                        if (arg2 == null || arg2.length == 0)
                            return;

                        // Each reward item is sent as its own onGetRewardInfo event, so three
                        // pending items produce three separate events, each holding one JSON
                        // object.
                        for (int i = 0; i < arg2.length; i++) {


                            JSONObject jObj = new JSONObject();

                            try {
                                // The JSON keys are the names ActionScript reads: campaignkey,
                                // campaignname, quantity, cv and rewardkey, taken from the
                                // campaign key, title, reward quantity, CV and RTID.
                                jObj.put("campaignkey", arg2[i].getCampaignKey());
                                jObj.put("campaignname", arg2[i].getCampaignTitle());
                                jObj.put("quantity", arg2[i].getRewardQuantity());
                                jObj.put("cv", arg2[i].getCV());
                                jObj.put("rewardkey", arg2[i].getRTID());

                                Log.d("IgawAdpopcornANEPlugin", "onGetRewardInfo : " + jObj.toString());

                                if (freContext != null) {
                                    freContext.dispatchStatusEventAsync("onGetRewardInfo", jObj.toString());
                                }
                            } catch (JSONException e) {
                                // A JSON error affects only the current item; the loop goes on
                                // with the next one.
                                e.printStackTrace();
                            }

                        }
                    }
                });

            } else if (methodName.equals("getClientPendingRewardItems")) {
                IgawAdpopcornExtension.getClientPendingRewardItems(activity);
            } else if (methodName.equals("didGiveRewardItem")) {
                // The first argument after the method name is passed to the SDK as the first
                // string and the second as the second, so ActionScript must send them in that
                // order.
                IgawAdpopcornExtension.didGiveRewardItemWithRewardKey(activity
                        , freObjects[1].getAsString()
                        , freObjects[2].getAsString());
            } else if (methodName.equals("setExceptionPermissionList")) {
                IgawAdpopcornExtension.setExceptionPermissionList(activity
                        , freObjects[1].getAsInt());
            } else if (methodName.equals("getEarnableTotalRewardInfo")) {
                IgawAdpopcornExtension.getEarnableTotalRewardInfo(activity, new IAPRewardInfoCallbackListener() {
                    @Override
                    public void OnEarnableTotalRewardInfo(boolean result, int TotalQuantity, String TotalReward) {
                        Log.d("IgawAdpopcornANEPlugin", "OnEarnableTotalRewardInfo : " + result);

                        try {
                            JSONObject retObj = new JSONObject();
                            // The payload is one JSON object with queryResult, totalCount and
                            // totalReward, sent under the event code OnEarnableTotalRewardInfo.
                            retObj.put("queryResult", result);
                            retObj.put("totalCount", TotalQuantity);
                            retObj.put("totalReward", TotalReward);
                            // Building the JSON and dispatching share one try block whose catch is
                            // empty, so if either step throws, ActionScript gets no event for that
                            // callback.
                            freContext.dispatchStatusEventAsync("OnEarnableTotalRewardInfo", retObj.toString());
                        } catch (Exception e) {

                        }
                    }
                });
            } else if (methodName.equals("checkRequiredPermission")) {
                IgawAdpopcorn.checkRequiredPermission(freContext.getActivity());
            } else if (methodName.equals("onRequestPermissionsResult")) {

            } else if (methodName.equals("loadPopupAd")) {
                // Loading and showing the popup ad are separate actions: this listener is
                // registered when the ad is loaded, and its show, close and failure callbacks then
                // report on a later showPopupAd call.
                IgawAdpopcorn.loadPopupAd(activity, new IAPPopupAdEventListener() {
                    @Override
                    public void OnShowPopupAdSuccess() {
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnShowPopupAdSuccess", "");
                        }
                    }

                    @Override
                    public void OnShowPopupAdFailure(APPopupAdError arg0) {
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnShowPopupAdFailure", arg0.getErrorMessage());
                        }
                    }

                    @Override
                    public void OnPopupAdClose() {
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnPopupAdClose", "");
                        }
                    }

                    @Override
                    public void OnLoadPopupAdSuccess() {
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnLoadPopupAdSuccess", "");
                        }
                    }

                    @Override
                    public void OnLoadPopupAdFailure(APPopupAdError arg0) {
                        if (freContext != null) {
                            freContext.dispatchStatusEventAsync("OnLoadPopupAdFailure", arg0.getErrorMessage());
                        }
                    }
                });
            } else if (methodName.equals("showPopupAd")) {
                IgawAdpopcorn.showPopupAd(freContext.getActivity());
            } else {
                //예외처리
                Log.d("IgawAdpopcornANEPlugin", "Method Name is wrong...");
            }
        } catch (IllegalStateException e) {
            // Each of these catch blocks only prints the stack trace, so any failure during
            // dispatch leaves ActionScript with the same null result as a successful call.
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning null means the ActionScript call always gets null back; outcomes are reported
        // only through the status events sent by the listeners.
        return null;
    }

}
