// Stand-in for a media player library's analytics listener (renamed), with the members the listener classes call.
package app.ui.actions;

/**
 * Declares only abstract calls, with no behaviour; the nested EventInfo and Result classes are
 * empty, and Handler and ActionCallback declare no methods.
 */
public interface ActionTarget {
    class EventInfo {}

    class Result {}

    interface Handler {}

    interface ActionCallback {}

    void applyAtIndex(int index, EventInfo info);

    void begin();

    void applyArg(EventInfo info, Object argument);

    void complete();

    void applyCallbackAt(EventInfo info, int index);

    void applyByIndex(EventInfo info, int index);

    void applyWithIndex(EventInfo info, int index);

    void applyWithValue(EventInfo info, int value);

    void applyWithLong(EventInfo info, int index, long value);

    void applyCallback(EventInfo info);

    void finish();

    void applyOption(EventInfo info, Object option);

    void end();

    void applyText(EventInfo info, String text);

    void commit();

    void refresh();

    void perform();

    void perform(ActionCallback callback);

    void onSeekProcessed();

    void attach(Handler handler);

    void apply(Handler handler, Object payload);

    void prepare(Handler handler);

    void start();

    void fail(Handler handler, Exception e);
}
