/*
 * Runs RestApiManager against a local BackendServer on a free port, pointing the client at it
 * through the punch.api.base system property. Each test resets the singleton, passes Reply objects
 * that record the outcome, then waits with await. The tests cover registration, binding,
 * invitation records, coins, saved data, withdrawals, the failure codes and the request signature.
 */
package com.melrilin.punch.app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.melrilin.punch.app.model.rest.BaseResponse;
import com.melrilin.punch.app.model.rest.DoubleTaskResponse;
import com.melrilin.punch.app.model.rest.InvitationRecordsResponse;
import com.melrilin.punch.app.model.rest.SubmitTaskResponse;
import com.melrilin.punch.app.model.rest.WithdrawInfoResponse;
import com.melrilin.punch.app.model.rest.WithdrawRequestResponse;
import com.melrilin.punch.app.model.rest.obj.CoinInfo;
import com.melrilin.punch.app.model.rest.obj.UserInfo;
import com.melrilin.punch.app.utils.CoinManager;
import com.melrilin.punch.stubs.BackendServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RestApiManagerTest {
    /**
     * The records test's counts, 2 records and 600 coins, depend on the rows in this file.
     */
    static final String RECORDS = "stubs/host/invitations.tsv";

    BackendServer server;
    Context context;
    RestApiManager api;

    /**
     * Keeps what a Callback was given.
     */
    static class Reply<T> implements Callback<T> {
        /**
         * done marks either outcome and failed tells which, so one wait serves both success and
         * refusal checks.
         */
        boolean done;
        boolean failed;
        T value;
        int code;
        String msg;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
            failed = true;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The server checks signatures with the same key RestApiManager signs with, so ordinary
        // requests pass.
        server = new BackendServer(RestApiManager.signKey(), RECORDS);
        // start(0) binds any free port and returns it, so runs never clash on a fixed port.
        useServer(server.start(0));
        context = RuntimeEnvironment.getApplication();
        // Nulling instance makes getInstance build a new manager, so no userId carries over from
        // an earlier test.
        RestApiManager.instance = null;
        api = RestApiManager.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps this server's port from reaching later tests.
        System.clearProperty("punch.api.base");
    }

    static void useServer(int port) {
        System.setProperty("punch.api.base", "http://127.0.0.1:" + port);
    }

    /**
     * Lets the HTTP thread run and the main looper deliver, until the condition holds (5 s at most).
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is asserted once more after the loop, so a reply arriving at the deadline
        // still passes.
        assertTrue("no reply in time", condition.getAsBoolean());
    }

    static <T> Reply<T> await(Reply<T> reply) throws InterruptedException {
        await(() -> reply.done);
        return reply;
    }

    static <T> T success(Reply<T> reply) throws InterruptedException {
        await(reply);
        // Code and message go into the failure text, so a refused call shows why.
        assertFalse("refused: " + reply.code + " " + reply.msg, reply.failed);
        return reply.value;
    }

    UserInfo register(int initialCoins) throws InterruptedException {
        Reply<UserInfo> reply = new Reply<>();
        api.registerVisitor(context, initialCoins, 1700000000000L, false, reply);
        return success(reply);
    }

    @Test
    public void registerSetsUserIdAndReportFollows() throws Exception {
        UserInfo user = register(100);
        assertNotNull(user.id);
        assertEquals(user.id, api.userId);
        // Reporting happens after the registration reply, so the test waits until the server has
        // recorded the user id.
        await(() -> server.reports.contains(user.id));

        Reply<UserInfo> info = new Reply<>();
        api.getUserInfo(context, info);
        assertEquals(user.deviceId, success(info).deviceId);
        // the same device registers as the same user
        assertEquals(user.id, register(0).id);
    }

    @Test
    public void bindInvitationRecordsAndCancel() throws Exception {
        UserInfo user = register(0);
        Reply<UserInfo> bind = new Reply<>();
        api.bindWechat(context, "wx-app", "auth-1", bind);
        assertEquals(user.id, success(bind).id);
        // The server stores the bind code with the user, showing that auth-1 reached it.
        assertEquals("auth-1", server.users.get(user.id).bindCode);

        Reply<InvitationRecordsResponse> all = new Reply<>();
        api.getInvitationRecords(context, true, null, all);
        InvitationRecordsResponse.Data data = success(all).data;
        assertEquals(2, data.count);
        assertEquals(600, data.totalCoins);
        assertEquals("Lin", data.records.get(0).invitee);
        Reply<InvitationRecordsResponse> oneDay = new Reply<>();
        // With all false and one day given, only that day's records are counted and no list comes
        // back, so records is null.
        api.getInvitationRecords(context, false, new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-02"), oneDay);
        assertEquals(1, success(oneDay).data.count);
        assertNull(oneDay.value.data.records);

        Reply<BaseResponse> cancel = new Reply<>();
        api.cancelAccount(context, cancel);
        success(cancel);
        Reply<UserInfo> gone = new Reply<>();
        api.getUserInfo(context, gone);
        // After cancelAccount the server no longer knows the user, so the lookup fails with
        // UNKNOWN_USER.
        assertEquals(BackendServer.UNKNOWN_USER, await(gone).code);
    }

    @Test
    public void submitThenMultiplyCreditCoins() throws Exception {
        register(100);
        Reply<SubmitTaskResponse> submit = new Reply<>();
        api.submitTask(context, "sign_in", 10, 0, submit);
        SubmitTaskResponse.Data submitted = success(submit).data;
        assertEquals(10, submitted.coins);
        // Registered with 100 and earned 10, the server total is 110.
        assertEquals(110, submitted.totalCoins);
        // the local balance grows by what was earned, not by the server's total
        assertEquals(10, CoinManager.getInstance().getCoins());

        Reply<DoubleTaskResponse> multiply = new Reply<>();
        api.doubleTask(context, "sign_in", submitted.recordId, 3, multiply);
        DoubleTaskResponse.Data multiplied = success(multiply).data;
        // Multiplying by 3 credits 20 more, 3 × 10 minus the 10 already paid, so the server shows
        // 130 and the local balance 10 + 20 = 30.
        assertEquals(20, multiplied.coins);
        assertEquals(130, multiplied.totalCoins);
        assertEquals(30, CoinManager.getInstance().getCoins());

        Reply<CoinInfo> today = new Reply<>();
        api.getTodayCoins(context, today);
        // todayCoins counts the 30 earned today, while totalCoins also holds the 100 from
        // registration.
        assertEquals(30, success(today).todayCoins);
        assertEquals(130, today.value.totalCoins);
    }

    @Test
    public void savedValueComesBack() throws Exception {
        register(0);
        Reply<Object> save = new Reply<>();
        // The value holds spaces and an ampersand, so it must pass through the request encoding
        // unchanged.
        api.saveUserData(context, "theme", "dark mode & more", save);
        success(save);

        Reply<String> get = new Reply<>();
        api.getUserData(context, "theme", get);
        assertEquals("dark mode & more", success(get));
        Reply<String> missing = new Reply<>();
        api.getUserData(context, "other", missing);
        // A key never saved succeeds with null instead of failing.
        assertNull(success(missing));
    }

    @Test
    public void withdrawDeductsThenRefusesShortBalance() throws Exception {
        // Starting at the cost plus 500 leaves exactly 500 after one withdrawal.
        register(BackendServer.WITHDRAW_COST + 500);
        Reply<WithdrawInfoResponse> info = new Reply<>();
        api.getWithdrawInfo(context, info);
        assertEquals(BackendServer.WITHDRAW_COST, success(info).data.cost);

        Reply<WithdrawRequestResponse> first = new Reply<>();
        api.requestWithdraw(context, "w1", "", first);
        assertEquals(500, success(first).data.totalCoins);

        Reply<WithdrawRequestResponse> second = new Reply<>();
        // Repeating the request fails because 500 is below the cost, and the message names both
        // amounts.
        api.requestWithdraw(context, "w1", "", second);
        await(second);
        assertEquals(BackendServer.SHORT_BALANCE, second.code);
        assertEquals("balance 500 is short of " + BackendServer.WITHDRAW_COST, second.msg);
    }

    @Test
    public void badSignUnknownUserAndEmptyReplyReachOnFailure() throws Exception {
        Reply<UserInfo> unknown = new Reply<>();
        api.getUserInfo(context, unknown);
        await(unknown);
        assertEquals(BackendServer.UNKNOWN_USER, unknown.code);
        assertEquals("unknown user", unknown.msg);

        // Changing the property mid-test sends the same api instance to this second server, whose
        // different key makes the signature check fail.
        BackendServer other = new BackendServer("ANOTHER_KEY", RECORDS);
        useServer(other.start(0));
        try {
            Reply<UserInfo> refused = new Reply<>();
            api.registerVisitor(context, 0, 0, false, refused);
            await(refused);
            assertEquals(BackendServer.BAD_SIGN, refused.code);
            assertEquals("bad sign", refused.msg);
            // A refused registration leaves userId unset.
            assertNull(api.userId);
        } finally {
            other.stop();
        }

        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            // Status 200 with length -1 sends no body, which the client must report as code -1
            // with the text empty response.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        useServer(empty.getAddress().getPort());
        try {
            Reply<WithdrawRequestResponse> withdraw = new Reply<>();
            api.requestWithdraw(context, "w1", "", withdraw);
            assertEquals(-1, await(withdraw).code);
            assertEquals("empty response", withdraw.msg);
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void serverDownGivesMinusOne() throws Exception {
        // With the server stopped, the connection itself fails, which also reaches onFailure as -1
        // with some message.
        server.stop();
        Reply<CoinInfo> reply = new Reply<>();
        api.getTodayCoins(context, reply);
        await(reply);
        assertEquals(-1, reply.code);
        assertNotNull(reply.msg);
    }

    @Test
    public void signatureSortsKeysSkipsEmptyValuesAndPrefixesKey() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "7");
        params.put("comment", "");
        params.put("amount", "30");
        params.put("channel", "official");
        params.put("bind_code", null);
        // MD5 of "YOUR_SIGN_KEYamount=30&channel=official&user_id=7"
        assertEquals("e917e3b0377fad04769f7073483367a6", api.buildSignature(context, params));
    }
}
