package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

public final class WallListToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {}
