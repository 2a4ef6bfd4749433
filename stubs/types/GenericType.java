// Stand-in for Gson's TypeToken under the name types.GenericType.
package types;

public class GenericType<T> extends reflect.TypeToken<T> {
}
