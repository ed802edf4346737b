package ui.consumerinfo

/** The consumer info screen's view model, under the name its cards' callers use. */
typealias ConsumerInfoViewModel = ConversationController
