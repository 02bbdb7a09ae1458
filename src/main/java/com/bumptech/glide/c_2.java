package com.bumptech.glide;

/** The app's own helpers that the shrinker moved under a Glide package name. */
public class c_2 {
}
