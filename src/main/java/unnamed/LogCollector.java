package unnamed;

import org.json.JSONException;

/**
 * execute can be interrupted while it blocks; logCollect may throw JSONException.
 */
public interface LogCollector {
    LogResponse execute(LogRequest logRequest) throws InterruptedException;

    boolean logCollect(String log) throws JSONException;
}
