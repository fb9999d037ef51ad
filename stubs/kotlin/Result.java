// Stand-in for kotlin.Result: one raw value; a failure's raw value is a Failure wrapping the Throwable.
package kotlin;

public final class Result {
    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    /** A Result holding value as its success value. */
    public static Result success(Object value) {
        return new Result(value);
    }

    /** A Result whose raw value marks a failure with exception. */
    public static Result failure(Throwable exception) {
        return new Result(new Failure(exception));
    }

    /** The raw value: the success value, or the Failure marker. */
    public Object unbox_impl() {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Failure;
    }

    /** The Throwable when value marks a failure, else null. */
    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
