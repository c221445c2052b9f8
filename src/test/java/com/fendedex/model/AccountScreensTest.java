/*
 * Drives the account screens as a player would, with the game's login call, typed text and clicks
 * on a Robolectric AccountActivity, against a local account server. Each test registers "ann"
 * first. The submit helper waits until the progress dialog that BaseDialog.request shows has been
 * dismissed, which means the reply was handled, and then returns the latest toast.
 */
package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.fendedex.sdk.r.R;
import com.fendedex.server.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    private AccountServer server;
    private Activity screens;
    /**
     * Null until the login callback runs, so a test can tell that no callback happened.
     */
    private Boolean success;
    private Bundle bundle;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Starts with no access token, so settings does not offer the logout that one test checks
        // for.
        AccessToken.setCurrentAccessToken(null);
        AppUtils.init(game, "game-1", "secret-key");
        server = AccountServer.start("game-1", "secret-key");
        // Registered on the test thread, so the account exists before any screen is opened.
        AccountApi.signUp("ann", "pw-1", "ann@example.org");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The game opens the account screens, which start on the login page. */
    private void open() {
        AppUtils.login((ok, data) -> {
            success = ok;
            bundle = data;
        });
        // Each open builds a new activity from the game's latest started intent, and screens
        // always points to the newest one.
        screens = Robolectric.buildActivity(AccountActivity.class, shadowOf(game).getNextStartedActivity())
                .setup().get();
    }

    private void type(int id, String text) {
        ((TextView) screens.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screens.findViewById(id).performClick();
    }

    /** Clicks a button that calls the server and waits until its reply has been handled. */
    private String submit(int id) throws InterruptedException {
        click(id);
        // request shows the dialog before handing the call to the executor, so it is already
        // showing right after the click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        long deadline = System.currentTimeMillis() + 10000;
        // The dialog is dismissed only in the runnable posted back to the main looper, so idling
        // is what lets the reply be handled.
        while (ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The success toast or the failure message shown by the base's handlers.
        return ShadowToast.getTextOfLatestToast();
    }

    private void signIn(String accountId, String pwd) throws InterruptedException {
        open();
        type(R.id.account_id, accountId);
        type(R.id.pwd, pwd);
        submit(R.id.login_btn);
    }

    private void openSettings() {
        open();
        click(R.id.setting_btn);
    }

    private boolean shown(int id) {
        View view = screens.findViewById(id);
        // A view missing from the current page counts as not shown.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void signInHandsTheAccountLessPwdToTheGame() throws Exception {
        signIn("ann", "pw-1");
        assertTrue(success);
        assertEquals("ann", bundle.getString("accountid"));
        assertNull(bundle.getString("pwd"));
        assertEquals(bundle.getString("unid"), AppUtils.getUnid());
        // The empty default means the sign-in removed guest_login.
        assertEquals("", AppUtils.getPreference("guest_login", ""));
        assertTrue(screens.isFinishing());
    }

    @Test
    public void failedSignInTellsTheGameAndShowsWhy() throws Exception {
        signIn("ann", "wrong");
        assertFalse(success);
        // CODE_PWD_ERROR resolves to "Wrong password" and is followed by the code, giving "Wrong
        // password(1005)".
        assertEquals("Wrong password(1005)", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.isFinishing());

        type(R.id.account_id, "nobody");
        assertEquals("No such account(1004)", submit(R.id.login_btn));
        server.stop();
        // With no server the call result is null, so network_fail is shown and the callback gets
        // false again.
        assertEquals("Network error, please try again", submit(R.id.login_btn));
        assertFalse(success);
    }

    @Test
    public void codeMessageIsTheStringOfThatNameElseTheCodeValue() {
        assertEquals("Wrong password", AppUtils.getCodeMessage("CODE_PWD_ERROR"));
        // No string resource has this name, so getIdentifier returns 0 and the codeValue itself is
        // returned.
        assertEquals("CODE_ACCOUNT_LOCKED", AppUtils.getCodeMessage("CODE_ACCOUNT_LOCKED"));
    }

    @Test
    public void guestLoginIsRememberedAndOffersBinding() throws Exception {
        open();
        submit(R.id.guest_btn);
        assertTrue(success);
        assertEquals(bundle.getString("unid"), AppUtils.getUnid());
        // A guest login stores the unid under guest_login, so the preference is no longer empty.
        assertFalse(AppUtils.getPreference("guest_login", "").isEmpty());

        openSettings();
        // While guest_login is set, settings offers binding.
        assertTrue(shown(R.id.binding));
    }

    @Test
    public void settingsLeadToEachPage() {
        openSettings();
        assertFalse(shown(R.id.binding));
        assertFalse(shown(R.id.logout_fb));
        click(R.id.forget_pwd_btn);
        assertTrue(shown(R.id.email));
        click(R.id.back_btn);
        click(R.id.edit_pwd_btn);
        assertTrue(shown(R.id.old_pwd));
        click(R.id.back_btn);
        // cannel_login leads back to the login page, where the guest button shows.
        click(R.id.cannel_login);
        assertTrue(shown(R.id.guest_btn));
    }

    @Test
    public void facebookLogoutClearsTheTokenAndReturnsToLogin() {
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token"));
        openSettings();
        click(R.id.logout_fb);
        assertNull(AccessToken.getCurrentAccessToken());
        // The test expects the same "Done" text that server successes show, then the login page.
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.guest_btn));
    }

    @Test
    public void forgottenPasswordChecksTheEmail() throws Exception {
        openSettings();
        click(R.id.forget_pwd_btn);
        type(R.id.account_id, "ann");
        type(R.id.email, "bob@example.org");
        // The wrong email gets code 1006, and the page stays open so the email can be retyped.
        assertEquals("The email does not match this account(1006)", submit(R.id.submit_btn));
        type(R.id.email, "ann@example.org");
        assertEquals("Done", submit(R.id.submit_btn));
        // After success, BaseDialog.onSuccess switches to the settings page, where cannel_login
        // shows.
        assertTrue(shown(R.id.cannel_login));
    }

    @Test
    public void changedPasswordSignsIn() throws Exception {
        openSettings();
        click(R.id.edit_pwd_btn);
        type(R.id.account_id, "ann");
        type(R.id.old_pwd, "wrong");
        type(R.id.new_pwd, "pw-2");
        // The failed attempt keeps the typed fields, so only the old password is corrected before
        // resubmitting.
        assertEquals("Wrong password(1005)", submit(R.id.submit_btn));
        type(R.id.old_pwd, "pw-1");
        assertEquals("Done", submit(R.id.submit_btn));
        // Opens fresh screens from the game and signs in with the new password.
        signIn("ann", "pw-2");
        assertTrue(success);
    }

    @Test
    public void boundGuestSignsInAndIsNoLongerOfferedBinding() throws Exception {
        open();
        submit(R.id.guest_btn);
        String guestUnid = bundle.getString("unid");
        openSettings();
        click(R.id.binding);
        type(R.id.account_id, "ann");
        type(R.id.pwd, "pw-3");
        type(R.id.email, "cat@example.org");
        // "ann" is taken, so code 1003 comes back and the form stays for another id.
        assertEquals("This account id is taken(1003)", submit(R.id.submit_btn));
        type(R.id.account_id, "cat");
        assertEquals("Done", submit(R.id.submit_btn));
        assertTrue(shown(R.id.cannel_login));
        // BindAccountPage removed guest_login, so settings stops offering binding.
        assertFalse(shown(R.id.binding));

        signIn("cat", "pw-3");
        assertTrue(success);
        // Binding keeps the guest's unid, so the new account continues as the same player.
        assertEquals(guestUnid, bundle.getString("unid"));
    }
}
