/*
 * Converts a kotlin Result into one reply on a MethodCall, with a single class serving many
 * operations. The int kind, fixed at construction, picks a switch branch. That branch decides two
 * things: which exception type is treated as carrying its own code, message and details, and which
 * type a success value is cast to. A failure is sent as a bare three-element list, while a success
 * value is first passed through ObjectUtils.wrap. Both fields are final and are only read by
 * invoke, so one instance behaves the same on every call.
 */
package app.results;

import android.util.Log;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import app.collections.CollectionUtils2;
import app.channel.MethodCall;
import app.functions.Callback;
import app.text.MessageFormatter;
import app.util.ObjectUtils;
import app.location.LocationVisibility;
import app.camera.CameraResult;
import app.api.PlatformBillingException;
import app.api.Resource;
import app.api.Metadata;
import app.api.Status2;
import app.api.Settings2;
import app.api.ProductDetailsResponse;
import app.api.Token;
import app.requests.RequestException;

/**
 * Implemented as a Callback whose invoke consumes the Result and returns Unit; the class has no
 * mutable state, so the outcome of a call depends only on kind and the Result passed in.
 */
public final class ResultCallback implements Callback {
    /**
     * Chooses the branch in invoke. Values 0 to 20 each have a case, and any other value, negative
     * or above 20, reaches the default branch, which behaves like kinds 12, 14, 15 and 17: billing
     * errors and a Resource on success.
     */
    public final int kind;
    /**
     * Receives every reply; each invoke calls reply on it once, with either the error list or the
     * wrapped success value.
     */
    public final MethodCall callback;

