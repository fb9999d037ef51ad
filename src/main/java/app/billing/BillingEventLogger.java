/*
 * Acts as one of several unrelated behaviours, chosen by the kind each constructor sets, with the
 * two untyped slots source and store holding whatever that behaviour needs. A logging instance,
 * built from a Context and an e4_2, keeps that e4_2 in source and a TransportLogger in store. Each
 * log method combines an event with the e4_2, sometimes rebuilt with a delay, flag or code, hands
 * the entry to the logger, and logs any failure instead of throwing it. A kind 12 instance keeps
 * synchronized weak maps of pending results and tasks: notifyListeners fails them with a
 * BillingStatusException, and onComplete on a linked instance removes finished tasks. The future
 * callbacks serve kind 0, which finishes video encoder setup for a Recorder, and every other kind,
 * which fills encoder input buffers from an audio stream. get resolves audio settings from an
 * AudioSpec.
 */
package app.billing;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaFormat;
import android.util.Range;
import android.util.Rational;
import android.view.Surface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.a4_2;
import com.google.android.gms.internal.play_billing.c4_2;
import com.google.android.gms.internal.play_billing.d4_2;
import com.google.android.gms.internal.play_billing.e2_2;
import com.google.android.gms.internal.play_billing.e4_2;
import com.google.android.gms.internal.play_billing.i4_2;
import com.google.android.gms.internal.play_billing.k4_2;
import com.google.android.gms.internal.play_billing.l4;
import com.google.android.gms.internal.play_billing.m4_2;
import com.google.android.gms.internal.play_billing.q4;
import com.google.android.gms.internal.play_billing.s4_2;
import com.google.android.gms.internal.play_billing.t3_2;
import com.google.android.gms.internal.play_billing.t4_2;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.u3_2;
import com.google.android.gms.internal.play_billing.v3;
import com.google.android.gms.internal.play_billing.w3_2;
import com.google.android.gms.internal.play_billing.x3_2;
import com.google.android.gms.internal.play_billing.y3_2;
import com.google.android.gms.internal.play_billing.z3_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import app.billing2.BillingStatusException;
import app.imaging.dispatch.DispatchTask;
import app.results.ResultSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Methods cast source and store to the types their own kind expects, so calling a method on an
 * instance built for a different kind typically ends in a ClassCastException.
 */
public final class BillingEventLogger implements FutureCallback, billingclient.BillingLogger, coreutil.Supplier, OnCompleteListener {
    // Selects which of the shared behaviours an instance provides.
    public final int kind;

    /**
     * Per-kind input: the e4_2 context for logging, the parsed JSONObject for kind 6, the map of
     * pending results for kind 12, and the video encoder session or audio buffer provider for the
     * future callbacks.
     */
    public Object source;
    /**
     * Per-kind target or state: the TransportLogger for logging, the product list for kind 6, the
     * map of pending tasks for kind 12, the cached DelegateList for asList, and the
     * VideoEncoderSetup or AudioSourceController for the future callbacks.
     */
    public Object store;

