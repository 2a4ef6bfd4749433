// Stand-in for a social-login library's authorize request (renamed), with the members AppListRunnable calls.
package actions;

import app.ui.actions.ActionTarget;

public abstract class MastodonAuthorizeRequest {
    public interface Listener {
        void onComplete();
    }

    public Listener listener;

    public abstract ActionTarget.Result createResult();

    public abstract void postResult(ActionTarget.Result result, int code, Object task);
}
