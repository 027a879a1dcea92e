package unnamed;

public class ShapePath implements ShapeFactory {
    public final String name;
    public final int index;
    public final PathType type;
    public final boolean closed;

    public ShapePath(String name, int index, PathType type, boolean closed) {
        this.name = name;
        this.index = index;
        this.type = type;
        this.closed = closed;
    }

    @Override
    public QueueItem createDrawable(ShapeContext context, BaseLayer layer) {
        return new ShapePathDrawable(context, layer, this);
    }

    public String getName() { return name; }

    public PathType getType() { return type; }

    public boolean isClosed() { return closed; }

    @Override
    public String toString() { return "ShapePath{name=" + name + ", index=" + index + "}"; }
}
