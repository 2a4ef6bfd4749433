package com.app.main;

import java.util.HashMap;

// 定义一个继承自TypeToken的子类，用于表示类型为HashMap<String, Object>的类型信息
public final class HashMapTypeToken22 extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {

}
