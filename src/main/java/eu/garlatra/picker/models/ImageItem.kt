package eu.garlatra.picker.models

/** The chat row the zoom click listener opens, under the name it takes it by. */
typealias ImageItem = app.chat.ChatItem
