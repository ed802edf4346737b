package app.account

/** The consumer info screen's view model (ConsumerInfoActivity's). */
typealias AccountViewModel = ui.consumerinfo.ConversationController
