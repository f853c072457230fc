package androidx.appcompat.widget

import app.ad.feed.render.template.NativeTemplateView

/** The renderer a full page's native ad gets (PageActivity): the template layout at its own size. */
class FullNativeRender : NativeTemplateView()
