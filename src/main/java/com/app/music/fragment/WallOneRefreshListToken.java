package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class WallOneRefreshListToken extends reflect.TypeHolder<ArrayList<HashMap<String, Object>>> {}
