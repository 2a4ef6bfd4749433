/*
 * Applies an ArgumentData to an ActionTarget with the EventInfo, bracketed by begin and complete
 * calls on that same target.
 */
package app.ui.actions;

import data.ArgumentData;
import events.EventDispatcher.Callback;
import options.OptionState;

public final class RefreshAction implements Callback {
    public final ActionTarget.EventInfo callback;
    public final ArgumentData argument;

    /**
     * The OptionState argument is not stored, so only the callback and argument reach invoke.
     */
    public RefreshAction(ActionTarget.EventInfo callback, ArgumentData argument, OptionState state) {
        this.callback = callback;
        this.argument = argument;
    }

    @Override
	public final void invoke(Object target) {
        ActionTarget actionTarget = (ActionTarget) target;
        // The order begin, applyArg, complete is kept so the argument is applied between the two
        // bracketing calls.
        actionTarget.begin();
        actionTarget.applyArg(this.callback, this.argument);
        actionTarget.complete();
    }
}
