package com.google.android.material.timepicker

/**
 * The app's own holder of a survey date question (the shrinker moved it here); the question's
 * click hands it on to the survey SDK unchanged.
 */
class i_2
