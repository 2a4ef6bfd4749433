// Stand-in for Gson's TypeToken under the name reflect.TypeCapture.
package reflect;

public class TypeCapture<T> extends reflect.TypeToken<T> {
}
