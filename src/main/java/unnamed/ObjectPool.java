package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T> {
    private static final int MAX_CAPACITY = 20;
    public final Queue<T> pool = Util.createQueue(MAX_CAPACITY);

    public T acquire() {
        T pathPoint = pool.poll();
        if (pathPoint == null) {
            return createInstance();
        }

        return pathPoint;
    }

    public void release(T pathPoint) {
        if (pool.size() < MAX_CAPACITY) {
            pool.offer(pathPoint);
        }
    }

    public abstract T createInstance();
}
