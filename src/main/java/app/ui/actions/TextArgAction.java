/*
 * Applies a stored string to an ActionTarget with its EventInfo, then calls commit and refresh in
 * that order.
 */
package app.ui.actions;

import events.EventDispatcher.Callback;

public final class TextArgAction implements Callback {
    public final ActionTarget.EventInfo callback;
    public final String value;

    /**
     * Only the callback and string are kept; the two long arguments are not stored.
     */
    public TextArgAction(ActionTarget.EventInfo callback2, String value2, long value, long otherValue) {
        this.callback = callback2;
        this.value = value2;
    }

    @Override
	public final void invoke(Object target) {
        // The text is applied first, so commit and refresh act on the target after it holds the
        // new value.
        ActionTarget actionTarget = (ActionTarget) target;
        actionTarget.applyText(this.callback, this.value);
        actionTarget.commit();
        actionTarget.refresh();
    }
}
