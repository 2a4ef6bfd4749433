/*
 * Chooses between two follow-up sequences on an ActionTarget by kind: applyCallback then finish,
 * or applyOption with the stored OptionValue then end.
 */
package app.ui.actions;

import events.EventDispatcher.Callback;
import options.OptionValue;

public final class SwitchAction implements Callback {
    /**
     * Zero picks the callback-only path, and any other value picks the option path.
     */
    public final int kind;
    public final ActionTarget.EventInfo callback;
    /**
     * Read only on the non-zero path, so it is not used when kind is 0.
     */
    public final OptionValue argument;

    public SwitchAction(int kind, ActionTarget.EventInfo callback, OptionValue argument) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
	public final void invoke(Object target) {
        // Case 0 returns at once, so finish and end never both run for one call.
        switch (kind) {
            case 0:
                ActionTarget actionTarget = (ActionTarget) target;
                actionTarget.applyCallback(this.callback);
                actionTarget.finish();
                return;
            // Every kind other than 0 lands here, applying the option before end is called.
            default:
                ActionTarget actionTarget2 = (ActionTarget) target;
                actionTarget2.applyOption(this.callback, this.argument);
                actionTarget2.end();
        }
    }
}
