// Stand-in for a library task that carries a finished result to where it is posted.
package tasks;

import java.util.concurrent.Callable;

public final class ResultTask implements Callable<Object> {
    public final int kind;
    public final Object result;

    public ResultTask(int kind, Object result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public Object call() {
        return result;
    }
}
