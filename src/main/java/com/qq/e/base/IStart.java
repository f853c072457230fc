package com.qq.e.base;

/** The start (splash) activity. */
public interface IStart {
}
