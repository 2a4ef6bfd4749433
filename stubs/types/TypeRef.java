// Stand-in for Gson's TypeToken under the name types.TypeRef.
package types;

public class TypeRef<T> extends reflect.TypeToken<T> {
}
