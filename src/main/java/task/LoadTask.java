package task;

import com.app.main.SearchAppActivity;

/** Runs the search screen's folder load off the main thread. */
public final class LoadTask implements Runnable {
    public final int kind;
    public final SearchAppActivity activity;

    public LoadTask(int kind, SearchAppActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchAppActivity.runLoadData(activity);
    }
}
