package com.app.music.fragment;

import java.util.HashMap;

public final class WallTwoRefreshResponseToken extends reflect.TypeHolder<HashMap<String, Object>> {}
