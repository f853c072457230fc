package com.qq.e.base;

/** An activity of the app's own (ActivityTracker counts only these). */
public interface IBase {
}
