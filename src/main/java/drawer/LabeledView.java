package drawer;

/**
 * A view with a text label (ShortcutView).
 */
public interface LabeledView {
    String getLabel();

    void setLabel(String label);
}
