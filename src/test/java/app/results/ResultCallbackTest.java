/*
 * Checks that ResultCallback turns a kotlin Result into exactly one reply to its sink and returns
 * Unit. A success replies a one-element list holding the value, except kinds 0, 2, 3 and 5, which
 * reply a list holding null. A failure whose type belongs to the kind's own family replies code,
 * message and details. Kinds 0 to 8 go with DetailedException, 9 to 11 with RequestException and
 * 12 to 20 with PlatformBillingException. Any other throwable replies its simple class name, its
 * toString and a cause-plus-stack-trace string. Any kind outside 0 to 20 behaves like kind 12.
 */
package app.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import org.junit.Test;

import app.api.Metadata;
import app.api.PlatformBillingException;
import app.api.ProductDetailsResponse;
import app.api.Resource;
import app.api.Settings2;
import app.api.Status2;
import app.api.Token;
import app.camera.CameraResult;
import app.location.LocationVisibility;
import app.requests.RequestException;

public class ResultCallbackTest {
    /**
     * Shared sink, cleared by each reply call.
     */
    private final List<Object> replies = new ArrayList<>();

    /** Invokes a new ResultCallback of kind; checks it returns Unit and replies once. */
    private Object reply(int kind, Result result) {
        // Clearing first makes the size check count only this invocation.
        replies.clear();
        Object back = new ResultCallback(replies::add, kind).invoke(result);
        assertSame(Unit.INSTANCE, back);
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    @Test
    public void successRepliesWrappedValueOfEachKind() {
        // values[kind] has the type that kind accepts; the null slots are the kinds that drop
        // their payload.
        Object[] values = {null, new LocationVisibility(), null, null, 7L, null, "text",
                new CameraResult(), new StringPair("a", "b"), Arrays.asList(1), Arrays.asList("x"),
                Collections.emptyList(), new Resource(), new Metadata(), new Resource(),
                new Resource(), new Settings2(), new Resource(), new Status2(), new Token(),
                new ProductDetailsResponse()};
        for (int kind = 0; kind <= 20; kind++) {
            assertEquals("kind " + kind, Collections.singletonList(values[kind]),
                    reply(kind, Result.success(values[kind])));
        }
        StringPair noLink = new StringPair("video/mp4", null);
        // A pair with a null second part is still passed through whole, and an equal new pair
        // matches it.
        assertEquals(Collections.singletonList(new StringPair("video/mp4", null)), reply(8, Result.success(noLink)));
        // Kinds 0, 2, 3 and 5 drop the payload.
        for (int kind : new int[] {0, 2, 3, 5}) {
            assertEquals(Collections.singletonList(null), reply(kind, Result.success("payload")));
        }
    }

    @Test
    public void ownFamilyFailureRepliesCodeMessageDetails() {
        for (int kind = 0; kind <= 8; kind++) {
            assertEquals(Arrays.asList("E1", "bad", 42), reply(kind,
                    Result.failure(new DetailedException("E1", "bad", 42))));
        }
        for (int kind = 9; kind <= 11; kind++) {
            // RequestException carries no details, so the third element is null.
            assertEquals(Arrays.asList("R1", "late", null), reply(kind,
                    Result.failure(new RequestException("R1", "late"))));
        }
        for (int kind = 12; kind <= 20; kind++) {
            assertEquals(Arrays.asList("B1", "unpaid", "d"), reply(kind,
                    Result.failure(new PlatformBillingException("B1", "unpaid", "d"))));
        }
    }

    @Test
    public void otherThrowableRepliesNameTextAndTrace() {
        IllegalStateException cause = new IllegalStateException("root");
        // Each throwable is paired below with kinds from other families, so every pair takes the
        // generic reply, for example RequestException under kind 0 or 20.
        Throwable[] errors = {new IllegalArgumentException("boom", cause),
                new RequestException("R1", "late"), new DetailedException("E1", "bad", null),
                new PlatformBillingException("B1", "unpaid", null)};
        int[][] kinds = {{0, 9, 13}, {0, 8, 20}, {9, 12, 19}, {1, 11}};
        for (int i = 0; i < errors.length; i++) {
            Throwable th = errors[i];
            for (int kind : kinds[i]) {
                assertEquals(Arrays.asList(th.getClass().getSimpleName(), th.toString(),
                        "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)),
                        reply(kind, Result.failure(th)));
            }
        }
        // Traced for kind 4, the generic reply is "IllegalArgumentException", then
        // "java.lang.IllegalArgumentException: boom", then "Cause: " plus the cause's text and the
        // throwable's stack trace.
        List<?> list = (List<?>) reply(4, Result.failure(errors[0]));
        assertEquals("IllegalArgumentException", list.get(0));
        assertEquals("java.lang.IllegalArgumentException: boom", list.get(1));
        assertTrue((String) list.get(2), ((String) list.get(2)).startsWith("Cause: "
                + "java.lang.IllegalStateException: root, Stacktrace: "
                + "java.lang.IllegalArgumentException: boom\n"));
    }

    @Test
    public void kindOutsideRangeActsLikeKind12() {
        Resource resource = new Resource();
        // Each kind here acts as 12: a Resource success passes, a billing failure gives its
        // fields, and RequestException is treated as foreign.
        for (int kind : new int[] {-1, 21, Integer.MAX_VALUE}) {
            assertEquals(Collections.singletonList(resource), reply(kind, Result.success(resource)));
            assertEquals(Arrays.asList("B2", "m", null), reply(kind,
                    Result.failure(new PlatformBillingException("B2", "m", null))));
            RequestException other = new RequestException("R", "r");
            assertEquals("RequestException", ((List<?>) reply(kind, Result.failure(other))).get(0));
        }
    }

    @Test
    public void successOfWrongTypeThrowsBeforeAnyReply() {
        // Kind 21 acts as 12, and the String fails the cast before the sink is called, so no reply
        // is recorded.
        for (int kind : new int[] {1, 12, 13, 21}) {
            replies.clear();
            try {
                new ResultCallback(replies::add, kind).invoke(Result.success("not it"));
                fail("kind " + kind);
            } catch (ClassCastException expected) {
                assertTrue(replies.isEmpty());
            }
        }
    }
}
