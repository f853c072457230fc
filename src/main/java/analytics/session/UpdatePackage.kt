package analytics.session

/** An event about one ad entry: where it was shown ([path], [url], [title]) and its [version] (price). */
class UpdatePackage(name: String, val path: String, val url: String, val title: String, val version: Int) : BusEvent(name)
