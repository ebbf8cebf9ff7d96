package app.pattern;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.util.JsonHelper;
import app.util.AppLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import kr.co.dalrino.buddy.R;

import app.support.crash.report.PrivacyConsent;

import app.main.base.core.net.AppSession;
import app.main.base.core.net.ApiUrlBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON API 통신을 위한 Command 클래스
 * <p>
 * android-async-http 라이브러리를 이용.
 * <p>
 * 파라메터가 있는 경우 JSONObject 및 JSONArray 형식을 이용하지 않고 RequestParams 오브젝트에
 * 값을 지정하여 POST 로 통신한다. 응답 데이타는 JSON 형식으로 간주한다.
 * <p>
 * 정상적인 경우 다음과 같이 응답 데이타를 판독한다. 실패한 경우 errorCode 와 errorMsg 를 참조한다.
 * <ul>
 * <li>curCommand.getStatus().equals("ok") 이면 성공 응답</li>
 * <li>curCommand.getCode() 에 응답 코드가 들어 있음</li>
 * <li>curCommand.getErrorMsg() 에 응답 메시지가 들어 있음</li>
 * </ul>
 *
 *
 * 리퀘스트 실패시 다음과 같이 에러 처리.
 *
 * <ul>
 * <li>curCommand.isNetworkError() == true 이면 네트워크 에러</li>
 * <li>curCommand.getErrorCode() 에 에러 코드 값</li>
 * <li>curCommand.getErrorMsg() 에 에러 메시지 값</li>
 * </ul>
 *
 * 에러 코드
 * <ul>
 * <li>ERR_JSON_NO_CONNECTION : 접속 정보 없음</li>
 * <li>ERR_JSON_SERVER_ERROR : 서버 에러</li>
 * <li>ERR_JSON_INVALID_FORMAT : 응답 데이타 포맷 에러</li>
 * <li>JSONCommand.ERR_JSON_INVALID_SESSION : 재로그인 실패로 세션 만료</li>
 * </ul>
 */
public class JSONCommand extends SimpleCommand {
    // 네트워크 에러 코드 정의
    public static final int ERR_JSON_NO_CONNECTION = 3000;
    public static final int ERR_JSON_SERVER_ERROR = 3001;
    public static final int ERR_JSON_INVALID_FORMAT = 3002;
    // 실패 에러 코드 정의
    public static final int ERR_JSON_API_FAILED = 5000;
    public static final int ERR_JSON_INVALID_SESSION = 5001; // 재로그인 실패

    /**
     * Holds each command from executeRequest until Fire or cancel removes it. Being static, it
     * keeps in-flight commands and their Context reachable.
     */
    public static ArrayList<JSONCommand> requestingJSONCommands = new ArrayList<JSONCommand>();

    public static String userAgent = null;
    /**
     * One client is shared by every command. Its timeouts and user agent are fixed when the first
     * command is constructed, so setUserAgent only has effect if called before that.
     */
    public static AsyncHttpClient client = null;
    public int noConnectionCommandId = SimpleCommand.getCommandId();
    public int testResultCommandId = SimpleCommand.getCommandId();
    public Context context;
    public String url;
    public RequestParams params;
    public JsonHttpResponseHandler jsonResponseHandler;

    public String status;
    public int code;
    public String errorMsg;
    public JSONObject responseBody;

    /**
     * 테스트 용 응답 데이타
     */
    public JSONObject testResponseData;

    public static void setUserAgent(String inUserAgent) {
        userAgent = inUserAgent;
    }

    /**
     * 커멘드 생성자
     *
     * @param inContext Context
     * @param inUrl     JSON API URL
     */
    public JSONCommand(Context inContext, String inUrl) {
        context = inContext;
        url = inUrl;

        if(client == null) {
            client = new AsyncHttpClient();
            client.setConnectTimeout(5000);
            if(userAgent != null) {
                client.setUserAgent(userAgent);
            }

            client.setResponseTimeout(15000);
        }

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = config.locale;
        // Every request carries the device language as "hl", for example "ko". Because of this,
        // params is never null after construction.
        addPostBodyVariable("hl", locale.getLanguage());
    }

