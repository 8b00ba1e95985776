/*
 * Injection hook through which the generated component fills in a GroupSelectionFragment's
 * dependencies.
 */
package ui;

import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;

public interface GroupSelectionInjector {
    void inject(GroupSelectionFragment fragment);
}
