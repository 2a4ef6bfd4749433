// Stand-in for Gson's TypeToken under the name reflect.TypeToken: the captured type as field and getter.
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public final Type type;

    protected TypeToken() {
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) c = c.getSuperclass();
        type = com.google.gson.reflect.TypeToken.get(((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0]).getType();
    }

    public Type getType() {
        return type;
    }
}
