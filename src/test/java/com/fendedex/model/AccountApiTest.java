/*
 * Calls AccountApi directly against a local account server started with the same app id and key,
 * then checks the replies, the request signature and the null result when the server is
 * unreachable. Each test starts a new server and stops it afterwards.
 */
package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.fendedex.server.AccountServer;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        // Client and server share the same id and key, so signatures match unless a test changes
        // one side.
        AppUtils.init(game, "game-1", "secret-key");
        server = AccountServer.start("game-1", "secret-key");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedCallReturnsTheServersReply() {
        JsonObject reply = AccountApi.signUp("ann", "pw-1", "ann@example.org");
        assertEquals(1000, reply.get("code").getAsInt());
        assertEquals("ann", reply.getAsJsonObject("data").get("accountid").getAsString());

        // Only the client's key changes, so its sign no longer matches and the server answers with
        // codeValue CODE_SIGN_ERROR.
        AppUtils.init(game, "game-1", "wrong-key");
        assertEquals("CODE_SIGN_ERROR", AccountApi.signIn("ann", "pw-1").get("codeValue").getAsString());
    }

    @Test
    public void signIsTheMd5OfTheAppKeyTheNonEmptyValuesInKeyOrderAndTs() throws Exception {
        // The server echoes the received parameters in data. The empty event value is left out of
        // both the form and the sign.
        JsonObject sent = AccountApi.logEvent("unid-7", "level", "").getAsJsonObject("data");
        assertFalse(sent.has("eventvalue"));
        assertEquals("game-1", sent.get("appid").getAsString());
        // The expected sign input: the app key, the non-empty parameter values in key order, then
        // ts.
        String signed = "secret-key" + "level" + "unid-7" + "1.3.170113" + sent.get("ts").getAsString();
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"));
        // BigInteger with signum 1 reads the digest as unsigned, and %032x pads it to 32 hex
        // digits, the same form Digest.hash produces.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sent.get("sign").getAsString());
    }

    @Test
    public void unreachableServerGivesNull() {
        // With the server stopped the request fails, and AccountApi returns null instead of
        // throwing.
        server.stop();
        assertNull(AccountApi.queryTime());
    }
}
