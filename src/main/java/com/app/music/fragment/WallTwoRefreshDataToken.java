package com.app.music.fragment;

import java.util.HashMap;

public final class WallTwoRefreshDataToken extends reflect.TypeHolder<HashMap<String, Object>> {}
