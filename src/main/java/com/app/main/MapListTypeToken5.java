package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeToken5 extends typeinfo.TypeHolder<ArrayList<HashMap<String, Object>>> {}
