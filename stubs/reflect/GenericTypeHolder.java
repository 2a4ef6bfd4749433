// Stand-in for Gson's TypeToken under the name reflect.GenericTypeHolder.
package reflect;

public class GenericTypeHolder<T> extends reflect.TypeToken<T> {
}
