package app.ads.model.list

/** The ad slot a presenter is bound to (ViewPresenter.bind): its id names the presenter's TaskState. */
class TaskConfig(val id: String)
