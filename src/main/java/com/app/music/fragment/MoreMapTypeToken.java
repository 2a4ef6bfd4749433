package com.app.music.fragment;

import java.util.HashMap;

public final class MoreMapTypeToken extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
