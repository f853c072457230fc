package app.json.annotations

/** Gson's field-name annotation under the name the app's models import. */
typealias SerializedName = com.google.gson.annotations.SerializedName
