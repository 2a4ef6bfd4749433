// Stand-in for Gson's TypeToken under the name typeref.GenericTypeHolder.
package typeref;

public class GenericTypeHolder<T> extends reflect.TypeToken<T> {
}
