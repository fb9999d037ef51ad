/*
 * Runs one of many small deferred actions, chosen by an integer kind, against a target and an
 * argument captured when the task was built. ImageReleaseDispatcher, for example, builds kind 0
 * and gives it to an executor. Each case casts target and argument to the types it expects, so the
 * three constructor values must agree with the chosen kind. The kinds forward events to callbacks,
 * create or release camera surfaces, prune listener and use-case state, refresh the camera list,
 * close sessions and image writers, and stop an audio source. Any kind without its own case
 * reaches the default audio-stop branch.
 */
package app.imaging.dispatch;

import a1.AudioSourceListener;

import a2.ImageWriterHolder;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageWriter;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import b0.ListenerTask;

import c0.CaptureCallback;
import c0.CaptureEvent;
import c0.CaptureSession;
import c0.SessionController;
import c0.StreamHolder;
import c0.StreamSlot;
import c0.UseCaseState;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import e6.CollectionUtils;
import e6.StringArrayList;

import f0.CameraCharacteristicsHolder;

import f1.CompletionCallback;

import g0.FutureHolder;

import g2.CameraPresenceSource;

import h0.SurfaceSetup;

import io.flutter.plugin.editing.l_2;

import j0.CameraDeviceCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import m0.CaptureManager;
import m0.CaptureRequestHolder;
import m0.PreviewStream;
import m0.SurfaceListenerTask;
import m0.SurfaceTextureConfig;

import n0.RecorderSurfaceListenerTask;
import n0.VideoEncoderConfig;
import n0.VideoRecorder;

import o0.ThreadGuard;

import p.CameraCaptureSession;
import p.CameraDeviceCallbackHolder;
import p.CameraEvent;
import p.CameraSessionController;
import p.CameraStateChecker;
import p.CaptureListener;
import p.ImageReleaseCallback;
import p.MeteringController;

import p1.ResultConsumer;

import p5.TypefaceCallback;

import q.CameraAccessFailure;
import q.CameraIdProvider;

import s0.CameraResult;

import app.billing.AudioLogger;
import app.billing.CameraUseCase;
import app.billing.PreviewUseCase;
import app.billing.SurfaceProviderHolder;
import app.billing.SurfaceRequestEvent;
import app.billing.VideoCaptureSession;

import u.CaptureResultCache;

import app.results.ResultCallback;
import app.results.TaskResultHelper;

import w.CameraErrorEntry;
import w.CameraListEntry;
import w.CameraOpenTask;
import w.CameraSessionHolder;
import w.CameraStateEvent;
import w.ExecutorWrapper;
import w.RecorderHolder;
import w.StreamConfigHolder;
import w.SurfaceQueue;

import w0.AudioSourceController;
import w0.AudioStreamHolder;
import w0.AudioStreamTask;

