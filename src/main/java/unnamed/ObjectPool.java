package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    private static final int MAX_CAPACITY = 20;
    public final Queue<T> pool = QueueFactory.createQueue(MAX_CAPACITY);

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
