/*
 * Keeps an EventInfo, an index and one long value, and on invoke hands all three to
 * ActionTarget.applyWithLong.
 */
package app.ui.actions;

import events.EventDispatcher.Callback;

public final class LongValueAction implements Callback {
    public final ActionTarget.EventInfo callback;
    public final int index;
    public final long value;

    /**
     * Only the first long is stored; the second one passed in is not kept.
     */
    public LongValueAction(ActionTarget.EventInfo callback, int index, long value, long value2) {
        this.callback = callback;
        this.index = index;
        this.value = value;
    }

    /**
     * The dispatcher's argument must be an ActionTarget for the cast to succeed.
     */
    @Override
	public final void invoke(Object target) {
        ((ActionTarget) target).applyWithLong(this.callback, index, value);
    }
}
