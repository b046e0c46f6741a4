/*
 * Wraps the app's backend calls. Each request method fills a parameter map, passes it through
 * addCommonParams, and posts the signed copy to a URL from ApiUrls. All but reportOrganic then map
 * the typed reply onto a Callback. addCommonParams adds device, package, version, timestamp,
 * channel and uuid fields, and signParams hashes the sorted non-empty pairs behind signKey() and
 * returns a copy with a sign entry added. Every request except registerVisitor sends the shared
 * userId field. That field starts null and is set from registerVisitor's reply, so calls made
 * before then send a null user_id.
 */
package com.melrilin.punch.app.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.udesk.R;

import com.google.gson.internal.LinkedTreeMap;
import com.mars.charge.power.rich.log.ChargeLog;
import com.melrilin.punch.app.App;
import com.melrilin.punch.app.AppConfig;
import com.melrilin.punch.app.model.rest.BaseResponse;
import com.melrilin.punch.app.model.rest.BindResponse;
import com.melrilin.punch.app.model.rest.DoubleTaskResponse;
import com.melrilin.punch.app.model.rest.InvitationRecordsResponse;
import com.melrilin.punch.app.model.rest.LoginResponse;
import com.melrilin.punch.app.model.rest.SubmitTaskResponse;
import com.melrilin.punch.app.model.rest.TodayCoinsResponse;
import com.melrilin.punch.app.model.rest.UserDataResponse;
import com.melrilin.punch.app.model.rest.UserInfoResponse;
import com.melrilin.punch.app.model.rest.WithdrawInfoResponse;
import com.melrilin.punch.app.model.rest.WithdrawRequestResponse;
import com.melrilin.punch.app.model.rest.obj.CoinInfo;
import com.melrilin.punch.app.model.rest.obj.CoinSnapshot;
import com.melrilin.punch.app.model.rest.obj.UserInfo;
import com.melrilin.punch.app.stat.EventTracker;
import com.melrilin.punch.app.stat.VisitorStats;
import com.melrilin.punch.app.utils.CoinManager;
import com.melrilin.punch.app.utils.DebugLog;
import com.melrilin.punch.app.utils.DeviceUtils;
import com.melrilin.punch.app.utils.HashUtils;
import com.melrilin.punch.app.utils.JsonUtils;
import com.melrilin.punch.app.utils.StringUtils;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RestApiManager {
    /**
     * Public and static; getInstance builds a manager only while this is null, so assigning it
     * elsewhere replaces the one shared manager.
     */
    public static RestApiManager instance = null;
    /**
     * Read when each request map is built, not when the reply arrives, so a change affects only
     * later requests.
     */
    public String userId = null;

    /**
     * Each construction registers one status listener with the shared HttpClient. Its three
     * handlers turn a request outcome into a string map for EventTracker and catch any exception,
     * so a tracking error stays inside the handler.
     */
    public RestApiManager() {
        HttpClient.getInstance().addStatusListener(new HttpClient.StatusListener() {
            @Override
            public void onException(String url, Exception e) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", url);
                    // getLocalizedMessage may return null; HashMap accepts null values, so the
                    // event is still sent.
                    map.put("exception", e.getLocalizedMessage());
                    EventTracker.getInstance().track("http_status_exception", map);
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String url, int httpCode, String responseString) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", url);
                    map.put("statusCode", "" + httpCode);
                    // Parses the raw body a second time as BaseResponse only to copy the business
                    // code and message; if that gives null, the event carries just url and
                    // statusCode.
                    BaseResponse resp = JsonUtils.fromJson(responseString, BaseResponse.class);
                    if (resp != null) {
                        map.put("business_code", ""+resp.code);
                        map.put("business_msg", resp.msg);
                    }

                    EventTracker.getInstance().track("http_status_success", map);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String url, int statusCode, String response) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", url);
                    map.put("statusCode", "" + statusCode);
                    EventTracker.getInstance().track("http_status_failed", map);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Creates the manager lazily on first use and returns that same object afterwards while
     * instance stays set.
     */
    public static RestApiManager getInstance() {
        if (instance == null) {
            instance = new RestApiManager();
        }
        return instance;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * Posts only user_id plus the common fields; on success the callback gets resp.data rather
     * than the whole response.
     */
    public void getTodayCoins(Context context, Callback<CoinInfo> callback)
    {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);

        // addCommonParams fills the passed map and returns a separate signed copy, so the
        // reassignment is what makes the posted map carry the sign entry.
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getTodayCoinsUrl(), requestParams, new HttpClient.ResponseListener<TodayCoinsResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // Transport errors reach the callback with code -1 and the exception's
                    // message, apart from any server code.
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, TodayCoinsResponse resp) {
                if (callback != null) {
                    // The callback gets success only when fromCache is true and
                    // BaseResponse.isSuccess accepts resp. Any other case, including fromCache
                    // false, goes to onFailure with the reply's code and message. Every request
                    // except getInvitationRecords and reportOrganic uses this same test.
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }

    /**
     * Registers a visitor without a user_id, sending install time, starting coins and a risk flag.
     * For example, isRiskDevices true sends is_risky "1", and initialCoins 50 sends initial_coin
     * "50".
     */
    public void registerVisitor(Context context, int initialCoins, long installTs, boolean isRiskDevices, Callback<UserInfo> callback) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("installed_ts", installTs+"");
        requestParams.put("initial_coin", "" + initialCoins);
        requestParams.put("is_risky", isRiskDevices ? "1" : "0");
        // Kept in its own variable so both reply handlers can read the device_id that
        // addCommonParams added.
        HashMap<String, String> signedParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getRegisterUrl(), signedParams, new HttpClient.ResponseListener<LoginResponse>() {
            @Override
            public void onFailure(Exception e) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", "-1");
                    map.put("error", e.getMessage());
                    EventTracker.getInstance().track("api_login_report", map);
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                if (callback != null) {
                    // VisitorStats is reported with status 0 and the device id only when a
                    // callback was given, so a null callback skips the stat as well.
                    VisitorStats.report(context, e.getLocalizedMessage(), 0, signedParams.get("device_id"));
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, LoginResponse resp) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    // If resp or resp.data is null, this line throws, the catch below absorbs it,
                    // and no api_login_report event is sent for this reply.
                    map.put("source", resp.data.id);
                    map.put("user", resp.data.id);
                    map.put("device", resp.data.deviceId);
                    map.put("code", ""+resp.code);
                    map.put("msg", ""+resp.msg);
                    EventTracker.getInstance().track("api_login_report", map);
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                // Sets the user id and starts reportOrganic whenever the reply has data, whatever
                // its code or fromCache, and before the callback runs, so the callback already
                // sees userId set.
                if (resp!=null && resp.data!=null) {
                    setUserId(resp.data.id);
                    reportOrganic();
                }

                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        VisitorStats.report(context, "", 1, signedParams.get("device_id"));
                        callback.onSuccess(resp.data);
                    } else {
                        VisitorStats.report(context, BaseResponse.getMessage(resp), 0, signedParams.get("device_id"));
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });

        // Logs the signed map, sign included, right after the post call is issued.
        DebugLog.log("startLoginForVisitor with param: " + signedParams);
    }


    /**
     * Requests a withdrawal for a mission, using the app_name string resource as pay_remark;
     * comment is sent only when tips is non-empty.
     */
    public void requestWithdraw(Context context, String id, String tips, Callback<WithdrawRequestResponse> callback)
    {
        String des = context.getString(R.string.app_name);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams.put("mission_id", id);
        requestParams.put("pay_remark", des);

        if(!TextUtils.isEmpty(tips)){
            requestParams.put("comment", tips);
        }
        // Logged before addCommonParams, so this line shows only the request-specific fields,
        // without the device fields or sign.
        ChargeLog.log("charging", "start with draw:" + requestParams.toString());

        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getWxpayWithdrawUrl(), requestParams, new HttpClient.ResponseListener<WithdrawRequestResponse>() {
            @Override
            public void onFailure(Exception e) {
                ChargeLog.log("charging", "start with draw: failed"+e.getLocalizedMessage());
                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, WithdrawRequestResponse resp) {
                ChargeLog.log("charging", "start with draw: onSuccess");
                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        // Passes the whole response to the callback, unlike getTodayCoins, which
                        // passes only data.
                        callback.onSuccess(resp);
                    } else {
                        ChargeLog.log("charging", "start with draw: onSuccess"+resp);
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }

    /**
     * Fetches the current user's profile by userId and hands resp.data to the callback on success.
     */
    public void getUserInfo(Context context, Callback<UserInfo> callback)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getUserInfoUrl(), requestParams, new HttpClient.ResponseListener<UserInfoResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, UserInfoResponse resp) {
                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }



    /**
     * Stores one key/value pair for the user on the server; success reports null because only the
     * outcome matters.
     */
    public void saveUserData(Context context, String key, String value, Callback<Object> callback)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams.put("key", key);
        requestParams.put("value", value);
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getSaveUserDataUrl(), requestParams, new HttpClient.ResponseListener<BaseResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, BaseResponse resp) {
                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        callback.onSuccess(null);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }

    /**
     * Sends just user_id and the common fields; the callback receives the full BaseResponse on
     * success.
     */
    public void cancelAccount(Context context, Callback<BaseResponse> callback)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getCancelUrl(), requestParams, new HttpClient.ResponseListener<BaseResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, BaseResponse resp) {
                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        callback.onSuccess(resp);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }

    /**
     * Fetches withdrawal details for userId and returns the whole WithdrawInfoResponse on success.
     */
    public void getWithdrawInfo(Context context, Callback<WithdrawInfoResponse> callback)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getWithdrawInfoUrl(), requestParams, new HttpClient.ResponseListener<WithdrawInfoResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, WithdrawInfoResponse resp) {
                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        callback.onSuccess(resp);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }


    /**
     * Takes no Context and uses App.getAppContext(), so registerVisitor's reply handler can call
     * it directly. The reply is typed as a String and is only logged under the OrganicCheck tag.
     */
    public void reportOrganic()
    {

        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", this.userId);
        // addCommonParams writes uuid_hd again from the same call, so this earlier value is
        // replaced.
        param.put("uuid_hd", OpenUDIDClient.getOpenUDID(App.getAppContext()));
        param = addCommonParams(App.getAppContext(), param);

        HttpClient.getInstance().post(ApiUrls.getReportUrl(), param, new HttpClient.ResponseListener<String>() {
            @Override
            public void onFailure(Exception e) {
                Log.d("OrganicCheck", "onFailure" + e);

            }

            @Override
            public void onSuccess(boolean fromCache, String resp) {
                Log.d("OrganicCheck","onSuccess:"+fromCache+" "+resp);
            }
        });
    }

    /**
     * 构造签名
     */
    public final String buildSignature(Context context, HashMap<String, String> params)
    {
        // Keys are sorted with String.compareTo, which is case-sensitive, so the signed string has
        // the same order however the HashMap iterates.
        List<String> list = new ArrayList<String>(params.keySet());
        Collections.sort(list, (o1, o2) -> o1.compareTo(o2));

        String ret = "";
        for (String key : list) {
            String value = params.get(key);
            // For example, {b="2", a="1", c=""} sorts to a, b, c, skips c, and builds "a=1&b=2&".
            if (StringUtils.isEmpty(value)) { // 签名用的key-value对不包括值为空的
                continue;
            }
            ret += (key + "=" + value + "&");
        }

        // Drops the trailing '&', giving "a=1&b=2". With no non-empty values ret stays empty, and
        // only the key is hashed.
        if (!StringUtils.isEmpty(ret)) {
            ret = ret.substring(0, ret.length()-1);
        }
        // The secret key is put in front of the joined pairs, so the result depends on both; the
        // key itself is not sent.
        return HashUtils.hash(signKey() + ret);
    }

    /**
     * Adds the fields every request carries and then signs. A null map is replaced by a new one,
     * and any caller entry with one of these names is overwritten.
     */
    public final HashMap<String, String> addCommonParams(Context context, HashMap<String, String> params)
    {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("device_id", DeviceUtils.getDeviceId(context));
        params.put("platform", "a");
        params.put("package_name", "com.liuliang.hu.ab.ss");
        params.put("version_code", "10001");
        // A millisecond timestamp makes the signed string, and so the sign, differ from call to
        // call even for identical fields.
        params.put("timestamp", ""+System.currentTimeMillis());
        params.put("channel", AppConfig.channel);
        params.put("version_str", "1.0.1");
        params.put("uuid_hd", OpenUDIDClient.getOpenUDID(App.getAppContext()));

        // The passed map keeps the common fields, but only the returned copy holds the sign entry.
        return signParams(context, params);
    }

    /**
     * The signature covers params as given. An existing sign entry in the input would be hashed
     * and then replaced in the copy.
     */
    public final HashMap<String, String> signParams(Context context, HashMap<String, String> params)
    {
         String signature = buildSignature(context, params);
         HashMap<String, String> ret = new HashMap<>(params);
         ret.put("sign", signature);
         return ret;
    }

    /**
     * ApiUrls hosts and signKey both branch on this, so the host and the key switch together.
     */
    public static boolean isDebug()
    {
        return false;
    }

    /**
     * Prepended to the sorted pair string in buildSignature; the test key goes with the test host
     * through the same isDebug flag.
     */
    public static String signKey() {
        if (isDebug()) {
            return "YOUR_TEST_SIGN_KEY"; //test
        } else {
            return "YOUR_SIGN_KEY"; //online
        }
    }

    /**
     * Binds an account by sending the auth code and app id with a fixed bind_type; on success the
     * callback gets resp.data.
     */
    public void bindWechat(Context context,String appId, String auth_code
            , Callback<UserInfo> callback)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams.put("bind_type", "wechat");
        requestParams.put("bind_code", auth_code);
        requestParams.put("app_id", appId);
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getBindUrl(), requestParams, new HttpClient.ResponseListener<BindResponse>() {
            @Override
            public void onFailure(Exception e) {

                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, BindResponse resp) {
                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }

    /**
     * Submits a finished mission with an optional bonus and cost.
     */
    public void submitTask(Context context,String id, int bonus, int cost, Callback<SubmitTaskResponse> callback)
    {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams.put("mission_id", id);

        // Integer.MIN_VALUE also fails the >= 0 test, so only non-negative values are sent. For
        // example, bonus -1 is omitted and bonus 0 is sent as "0".
        if(bonus != Integer.MIN_VALUE && bonus>= 0){
            requestParams.put("bonus", bonus+"");
        }
        if(cost != Integer.MIN_VALUE && cost>= 0){
            requestParams.put("cost", cost+"");
        }
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getSubmitUrl(), requestParams, new HttpClient.ResponseListener<SubmitTaskResponse>() {
            @Override
            public void onFailure(Exception e) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", "-1");
                    map.put("exception", e.getMessage());
                    EventTracker.getInstance().track("api_submit_task_response", map);
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, SubmitTaskResponse resp) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", ""+resp.code);
                    map.put("msg", resp.msg);
                    EventTracker.getInstance().track("api_submit_task_response", map);
                    // Adds the earned coins to CoinManager before the success check below,
                    // so this runs on any parsed reply with data. A null data throws here and only
                    // skips the add.
                    CoinManager.getInstance().addCoins(context, resp.data.coins);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        callback.onSuccess(resp);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }

    /**
     * Asks the server to multiply a recorded mission reward by count.
     */
    public void doubleTask(Context context, String id,String recordId, int count, Callback<DoubleTaskResponse> callback)
    {
        // Taken before the request so the success path can compute the gain. For example, 100
        // captured here and totalCoins 160 in the reply reports "60".
        int coins = CoinSnapshot.capture();

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams.put("mission_id", id);
        requestParams.put("record_id", recordId);
        // Sent as a decimal string; count is not range-checked here.
        requestParams.put("multiple", ""+count);
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getMultiplyUrl(), requestParams, new HttpClient.ResponseListener<DoubleTaskResponse>() {
            @Override
            public void onFailure(Exception e) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", "-1");
                    map.put("exception", e.getMessage());
                    EventTracker.getInstance().track("api_double_task_response", map);
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, DoubleTaskResponse resp) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", ""+resp.code);
                    map.put("msg", resp.msg);
                    EventTracker.getInstance().track("api_double_task_response", map);
                    // Like submitTask, this credits data.coins, not data.totalCoins.
                    CoinManager.getInstance().addCoins(context, resp.data.coins);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        // Only reached on success; a null resp.data would throw here, outside any
                        // catch.
                        int newCoins = resp.data.totalCoins - coins;
                        VisitorStats.report(context, id, newCoins+"");
                        callback.onSuccess(resp);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }

    /**
     * Reads one stored value by key.
     */
    public void getUserData(Context context, String key, Callback<String> callback)
    {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        requestParams.put("key", key);
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getUserDataUrl(), requestParams, new HttpClient.ResponseListener<UserDataResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, UserDataResponse resp) {
                if (callback != null) {
                    if (fromCache && BaseResponse.isSuccess(resp)) {
                        // resp.data is read as a Gson LinkedTreeMap and its "value" entry is cast
                        // to String; a null data gives the callback null.
                        String value = resp.data != null ? (String) ((LinkedTreeMap)resp.data).get("value") : null;
                        callback.onSuccess(value);
                    } else {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }

    /**
     * Fetches invitation records with an optional day filter.
     */
    public void getInvitationRecords(Context context, boolean needDetail, Date queryDate, Callback<InvitationRecordsResponse> callback)
    {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_id", this.userId);
        // with_detail is "1" or "0"; day is added only when queryDate is non-null.
        requestParams.put("with_detail", needDetail ? "1" : "0");

        if (queryDate != null) {
            // Formats a four-digit year with two-digit month and day, in ASCII digits whatever the
            // device's locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String dateStr = sdf.format(queryDate);
            if (!StringUtils.isEmpty(dateStr)) {
                requestParams.put("day", dateStr);
            }
        }

        // Signed after the optional day entry is added, so the sign covers it when present.
        requestParams = addCommonParams(context, requestParams);

        HttpClient.getInstance().post(ApiUrls.getInvitationRecordsUrl(), requestParams, new HttpClient.ResponseListener<InvitationRecordsResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onSuccess(boolean fromCache, InvitationRecordsResponse resp) {
                // Unlike the other requests, success here depends on isSuccess alone and ignores
                // fromCache; the result is decided before the null-callback check.
                if (BaseResponse.isSuccess(resp)) {
                    if (callback != null) {
                        callback.onSuccess(resp);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(BaseResponse.getCode(resp), BaseResponse.getMessage(resp));
                    }
                }
            }
        });
    }
}
