/*
 * Tests BillingEventLogger in the roles its constructors give it: an event logger whose entries
 * show up in Robolectric's ShadowLog under the "TransportRuntime" tag, a products JSON parser, an
 * owner of pending tasks that it fails with a Status, a cached view of a regex match's groups, and
 * an audio settings resolver. Each test builds the form it needs and checks either store or the
 * value returned.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Range;
import android.util.Rational;

import app.billing2.BillingStatusException;
import audiosettings.AudioSettings;
import billingclient.BillingResult;
import billingclient.ProductDetails;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingEventLoggerLoggingTest {

    /**
     * Reads back, in send order, every entry logged under "TransportRuntime"; each logger call
     * that sends adds exactly one.
     */
    private static List<String> sent() {
        List<String> entries = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TransportRuntime")) {
            entries.add(item.msg);
        }
        return entries;
    }

    @Test
    public void eachLogMethodSendsOneEntryWithWhatItWasGiven() {
        BillingEventLogger logger = new BillingEventLogger(RuntimeEnvironment.getApplication(), new e4_2());
        logger.logEvent(new u3_2());
        logger.logEventWithDelay(new u3_2(), 3, 250);
        logger.logEventWithFlag(new u3_2(), 0, true);
        logger.logErrorEvent(new q4());
        logger.logSetupEvent(new z3_2());
        logger.logEventWithCode(new u3_2(), 5);
        logger.logPurchaseEvent(new w3_2(), 40, true);
        logger.logSessionEvent(new s4_2());
        logger.logResultEvent(new t4_2());
        BillingResult result = new BillingResult();
        result.responseCode = 7;
        result.debugMessage = "owned";
        logger.logPurchaseResult(result, 60);

        List<String> sent = sent();
        // Ten calls give ten entries, so each log method sends once and nothing is batched or
        // dropped.
        assertEquals(10, sent.size());
        // Matched in call order by contains. The code shown carries over from the latest call that
        // set one: 3 from logEventWithDelay stays through the flag call that passed 0, and 5 from
        // logEventWithCode stays through both purchase calls.
        String[] expected = {
            "e4_2{code=0, delayMs=0}, event=u3_2{details=null}",
            "e4_2{code=3, delayMs=250}, event=u3_2",
            "e4_2{code=3, delayMs=0}, event=u3_2{details=k4_2{flag=true}}",
            "action=c4_2{type=2, action=null, errorType=q4{}, result=null}",
            "setupEvent=z3_2{}",
            "e4_2{code=5, delayMs=0}, event=u3_2{details=null}",
            "e4_2{code=5, delayMs=40}, event=null, purchaseEvent=w3_2{details=k4_2{flag=true}}",
            "sessionEvent=s4_2{}",
            "resultEvent=t4_2{}",
            "e4_2{code=5, delayMs=60}, event=null, purchaseEvent=null, setupEvent=null, action=c4_2{type=4, "
                    + "action=IN_APP_BILLING_RESULT_UPDATE_ACTION, errorType=null, result=y3_2{responseCode=7, debugMessage=owned}}",
        };
        for (int i = 0; i < expected.length; i++) {
            // The entry itself is the assertion message, so a failure prints what was actually
            // sent.
            assertTrue(sent.get(i), sent.get(i).startsWith("cct: m4_2{context="));
            assertTrue(sent.get(i), sent.get(i).contains(expected[i]));
        }
    }

    @Test
    public void nullEventsAreSkippedAndFailuresAreLoggedNotThrown() {
        BillingEventLogger logger = new BillingEventLogger(RuntimeEnvironment.getApplication(), new e4_2());
        // The four calls below all get a null event, and none of them may throw.
        logger.logEventWithContext(null, new e4_2());
        logger.logResultEvent(null);
        logger.logEventWithFlag(null, 0, false);
        logger.logPurchaseEvent(null, 5, true);
        assertTrue(sent().isEmpty());
        // Two of the null calls log a failure under "BillingLogger" rather than throwing; the
        // others are skipped silently.
        assertEquals(2, ShadowLog.getLogsForTag("BillingLogger").size());

        // A null purchase result is still sent, with result=null in its action.
        logger.logPurchaseResult(null, 0);
        assertTrue(sent().get(0).contains("action=c4_2{type=4, action=IN_APP_BILLING_RESULT_UPDATE_ACTION, errorType=null, result=null}"));
    }

    @Test
    public void loggerIsDisabledWhenTheRuntimeCannotBeSetUp() {
        // A null context stops the runtime from being set up, so store is a TransportLogger
        // flagged disabled.
        BillingEventLogger logger = new BillingEventLogger(null, new e4_2());
        assertTrue(((billinglogging.TransportLogger) logger.store).disabled);
        logger.logEvent(new u3_2());
        logger.logSetupEvent(new z3_2());
        assertTrue(sent().isEmpty());
        // A disabled logger sends nothing and logs no failures either.
        assertTrue(ShadowLog.getLogsForTag("BillingLogger").isEmpty());
    }

    @Test
    public void productsResponseIsParsed() {
        // The bare 5 in the array is no product object and is skipped, leaving two products in
        // array order.
        BillingEventLogger parsed = new BillingEventLogger("{\"products\":[{\"productId\":\"a\"},{\"productId\":\"b\"},5]}");
        List<?> products = (List<?>) parsed.store;
        assertEquals(2, products.size());
        assertEquals("b", ((ProductDetails) products.get(1)).json.optString("productId"));

        // A response without "products" gives an empty list, while malformed JSON at 703 throws
        // out of the constructor.
        assertTrue(((List<?>) new BillingEventLogger("{}").store).isEmpty());
        assertThrows(JSONException.class, () -> new BillingEventLogger("{oops"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void notifyListenersFailsQualifyingTasksAndOnCompleteRemovesThem() {
        // In this form store maps each task source to a flag that marks it.
        BillingEventLogger owner = new BillingEventLogger(12);
        Map<Object, Object> tasks = (Map<Object, Object>) owner.store;
        TaskCompletionSource marked = new TaskCompletionSource();
        TaskCompletionSource unmarked = new TaskCompletionSource();
        tasks.put(marked, true);
        tasks.put(unmarked, false);
        Status status = Status.RESULT_INTERNAL_ERROR;

        // With false, only sources mapped to true are failed; the unmarked task stays pending.
        owner.notifyListeners(false, status);
        assertSame(status, ((BillingStatusException) marked.getTask().getException()).status);
        assertNull(unmarked.getTask().getException());

        // With true, every source is failed, each with a BillingStatusException holding the same
        // Status.
        owner.notifyListeners(true, status);
        assertTrue(unmarked.getTask().getException() instanceof BillingStatusException);

        // onComplete removes only the entry for the task it is given.
        new BillingEventLogger(marked, owner, 0, false).onComplete(marked.getTask());
        assertFalse(tasks.containsKey(marked));
        assertTrue(tasks.containsKey(unmarked));
    }

    @Test
    public void asListReturnsOneCachedList() {
        // On "12-", group 1 matches "12" and the optional group 2 does not match.
        Matcher matcher = Pattern.compile("(\\d+)-(x)?").matcher("12-");
        assertTrue(matcher.find());
        BillingEventLogger match = new BillingEventLogger(matcher, "12-");
        List<?> groups = match.asList();
        // A second call returns the same list instance, not a rebuilt one.
        assertSame(groups, match.asList());
        // Groups 0 to 2 in order, with the unmatched group shown as "" rather than null.
        assertEquals(List.of("12-", "12", ""), groups);
    }

    /**
     * channels -1 and SAMPLE_RATE_RANGE_AUTO leave the choice to the resolver, and ratio may be
     * null.
     */
    private static AudioSettings resolve(int channels, Range<Integer> rates, Rational ratio) {
        AudioSpec spec = new AudioSpec();
        spec.channelCount = channels;
        spec.sampleRate = rates;
        return (AudioSettings) new BillingEventLogger(spec, ratio, 0, false).get();
    }

    @Test
    public void getResolvesAudioSettingsFromTheSpec() {
        // Everything left to the resolver: one channel, 44100 for both capture and encode,
        // CAMCORDER source and 16-bit PCM.
        AudioSettings auto = resolve(-1, AudioSpec.SAMPLE_RATE_RANGE_AUTO, null);
        assertEquals(1, auto.channelCount);
        assertEquals(44100, auto.captureSampleRate);
        assertEquals(44100, auto.encodeSampleRate);
        assertEquals(android.media.MediaRecorder.AudioSource.CAMCORDER, auto.audioSource);
        assertEquals(android.media.AudioFormat.ENCODING_PCM_16BIT, auto.audioFormat);

        // The rate is picked from 8000 to 48000; the expected numbers fit capture = encode ×
        // ratio, 48000 × 1/2 = 24000.
        AudioSettings ranged = resolve(2, new Range<>(8000, 48000), new Rational(1, 2));
        assertEquals(2, ranged.channelCount);
        assertEquals(24000, ranged.captureSampleRate);
        assertEquals(48000, ranged.encodeSampleRate);
    }
}
