/*
 * Reuses instances through a bounded queue: acquire takes a pooled one, or makes one with
 * createInstance when the queue is empty, and release returns it.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T> {
    private static final int MAX_CAPACITY = 20;
    public final Queue<T> pool = Util.createQueue(MAX_CAPACITY);

    public T acquire() {
        T instance = pool.poll();
        if (instance == null) {
            return createInstance();
        }

        return instance;
    }

    public void release(T instance) {
        // Releases beyond 20 held instances are dropped.
        if (pool.size() < MAX_CAPACITY) {
            pool.offer(instance);
        }
    }

    public abstract T createInstance();
}
