package app.json.reflect

/** Gson's generic type capture under the name the app's code imports. */
typealias TypeReference<T> = com.google.gson.reflect.TypeToken<T>
