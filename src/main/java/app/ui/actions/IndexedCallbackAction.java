/*
 * Stores an EventInfo and an index, and on invoke passes them to ActionTarget.applyCallbackAt,
 * callback first and then index.
 */
package app.ui.actions;

import data.ExtraInfo;
import events.EventDispatcher.Callback;

public final class IndexedCallbackAction implements Callback {
    public final ActionTarget.EventInfo callback;
    public final int index;

    public IndexedCallbackAction(ActionTarget.EventInfo callback, ExtraInfo extraInfo, int index) {
        this.callback = callback;
        this.index = index;
    }

    /**
     * Only the callback and index reach the target; nothing else given to the constructor is kept.
     */
    @Override
	public final void invoke(Object target) {
        ((ActionTarget) target).applyCallbackAt(this.callback, this.index);
    }
}
