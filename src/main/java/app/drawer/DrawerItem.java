package app.drawer;

/**
 * Marks an icon view that a drag can merge with (ShortcutView).
 */
public interface DrawerItem {
}
