package app.chatview

/**
 * The category scroller's holder of its order screen: [kind] 19 marks an OrderFragment, which
 * ClickDispatcher reads back through [repository].
 */
class ChatViewRef(@JvmField val kind: Int, target: Any?) : chat.ChatViewRef(target)
