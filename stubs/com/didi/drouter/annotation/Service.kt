// Stands in for DRouter's @Service annotation (com.didi.drouter, not served by Maven Central).
// The app registers the marked classes in its own table, app.router.RouterTable.
package com.didi.drouter.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Service(vararg val function: KClass<*>, val cache: Int = 0)
