package app.home.drag;

/**
 * The screen that owns the drop targets (HomeFragment).
 */
public interface DragHost {
}
