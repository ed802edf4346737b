package n5

/** An image load listener (moved here by the shrinker): a() when the image is ready, b() when loading failed. */
interface e_2 {
    fun a(data: Any?, dataSource: Int, model: Any)

    fun b(target: o5.c_2)
}
