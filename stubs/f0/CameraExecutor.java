// Stand-in for the camera's executor.
package f0;

import java.util.concurrent.Executor;

public interface CameraExecutor extends Executor {
}
