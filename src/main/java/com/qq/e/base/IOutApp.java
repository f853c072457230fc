package com.qq.e.base;

/** An activity shown outside the app (lock screen, pop-ups): not counted as the app in front. */
public interface IOutApp {
}
