package com.app.music.fragment;

import java.util.HashMap;

public final class WallTwoMoreDataToken extends reflect.TypeHolder<HashMap<String, Object>> {}