    /**
     * Builds a logging instance. A failure while setting up the transport never escapes; it only
     * marks the TransportLogger disabled, so construction succeeds even when the runtime can't be
     * set up.
     */
    public BillingEventLogger(Context context, e4_2 eventBuilder) {
        this.kind = 7;
        billinglogging.TransportLogger transportLogger = new billinglogging.TransportLogger();
        try {
            transportruntime.TransportRuntime.initialize(context);
            holders.Tuple factory = transportruntime.TransportRuntime.getInstance().newFactory(destinations.CctDestination.INSTANCE);
            converters.ValueConverter converter = new converters.ValueConverter();
            // factory.first is the set of encodings the factory supports, and factory.second and
            // factory.third supply the rest of the transport; the transport is built only when the
            // set contains the proto encoding.
            Set supportedEncodings = (Set) factory.first;
            encodings.Encoding encoding = new encodings.Encoding("proto");
            if (supportedEncodings.contains(encoding)) {
                transportLogger.transport = new holders.Tuple((transportruntime.TransportContext) factory.second, encoding, converter, (transportruntime.TransportRuntime) factory.third);
            } else {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supportedEncodings));
            }
        } catch (Throwable e) {
            // Catching Throwable also covers the IllegalArgumentException thrown above for an
            // unsupported encoding, so in that case transport stays unset and disabled is true.
            transportLogger.disabled = true;
        }
        this.store = transportLogger;
        this.source = eventBuilder;
    }

    /**
     * Generic constructor where the caller picks the kind and fills both slots directly.
     */
    public BillingEventLogger(Object source, Object store, int kind, boolean flag) {
        this.kind = kind;
        this.source = source;
        this.store = store;
    }

    /**
     * Same as the four-argument constructor, but store comes before source in the argument list.
     */
    public BillingEventLogger(int kind, Object store, Object source) {
        this.kind = kind;
        this.store = store;
        this.source = source;
    }

    /**
     * Kind 9 keeps the name in store and the callback target in source.
     */
    public BillingEventLogger(String name, callbacks.CallbackTarget target, converters.ValueConverter converter) {
        this.kind = 9;
        this.store = name;
        this.source = target;
    }

    /**
     * Kind 1 starts with an empty HashMap in store, next to the ResultSource in source.
     */
    public BillingEventLogger(ResultSource results) {
        this.kind = 1;
        this.source = results;
        this.store = new HashMap();
    }

    /**
     * Kind 3 keeps only the matcher; store stays null.
     */
    public BillingEventLogger(Matcher matcher, String input) {
        this.kind = 3;
        this.source = matcher;
    }

    /**
     * Only kind 12 allocates its maps, and every other kind leaves both slots null. The maps are
     * weak-keyed, so an entry disappears once nothing else references its key. They are
     * synchronized, so notifyListeners can lock each one while copying it.
     */
    public BillingEventLogger(int kind) {
        this.kind = kind;
        if (kind == 12) {
            this.source = Collections.synchronizedMap(new WeakHashMap());
            this.store = Collections.synchronizedMap(new WeakHashMap());
        }
    }

    /**
     * Parses a product details response. A missing products array gives an empty list, and array
     * entries that are not JSON objects are skipped; for example, {"products":[{...}, 5]} gives a
     * one-element list.
     */
    public BillingEventLogger(String json) {
        this.kind = 6;

        try {
            JSONObject response = new JSONObject(json);
            this.source = response;
            JSONArray products = response.optJSONArray("products");
            ArrayList productList = new ArrayList();
            if(products != null)
               for (int index = 0 ;index < products.length() ;index++){
                   JSONObject product = products.optJSONObject(index);
                   if(product != null){
                       productList.add(new billingclient.ProductDetails(product));
                   }
               }

            this.store = productList;

        } catch (Throwable e) {
            // Rethrows the original exception, including a checked JSONException, without wrapping
            // it or declaring it.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Because of generic erasure, the cast to T is never checked, so any Throwable is thrown
     * unchanged while the compiler treats it as unchecked. The RuntimeException return type only
     * lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }

    /**
     * Kind 13 keeps the data source in store and the result handler in source.
     */
    public BillingEventLogger(sources.Source dataSource, handlers.ResultHandler resultHandler, int variant) {
        this.kind = 13;
        this.store = dataSource;
        this.source = resultHandler;
    }

    /**
     * Creates a DelegateList backed by this instance on first use and caches it in store, so later
     * calls return the same list. store must be null or already hold a DelegateList.
     */
    public List asList() {
        if (this.store == null) {
            this.store = new lists.DelegateList(this);
        }
        return (lists.DelegateList) this.store;
    }

    /**
     * Runs when store holds another instance whose store is a task map. It removes this instance's
     * TaskCompletionSource from that map, so notifyListeners on the owner no longer sees the
     * finished task.
     */
    @Override
    public void onComplete(Task task) {
        ((Map)((BillingEventLogger) this.store).store).remove((TaskCompletionSource)this.source);
    }

    /**
     * Resolves audio settings from the AudioSpec in source and the Rational in store. An unset
     * channel count of -1 falls back to 1 channel. An AUTO sample-rate range targets 44100 Hz; any
     * other range targets its upper bound, so a range of 8000..48000 targets 48000.
     */
    @Override
    public Object get() {
        AudioSpec audioSpec = (AudioSpec)this.source;
        int audioSource = audioconfig.AudioConfigUtil.resolveAudioSource(audioSpec);
        int audioFormat = audioconfig.AudioConfigUtil.resolveAudioFormat(audioSpec);
        int channelCount = audioSpec.channelCount;
        if (channelCount == -1) {
            logging.Logger.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1");
            channelCount = 1;
        } else {
            logging.Logger.debug("DefAudioResolver", "Using supplied AUDIO channel count: " + channelCount);
        }

        Range sampleRateRange = audioSpec.sampleRate;
        int targetSampleRate;
        if (AudioSpec.SAMPLE_RATE_RANGE_AUTO.equals(sampleRateRange)) {
            targetSampleRate = 44100;
        } else {
            targetSampleRate = (Integer)sampleRateRange.getUpper();
        }

        // The capture and encode rates actually used come from selectSampleRates, not straight
        // from the target, and they may differ from each other.
        audiorates.CaptureEncodeRates rates = audioconfig.AudioConfigUtil.selectSampleRates(sampleRateRange, targetSampleRate, channelCount, audioSource, (Rational)this.store);
        int encodeRate = rates.encodeRate;
        int captureRate = rates.captureRate;
        logging.Logger.debug("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: Capture sample rate: " + captureRate + "Hz. Encode sample rate: " + encodeRate + "Hz.");
        audiosettings.AudioSettingsBuilder builder = new audiosettings.AudioSettingsBuilder();
        // The five assignments after the -1 defaults overwrite every one of them, so build always
        // sees the resolved values.
        Integer unset = -1;
        builder.audioSource = unset;
        builder.captureSampleRate = unset;
        builder.encodeSampleRate = unset;
        builder.channelCount = unset;
        builder.audioFormat = unset;
        builder.audioSource = audioSource;
        builder.audioFormat = audioFormat;
        builder.channelCount = channelCount;
        builder.captureSampleRate = captureRate;
        builder.encodeSampleRate = encodeRate;
        return builder.build();
    }

    /**
     * Copies both maps while holding each map's own lock, then iterates the copies, so no lock is
     * held while tasks are failed and removals such as onComplete don't disturb the loop. With
     * force true every entry qualifies; otherwise only entries whose Boolean value is true do.
     */
    public void notifyListeners(boolean force, Status status) {
        HashMap pendingResults;
        synchronized((Map)this.source){
            pendingResults = new HashMap((Map)this.source);
        }

        HashMap pendingTasks;

        synchronized((Map)this.store){
            pendingTasks = new HashMap((Map)this.store);
        }

        Iterator iterator;
        Map.Entry entry;
        // If any pending result qualifies, the call ends after AudioLogger.fail(), and the task
        // loop below does not run on that call.
        for(iterator = pendingResults.entrySet().iterator(); iterator.hasNext(); ) {
            entry = (Map.Entry)iterator.next();
            if (force || (Boolean)entry.getValue()) {
                entry.getKey().getClass();
                AudioLogger.fail();
                return;
            }
        }

        // Each qualifying task is failed with a BillingStatusException that carries status. For
        // example, with force false, a task mapped to false is left pending.
        for(iterator = pendingTasks.entrySet().iterator(); iterator.hasNext(); ) {
            entry = (Map.Entry)iterator.next();
            if (force || (Boolean)entry.getValue()) {
                ((TaskCompletionSource)entry.getKey()).trySetException(new BillingStatusException(status));
            }
        }

    }

    /**
     * Logs with the context currently in source. As in every log method here, a failure is logged
     * under BillingLogger rather than thrown.
     */
    public void logEvent(u3_2 eventType) {
        try {
            this.logEventWithContext(eventType, (e4_2) this.source);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }


    /**
     * setupSource is passed to e4_2.D on a copy of source, and that copy is stored back, so it
     * also applies to all later log calls. A nonzero delay goes into a further copy that is used
     * only for this entry and is never stored.
     */
    public void logEventWithDelay(u3_2 eventType, int setupSource, long delayTimeMs) {
        try {
            d4_2 contextBuilder = (d4_2)((e4_2) this.source).l();
            contextBuilder.b();
            e4_2.D((e4_2) contextBuilder.k, setupSource);
            this.source = (e4_2) contextBuilder.a();
            e4_2 context = (e4_2) this.source;
            if (delayTimeMs != 0L) {
                d4_2 delayedBuilder = (d4_2)context.l();
                delayedBuilder.f(delayTimeMs);
                context = (e4_2)delayedBuilder.a();
            }

            this.logEventWithContext(eventType, context);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }

    /**
     * Rebuilds the event with flag passed to k4_2.r on the details taken from v(). source is left
     * unchanged, and a nonzero delayTime only affects a one-off copy of the context.
     */
    public void logEventWithFlag(u3_2 eventType, long delayTime, boolean flag) {
        try {
            t3_2 eventBuilder = (t3_2)eventType.l();
            i4_2 detailsBuilder = (i4_2)eventType.v().l();
            detailsBuilder.b();
            k4_2.r((k4_2) detailsBuilder.k, flag);
            eventBuilder.b();
            u3_2.q((u3_2) eventBuilder.k, (k4_2) detailsBuilder.a());
            u3_2 event = (u3_2) eventBuilder.a();
            e4_2 context = (e4_2) this.source;

            if (delayTime != 0L) {
                d4_2 delayedBuilder = (d4_2) context.l();
                delayedBuilder.f(delayTime);
                context = (e4_2)delayedBuilder.a();
            }

            this.logEventWithContext(event, context);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }

    /**
     * Common path for u3_2 events. A null event is ignored; otherwise the entry combines the given
     * context with the event and goes to the TransportLogger in store.
     */
    public void logEventWithContext(u3_2 event, e4_2 eventBuilder) {
        if (event != null) {
            try {
                l4 logBuilder = m4_2.s();
                logBuilder.d(eventBuilder);
                logBuilder.b();
                m4_2.t((m4_2) logBuilder.k, event);
                m4_2 logEntry = (m4_2) logBuilder.a();
                billinglogging.TransportLogger logger = (billinglogging.TransportLogger) this.store;
                logger.log(logEntry);
            } catch (Throwable th) {
                t_2.i("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * Combines logEventWithDelay and logEventWithFlag: setupSource stays in source for later
     * calls, while flag and a nonzero delay affect only this entry.
     */
    public void logEventWithFlagAndDelay(u3_2 eventType, int setupSource, long delayTime, boolean flag) {
        try {
            d4_2 contextBuilder = (d4_2)((e4_2) this.source).l();
            contextBuilder.b();
            e4_2.D((e4_2) contextBuilder.k, setupSource);
            this.source = (e4_2) contextBuilder.a();
            t3_2 eventBuilder = (t3_2)eventType.l();
            i4_2 detailsBuilder = (i4_2)eventType.v().l();
            detailsBuilder.b();
            k4_2.r((k4_2) detailsBuilder.k, flag);
            eventBuilder.b();
            u3_2.q((u3_2) eventBuilder.k, (k4_2) detailsBuilder.a());
            u3_2 event = (u3_2) eventBuilder.a();
            e4_2 context = (e4_2) this.source;
            if (delayTime != 0L) {
                d4_2 delayedBuilder = (d4_2) context.l();
                delayedBuilder.f(delayTime);
                context = (e4_2) delayedBuilder.a();
            }

            this.logEventWithContext(event, context);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }

    /**
     * Builds a c4_2 action with the value 2 passed to c4_2.v and with errorType, then logs it with
     * the context in source unchanged.
     */
    public void logErrorEvent(q4 errorType) {
        try {
            l4 logBuilder = m4_2.s();
            logBuilder.d((e4_2) this.source);
            e2_2 actionBuilder = c4_2.q();
            actionBuilder.b();
            c4_2.t((c4_2) actionBuilder.k);
            actionBuilder.b();
            c4_2.v((c4_2) actionBuilder.k, 2);
            actionBuilder.b();
            c4_2.u((c4_2) actionBuilder.k, errorType);
            logBuilder.b();
            m4_2.w((m4_2) logBuilder.k, (c4_2)actionBuilder.a());
            m4_2 logEntry = (m4_2) logBuilder.a();
            billinglogging.TransportLogger logger = (billinglogging.TransportLogger) this.store;
            logger.log(logEntry);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }

    /**
     * Logs the setup event with the context in source as it stands, never with a delayed copy.
     */
    public void logSetupEvent(z3_2 setupEventType) {
        try {
            l4 logBuilder = m4_2.s();
            logBuilder.d((e4_2) this.source);
            logBuilder.b();
            m4_2.v((m4_2) logBuilder.k, setupEventType);
            m4_2 logEntry = (m4_2) logBuilder.a();
            billinglogging.TransportLogger logger = (billinglogging.TransportLogger) this.store;
            logger.log(logEntry);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }

    /**
     * Passes code to e4_2.D on a copy of source, as logEventWithDelay does with setupSource,
     * stores that copy, then logs event through logEvent. The code therefore also applies to every
     * later entry.
     */
    public void logEventWithCode(u3_2 event, int code) {
        d4_2 contextBuilder;
        try {
            contextBuilder = (d4_2)((e4_2) this.source).l();
            contextBuilder.b();
            e4_2.D((e4_2) contextBuilder.k, code);
            this.source = (e4_2) contextBuilder.a();
            this.logEvent(event);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Purchase counterpart of logEventWithContext: a null event is ignored, and the event is
     * attached through m4_2.u instead of m4_2.t.
     */
    public void logPurchaseWithContext(w3_2 purchaseEventType, e4_2 eventBuilder) {
        if (purchaseEventType != null) {
            try {
                l4 logBuilder = m4_2.s();
                logBuilder.d(eventBuilder);
                logBuilder.b();
                m4_2.u((m4_2) logBuilder.k, purchaseEventType);
                ((billinglogging.TransportLogger) this.store).log((m4_2) logBuilder.a());
            } catch (Throwable th) {
                t_2.i("BillingLogger",
                        "Unable to log.",
                        th);
            }

        }
    }

    /**
     * Purchase counterpart of logEventWithFlag: flag goes into the details taken from s(), a
     * nonzero delayTime goes into a one-off context copy, and source is not changed.
     */
    public void logPurchaseEvent(w3_2 purchaseEventType, long delayTime, boolean flag) {
        try {
            v3 eventBuilder = (v3)purchaseEventType.l();
            i4_2 detailsBuilder = (i4_2)purchaseEventType.s().l();
            detailsBuilder.b();
            k4_2.r((k4_2) detailsBuilder.k, flag);
            eventBuilder.b();
            w3_2.v((w3_2) eventBuilder.k, (k4_2) detailsBuilder.a());
            w3_2 event = (w3_2) eventBuilder.a();
            e4_2 context = (e4_2) this.source;
            if (delayTime != 0L) {
                d4_2 delayedBuilder = (d4_2) context.l();
                delayedBuilder.f(delayTime);
                context = (e4_2) delayedBuilder.a();
            }

            this.logPurchaseWithContext(event, context);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }

    /**
     * Logs the session event with the context currently in source.
     */
    public void logSessionEvent(s4_2 billingSessionEvent) {
        try {
            billinglogging.TransportLogger logger = (billinglogging.TransportLogger) this.store;
            l4 logBuilder = m4_2.s();
            logBuilder.d((e4_2) this.source);
            logBuilder.b();
            m4_2.q((m4_2) logBuilder.k, billingSessionEvent);
            m4_2 logEntry = (m4_2) logBuilder.a();
            logger.log(logEntry);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }

    /**
     * A null event is skipped; otherwise it is logged with the context in source.
     */
    public void logResultEvent(t4_2 billingTrackResultEvent) {
        if (billingTrackResultEvent != null) {
            try {
                l4 logBuilder = m4_2.s();
                logBuilder.d((e4_2) this.source);
                logBuilder.b();
                m4_2.r((m4_2) logBuilder.k, billingTrackResultEvent);
                billinglogging.TransportLogger logger = (billinglogging.TransportLogger) this.store;
                logger.log((m4_2) logBuilder.a());
            } catch (Throwable th) {
                t_2.i("BillingLogger",
                        "Unable to log.", th);
            }

        }
    }

    /**
     * Logs an action built with the value 4 and IN_APP_BILLING_RESULT_UPDATE_ACTION. The response
     * code and debug message are attached only when billingResult is non-null, so a null result
     * still produces an entry, just without them.
     */
    public void logPurchaseResult(billingclient.BillingResult billingResult, long delayTime) {
        try {
            e2_2 actionBuilder = c4_2.q();
            actionBuilder.b();
            c4_2.v((c4_2) actionBuilder.k, 4);
            a4_2 action = a4_2.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            actionBuilder.b();
            c4_2.r((c4_2) actionBuilder.k, action);
            if (billingResult != null) {
                x3_2 resultBuilder = y3_2.r();
                resultBuilder.e(billingResult.responseCode);
                String debugMessage = billingResult.debugMessage;
                resultBuilder.b();
                y3_2.t((y3_2) resultBuilder.k, debugMessage);
                y3_2 resultDetails = (y3_2) resultBuilder.a();
                actionBuilder.b();
                c4_2.s((c4_2) actionBuilder.k, resultDetails);
            }

            l4 logBuilder = m4_2.s();
            e4_2 context = (e4_2) this.source;
            // As in the other delayed variants, the delay goes only into this entry's copy of the
            // context, never into source.
            if (delayTime != 0L) {
                d4_2 delayedBuilder = (d4_2) context.l();
                delayedBuilder.f(delayTime);
                context = (e4_2) delayedBuilder.a();
            }

            logBuilder.d(context);
            logBuilder.b();
            m4_2.w((m4_2) logBuilder.k, (c4_2)actionBuilder.a());
            m4_2 logEntry = (m4_2) logBuilder.a();
            billinglogging.TransportLogger logger = (billinglogging.TransportLogger) this.store;
            logger.log(logEntry);
        } catch (Throwable th) {
            t_2.i("BillingLogger", "Unable to log.", th);
        }

    }

    /**
     * Kind 0 handles a failed video encoder setup; every other kind handles a failure to obtain an
     * audio input buffer.
     */
    @Override
    public void onFailure(Throwable throwable) {
        switch (this.kind) {
            case 0: {
                logging.Logger.warnWithCause("Recorder", "VideoEncoder Setup error: " + throwable, throwable);
                VideoEncoderSetup setup = (VideoEncoderSetup)this.store;
                int retryCount = setup.retryCount;
                // Retries after a fixed delay until retryCount reaches maxRetries. For example,
                // with maxRetries 3, failures one to three each schedule a retry, and the fourth
                // failure moves the recorder to ERROR.
                if (retryCount < setup.maxRetries) {
                    retryCount++;
                    setup.retryCount = retryCount;
                    encoder.EncoderTask retryTask = new encoder.EncoderTask(24, this);
                    executor.SequentialExecutor sequentialExecutor = setup.recorder.sequentialExecutor;
                    // The scheduler runs the delayed task, which then moves onto the recorder's
                    // sequential executor. The future is kept in retryFuture.
                    setup.retryFuture = scheduling.ScheduledExecutors.scheduler().schedule(new DispatchTask(17, sequentialExecutor, retryTask), Recorder.RETRY_SETUP_DELAY_MS, TimeUnit.MILLISECONDS);
                    return;
                }

                Recorder recorder = setup.recorder;
                RecordingRecord pendingRecording = null;

                // Under the recorder lock, the two pending states first detach the pending
                // recording, then fall into the error transition they share with CONFIGURING.
                // IDLING to RESETTING are treated as impossible and throw, and ERROR is left alone.
                synchronized(recorder.lock){
                    switch (recorder.state) {
                        case PENDING_RECORDING:
                        case PENDING_PAUSED:
                            pendingRecording = recorder.pendingRecording;
                            recorder.pendingRecording = null;
                            // falls through to move the recorder into the error state
                        case CONFIGURING:
                            recorder.setStreamId(-1);
                            recorder.setState(RecorderState.ERROR);
                            break;
                        case IDLING:
                        case RECORDING:
                        case PAUSED:
                        case STOPPING:
                        case RESETTING:
                            throw new AssertionError("Encountered encoder setup error while in unexpected state " + recorder.state + ": " + throwable);
                        default:
                            break;
                    }
                }

                // Runs after the lock is released, and only when a pending recording was detached;
                // that recording is finalized with the code 7.
                if (pendingRecording != null) {
                    recorder.finalizePendingRecording(pendingRecording, 7);
                }

                return;
            }
            default: {
                audio.AudioSourceController audioSource = (audio.AudioSourceController)this.store;
                // Acts only if the failing provider is still the current one, so a replaced
                // provider's failure is ignored. An IllegalStateException is not passed to the
                // callback; any other error is, provided both the executor and the callback are
                // set.
                if (audioSource.bufferProvider == (encoder.BufferProvider)this.source) {
                    logging.Logger.debug("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                    if (!(throwable instanceof IllegalStateException)) {
                        Executor callbackExecutor = audioSource.callbackExecutor;
                        calls.MethodCall callback = audioSource.callback;
                        if (callbackExecutor != null && callback != null) {
                            callbackExecutor.execute(new audio.CallbackTask(callback, throwable));
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        RecordingRecord recordingToStart = null;
        switch (this.kind) {
            case 0: {
                encoder.MediaEncoder createdEncoder = (encoder.MediaEncoder)result;
                logging.Logger.debug("Recorder", "VideoEncoder is created. " + createdEncoder);
                // A null encoder leaves the recorder untouched.
                if (createdEncoder != null) {
                    // Requires this callback to belong to the recorder's current session and no
                    // encoder to be installed yet.
                    coreutil.Preconditions.checkState(null, ((VideoEncoderSetup)this.store).recorder.videoEncoderSession == (session.VideoEncoderSession)this.source);
                    coreutil.Preconditions.checkState(null, ((VideoEncoderSetup)this.store).recorder.videoEncoder == null);
                    Recorder recorder = ((VideoEncoderSetup)this.store).recorder;
                    session.VideoEncoderSession encoderSession = (session.VideoEncoderSession)this.source;
                    executor.SequentialExecutor sequentialExecutor = recorder.sequentialExecutor;
                    encoder.MediaEncoder sessionEncoder = (encoder.MediaEncoder)encoderSession.videoEncoder;
                    sessionEncoder.getClass();
                    recorder.videoEncoder = sessionEncoder;
                    recorder.encoderBitrateRange.setValue(((encoder.VideoEncoderInfo)sessionEncoder.encoderInfo).getSupportedBitrateRange());
                    MediaFormat mediaFormat = recorder.videoEncoder.mediaFormat;
                    if (mediaFormat.containsKey("bitrate")) {
                        mediaFormat.getInteger("bitrate");
                    }
                    int sessionState = encoderSession.state;
                    // Reused below as the error code for a dropped pending recording.
                    int errorCode = 4;
                    Surface surface;
                    // A surface is published only when the session state is 4; in any other state
                    // the recorder's latest surface is set to null.
                    if (sessionState != 4) {
                        surface = null;
                    } else {
                        surface = encoderSession.activeSurface;
                    }
                    recorder.latestSurface = surface;
                    recorder.setLatestSurface(surface);
                    SurfaceProviderHolder surfaceListener = new SurfaceProviderHolder(recorder);
                    encoderSession.surfaceCloseExecutor = sequentialExecutor;
                    encoderSession.surfaceCloseListener = surfaceListener;
                    // Once the session's ready future completes, a MethodCall on the recorder and
                    // this session runs on the sequential executor.
                    Futures.addCallback(Futures.nonCancellationPropagating(encoderSession.readyFuture), new calls.MethodCall(recorder, encoderSession, 28, false), sequentialExecutor);

                    Recorder configuredRecorder = ((VideoEncoderSetup)this.store).recorder;
                    RecordingRecord recordingToFinalize;
                    boolean startPaused;
                    boolean startInProgress;
                    // The labeled blocks choose one of four outcomes while holding the lock. They
                    // can resume the in-progress recording (startInProgress), start the pending
                    // one (recordingToStart), or finalize the pending one (recordingToFinalize
                    // with errorCode). Otherwise nothing is done.
                    synchronized(configuredRecorder.lock){
                        resolved: {
                            noActiveStart: {
                                unchanged: {
                                    pending: {
                                        // For example, PENDING_PAUSED with no active recording and
                                        // sourceState 3 breaks to pending, takes the pending
                                        // recording, restores the non-pending state and keeps
                                        // errorCode 4, so the recording is finalized with 4. With
                                        // any other sourceState the same state would start that
                                        // recording paused.
                                        switch (configuredRecorder.state) {
                                            // CONFIGURING switches to IDLING and then takes the
                                            // no-op outcome.
                                            case CONFIGURING:
                                                configuredRecorder.setState(RecorderState.IDLING);
                                                break unchanged;
                                            case PENDING_RECORDING:
                                                startPaused = false;
                                                break pending;
                                            case PENDING_PAUSED:
                                                startPaused = true;
                                                break pending;
                                            case IDLING:
                                            case RESETTING:
                                                throw new AssertionError("Incorrectly invoke onConfigured() in state " + configuredRecorder.state);
                                            case RECORDING:
                                                startPaused = false;
                                                break;
                                            case PAUSED:
                                                startPaused = true;
                                                break;
                                            case STOPPING:
                                                // The stopping case is accepted only while the
                                                // recorder waits for a new surface; it then takes
                                                // the no-op outcome.
                                                if (!configuredRecorder.waitingForNewSurface) {
                                                    throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                                                }
                                                break unchanged;
                                            case ERROR:
                                                logging.Logger.error("Recorder", "onConfigured() was invoked when the Recorder had encountered error");
                                                break unchanged;
                                            default:
                                                break unchanged;
                                        }

                                        // RECORDING and PAUSED reach this check; only a persistent
                                        // in-progress recording may be resumed here.
                                        coreutil.Preconditions.checkState("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording", configuredRecorder.isPersistentRecordingInProgress());
                                        startInProgress = true;
                                        recordingToFinalize = null;
                                        errorCode = 0;
                                        break resolved;
                                    }
                                    // When a recording is already active, nothing new is started
                                    // or finalized.
                                    if (configuredRecorder.activeRecording != null) {
                                        recordingToFinalize = null;
                                    } else {
                                        if (configuredRecorder.sourceState == 3) {
                                            recordingToFinalize = configuredRecorder.pendingRecording;
                                            configuredRecorder.pendingRecording = null;
                                            configuredRecorder.restoreNonPendingState();
                                            startInProgress = false;
                                            break resolved;
                                        }
                                        recordingToStart = configuredRecorder.makePendingRecordingActive(configuredRecorder.state);
                                        recordingToFinalize = null;
                                    }
                                    errorCode = 0;
                                    break noActiveStart;
                                }
                                recordingToFinalize = null;
                                startPaused = false;
                                errorCode = 0;
                            }
                            startInProgress = false;
                        }
                    }

                    // The work chosen under the lock runs only after the lock is released.
                    if (startInProgress) {
                        // Reattaches the in-progress recording and restarts the encoder. A
                        // deferred status event is sent if one was pending, and the encoder is
                        // paused again when the state was the paused variant.
                        configuredRecorder.setupRecording(configuredRecorder.inProgressRecording, true);
                        configuredRecorder.videoEncoder.start();
                        if(configuredRecorder.pendingStatusEvent){
                            RecordingRecord inProgress = configuredRecorder.inProgressRecording;
                            OutputOptions outputOptions = inProgress.outputOptions;
                            RecordingStats stats = configuredRecorder.getInProgressStats();
                            inProgress.updateStatus(new StatusEvent(outputOptions, stats), true);
                            configuredRecorder.pendingStatusEvent = false;
                        }
                        if (startPaused) {
                            configuredRecorder.videoEncoder.pause();
                        }
                    } else if (recordingToStart != null) {
                        configuredRecorder.startRecording(recordingToStart, startPaused);
                    } else if (recordingToFinalize != null) {
                        configuredRecorder.finalizePendingRecording(recordingToFinalize, errorCode);
                    }
                }
                return;
            }
            default: {
                encoder.EncoderInputBuffer inputBuffer = (encoder.EncoderInputBuffer)result;
                audio.AudioSourceController audioSource = (audio.AudioSourceController)this.store;
                boolean sendingAudio = audioSource.sendingAudio;
                audio.SilentAudioStream silentStream = audioSource.silentStream;
                audio.AudioStream readStream = silentStream;
                audio.AudioStreamHolder audioStream = audioSource.audioStream;

                // A buffer that arrives while audio isn't being sent, or from a provider that has
                // since been replaced, is cancelled.
                if (sendingAudio && audioSource.bufferProvider == (encoder.BufferProvider)this.source) {
                    // In the silent fallback, starting the real stream is retried only after
                    // startRetryIntervalNs has passed since the last failure. On success the
                    // silent stream stops; on failure the failure time is reset, which restarts
                    // the wait.
                    if(audioSource.inSilentStartState){
                        coreutil.Preconditions.checkState(null, audioSource.latestFailedStartTimeNs > 0L);
                        if(System.nanoTime() - audioSource.latestFailedStartTimeNs >= audioSource.startRetryIntervalNs){
                            coreutil.Preconditions.checkState(null, audioSource.inSilentStartState);

                            try{
                                audioStream.start();
                                logging.Logger.debug("AudioSource", "Retry start AudioStream succeed");
                                silentStream.stop();
                                silentStream.started.set(false);
                                audioSource.inSilentStartState = false;
                            }catch (audio.AudioStreamException e){
                                logging.Logger.warnWithCause("AudioSource",
                                        "Retry start AudioStream failed",
                                        e);
                                audioSource.latestFailedStartTimeNs = System.nanoTime();
                            }
                        }
                    }

                    // Reads from the real stream once it is out of the silent state, and from the
                    // silent stream otherwise.
                    if(!audioSource.inSilentStartState){
                        readStream = audioStream;
                    }
                    // A terminated buffer is reported through failState instead of being read
                    // into, and no next buffer is requested in that case.
                    if(!inputBuffer.terminated.get()){
                        ByteBuffer byteBuffer = inputBuffer.byteBuffer;
                        audio.PacketInfo packetInfo = readStream.read(byteBuffer);
                        int size = packetInfo.sizeInBytes;
                        long timestampNs = packetInfo.timestampNs;
                        // A read of zero bytes or fewer cancels the buffer. In both branches the
                        // next buffer is then requested through sendNextAudio.
                        if(size > 0){
                            // When muted, the bytes just read are overwritten with zeros.
                            // zeroBytes is reused and grown to at least size. The limit and
                            // position reset leaves the buffer's window over exactly the zeroed
                            // bytes.
                            if(audioSource.muted){
                                byte[] zeroBytes = audioSource.zeroBytes;
                                if(zeroBytes == null || zeroBytes.length < size){
                                    audioSource.zeroBytes = new byte[size];
                                }

                                int position = byteBuffer.position();
                                byteBuffer.put(audioSource.zeroBytes, 0, size);
                                ((Buffer) byteBuffer).limit(byteBuffer.position()).position(position);
                            }

                            Executor callbackExecutor = audioSource.callbackExecutor;
                            // The amplitude is recomputed only when an executor is set and the
                            // packet timestamp has moved on by at least 200 since the last update.
                            if(callbackExecutor != null && timestampNs - audioSource.amplitudeTimestamp >= 200L){
                                audioSource.amplitudeTimestamp = timestampNs;
                                calls.MethodCall callback = audioSource.callback;

                                // 16-bit PCM is read as short samples, and the largest
                                // absolute sample among the size bytes just read is divided by
                                // 32767. For example, a peak of 16384 gives about 0.5, and a
                                // sample of -32768 gives slightly more than 1.0.
                                if(audioSource.audioFormat == AudioFormat.ENCODING_PCM_16BIT){
                                    ShortBuffer samples = byteBuffer.asShortBuffer();
                                    samples.limit(size / 2);
                                    double maxAmplitude = 0.0D;
                                    while (samples.hasRemaining()) {
                                        maxAmplitude = Math.max(maxAmplitude, Math.abs(samples.get()));
                                    }

                                    audioSource.audioAmplitude = maxAmplitude / 32767.0D;

                                    if(callback != null) callbackExecutor.execute(new audio.CallbackTask(0, audioSource, callback));
                                }
                            }

                            ((Buffer) byteBuffer).limit(byteBuffer.position() + size);
                            // The limit set just above ends the buffer after the bytes read. The
                            // timestamp goes from nanoseconds to microseconds, so 1,500,000 ns
                            // becomes 1500 us.
                            inputBuffer.setPresentationTimeUs(timestampNs / 1000L);
                            inputBuffer.submit();
                        }else{
                            logging.Logger.warn("AudioSource", "Unable to read data from AudioStream.");
                            inputBuffer.cancel();
                        }

                        audioSource.sendNextAudio();
                    } else {
                        AudioLogger.failState("The buffer is submitted or canceled.");
                    }
                } else {
                    inputBuffer.cancel();
                }
                return;
            }
        }
    }
}
