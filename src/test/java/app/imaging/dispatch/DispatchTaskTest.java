/*
 * Runs DispatchTask, a Runnable whose integer kind picks what it does with its target and
 * argument, one kind at a time, and checks the effect on each receiver. Robolectric supplies the
 * Android classes the tasks touch, such as Surface, SurfaceTexture, Handler and the main Looper.
 * Every task runs synchronously on the test thread, so its effects can be asserted right after the
 * call. The exceptions are receivers that queue work on an executor, where the test runs the
 * queued work itself. Each test groups related kinds: callbacks, surfaces, releases, forwarded
 * events, pruning, camera lists, jobs, futures, session close and the audio source.
 */
package app.imaging.dispatch;

import static org.junit.Assert.*;

import a1.AudioSourceListener;
import a2.ImageWriterHolder;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import app.billing.*;
import app.results.ResultCallback;
import c0.*;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import f0.CameraCharacteristicsHolder;
import f1.CompletionCallback;
import g0.FutureHolder;
import g2.CameraPresenceSource;
import io.flutter.plugin.editing.l_2;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import m0.*;
import n0.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import p.*;
import q.CameraAccessFailure;
import s0.CameraResult;
import w.*;
import w0.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Each call builds a fresh task, so calls share state only through the target and argument
     * objects.
     */
    private static void run(int kind, Object target, Object argument) {
        new DispatchTask(kind, target, argument).run();
    }

    @Test
    public void releaseAndTypefaceReachTheirCallbacksOnTheExecutor() {
        // The executor only collects runnables, so the test controls when the release callback may
        // run.
        List<Runnable> queued = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        ImageReleaseCallback callback = writer -> seen.add("released");
        new ImageReleaseDispatcher(queued::add, callback).onImageReleased(null);
        // The callback has not fired yet, which shows that onImageReleased only hands work to the
        // executor.
        assertTrue(seen.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("released"), seen);

        // Kind 1 passes the typeface argument straight to the callback target, so it lands at
        // index 1, after "released".
        run(1, (p5.TypefaceCallback) seen::add, Typeface.DEFAULT);
        assertSame(Typeface.DEFAULT, seen.get(1));
    }

    @Test
    public void surfacesAreCreatedQueuedAndGuarded() {
        CameraCharacteristicsHolder chars = new CameraCharacteristicsHolder();
        Handler handler = new Handler(Looper.getMainLooper());
        // The current thread is given as the config's thread, so surface creation is allowed here;
        // the config built later with a new Thread refuses.
        CaptureManager manager = new CaptureManager(chars,
                new SurfaceTextureConfig(Thread.currentThread(), 7), handler);
        CaptureRequestHolder request = new CaptureRequestHolder();
        // Kind 2 appends the request to the manager's pending list.
        run(2, manager, request);
        assertEquals(List.of(request), manager.pendingRequests);

        Surface given = new Surface(new SurfaceTexture(1));
        PreviewStream stream = new PreviewStream(given);
        // Kind 3 maps the stream to its surface, adds the surface to the config's list and marks
        // the stream's setup with kind 1 and this manager as owner.
        run(3, manager, stream);
        assertSame(given, manager.surfaces.get(stream));
        assertEquals(List.of(given), manager.config.surfaces);
        assertEquals(1, stream.setup.kind);
        assertSame(manager, stream.setup.owner);

        StreamConfigHolder holder = new StreamConfigHolder(new Size(640, 480), false);
        // Kind 4 raises pendingCount, sets the config's released flag, makes a new surface for the
        // holder and attaches a SurfaceListenerTask bound to that surface.
        run(4, manager, holder);
        assertEquals(1, manager.pendingCount);
        assertTrue(manager.config.released.get());
        assertEquals(1, holder.prepared.kind);
        SurfaceListenerTask listener = (SurfaceListenerTask) holder.listener;
        assertSame(holder.surface, listener.surface);
        assertTrue(holder.surface.isValid());

        VideoRecorder recorder = new VideoRecorder(chars,
                new VideoEncoderConfig(Thread.currentThread(), 1, 2), handler);
        StreamConfigHolder preview = new StreamConfigHolder(new Size(320, 240), true);
        StreamConfigHolder record = new StreamConfigHolder(new Size(320, 240), false);
        // The holder's boolean picks the texture: true uses previewTexture and false uses
        // recordTexture, and each call raises pendingCount, which gives 2.
        run(6, recorder, preview);
        run(6, recorder, record);
        assertEquals(2, recorder.pendingCount);
        assertSame(recorder.previewTexture,
                ((RecorderSurfaceListenerTask) preview.listener).texture);
        assertSame(recorder.recordTexture,
                ((RecorderSurfaceListenerTask) record.listener).texture);
        // Kind 7 is the recorder's counterpart of kind 3 and marks setup with kind 2 instead of 1.
        run(7, recorder, stream);
        assertEquals(2, stream.setup.kind);
        assertSame(given, recorder.surfaces.get(stream));

        // Off the GL thread nothing is made, but the count is already raised.
        CaptureManager other = new CaptureManager(chars,
                new SurfaceTextureConfig(new Thread(), 7), handler);
        StreamConfigHolder refused = new StreamConfigHolder(new Size(1, 1), false);
        assertThrows(IllegalStateException.class, () -> run(4, other, refused));
        assertEquals(1, other.pendingCount);
        // The throw leaves the holder without a surface even though the count has already risen.
        assertNull(refused.surface);
    }

    @Test
    public void releasesSurfacesTasksAndWriters() {
        SurfaceTexture texture = new SurfaceTexture(3);
        Surface surface = new Surface(texture);
        // Kind 11 releases the target surface, after which it reports invalid.
        run(11, surface, texture);
        assertFalse(surface.isValid());

        CameraOpenTask task = new CameraOpenTask();
        ImageWriterHolder writer = new ImageWriterHolder(null);
        // Kind 14 releases the task and clears the writer's ready flag; the writer wraps no
        // ImageWriter, so only the flag is checked.
        run(14, task, writer);
        assertTrue(task.released);
        assertFalse(writer.ready.get());

        CameraOpenTask first = new CameraOpenTask();
        CameraOpenTask second = new CameraOpenTask();
        // Kind 25 releases both tasks; the run with a null second argument shows that only the
        // first is required.
        run(25, first, second);
        assertTrue(first.released && second.released);
        CameraOpenTask alone = new CameraOpenTask();
        run(25, alone, null);
        assertTrue(alone.released);
    }

    @Test
    public void eventsSurfacesAndHoldersReachTheirReceivers() {
        List<Object> seen = new ArrayList<>();
        CameraEvent event = new CameraEvent();
        // Kinds 12, 10 and 18 each pass the argument event unchanged to the receiver, so seen
        // keeps call order.
        run(12, (CameraDeviceCallbackHolder) seen::add, event);
        CaptureEvent capture = new CaptureEvent();
        run(10, (CaptureCallback) seen::add, capture);
        SurfaceRequestEvent request = new SurfaceRequestEvent();
        run(18, new VideoCaptureSession(seen::add), request);
        PreviewStream stream = new PreviewStream(null);
        // Kind 5 takes the consumer out of the AtomicReference and gives it a CameraStateEvent
        // that carries the target stream.
        run(5, stream, new AtomicReference<>((p1.ResultConsumer) seen::add));
        assertEquals(List.of(event, capture, request), seen.subList(0, 3));
        assertSame(stream, ((CameraStateEvent) seen.get(3)).stream);

        SessionController controller = new SessionController();
        RecorderHolder recorder = new RecorderHolder();
        // Kind 26 binds the recorder into the controller.
        run(26, recorder, controller);
        assertSame(recorder, controller.bound);
        SurfaceQueue queue = new SurfaceQueue();
        StreamConfigHolder holder = new StreamConfigHolder(new Size(1, 1), true);
        run(27, queue, holder);
        assertSame(holder, queue.poll());
        SurfaceTextureConfig config = new SurfaceTextureConfig(null, 0);
        // A direct executor makes the provider's surface update run inside the task call.
        Recorder rec = new Recorder(Runnable::run);
        config.provider = new SurfaceProviderHolder(rec);
        Surface surface = new Surface(new SurfaceTexture(2));
        // Kind 21 passes the surface through config.provider to the recorder's latestSurface.
        run(21, config, surface);
        assertSame(surface, rec.latestSurface);
        l_2 editing = new l_2();
        // Kind 23 rebinds the same controller, replacing the recorder bound earlier.
        run(23, editing, controller);
        assertSame(editing, controller.bound);

        CaptureSession own = new CaptureSession();
        PreviewUseCase preview = new PreviewUseCase(own);
        // Kind 19 clears the use case's session only when the argument is that same session, so a
        // different session leaves it set.
        run(19, preview, new CaptureSession());
        assertSame(own, preview.session);
        run(19, preview, own);
        assertNull(preview.session);

        CameraUseCase useCase = new CameraUseCase();
        StreamSlot slot = new StreamSlot();
        slot.group.useCases.add(useCase);
        slot.pending.add(useCase);
        // Kind 20 removes the use case from both the slot's group and its pending list.
        run(20, useCase, slot);
        assertTrue(slot.group.useCases.isEmpty() && slot.pending.isEmpty());
    }

    @Test
    public void prunesMatchingListenersAndInactiveUseCases() {
        MeteringController metering = new MeteringController();
        CaptureListener keep = r -> false;
        metering.listeners.addAll(List.of(r -> true, keep, r -> true));
        // Kind 8 drops every listener that returns true; the two true-returning lambdas go and
        // only keep stays.
        run(8, metering, null);
        assertEquals(Set.of(keep), metering.listeners);

        CameraSessionController controller = new CameraSessionController();
        // Of the two entries, "a" (second flag false) is removed and "b" (second flag true) stays
        // but loses its active flag.
        controller.useCases.states.put("a", new UseCaseState(true, false));
        UseCaseState attached = new UseCaseState(true, true);
        controller.useCases.states.put("b", attached);
        run(9, controller, "a");
        run(9, controller, "b");
        // An unknown key removes nothing, yet refreshes still counts all three calls.
        run(9, controller, "unknown");
        assertEquals(Set.of("b"), controller.useCases.states.keySet());
        assertFalse(attached.active);
        assertEquals(3, controller.refreshes);
    }

    @Test
    public void refreshesTheCameraListOrPublishesTheError() {
        CameraPresenceSource source =
                new CameraPresenceSource((q.CameraIdProvider) () -> new String[] {"0", "1"});
        CompletionCallback done = new CompletionCallback();
        // Kind 13 builds one entry per id from the provider, stores the list in the source and
        // completes the callback with it; entry 1 therefore holds ["1"].
        run(13, source, done);
        List<?> entries = (List<?>) done.value;
        assertSame(entries, source.entries);
        assertEquals(2, entries.size());
        assertEquals(List.of("1"), ((CameraListEntry) entries.get(1)).ids);
        assertNull(source.error);

        CameraAccessFailure failure = new CameraAccessFailure();
        source = new CameraPresenceSource((q.CameraIdProvider) () -> {
            throw failure;
        });
        done = new CompletionCallback();
        // When the provider throws, the source keeps no entries and stores a new error wrapping
        // the failure, and the callback fails with that same error.
        run(13, source, done);
        assertNull(source.entries);
        assertSame(source.error, done.failure);
        assertSame(failure, done.failure.getCause());
    }

    @Test
    public void finishesJobsAndForwardsCommands() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 15 finishes the service's job without asking for a reschedule.
        run(15, service, null);
        assertTrue(Shadows.shadowOf(service).getIsJobFinished());
        assertFalse(Shadows.shadowOf(service).getIsRescheduleNeeded());

        List<Runnable> queued = new ArrayList<>();
        Runnable command = () -> { };
        // Kind 17 hands the command to the target executor without running it.
        run(17, (java.util.concurrent.Executor) queued::add, command);
        assertEquals(List.of(command), queued);
    }

    @Test
    public void futureOutcomeGoesToTheResultCallback() {
        List<Object> replies = new ArrayList<>();
        FutureHolder ok = new FutureHolder();
        CameraResult result = new CameraResult();
        ok.complete(result);
        // Kind 22 reads the future's outcome and invokes the ResultCallback, so success replies
        // the value in a one-element list.
        run(22, ok, new ResultCallback(replies::add, 7));
        FutureHolder bad = new FutureHolder();
        bad.completeExceptionally(new RuntimeException("boom"));
        run(22, bad, new ResultCallback(replies::add, 0));
        assertEquals(Collections.singletonList(result), replies.get(0));
        // The reply names ExecutionException rather than RuntimeException, because reading the
        // failed future wraps its cause.
        assertEquals("ExecutionException", ((List<?>) replies.get(1)).get(0));
        FutureHolder cancelled = new FutureHolder();
        cancelled.cancel(true);
        run(22, cancelled, new ResultCallback(replies::add, 7));
        assertEquals("CancellationException", ((List<?>) replies.get(2)).get(0));
    }

    @Test
    public void closesTheSessionOnceAndReportsSuccess() throws Exception {
        CameraCaptureSession session = new CameraCaptureSession();
        // The cache is seeded so its clearing shows.
        session.cache.keys.add(1L);
        session.cache.count = 4;
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        ExecutorService pool = Executors.newSingleThreadExecutor();
        CameraSessionHolder holder = new CameraSessionHolder(session, thread, new ExecutorWrapper(pool));
        CompletionCallback done = new CompletionCallback();
        run(24, holder, done);
        // The second run on the same holder must not fail or close anything again; every assertion
        // below still holds after both runs.
        run(24, holder, done);
        assertTrue(session.cache.keys.isEmpty());
        assertEquals(0, session.cache.count);
        assertTrue(session.controller.released);
        assertTrue(pool.isShutdown());
        // The join is bounded at two seconds, so a thread that never quits fails the next
        // assertion instead of hanging the test.
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertTrue(done.done);

        CompletionCallback noThread = new CompletionCallback();
        // A holder with no thread and no executor still completes the callback.
        run(24, new CameraSessionHolder(new CameraCaptureSession(), null, null), noThread);
        assertTrue(noThread.done);
    }

    @Test
    public void audioSourceListenerAndStop() {
        List<Runnable> submitted = new ArrayList<>();
        AudioSourceController source = new AudioSourceController(new AudioStreamHolder(submitted::add));
        AudioSourceListener listener = new AudioSourceListener() { };
        // Kind 28 installs the listener while the state allows it.
        run(28, source, listener);
        assertSame(listener, source.currentListener);
        source.setState(2);
        // In state 2, kind 28 is ignored and the first listener stays.
        run(28, source, new AudioSourceListener() { });
        assertSame(listener, source.currentListener);

        source.setState(1);
        CompletionCallback done = new CompletionCallback();
        // Kinds -1 and 99 both take the stop path, first from state 1 and then from state 0.
        run(-1, source, done);
        source.setState(0);
        run(99, source, done);
        // Across the two stop runs exactly one task is submitted, and the source ends with no
        // listener, finished, the stop flag set and state 3.
        assertEquals(1, submitted.size());
        assertNull(source.currentListener);
        assertTrue(source.finished && source.stopRequest.flag.get());
        assertEquals(3, source.state.get());
        assertTrue(done.done && done.failure == null);

        CompletionCallback failed = new CompletionCallback();
        run(29, new AudioSourceController(null), failed);
        // Kind 29 with no stream reports the NullPointerException through the callback instead of
        // throwing it.
        assertTrue(failed.failure instanceof NullPointerException);
    }
}
