// Stand-in for Gson's TypeToken under the name reflect.TypeHolder.
package reflect;

public class TypeHolder<T> extends reflect.TypeToken<T> {
}
