package unnamed;

import androidx.annotation.NonNull;

/**
 * 过滤器接口。
 */
public interface Filter {

    /**
     * 判断是否接受该条目。
     *
     * @param entry 要判断的条目。
     * @return 如果接受则返回 true，否则返回 false。
     */
    boolean accepts(@NonNull FilterEntry entry);
}
