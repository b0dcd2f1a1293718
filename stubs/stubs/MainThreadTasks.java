// Shared by the service stand-ins in stubs/ (not a library of its own): completes a play-services
// Task later, on the main thread, as the real services' client libraries do.
package stubs;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MainThreadTasks {
    private MainThreadTasks() {
    }

    /** Runs the work on the main thread after the caller returns; its value or exception completes the task. */
    public static <T> Task<T> later(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
