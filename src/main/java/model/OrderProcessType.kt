package model

/** How a bundle's orders end: collected by the picker, delivered, or returned (the server's codes). */
enum class OrderProcessType(val value: Int) {
    COLLECT(1),
    DELIVER(2),
    RETURN(3)
}
