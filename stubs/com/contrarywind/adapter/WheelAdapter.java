// Stand-in for the wheel-view library's adapter contract (the library is not served); no line of the app
// calls its members, so it holds none.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
}
