/*
 * Abstract base for rules that test a JSONObject: subclasses supply a key through getKey() and the
 * check through matches(), while the flags are public fields set by the constructors. Equality and
 * hashing go by getKey() alone, so two matchers with the same key are treated as one in a set or
 * map, whatever their flags or subclass.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比较类
 * Json比较
 */
public abstract class JsonMatcher {

    public boolean strict;
    public boolean optional;
    /**
     * No constructor assigns inverted, so it stays false until set directly.
     */
    public boolean inverted;
    public boolean allowNull;

    /**
     * 创建Json比较对象
     *
     * @param strict   是否严格
     * @param optional 是否可选
     */
    public JsonMatcher(boolean strict, boolean optional) {
        this.strict = strict;
        this.optional = optional;
        this.allowNull = false;
    }

    /**
     * 创建Json比较对象
     *
     * @param strict    是否严格
     * @param optional  是否可选
     * @param allowNull 是否允许空
     */
    public JsonMatcher(boolean strict, boolean optional, boolean allowNull) {
        this.strict = strict;
        this.optional = optional;
        this.allowNull = allowNull;
    }

    public abstract String getKey();

    /**
     * 匹配方法抽象接口
     *
     * @param object 输入的json对象
     * @return bool
     */
    public abstract boolean matches(JSONObject object) throws JSONException;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JsonMatcher)) return false;

        JsonMatcher that = (JsonMatcher) o;
        return Objects.equals(getKey(), that.getKey());
    }

    @Override
    public int hashCode() {
        // Unlike equals, which compares keys through Objects.equals, this throws
        // NullPointerException if getKey() returns null.
        return getKey().hashCode();
    }
}
