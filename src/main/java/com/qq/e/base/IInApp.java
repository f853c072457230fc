package com.qq.e.base;

/** An activity that keeps the app in the foreground session. */
public interface IInApp {
}