    /**
     * Post 형식 값을 지정
     *
     * @param key
     * @param value
     */
    public void addPostBodyVariable(String key, String value) {
        if(params == null) {
            params = new RequestParams();
        }
        params.put(key, value);
    }

    /**
     * 비트맵을 JPG 포맷으로 변환하여 요청 파라메터로 첨부
     *
     * @param key 파라메터명
     * @param bitmap Bitmap
     */
    public void addJPGBitmapVariable(String key, Bitmap bitmap) {
        // The default JPEG quality is 75.
        addJPGBitmapVariable(key, bitmap, 75);
    }

    /**
     * 비트맵을 JPG 포맷으로 변환하여 요청 파라메터로 첨부
     *
     * @param key 파라메터명
     * @param bitmap Bitmap
     * @param quality Quality (0-100)
     */
    public void addJPGBitmapVariable(String key, Bitmap bitmap, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

        byte[] arrJPG = outputStream.toByteArray();
        if(AppLog.enabled) AppLog.debug("Buddy_Comm", "JPEG Width : " + bitmap.getWidth() +
                ", Height : " + bitmap.getHeight() +
                ", Quality : " + quality +
                ", Size : " + JsonHelper.formatSize(arrJPG.length));

        if(params == null) {
            params = new RequestParams();
        }

        // The photo is attached as a stream part with file name image.jpg rather than as a plain
        // string value.
        params.put(key, new ByteArrayInputStream(arrJPG), "image.jpg");
    }

    /**
     * OnCommandCompleted 이벤트를 송신하고 요청 목록에서 제거
     */
    @Override
    public void Fire() {
        // The listener runs before removal, so during the callback this command is still in
        // requestingJSONCommands.
        super.Fire();

        // 리퀘스트 완료 후 제거한다.
        requestingJSONCommands.remove(this);
    }

    /**
     * 처리를 취소한다.
     */
    @Override
    public void cancel() {
        // A handler exists only once createResponseHandler has run, which happens after the
        // connection and test-data checks in executeRequest.
        if(jsonResponseHandler == null) {
            requestingJSONCommands.remove(this);
            removeCommandMessage(noConnectionCommandId);
            removeCommandMessage(testResultCommandId);
            return;
        }

        // Requests are tagged with testResultCommandId, so only this command's request is
        // cancelled. true allows interrupting it while running.
        client.cancelRequestsByTAG(jsonResponseHandler.getTag(), true);
        // Cleared so a later execute creates a fresh handler instead of returning early in
        // createResponseHandler.
        jsonResponseHandler = null;

        // 리퀘스트 캔슬.
        requestingJSONCommands.remove(this);

        removeCommandMessage(noConnectionCommandId);
    }

    /**
     * 응답값을 확인하고 문제 없으면 이벤트 송신
     */
    public void checkAndFire() {
        // With code 1, Fire is deferred. The listener is notified only after the re-login result,
        // either through the re-executed request or as a session failure.
        if(code == 1) { // 재로그인 필요
            reLogin();
        } else {
            Fire();
        }
    }

