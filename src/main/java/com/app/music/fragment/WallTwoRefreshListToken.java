package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class WallTwoRefreshListToken extends reflect.TypeHolder<ArrayList<HashMap<String, Object>>> {}