    /**
     * Arguments come in the order callback then kind, the reverse of the field order. kind is not
     * range-checked, so an out-of-range value is stored and later handled by the default branch.
     */
    public ResultCallback(MethodCall callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * obj must be a kotlin Result; anything else fails the cast with ClassCastException before a
     * reply is sent. Every branch runs the same two steps, failure check and then success reply,
     * and every step ends in break, so each call sends one reply and then falls through to return
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        // Each kind replies with either an error list or the wrapped success value of its own result type.
        switch (kind) {
            // Kinds 0, 2, 3 and 5 report no value: a success payload is ignored and null is
            // wrapped in its place, so only a failure carries information back.
            case 0: {
                // unbox_impl yields the raw value inside the Result, and exceptionOrNull_impl
                // turns it into the Throwable when that value marks a failure, or null on success;
                // th is the only test of outcome the branch needs.
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                // The failure path replies and breaks at once, so the success reply below it is
                // skipped; without that break a failed call would get a second, success-shaped
                // reply.
                if (th != null) {
                    // A DetailedException supplies its own code, message and details, in that
                    // order. Any other Throwable is described by its simple class name, its
                    // toString, and a text that MessageFormatter.concat builds from Cause:, the
                    // cause, Stacktrace: and Log.getStackTraceString(th). For example, new
                    // IllegalStateException("boom") starts the list with IllegalStateException and
                    // java.lang.IllegalStateException: boom.
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    // The error list goes out as it is, not through ObjectUtils.wrap, unlike every
                    // success reply in this method.
                    methodCall.reply(list);
                    break;
                }
                methodCall.reply(ObjectUtils.wrap(null));
                break;
            }
            // Kind 1 returns a LocationVisibility and uses the same DetailedException error format
            // as kind 0; kinds 4, 6, 7 and 8 repeat this shape with Long, String, CameraResult and
            // StringPair.
            case 1: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                // The raw value is unboxed again instead of reusing the one read for the failure
                // check; on this path it holds the success value.
                Object v = result.unbox_impl();
                // Because th was null, isFailure_impl(v) is false here and the value is cast to
                // LocationVisibility. A value of another type throws ClassCastException after the
                // failure check but before any reply, while a null success value passes the cast
                // and is wrapped as null.
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (LocationVisibility)v));
                break;
            }
            // Same as kind 0: the failure list or a wrapped null, whatever the success payload
            // was.
            case 2: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                methodCall.reply(ObjectUtils.wrap(null));
                break;
            }
            // Kind 3 also discards its success payload and replies with wrap(null).
            case 3: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                methodCall.reply(ObjectUtils.wrap(null));
                break;
            }
            // Kind 4 yields a Long. The cast is to the boxed type, so nothing is unboxed, and a
            // null value reaches wrap unchanged.
            case 4: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Long)v));
                break;
            }
            // Kind 5 is another value-less kind, identical in behaviour to kinds 0, 2 and 3.
            case 5: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                methodCall.reply(ObjectUtils.wrap(null));
                break;
            }
            // Kind 6 yields a String, cast and wrapped the same way as kind 1.
            case 6: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (String)v));
                break;
            }
            // Kind 7 yields a CameraResult; its errors still use the DetailedException format.
            case 7: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (CameraResult)v));
                break;
            }
            // Kind 8 yields a StringPair, the pair of two strings defined in this package; its
            // equals and hashCode are not used on this path.
            case 8: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof DetailedException
                            ? CollectionUtils2.listOf(((DetailedException)th).code,
                                    ((DetailedException)th).message, ((DetailedException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (StringPair)v));
                break;
            }
            // Kinds 9, 10 and 11 instead recognise RequestException, which supplies only a code
            // and a message. The third element is an explicit null, so the list keeps the same
            // three-element shape as every other error reply.
            case 9: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof RequestException
                            ? CollectionUtils2.listOf(((RequestException)th).code,
                                    ((RequestException)th).message, null)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                // For kinds 9 to 11 the success value is some List.
                Object v = result.unbox_impl();
                // The cast checks only that the value is a List; its element types are not checked
                // here.
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (List)v));
                break;
            }
            // Kind 10 is identical to kind 9: RequestException errors and a List on success.
            case 10: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof RequestException
                            ? CollectionUtils2.listOf(((RequestException)th).code,
                                    ((RequestException)th).message, null)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (List)v));
                break;
            }
            // Kind 11 is likewise identical to kind 9.
            case 11: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof RequestException
                            ? CollectionUtils2.listOf(((RequestException)th).code,
                                    ((RequestException)th).message, null)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (List)v));
                break;
            }
            // Kinds 12 to 20 and the default recognise PlatformBillingException and copy its code,
            // message and details into the list, in that order.
            case 12: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                // Kind 12 yields a Resource.
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Resource)v));
                break;
            }
            // Kind 13 uses the same billing error format but yields a Metadata on success.
            case 13: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                // A non-Metadata success value would throw ClassCastException here, before any
                // reply is sent.
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Metadata)v));
                break;
            }
            // Kind 14 yields a Resource, exactly as kind 12 does.
            case 14: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Resource)v));
                break;
            }
            // Kind 15 also yields a Resource; kinds 12, 14, 15, 17 and the default share this
            // behaviour.
            case 15: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Resource)v));
                break;
            }
            // Kind 16 yields a Settings2.
            case 16: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Settings2)v));
                break;
            }
            // Kind 17 yields a Resource again.
            case 17: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Resource)v));
                break;
            }
            // Kind 18 yields a Status2.
            case 18: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Status2)v));
                break;
            }
            // Kind 19 yields a Token.
            case 19: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Token)v));
                break;
            }
            // Kind 20 yields a ProductDetailsResponse.
            case 20: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (ProductDetailsResponse)v));
                break;
            }
            // Reached for every kind outside 0 to 20, with billing errors and a Resource success
            // like kind 12.
            default: {
                Throwable th = Result.exceptionOrNull_impl(result.unbox_impl());
                MethodCall methodCall = this.callback;
                if (th != null) {
                    List list = th instanceof PlatformBillingException
                            ? CollectionUtils2.listOf(((PlatformBillingException)th).code,
                                    ((PlatformBillingException)th).message,
                                    ((PlatformBillingException)th).details)
                            : CollectionUtils2.listOf(
                                    th.getClass().getSimpleName(), th.toString(),
                                    MessageFormatter.concat(
                                            "Cause: ", th.getCause(),
                                            ", Stacktrace: ", Log.getStackTraceString(th)));
                    methodCall.reply(list);
                    break;
                }
                Object v = result.unbox_impl();
                methodCall.reply(ObjectUtils.wrap(Result.isFailure_impl(v)
                        ? null
                        : (Resource)v));
                break;
            }
        }
        // Returned on every path, success or failure, so the return value says nothing about the
        // outcome; the result reaches the caller only through the reply sent above.
        return Unit.INSTANCE;
    }
}
