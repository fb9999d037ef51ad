/*
 * Hands a task's outcome to a ResultCallback as a kotlin Result.
 */
package app.results;

import kotlin.Result;

import s0.CameraResult;

public final class TaskResultHelper {
    private TaskResultHelper() {
    }

    public static void onSuccess(CameraResult result, ResultCallback callback) {
        callback.invoke(Result.success(result));
    }

    public static void onFailure(Throwable error, ResultCallback callback) {
        callback.invoke(Result.failure(error));
    }
}
