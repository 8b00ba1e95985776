/*
 * Three zones a drag is tagged with, passed to every drop target.
 */
package app.dragdrop;

public enum DragZone
{
    DESKTOP,
    DRAWER,
    SEARCH
}
