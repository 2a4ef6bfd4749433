/*
 * Holds an EventInfo and an index, and on invoke forwards both to ActionTarget.applyAtIndex on the
 * object the dispatcher passes in.
 */
package app.ui.actions;

import events.EventDispatcher.Callback;

public final class IndexedAction implements Callback {
    public final ActionTarget.EventInfo callback;
    public final int index;

    public IndexedAction(int index, long index2, ActionTarget.EventInfo callback) {
        this.callback = callback;
        this.index = index;
    }

    /**
     * The argument must be an ActionTarget, or the cast throws ClassCastException.
     */
    @Override
	public final void invoke(Object target) {
        ((ActionTarget) target).applyAtIndex(this.index, this.callback);
    }
}
