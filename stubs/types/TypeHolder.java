// Stand-in for Gson's TypeToken under the name types.TypeHolder.
package types;

public class TypeHolder<T> extends reflect.TypeToken<T> {
}
