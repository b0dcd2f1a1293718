package app.proto.text;

/**
 * The type of TextMessage.Builder's constructor argument; TextMessage passes null.
 */
public final class BuilderAccess {
    private BuilderAccess() {
    }
}
