/*
 * Pairs an EventInfo with an int and, when invoked, calls applyByIndex on the ActionTarget it
 * receives.
 */
package app.ui.actions;

import events.EventDispatcher.Callback;

public final class IntArgAction implements Callback {
    public final ActionTarget.EventInfo callback;
    public final int index;

    public IntArgAction(ActionTarget.EventInfo callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    /**
     * The dispatcher's argument is cast to ActionTarget, so any other type throws
     * ClassCastException.
     */
    @Override
	public final void invoke(Object target) {
        ((ActionTarget) target).applyByIndex(this.callback, index);
    }
}
