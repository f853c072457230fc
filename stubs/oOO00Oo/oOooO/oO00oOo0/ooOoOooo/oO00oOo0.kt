// Stand-in for the shrunk copy of Gson's field-name annotation that the app's payload classes carry (outside code).
package oOO00Oo.oOooO.oO00oOo0.ooOoOooo

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class oO00oOo0(val value: String)
