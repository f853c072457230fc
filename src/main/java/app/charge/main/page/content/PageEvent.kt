package app.charge.main.page.content

class PageEvent {
    enum class PageState { IDLE, READY }
}