import y.CaptureRequestCache;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action. A non-null value whose runtime type does not match the cast in the
     * chosen case makes run throw ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            ((ImageReleaseCallback) target).onImageReleased((ImageWriter) argument);
            break;

        case 1:
            ((TypefaceCallback) target).onTypefaceRetrieved((Typeface) argument);
            break;

        case 2: {
            CaptureManager surfaceManager = (CaptureManager) target;
            CaptureRequestHolder captureRequestHolder = (CaptureRequestHolder) argument;
            // Only queues the request on the manager. This case does nothing else with it.
            surfaceManager.pendingRequests.add(captureRequestHolder);
            break;
        }

        case 3: {
            CaptureManager surfaceManager = (CaptureManager) target;
            PreviewStream previewStream = (PreviewStream) argument;
            // The surface is built with a SurfaceSetup of kind 1 bound to this manager and stream.
            // It is then added to the config and stored in the map keyed by its stream.
            Surface surface = previewStream.createSurface(
                    surfaceManager.characteristics,
                    new SurfaceSetup(1, surfaceManager, previewStream));
            surfaceManager.config.addSurface(surface);
            surfaceManager.surfaces.put(previewStream, surface);
            break;
        }

        case 4: {
            CaptureManager surfaceManager = (CaptureManager) target;
            StreamConfigHolder holder = (StreamConfigHolder) argument;

            // The count is raised before any texture work, so it already includes this stream if a
            // later step throws.
            surfaceManager.pendingCount++;

            SurfaceTextureConfig config = surfaceManager.config;
            ThreadGuard.setFlag((AtomicBoolean) config.released, true);
            // Both guard calls run before the SurfaceTexture is created on config.textureId. If
            // the thread check throws, no texture or surface is made.
            ThreadGuard.checkThread((Thread) config.thread);

            // Create an SurfaceTexture with provided size
            SurfaceTexture surfaceTexture = new SurfaceTexture(config.textureId);
            Size size = holder.size;
            surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            // Wrap the texture in a Surface
            Surface surface = new Surface(surfaceTexture);

            CameraCharacteristicsHolder characteristics = surfaceManager.characteristics;
            // prepare receives a ListenerTask of kind 1, and attach receives a SurfaceListenerTask
            // that holds the new texture and surface. Both are tied to this manager and holder.
            holder.prepare(characteristics, new ListenerTask(1, surfaceManager, holder));
            holder.attach(surface, characteristics,
                    new SurfaceListenerTask(surfaceManager, holder, surfaceTexture, surface));
            // Set our current CaptureManager as FrameAvailableListener
            surfaceTexture.setOnFrameAvailableListener(surfaceManager, surfaceManager.handler);
            break;
        }

        case 5: {
            PreviewStream stream = (PreviewStream) target;
            ((ResultConsumer) ((AtomicReference) argument).get()).accept(new CameraStateEvent(stream));
            break;
        }

        case 6: {
            VideoRecorder videoRecorder = (VideoRecorder) target;
            StreamConfigHolder holder = (StreamConfigHolder) argument;
            // As in kind 4, the recorder's count rises before the texture is made and stays raised
            // if a later step fails.
            videoRecorder.pendingCount++;

            VideoEncoderConfig config = videoRecorder.config;
            boolean isPreview = holder.primary;
            Size size = holder.size;

            ThreadGuard.setFlag((AtomicBoolean) config.released, true);
            ThreadGuard.checkThread((Thread) config.thread);

            // Create an SurfaceTexture with provided size
            int textureId = isPreview ? config.oesId : config.rgbId;
            SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            // Wrap the texture in a Surface
            Surface surface = new Surface(surfaceTexture);

            // The listener task keeps the texture and surface together with the recorder, so both
            // stay reachable from that callback.
            holder.attach(surface, videoRecorder.characteristics,
                    new RecorderSurfaceListenerTask(videoRecorder, surfaceTexture, surface));

            if (isPreview) {
                videoRecorder.previewTexture = surfaceTexture;
            } else {
                videoRecorder.recordTexture = surfaceTexture;
                // Set our current VideoRecorder as FrameAvailableListener
                surfaceTexture.setOnFrameAvailableListener(videoRecorder, videoRecorder.handler);
            }
            break;
        }

        case 7: {
            VideoRecorder videoRecorder = (VideoRecorder) target;
            PreviewStream previewStream = (PreviewStream) argument;
            Surface surface = previewStream.createSurface(
                    videoRecorder.characteristics,
                    new SurfaceSetup(2, videoRecorder, previewStream));
            videoRecorder.config.addSurface(surface);
            videoRecorder.surfaces.put(previewStream, surface);
            break;
        }

        case 8: {
            MeteringController meteringController = (MeteringController) target;
            TotalCaptureResult result = (TotalCaptureResult) argument;
            // Matches are collected first and removed after the loop, because removing from a
            // HashSet during a for-each loop over it throws ConcurrentModificationException. Each
            // listener whose matches returns true for this result is dropped. For example, if two
            // of three listeners match, one remains.
            Set<CaptureListener> removes = new HashSet<>();
            HashSet<CaptureListener> listeners = (HashSet<CaptureListener>) meteringController.listeners;
            for (CaptureListener listener : listeners) {
                if (listener.matches(result)) {
                    removes.add(listener);
                }
            }
            if (!removes.isEmpty()) {
                listeners.removeAll(removes);
            }
            break;
        }

        case 9: {
            CameraSessionController controller = (CameraSessionController) target;
            String id = (String) argument;
            controller.log("Use case " + id + " INACTIVE", null);
            LinkedHashMap states = (LinkedHashMap) controller.useCases.states;
            // An unknown id changes no state, but refresh still runs. A known id is marked
            // inactive, and its entry is removed only when it is also not attached, so an attached
            // use case keeps its entry.
            if (states.containsKey(id)) {
                UseCaseState state = (UseCaseState) states.get(id);
                state.active = false;
                if (!state.attached) {
                    states.remove(id);
                }
            }
            controller.refresh();
            break;
        }

        case 10:
            ((CaptureCallback) target).onEvent((CaptureEvent) argument);
            break;

        case 11: {
            Surface surface = (Surface) target;
            SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
            // The Surface is released before the SurfaceTexture it wraps.
            surface.release();
            surfaceTexture.release();
            break;
        }

        case 12:
            ((CameraDeviceCallbackHolder) target).handleEvent((CameraEvent) argument);
            break;

        case 13: {
            CameraPresenceSource presenceSource = (CameraPresenceSource) target;
            CompletionCallback callback = (CompletionCallback) argument;
            try {
                // If getIds throws CameraAccessFailure, no entries are built and the catch
                // publishes an error instead.
                String[] identifiers = ((CameraIdProvider) presenceSource.idProvider).getIds();
                ArrayList<CameraListEntry> entries = new ArrayList<>(identifiers.length);
                for (String id : identifiers) {
                    // Each id becomes one entry whose list holds just that id. For example, two
                    // ids give two entries, each with a one-element list.
                    StringArrayList list = new StringArrayList(new String[]{id});
                    ArrayList streams = new ArrayList<>(list);
                    entries.add(new CameraListEntry(streams, null));
                }
                Log.d(
                        "Camera2PresenceSrc", "[FetchData] Refreshed camera list: "
                        + CollectionUtils.join(entries, null, null, null, null, 63));
                // The list is published before the callback is told. Success publishes entries
                // with a null error, and failure publishes an error with null entries.
                presenceSource.publish(entries, null);
                callback.onSuccess(entries);
            } catch (CameraAccessFailure e) {
                Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e);
                CameraErrorEntry error = new CameraErrorEntry(e);
                presenceSource.publish(null, error);
                callback.onFailure(error);
            }
            break;
        }

        case 14: {
            CameraOpenTask openTask = (CameraOpenTask) target;
            ImageWriterHolder holder = (ImageWriterHolder) argument;

            // The open task is released first, and the ready flag is cleared before the writer
            // closes. A null writer is skipped, so only the task and the flag are reset.
            openTask.release();
            ((AtomicBoolean) holder.ready).set(false);
            ImageWriter imageWriter = (ImageWriter) holder.writer;
            if (imageWriter != null) {
                imageWriter.close();
            }
            break;
        }

        case 15: {
            JobService service = (JobInfoSchedulerService) target;
            JobParameters params = (JobParameters) argument;
            // The false argument tells the job scheduler not to reschedule this job.
            service.jobFinished(params, false);
            break;
        }

        case 16: {
            CaptureRequestCache cache = (CaptureRequestCache) target;
            CameraPresenceSource source = (CameraPresenceSource) argument;
            Set validCameras = new HashSet<>();
            if (cache != null) {
                validCameras.addAll(cache.entries);
            }
            ((CameraDeviceCallback) source.idProvider).getClass();
            break;
        }

        case 17: {
            Executor executor = (Executor) target;
            Runnable command = (Runnable) argument;
            // Only forwards the command to another executor, so running this task moves the work
            // onward rather than doing it.
            executor.execute(command);
            break;
        }

        case 18: {
            VideoCaptureSession session = (VideoCaptureSession) target;
            SurfaceRequestEvent event = (SurfaceRequestEvent) argument;
            session.listener.accept(event);
            break;
        }

        case 19: {
            PreviewUseCase useCase = (PreviewUseCase) target;
            CaptureSession captureSession = (CaptureSession) argument;
            // Resets only when the argument is the same instance the use case currently holds, so
            // an event for any other session is ignored.
            if (captureSession == useCase.session) {
                useCase.reset();
            }
            break;
        }

        case 20: {
            CameraUseCase useCase = (CameraUseCase) target;
            StreamHolder holder = (StreamSlot) argument;
            ((ArrayList) holder.group.useCases).remove(useCase);
            holder.pending.remove(useCase);
            break;
        }

        case 21: {
            SurfaceTextureConfig config = (SurfaceTextureConfig) target;
            Surface surface = (Surface) argument;
            ((SurfaceProviderHolder) config.provider).setSurface(surface);
            break;
        }

        case 22: {
            FutureHolder holder = (FutureHolder) target;
            ResultCallback callback = (ResultCallback) argument;

            try {
                // A successful result goes to onSuccess. An InterruptedException,
                // ExecutionException or CancellationException from get goes to onFailure instead.
                // Any other exception is not caught here and propagates out of run.
                CameraResult result = (CameraResult) holder.get();
                TaskResultHelper.onSuccess(result, callback);
            } catch (InterruptedException | ExecutionException | CancellationException e) {
                TaskResultHelper.onFailure(e, callback);
            }
            break;
        }

        case 23: {
            l_2 editingTarget = (l_2) target;
            SessionController sessionController = (SessionController) argument;
            sessionController.bind(editingTarget);
            break;
        }

        case 24: {
            CameraSessionHolder holder = (CameraSessionHolder) target;
            CompletionCallback callback = (CompletionCallback) argument;

            CameraCaptureSession session = holder.session;

            CaptureResultCache cache = session.cache;
            // The four collections and the count are cleared together under the cache's lock, so
            // code that also takes that lock never sees a partly cleared cache.
            synchronized (cache.lock) {
                cache.results.clear();
                cache.keys.clear();
                cache.frames.clear();
                cache.sizes.clear();
                cache.count = 0;
            }

            // The session controller is released after the cache is emptied and before any thread
            // or pool teardown.
            session.controller.release();

            // Teardown happens only when a thread exists. The pool is shut down only when the
            // executor is an ExecutorWrapper, and the isShutdown check under its lock stops this
            // path from calling shutdown twice. The thread quits after that.
            if (holder.thread != null) {
                Executor executor = holder.executor;
                if (executor instanceof ExecutorWrapper) {
                    ExecutorWrapper wrapper = (ExecutorWrapper) executor;
                    synchronized (wrapper.lock) {
                        if (!wrapper.pool.isShutdown()) {
                            wrapper.pool.shutdown();
                        }
                    }
                }

                holder.thread.quit();
            }

            // Success is reported even when there was no thread to stop. An exception from an
            // earlier step prevents this call.
            callback.onSuccess(null);
            break;
        }

        case 25: {
            CameraOpenTask openTask = (CameraOpenTask) target;
            CameraOpenTask otherTask = (CameraOpenTask) argument;
            openTask.release();
            // The second task may be null and is then skipped. The first is always released.
            if (otherTask != null) {
                otherTask.release();
            }
            break;
        }

        case 26: {
            RecorderHolder recorderHolder = (RecorderHolder) target;
            SessionController sessionController = (SessionController) argument;
            sessionController.bind(recorderHolder);
            break;
        }

        case 27: {
            SurfaceQueue surfaceQueue = (SurfaceQueue) target;
            StreamConfigHolder holder = (StreamConfigHolder) argument;
            surfaceQueue.offer(holder);
            break;
        }

        case 28: {
            AudioSourceController controller = (AudioSourceController) target;
            AudioSourceListener listener = (AudioSourceListener) argument;

            // In states 0 and 1, the listener is replaced only if it is a different instance from
            // the current one. State 2 only logs a warning, and any other state does nothing.
            int state = CameraStateChecker.stateOf(controller.state);
            if (state == 0 || state == 1) {
                if (controller.currentListener != listener) {
                    controller.setListener(listener);
                }
            } else if (state == 2) {
                AudioLogger.warn("AudioSource is released");
            }
            break;
        }

        default: {
            AudioSourceController controller = (AudioSourceController) target;
            CompletionCallback callback = (CompletionCallback) argument;

            try {
                int state = CameraStateChecker.stateOf(controller.state);
                // Only states 0 and 1 run the stop sequence. Other states go straight to
                // onSuccess, so a repeated call still reports success.
                if (state == 0 || state == 1) {
                    controller.setListener(null);
                    // The stop flag is set unconditionally. The started flag's previous value
                    // decides the next step: only the call that first changes it from false to
                    // true submits the AudioStreamTask of kind 3.
                    controller.stopRequest.flag.getAndSet(true);
                    AudioStreamHolder holder = controller.holder;
                    if (!holder.started.getAndSet(true)) {
                        holder.executor.execute(new AudioStreamTask(holder, 3));
                    }
                    // finish and setState(3) run after the stream task is submitted, and whether
                    // or not it was submitted.
                    controller.finish();
                    controller.setState(3);
                }

                callback.onSuccess(null);
            } catch (Throwable throwable) {
                callback.onFailure(throwable);
            }
            break;
        }
        }
    }
}
