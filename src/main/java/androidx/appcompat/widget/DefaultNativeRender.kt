package androidx.appcompat.widget

import app.ad.feed.render.template.NativeTemplateView

/** The renderer a native ad gets when its caller names none: the template layout at its own size. */
class DefaultNativeRender : NativeTemplateView()
