/*
 * Starts LicencaActivity under Robolectric and checks the dialog it shows for each licence state.
 * Before each start, a test writes a prepared JSON state into the ".licenca_state" preferences.
 * The state holds hwid, first_run, _ts, _ts_h (an HMAC-SHA256 of _ts keyed with
 * Licenca.deviceIdHash()) and optionally licenca. Licenca keeps a static context and a static
 * cachedResult, so the setup sets the context and the teardown clears the cache, and each test
 * decides afresh. The cases are first run, another device, a forged or future timestamp, a missing
 * first run, trial expiry, a stored licence, feature gating and the exit button.
 */
package licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicencaActivityTest {

    @Before
    public void setContext() {
        // Licenca reads this static context, which must be set before deviceId or deviceIdHash is
        // called in the helpers.
        Licenca.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void resetCache() {
        // Without this reset, a decision cached by one test would answer the next.
        Licenca.cachedResult = null;
    }

    private static String iso(long millis) {
        // Local time to the second with no zone, the form written to first_run and _ts.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Saves a state as an earlier run would, with a _ts_h signed for this device. */
    private static void saveState(String hwid, String firstRun, String ts, String tsHash, String licence) throws Exception {
        JSONObject state = new JSONObject();
        state.put("hwid", hwid);
        if (firstRun != null) state.put("first_run", firstRun);
        state.put("_ts", ts);
        // A null hash means a valid one is computed; any other value, such as "00", forges a
        // mismatch.
        state.put("_ts_h", tsHash != null ? tsHash : Licenca.hmacSha256(ts, Licenca.deviceIdHash()));
        if (licence != null) state.put("licenca", licence);
        // commit writes synchronously, so the activity sees the state when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(".licenca_state", Context.MODE_PRIVATE)
                .edit().putString("state", state.toString()).commit();
    }

    private static ActivityController<LicencaActivity> start() {
        // setup runs the activity through create, start and resume, so the dialog is already shown
        // on return.
        return Robolectric.buildActivity(LicencaActivity.class).setup();
    }

    private static AlertDialog shownDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void assertShows(String message, boolean blocked) throws Exception {
        AlertDialog dialog = shownDialog();
        // Every message is followed by a blank line and this device's id.
        assertEquals(message + "\n\nID do dispositivo: " + Licenca.deviceId(),
                shadowOf(dialog).getMessage().toString());
        // A blocked dialog offers "Sair" and cannot be cancelled; an allowed one offers "OK" and
        // can be.
        assertEquals(blocked ? "Sair" : "OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(!blocked, shadowOf(dialog).isCancelable());
    }

    @Test
    public void firstStartGrantsTrialAndSecondStartCountsDays() throws Exception {
        start();
        assertShows("Primeira execucao. Trial de 30 dias.", false);
        // The second start reads the state saved by the first; with no day elapsed, all 30 days
        // remain.
        start();
        assertShows("Trial: 30 dia(s) restante(s).", false);
    }

    @Test
    public void stateOfAnotherDeviceIsBlocked() throws Exception {
        String now = iso(System.currentTimeMillis());
        // A fixed hwid that differs from this device's id.
        saveState("0123456789abcdef0123456789abcdef", now, now, null, null);
        start();
        assertShows("HWID alterado. Contate o desenvolvedor.", true);
    }

    @Test
    public void tamperedTimestampIsBlocked() throws Exception {
        String now = iso(System.currentTimeMillis());
        saveState(Licenca.deviceId(), now, now, "00", null);
        start();
        assertShows("Data violada. Sistema comprometido.", true);
    }

    @Test
    public void clockRolledBackIsBlocked() throws Exception {
        // Both dates lie two hours ahead of the clock and the hash is valid, so only the time
        // check can reject the state.
        String later = iso(System.currentTimeMillis() + 2 * 3600000L);
        saveState(Licenca.deviceId(), later, later, null, null);
        start();
        assertShows("Data violada. Sistema comprometido.", true);
    }

    @Test
    public void clearedFirstRunGrantsNoNewTrial() throws Exception {
        String now = iso(System.currentTimeMillis());
        // A valid state without first_run gives no fresh trial but a blocked dialog.
        saveState(Licenca.deviceId(), null, now, null, null);
        start();
        assertShows("Esta máquina já foi utilizada. Licença necessária.", true);
    }

    @Test
    public void trialExpiresAfterThirtyDays() throws Exception {
        long now = System.currentTimeMillis();
        // first_run 31 days back against a current _ts exceeds the 30-day trial.
        saveState(Licenca.deviceId(), iso(now - 31L * 86400000L), iso(now), null, null);
        start();
        assertShows("Trial de 30 dias expirou.", true);
    }

    @Test
    public void storedLicenceIsRefusedWithoutKey() throws Exception {
        String now = iso(System.currentTimeMillis());
        String signature = Base64.encodeToString(new byte[256], Base64.NO_WRAP);
        // The licence is Base64 of "deviceId|2099-12-31|signature", and the expected trial dialog
        // shows it is not accepted.
        String licence = Base64.encodeToString((Licenca.deviceId() + "|2099-12-31|" + signature).getBytes("UTF-8"), Base64.NO_WRAP);
        saveState(Licenca.deviceId(), now, now, null, licence);
        start();
        assertShows("Trial: 30 dia(s) restante(s).", false);
    }

    @Test
    public void trialDeniesOnlyFlaggedFeatures() throws Exception {
        start();
        // During the trial, "nao_salvar" is denied while "nao_importar" is allowed.
        assertFalse(Licenca.isFeatureAllowed("nao_salvar"));
        assertTrue(Licenca.isFeatureAllowed("nao_importar"));
        assertEquals("trial", Licenca.cachedResult.status);
    }

    @Test
    public void exitButtonFinishesActivityAndEndsProcess() throws Exception {
        String now = iso(System.currentTimeMillis());
        // A foreign hwid gives the blocked dialog, whose button is "Sair".
        saveState("0123456789abcdef0123456789abcdef", now, now, null, null);
        LicencaActivity activity = start().get();
        SecurityManager previous = System.getSecurityManager();
        ExitRecorder recorder = new ExitRecorder();
        // The swap makes System.exit throw instead of ending the test JVM; the finally block
        // restores the previous manager.
        System.setSecurityManager(recorder);
        try {
            shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs any work the click posted, including the exit call.
            shadowOf(Looper.getMainLooper()).idle();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals(Integer.valueOf(0), recorder.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // The click also finishes the activity, not only the process.
        assertTrue(activity.isFinishing());
    }

    /** Turns System.exit into an exception that records its status; allows everything else. */
    private static final class ExitRecorder extends SecurityManager {
        Integer status;

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status is stored before the throw so the catch block can check it.
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }
}
