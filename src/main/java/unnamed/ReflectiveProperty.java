/*
 * Base for a Kotlin mutable property reference of arity zero, with get() and set() supplied by
 * subclasses. computeReflected() turns this object into its reflected form through
 * Reflection.mutableProperty0, and the getter, setter and delegate are all read from that
 * reflected object, while invoke() returns the current value through get().
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;

public abstract class ReflectiveProperty extends MutablePropertyReference0 implements KMutableProperty0 {

    @Override
    public KCallable computeReflected() {
        return Reflection.mutableProperty0(this);
    }

    @Override
    public Object getDelegate() {
        // Getter, setter and delegate all come from the reflected object cast to KMutableProperty0.
        // A reflected object of any other type makes these calls throw ClassCastException.
        return ((KMutableProperty0)getReflected()).getDelegate();
    }

    /**
     * Public aliases for getGetter() and getSetter(), exposed under the wider types
     * KProperty.Getter and KMutableProperty.Setter.
     */
    public KProperty.Getter getPropertyGetter() {
        return getGetter();
    }

    public KMutableProperty.Setter getPropertySetter() {
        return getSetter();
    }

    public ReflectiveProperty() {
        super();
    }

    /**
     * receiver is the object the reference is bound to.
     */
    public ReflectiveProperty(Object receiver) {
        super(receiver);
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KMutableProperty0)getReflected()).getGetter();
    }

    @Override
    public KMutableProperty0.Setter getSetter() {
        return ((KMutableProperty0)getReflected()).getSetter();
    }

    @Override
    public Object invoke() {
        return get();
    }

    /**
     * Passes receiver, owning class, property name, JVM signature and flags unchanged to
     * MutablePropertyReference0.
     */
    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
