// Stand-in for Gson's TypeToken under the name reflect.GenericType.
package reflect;

public class GenericType<T> extends reflect.TypeToken<T> {
}
