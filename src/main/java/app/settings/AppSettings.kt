package app.settings

/** The app settings fetched at start-up; their arrival lets cached crash reports be sent. */
class AppSettings(@JvmField val json: org.json.JSONObject?)
