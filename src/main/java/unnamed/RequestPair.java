/*
 * Coordinates a primary and a fallback request that share one lock. begin starts only the first; a
 * failure reported for anything other than the second marks the first FAILED and starts the
 * second. Per-child state fields drive isRunning, isComplete and isCleared. Success and the
 * second's failure are passed to the optional parent. setRequests must run before begin, pause or
 * clear, since those dereference both requests.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

/**
 * A coordinator for two {@link Request}s: the second one is started only after the first one has failed.
 */
public final class RequestPair implements RequestCoordinator, Request {

    /**
     * Lifecycle of each child. Both start CLEARED and are read and changed only inside
     * synchronized(lock).
     */
    public RequestState firstState = RequestState.CLEARED;
    public RequestState secondState = RequestState.CLEARED;
    /**
     * Monitor supplied by the caller; every state read or write in this class holds it.
     */
    public final Object lock;
    @Nullable
    public final RequestCoordinator parent;

    /**
     * Volatile so that isEquivalentTo, which takes no lock, sees the values set by setRequests.
     */
    public volatile Request first;
    public volatile Request second;

    public RequestPair(
            Object lock,
            @Nullable RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    public void setRequests(Request first, Request second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // Both the parent and this pair must allow it, and the second request passes only
            // after the first has failed.
            return parentCanSetImage() && isFirstOrFailedSecond(request);
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            return parentCanNotifyCleared() && isFirstOrFailedSecond(request);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            return parentCanNotifyStatusChanged() && isFirstOrFailedSecond(request);
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return first.isAnyResourceSet() || second.isAnyResourceSet();
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            // The guard makes a repeated begin harmless. The second request is never started here,
            // only from onRequestFailed.
            if (firstState != RequestState.RUNNING) {
                firstState = RequestState.RUNNING;
                first.begin();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            if (firstState == RequestState.RUNNING) {
                firstState = RequestState.PAUSED;
                first.pause();
            }

            if (secondState == RequestState.RUNNING) {
                secondState = RequestState.PAUSED;
                second.pause();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            // The first is always cleared; the second only if it has left CLEARED, so one that
            // never started is not touched.
            firstState = RequestState.CLEARED;
            first.clear();

            if (secondState != RequestState.CLEARED) {
                secondState = RequestState.CLEARED;
                second.clear();
            }
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Only a matching child's state changes, but any success, even from an unknown
            // request, is reported upward.
            if (request.equals(first)) {
                firstState = RequestState.SUCCESS;
            } else if (request.equals(second)) {
                secondState = RequestState.SUCCESS;
            }
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (lock) {
            // Any request other than second, including an unknown one, counts as the first
            // failing. The parent is not told, since the fallback takes over.
            if (!request.equals(second)) {
                firstState = RequestState.FAILED;

                // Keeps a second that is already running from being begun again.
                if (secondState != RequestState.RUNNING) {
                    secondState = RequestState.RUNNING;
                    second.begin();
                }
                return;
            }

            // Reached only for the second request, so the pair as a whole has failed.
            secondState = RequestState.FAILED;
            // Forward the failure for the second request.
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            // Either child running or succeeding is enough here, while isCleared needs both
            // children CLEARED.
            return firstState == RequestState.RUNNING || secondState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return firstState == RequestState.SUCCESS || secondState == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return firstState == RequestState.CLEARED && secondState == RequestState.CLEARED;
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        boolean result = false;
        // Compares first with first and second with second; anything that is not a RequestPair
        // gives false.
        if (other instanceof RequestPair) {
            RequestPair that = (RequestPair) other;
            result = first.isEquivalentTo(that.first) && second.isEquivalentTo(that.second);
        }
        return result;
    }

    @GuardedBy("requestLock")
    public final boolean parentCanSetImage() {
        // A null parent permits everything. The same holds for the two checks below.
        return parent == null || parent.canSetImage(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyCleared() {
        return parent == null || parent.canNotifyCleared(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    @GuardedBy("requestLock")
    public final boolean isFirstOrFailedSecond(Request request) {
        // Example: while firstState is RUNNING the second request is refused; after
        // onRequestFailed(first) sets FAILED it is accepted.
        return request.equals(first) || (firstState == RequestState.FAILED && request.equals(second));
    }
}
