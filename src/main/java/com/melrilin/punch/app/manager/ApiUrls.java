/*
 * Builds the full endpoint URLs for the backend REST API: each getter picks a host from
 * RestApiManager.isDebug() and appends a fixed path. The test host uses plain http and the live
 * host uses https. Because isDebug() returns false as shown, every getter currently returns an
 * https URL. RestApiManager passes these strings straight to HttpClient.post, so editing a path
 * here changes which server action that request reaches.
 */
package com.melrilin.punch.app.manager;

public class ApiUrls {
    /**
     * Target of registerVisitor, the one request in RestApiManager that is sent without a user_id.
     */
    public static String getRegisterUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/app_login/api/v1/register";
    }

    /**
     * Used by reportOrganic, which registerVisitor starts once a reply carries user data.
     */
    public static String getReportUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/app_login/api/v1/report";
    }

    /**
     * requestWithdraw posts the mission id, pay remark and optional comment here.
     */
    public static String getWxpayWithdrawUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/withdraw/api/v1/request_wxpay_withdraw";
    }

    /**
     * Used by bindWechat; it shares the app_login prefix with register, user info, user data and
     * cancel.
     */
    public static String getBindUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/app_login/api/v1/bind";
    }
    public static String getUserInfoUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/app_login/api/v1/user_info";
    }

    /**
     * saveUserData and getUserData use this path and getUserDataUrl's path, sending the same key
     * parameter to both.
     */
    public static String getSaveUserDataUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/app_login/api/v1/save_user_data";
    }

    public static String getCancelUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/app_login/api/v1/cancel";
    }
    public static String getUserDataUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/app_login/api/v1/get_user_data";
    }

    /**
     * Submit, today-coins and multiply share the mission prefix, and replies from submit and
     * multiply credit coins locally.
     */
    public static String getSubmitUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/mission/api/v1/submit";
    }

    public static String getTodayCoinsUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/mission/api/v1/get_today_coins";
    }

    public static String getMultiplyUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/mission/api/v1/multiply";
    }
    public static String getInvitationRecordsUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/invitation/api/v1/get_invitation_records";
    }

    /**
     * Read by getWithdrawInfo, the second endpoint under the withdraw prefix.
     */
    public static String getWithdrawInfoUrl()
    {
        String host;
        if (RestApiManager.isDebug()) {
            host = "http://test-api.example";
        } else {
            host = "https://api.example";
        }
        return host + "/withdraw/api/v1/get_info";
    }
}
