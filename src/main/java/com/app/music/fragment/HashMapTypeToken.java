package com.app.music.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class HashMapTypeToken extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
