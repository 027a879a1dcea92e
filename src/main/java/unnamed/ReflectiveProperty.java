package unnamed;

public abstract class ReflectiveProperty extends MutableReferenceBase implements MutableProperty0 {

    @Override
    public ReflectedCallable computeReflected() {
        return ReflectionFactory.mutableProperty0(this);
    }

    @Override
    public Object getDelegate() {
        // Getter, setter and delegate all come from the reflected object cast to MutableProperty0.
        // A reflected object of any other type makes these calls throw ClassCastException.
        return ((MutableProperty0)getReflected()).getDelegate();
    }

    public Property.Getter getPropertyGetter() {
        return getGetter();
    }

    public MutableProperty.Setter getPropertySetter() {
        return getSetter();
    }

    public ReflectiveProperty() {
        super();
    }

    public ReflectiveProperty(Object receiver) {
        super(receiver);
    }

    @Override
    public Property0.Getter getGetter() {
        return ((MutableProperty0)getReflected()).getGetter();
    }

    @Override
    public MutableProperty0.Setter getSetter() {
        return ((MutableProperty0)getReflected()).getSetter();
    }

    @Override
    public Object invoke() {
        return get();
    }

    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
