package com.app.main;

import java.util.HashMap;

public final class SearchMapTypeToken extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
