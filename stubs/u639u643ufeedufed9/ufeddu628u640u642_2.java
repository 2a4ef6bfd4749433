// Stand-in for Gson's TypeToken under an obfuscated name; ﺯﺵتﻝ is its type, as the callers read it.
package u639u643ufeedufed9;

import java.lang.reflect.Type;

public class ufeddu628u640u642_2<T> extends reflect.TypeToken<T> {
    public final Type ﺯﺵتﻝ = type;
}
