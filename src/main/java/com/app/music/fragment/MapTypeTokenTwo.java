package com.app.music.fragment;

import java.util.HashMap;

/**
 * The concrete subclass keeps HashMap<String, Object> in its generic superclass signature for
 * runtime lookup.
 */
public final class MapTypeTokenTwo extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {}
