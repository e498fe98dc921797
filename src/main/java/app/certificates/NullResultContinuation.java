/*
 * Acts as a task success step: it casts the previous result to a Map, reads the Play services
 * version, and always returns an already-completed task with a null result.
 */
package app.certificates;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class NullResultContinuation implements SuccessContinuation {
    public static final NullResultContinuation instance = new NullResultContinuation();

    @Override
    public final Task then(Object obj) {
        Map map = (Map) obj;
        int i = PlayServicesVersion.gmsVersion;
        return Tasks.forResult(null);
    }
}
