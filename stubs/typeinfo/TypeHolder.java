// Stand-in for Gson's TypeToken under the name typeinfo.TypeHolder.
package typeinfo;

public class TypeHolder<T> extends reflect.TypeToken<T> {
}
