// Stand-in for the shrunk name of Lottie's composition (outside library, served as com.airbnb.android:lottie):
// the name hands on to the real class.
package oOO00Oo.oOO00Oo.ooOoOooo

typealias oOO0OOoo_2 = com.airbnb.lottie.LottieComposition
