package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

// 定义一个名为MapListTypeToken2的类，继承自TypeHolder
public final class MapListTypeToken2 extends typeinfo.TypeHolder<ArrayList<HashMap<String, Object>>> {
}
