package app.click

/** The order screen's category-scroller click (viewType 3 of ClickDispatcher). */
typealias FilterClickListener = app.chat.ClickDispatcher