    /**
     * JsonHttpResponseHandler 생성 함수
     */
    public void createResponseHandler() {
        if(jsonResponseHandler != null) {
            return;
        }

        // JSON 응답 처리를 위한 핸들러
        (jsonResponseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if(AppLog.enabled) AppLog.debug("Buddy_Comm", "Request Failed (" + statusCode + ") " + responseString);

                // A 200 status arriving in onFailure means the body could not be parsed as a JSON
                // object.
                if(statusCode == 200) { // 포맷 에러
                    errorCode = ERR_JSON_INVALID_FORMAT;
                    errorMsg = context.getString(R.string.json_err_invalid_format);

                } else { // 서버 에러
                    errorCode = statusCode;
                    // Status 0 means no HTTP status was received, for example on timeout, so a
                    // fixed code is used. Any other status, such as 404, becomes errorCode as is.
                    if(errorCode == 0) {
                        errorCode = ERR_JSON_SERVER_ERROR;
                    }
                    errorMsg = context.getString(R.string.json_err_server_error);
                }

                Fire();
            }

            @Override
            // invoke when failed with status and exception, Called when response HTTP status is "4XX" (eg. 401, 403, 404) and JSON Object was send by access method (POST, GET)
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if(AppLog.enabled) AppLog.debug("Buddy_Comm", "Request Failed : " + statusCode);

                if(statusCode == 200) { // 포맷 에러
                    errorCode = ERR_JSON_INVALID_FORMAT;
                    errorMsg = context.getString(R.string.json_err_invalid_format);

                } else { // 서버 에러
                    errorCode = statusCode;
                    if(errorCode == 0) {
                        errorCode = ERR_JSON_SERVER_ERROR;
                    }
                    errorMsg = context.getString(R.string.json_err_server_error);
                }

                Fire();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if(response == null) {
                    if(AppLog.enabled) AppLog.debug("Buddy_Comm", "No Response !!");
                    errorCode = ERR_JSON_INVALID_FORMAT;
                    errorMsg = context.getString(R.string.json_err_invalid_format);

                    Fire();

                } else {
                    try {
                        // Test data, when set, replaces the real response so parsing can be tried
                        // against fixed data.
                        parseResponseData(testResponseData != null ? testResponseData : response);
                        checkAndFire();

                        // Only codes 1002 and 104 are reported, with url, params and user agent
                        // attached. The listener has already been notified by this point.
                        if((code == 1002) || (code == 104)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("params", maskedParams());
                            bundle.putString("userAgent", userAgent);
                            AppSession.getInstance().logEvent("error_code_" + code, bundle);

                            PrivacyConsent.getInstance().log(url);
                            PrivacyConsent.getInstance().log(userAgent);
                            PrivacyConsent.getInstance().log(maskedParams());
                            PrivacyConsent.getInstance().recordException(new Exception("error_code_" + code));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if(AppLog.enabled) AppLog.debug("Buddy_Comm", "JSON Parse Error !!");

                        errorCode = ERR_JSON_INVALID_FORMAT;
                        errorMsg = context.getResources().getString(R.string.json_err_invalid_format);
                        // 실패 이벤트 송신.
                        Fire();
                    }
                }
            }
        }).setTag(testResultCommandId);
    }

    /**
     * executeRequest 를 호출하여 서버 요청을 보낸다.
     */
    @Override
    public void execute() {
        executeRequest();
    }

    /**
     * 서버 요청 보냄
     * <p>
     * 접속 정보가 없거나 테스트 응답 데이타가 지정된 경우 메시지 루프를 통해 결과를 처리한다.
     */
    public void executeRequest() {
        // 리퀘스트 리스트에 등록.
        if(!requestingJSONCommands.contains(this)) requestingJSONCommands.add(this);

        // 네트워크 연결을 체크
        if(!JsonHelper.isNetworkAvailable(context)) {
            // Failure is delivered through the handler 10 ms later, so the listener always runs
            // after execute has returned.
            sendMessage(obtainCommandMessage(noConnectionCommandId, 0, 0), 10);
            return;
        }

        // Test data skips the network entirely and is parsed on the handler loop.
        if(testResponseData != null) {
            sendMessage(obtainCommandMessage(testResultCommandId, 0, 0), 10);
            return;
        }

        createResponseHandler();

        if(params == null) {
            params = new RequestParams();
        }
        // 버전 값 설정
        if(!params.has("version")) {
            params.put("version", "14");
        }

        if(AppLog.enabled) AppLog.debug("Buddy_Comm", "JSONCommand : " + url);
        if(AppLog.enabled) AppLog.debug("Buddy_Comm", "params : " + params.toString());

        // 리퀘스트 요청
        client.post(context, url, params, jsonResponseHandler);
    }

    /**
     * 응답 바디 반환.
     * 없는 경우 null.
     *
     * @return Response body
     */
    public JSONObject getBody() {
        return responseBody;
    }

    /**
     * 응답 코드를 반환
     *
     * @return code
     */
    public int getCode() {
        return code;
    }

    /**
     * 응답 코드를 메시지로 반환
     *
     * @param messageId 코드에 해당 하는 리소스键名
     * @param messageArgs 메시지의 %d, %s부 교체 할 문자열 배열. "server_code_" 로 시작하는 값은 해당 리소스 문자열로 바꾼다.
     * @return 응답 코드를 메시지로 바꾼 문자열
     * @throws JSONException JSON 구문 분석 오류
     */
    public String getCodeToMessage(String messageId, JSONArray messageArgs) throws JSONException {
        int id;
        try {
            id = context.getResources().getIdentifier(messageId, "string", context.getPackageName());
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }

        // getIdentifier returns 0 when no string resource has this name.
        if(id == 0) {
            return null;
        }

        if(messageArgs == null || messageArgs.length() == 0) {
            return context.getString(id);
        }

        Object[] args = new Object[messageArgs.length()];
        for(int i = 0; i < messageArgs.length(); i++) {
            String arg = messageArgs.getString(i);
            // "server_code"文字で開始する場合は、携帯の言語に合った文字列を読み出します。
            if(arg.startsWith("server_code_") == true) {
                arg = getCodeToMessage(arg, null);
            }

            if(arg == null) {
                arg = "";
            }
            args[i] = arg;
        }

        // For example, a resource "%1$s left" with args ["3"] yields "3 left".
        return context.getString(id, args);
    }

    /**
     * 응답 메시지를 반환. 오류 메시지 등에 사용.
     * 없는 경우 null.
     *
     * @return Response error message
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 응답 상태 정보를 반환. 성공 또는 실패를 체크할 때 사용.
     * 없는 경우 null.
     *
     * @return Response status
     */
    public String getStatus() {
        return status;
    }

    @Override
    public void handleCommandMessage(Message msg) {

        if(msg.what == testResultCommandId) {
            try {
                // 테스트용 응답 데이터 파싱
                parseResponseData(testResponseData);
                checkAndFire();

            } catch (JSONException e) {
                e.printStackTrace();

                errorCode = ERR_JSON_INVALID_FORMAT;
                errorMsg = context.getResources().getString(R.string.json_err_invalid_format);
                // 실패 이벤트 송신.
                Fire();
            }

        } else if(msg.what == noConnectionCommandId) {
            // 접속되지 않음.
            errorCode = ERR_JSON_NO_CONNECTION;
            errorMsg = context.getResources().getString(R.string.json_err_no_connection);
            // 실패 이벤트 송신.
            Fire();
        }


    }

    /**
     * 네트워크 에러 사인
     * <p>
     * 네트워크 에러 여부를 getErrorCode() 값으로 판단한다.
     *
     * @return 네트워크 에러 사인
     */
    public boolean isNetworkError() {
        // This relies on the network codes being exactly 3000 to 3002. HTTP statuses such as 404
        // stored by onFailure, and 5000 or 5001, do not count.
        return (errorCode >= ERR_JSON_NO_CONNECTION) && (errorCode <= ERR_JSON_INVALID_FORMAT);
    }

    /**
     * 응답 데이타 파싱
     * <p>
     * 응답 데이타가 JSON 포맷인 경우 이 메소드를 오버라이드한다.
     * JSONObject 형식의 body 를 파싱하여 계승 오브젝트에 여러 정보를 저장한다.
     *
     * @param body Response body
     * @throws JSONException JSON parse fail
     */
    public void parseResponseData(JSONObject body) throws JSONException {
        if(AppLog.enabled) AppLog.debug("Buddy_Comm", "Response : " + body);

        responseBody = body;
        // A missing status counts as "ok" and a missing code as 0, so an empty object {} is a
        // success.
        status = JsonHelper.getString(responseBody, "status", "ok");
        code = JsonHelper.getInt(responseBody, "code", 0);
        String codeToMessageId = "server_code_" + code;
        // A local server_code_<code> resource takes precedence over the server's "message". For
        // example, code 0 uses server_code_0 if it exists.
        errorMsg = getCodeToMessage(codeToMessageId, JsonHelper.getJSONArray(responseBody, "args"));
        if(errorMsg == null) {
            errorMsg = JsonHelper.getString(responseBody, "message", null);
        }
        // errorCode is what listeners test. 0 means success, and ERR_JSON_API_FAILED means the
        // server answered with a non-ok status.
        if(!"ok".equals(status)) {
            errorCode = ERR_JSON_API_FAILED;
        } else {
            errorCode = 0;
        }
    }

    public void reLogin() {
        AppSession session = AppSession.getInstance();

        JSONCommand loginCommand = new JSONCommand(context, ApiUrlBuilder.buildUrl("member/login"));

        String userToken = JsonHelper.getPreferenceString(context, "user_token", null);

        AppLog.debug("Buddy_Comm", "[Login]ReLogin Start");
        AppLog.debug("Buddy_Comm", "[Login]ReLogin DeviceId is = " + session.deviceId);
        // Only whether a token exists is logged, never the token itself.
        AppLog.debug("Buddy_Comm", "[Login]ReLogin userToken is = " + (userToken != null ? "***" : null));

        // A stored user token takes precedence. Otherwise the device id is sent, with the legacy
        // id as device_id and the current id as new_device_id when a legacy id exists.
        if(userToken != null) {
            loginCommand.addPostBodyVariable("user_token", userToken);
        } else {
            if(session.hasLegacyDeviceId()) {
                loginCommand.addPostBodyVariable("device_id", session.legacyDeviceId);
                loginCommand.addPostBodyVariable("new_device_id", session.deviceId);
            } else {
                loginCommand.addPostBodyVariable("device_id", session.deviceId);
            }
        }

        loginCommand.addPostBodyVariable("device_type", "android");

        String deviceToken = session.getDeviceToken();
        if(!JsonHelper.isEmpty(deviceToken)) {
            loginCommand.addPostBodyVariable("device_token", deviceToken);
        }

        loginCommand.addPostBodyVariable("store", "google");

        loginCommand.addPostBodyVariable("device_idfa", session.advertisingId); // device_idfa 정보 추가

        loginCommand.setOnCommandResult(new OnCommandCompletedListener() {
            @Override
            public void onCommandCompleted(Command command) {
                {
                    Bundle params = new Bundle();
                    params.putString("error_code", "" + command.getErrorCode());
                    if(url != null) {
                        params.putString("error_api", url);
                    }

                    FirebaseAnalytics.getInstance(AppSession.getInstance().context).logEvent("relogin_completed", params);
                }

                if(command.getErrorCode() == 0) {
                    AppSession.getInstance().trackEvent("first_login", "YOUR_EVENT_TOKEN");

                    // The legacy id is dropped only after the server returns a device_id, so a
                    // login without it keeps the legacy id for next time.
                    if(AppSession.getInstance().hasLegacyDeviceId() && (JsonHelper.opt(((JSONCommand) command).getBody(), "device_id") != null)) {
                        AppSession session = AppSession.getInstance();
                        session.legacyDeviceId = null;
                        JsonHelper.removePreference(session.context, "androidAdId");
                    }
                    errorMsg = null;
                    errorCode = 0;
                    // The failure state is cleared and the same request is sent again with its
                    // original params.
                    execute();
                } else {
                    // If re-login fails, this command ends with ERR_JSON_INVALID_SESSION instead
                    // of the original response code.
                    errorMsg = ApiUrlBuilder.getString(R.string.session_expired);
                    errorCode = ERR_JSON_INVALID_SESSION;
                    // 실패 이벤트 송신.
                    Fire();
                }
            }
        });
        loginCommand.execute();
    }

    private String maskedParams() {
        return params.toString().replaceAll("user_token=[^&]*", "user_token=***");
    }

    /**
     * 가짜 데이타와 파싱용 테스트 함수
     *
     * @param testData
     */
    public void setTestResultData(JSONObject testData) {
        testResponseData = testData;
    }
}
