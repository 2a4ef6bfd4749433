package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

// 定义一个名为MapListTypeToken3的类，继承自TypeToken
public final class MapListTypeToken3 extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
