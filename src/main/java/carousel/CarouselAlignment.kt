package carousel

/** Where the carousel puts its first item: at the start or in the centre. */
enum class CarouselAlignment { START, CENTER }
