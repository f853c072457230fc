package app.core.service.api

import app.config3.AdBase
import app.config3.FragmentRouter2

/**
 * Plain stand-in for the content module's page router, which the start hands to FragmentRouter: the module's
 * pages are not part of this program, so every call goes to the app's own fallback, FragmentRouter2.
 */
class ContentPageRouter : AdBase by FragmentRouter2()
