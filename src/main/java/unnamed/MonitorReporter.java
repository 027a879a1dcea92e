package unnamed;

import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.LinkedList;
import java.util.List;

/**
 * Buffers monitor events in three queues until flush sends them.
 */
public class MonitorReporter {
    public boolean started;
    public int maxSize = 200;
    public final LinkedList<ServiceLogEvent> serviceLogs = new LinkedList<>();
    public final LinkedList<CommonLogEvent> commonLogs = new LinkedList<>();
    public final LinkedList<ApiEvent> apiEvents = new LinkedList<>();

    public void addServiceLog(ServiceLogEvent serviceLogEvent) {
        if (serviceLogEvent == null) {
            return;
        }
        synchronized (this.serviceLogs) {
            // The oldest entry is dropped only once size exceeds maxSize, so a queue holds up to
            // maxSize + 1 entries: 201 with the default 200.
            if (this.serviceLogs.size() > this.maxSize) {
                this.serviceLogs.poll();
            }
            this.serviceLogs.add(serviceLogEvent);
        }
    }

    public void addCommonLog(CommonLogEvent commonLogEvent) {
        if (commonLogEvent == null) {
            return;
        }
        synchronized (this.commonLogs) {
            if (this.commonLogs.size() > this.maxSize) {
                this.commonLogs.poll();
            }
            this.commonLogs.add(commonLogEvent);
        }
    }

    public void addApiEvent(ApiEvent apiEvent) {
        if (apiEvent == null) {
            return;
        }
        synchronized (this.apiEvents) {
            if (this.apiEvents.size() > this.maxSize) {
                this.apiEvents.poll();
            }
            this.apiEvents.add(apiEvent);
        }
    }

    // Sends all queued events once, on a background thread.
    public void flush(final SDKMonitor monitor) {
        // Only the first call does anything. Events added after that stay queued and are not sent
        // by this instance.
        if (this.started) {
            return;
        }
        this.started = true;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<ServiceLogEvent> serviceSnapshot;
                List<CommonLogEvent> commonSnapshot;
                List<ApiEvent> apiSnapshot;
                // Any throwable ends the run. Snapshot events not yet sent are dropped, since
                // their queue was already cleared.
                try {
                    synchronized (MonitorReporter.this.serviceLogs) {
                        // Copies and clears under the lock, then sends outside it, so adders are
                        // never blocked by SDKMonitor calls.
                        serviceSnapshot = new LinkedList<>(MonitorReporter.this.serviceLogs);
                        MonitorReporter.this.serviceLogs.clear();
                    }
                    for (ServiceLogEvent serviceLogEvent : serviceSnapshot) {
                        MonitorReporter.this.sendServiceLog(monitor, serviceLogEvent);
                    }
                    synchronized (MonitorReporter.this.commonLogs) {
                        commonSnapshot = new LinkedList<>(MonitorReporter.this.commonLogs);
                        MonitorReporter.this.commonLogs.clear();
                    }
                    for (CommonLogEvent commonLogEvent : commonSnapshot) {
                        MonitorReporter.this.sendCommonLog(monitor, commonLogEvent);
                    }
                    synchronized (MonitorReporter.this.apiEvents) {
                        apiSnapshot = new LinkedList<>(MonitorReporter.this.apiEvents);
                        MonitorReporter.this.apiEvents.clear();
                    }
                    for (ApiEvent apiEvent : apiSnapshot) {
                        MonitorReporter.this.sendApiEvent(monitor, apiEvent);
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public final void sendServiceLog(SDKMonitor monitor, ServiceLogEvent serviceLogEvent) {
        // Events without a service name are skipped.
        if (serviceLogEvent == null || TextUtils.isEmpty(serviceLogEvent.serviceName)) {
            return;
        }
        monitor.monitorService(serviceLogEvent.serviceName, serviceLogEvent.status, serviceLogEvent.value, serviceLogEvent.category, serviceLogEvent.metric, serviceLogEvent.extraValue, serviceLogEvent.extraLog);
    }

    public final void sendCommonLog(SDKMonitor monitor, CommonLogEvent commonLogEvent) {
        if (commonLogEvent == null) {
            return;
        }
        monitor.monitorCommonLogInternal(commonLogEvent.logType, commonLogEvent.logContent, commonLogEvent.logExtra);
    }

    public final void sendApiEvent(SDKMonitor monitor, ApiEvent apiEvent) {
        if (apiEvent == null || TextUtils.isEmpty(apiEvent.type)) {
            return;
        }
        // Types other than "api_error" and "api_all" are dropped without notice.
        if (apiEvent.type.equals("api_error")) {
            monitor.monitorApiError(apiEvent.duration, apiEvent.sendTime, apiEvent.url, apiEvent.ip, apiEvent.traceCode, apiEvent.status, apiEvent.extJson);
        } else if (apiEvent.type.equals("api_all")) {
            monitor.monitorSLA(apiEvent.duration, apiEvent.sendTime, apiEvent.url, apiEvent.ip, apiEvent.traceCode, apiEvent.status, apiEvent.extJson);
        }
    }
}
